package io.dorsatro.agent;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.net.URI;
import java.security.MessageDigest;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.projectnessie.cel.tools.ScriptHost;

/** The connect URL that the published node carries, for each JMX setting. */
class ConnectUrlTest {

    private final ScheduledExecutorService executor = Executors.newScheduledThreadPool(1);

    @AfterEach
    void tearDown() {
        executor.shutdownNow();
    }

    @Test
    void connectUrlFollowsTheJmxSettings() throws Exception {
        String jmx = "service:jmx:rmi:///jndi/rmi://";
        // A JMX port of 0, or the ignore flag set, publishes the callback URL itself. Otherwise an
        // RMI JMX URL is published, with the callback's host "localhost" when useCallbackHost is
        // true, or the hostname argument "node-7" when it is false.
        assertEquals("http://localhost:4711", published(0, false, true));
        assertEquals("http://localhost:4711", published(9010, true, true));
        assertEquals(jmx + "localhost:9010/jmxrmi", published(9010, false, true));
        assertEquals(jmx + "node-7:9010/jmxrmi", published(9010, false, false));
    }

    private String published(int jmxPort, boolean ignore, boolean useCallbackHost)
            throws Exception {
        CompletableFuture<String> connectUrl = new CompletableFuture<>();
        // Only the executor and base URI are real arguments. The overrides replace every call the
        // registration makes, so no request leaves the process.
        DorsatroClient client =
                new DorsatroClient(
                        executor, null, null, null, null, null, null, URI.create("http://x/"),
                        null) {
                    @Override
                    public CompletableFuture<Void> submitCredentials(
                            URI callback, String user, String pass) {
                        return CompletableFuture.completedFuture(null);
                    }

                    @Override
                    public CompletableFuture<RegistrationInfo> register(URI callback) {
                        return CompletableFuture.completedFuture(new RegistrationInfo("1", "t"));
                    }

                    @Override
                    public CompletableFuture<Void> publishNode(
                            RegistrationInfo registration, String hostname, String url) {
                        // Only the first URL is recorded; later completions of an already
                        // completed future are ignored.
                        connectUrl.complete(url);
                        return CompletableFuture.completedFuture(null);
                    }

                    @Override
                    public CompletableFuture<Void> deregister(RegistrationInfo registration) {
                        return CompletableFuture.completedFuture(null);
                    }
                };
        WebServer webServer =
                new WebServer(
                        Set::of,
                        () -> client,
                        null,
                        MessageDigest.getInstance("SHA-256"),
                        "agent",
                        8,
                        () -> null);
        CallbackResolver resolver =
                new CallbackResolver(
                        ScriptHost.newBuilder().build(),
                        List.of(ConfigModule.CallbackCandidate.parse("http://localhost:4711")));
        Registration registration =
                new Registration(
                        executor, client, resolver, webServer, "i", "j", "app", "realm",
                        "node-7", jmxPort, 50, 60_000, ignore, useCallbackHost);
        registration.start();
        try {
            // Waits at most ten seconds, so a registration that never publishes fails with a
            // TimeoutException instead of hanging.
            return connectUrl.get(10, TimeUnit.SECONDS);
        } finally {
            // Deregistering in the finally block stops this registration before the next case
            // starts another one on the same executor.
            registration.deregister();
        }
    }
}
