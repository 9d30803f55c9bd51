/*
 * Builds Dorsatro REST requests and runs them asynchronously, turning each answer into a
 * CompletableFuture. Each public call builds its URI with api(), and POST bodies are filled by
 * json() or with a file. Most calls then go through run(), which fails the future unless the
 * status is 2xx; checkRegistration uses send() directly so that it can read 404 and 401 itself.
 * The RegistrationInfo returned by register() must be passed to publishNode, checkRegistration and
 * deregister. Those calls use its id in the path and its token in a header.
 */
package io.dorsatro.agent;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.URI;
import java.net.URISyntaxException;
import java.nio.file.Path;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Optional;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ScheduledExecutorService;
import java.util.function.Supplier;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpDelete;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpRequestBase;
import org.apache.http.client.utils.URIBuilder;
import org.apache.http.entity.ByteArrayEntity;
import org.apache.http.entity.ContentType;
import org.apache.http.entity.FileEntity;
import org.apache.http.util.EntityUtils;

/**
 * The agent's only way to talk to the Dorsatro server, a REST API under {@code api/v1/} of the
 * base URI. Each request carries the Authorization header from the supplier when it yields one;
 * calls on a registration also carry its token. Each call runs on the executor.
 */
public class DorsatroClient {

    /** The header that carries a registration's token. */
    public static final String TOKEN_HEADER = "Dorsatro-Token";

    /** What the server answers to a registration: its id and token. */
    public static class RegistrationInfo {
        /**
         * Both fields are empty strings when the server's JSON has no such field, because
         * register() reads them with path().asText().
         */
        public final String id;
        public final String token;

        public RegistrationInfo(String id, String token) {
            this.id = id;
            this.token = token;
        }
    }

    private final ScheduledExecutorService executor;
    private final ObjectMapper mapper;
    private final HttpClient http;
    private final Supplier<Optional<String>> authorization;
    /**
     * instanceId, jvmId and appName are sent only by publishNode; jvmId also selects the upload
     * path.
     */
    private final String instanceId;
    private final String jvmId;
    private final String appName;
    /**
     * Always ends in api/v1/, so relative paths given to api() are appended below it instead of
     * replacing its last segment.
     */
    private final URI apiUri;
    private final String realm;

    public DorsatroClient(
            ScheduledExecutorService executor,
            ObjectMapper mapper,
            HttpClient http,
            Supplier<Optional<String>> authorization,
            String instanceId,
            String jvmId,
            String appName,
            URI baseUri,
            String realm) {
        this.executor = executor;
        this.mapper = mapper;
        this.http = http;
        this.authorization = authorization;
        this.instanceId = instanceId;
        this.jvmId = jvmId;
        this.appName = appName;
        this.apiUri = withTrailingSlash(baseUri).resolve("api/v1/");
        this.realm = realm;
    }

    private static URI withTrailingSlash(URI uri) {
        String path = uri.getRawPath();
        if (path != null && path.endsWith("/")) {
            return uri;
        }
        return URI.create(uri.toString() + "/");
    }

    /** Submits the agent web server's credentials for this callback. */
    public CompletableFuture<Void> submitCredentials(URI callback, String user, String pass) {
        // LinkedHashMap keeps the JSON keys in insertion order.
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("callback", callback.toString());
        body.put("user", user);
        body.put("pass", pass);
        // The answer is discarded, but a transport or status failure still completes the future
        // exceptionally.
        return run(json(new HttpPost(api("credentials")), body), null).thenApply(r -> null);
    }

    public CompletableFuture<RegistrationInfo> register(URI callback) {
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("realm", realm);
        body.put("callback", callback.toString());
        return run(json(new HttpPost(api("registrations")), body), null)
                .thenApply(
                        r -> {
                            try {
                                // Only runs after run() has accepted a 2xx status.
                                JsonNode answer = mapper.readTree(r.body);
                                return new RegistrationInfo(
                                        answer.path("id").asText(), answer.path("token").asText());
                            } catch (IOException e) {
                                // The parse error reaches the caller as the cause of the future's
                                // failure.
                                throw new UncheckedIOException(e);
                            }
                        });
    }

    public CompletableFuture<Void> publishNode(
            RegistrationInfo registration, String hostname, String connectUrl) {
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("appName", appName);
        body.put("hostname", hostname);
        body.put("jvmId", jvmId);
        body.put("instanceId", instanceId);
        body.put("realm", realm);
        body.put("connectUrl", connectUrl);
        // For the id r1, this resolves to .../api/v1/registrations/r1/nodes.
        HttpPost post = new HttpPost(api("registrations/" + registration.id + "/nodes"));
        return run(json(post, body), registration).thenApply(r -> null);
    }

