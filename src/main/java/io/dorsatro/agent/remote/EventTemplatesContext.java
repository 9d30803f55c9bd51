package io.dorsatro.agent.remote;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;

import javax.inject.Inject;

/** SKELETON */
public class EventTemplatesContext implements RemoteContext {

    @Inject
    EventTemplatesContext(ObjectMapper mapper) {}

    @Override
    public String path() {
        return "/event-templates/";
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        throw new UnsupportedOperationException("TODO");
    }
}
