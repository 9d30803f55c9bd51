/*
 * Tests WebServer's credential gate in isolation. A DorsatroClient subclass captures the
 * credentials the server submits instead of sending them, and one RemoteContext at /ok/ answers
 * 200 once reached. Requests fail with 401 before any credentials exist and pass only with the
 * exact submitted user and password. Once new credentials are generated, the old password fails
 * again. status() is shared with RegistrationTest for plain Basic-auth probes.
 */
package io.dorsatro.agent;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import io.dorsatro.agent.remote.RemoteContext;

import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;
import java.util.Set;
import java.util.concurrent.CompletableFuture;

import org.junit.jupiter.api.Test;

class WebServerTest {

    /** Only the submitted credentials open the API; before any, nothing does. */
    @Test
    void onlyTheSubmittedCredentialsAreAccepted() throws Exception {
        // An array, because the anonymous class can only write into an effectively final variable.
        String[] submitted = new String[2];
        // Every dependency is null except the base URI, since only the overridden
        // submitCredentials is reached and it makes no request.
        DorsatroClient client =
                new DorsatroClient(
                        null, null, null, null, null, null, null, URI.create("http://x/"), null) {
                    @Override
                    public CompletableFuture<Void> submitCredentials(
                            URI callback, String user, String pass) {
                        submitted[0] = user;
                        submitted[1] = pass;
                        return CompletableFuture.completedFuture(null);
                    }
                };
        RemoteContext ok =
                new RemoteContext() {
                    @Override
                    public String path() {
                        return "/ok/";
                    }

                    @Override
                    public void handle(HttpExchange exchange) throws java.io.IOException {
                        // A length of -1 sends the response with no body.
                        exchange.sendResponseHeaders(200, -1);
                        exchange.close();
                    }
                };
        HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // Constructed with user "agent" and a password length of 20, which the assertions below
        // check.
        WebServer server =
                new WebServer(
                        () -> Set.of(ok),
                        () -> client,
                        http,
                        MessageDigest.getInstance("SHA-256"),
                        "agent",
                        20,
                        () -> null);
        server.start();
        try {
            URI url = URI.create("http://127.0.0.1:" + http.getAddress().getPort() + "/ok/");
            // No credentials have been generated yet, so even the request without a header is
            // refused.
            assertEquals(401, status(url, null));
            server.generateCredentials(URI.create("http://localhost:1")).get();
            assertEquals(20, submitted[1].length());
            String pass = submitted[1];
            assertEquals(200, status(url, "agent:" + pass));
            // A missing header, an extra character or another user are each refused.
            assertEquals(401, status(url, null));
            assertEquals(401, status(url, "agent:" + pass + "x"));
            assertEquals(401, status(url, "other:" + pass));
            // Regenerating replaces the credentials, so the earlier password stops working.
            server.generateCredentials(URI.create("http://localhost:1")).get();
            assertEquals(401, status(url, "agent:" + pass));
            assertEquals(200, status(url, "agent:" + submitted[1]));
        } finally {
            server.stop();
        }
    }

    /**
     * credentials is "user:pass", sent as Basic auth; null sends no Authorization header.
     * getResponseCode returns 401 without throwing, and disconnect in the finally block releases
     * the connection either way.
     */
    static int status(URI url, String credentials) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) url.toURL().openConnection();
        if (credentials != null) {
            connection.setRequestProperty(
                    "Authorization",
                    "Basic "
                            + Base64.getEncoder()
                                    .encodeToString(credentials.getBytes(StandardCharsets.UTF_8)));
        }
        try {
            return connection.getResponseCode();
        } finally {
            connection.disconnect();
        }
    }
}
