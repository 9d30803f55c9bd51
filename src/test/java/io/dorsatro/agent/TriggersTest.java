/*
 * Checks that a smart trigger whose condition holds starts a JFR recording from its named
 * template. The test builds the graph with one trigger definition evaluated every 20 ms, starts
 * the evaluator and polls the recordings for one carrying the trigger prefix. It then compares
 * that recording's settings with the profile template's. cleanUp clears the properties, stops the
 * web server and executor, and closes every trigger recording.
 */
package io.dorsatro.agent;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import java.util.List;
import java.util.stream.Collectors;

import jdk.jfr.Recording;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class TriggersTest {

    /**
     * Used only to list recordings and read templates.
     */
    private final FlightRecorderHelper helper = new FlightRecorderHelper();
    private Agent.Client client;

    @AfterEach
    void cleanUp() {
        for (String name :
                List.of(
                        ConfigModule.DORSATRO_AGENT_BASEURI,
                        ConfigModule.DORSATRO_AGENT_WEBSERVER_HOST,
                        ConfigModule.DORSATRO_AGENT_WEBSERVER_PORT,
                        ConfigModule.DORSATRO_AGENT_SMART_TRIGGER_DEFINITIONS,
                        ConfigModule.DORSATRO_AGENT_SMART_TRIGGER_EVALUATION_PERIOD_MS)) {
            System.clearProperty(name);
        }
        // Building the evaluator built the web server (bound, never started) on its way.
        client.webServer().stop();
        client.executor().shutdownNow();
        // Recordings belong to the JVM, not the test, so leftovers would show up in later tests.
        triggered().forEach(Recording::close);
    }

    @Test
    void triggerThatHoldsStartsARecordingFromItsTemplate() throws Exception {
        // Nothing here talks to the server; the graph only needs the setting to build.
        System.setProperty(ConfigModule.DORSATRO_AGENT_BASEURI, "http://localhost/");
        System.setProperty(ConfigModule.DORSATRO_AGENT_WEBSERVER_HOST, "127.0.0.1");
        System.setProperty(ConfigModule.DORSATRO_AGENT_WEBSERVER_PORT, "0");
        System.setProperty(
                ConfigModule.DORSATRO_AGENT_SMART_TRIGGER_DEFINITIONS,
                "[runtime.uptime > 0 && memory.heapUsed > 1000]~profile");
        System.setProperty(ConfigModule.DORSATRO_AGENT_SMART_TRIGGER_EVALUATION_PERIOD_MS, "20");
        client = DaggerAgent_Client.builder().build();

        client.triggerEvaluator().start();

        // Waits at most 5 s, polling every 10 ms, and leaves as soon as any trigger recording
        // exists.
        long deadline = System.currentTimeMillis() + 5000;
        while (triggered().isEmpty() && System.currentTimeMillis() < deadline) {
            Thread.sleep(10);
        }
        assertFalse(triggered().isEmpty(), "no trigger recording started");
        // Settings are compared as whole maps, so the recording must carry exactly the template's
        // settings.
        assertEquals(
                helper.getTemplate("profile").get().getSettings(),
                triggered().get(0).getSettings());
    }

    /**
     * The name prefix separates the trigger's recordings from any others in the JVM.
     */
    private List<Recording> triggered() {
        return helper.getRecordings().stream()
                .filter(r -> r.getName().startsWith("dorsatro-trigger-"))
                .collect(Collectors.toList());
    }
}
