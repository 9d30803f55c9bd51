package io.dorsatro.agent;

import com.sun.net.httpserver.HttpServer;

import dagger.Lazy;

import io.dorsatro.agent.remote.RemoteContext;

import java.net.URI;
import java.security.MessageDigest;
import java.util.Set;
import java.util.concurrent.CompletableFuture;

/** SKELETON: the agent's HTTP API server, behind Basic auth. */
public class WebServer {

    public WebServer(
            Lazy<Set<RemoteContext>> remoteContexts,
            Lazy<DorsatroClient> dorsatro,
            HttpServer http,
            MessageDigest digest,
            String user,
            int passLength,
            Lazy<Registration> registration) {}

    public void start() {
        throw new UnsupportedOperationException("TODO");
    }

    public void stop() {
        throw new UnsupportedOperationException("TODO");
    }

    /** Generates fresh credentials and submits them to the server for this callback. */
    public CompletableFuture<Void> generateCredentials(URI callback) {
        throw new UnsupportedOperationException("TODO");
    }
}
