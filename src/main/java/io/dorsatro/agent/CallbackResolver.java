/*
 * Finds the URI at which the server can reach this agent by walking the configured callback
 * candidates in order and returning the first whose host resolves by DNS. A host written as ${...}
 * is first evaluated as a CEL expression against the environment variables. Candidates that fail
 * are logged at fine level and skipped; if every candidate fails, or the list is empty, an
 * IllegalStateException naming the setting is thrown.
 */
package io.dorsatro.agent;

import java.net.InetAddress;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.UnknownHostException;
import java.util.List;
import java.util.Map;
import java.util.logging.Logger;

import org.projectnessie.cel.checker.Decls;
import org.projectnessie.cel.tools.ScriptException;
import org.projectnessie.cel.tools.ScriptHost;

/**
 * The URI at which the server reaches this agent: the first candidate whose host resolves. A host
 * written as {@code ${...}} is a CEL expression over {@code env}, the environment variables.
 */
public class CallbackResolver {

    private static final Logger log = Logger.getLogger(CallbackResolver.class.getName());

    private final ScriptHost scriptHost;
    private final List<ConfigModule.CallbackCandidate> candidates;

    public CallbackResolver(ScriptHost scriptHost, List<ConfigModule.CallbackCandidate> candidates) {
        this.scriptHost = scriptHost;
        this.candidates = candidates;
    }

    /** The first candidate whose host resolves; fails when none does. */
    public URI determineSelfCallback() {
        for (ConfigModule.CallbackCandidate candidate : candidates) {
            try {
                String host = host(candidate.getHost());
                // Only checks that the name resolves; the address found is discarded, and the URI
                // keeps the host name or evaluated text.
                InetAddress.getByName(host);
                return new URI(
                        candidate.getScheme(), null, host, candidate.getPort(), null, null, null);
            } catch (ScriptException | UnknownHostException | URISyntaxException e) {
                log.fine("Callback candidate " + candidate + " does not resolve: " + e);
            }
        }
        throw new IllegalStateException(
                "None of the callback candidates "
                        + candidates
                        + " resolves ("
                        + ConfigModule.DORSATRO_AGENT_CALLBACK
                        + ")");
    }

    private String host(String host) throws ScriptException {
        // Example: ${env.HOSTNAME} becomes the expression env.HOSTNAME, evaluated with env bound
        // to the process environment, while a plain host such as app-1 is returned as written.
        if (!host.startsWith("${") || !host.endsWith("}")) {
            return host;
        }
        return scriptHost
                .buildScript(host.substring(2, host.length() - 1))
                .withDeclarations(
                        Decls.newVar("env", Decls.newMapType(Decls.String, Decls.String)))
                .build()
                .execute(String.class, Map.of("env", System.getenv()));
    }
}
