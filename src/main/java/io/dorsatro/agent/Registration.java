package io.dorsatro.agent;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ScheduledExecutorService;
import java.util.function.Consumer;

/** SKELETON: keeps this JVM registered with the server. */
public class Registration {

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
            boolean registrationJmxUseCallbackHost) {}

    public void start() {
        throw new UnsupportedOperationException("TODO");
    }

    /** Tells the listener true when registered, false when the registration is lost. */
    public void addRegistrationListener(Consumer<Boolean> listener) {
        throw new UnsupportedOperationException("TODO");
    }

    public boolean isRegistered() {
        throw new UnsupportedOperationException("TODO");
    }

    /** Stops the checks and deregisters from the server. */
    public CompletableFuture<Void> deregister() {
        throw new UnsupportedOperationException("TODO");
    }
}
