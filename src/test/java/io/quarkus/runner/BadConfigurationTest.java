/*
 * Checks that an unparseable event loop pool size, set as a system property, aborts the start with
 * SmallRye Config's SRCFG00039 error.
 */
package io.quarkus.runner;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

/** Runs in its own JVM (surefire reuseForks=false), since the start state is static. */
class BadConfigurationTest {

    @Test
    void aNonNumberEventLoopCountFailsTheStart() {
        System.setProperty("quarkus.vertx.event-loops-pool-size", "abc");
        Throwable failure = assertThrows(Throwable.class, () -> new ApplicationImpl().start(new String[0]));
        // The config error arrives wrapped, so the loop walks down to the root cause, whose
        // message carries the code.
        while (failure.getCause() != null) {
            failure = failure.getCause();
        }
        assertTrue(failure.getMessage().contains("SRCFG00039"), failure.getMessage());
    }
}
