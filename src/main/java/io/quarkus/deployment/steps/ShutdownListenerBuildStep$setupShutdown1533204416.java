/*
 * Registers shutdown listeners at startup. It builds a ShutdownRecorder from the generated
 * shutdown config and hands it a list of three entries: a new ShutdownReadinessListener, then two
 * objects read from the startup context. The tasks that store proxykey65 and proxykey102 therefore
 * have to run before this one.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

/*
 * Generated from
 * ShutdownListenerBuildStep#setupShutdown
 */
public class ShutdownListenerBuildStep$setupShutdown1533204416 implements StartupTask {

    @Override
    public void deploy(final StartupContext context) {
        context.setCurrentBuildStepName("ShutdownListenerBuildStep.setupShutdown");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(final io.quarkus.runtime.StartupContext context, final Object[] args) {
        io.quarkus.runtime.shutdown.ShutdownConfig config = io.quarkus.runtime.generated.Config.ShutdownConfig;
        io.quarkus.runtime.shutdown.ShutdownRecorder recorder = new io.quarkus.runtime.shutdown.ShutdownRecorder(config);
        // Capacity 3 matches the three entries added below, and the list order is the order
        // setListeners receives.
        java.util.ArrayList list = new java.util.ArrayList(3);
        io.quarkus.smallrye.health.runtime.ShutdownReadinessListener listener = new io.quarkus.smallrye.health.runtime.ShutdownReadinessListener();
        list.add(listener);
        list.add(context.getValue("proxykey65"));
        list.add(context.getValue("proxykey102"));
        recorder.setListeners(list, false);
    }

    public Object[] $quarkus$createArray() {
        return new Object[] {};
    }
}
