package io.dorsatro.agent.triggers;

import org.projectnessie.cel.tools.Script;

/**
 * One parsed smart trigger: its CEL condition, how long the condition must hold, and the template
 * to record with.
 */
public class SmartTrigger {

    final String definition;
    final Script condition;
    final long durationMs;
    final String template;

    /** When the condition last turned true (System.nanoTime()), or -1 while it does not hold. */
    long holdingSinceNs = -1;

    SmartTrigger(String definition, Script condition, long durationMs, String template) {
        this.definition = definition;
        this.condition = condition;
        this.durationMs = durationMs;
        this.template = template;
    }
}
