/*
 * Performs the static-init counterpart of the runtime synthetic bean step. It wraps the
 * RuntimeValue under proxykey63 and the Supplier under proxykey70 with ArcRecorder.createFunction,
 * and stores the results under proxykey81 and proxykey83. It then passes them in a two-entry map
 * to initStaticSupplierBeans.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

/*
 * Generated from
 * SyntheticBeansProcessor#initStatic
 */
public class SyntheticBeansProcessor$initStatic1190120725 implements StartupTask {

    @Override
    public void deploy(final StartupContext context) {
        context.setCurrentBuildStepName("SyntheticBeansProcessor.initStatic");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(final io.quarkus.runtime.StartupContext context, final Object[] args) {
        io.quarkus.arc.runtime.ArcRecorder recorder = new io.quarkus.arc.runtime.ArcRecorder();
        context.putValue("proxykey81", recorder.createFunction((io.quarkus.runtime.RuntimeValue) context.getValue("proxykey63")));
        context.putValue("proxykey83", recorder.createFunction((java.util.function.Supplier) context.getValue("proxykey70")));
        // The map values are read back from the context, so proxykey81 and proxykey83 must already
        // be stored, as the two lines above ensure. The JacksonSupport entry derives from
        // proxykey70.
        java.util.HashMap map = new java.util.HashMap();
        java.lang.Object value = context.getValue("proxykey81");
        map.put("java_lang_Object_25204435b0ee64bbb251581924d36f7be6de1024", value);
        java.lang.Object value1 = context.getValue("proxykey83");
        map.put("io_quarkus_jackson_runtime_JacksonSupport_56c398dc3fd5ab91aef6017dac718758e82b45da", value1);
        recorder.initStaticSupplierBeans(map);
    }

    public Object[] $quarkus$createArray() {
        return new Object[] {};
    }
}
