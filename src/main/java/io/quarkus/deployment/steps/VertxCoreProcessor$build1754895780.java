/*
 * Sets up Vert.x core. It reads the quarkus.vertx config mapping and the generated thread pool
 * config, then passes them to configureVertx with NORMAL mode, the ShutdownContext, an empty list
 * and the executor from proxykey40, storing the result under proxykey47. The main and boss
 * suppliers from the same recorder go under proxykey48 and proxykey49. The runtime synthetic bean
 * task wraps these for the Vertx and EventLoopGroup beans.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

/*
 * Generated from
 * VertxCoreProcessor#build
 */
public class VertxCoreProcessor$build1754895780 implements StartupTask {

    @Override
    public void deploy(final StartupContext context) {
        context.setCurrentBuildStepName("VertxCoreProcessor.build");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(final io.quarkus.runtime.StartupContext context, final Object[] args) {
        io.quarkus.vertx.core.runtime.VertxCoreRecorder recorder = new io.quarkus.vertx.core.runtime.VertxCoreRecorder();
        io.quarkus.vertx.core.runtime.config.VertxConfiguration configMapping = ((io.smallrye.config.SmallRyeConfig) org.eclipse.microprofile.config.ConfigProvider.getConfig()).getConfigMapping(io.quarkus.vertx.core.runtime.config.VertxConfiguration.class, "quarkus.vertx");
        io.quarkus.runtime.ThreadPoolConfig config = io.quarkus.runtime.generated.Config.ThreadPoolConfig;
        java.util.ArrayList list = new java.util.ArrayList();
        io.quarkus.runtime.LaunchMode mode = io.quarkus.runtime.LaunchMode.NORMAL;
        java.lang.Object shutdownContext = context.getValue("io.quarkus.runtime.ShutdownContext");
        java.lang.Object executor = context.getValue("proxykey40");
        context.putValue("proxykey47", recorder.configureVertx(configMapping, config, mode, (io.quarkus.runtime.ShutdownContext) shutdownContext,
                list, (java.util.concurrent.ExecutorService) executor));
        context.putValue("proxykey48", recorder.mainSupplier());
        // mainSupplier and bossSupplier are fetched on the same recorder instance, after
        // configureVertx has already run on it.
        context.putValue("proxykey49", recorder.bossSupplier());
    }

    public Object[] $quarkus$createArray() {
        return new Object[] {};
    }
}
