package io.dorsatro.agent.triggers;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import io.dorsatro.agent.FlightRecorderHelper;
import io.dorsatro.agent.harvest.HarvestModule;

import java.lang.management.ManagementFactory;
import java.time.Instant;
import java.util.List;
import java.util.Optional;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.stream.Collectors;

import jdk.jfr.Recording;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.projectnessie.cel.tools.ScriptHost;

class TriggerEvaluatorTest {

    private final FlightRecorderHelper helper = new FlightRecorderHelper();
    private final ScheduledExecutorService scheduler = Executors.newScheduledThreadPool(1);
    private final LogCapture log = new LogCapture(TriggerEvaluator.class);

    @AfterEach
    void cleanUp() {
        scheduler.shutdownNow();
        triggered().forEach(Recording::close);
        log.close();
    }

    @Test
    void onlyConditionsThatHoldStartRecordingsAndFailingOnesAreDropped() throws Exception {
        evaluator(
                        "[runtime.uptime < 0]~default",
                        "[memory.heapUsed]~default",
                        "[runtime.uptime > 0]~profile")
                .start();

        awaitTriggered();
        Thread.sleep(200);

        assertEquals(
                List.of("dorsatro-trigger-1-profile"),
                triggered().stream().map(Recording::getName).collect(Collectors.toList()));
        assertEquals(
                1, log.messages.stream().filter(w -> w.contains("[memory.heapUsed]~default")).count());
    }

    @Test
    void conditionMustHoldForTheWholeDurationWithoutABreak() throws Exception {
        int base = ManagementFactory.getThreadMXBean().getThreadCount();
        evaluator("[thread.threadCount > " + (base + 10) + ";600ms]~default").start();

        // Holds for less than the duration, then breaks.
        CountDownLatch first = startThreads(20);
        Thread.sleep(400);
        first.countDown();
        Thread.sleep(200);
        assertTrue(triggered().isEmpty());

        Instant holdsAgain = Instant.now();
        CountDownLatch second = startThreads(20);
        try {
            Recording recording = awaitTriggered();
            assertFalse(recording.getStartTime().isBefore(holdsAgain.plusMillis(600)));
        } finally {
            second.countDown();
        }
    }

    private TriggerEvaluator evaluator(String... definitions) {
        // The harvester is off (period 0) and never registered: it only takes the recordings.
        return new TriggerEvaluator(
                scheduler,
                ScriptHost.newBuilder().build(),
                List.of(definitions),
                new TriggerParser(helper, Optional.empty()),
                helper,
                HarvestModule.provideHarvester(
                        scheduler, 0, "default", 1, 0, 0, 0, 0, false, null, helper, null),
                20);
    }

    private static CountDownLatch startThreads(int count) {
        CountDownLatch release = new CountDownLatch(1);
        for (int i = 0; i < count; i++) {
            Thread t =
                    new Thread(
                            () -> {
                                try {
                                    release.await();
                                } catch (InterruptedException e) {
                                    Thread.currentThread().interrupt();
                                }
                            });
            t.setDaemon(true);
            t.start();
        }
        return release;
    }

    private List<Recording> triggered() {
        return helper.getRecordings().stream()
                .filter(r -> r.getName().startsWith("dorsatro-trigger-"))
                .collect(Collectors.toList());
    }

    private Recording awaitTriggered() throws InterruptedException {
        long deadline = System.currentTimeMillis() + 5000;
        while (triggered().isEmpty() && System.currentTimeMillis() < deadline) {
            Thread.sleep(10);
        }
        assertFalse(triggered().isEmpty(), "no trigger recording started");
        return triggered().get(0);
    }
}
