package io.dorsatro.agent;

import java.time.Duration;
import java.util.List;
import java.util.Optional;

import jdk.jfr.Configuration;
import jdk.jfr.EventType;
import jdk.jfr.FlightRecorder;
import jdk.jfr.Recording;

/**
 * The jdk.jfr side of the agent, shared by the recordings API, the harvester and the triggers:
 * templates by name, event types, starting a recording from a template, listing and finding
 * recordings.
 */
public class FlightRecorderHelper {

    /** The JFR templates (.jfc configurations) this JVM knows. */
    public List<Configuration> getTemplates() {
        return Configuration.getConfigurations();
    }

    /** The template with this name, such as "default" or "profile". */
    public Optional<Configuration> getTemplate(String name) {
        return getTemplates().stream().filter(c -> c.getName().equals(name)).findFirst();
    }

    public List<EventType> getEventTypes() {
        return FlightRecorder.getFlightRecorder().getEventTypes();
    }

    /**
     * Starts a recording with the settings of the named template; empty when no template has that
     * name. A limit that is not positive is not set.
     */
    public Optional<Recording> startRecording(
            String templateName, String recordingName, long maxAgeMs, long maxSizeB, long durationMs) {
        Optional<Configuration> template = getTemplate(templateName);
        if (template.isEmpty()) {
            return Optional.empty();
        }
        Recording recording = new Recording(template.get());
        recording.setName(recordingName);
        recording.setToDisk(true);
        if (maxAgeMs > 0) {
            recording.setMaxAge(Duration.ofMillis(maxAgeMs));
        }
        if (maxSizeB > 0) {
            recording.setMaxSize(maxSizeB);
        }
        if (durationMs > 0) {
            recording.setDuration(Duration.ofMillis(durationMs));
        }
        recording.start();
        return Optional.of(recording);
    }

    public List<Recording> getRecordings() {
        return FlightRecorder.getFlightRecorder().getRecordings();
    }

    public Optional<Recording> getRecording(long id) {
        return getRecordings().stream().filter(r -> r.getId() == id).findFirst();
    }
}
