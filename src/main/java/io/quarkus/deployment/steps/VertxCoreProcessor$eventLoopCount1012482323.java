/*
 * Computes the event loop thread count from the quarkus.vertx config mapping, using a fresh
 * VertxCoreRecorder, and stores the count under proxykey42.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

/*
 * Generated from
 * VertxCoreProcessor#eventLoopCount
 */
public class VertxCoreProcessor$eventLoopCount1012482323 implements StartupTask {

    @Override
    public void deploy(final StartupContext context) {
        context.setCurrentBuildStepName("VertxCoreProcessor.eventLoopCount");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(final io.quarkus.runtime.StartupContext context, final Object[] args) {
        // The config mapping is fetched here again rather than shared with
        // VertxCoreProcessor.build, so this task does not read anything that task stores.
        context.putValue("proxykey42", new io.quarkus.vertx.core.runtime.VertxCoreRecorder().calculateEventLoopThreads(((io.smallrye.config.SmallRyeConfig) org.eclipse.microprofile.config.ConfigProvider.getConfig()).getConfigMapping(io.quarkus.vertx.core.runtime.config.VertxConfiguration.class, "quarkus.vertx")));
    }

    public Object[] $quarkus$createArray() {
        return new Object[] {};
    }
}
