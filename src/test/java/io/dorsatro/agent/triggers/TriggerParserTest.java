package io.dorsatro.agent.triggers;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import io.dorsatro.agent.FlightRecorderHelper;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Optional;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.projectnessie.cel.tools.ScriptHost;

class TriggerParserTest {

    private final ScriptHost scriptHost = ScriptHost.newBuilder().build();

    @Test
    void rejectsBadSyntaxUnknownTemplatesAndBadConditionsButLoadsTheOthers() {
        LogCapture log = new LogCapture(TriggerParser.class);
        List<String> rejected =
                List.of(
                        "runtime.uptime > 0~default",
                        "[runtime.uptime > 0;5 days]~default",
                        "[runtime.uptime >]~default",
                        "[uptime > 0]~default",
                        "[runtime.uptime > 0]~no-such-template");
        try {
            List<SmartTrigger> triggers =
                    new TriggerParser(new FlightRecorderHelper(), Optional.empty())
                            .parse(
                                    List.of(
                                            rejected.get(0),
                                            "[runtime.uptime > 0]~default",
                                            rejected.get(1),
                                            rejected.get(2),
                                            "[memory.heapUsed > 1.5 && os.name != ''; 30s]~profile",
                                            rejected.get(3),
                                            rejected.get(4)),
                                    scriptHost);

            assertEquals(
                    List.of(
                            "[runtime.uptime > 0]~default",
                            "[memory.heapUsed > 1.5 && os.name != ''; 30s]~profile"),
                    triggers.stream().map(t -> t.definition).collect(Collectors.toList()));
            assertEquals(List.of(0L, 30_000L), durations(triggers));
            assertEquals("profile", triggers.get(1).template);
            for (String definition : rejected) {
                assertTrue(
                        log.messages.stream().anyMatch(w -> w.contains(definition)),
                        "no rejection logged for " + definition);
            }
        } finally {
            log.close();
        }
    }

    @Test
    void readsDefinitionsFromTheDirectoryFilesAfterTheSetting(@TempDir Path dir)
            throws Exception {
        Files.writeString(
                dir.resolve("a.triggers"),
                "# heap\n\n[!(thread.threadCount in [0, 1]);500ms]~default\n"
                        + "[os.availableProcessors > 0;2m]~profile\n");
        Files.writeString(dir.resolve("b.triggers"), "[runtime.uptime > 0;1h]~default\n");

        List<SmartTrigger> triggers =
                new TriggerParser(new FlightRecorderHelper(), Optional.of(dir))
                        .parse(List.of("[runtime.uptime > 0]~profile"), scriptHost);

        assertEquals(List.of(0L, 500L, 120_000L, 3_600_000L), durations(triggers));
    }

    private static List<Long> durations(List<SmartTrigger> triggers) {
        return triggers.stream().map(t -> t.durationMs).collect(Collectors.toList());
    }
}
