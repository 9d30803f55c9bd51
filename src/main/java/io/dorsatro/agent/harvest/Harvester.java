/*
 * Start hooks registration changes onto the executor, where setRegistered schedules harvest at a
 * fixed delay and starts the periodic recording, and cancels both when registration is lost. Each
 * harvest dumps the periodic recording and every running or stopped triggered recording to a
 * temporary file. Then upload sends the file through the client on the worker pool and deletes it
 * once the upload ends. The fields triggered, registered, job and periodic are changed only by
 * tasks run on the executor, which keeps those changes in order with the harvests. exitUpload
 * takes its own path: a JVM-wide snapshot, dumped on the executor and uploaded the same way.
 */
package io.dorsatro.agent.harvest;

import io.dorsatro.agent.DorsatroClient;
import io.dorsatro.agent.FlightRecorderHelper;
import io.dorsatro.agent.Registration;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.logging.Level;
import java.util.logging.Logger;

import jdk.jfr.FlightRecorder;
import jdk.jfr.Recording;
import jdk.jfr.RecordingState;

/**
 * Pushes JFR data to the server: while registered and when the period is positive, it keeps a
 * recording from the template running and every period dumps it, and the recordings handed to it
 * by the triggers, and uploads the files; on exit it uploads one last dump limited by the exit
 * settings. Its state is only touched on its own single-thread scheduler.
 */
public class Harvester {

    private static final Logger log = Logger.getLogger(Harvester.class.getName());

    /**
     * Literal T and Z around the digits, with milliseconds. It is always formatted from a UTC
     * time, so the Z holds, and names with the same prefix sort by time.
     */
    private static final DateTimeFormatter TIMESTAMP =
            DateTimeFormatter.ofPattern("yyyyMMdd'T'HHmmssSSS'Z'");

    /** The limits of one recording profile. */
    public static class RecordingSettings {
        /**
         * Used as the recording name for the periodic settings and as part of the upload prefix
         * for the exit settings.
         */
        public String name;
        /**
         * Milliseconds, turned into a Duration. For the exit settings, a value of 0 or below sets
         * no limit.
         */
        public long maxAge;
        /**
         * Bytes. For the exit settings, a value of 0 or below sets no limit.
         */
        public long maxSize;
    }

    /**
     * Runs registration changes, each harvest, additions to triggered and the exit dump.
     */
    private final ScheduledExecutorService executor;
    /**
     * Runs the uploads, so a slow upload does not hold up the executor.
     */
    private final ScheduledExecutorService workerPool;
    /**
     * Milliseconds between harvests. A value of 0 or below turns off periodic recording,
     * harvesting and triggered recordings.
     */
    private final long period;
    private final String template;
    private final int maxFiles;
    private final RecordingSettings exitSettings;
    private final RecordingSettings periodicSettings;
    private final boolean autoanalyze;
    private final DorsatroClient client;
    private final FlightRecorderHelper flightRecorderHelper;
    private final Registration registration;

