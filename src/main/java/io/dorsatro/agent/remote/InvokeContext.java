/*
 * Reads a JSON invocation, turns each parameter whose signature type is a primitive name into that
 * type with Jackson, and calls the operation through the platform MBean server. JMX failures
 * become 404, 500 or 400 answers with a JSON error body. The result is reshaped by toJson so that
 * open MBean data is written as JSON objects and arrays. Writes must be enabled in the config, and
 * only POST on the context path itself is served.
 */
package io.dorsatro.agent.remote;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.sun.net.httpserver.HttpExchange;

import io.dorsatro.agent.DorsatroClient;

import java.io.IOException;
import java.lang.management.ManagementFactory;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.management.InstanceNotFoundException;
import javax.management.JMException;
import javax.management.JMRuntimeException;
import javax.management.MBeanException;
import javax.management.ObjectName;
import javax.management.RuntimeMBeanException;
import javax.management.openmbean.CompositeData;
import javax.management.openmbean.TabularData;

import org.eclipse.microprofile.config.Config;

/**
 * POST {"beanName", "operation", "parameters", "signature"}: invokes that operation on the
 * platform MBean server and answers {"result": ...}.
 */
public class InvokeContext implements RemoteContext {

    /** JSON numbers and strings converted to the primitive type the signature names. */
    private static final Map<String, Class<?>> PRIMITIVES =
            Map.of(
                    "int", int.class,
                    "long", long.class,
                    "short", short.class,
                    "byte", byte.class,
                    "float", float.class,
                    "double", double.class,
                    "boolean", boolean.class,
                    "char", char.class);

    private final ObjectMapper mapper;
    private final Config config;

    @Inject
    InvokeContext(ObjectMapper mapper, Config config, DorsatroClient client) {
        this.mapper = mapper;
        this.config = config;
    }

    @Override
    public String path() {
        return "/mbean-invoke/";
    }

    /** The request body; parameters and signature may be left out when there are none. */
    record Invocation(
            String beanName, String operation, List<Object> parameters, List<String> signature) {
        Invocation {
            // Null lists become empty ones, so the size check and the loop below never see null.
            parameters = parameters == null ? List.of() : parameters;
            signature = signature == null ? List.of() : signature;
        }
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        // The checks run in order and each one sends its own answer. refuseWrite is reached only
        // for a POST to the context path itself.
        if (Exchanges.refuseOtherPathOrMethod(exchange, "POST")
                || Exchanges.refuseWrite(exchange, config)) {
            return;
        }
        Invocation invocation;
        try {
            // Malformed JSON throws JsonProcessingException. Any other IOException from reading
            // the body propagates.
            invocation = mapper.readValue(exchange.getRequestBody(), Invocation.class);
        } catch (JsonProcessingException e) {
            Exchanges.sendError(exchange, 400, "Bad JSON: " + e.getOriginalMessage());
            return;
        }
        // A body of JSON null gives null, so it is checked before its fields.
        if (invocation == null
                || invocation.beanName() == null
                || invocation.operation() == null
                || invocation.parameters().size() != invocation.signature().size()) {
            Exchanges.sendError(
                    exchange,
                    400,
                    "beanName and operation are required, and as many parameters as signature"
                            + " types");
            return;
        }
        List<Object> parameters = invocation.parameters();
        List<String> signature = invocation.signature();
        Object result;
        try {
            Object[] arguments = new Object[parameters.size()];
            for (int i = 0; i < arguments.length; i++) {
                // A signature such as "java.lang.String" gets the parameter as Jackson parsed it.
                // For ["long"] with [5], the Integer parsed from JSON is converted to a Long,
                // which is the boxed value a long parameter needs.
                Class<?> type = PRIMITIVES.get(signature.get(i));
                arguments[i] =
                        type == null
                                ? parameters.get(i)
                                : mapper.convertValue(parameters.get(i), type);
            }
            // new ObjectName throws MalformedObjectNameException, a JMException, for a bad name,
            // which gives 400.
            result =
                    ManagementFactory.getPlatformMBeanServer()
                            .invoke(
                                    new ObjectName(invocation.beanName()),
                                    invocation.operation(),
                                    arguments,
                                    signature.toArray(new String[0]));
        } catch (InstanceNotFoundException e) {
            Exchanges.sendError(exchange, 404, "No MBean " + invocation.beanName());
            return;
        } catch (MBeanException | RuntimeMBeanException e) {
            // The operation itself failed.
            Exchanges.sendError(exchange, 500, String.valueOf(e.getCause()));
            return;
        } catch (JMException | JMRuntimeException | IllegalArgumentException e) {
            // IllegalArgumentException comes from convertValue, for example "abc" for an int.
            Exchanges.sendError(exchange, 400, e.toString());
            return;
        }
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("result", toJson(result));
        byte[] body;
        try {
            // When the result cannot be serialized, its toString() is sent instead.
            body = mapper.writeValueAsBytes(answer);
        } catch (JsonProcessingException e) {
            answer.put("result", String.valueOf(result));
            body = mapper.writeValueAsBytes(answer);
        }
        Exchanges.send(exchange, 200, "application/json", body);
    }

    /** Open MBean data as maps and lists; anything else as it is. */
    private static Object toJson(Object value) {
        // Each item of the composite type becomes a key, converted recursively.
        if (value instanceof CompositeData data) {
            Map<String, Object> map = new LinkedHashMap<>();
            for (String key : data.getCompositeType().keySet()) {
                map.put(key, toJson(data.get(key)));
            }
            return map;
        }
        if (value instanceof TabularData data) {
            // Only the rows are kept, as a list of maps; the table's index is dropped.
            return toJson(data.values());
        }
        // Other arrays are returned unchanged for Jackson to write.
        if (value instanceof CompositeData[] array) {
            return toJson(Arrays.asList(array));
        }
        if (value instanceof Collection<?> collection) {
            List<Object> list = new ArrayList<>();
            for (Object element : collection) {
                list.add(toJson(element));
            }
            return list;
        }
        return value;
    }
}
