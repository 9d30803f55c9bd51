package io.dorsatro.agent.remote;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.sun.net.httpserver.HttpExchange;

import io.dorsatro.agent.FlightRecorderHelper;

import java.io.IOException;

import javax.inject.Inject;

import org.eclipse.microprofile.config.Config;

/** SKELETON */
public class RecordingsContext implements RemoteContext {

    @Inject
    RecordingsContext(Config config, ObjectMapper mapper, FlightRecorderHelper flightRecorder) {}

    @Override
    public String path() {
        return "/recordings/";
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        throw new UnsupportedOperationException("TODO");
    }
}
