/*
 * Tests the agent's start sequence and its settings by building the real Dagger graph from system
 * properties. graph sets name/value pairs as properties and builds a fresh client. clearSettings
 * removes every dorsatro. property after each test, because properties are JVM-wide and would
 * otherwise reach the next test's graph. Within one test the properties accumulate, so later graph
 * calls see earlier settings too.
 */
package io.dorsatro.agent;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import io.dorsatro.stubs.DorsatroServer;

import java.io.IOException;
import java.net.URI;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Optional;
import java.util.function.Supplier;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The start sequence and the settings it rests on, through the real graph. */
class AgentTest {

    @AfterEach
    void clearSettings() {
        System.getProperties().stringPropertyNames().stream()
                .filter(name -> name.startsWith("dorsatro."))
                .forEach(System::clearProperty);
    }

    private static Agent.Client graph(String... settings) {
        // Settings come in name, value pairs; an odd count throws ArrayIndexOutOfBoundsException
        // on the last name.
        for (int i = 0; i < settings.length; i += 2) {
            System.setProperty(settings[i], settings[i + 1]);
        }
        return DaggerAgent_Client.builder().build();
    }

    /** The start runs every part: the agent registers; its exit deregisters and stops. */
    @Test
    void startsRegistersAndDeregistersOnExit(@TempDir Path uploads) throws Exception {
        // Started on port 0, and the bound port is read back through server.port() for the base
        // URI.
        DorsatroServer server = new DorsatroServer(0, uploads);
        server.start();
        int web = RegistrationTest.freePort();
        try {
            // The callback points at the same free port the agent's web server is given.
            Agent.Client client =
                    graph(
                            "dorsatro.agent.baseuri", "http://localhost:" + server.port() + "/",
                            "dorsatro.agent.uri-range", "loopback",
                            "dorsatro.agent.webserver.host", "127.0.0.1",
                            "dorsatro.agent.webserver.port", Integer.toString(web),
                            "dorsatro.agent.callback", "http://localhost:" + web);
            assertTrue(Agent.start(client));
            RegistrationTest.await(client.registration()::isRegistered);
            assertEquals(1, server.registrations().size());

            Agent.exit(client);
            assertTrue(server.registrations().isEmpty());
            // After exit the server holds no registration, and a request to the web port throws
            // IOException, showing the web server no longer listens.
            assertThrows(
                    IOException.class,
                    () -> WebServerTest.status(URI.create("http://localhost:" + web + "/"), "a:b"));
        } finally {
            server.stop();
        }
    }

    @Test
    void notSampledJvmStartsNothing() {
        Agent.Client client =
                graph(
                        "dorsatro.agent.baseuri", "http://localhost:1/",
                        "dorsatro.agent.fleet-sampling-ratio", "-1");
        // A -1 ratio makes start return false; shutdownNow returns the tasks that never ran, so
        // the empty list below shows nothing was queued.
        assertFalse(Agent.start(client));
        // Nothing was started, so nothing was built beyond the settings read.
        assertEquals(List.of(), client.executor().shutdownNow());
    }

    @Test
    void baseUriMustLieInsideTheUriRange() {
        Agent.Client outside =
                graph(
                        "dorsatro.agent.baseuri", "http://192.168.1.1:8181/",
                        "dorsatro.agent.uri-range", "loopback");
        assertFalse(Agent.start(outside));

        // This graph's uri-range setting replaces the loopback one left by the graph above.
        assertTrue(graph("dorsatro.agent.uri-range", "site-local").uriRange()
                .validate(URI.create("http://192.168.1.1:8181/")));
        assertTrue(ConfigModule.URIRange.LOOPBACK.validate(URI.create("http://localhost:8181/")));
        assertFalse(ConfigModule.URIRange.LINK_LOCAL.validate(URI.create("http://8.8.8.8/")));
        assertTrue(ConfigModule.URIRange.PUBLIC.validate(URI.create("http://8.8.8.8/")));
    }

    @Test
    void missingBaseUriNamesTheSetting() {
        // graph() runs when the method reference is created; only the baseUri call inside
        // assertThrows throws.
        IllegalStateException e = assertThrows(IllegalStateException.class, graph()::baseUri);
        assertTrue(e.getMessage().contains(ConfigModule.DORSATRO_AGENT_BASEURI));
        assertFalse(Agent.start(graph()));
    }

