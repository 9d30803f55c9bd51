package io.dorsatro.agent.triggers;

import io.dorsatro.agent.FlightRecorderHelper;
import io.dorsatro.agent.harvest.Harvester;

import java.util.List;
import java.util.concurrent.ScheduledExecutorService;

import org.projectnessie.cel.tools.ScriptHost;

/** SKELETON: evaluates smart triggers and starts recordings. */
public class TriggerEvaluator {

    public TriggerEvaluator(
            ScheduledExecutorService scheduler,
            ScriptHost scriptHost,
            List<String> definitions,
            TriggerParser parser,
            FlightRecorderHelper helper,
            Harvester harvester,
            long evaluationPeriodMs) {}

    public void start() {
        throw new UnsupportedOperationException("TODO");
    }
}
