/*
 * Helpers that every remote context uses. subPath splits the request path at the context path. The
 * send methods set Content-Type, send the status and length, and close the body, which ends the
 * exchange. The refuse checks write the error answer themselves and return true, so callers just
 * return.
 */
package io.dorsatro.agent.remote;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.sun.net.httpserver.HttpExchange;

import io.dorsatro.agent.ConfigModule;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import org.eclipse.microprofile.config.Config;

/** What the remote contexts share: reading the path and the settings, and sending answers. */
final class Exchanges {

    /**
     * A plain mapper of its own, so sendError needs no injected one.
     */
    private static final ObjectMapper ERRORS = new ObjectMapper();

    private Exchanges() {}

    /** The request path after the context's own path: "" for the context itself. */
    static String subPath(HttpExchange exchange) {
        // The decoded path; with context "/event-templates/", a request for
        // "/event-templates/default" gives "default".
        String path = exchange.getRequestURI().getPath();
        String contextPath = exchange.getHttpContext().getPath();
        return path.length() > contextPath.length() ? path.substring(contextPath.length()) : "";
    }

    static void sendJson(HttpExchange exchange, ObjectMapper mapper, int status, Object body)
            throws IOException {
        send(exchange, status, "application/json", mapper.writeValueAsBytes(body));
    }

    /** An error answer: {"error": message}. */
    static void sendError(HttpExchange exchange, int status, String message) throws IOException {
        // String.valueOf turns a null message into "null", because Map.of rejects null values.
        sendJson(exchange, ERRORS, status, Map.of("error", String.valueOf(message)));
    }

    static void send(HttpExchange exchange, int status, String contentType, byte[] body)
            throws IOException {
        exchange.getResponseHeaders().set("Content-Type", contentType);
        // For HttpExchange, -1 means no body; 0 would mean a chunked body of unknown length.
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        // Closing the stream completes the exchange, even for an empty body.
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    static void sendText(HttpExchange exchange, int status, String contentType, String body)
            throws IOException {
        send(exchange, status, contentType, body.getBytes(StandardCharsets.UTF_8));
    }

    static void methodNotAllowed(HttpExchange exchange) throws IOException {
        sendError(exchange, 405, "Method " + exchange.getRequestMethod() + " not allowed");
    }

    static void notFound(HttpExchange exchange) throws IOException {
        sendError(exchange, 404, "Not found: " + exchange.getRequestURI().getPath());
    }

    /**
     * Answers 404 for a path below the context's own and 405 for another method; returns true
     * when it answered.
     */
    static boolean refuseOtherPathOrMethod(HttpExchange exchange, String method)
            throws IOException {
        // The path is checked first, so a wrong path answers 404 even when the method is also
        // wrong.
        if (!subPath(exchange).isEmpty()) {
            notFound(exchange);
            return true;
        }
        if (!method.equals(exchange.getRequestMethod())) {
            methodNotAllowed(exchange);
            return true;
        }
        return false;
    }

    /** Answers 403 and returns true when the API's writes are disabled. */
    static boolean refuseWrite(HttpExchange exchange, Config config) throws IOException {
        // Config.getValue throws when the property is not set, so that case does not end in a 403.
        if (config.getValue(ConfigModule.DORSATRO_AGENT_API_WRITES_ENABLED, Boolean.class)) {
            return false;
        }
        sendError(
                exchange,
                403,
                "Writes are disabled (" + ConfigModule.DORSATRO_AGENT_API_WRITES_ENABLED + ")");
        return true;
    }
}
