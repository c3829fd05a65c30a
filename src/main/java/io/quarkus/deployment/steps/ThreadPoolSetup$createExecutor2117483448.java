/*
 * Creates the shared executor. An ExecutorRecorder built from the generated thread pool config
 * receives the ShutdownContext, NORMAL launch mode, a ThreadFactory from proxykey30 and a
 * ContextHandler from proxykey35. The executor that setupRunTime returns is stored under
 * proxykey40.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

/*
 * Generated from
 * ThreadPoolSetup#createExecutor
 */
public class ThreadPoolSetup$createExecutor2117483448 implements StartupTask {

    @Override
    public void deploy(final StartupContext context) {
        context.setCurrentBuildStepName("ThreadPoolSetup.createExecutor");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(final io.quarkus.runtime.StartupContext context, final Object[] args) {
        io.quarkus.runtime.ThreadPoolConfig config = io.quarkus.runtime.generated.Config.ThreadPoolConfig;
        io.quarkus.runtime.ExecutorRecorder recorder = new io.quarkus.runtime.ExecutorRecorder(config);
        java.lang.Object shutdownContext = context.getValue("io.quarkus.runtime.ShutdownContext");
        io.quarkus.runtime.LaunchMode mode = io.quarkus.runtime.LaunchMode.NORMAL;
        java.lang.Object threadFactory = context.getValue("proxykey30");
        java.lang.Object contextHandler = context.getValue("proxykey35");
        // proxykey40 is read by the context propagation task, the Vert.x core task and the runtime
        // synthetic bean task, so this task must run before all of them.
        context.putValue("proxykey40", recorder.setupRunTime((io.quarkus.runtime.ShutdownContext) shutdownContext, mode, (java.util.concurrent.ThreadFactory) threadFactory,
                (org.jboss.threads.ContextHandler) contextHandler));
    }

    public Object[] $quarkus$createArray() {
        return new Object[] {};
    }
}
