/*
 * Tests the agent's HTTP API end to end by starting a DorsatroServer on a random port and the
 * agent's Dagger graph, then calling the agent's web server over HTTP. start sets the system
 * properties the graph reads, starts the web server and asks it to submit credentials for its base
 * URI. It then reads those credentials back from the server and turns them into a Basic header.
 * send, status and json all use the base URI and header that start leaves behind, so every test
 * calls start first. stop tears everything down and clears the properties so the next test builds
 * a graph from its own settings.
 */
package io.dorsatro.agent;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import io.dorsatro.stubs.DorsatroServer;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Map;

import jdk.jfr.Recording;
import jdk.jfr.consumer.RecordingFile;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The agent's HTTP API through the WebServer with its credentials, context by context. */
class ApiTest {

    /**
     * These are exactly the properties start sets, so stop can clear them all and a later test
     * cannot inherit this test's server URI, web server port or write switch.
     */
    private static final List<String> PROPERTIES =
            List.of(
                    ConfigModule.DORSATRO_AGENT_BASEURI,
                    ConfigModule.DORSATRO_AGENT_WEBSERVER_HOST,
                    ConfigModule.DORSATRO_AGENT_WEBSERVER_PORT,
                    ConfigModule.DORSATRO_AGENT_API_WRITES_ENABLED);
    private static final ObjectMapper MAPPER = new ObjectMapper();

    /**
     * JUnit gives each test its own directory, which the server uses as its upload directory.
     */
    @TempDir Path uploads;

    private final HttpClient httpClient = HttpClient.newHttpClient();
    private DorsatroServer server;
    private Agent.Client client;
    private URI base;
    /**
     * Stays null until start runs; every request sends it, so no helper below works before start.
     */
    private String authorization;

    @AfterEach
    void stop() {
        // Both checks are needed because a test that fails partway through start can leave client,
        // server or both unset.
        if (client != null) {
            client.webServer().stop();
            client.executor().shutdownNow();
        }
        if (server != null) {
            server.stop();
        }
        PROPERTIES.forEach(System::clearProperty);
    }

    /** Starts the graph's web server and takes the credentials it submitted to the stand-in. */
    private void start(boolean writesEnabled) throws Exception {
        // Port 0 lets the operating system choose a port, which server.port() reports for the base
        // URI property.
        server = new DorsatroServer(0, uploads);
        server.start();
        // The web server's port must be known before the graph is built, because base is formed
        // from the same number.
        int port = RegistrationTest.freePort();
        System.setProperty(
                ConfigModule.DORSATRO_AGENT_BASEURI, "http://localhost:" + server.port() + "/");
        System.setProperty(ConfigModule.DORSATRO_AGENT_WEBSERVER_HOST, "127.0.0.1");
        System.setProperty(ConfigModule.DORSATRO_AGENT_WEBSERVER_PORT, String.valueOf(port));
        System.setProperty(
                ConfigModule.DORSATRO_AGENT_API_WRITES_ENABLED, String.valueOf(writesEnabled));
        // The graph is built only after all four properties are set, so the configuration it reads
        // contains them.
        client = DaggerAgent_Client.builder().build();
        client.webServer().start();
        base = URI.create("http://127.0.0.1:" + port);
        // get() blocks until the credentials have been submitted, so the server already holds them
        // under base's string when credentials() looks them up. For example, user "a" and pass "b"
        // give "a:b", which encodes to the header "Basic YTpi".
        client.webServer().generateCredentials(base).get();
        Map<String, String> credentials = server.credentials(base.toString());
        authorization =
                "Basic "
                        + Base64.getEncoder()
                                .encodeToString(
                                        (credentials.get("user") + ":" + credentials.get("pass"))
                                                .getBytes(StandardCharsets.UTF_8));
    }

    private <T> HttpResponse<T> send(
            String method, String path, String json, HttpResponse.BodyHandler<T> handler)
            throws Exception {
        HttpRequest.Builder request =
                HttpRequest.newBuilder(base.resolve(path)).header("Authorization", authorization);
        request.method(
                method,
                json == null
                        ? HttpRequest.BodyPublishers.noBody()
                        : HttpRequest.BodyPublishers.ofString(json));
        return httpClient.send(request.build(), handler);
    }

    private int status(String method, String path, String json) throws Exception {
        // Only the status matters here, so the body is discarded instead of being buffered.
        return send(method, path, json, HttpResponse.BodyHandlers.discarding()).statusCode();
    }

