package io.dorsatro.agent.harvest;

import io.dorsatro.agent.DorsatroClient;
import io.dorsatro.agent.FlightRecorderHelper;
import io.dorsatro.agent.Registration;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ScheduledExecutorService;

import jdk.jfr.Recording;

/** SKELETON: pushes JFR data to the server, periodically and on exit. */
public class Harvester {

    /** The limits of one recording profile. */
    public static class RecordingSettings {
        public String name;
        public long maxAge;
        public long maxSize;
    }

    public Harvester(
            ScheduledExecutorService executor,
            ScheduledExecutorService workerPool,
            long period,
            String template,
            int maxFiles,
            RecordingSettings exitSettings,
            RecordingSettings periodicSettings,
            boolean autoanalyze,
            DorsatroClient client,
            FlightRecorderHelper flightRecorderHelper,
            Registration registration) {}

    public void start() {
        throw new UnsupportedOperationException("TODO");
    }

    /** Uploads one last dump limited by the exit settings. */
    public CompletableFuture<Void> exitUpload() {
        throw new UnsupportedOperationException("TODO");
    }

    /** Harvests a recording started elsewhere (by a trigger) the same way. */
    public void handleNewRecording(Recording recording) {
        throw new UnsupportedOperationException("TODO");
    }
}
