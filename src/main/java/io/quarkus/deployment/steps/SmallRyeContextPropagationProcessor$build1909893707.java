/*
 * Wires context propagation onto the shared executor. It reads the ExecutorService that the thread
 * pool task stored under proxykey40, along with the ShutdownContext, and configures the recorder
 * with both. It then stores the managed executor under proxykey52, where
 * SyntheticBeansProcessor.initRuntime reads it later.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

/*
 * Generated from
 * SmallRyeContextPropagationProcessor#build
 */
public class SmallRyeContextPropagationProcessor$build1909893707 implements StartupTask {

    @Override
    public void deploy(final StartupContext context) {
        context.setCurrentBuildStepName("SmallRyeContextPropagationProcessor.build");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(final io.quarkus.runtime.StartupContext context, final Object[] args) {
        io.quarkus.smallrye.context.runtime.SmallRyeContextPropagationRecorder recorder = new io.quarkus.smallrye.context.runtime.SmallRyeContextPropagationRecorder();
        java.lang.Object executor = context.getValue("proxykey40");
        java.lang.Object shutdownContext = context.getValue("io.quarkus.runtime.ShutdownContext");
        // configureRuntime is called before initializeManagedExecutor, and both calls receive the
        // same executor object.
        recorder.configureRuntime((java.util.concurrent.ExecutorService) executor, (io.quarkus.runtime.ShutdownContext) shutdownContext);
        context.putValue("proxykey52", recorder.initializeManagedExecutor((java.util.concurrent.ExecutorService) executor));
    }

    public Object[] $quarkus$createArray() {
        return new Object[] {};
    }
}
