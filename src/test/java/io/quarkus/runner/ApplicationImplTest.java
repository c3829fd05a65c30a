/*
 * Starts ApplicationImpl once for the whole class and checks what the steps left behind. It reads
 * values straight from the shared startup context and applies the bean functions registered in
 * ArcRecorder.syntheticBeanProviders. The stop test carries @Order(Integer.MAX_VALUE), while the
 * rest have no order and so sort before it. This matters because stopping closes the executor and
 * Vert.x that the other tests use.
 */
package io.quarkus.runner;

import static org.junit.jupiter.api.Assertions.*;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;
import java.util.function.Supplier;

import jakarta.enterprise.inject.spi.CDI;

import org.eclipse.microprofile.context.spi.ContextManagerProvider;
import org.eclipse.microprofile.health.HealthCheckResponse;
import org.eclipse.microprofile.health.Readiness;
import org.jboss.threads.EnhancedQueueExecutor;
import org.junit.jupiter.api.*;

import io.quarkus.arc.runtime.ArcRecorder;
import io.quarkus.jackson.runtime.JacksonSupport;
import io.quarkus.runtime.RuntimeValue;
import io.quarkus.smallrye.health.runtime.ShutdownReadinessCheck;
import io.smallrye.context.SmallRyeContextManager;
import io.vertx.core.Vertx;
import io.vertx.core.impl.VertxInternal;

/** Starts the program once, as Quarkus.run does, with the settings of src/test/resources/application.properties. */
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class ApplicationImplTest {

    static final ApplicationImpl application = new ApplicationImpl();

    @BeforeAll
    static void start() {
        // The two arguments come back from a runtime bean function in
        // runtimeBeanFunctionsYieldEachItsOwnBean.
        application.start(new String[] { "one", "two" });
    }

    static Object value(String key) {
        return ApplicationImpl.STARTUP_CONTEXT.getValue(key);
    }

    static Object bean(String id) {
        return ArcRecorder.syntheticBeanProviders.get(id).apply(null);
    }

    static Vertx vertx() {
        return ((Supplier<Vertx>) value("proxykey47")).get();
    }

    @Test
    void threadPoolSetupCreatesTheConfiguredExecutor() throws Exception {
        EnhancedQueueExecutor executor = (EnhancedQueueExecutor) value("proxykey40");
        // Waits at most five seconds, so a stopped or stuck executor fails the test instead of
        // hanging it.
        assertEquals("ran", executor.submit(() -> "ran").get(5, TimeUnit.SECONDS));
        assertEquals(3, executor.getCorePoolSize());
    }

    @Test
    void eventLoopCountComesFromTheVertxConfiguration() {
        assertEquals(3, ((Supplier<Integer>) value("proxykey42")).get());
    }

    @Test
    void vertxRunsAndHandsOnItsEventLoopGroups() throws Exception {
        VertxInternal vertx = (VertxInternal) vertx();
        CompletableFuture<String> fired = new CompletableFuture<>();
        // A 1 ms timer firing shows that the event loops are running.
        vertx.setTimer(1, id -> fired.complete("fired"));
        assertEquals("fired", fired.get(5, TimeUnit.SECONDS));
        // assertSame: the suppliers must return Vert.x's own group instances, not equal copies.
        assertSame(vertx.getEventLoopGroup(), ((Supplier<?>) value("proxykey48")).get());
        assertSame(vertx.getAcceptorEventLoopGroup(), ((Supplier<?>) value("proxykey49")).get());
    }

    @Test
    void contextManagerUsesTheMainExecutor() {
        SmallRyeContextManager manager = (SmallRyeContextManager) ContextManagerProvider.instance().getContextManager();
        assertSame(value("proxykey40"), manager.getDefaultExecutorService());
    }

    @Test
    void staticBeanFunctionsYieldTheirBeans() {
        assertInstanceOf(JacksonSupport.class, bean("io_quarkus_jackson_runtime_JacksonSupport_56c398dc3fd5ab91aef6017dac718758e82b45da"));
        // The static Object bean and the proxykey63 value must be one and the same instance.
        assertSame(((RuntimeValue<?>) value("proxykey63")).getValue(), bean("java_lang_Object_25204435b0ee64bbb251581924d36f7be6de1024"));
    }

    @Test
    void runtimeBeanFunctionsYieldEachItsOwnBean() {
        Object router = ((RuntimeValue<?>) value("proxykey58")).getValue();
        VertxInternal vertx = (VertxInternal) vertx();
        assertSame(vertx, bean("io_vertx_core_Vertx_74affa450965de1cd6a7217ce7ce0dbad2c16185"));
        assertSame(value("proxykey40"), bean("java_util_concurrent_ScheduledExecutorService_1b99e1c346b34659814e428c17b35c11784b2a51"));
        assertArrayEquals(new String[] { "one", "two" }, (String[]) bean("java_lang_Object_b49eef409da9bd88621c260e1a58c4aaaa2f771a"));
        assertSame(router, bean("io_vertx_ext_web_Router_c4b5b978284772a5145c279f1fc79bbfdf406675"));
        assertSame(router, ((io.vertx.mutiny.ext.web.Router) bean("io_vertx_mutiny_ext_web_Router_699a59409fb0af34fca1a238b17f88f025b00790")).getDelegate());
        assertSame(vertx.getEventLoopGroup(), bean("io_netty_channel_EventLoopGroup_67c518110073b27accf75cf9340a9d4b218043d8"));
        assertSame(vertx.getAcceptorEventLoopGroup(), bean("io_netty_channel_EventLoopGroup_06abb04b8d3bf6733527a55687d18606021e7fd3"));
        // The ManagedExecutor function is registered but needs ArC's container to be applied (README).
        assertTrue(ArcRecorder.syntheticBeanProviders.containsKey("io_smallrye_context_SmallRyeManagedExecutor_c8a6ee336643116a9fee059a268fd28fbb8024a8"));
    }

    @Test
    @Order(Integer.MAX_VALUE)
    void stopRunsTheReadinessListenerThenStopsTheExecutorAndVertx() {
        // Looked up before stop, while the Weld container is still open; the same instance is
        // called again after stop.
        ShutdownReadinessCheck readiness = CDI.current().select(ShutdownReadinessCheck.class, Readiness.Literal.INSTANCE).get();
        assertEquals(HealthCheckResponse.Status.UP, readiness.call().getStatus());
        EnhancedQueueExecutor executor = (EnhancedQueueExecutor) value("proxykey40");
        VertxInternal vertx = (VertxInternal) vertx();
        application.stop();
        assertEquals(HealthCheckResponse.Status.DOWN, readiness.call().getStatus());
        assertTrue(executor.isShutdown());
        assertTrue(vertx.closeFuture().isClosed());
    }
}
