/*
 * Turns startup-context values into functions for synthetic beans that are created at runtime
 * init. Each value that earlier tasks stored, such as the thread pool executor, the Vert.x
 * instance and suppliers, and the managed executor, is passed to ArcRecorder.createFunction and
 * stored back under a new proxykey. Those results are then read back and collected into a map
 * keyed by bean identifier strings, which initRuntimeSupplierBeans receives. This task must
 * therefore run after every task that stores a key it reads, including proxykey40, proxykey47 to
 * proxykey49 and proxykey52.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

/*
 * Generated from
 * SyntheticBeansProcessor#initRuntime
 */
public class SyntheticBeansProcessor$initRuntime975230615 implements StartupTask {

    @Override
    public void deploy(final StartupContext context) {
        context.setCurrentBuildStepName("SyntheticBeansProcessor.initRuntime");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(final io.quarkus.runtime.StartupContext context, final Object[] args) {
        io.quarkus.arc.runtime.ArcRecorder recorder = new io.quarkus.arc.runtime.ArcRecorder();
        // The command line arguments supplier comes from a named context key rather than a
        // proxykey, and its function is stored under proxykey79.
        context.putValue("proxykey79", recorder.createFunction((java.util.function.Supplier) context.getValue("io.quarkus.runtime.StartupContext.raw-command-line-args")));
        context.putValue("proxykey82", recorder.createFunction((java.util.function.Supplier) context.getValue("proxykey29")));
        // Unlike its neighbours, this value is passed without a cast, so the executor stored by
        // the thread pool task reaches createFunction as a plain Object.
        context.putValue("proxykey84", recorder.createFunction(context.getValue("proxykey40")));
        context.putValue("proxykey85", recorder.createFunction((java.util.function.Supplier) context.getValue("proxykey47")));
        context.putValue("proxykey86", recorder.createFunction((java.util.function.Supplier) context.getValue("proxykey49")));
        context.putValue("proxykey87", recorder.createFunction((java.util.function.Supplier) context.getValue("proxykey48")));
        context.putValue("proxykey88", recorder.createFunction((java.util.function.Supplier) context.getValue("proxykey52")));
        // proxykey58 and proxykey60 are cast to RuntimeValue rather than Supplier, so the
        // RuntimeValue overload of createFunction is selected for them.
        context.putValue("proxykey89", recorder.createFunction((io.quarkus.runtime.RuntimeValue) context.getValue("proxykey58")));
        context.putValue("proxykey90", recorder.createFunction((io.quarkus.runtime.RuntimeValue) context.getValue("proxykey60")));
        context.putValue("proxykey91", recorder.createFunction((java.util.function.Supplier) context.getValue("proxykey77")));
        // Map values are read back from the context instead of being kept in locals. For example,
        // proxykey86, built from the proxykey49 supplier, goes in under the first EventLoopGroup
        // key.
        java.util.HashMap map = new java.util.HashMap();
        java.lang.Object value = context.getValue("proxykey86");
        map.put("io_netty_channel_EventLoopGroup_06abb04b8d3bf6733527a55687d18606021e7fd3", value);
        java.lang.Object value1 = context.getValue("proxykey88");
        map.put("io_smallrye_context_SmallRyeManagedExecutor_c8a6ee336643116a9fee059a268fd28fbb8024a8", value1);
        java.lang.Object value2 = context.getValue("proxykey87");
        map.put("io_netty_channel_EventLoopGroup_67c518110073b27accf75cf9340a9d4b218043d8", value2);
        java.lang.Object value3 = context.getValue("proxykey79");
        map.put("java_lang_Object_b49eef409da9bd88621c260e1a58c4aaaa2f771a", value3);
        java.lang.Object value4 = context.getValue("proxykey84");
        map.put("java_util_concurrent_ScheduledExecutorService_1b99e1c346b34659814e428c17b35c11784b2a51", value4);
        java.lang.Object value5 = context.getValue("proxykey89");
        map.put("io_vertx_ext_web_Router_c4b5b978284772a5145c279f1fc79bbfdf406675", value5);
        java.lang.Object value6 = context.getValue("proxykey82");
        map.put("java_util_concurrent_ExecutorService_5c890da2586422cd5c2dcc05d69bab75eda938b4", value6);
        java.lang.Object value7 = context.getValue("proxykey91");
        map.put("io_quarkiverse_operatorsdk_runtime_QuarkusConfigurationService_77538e441026d3a1c0cc6f90dad684ecd10721f4", value7);
        java.lang.Object value8 = context.getValue("proxykey90");
        map.put("io_vertx_mutiny_ext_web_Router_699a59409fb0af34fca1a238b17f88f025b00790", value8);
        java.lang.Object value9 = context.getValue("proxykey85");
        map.put("io_vertx_core_Vertx_74affa450965de1cd6a7217ce7ce0dbad2c16185", value9);
        recorder.initRuntimeSupplierBeans(map);
    }

    public Object[] $quarkus$createArray() {
        return new Object[] {};
    }
}
