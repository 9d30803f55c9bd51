package io.dorsatro.agent;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.fasterxml.jackson.databind.ObjectMapper;

import io.dorsatro.agent.DorsatroClient.RegistrationInfo;
import io.dorsatro.stubs.DorsatroServer;

import java.io.IOException;
import java.net.ServerSocket;
import java.net.URI;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.function.BooleanSupplier;

import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.impl.client.HttpClients;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class RegistrationTest {

    /**
     * The exact keys graph sets. tearDown clears them so a later test in the same JVM does not
     * inherit a base URI or port from this one, so keep this list and graph in step.
     */
    private static final List<String> PROPERTIES =
            List.of(
                    ConfigModule.DORSATRO_AGENT_BASEURI,
                    ConfigModule.DORSATRO_AGENT_WEBSERVER_HOST,
                    ConfigModule.DORSATRO_AGENT_WEBSERVER_PORT,
                    ConfigModule.DORSATRO_AGENT_CALLBACK,
                    ConfigModule.DORSATRO_AGENT_REGISTRATION_RETRY_MS,
                    ConfigModule.DORSATRO_AGENT_REGISTRATION_CHECK_MS);

    @TempDir Path uploads;

    private final List<DorsatroServer> servers = new CopyOnWriteArrayList<>();
    /**
     * Stays null in the test that never builds a graph, which makes tearDown skip the agent
     * shutdown.
     */
    private Agent.Client client;

    @AfterEach
    void tearDown() {
        if (client != null) {
            client.registration().deregister();
            client.webServer().stop();
            client.executor().shutdownNow();
        }
        servers.forEach(DorsatroServer::stop);
        PROPERTIES.forEach(System::clearProperty);
    }

    /** The agent registers, hands its credentials over and publishes its node. */
    @Test
    void registersWithTheServer() throws Exception {
        DorsatroServer server = server(0);
        // Picked ahead of time because the callback URL must name the web port before the graph is
        // built.
        int web = freePort();
        String callback = "http://localhost:" + web;
        client = graph(server.port(), web, callback);
        // Started first so the metrics endpoint probed at the end is listening.
        client.webServer().start();
        client.registration().start();

        await(client.registration()::isRegistered);
        DorsatroServer.Registration registration = server.registrations().get(0);
        assertEquals(callback, registration.callback());
        // graph sets neither a realm nor an app name, so both checked values come from the graph's
        // own configuration.
        assertEquals("jvm", registration.realm());
        Map<String, String> node = registration.nodes().values().iterator().next();
        assertEquals(callback, node.get("connectUrl"));
        assertEquals("jvm", node.get("appName"));
        assertEquals(MainModule.provideJvmId(), node.get("jvmId"));

        Map<String, String> credentials = server.credentials(callback);
        assertEquals("agent", credentials.get("user"));
        // The password length comes from the graph's configuration; WebServerTest passes its
        // length explicitly instead.
        assertEquals(24, credentials.get("pass").length());
        URI metrics = URI.create(callback + "/mbean-metrics/");
        assertEquals(401, WebServerTest.status(metrics, "agent:wrong"));
        assertEquals(200, WebServerTest.status(metrics, "agent:" + credentials.get("pass")));
    }

    /**
     * Retries until the server answers, registers again when a restarted server no longer knows
     * it, and deregisters for good.
     */
    @Test
    void retriesRegistersAgainAndDeregisters() throws Exception {
        // No server listens on this port yet, so early attempts fail and are retried every 50 ms.
        int port = freePort();
        // The web server is never started here; the callback only has to be a well-formed URI.
        client = graph(port, 0, "http://localhost:9");
        Registration registration = client.registration();
        List<Boolean> events = new CopyOnWriteArrayList<>();
        registration.addRegistrationListener(events::add);
        registration.start();
        // 200 ms allows several failed attempts; an empty event list shows failures fire no
        // listener events.
        Thread.sleep(200);
        assertTrue(events.isEmpty());

        DorsatroServer first = server(port);
        await(registration::isRegistered);
        String firstId = first.registrations().get(0).id();
        first.stop();
        DorsatroServer second = server(port);
        await(() -> second.registrations().size() == 1
                && second.registrations().get(0).nodes().size() == 1);
        // A new id proves a fresh registration rather than the old one being reused.
        assertNotEquals(firstId, second.registrations().get(0).id());
        await(() -> events.size() == 3);
        // true for the first registration, false when the check found it gone, true again after
        // re-registering.
        assertEquals(List.of(true, false, true), events);

        registration.deregister().get();
        assertTrue(second.registrations().isEmpty());
        assertEquals(List.of(true, false, true, false), events);
        // 300 ms spans three check periods; staying empty shows deregistration stops the loop
        // instead of it registering again.
        Thread.sleep(300);
        assertTrue(second.registrations().isEmpty());
        assertFalse(registration.isRegistered());
    }

    /**
     * The client tells an unknown registration apart, fails on other answers with their status,
     * and uploads for its jvmId once the node is published.
     */
    @Test
    void clientReportsUnknownRegistrationsAndFailsWithTheStatus() throws Exception {
        DorsatroServer server = server(0);
        // The test owns this executor because no graph is built; the finally block shuts it down.
        ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor();
        try (CloseableHttpClient http = HttpClients.createDefault()) {
            // Optional::empty supplies no Authorization header. The "j" argument is the jvmId, as
            // the upload directory checked further down shows.
            DorsatroClient dorsatro =
                    new DorsatroClient(
                            executor, new ObjectMapper(), http, Optional::empty, "i", "j", "app",
                            URI.create("http://localhost:" + server.port()), "realm");
            // The callback port is never contacted in this test.
            RegistrationInfo known = dorsatro.register(URI.create("http://localhost:9")).get();
            assertTrue(dorsatro.checkRegistration(known).get());
            // Same id with a different second value: checkRegistration answers false rather than
            // failing.
            RegistrationInfo stranger = new RegistrationInfo(known.id, "wrong");
            assertFalse(dorsatro.checkRegistration(stranger).get());
            // The failure arrives through the future, so get() wraps it in ExecutionException and
            // the status sits in the cause's message.
            ExecutionException e =
                    assertThrows(
                            ExecutionException.class, () -> dorsatro.deregister(stranger).get());
            assertTrue(e.getCause().getMessage().contains("401"), e.getCause().getMessage());

            Path jfr = Files.writeString(uploads.resolve("a.jfr"), "jfr");
            e =
                    assertThrows(
                            ExecutionException.class,
                            () -> dorsatro.upload(jfr, "a", 1, true).get());
            assertTrue(e.getCause().getMessage().contains("404"), e.getCause().getMessage());
            dorsatro.publishNode(known, "host", "http://localhost:9").get();
            // The first name contains a space. After both uploads exactly one file, the later one,
            // remains under the j directory.
            dorsatro.upload(jfr, "a b.jfr", 1, true).get();
            dorsatro.upload(jfr, "c.jfr", 1, true).get();
            try (var files = Files.list(uploads.resolve("j"))) {
                List<Path> kept = files.toList();
                assertEquals(1, kept.size());
                assertTrue(kept.get(0).getFileName().toString().endsWith("-c.jfr"));
            }

            // An unreadable token file fails the call's future, not the caller.
            DorsatroClient tokenless =
                    new DorsatroClient(
                            executor, new ObjectMapper(), http,
                            () -> AuthorizationType.BEARER_FILE.header(uploads + "/missing"),
                            "i", "j", "app", URI.create("http://localhost:" + server.port()),
                            "realm");
            // Only the call's future fails; constructing the client and calling the method do not
            // throw.
            assertThrows(ExecutionException.class, () -> tokenless.checkRegistration(known).get());

            dorsatro.deregister(known).get();
            // Once deregistered, the check reports false instead of throwing.
            assertFalse(dorsatro.checkRegistration(known).get());
        } finally {
            executor.shutdownNow();
        }
    }

    /**
     * Added to servers before returning, so tearDown stops it even if the test fails afterwards.
     */
    private DorsatroServer server(int port) throws IOException {
        DorsatroServer server = new DorsatroServer(port, uploads);
        server.start();
        servers.add(server);
        return server;
    }

    private static Agent.Client graph(int serverPort, int webPort, String callback) {
        System.setProperty(
                ConfigModule.DORSATRO_AGENT_BASEURI, "http://localhost:" + serverPort + "/");
        System.setProperty(ConfigModule.DORSATRO_AGENT_WEBSERVER_HOST, "127.0.0.1");
        System.setProperty(ConfigModule.DORSATRO_AGENT_WEBSERVER_PORT, Integer.toString(webPort));
        System.setProperty(ConfigModule.DORSATRO_AGENT_CALLBACK, callback);
        System.setProperty(ConfigModule.DORSATRO_AGENT_REGISTRATION_RETRY_MS, "50");
        System.setProperty(ConfigModule.DORSATRO_AGENT_REGISTRATION_CHECK_MS, "100");
        return DaggerAgent_Client.builder().build();
    }

    /**
     * Binds port 0 to learn a free port, then closes the socket. The port is released, so another
     * process could take it before the caller binds it.
     */
    static int freePort() throws IOException {
        try (ServerSocket socket = new ServerSocket(0)) {
            return socket.getLocalPort();
        }
    }

    /**
     * Polls every 20 ms for up to 10 s and fails with "timed out" past the deadline. A condition
     * that already holds returns at once, without sleeping.
     */
    static void await(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            assertTrue(System.currentTimeMillis() < end, "timed out");
            Thread.sleep(20);
        }
    }
}
