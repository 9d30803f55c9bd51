/*
 * Keeps the agent registered through a self-rescheduling loop on the shared executor: start queues
 * register, a successful round queues check after checkMs, failures requeue register or check
 * after retryMs, and a check that finds the registration unknown clears it and queues register at
 * once. Each round chains credential generation, registration and node publishing asynchronously,
 * and only its outcome picks the next step. The lock on this guards stopped, next and every
 * hand-over of registration between deregister, registered and lost.
 */
package io.dorsatro.agent;

import java.net.URI;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.function.Consumer;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Keeps this JVM registered with the server: fresh credentials for the callback, the
 * registration, this JVM's node; retried every retry period until it succeeds, then checked every
 * check period and done again when the server no longer knows it.
 */
public class Registration {

    private static final Logger log = Logger.getLogger(Registration.class.getName());

    private final ScheduledExecutorService executor;
    private final DorsatroClient dorsatro;
    private final CallbackResolver callbackResolver;
    private final WebServer webServer;
    private final String hostname;
    private final int jmxPort;
    private final int retryMs;
    private final int checkMs;
    private final boolean jmxIgnore;
    private final boolean jmxUseCallbackHost;
    /**
     * Copy-on-write, so listeners can be added from any thread while tell iterates on a worker
     * thread without a lock.
     */
    private final List<Consumer<Boolean>> listeners = new CopyOnWriteArrayList<>();

    /**
     * Non-null exactly while registered; written under the lock but volatile, so isRegistered and
     * check can read it without one.
     */
    private volatile DorsatroClient.RegistrationInfo registration;
    /**
     * The most recently scheduled task, kept so deregister can cancel it; guarded by this.
     */
    private ScheduledFuture<?> next;
    /**
     * Once set it never resets, so schedule refuses new tasks and every loop ends after
     * deregister.
     */
    private boolean stopped;

    public Registration(
            ScheduledExecutorService executor,
            DorsatroClient dorsatro,
            CallbackResolver callbackResolver,
            WebServer webServer,
            String instanceId,
            String jvmId,
            String appName,
            String realm,
            String hostname,
            int jmxPort,
            int registrationRetryMs,
            int registrationCheckMs,
            boolean registrationJmxIgnore,
            boolean registrationJmxUseCallbackHost) {
        this.executor = executor;
        this.dorsatro = dorsatro;
        this.callbackResolver = callbackResolver;
        this.webServer = webServer;
        this.hostname = hostname;
        this.jmxPort = jmxPort;
        this.retryMs = registrationRetryMs;
        this.checkMs = registrationCheckMs;
        this.jmxIgnore = registrationJmxIgnore;
        this.jmxUseCallbackHost = registrationJmxUseCallbackHost;
    }

    /**
     * Runs the first register round at once on a worker thread; each call starts a separate loop,
     * and next tracks only the latest scheduled task.
     */
    public void start() {
        schedule(this::register, 0);
    }

    /** Tells the listener true when registered, false when the registration is lost. */
    public void addRegistrationListener(Consumer<Boolean> listener) {
        listeners.add(listener);
    }

    public boolean isRegistered() {
        return registration != null;
    }

    /** Stops the checks and deregisters from the server. */
    public CompletableFuture<Void> deregister() {
        // Setting stopped, cancelling and taking registration under one lock means a round
        // finishing concurrently in registered or lost sees the stop. cancel(false) lets a running
        // task finish and cannot reach an asynchronous round already in flight, which registered
        // handles by checking stopped.
        DorsatroClient.RegistrationInfo info;
        synchronized (this) {
            stopped = true;
            if (next != null) {
                next.cancel(false);
            }
            info = registration;
            registration = null;
        }
        // Not registered: there is nothing to tell the server, and listeners are not told false a
        // second time.
        if (info == null) {
            return CompletableFuture.completedFuture(null);
        }
        tell(false);
        return dorsatro.deregister(info)
                .thenRun(() -> log.info("Dorsatro agent deregistered (id " + info.id + ")"));
    }

