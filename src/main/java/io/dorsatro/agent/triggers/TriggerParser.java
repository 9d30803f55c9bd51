package io.dorsatro.agent.triggers;

import io.dorsatro.agent.FlightRecorderHelper;

import java.nio.file.Path;
import java.util.Optional;

/** SKELETON: turns trigger definitions into triggers. */
public class TriggerParser {

    public TriggerParser(FlightRecorderHelper helper, Optional<Path> triggerPath) {}
}
