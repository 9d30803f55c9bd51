/*
 * Runs the parsed smart triggers against periodic metric snapshots on a single scheduler thread.
 * start parses the definitions once and schedules the first pass. Each pass evaluates every
 * waiting trigger, tracks how long its condition has held, and reschedules itself only while some
 * trigger is still waiting. A trigger leaves the waiting list for good when its condition fails to
 * evaluate or when it fires. Firing starts a recording and passes it to the harvester.
 */
package io.dorsatro.agent.triggers;

import io.dorsatro.agent.FlightRecorderHelper;
import io.dorsatro.agent.harvest.Harvester;
import io.dorsatro.agent.remote.MBeanContext;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.logging.Logger;

import jdk.jfr.Recording;

import org.projectnessie.cel.tools.ScriptException;
import org.projectnessie.cel.tools.ScriptHost;

/**
 * Evaluates the smart triggers every evaluation period on its own scheduler. A trigger whose
 * condition has held for its duration without a break starts a recording from its template,
 * hands it to the harvester and is done.
 */
public class TriggerEvaluator {

    private static final Logger log = Logger.getLogger(TriggerEvaluator.class.getName());

    private final ScheduledExecutorService scheduler;
    private final ScriptHost scriptHost;
    private final List<String> definitions;
    private final TriggerParser parser;
    private final FlightRecorderHelper helper;
    private final Harvester harvester;
    private final long evaluationPeriodMs;

    /** The triggers still waiting; touched only on the scheduler once started. */
    private final List<SmartTrigger> waiting = new ArrayList<>();

    /**
     * Counts fired triggers only to make recording names distinct: the first to fire with template
     * profile is named dorsatro-trigger-1-profile. It grows even when the recording cannot be
     * started.
     */
    private int started;

    public TriggerEvaluator(
            ScheduledExecutorService scheduler,
            ScriptHost scriptHost,
            List<String> definitions,
            TriggerParser parser,
            FlightRecorderHelper helper,
            Harvester harvester,
            long evaluationPeriodMs) {
        this.scheduler = scheduler;
        this.scriptHost = scriptHost;
        this.definitions = definitions;
        this.parser = parser;
        this.helper = helper;
        this.harvester = harvester;
        this.evaluationPeriodMs = evaluationPeriodMs;
    }

    /** Parses the definitions and, when any trigger loads, starts evaluating them. */
    public void start() {
        waiting.addAll(parser.parse(definitions, scriptHost));
        if (waiting.isEmpty()) {
            return;
        }
        log.info("Dorsatro agent: evaluating " + waiting.size() + " smart trigger(s)");
        // A one-shot delay, not a fixed rate: each pass schedules the next when it finishes, so
        // the period runs from the end of one pass to the start of the next.
        scheduler.schedule(this::evaluate, evaluationPeriodMs, TimeUnit.MILLISECONDS);
    }

    private void evaluate() {
        // One snapshot per pass, so all triggers see the same values and the same now; each group
        // name becomes a CEL variable matching the parser's declarations.
        Map<String, Object> variables = Map.copyOf(MBeanContext.collectMetrics());
        long now = System.nanoTime();
        for (Iterator<SmartTrigger> it = waiting.iterator(); it.hasNext(); ) {
            SmartTrigger trigger = it.next();
            boolean holds;
            try {
                holds = trigger.condition.execute(Boolean.class, variables);
            } catch (ScriptException | RuntimeException e) {
                // A condition that yields no boolean fails here too.
                log.warning(
                        "Dorsatro agent: smart trigger "
                                + trigger.definition
                                + " dropped, its condition failed to evaluate: "
                                + e.getMessage());
                // A failing condition is dropped rather than retried, so its warning is logged
                // once instead of on every pass.
                it.remove();
                continue;
            }
            if (!holds) {
                // Any pass where the condition is false resets the clock, so the duration must
                // hold across consecutive passes without a break.
                trigger.holdingSinceNs = -1;
                continue;
            }
            if (trigger.holdingSinceNs < 0) {
                trigger.holdingSinceNs = now;
            }
            // Example with a 30 s duration and a 10 s period: the first true pass sets
            // holdingSinceNs, and the passes 10 and 20 s later fall short. The pass 30 s later
            // reaches 30000 ms and fires. A zero duration fires on the first true pass.
            if (TimeUnit.NANOSECONDS.toMillis(now - trigger.holdingSinceNs) >= trigger.durationMs) {
                // Removed before firing, so a trigger whose template has gone is not retried.
                it.remove();
                fire(trigger);
            }
        }
        if (!waiting.isEmpty()) {
            scheduler.schedule(this::evaluate, evaluationPeriodMs, TimeUnit.MILLISECONDS);
        }
    }

    private void fire(SmartTrigger trigger) {
        started++;
        String name = "dorsatro-trigger-" + started + "-" + trigger.template;
        Optional<Recording> recording = helper.startRecording(trigger.template, name, 0, 0, 0);
        if (recording.isEmpty()) {
            log.warning(
                    "Dorsatro agent: smart trigger "
                            + trigger.definition
                            + " held, but template "
                            + trigger.template
                            + " is gone");
            return;
        }
        log.info(
                "Dorsatro agent: smart trigger "
                        + trigger.definition
                        + " held, started recording "
                        + name);
        harvester.handleNewRecording(recording.get());
    }
}
