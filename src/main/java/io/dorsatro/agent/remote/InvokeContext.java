package io.dorsatro.agent.remote;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.sun.net.httpserver.HttpExchange;

import io.dorsatro.agent.DorsatroClient;

import java.io.IOException;

import javax.inject.Inject;

import org.eclipse.microprofile.config.Config;

/** SKELETON */
public class InvokeContext implements RemoteContext {

    @Inject
    InvokeContext(ObjectMapper mapper, Config config, DorsatroClient client) {}

    @Override
    public String path() {
        return "/mbean-invoke/";
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        throw new UnsupportedOperationException("TODO");
    }
}
