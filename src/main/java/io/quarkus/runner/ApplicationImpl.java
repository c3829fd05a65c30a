/*
 * Boots the application in two phases over one shared StartupContext. The static initializer fills
 * the context with its first values and deploys the static synthetic-bean step once per JVM.
 * doStart then builds the run-time configuration and deploys the run-time steps, each after the
 * context keys it reads have been put, and finally starts a Weld container. doStop closes the
 * context, which runs the shutdown tasks the steps registered, and only then closes the container.
 */
package io.quarkus.runner;

import java.util.List;
import java.util.Optional;
import java.util.function.Supplier;
import java.util.logging.Handler;

import org.jboss.weld.environment.se.Weld;
import org.jboss.weld.environment.se.WeldContainer;

import io.quarkiverse.operatorsdk.runtime.QuarkusConfigurationService;
import io.quarkus.bootstrap.logging.InitialConfigurator;
import io.quarkus.bootstrap.runner.Timing;
import io.quarkus.deployment.steps.*;
import io.quarkus.jackson.runtime.JacksonSupportRecorder;
import io.quarkus.runtime.Application;
import io.quarkus.runtime.LaunchMode;
import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.configuration.ConfigUtils;
import io.quarkus.runtime.generated.Config;
import io.quarkus.runtime.logging.LoggingSetupRecorder;
import io.quarkus.smallrye.context.runtime.SmallRyeContextPropagationRecorder;
import io.quarkus.smallrye.health.runtime.ShutdownReadinessCheck;
import io.quarkus.vertx.core.runtime.VertxCoreRecorder;
import io.quarkus.vertx.http.runtime.VertxHttpRecorder;
import io.quarkus.virtual.threads.VirtualThreadsRecorder;
import io.vertx.core.Vertx;
import io.vertx.ext.web.Router;

/*
 * The application that Quarkus.run loads by this name: static init runs the static-init steps,
 * doStart the run-time ones in the order their comments require.
 * Two stand-ins live here (see README): the console handler of the generated logging step, and a
 * Weld SE container in place of ArC's generated one, for the CDI.current() of the readiness listener.
 */
public class ApplicationImpl extends Application {

    /**
     * Holds every value the steps pass to each other by key. It is static, so all instances and
     * the tests share it, and every start in the same JVM works on this one context.
     */
    static final StartupContext STARTUP_CONTEXT;
    /**
     * Set only by doStart, so doStop must follow a start.
     */
    static WeldContainer container;

    static {
        Timing.staticInitStarted(false);
        // Stand-in for the generated logging step: Quarkus's log records reach the console. The root
        // logger is created first, so that it gets the delayed handler the console handler is put in.
        java.util.logging.Logger.getLogger("");
        InitialConfigurator.DELAYED_HANDLER.setHandlers(new Handler[] { InitialConfigurator.createDefaultHandler() });
        StartupContext context = new StartupContext();
        // The static Object bean, whose step is not in this code.
        context.putValue("proxykey63", new RuntimeValue<>(new Object()));
        context.putValue("proxykey70", new JacksonSupportRecorder().supplier(Optional.empty()));
        // configureRuntime, in the run-time context propagation step, needs the static-init part first.
        new SmallRyeContextPropagationRecorder().configureStaticInit(List.of(), List.of());
        // Deployed after the two puts above because the bean functions it registers yield those
        // values; the test checks that the static Object bean is the very instance under
        // proxykey63.
        new SyntheticBeansProcessor$initStatic1190120725().deploy(context);
        STARTUP_CONTEXT = context;
    }

    public ApplicationImpl() {
        super(false);
    }

    @Override
    protected void doStart(String[] args) {
        StartupContext context = STARTUP_CONTEXT;
        // Set before initRuntime is deployed, whose bean functions hand the arguments back: a
        // start with {"one", "two"} gives the test a String[] bean equal to them.
        context.setCommandLineArguments(args);
        // Must come before any deploy, because the thread-pool and Vert.x steps read the config it
        // builds; the test sees core size 3 and an event loop count of 3 taken from the test
        // properties.
        Config.createRunTimeConfig();
        context.putValue("proxykey29", new VirtualThreadsRecorder().getCurrentSupplier());
        VertxCoreRecorder vertxCore = new VertxCoreRecorder();
        context.putValue("proxykey30", vertxCore.createThreadFactory(LaunchMode.NORMAL));
        context.putValue("proxykey35", vertxCore.executionContextHandler(false));
        // Runs before the context-propagation build, whose context manager then takes this
        // executor (proxykey40) as its default, as the test checks.
        new ThreadPoolSetup$createExecutor2117483448().deploy(context);
        new VertxCoreProcessor$eventLoopCount1012482323().deploy(context);
        new VertxCoreProcessor$build1754895780().deploy(context);
        new SmallRyeContextPropagationProcessor$build1909893707().deploy(context);
        // The calls below read none of the recorder's constructor config.
        VertxHttpRecorder http = new VertxHttpRecorder(null, null, null, null);
        // proxykey47 has to be filled by one of the steps deployed above, so this call cannot move
        // before them; the router goes under proxykey58 and its Mutiny wrapper under proxykey60.
        RuntimeValue<Router> router = http.initializeRouter((Supplier<Vertx>) context.getValue("proxykey47"));
        context.putValue("proxykey58", router);
        context.putValue("proxykey60", http.createMutinyRouter(router));
        // The cast gives the method reference a target type; each get() on this supplier builds a
        // new service.
        context.putValue("proxykey77", (Supplier<QuarkusConfigurationService>) QuarkusConfigurationService::new);
        // Comes after the router keys and the arguments are put, because the bean functions it
        // registers return the router, the Mutiny router, Vert.x, the executor and the event loop
        // groups, all checked by the test.
        new SyntheticBeansProcessor$initRuntime975230615().deploy(context);
        context.putValue("proxykey65", new LoggingSetupRecorder.ShutdownNotifier());
        context.putValue("proxykey102", http.createGracefulShutdownHandler());
        // Deployed after the two puts above; the shutdown work it sets up is what makes stop turn
        // the readiness check DOWN, shut the executor down and close Vert.x, as the test checks.
        new ShutdownListenerBuildStep$setupShutdown1533204416().deploy(context);
        // Stand-in CDI container: discovery off, the readiness check its one bean, stopped by doStop.
        container = new Weld().disableDiscovery().beanClasses(ShutdownReadinessCheck.class).skipShutdownHook().initialize();
        // The name comes from getName; the feature string is fixed text, not computed from what
        // was deployed.
        Timing.printStartupTime(getName(), "", Application.class.getPackage().getImplementationVersion(),
                "cdi, jackson, smallrye-context-propagation, smallrye-health, vertx", ConfigUtils.getProfiles(), false, false);
    }

    @Override
    protected void doStop() {
        // Its shutdown tasks stop the executor and Vert.x.
        STARTUP_CONTEXT.close();
        // Closed last, so the shutdown tasks run by close() above can still look up the readiness
        // check through CDI.current().
        container.close();
    }

    @Override
    public String getName() {
        return "startup-steps";
    }
}