    /**
     * Recordings handed in by handleNewRecording. Each is kept until a harvest sees it STOPPED or
     * CLOSED.
     */
    private final List<Recording> triggered = new ArrayList<>();
    /**
     * The state last applied by setRegistered. It can lag behind registration.isRegistered(),
     * which dumpAndUpload checks as well.
     */
    private boolean registered;
    /**
     * Not null only while registered with a positive period.
     */
    private ScheduledFuture<?> job;
    /**
     * Null when not registered, or when the helper could not start a recording, for example for an
     * unknown template.
     */
    private Recording periodic;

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
            Registration registration) {
        this.executor = executor;
        this.workerPool = workerPool;
        this.period = period;
        this.template = template;
        this.maxFiles = maxFiles;
        this.exitSettings = exitSettings;
        this.periodicSettings = periodicSettings;
        this.autoanalyze = autoanalyze;
        this.client = client;
        this.flightRecorderHelper = flightRecorderHelper;
        this.registration = registration;
    }

    /**
     * An unknown template only logs a warning here. keepPeriodicRunning then starts nothing and
     * tries again each period.
     */
    public void start() {
        if (period <= 0) {
            log.info("Dorsatro agent: harvester period " + period + " ms, no periodic upload");
        } else if (flightRecorderHelper.getTemplate(template).isEmpty()) {
            log.warning(
                    "Dorsatro agent: unknown JFR template '"
                            + template
                            + "', no periodic recording");
        }
        // Changes go through the executor so they never run at the same time as a harvest.
        registration.addRegistrationListener(r -> executor.execute(() -> setRegistered(r)));
        // Applies the state known now. setRegistered ignores a repeat of the same value, so a
        // listener call that also says true does no harm.
        if (registration.isRegistered()) {
            executor.execute(() -> setRegistered(true));
        }
    }

    /** Uploads one last dump limited by the exit settings. */
    public CompletableFuture<Void> exitUpload() {
        // Dumping on the executor puts the exit dump after any queued harvest. A null file means
        // not registered, nothing recorded or a failed dump. With template "default" and exit name
        // "exit", the prefix becomes "default_exit".
        return CompletableFuture.supplyAsync(this::dumpExit, executor)
                .thenCompose(
                        file ->
                                file == null
                                        ? CompletableFuture.<Void>completedFuture(null)
                                        : upload(file, template + "_" + exitSettings.name));
    }

    /**
     * Harvests a recording started elsewhere (by a trigger) the same way, within the periodic
     * recording's limits.
     */
    public void handleNewRecording(Recording recording) {
        // Nothing would ever dump the recording, so it is left untouched rather than queued.
        if (period <= 0) {
            log.info(
                    "Dorsatro agent: no periodic upload, recording '"
                            + recording.getName()
                            + "' is not harvested");
            return;
        }
        // The limits are set on the calling thread; only the list change waits for the executor.
        recording.setMaxAge(Duration.ofMillis(periodicSettings.maxAge));
        recording.setMaxSize(periodicSettings.maxSize);
        executor.execute(() -> triggered.add(recording));
    }

    private void setRegistered(boolean now) {
        // A repeated value returns early, so a second job is never scheduled on top of the first.
        if (now == registered) {
            return;
        }
        registered = now;
        // The flag is still stored, but with no job nothing uses it.
        if (period <= 0) {
            return;
        }
        if (now) {
            // The first harvest comes one period after registration. With a fixed delay, each wait
            // counts from the end of the previous harvest.
            job =
                    executor.scheduleWithFixedDelay(
                            this::harvest, period, period, TimeUnit.MILLISECONDS);
            // Starting now means the first dump covers a whole period.
            keepPeriodicRunning();
        } else {
            log.info("Dorsatro agent: not registered, the harvester stops uploading");
            // false lets a harvest that is already running finish; harvest also checks registered
            // itself.
            job.cancel(false);
            job = null;
            if (periodic != null) {
                // Closing discards what the periodic recording holds. Triggered recordings stay in
                // the list.
                periodic.close();
                periodic = null;
            }
        }
    }

    private void keepPeriodicRunning() {
        // A recording stopped or closed elsewhere is closed and replaced by a fresh one from the
        // template.
        if (periodic != null && periodic.getState() == RecordingState.RUNNING) {
            return;
        }
        if (periodic != null) {
            periodic.close();
        }
        periodic =
                flightRecorderHelper
                        .startRecording(
                                template,
                                periodicSettings.name,
                                periodicSettings.maxAge,
                                periodicSettings.maxSize,
                                0)
                        .orElse(null);
    }

    /** One period's work: dumps and uploads the periodic recording and the triggered ones. */
    private void harvest() {
        // A harvest already queued when registration was lost still runs, so it returns here.
        if (!registered) {
            return;
        }
        try {
            keepPeriodicRunning();
            if (periodic != null) {
                // The upload future is not awaited, so uploads may still be running when the next
                // period starts.
                dumpAndUpload(periodic, template);
            }
            // Iterates over a copy because recordings are removed from triggered inside the loop.
            for (Recording recording : new ArrayList<>(triggered)) {
                RecordingState state = recording.getState();
                // NEW or DELAYED recordings are skipped and stay in the list for a later period.
                if (state == RecordingState.RUNNING || state == RecordingState.STOPPED) {
                    dumpAndUpload(recording, recording.getName());
                }
                // A STOPPED recording gets one last dump before it is dropped; a CLOSED one is
                // dropped without a dump.
                if (state == RecordingState.STOPPED || state == RecordingState.CLOSED) {
                    triggered.remove(recording);
                }
            }
        } catch (RuntimeException e) {
            // A scheduled task that throws is not run again.
            log.log(Level.WARNING, "Dorsatro agent: harvest failed: " + e, e);
        }
    }

    private void dumpAndUpload(Recording recording, String prefix) {
        // The registration may be lost while this period's work waits its turn.
        if (!registration.isRegistered()) {
            return;
        }
        // Null when dumping failed; the failure is already logged.
        Path file = dump(recording);
        if (file != null) {
            upload(file, prefix);
        }
    }

    /** The exit dump: a snapshot of what the JVM has recorded, cut to the exit settings. */
    private Path dumpExit() {
        if (!registration.isRegistered()) {
            log.info("Dorsatro agent: not registered, no exit upload");
            return null;
        }
        // try-with-resources closes the snapshot once it is dumped; the dumped file remains.
        try (Recording snapshot = FlightRecorder.getFlightRecorder().takeSnapshot()) {
            if (exitSettings.maxAge > 0) {
                snapshot.setMaxAge(Duration.ofMillis(exitSettings.maxAge));
            }
            if (exitSettings.maxSize > 0) {
                snapshot.setMaxSize(exitSettings.maxSize);
            }
            // An empty snapshot would upload an empty file, so it is skipped.
            if (snapshot.getSize() == 0) {
                log.info("Dorsatro agent: nothing recorded, no exit upload");
                return null;
            }
            return dump(snapshot);
        }
    }

    private Path dump(Recording recording) {
        Path file = null;
        try {
            // If createTempFile itself fails, file stays null, and delete accepts that.
            file = Files.createTempFile("dorsatro-agent-", ".jfr");
            recording.dump(file);
            return file;
        } catch (IOException | RuntimeException e) {
            log.log(
                    Level.WARNING,
                    "Dorsatro agent: cannot dump recording '" + recording.getName() + "': " + e,
                    e);
            // Removes a partly written file so a failed dump leaves nothing behind.
            delete(file);
            return null;
        }
    }

    /** Uploads the file on the worker pool as prefix_timestamp.jfr and deletes it afterwards. */
    private CompletableFuture<Void> upload(Path file, String prefix) {
        // The name is fixed when the upload is queued, not when it starts on the worker pool.
        String name = prefix + "_" + TIMESTAMP.format(ZonedDateTime.now(ZoneOffset.UTC)) + ".jfr";
        // Async from a completed future: a rejecting pool fails the future, so the file is deleted.
        return CompletableFuture.completedFuture(file)
                .thenComposeAsync(f -> client.upload(f, name, maxFiles, autoanalyze), workerPool)
                .whenComplete(
                        (v, t) -> {
                            // Runs on success and on failure alike, so no temporary file is kept
                            // in either case.
                            delete(file);
                            if (t != null) {
                                log.warning(
                                        "Dorsatro agent: upload of " + name + " failed: " + t);
                            } else {
                                log.fine("Dorsatro agent: uploaded " + name);
                            }
                        });
    }

    /**
     * Deletion failures are only logged, so cleanup never fails an upload or a dump.
     */
    private static void delete(Path file) {
        if (file == null) {
            return;
        }
        try {
            Files.deleteIfExists(file);
        } catch (IOException e) {
            log.warning("Dorsatro agent: cannot delete " + file + ": " + e);
        }
    }
}