    private JsonNode json(String method, String path, String json, int expectedStatus)
            throws Exception {
        HttpResponse<String> response =
                send(method, path, json, HttpResponse.BodyHandlers.ofString());
        // The body is the failure message, so a wrong status shows what the agent answered.
        assertEquals(expectedStatus, response.statusCode(), response.body());
        return MAPPER.readTree(response.body());
    }

    @Test
    void metrics() throws Exception {
        start(false);
        JsonNode metrics = json("GET", "/mbean-metrics/", null, 200);
        // The agent runs inside the test's JVM, so the runtime pid it reports must equal this
        // process's pid.
        assertEquals(ProcessHandle.current().pid(), metrics.path("runtime").path("pid").asLong());
        assertTrue(metrics.path("memory").path("heapUsed").asLong() > 0);
    }

    @Test
    void invokeAnswersTheResultWithOpenDataAsJson() throws Exception {
        start(true);
        String gc = "{\"beanName\": \"java.lang:type=Memory\", \"operation\": \"gc\"}";
        // gc returns nothing, so the invocation result comes back as a JSON null.
        assertTrue(json("POST", "/mbean-invoke/", gc, 200).path("result").isNull());

        long id = Thread.currentThread().getId();
        // The signature entry "long" tells the invocation which getThreadInfo overload to use. The
        // parameter is this test thread's id, so the returned thread info must name this thread.
        String threadInfo =
                "{\"beanName\": \"java.lang:type=Threading\", \"operation\": \"getThreadInfo\","
                        + " \"parameters\": ["
                        + id
                        + "], \"signature\": [\"long\"]}";
        JsonNode result = json("POST", "/mbean-invoke/", threadInfo, 200).path("result");
        assertEquals(Thread.currentThread().getName(), result.path("threadName").asText());
    }

    @Test
    void eventTypes() throws Exception {
        start(false);
        JsonNode types = json("GET", "/event-types/", null, 200);
        // If no event type is named jdk.CPULoad, cpuLoad stays null and the label assertion fails
        // with a NullPointerException.
        JsonNode cpuLoad = null;
        for (JsonNode type : types) {
            if (type.path("name").asText().equals("jdk.CPULoad")) {
                cpuLoad = type;
            }
        }
        assertEquals("CPU Load", cpuLoad.path("label").asText());
        assertTrue(cpuLoad.path("settings").toString().contains("period"));
    }

    @Test
    void templatesAndOneTemplatesText() throws Exception {
        start(false);
        JsonNode templates = json("GET", "/event-templates/", null, 200);
        // findValuesAsText collects every "name" field at any depth, so the assertion holds
        // however the entries are nested.
        assertTrue(templates.findValuesAsText("name").containsAll(List.of("default", "profile")));

        // A single template is served as XML text rather than JSON, so this request uses send with
        // a string handler instead of json.
        HttpResponse<String> text =
                send("GET", "/event-templates/profile", null, HttpResponse.BodyHandlers.ofString());
        assertEquals(200, text.statusCode());
        assertEquals("application/xml", text.headers().firstValue("Content-Type").orElse(""));
        assertTrue(text.body().contains("<configuration"));
        assertTrue(text.body().contains("label=\"Profiling\""));
    }

    /** Started, listed, downloaded as a JFR file, stopped, and gone after delete. */
    @Test
    void recordingLifecycle(@TempDir Path dir) throws Exception {
        start(true);
        // Creation answers 201, and the response echoes the state and the maxAge in milliseconds.
        JsonNode started =
                json(
                        "POST",
                        "/recordings/",
                        "{\"template\": \"default\", \"name\": \"api-test\", \"maxAge\": 60000}",
                        201);
        long id = started.path("id").asLong();
        // The finally block deletes the recording even when an assertion fails, so no running
        // recording outlives the test.
        try {
            assertEquals("RUNNING", started.path("state").asText());
            assertEquals(60000, started.path("maxAge").asLong());
            assertTrue(
                    json("GET", "/recordings/", null, 200).findValuesAsText("name")
                            .contains("api-test"));

            Path file = dir.resolve("api-test.jfr");
            // The body is streamed straight into a file, and RecordingFile reading events from it
            // shows that the download is a valid JFR recording.
            HttpResponse<Path> download =
                    send("GET", "/recordings/" + id, null, HttpResponse.BodyHandlers.ofFile(file));
            assertEquals(200, download.statusCode());
            List<String> events = new ArrayList<>();
            try (RecordingFile recording = new RecordingFile(file)) {
                while (recording.hasMoreEvents()) {
                    events.add(recording.readEvent().getEventType().getName());
                }
            }
            assertTrue(events.contains("jdk.JVMInformation"), events.toString());

            assertEquals("STOPPED", json("POST", "/recordings/" + id + "/stop", null, 200)
                    .path("state").asText());
            // A second stop on an already stopped recording answers 409 instead of succeeding
            // again.
            assertEquals(409, status("POST", "/recordings/" + id + "/stop", null));
        } finally {
            assertEquals(204, status("DELETE", "/recordings/" + id, null));
        }
        // After the 204 delete, both the single lookup and the list must no longer know the id.
        // findValuesAsText renders the numeric ids as text, hence String.valueOf.
        assertEquals(404, status("GET", "/recordings/" + id, null));
        assertFalse(json("GET", "/recordings/", null, 200).findValuesAsText("id")
                .contains(String.valueOf(id)));
    }

