package io.dorsatro.agent;

import java.net.URI;
import java.util.List;

import org.projectnessie.cel.tools.ScriptHost;

/** SKELETON: the URI at which the server reaches this agent. */
public class CallbackResolver {

    public CallbackResolver(ScriptHost scriptHost, List<ConfigModule.CallbackCandidate> candidates) {}

    /** The first candidate whose host resolves; fails when none does. */
    public URI determineSelfCallback() {
        throw new UnsupportedOperationException("TODO");
    }
}
