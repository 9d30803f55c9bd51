/*
 * Dagger module that builds the agent's single Harvester from named configuration values. It turns
 * those values into two recording settings, one for exit and one for periodic recordings. It
 * passes them to the Harvester with a private scheduler, the injected worker pool and the client,
 * recorder helper and registration collaborators.
 */
package io.dorsatro.agent.harvest;

import dagger.Provides;

import io.dorsatro.agent.DorsatroClient;
import io.dorsatro.agent.FlightRecorderHelper;
import io.dorsatro.agent.Registration;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

import javax.inject.Named;
import javax.inject.Singleton;

@dagger.Module
public abstract class HarvestModule {

    @Provides
    @Singleton
    public static Harvester provideHarvester(
            ScheduledExecutorService workerPool,
            @Named("dorsatro.agent.harvester.period-ms") long period,
            @Named("dorsatro.agent.harvester.template") String template,
            @Named("dorsatro.agent.harvester.max-files") int maxFiles,
            @Named("dorsatro.agent.harvester.exit.max-age-ms") long exitMaxAge,
            @Named("dorsatro.agent.harvester.exit.max-size-b") long exitMaxSize,
            @Named("dorsatro.agent.harvester.max-age-ms") long maxAge,
            @Named("dorsatro.agent.harvester.max-size-b") long maxSize,
            @Named("dorsatro.agent.harvester.autoanalyze") boolean autoanalyze,
            DorsatroClient client,
            FlightRecorderHelper flightRecorderHelper,
            Registration registration) {
        Harvester.RecordingSettings exitSettings = new Harvester.RecordingSettings();
        exitSettings.name = "onexit";
        exitSettings.maxAge = exitMaxAge;
        exitSettings.maxSize = exitMaxSize;

        Harvester.RecordingSettings periodicSettings = new Harvester.RecordingSettings();
        periodicSettings.name = "dorsatro-agent-harvester";
        // A non-positive max age falls back to 1.5 times the period, truncated by the cast: period
        // 60000 gives 90000 ms, period 3 gives 4.
        periodicSettings.maxAge = (maxAge > 0L) ? maxAge : (long) (period * 1.5);
        periodicSettings.maxSize = maxSize;

        // The new single-thread scheduler belongs to this Harvester alone, unlike the shared
        // workerPool.
        return new Harvester(
                Executors.newSingleThreadScheduledExecutor(
                        r -> {
                            Thread t = new Thread(r);
                            t.setName("dorsatro-agent-harvester");
                            // Daemon status keeps this thread from holding the JVM open at
                            // shutdown.
                            t.setDaemon(true);
                            return t;
                        }),
                workerPool,
                period,
                template,
                maxFiles,
                exitSettings,
                periodicSettings,
                autoanalyze,
                client,
                flightRecorderHelper,
                registration);
    }
}
