package io.dorsatro.agent;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Base64;
import java.util.Optional;
import java.util.function.Function;

/**
 * The kinds of Authorization header the agent can send to the server. Each one turns the
 * configured authorization value into the header, or into nothing.
 */
public enum AuthorizationType {
    NONE(value -> Optional.empty()),
    /** The value is "user:pass". */
    BASIC(
            value ->
                    Optional.of(
                            "Basic "
                                    + Base64.getEncoder()
                                            .encodeToString(
                                                    value.getBytes(StandardCharsets.UTF_8)))),
    /** The value is the token itself. */
    BEARER(value -> Optional.of("Bearer " + value)),
    /** The value is the path of a file holding the token; the file is read on each call. */
    BEARER_FILE(
            value -> {
                try {
                    return Optional.of("Bearer " + Files.readString(Path.of(value)).strip());
                } catch (IOException e) {
                    throw new UncheckedIOException(e);
                }
            });

    private final Function<String, Optional<String>> header;

    AuthorizationType(Function<String, Optional<String>> header) {
        this.header = header;
    }

    /** The Authorization header for this type and value. */
    public Optional<String> header(String value) {
        return header.apply(value);
    }
}