    private synchronized void schedule(Runnable task, long delayMs) {
        if (!stopped) {
            next = executor.schedule(task, delayMs, TimeUnit.MILLISECONDS);
        }
    }

    private void register() {
        URI callback;
        try {
            // The callback is resolved again on every attempt, and a failure here is retried just
            // like a failed server call.
            callback = callbackResolver.determineSelfCallback();
        } catch (RuntimeException e) {
            retry(e);
            return;
        }
        // Credentials must exist before the server learns the callback, and the node is published
        // only with the info register returned; if any stage fails, say publishNode, registered is
        // skipped and the whole round, new credentials included, runs again after retryMs.
        webServer
                .generateCredentials(callback)
                .thenCompose(v -> dorsatro.register(callback))
                .thenCompose(
                        info ->
                                dorsatro.publishNode(info, hostname, connectUrl(callback))
                                        .thenApply(v -> info))
                .whenComplete(
                        (info, t) -> {
                            if (t != null) {
                                retry(t);
                            } else {
                                registered(info, callback);
                            }
                        });
    }

    private void retry(Throwable t) {
        log.log(
                Level.WARNING,
                "Dorsatro agent registration failed, retrying in " + retryMs + " ms: " + t);
        schedule(this::register, retryMs);
    }

    private void registered(DorsatroClient.RegistrationInfo info, URI callback) {
        synchronized (this) {
            if (stopped) {
                // deregister() ran while this registration was under way.
                dorsatro.deregister(info);
                return;
            }
            // Assigned under the lock, so either deregister sees this info and deregisters it, or
            // this method saw stopped and did so itself.
            registration = info;
        }
        log.info("Dorsatro agent registered (id " + info.id + ", callback " + callback + ")");
        tell(true);
        // With a checkMs of 60000, the first check runs one minute after success.
        schedule(this::check, checkMs);
    }

    private void check() {
        // Read once so the whole check works on one registration; null means it was deregistered
        // or lost, and this loop ends.
        DorsatroClient.RegistrationInfo info = registration;
        if (info == null) {
            return;
        }
        dorsatro.checkRegistration(info)
                .whenComplete(
                        (known, t) -> {
                            // A failed check is not a lost registration: the state stays
                            // registered and the check is repeated after retryMs.
                            if (t != null) {
                                log.warning(
                                        "Dorsatro agent cannot check its registration, checking"
                                                + " again in "
                                                + retryMs
                                                + " ms: "
                                                + t);
                                schedule(this::check, retryMs);
                            } else if (known) {
                                schedule(this::check, checkMs);
                            } else {
                                lost(info);
                            }
                        });
    }

    private void lost(DorsatroClient.RegistrationInfo info) {
        synchronized (this) {
            // registration != info drops a stale report, such as one for a registration already
            // cleared or replaced.
            if (stopped || registration != info) {
                return;
            }
            registration = null;
        }
        log.warning("Dorsatro agent registration " + info.id + " lost, registering again");
        tell(false);
        schedule(this::register, 0);
    }

    private void tell(boolean registered) {
        // Listeners run on the calling thread in the order they were added; an exception from one
        // skips those after it.
        for (Consumer<Boolean> listener : listeners) {
            listener.accept(registered);
        }
    }

    /**
     * The URL at which the server connects to this JVM: a JMX service URL when a JMX port is set
     * and not ignored, else the callback.
     */
    private String connectUrl(URI callback) {
        if (jmxPort > 0 && !jmxIgnore) {
            // The callback's host is whatever address the resolver chose, while hostname is the
            // configured name also sent to publishNode.
            String host = jmxUseCallbackHost ? callback.getHost() : hostname;
            return "service:jmx:rmi:///jndi/rmi://" + host + ":" + jmxPort + "/jmxrmi";
        }
        return callback.toString();
    }
}
