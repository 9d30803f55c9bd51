/*
 * Answers the template list and single templates from the JFR configurations the helper finds, one
 * template per name below the context path. Each answer is written through the Exchanges helpers.
 */
package io.dorsatro.agent.remote;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.sun.net.httpserver.HttpExchange;

import io.dorsatro.agent.FlightRecorderHelper;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.stream.Collectors;

import javax.inject.Inject;

import jdk.jfr.Configuration;

/**
 * GET /event-templates/: the JFR templates as JSON; GET /event-templates/{name}: that template's
 * .jfc text.
 */
public class EventTemplatesContext implements RemoteContext {

    private final FlightRecorderHelper flightRecorder = new FlightRecorderHelper();
    private final ObjectMapper mapper;

    @Inject
    EventTemplatesContext(ObjectMapper mapper) {
        this.mapper = mapper;
    }

    @Override
    public String path() {
        return "/event-templates/";
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        // Every method other than GET gets a 405, with or without a name in the path.
        if (!"GET".equals(exchange.getRequestMethod())) {
            Exchanges.methodNotAllowed(exchange);
            return;
        }
        // "" for "/event-templates/" itself; "default" for "/event-templates/default".
        String name = Exchanges.subPath(exchange);
        if (name.isEmpty()) {
            List<Map<String, Object>> list =
                    flightRecorder.getTemplates().stream()
                            .map(EventTemplatesContext::toJson)
                            .collect(Collectors.toList());
            Exchanges.sendJson(exchange, mapper, 200, list);
            return;
        }
        Optional<Configuration> template = flightRecorder.getTemplate(name);
        // An unknown name gets the JSON error body with status 404.
        if (template.isEmpty()) {
            Exchanges.notFound(exchange);
        } else {
            // The .jfc text is XML, so it is sent as-is instead of as JSON.
            Exchanges.sendText(exchange, 200, "application/xml", template.get().getContents());
        }
    }

    private static Map<String, Object> toJson(Configuration template) {
        // A LinkedHashMap keeps the keys in this order in the JSON output.
        Map<String, Object> json = new LinkedHashMap<>();
        json.put("name", template.getName());
        json.put("label", template.getLabel());
        json.put("description", template.getDescription());
        json.put("provider", template.getProvider());
        return json;
    }
}
