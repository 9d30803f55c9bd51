/*
 * Starts the JVM agent. Both entry points build the Dagger object graph and hand the start
 * sequence to the graph's scheduled executor, so the caller's thread returns at once. The start
 * sequence first checks fleet sampling and the base URI's address range. It then installs
 * exit-signal handlers and starts the web server, registration, harvester and trigger evaluator,
 * in that order. On a configured signal, the exit work runs the exit upload, deregistration and
 * the web server stop under one shared timeout, then passes the signal on to the handler it
 * replaced.
 */
package io.dorsatro.agent;

import dagger.Component;

import io.dorsatro.agent.harvest.HarvestModule;
import io.dorsatro.agent.harvest.Harvester;
import io.dorsatro.agent.triggers.TriggerEvaluator;
import io.dorsatro.agent.triggers.TriggerModule;

import java.lang.instrument.Instrumentation;
import java.net.URI;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.inject.Named;
import javax.inject.Singleton;

import org.eclipse.microprofile.config.Config;

import sun.misc.Signal;
import sun.misc.SignalHandler;

/**
 * The JVM agent's entry points. Loaded at JVM start ({@code -javaagent:}) or attached later, it
 * builds the object graph and starts the agent's parts on the graph's executor.
 */
public final class Agent {

    private static final Logger log = Logger.getLogger(Agent.class.getName());

    private Agent() {}

    /** The object graph, implemented by the generated DaggerAgent_Client. */
    @Singleton
    @Component(
            modules = {
                ConfigModule.class,
                MainModule.class,
                HarvestModule.class,
                TriggerModule.class
            })
    public interface Client {
        Config config();

        @Named(ConfigModule.DORSATRO_AGENT_FLEET_SAMPLING_RATIO)
        double fleetSamplingRatio();

        // Compared in start with the sampling ratio; this JVM starts the agent only when this
        // value is at most the ratio.
        @Named("dorsatro.agent.fleet-sample-value")
        double fleetSampleValue();

        @Named(ConfigModule.DORSATRO_AGENT_BASEURI)
        URI baseUri();

        @Named(ConfigModule.DORSATRO_AGENT_URI_RANGE)
        ConfigModule.URIRange uriRange();

        WebServer webServer();

        Registration registration();

        Harvester harvester();

        TriggerEvaluator triggerEvaluator();

        ScheduledExecutorService executor();

        @Named(ConfigModule.DORSATRO_AGENT_EXIT_SIGNALS)
        List<String> exitSignals();

        // Milliseconds that exit waits for its whole chain of steps together, not for each step
        // separately.
        @Named(ConfigModule.DORSATRO_AGENT_EXIT_DEREGISTRATION_TIMEOUT_MS)
        long exitDeregistrationTimeout();

        @Component.Builder
        interface Builder {
            Client build();
        }
    }

    public static void premain(String args, Instrumentation instrumentation) {
        // A JVM launched with -javaagent and one attached later take the same path; the args
        // string is never read.
        agentmain(args, instrumentation);
    }

    public static void agentmain(String args, Instrumentation instrumentation) {
        // Dagger creates singletons on first request, so apart from the executor, settings are
        // read inside start. There, a RuntimeException from a missing or malformed setting is
        // caught and logged.
        Client client = DaggerAgent_Client.builder().build();
        client.executor().execute(() -> start(client));
    }

    /** Runs the start sequence; false when the agent does not start in this JVM. */
    static boolean start(Client client) {
        try {
            // Example: ratio 0.25 with sample value 0.6 skips this JVM, while a sample value of
            // 0.25 or below starts the agent. Equal values start it because the test is strictly
            // greater.
            if (client.fleetSampleValue() > client.fleetSamplingRatio()) {
                log.info(
                        "Dorsatro agent: this JVM was not sampled (fleet sampling ratio "
                                + client.fleetSamplingRatio()
                                + "); the agent does not start");
                return false;
            }
            URI baseUri = client.baseUri();
            ConfigModule.URIRange range = client.uriRange();
            // Fails when the host is missing or unknown, or when any of its addresses falls in a
            // wider category than the configured range.
            if (!range.validate(baseUri)) {
                log.warning(
                        "Dorsatro agent: base URI "
                                + baseUri
                                + " lies outside the allowed range "
                                + range
                                + " ("
                                + ConfigModule.DORSATRO_AGENT_URI_RANGE
                                + "); the agent does not start");
                return false;
            }
            // If any start call below throws, the later parts are not started, and the catch logs
            // the failure. Parts already started and the signal handlers stay in place.
            installExitHandlers(client);
            client.webServer().start();
            client.registration().start();
            client.harvester().start();
            client.triggerEvaluator().start();
            log.info("Dorsatro agent started, reporting to " + baseUri);
            return true;
        } catch (RuntimeException e) {
            log.log(Level.SEVERE, "Dorsatro agent could not start: " + e.getMessage(), e);
            return false;
        }
    }

    private static void installExitHandlers(Client client) {
        // Each name is stripped first. A name the platform does not know, or one it will not let
        // Java handle, throws IllegalArgumentException; it is logged and skipped, so the remaining
        // names are still installed.
        for (String name : client.exitSignals()) {
            try {
                Signal signal = new Signal(name.strip());
                // The new handler needs the handler it replaces, which Signal.handle returns only
                // after installing the new one, so it is passed in through this reference, set
                // immediately afterwards.
                AtomicReference<SignalHandler> previous = new AtomicReference<>();
                previous.set(
                        Signal.handle(
                                signal,
                                s -> {
                                    // Runs on the signal-handling thread and blocks it for at most
                                    // the deregistration timeout before the signal is passed on.
                                    exit(client);
                                    // Let the JVM go on as the signal's previous handler would.
                                    Signal.handle(s, previous.get());
                                    // With the previous handler restored, raising the signal again
                                    // gives it its earlier effect; for example, a terminating
                                    // signal still ends the JVM after the exit work.
                                    Signal.raise(s);
                                }));
            } catch (IllegalArgumentException e) {
                log.warning("Dorsatro agent: cannot handle signal " + name + ": " + e.getMessage());
            }
        }
    }

    /**
     * The exit work, within the deregistration timeout: the exit harvest, the deregistration,
     * then the web server's stop.
     */
    static void exit(Client client) {
        try {
            // Each exceptionally call logs a failed step and turns it into null, so a failed exit
            // upload still leads to deregistration, and a failed deregistration still stops the
            // web server. On timeout or interruption, the warning below is logged and the chain is
            // left running.
            CompletableFuture.completedFuture(null)
                    .thenCompose(v -> client.harvester().exitUpload())
                    .exceptionally(t -> logFailure("exit harvest", t))
                    .thenCompose(v -> client.registration().deregister())
                    .exceptionally(t -> logFailure("deregistration", t))
                    .thenRun(() -> client.webServer().stop())
                    .get(client.exitDeregistrationTimeout(), TimeUnit.MILLISECONDS);
        } catch (Exception e) {
            log.log(Level.WARNING, "Dorsatro agent: exit did not complete: " + e, e);
        }
    }

    /**
     * Returns null so that it fits exceptionally's function type and the chain continues with a
     * null value.
     */
    private static Void logFailure(String what, Throwable t) {
        log.log(Level.WARNING, "Dorsatro agent: " + what + " failed: " + t.getMessage(), t);
        return null;
    }
}
