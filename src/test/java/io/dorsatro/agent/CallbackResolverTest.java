/*
 * Checks that CallbackResolver tries the parsed callback candidates in order, evaluating ${...}
 * parts with a CEL ScriptHost, and returns the first one whose result resolves. When no candidate
 * resolves, determineSelfCallback throws IllegalStateException.
 */
package io.dorsatro.agent;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.net.URI;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.projectnessie.cel.tools.ScriptHost;

class CallbackResolverTest {

    private final ScriptHost scriptHost = ScriptHost.newBuilder().build();

    @Test
    void firstResolvableCandidateWins() {
        URI callback =
                resolver(
                                "http://no-such-host.invalid:1",
                                "http://${env.DORSATRO_TEST_NO_SUCH_VARIABLE}:2",
                                "https://${has(env.DORSATRO_TEST_NO_SUCH_VARIABLE)"
                                        + " ? 'no-such-host.invalid' : 'local' + 'host'}:3",
                                "http://127.0.0.1:4")
                        .determineSelfCallback();
        assertEquals(URI.create("https://localhost:3"), callback);
        assertEquals(
                URI.create("http://127.0.0.1:4"),
                resolver("http://no-such-host.invalid:1", "http://127.0.0.1:4")
                        .determineSelfCallback());
    }

    @Test
    void failsWhenNoCandidateResolves() {
        // Neither candidate can succeed: the host never resolves and "${1 + }" is not a complete
        // expression.
        CallbackResolver resolver = resolver("http://no-such-host.invalid:1", "http://${1 + }:2");
        assertThrows(IllegalStateException.class, resolver::determineSelfCallback);
    }

    private CallbackResolver resolver(String... candidates) {
        return new CallbackResolver(
                scriptHost,
                List.of(candidates).stream().map(ConfigModule.CallbackCandidate::parse).toList());
    }
}
