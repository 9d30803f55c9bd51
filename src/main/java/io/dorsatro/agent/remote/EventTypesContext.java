package io.dorsatro.agent.remote;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;

import javax.inject.Inject;

/** SKELETON */
public class EventTypesContext implements RemoteContext {

    @Inject
    EventTypesContext(ObjectMapper mapper) {}

    @Override
    public String path() {
        return "/event-types/";
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        throw new UnsupportedOperationException("TODO");
    }
}
