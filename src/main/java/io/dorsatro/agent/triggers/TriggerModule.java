/*
 * Dagger bindings for the smart trigger feature, each a singleton: a dedicated named scheduler,
 * the parser over the optional trigger directory, and the evaluator. The evaluator is wired from
 * the scheduler and parser plus the configured definitions and evaluation period.
 */
package io.dorsatro.agent.triggers;

import dagger.Provides;

import io.dorsatro.agent.ConfigModule;
import io.dorsatro.agent.FlightRecorderHelper;
import io.dorsatro.agent.harvest.Harvester;

import java.nio.file.Path;
import java.util.List;
import java.util.Optional;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

import javax.inject.Named;
import javax.inject.Singleton;

import org.projectnessie.cel.tools.ScriptHost;

/** Supplies the smart trigger parser, its evaluator and the evaluator's own scheduler. */
@dagger.Module
public abstract class TriggerModule {

    @Provides
    @Named("dorsatro.agent.smart-trigger.scheduler")
    @Singleton
    public static ScheduledExecutorService provideTriggerScheduler() {
        // A single thread is what lets TriggerEvaluator touch its waiting list without locks.
        return Executors.newSingleThreadScheduledExecutor(
                r -> {
                    Thread t = new Thread(r);
                    // The fixed name makes the thread easy to pick out in thread dumps.
                    t.setName("dorsatro-agent-triggers");
                    // Daemon thread, so the evaluator never keeps the JVM from exiting.
                    t.setDaemon(true);
                    return t;
                });
    }

    @Provides
    @Singleton
    public static TriggerParser provideTriggerParser(
            FlightRecorderHelper helper,
            @Named(ConfigModule.DORSATRO_AGENT_SMART_TRIGGER_CONFIG_FILES)
                    Optional<Path> triggerPath) {
        return new TriggerParser(helper, triggerPath);
    }

    /**
     * The scheduler parameter's qualifier must match the scheduler binding's name exactly, or
     * Dagger finds no binding for it.
     */
    @Provides
    @Singleton
    public static TriggerEvaluator provideTriggerEvaluatorFactory(
            @Named("dorsatro.agent.smart-trigger.scheduler") ScheduledExecutorService scheduler,
            ScriptHost scriptHost,
            @Named(ConfigModule.DORSATRO_AGENT_SMART_TRIGGER_DEFINITIONS) List<String> definitions,
            TriggerParser parser,
            FlightRecorderHelper helper,
            Harvester harvester,
            @Named(ConfigModule.DORSATRO_AGENT_SMART_TRIGGER_EVALUATION_PERIOD_MS)
                    long evaluationPeriodMs) {
        // The evaluator is only constructed here; parsing and scheduling begin when its start
        // method is called.
        return new TriggerEvaluator(
                scheduler,
                scriptHost,
                definitions,
                parser,
                helper,
                harvester,
                evaluationPeriodMs);
    }
}
