/*
 * Lists every event type the helper reports, reduced to plain maps that Jackson writes as a JSON
 * array. Only GET on the context path itself is answered with data.
 */
package io.dorsatro.agent.remote;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.sun.net.httpserver.HttpExchange;

import io.dorsatro.agent.FlightRecorderHelper;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.inject.Inject;

import jdk.jfr.EventType;
import jdk.jfr.SettingDescriptor;

/** GET: the JVM's JFR event types as JSON. */
public class EventTypesContext implements RemoteContext {

    private final FlightRecorderHelper flightRecorder = new FlightRecorderHelper();
    private final ObjectMapper mapper;

    @Inject
    EventTypesContext(ObjectMapper mapper) {
        this.mapper = mapper;
    }

    @Override
    public String path() {
        return "/event-types/";
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        // A true result means a 404 or 405 has already been sent, so the list is built only when
        // it is false.
        if (!Exchanges.refuseOtherPathOrMethod(exchange, "GET")) {
            List<Map<String, Object>> types =
                    flightRecorder.getEventTypes().stream()
                            .map(EventTypesContext::toJson)
                            .collect(Collectors.toList());
            Exchanges.sendJson(exchange, mapper, 200, types);
        }
    }

    private static Map<String, Object> toJson(EventType type) {
        Map<String, Object> json = new LinkedHashMap<>();
        json.put("id", type.getId());
        json.put("name", type.getName());
        json.put("label", type.getLabel());
        json.put("description", type.getDescription());
        // A list of category names, from the outermost category to the innermost.
        json.put("category", type.getCategoryNames());
        // Only the setting names are sent, not their types or defaults.
        json.put(
                "settings",
                type.getSettingDescriptors().stream()
                        .map(SettingDescriptor::getName)
                        .collect(Collectors.toList()));
        return json;
    }
}