    /**
     * Asks the flight recorder in this JVM directly rather than the API, so it also catches a
     * recording that a refused or failed request might have started.
     */
    private static void assertNoRecordingNamedX() {
        assertTrue(
                new FlightRecorderHelper().getRecordings().stream()
                        .noneMatch(r -> r.getName().equals("x")));
    }

    @Test
    void writesAreRefusedWhenTheSettingIsOff() throws Exception {
        start(false);
        // Started directly rather than through the API, so the refused stop and delete requests
        // have a real recording to act on.
        Recording recording =
                new FlightRecorderHelper().startRecording("default", "kept", 0, 0, 0).get();
        try {
            String gc = "{\"beanName\": \"java.lang:type=Memory\", \"operation\": \"gc\"}";
            // With writes off, invoke, create, stop and delete all answer 403. The recording must
            // then still exist and still be running, which shows that each refusal had no effect.
            assertEquals(403, status("POST", "/mbean-invoke/", gc));
            assertEquals(
                    403,
                    status("POST", "/recordings/", "{\"template\": \"default\", \"name\": \"x\"}"));
            assertEquals(403, status("POST", "/recordings/" + recording.getId() + "/stop", null));
            assertEquals(403, status("DELETE", "/recordings/" + recording.getId(), null));
            assertTrue(new FlightRecorderHelper().getRecording(recording.getId()).isPresent());
            assertEquals("RUNNING", recording.getState().name());
            assertNoRecordingNamedX();
        } finally {
            // Closing the recording in the finally block ends it whatever the assertions did.
            recording.close();
        }
    }

    @Test
    void unknownRecordingsTemplatesAndMBeansAre404() throws Exception {
        start(true);
        // Unknown ids, a non-numeric id, and unknown template, metric and MBean names all answer
        // 404 for each method, including POSTs whose bodies are well formed.
        assertEquals(404, status("GET", "/recordings/987654", null));
        assertEquals(404, status("POST", "/recordings/987654/stop", null));
        assertEquals(404, status("DELETE", "/recordings/987654", null));
        assertEquals(404, status("GET", "/recordings/abc", null));
        assertEquals(404, status("GET", "/event-templates/nonesuch", null));
        assertEquals(404, status("GET", "/mbean-metrics/nonesuch", null));
        assertEquals(
                404,
                status("POST", "/recordings/", "{\"template\": \"nonesuch\", \"name\": \"x\"}"));
        assertEquals(
                404,
                status(
                        "POST",
                        "/mbean-invoke/",
                        "{\"beanName\": \"nonesuch:type=None\", \"operation\": \"gc\"}"));
        assertNoRecordingNamedX();
    }

    @Test
    void badJsonIs400AndWrongMethod405() throws Exception {
        start(true);
        // Truncated JSON, a body without beanName, a JSON array instead of an object and a
        // recording without a name answer 400. A known context called with a method it does not
        // accept answers 405.
        assertEquals(400, status("POST", "/mbean-invoke/", "{\"beanName\": "));
        assertEquals(400, status("POST", "/mbean-invoke/", "{\"operation\": \"gc\"}"));
        assertEquals(400, status("POST", "/recordings/", "[1, 2]"));
        assertEquals(400, status("POST", "/recordings/", "{\"template\": \"default\"}"));
        assertEquals(405, status("DELETE", "/mbean-metrics/", null));
        assertEquals(405, status("GET", "/mbean-invoke/", null));
        assertEquals(405, status("PUT", "/recordings/", null));
        assertEquals(405, status("POST", "/event-templates/", null));
        // Confirms that none of the rejected requests started a recording.
        assertNoRecordingNamedX();
    }
}
