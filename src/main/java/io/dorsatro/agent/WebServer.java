package io.dorsatro.agent;

import com.sun.net.httpserver.BasicAuthenticator;
import com.sun.net.httpserver.HttpServer;

import dagger.Lazy;

import io.dorsatro.agent.remote.RemoteContext;

import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Set;
import java.util.concurrent.CompletableFuture;
import java.util.logging.Logger;

/**
 * The agent's HTTP API server: every remote context at its path, behind Basic auth. The user is
 * the configured one; the password is generated for each registration and only its hash is kept.
 */
public class WebServer {

    private static final Logger log = Logger.getLogger(WebServer.class.getName());

    /** The characters a generated password is made of; all of them are URL-safe. */
    private static final String PASS_CHARS =
            "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789-._~";

    private final Lazy<Set<RemoteContext>> remoteContexts;
    private final Lazy<DorsatroClient> dorsatro;
    private final HttpServer http;
    private final MessageDigest digest;
    private final String user;
    private final int passLength;
    private final SecureRandom random = new SecureRandom();

    /** The hash of the current password; null until credentials are generated. */
    private volatile byte[] passHash;

    public WebServer(
            Lazy<Set<RemoteContext>> remoteContexts,
            Lazy<DorsatroClient> dorsatro,
            HttpServer http,
            MessageDigest digest,
            String user,
            int passLength,
            Lazy<Registration> registration) {
        this.remoteContexts = remoteContexts;
        this.dorsatro = dorsatro;
        this.http = http;
        this.digest = digest;
        this.user = user;
        this.passLength = passLength;
    }

    public void start() {
        Authenticator authenticator = new Authenticator();
        for (RemoteContext context : remoteContexts.get()) {
            http.createContext(context.path(), context).setAuthenticator(authenticator);
        }
        http.start();
        log.info("Dorsatro agent web server listening on " + http.getAddress());
    }

    public void stop() {
        http.stop(0);
        log.info("Dorsatro agent web server stopped");
    }

    /** Generates fresh credentials and submits them to the server for this callback. */
    public CompletableFuture<Void> generateCredentials(URI callback) {
        StringBuilder pass = new StringBuilder(passLength);
        for (int i = 0; i < passLength; i++) {
            pass.append(PASS_CHARS.charAt(random.nextInt(PASS_CHARS.length())));
        }
        passHash = hash(pass.toString());
        return dorsatro.get().submitCredentials(callback, user, pass.toString());
    }

    private byte[] hash(String pass) {
        // A MessageDigest is not thread-safe; requests are checked on several threads.
        synchronized (digest) {
            return digest.digest(pass.getBytes(StandardCharsets.UTF_8));
        }
    }

    private class Authenticator extends BasicAuthenticator {
        Authenticator() {
            super("dorsatro-agent");
        }

        @Override
        public boolean checkCredentials(String username, String password) {
            byte[] expected = passHash;
            return expected != null
                    && user.equals(username)
                    && MessageDigest.isEqual(expected, hash(password));
        }
    }
}