    /**
     * Whether the server still knows this registration: false when it answers that the id is
     * unknown (404) or the token is not its own (401).
     */
    public CompletableFuture<Boolean> checkRegistration(RegistrationInfo registration) {
        HttpGet get = new HttpGet(api("registrations/" + registration.id));
        // send rather than run, so a 404 or 401 becomes false instead of a failure. Any other
        // non-2xx status still fails through checkStatus.
        return send(get, registration)
                .thenApply(
                        r -> {
                            if (r.status == 404 || r.status == 401) {
                                return false;
                            }
                            checkStatus(get, r);
                            return true;
                        });
    }

    public CompletableFuture<Void> deregister(RegistrationInfo registration) {
        return run(new HttpDelete(api("registrations/" + registration.id)), registration)
                .thenApply(r -> null);
    }

    /** Uploads a JFR file for this jvmId. */
    public CompletableFuture<Void> upload(
            Path jfrFile, String name, int maxFiles, boolean autoanalyze) {
        // URIBuilder percent-encodes the query values, so a name containing spaces or & stays one
        // parameter.
        URI uri;
        try {
            uri =
                    new URIBuilder(api("jvms/" + jvmId + "/recordings"))
                            .addParameter("name", name)
                            .addParameter("maxFiles", Integer.toString(maxFiles))
                            .addParameter("autoanalyze", Boolean.toString(autoanalyze))
                            .build();
        } catch (URISyntaxException e) {
            // A bad URI is returned as a failed future rather than thrown, matching how the other
            // failures arrive.
            return CompletableFuture.failedFuture(e);
        }
        HttpPost post = new HttpPost(uri);
        // The file is read when the request is executed on the executor, not here. A file that is
        // missing at that point fails the future.
        post.setEntity(new FileEntity(jfrFile.toFile(), ContentType.APPLICATION_OCTET_STREAM));
        return run(post, null).thenApply(r -> null);
    }

    private URI api(String path) {
        // Paths must not start with a slash. Otherwise resolve would go to the host root and skip
        // api/v1/.
        return apiUri.resolve(path);
    }

    /**
     * A serialization error is thrown on the caller's thread, before any future exists.
     */
    private HttpPost json(HttpPost post, Map<String, Object> body) {
        try {
            post.setEntity(
                    new ByteArrayEntity(
                            mapper.writeValueAsBytes(body), ContentType.APPLICATION_JSON));
            return post;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** Sends the request and fails the future unless the server answers 2xx. */
    private CompletableFuture<Answer> run(HttpRequestBase request, RegistrationInfo registration) {
        return send(request, registration)
                .thenApply(
                        r -> {
                            checkStatus(request, r);
                            return r;
                        });
    }

    private CompletableFuture<Answer> send(
            HttpRequestBase request, RegistrationInfo registration) {
        // The token is set on the caller's thread. The Authorization header is added later, on the
        // executor.
        if (registration != null) {
            request.setHeader(TOKEN_HEADER, registration.token);
        }
        return CompletableFuture.supplyAsync(
                () -> {
                    // Inside the future: a token file that cannot be read fails this call only.
                    authorization
                            .get()
                            .ifPresent(header -> request.setHeader("Authorization", header));
                    try {
                        // With a response handler, HttpClient consumes the entity and releases the
                        // connection after answer() returns.
                        return http.execute(request, DorsatroClient::answer);
                    } catch (IOException e) {
                        // Names the method and URI, because the future's failure otherwise gives
                        // no hint of which call broke.
                        throw new UncheckedIOException(
                                request.getMethod() + " " + request.getURI() + ": " + e, e);
                    }
                },
                executor);
    }

    private static Answer answer(HttpResponse response) throws IOException {
        // A response without an entity gets an empty array, so Answer.body is never null.
        byte[] body =
                response.getEntity() == null
                        ? new byte[0]
                        : EntityUtils.toByteArray(response.getEntity());
        return new Answer(response.getStatusLine().getStatusCode(), body);
    }

    private static void checkStatus(HttpRequestBase request, Answer answer) {
        // Accepts 200 through 299. For example, 204 passes, while 199 and 300 fail.
        if (answer.status < 200 || answer.status >= 300) {
            throw new IllegalStateException(
                    request.getMethod()
                            + " "
                            + request.getURI()
                            + " answered status "
                            + answer.status);
        }
    }

    /**
     * Holds the status and the whole body already read into memory, so nothing refers back to the
     * connection.
     */
    private static class Answer {
        final int status;
        final byte[] body;

        Answer(int status, byte[] body) {
            this.status = status;
            this.body = body;
        }
    }
}
