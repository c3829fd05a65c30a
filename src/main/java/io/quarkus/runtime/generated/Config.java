/*
 * Builds the SmallRye run-time config once per start and publishes it in two ways: it is
 * registered with QuarkusConfigFactory for later lookups, and it is copied into two static objects
 * that the steps read directly. Each property falls back to a fixed default when unset, so an
 * empty configuration still yields complete objects. A value that cannot be converted makes its
 * getter throw, and the start fails.
 */
package io.quarkus.runtime.generated;

import java.time.Duration;
import java.util.Optional;
import java.util.OptionalInt;

import io.quarkus.runtime.LaunchMode;
import io.quarkus.runtime.ThreadPoolConfig;
import io.quarkus.runtime.configuration.ConfigUtils;
import io.quarkus.runtime.configuration.DurationConverter;
import io.quarkus.runtime.configuration.QuarkusConfigFactory;
import io.quarkus.runtime.shutdown.ShutdownConfig;
import io.quarkus.vertx.core.runtime.config.VertxConfiguration;
import io.smallrye.config.SmallRyeConfig;

/*
 * The run-time configuration the steps read: the config registered for ConfigProvider.getConfig(),
 * with the quarkus.vertx mapping, and the two legacy config objects filled from
 * quarkus.thread-pool.* and quarkus.shutdown.* with the defaults of their @ConfigItem annotations.
 */
public class Config {

    /**
     * Replaced wholesale on each call; volatile so that threads started later see the fully filled
     * object.
     */
    public static volatile ThreadPoolConfig ThreadPoolConfig;
    public static volatile ShutdownConfig ShutdownConfig;

    public static void createRunTimeConfig() {
        SmallRyeConfig config = ConfigUtils.configBuilder(true, LaunchMode.NORMAL)
                .withMapping(VertxConfiguration.class, "quarkus.vertx")
                .build();
        QuarkusConfigFactory.setConfig(config);

        // One converter parses every duration below, e.g. "2m" gives two minutes, while an unset
        // shutdown-timeout falls back to Duration.ofMinutes(1).
        DurationConverter duration = new DurationConverter();
        ThreadPoolConfig pool = new ThreadPoolConfig();
        pool.coreThreads = config.getOptionalValue("quarkus.thread-pool.core-threads", Integer.class).orElse(1);
        pool.prefill = config.getOptionalValue("quarkus.thread-pool.prefill", Boolean.class).orElse(true);
        // These two stay OptionalInt: an unset key gives an empty OptionalInt rather than an
        // error, so no limit is set here.
        pool.maxThreads = config.getValue("quarkus.thread-pool.max-threads", OptionalInt.class);
        pool.queueSize = config.getValue("quarkus.thread-pool.queue-size", OptionalInt.class);
        pool.growthResistance = config.getOptionalValue("quarkus.thread-pool.growth-resistance", Float.class).orElse(0f);
        pool.shutdownTimeout = config.getOptionalValue("quarkus.thread-pool.shutdown-timeout", duration).orElse(Duration.ofMinutes(1));
        pool.shutdownInterrupt = config.getOptionalValue("quarkus.thread-pool.shutdown-interrupt", duration).orElse(Duration.ofSeconds(10));
        // Wrapped in Optional.of, so the field is never empty: when unset it holds 5 seconds.
        pool.shutdownCheckInterval = Optional.of(config.getOptionalValue("quarkus.thread-pool.shutdown-check-interval", duration)
                .orElse(Duration.ofSeconds(5)));
        pool.keepAliveTime = config.getOptionalValue("quarkus.thread-pool.keep-alive-time", duration).orElse(Duration.ofSeconds(30));
        ThreadPoolConfig = pool;

        ShutdownConfig shutdown = new ShutdownConfig();
        // No defaults here: both stay empty Optionals when unset.
        shutdown.timeout = config.getOptionalValue("quarkus.shutdown.timeout", duration);
        shutdown.delay = config.getOptionalValue("quarkus.shutdown.delay", duration);
        ShutdownConfig = shutdown;
    }
}
