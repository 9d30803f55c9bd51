package io.dorsatro.agent;

import com.fasterxml.jackson.databind.ObjectMapper;

import java.net.URI;
import java.nio.file.Path;
import java.util.Optional;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ScheduledExecutorService;
import java.util.function.Supplier;

import org.apache.http.client.HttpClient;

/** SKELETON: the agent's only way to talk to the Dorsatro server. */
public class DorsatroClient {

    /** What the server answers to a registration: its id and token. */
    public static class RegistrationInfo {
        public final String id;
        public final String token;

        public RegistrationInfo(String id, String token) {
            this.id = id;
            this.token = token;
        }
    }

    public DorsatroClient(
            ScheduledExecutorService executor,
            ObjectMapper mapper,
            HttpClient http,
            Supplier<Optional<String>> authorization,
            String instanceId,
            String jvmId,
            String appName,
            URI baseUri,
            String realm) {}

    /** Submits the agent web server's credentials for this callback. */
    public CompletableFuture<Void> submitCredentials(URI callback, String user, String pass) {
        throw new UnsupportedOperationException("TODO");
    }

    public CompletableFuture<RegistrationInfo> register(URI callback) {
        throw new UnsupportedOperationException("TODO");
    }

    public CompletableFuture<Void> publishNode(
            RegistrationInfo registration, String hostname, String connectUrl) {
        throw new UnsupportedOperationException("TODO");
    }

    /** Whether the server still knows this registration. */
    public CompletableFuture<Boolean> checkRegistration(RegistrationInfo registration) {
        throw new UnsupportedOperationException("TODO");
    }

    public CompletableFuture<Void> deregister(RegistrationInfo registration) {
        throw new UnsupportedOperationException("TODO");
    }

    /** Uploads a JFR file for this jvmId. */
    public CompletableFuture<Void> upload(
            Path jfrFile, String name, int maxFiles, boolean autoanalyze) {
        throw new UnsupportedOperationException("TODO");
    }
}
