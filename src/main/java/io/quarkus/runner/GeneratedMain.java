/*
 * Entry point: selects the JBoss log manager, turns SIGTERM and SIGINT into an asynchronous
 * Quarkus exit with status 0, then hands the arguments to Quarkus.run.
 */
package io.quarkus.runner;

import io.quarkus.runtime.Quarkus;
import sun.misc.Signal;

public class GeneratedMain {

    public static void main(String[] args) {
        // Quarkus logs through the JBoss LogManager, which must be set before anything logs.
        System.setProperty("java.util.logging.manager", "org.jboss.logmanager.LogManager");
        // SIGTERM and Ctrl-C stop the program as a normal exit (0) rather than a death by signal.
        for (String name : new String[] { "TERM", "INT" }) {
            Signal.handle(new Signal(name), signal -> Quarkus.asyncExit(0));
        }
        Quarkus.run(args);
    }
}
