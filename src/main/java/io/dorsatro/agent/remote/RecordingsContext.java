/*
 * Serves the JFR recordings API under /recordings/, with handle dispatching on the sub path and
 * the method. An empty sub path addresses the collection. Any other sub path must match
 * RECORDING_SUB_PATH, and its id is resolved through FlightRecorderHelper; an unknown id gets 404
 * whatever the method. Start, stop and delete first pass Exchanges.refuseWrite with the config,
 * while listing and download do not. toJson shapes a recording the same way for the list, start
 * and stop responses.
 */
package io.dorsatro.agent.remote;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.sun.net.httpserver.HttpExchange;

import io.dorsatro.agent.FlightRecorderHelper;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import javax.inject.Inject;

import jdk.jfr.Recording;
import jdk.jfr.RecordingState;

import org.eclipse.microprofile.config.Config;

/**
 * The JFR recordings: GET /recordings/ lists them, POST /recordings/ starts one from a template,
 * GET /recordings/{id} downloads its data, POST /recordings/{id}/stop stops it and DELETE
 * /recordings/{id} closes it.
 */
public class RecordingsContext implements RemoteContext {

    /**
     * The pattern must match the whole sub path: "42" gives group 1 "42" and a null group 2, and
     * "42/stop" sets group 2. "42/" or "abc" do not match and end in a 404.
     */
    private static final Pattern RECORDING_SUB_PATH = Pattern.compile("(\\d+)(/stop)?");

    private final Config config;
    private final ObjectMapper mapper;
    private final FlightRecorderHelper flightRecorder;

    @Inject
    RecordingsContext(Config config, ObjectMapper mapper, FlightRecorderHelper flightRecorder) {
        this.config = config;
        this.mapper = mapper;
        this.flightRecorder = flightRecorder;
    }

    @Override
    public String path() {
        return "/recordings/";
    }

    /** The body of a start request; a limit left out or not positive is not set. */
    record Start(String template, String name, long duration, long maxAge, long maxSize) {}

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        String subPath = Exchanges.subPath(exchange);
        String method = exchange.getRequestMethod();
        if (subPath.isEmpty()) {
            if ("GET".equals(method)) {
                List<Map<String, Object>> list =
                        flightRecorder.getRecordings().stream()
                                .map(RecordingsContext::toJson)
                                .collect(Collectors.toList());
                Exchanges.sendJson(exchange, mapper, 200, list);
            } else if ("POST".equals(method)) {
                start(exchange);
            } else {
                Exchanges.methodNotAllowed(exchange);
            }
            return;
        }
        Matcher matcher = RECORDING_SUB_PATH.matcher(subPath);
        // Stays empty when the pattern fails, or when the digits overflow a long (for example
        // twenty nines), so both cases fall into the 404 below.
        Optional<Recording> recording = Optional.empty();
        if (matcher.matches()) {
            try {
                recording = flightRecorder.getRecording(Long.parseLong(matcher.group(1)));
            } catch (NumberFormatException e) {
                // Too long for an id: no such recording.
            }
        }
        // matches() runs again because group() throws unless the last match attempt succeeded; the
        // short circuit keeps a non-matching path from reaching group(2).
        boolean stop = matcher.matches() && matcher.group(2) != null;
        if (recording.isEmpty()) {
            Exchanges.notFound(exchange);
        } else if (stop && "POST".equals(method)) {
            if (!Exchanges.refuseWrite(exchange, config)) {
                stop(exchange, recording.get());
            }
        } else if (!stop && "GET".equals(method)) {
            download(exchange, recording.get());
        } else if (!stop && "DELETE".equals(method)) {
            if (!Exchanges.refuseWrite(exchange, config)) {
                recording.get().close();
                Exchanges.send(exchange, 204, "application/json", new byte[0]);
            }
        } else {
            // Reached by, for example, GET or DELETE on /recordings/5/stop, or POST on
            // /recordings/5.
            Exchanges.methodNotAllowed(exchange);
        }
    }

    private void start(HttpExchange exchange) throws IOException {
        // The write check runs before the body is read, so a refused request never has its body
        // parsed.
        if (Exchanges.refuseWrite(exchange, config)) {
            return;
        }
        Start start;
        try {
            // Only JSON errors, including an empty body, become a 400; other IOExceptions from the
            // body propagate. A body that is the JSON literal null yields a null Start, which the
            // check below catches.
            start = mapper.readValue(exchange.getRequestBody(), Start.class);
        } catch (JsonProcessingException e) {
            Exchanges.sendError(exchange, 400, "Bad JSON: " + e.getOriginalMessage());
            return;
        }
        if (start == null || start.template() == null || start.name() == null) {
            Exchanges.sendError(exchange, 400, "template and name are required");
            return;
        }
        // The helper takes maxAge, maxSize and duration in that order, unlike the record's
        // duration, maxAge, maxSize order, so swapping arguments here would silently change the
        // limits.
        Optional<Recording> recording =
                flightRecorder.startRecording(
                        start.template(),
                        start.name(),
                        start.maxAge(),
                        start.maxSize(),
                        start.duration());
        if (recording.isEmpty()) {
            Exchanges.sendError(exchange, 404, "No template " + start.template());
        } else {
            Exchanges.sendJson(exchange, mapper, 201, toJson(recording.get()));
        }
    }

    private void stop(HttpExchange exchange, Recording recording) throws IOException {
        // Only a RUNNING recording can be stopped; NEW, STOPPED or any other state gets 409, and
        // the recording is left untouched.
        if (recording.getState() != RecordingState.RUNNING) {
            Exchanges.sendError(
                    exchange, 409, "Recording " + recording.getId() + " is not running");
            return;
        }
        recording.stop();
        Exchanges.sendJson(exchange, mapper, 200, toJson(recording));
    }

    /** Dumps the recording's data to a temporary file and streams that file. */
    private void download(HttpExchange exchange, Recording recording) throws IOException {
        if (recording.getState() == RecordingState.NEW) {
            Exchanges.sendError(
                    exchange, 409, "Recording " + recording.getId() + " has not started");
            return;
        }
        // Dumping to a file first gives the exact length, so the response goes out with a fixed
        // Content-Length rather than chunked.
        Path file = Files.createTempFile("dorsatro-recording-", ".jfr");
        try {
            recording.dump(file);
            exchange.getResponseHeaders().set("Content-Type", "application/octet-stream");
            exchange.sendResponseHeaders(200, Files.size(file));
            try (OutputStream out = exchange.getResponseBody()) {
                Files.copy(file, out);
            }
        } finally {
            // Runs even when dump or the copy throws, so no temporary file is left behind.
            Files.deleteIfExists(file);
        }
    }

    /**
     * Times are epoch milliseconds and durations are milliseconds, so a 30 second duration becomes
     * 30000. startTime, duration and maxAge are null when unset, as is a NEW recording's start
     * time, and maxSize is passed through in bytes.
     */
    private static Map<String, Object> toJson(Recording recording) {
        Map<String, Object> json = new LinkedHashMap<>();
        json.put("id", recording.getId());
        json.put("name", recording.getName());
        json.put("state", recording.getState().name());
        json.put(
                "startTime",
                recording.getStartTime() == null ? null : recording.getStartTime().toEpochMilli());
        json.put("duration", millis(recording.getDuration()));
        json.put("maxAge", millis(recording.getMaxAge()));
        json.put("maxSize", recording.getMaxSize());
        return json;
    }

    private static Long millis(Duration duration) {
        return duration == null ? null : duration.toMillis();
    }
}