    @Test
    void realmDefaultsToTheAppName() {
        // The provider falls back to the given app name when no realm is set; in the second call
        // the realm setting wins, with the app name still set from the first.
        assertEquals(
                "shop",
                ConfigModule.provideDorsatroAgentRealm(
                        graph("dorsatro.agent.app.name", "shop").config(), "shop"));
        assertEquals(
                "prod",
                ConfigModule.provideDorsatroAgentRealm(
                        graph("dorsatro.agent.realm", "prod").config(), "shop"));
    }

    private static Optional<String> authorization(String... settings) {
        // Builds the supplier from ConfigModule's provider methods, feeding it the type and value
        // read from the same config.
        Agent.Client client = graph(settings);
        Supplier<Optional<String>> supplier =
                ConfigModule.provideDorsatroAgentAuthorization(
                        client.config(),
                        ConfigModule.provideDorsatroAgentAuthorizationType(client.config()),
                        ConfigModule.provideDorsatroAgentAuthorizationValue(client.config()));
        return supplier.get();
    }

    @Test
    void authorizationHeaderForEachType() {
        // The calls run in this order because the properties accumulate: a value without any type
        // gives no header, and each later call overrides the type and value set before it.
        assertEquals(
                Optional.empty(),
                authorization("dorsatro.agent.authorization.value", "ignored"));
        assertEquals(
                Optional.of("Basic dXNlcjpwYXNz"),
                authorization(
                        "dorsatro.agent.authorization.type", "basic",
                        "dorsatro.agent.authorization.value", "user:pass"));
        assertEquals(
                Optional.of("Bearer abc"),
                authorization(
                        "dorsatro.agent.authorization.type", "bearer",
                        "dorsatro.agent.authorization.value", "abc"));
        // A full authorization setting wins over the type and value beside it.
        assertEquals(
                Optional.of("Custom xyz"),
                authorization(
                        "dorsatro.agent.authorization", "Custom xyz",
                        "dorsatro.agent.authorization.type", "bearer",
                        "dorsatro.agent.authorization.value", "abc"));
    }

    @Test
    void tokenFileIsReadOnEachCall(@TempDir Path dir) throws Exception {
        Path token = Files.writeString(dir.resolve("token"), "first\n");
        Agent.Client client =
                graph(
                        "dorsatro.agent.authorization.type", "bearer-file",
                        "dorsatro.agent.authorization.value", token.toString());
        Supplier<Optional<String>> supplier =
                ConfigModule.provideDorsatroAgentAuthorization(
                        client.config(),
                        AuthorizationType.BEARER_FILE,
                        Optional.of(token.toString()));
        // The file's trailing newline is not part of the header, and rewriting the file changes
        // the next result, so the supplier reads the file on each get.
        assertEquals(Optional.of("Bearer first"), supplier.get());
        Files.writeString(token, "second");
        assertEquals(Optional.of("Bearer second"), supplier.get());
    }

    @Test
    void callbackCandidatesAreParsedInOrder() {
        List<ConfigModule.CallbackCandidate> candidates =
                ConfigModule.provideDorsatroAgentCallback(
                        graph(
                                        "dorsatro.agent.callback",
                                        "https://${'a' + 'b'}:9443, http://[::1]:9977")
                                .config());
        // The list is comma separated, spaces after commas are allowed, and order is kept. Hosts
        // are taken literally, so the ${...} text is not evaluated and the IPv6 host keeps its
        // brackets.
        assertEquals(2, candidates.size());
        assertEquals("https", candidates.get(0).getScheme());
        assertEquals("${'a' + 'b'}", candidates.get(0).getHost());
        assertEquals(9443, candidates.get(0).getPort());
        assertEquals("[::1]", candidates.get(1).getHost());
        assertEquals(9977, candidates.get(1).getPort());
        // A value with neither scheme nor port is rejected with IllegalArgumentException.
        assertThrows(
                IllegalArgumentException.class,
                () -> ConfigModule.CallbackCandidate.parse("localhost"));
    }
}
