/*
 * Reads every agent setting through MicroProfile Config and offers each to the Dagger graph as a
 * named provider, nearly all of them singletons. Small helpers turn a raw string into a required
 * or optional value, a stripped number or flag, an enum constant or a list. A missing required
 * setting throws IllegalStateException when its provider first runs. Nested types hold parsed
 * forms: the address range check for the server URI, passwords kept as bytes, and callback
 * candidates. Some providers combine others, such as the realm defaulting to the app name and the
 * authorization supplier choosing between an explicit header and one built from type and value.
 */
package io.dorsatro.agent;

import dagger.Provides;

import io.smallrye.config.Expressions;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.URI;
import java.net.UnknownHostException;
import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.charset.Charset;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Optional;
import java.util.UUID;
import java.util.function.Supplier;

import javax.inject.Named;
import javax.inject.Singleton;

import org.eclipse.microprofile.config.Config;
import org.eclipse.microprofile.config.spi.ConfigProviderResolver;

/**
 * Every setting of the agent, read from MicroProfile Config: system properties, environment
 * variables, then the defaults in META-INF/microprofile-config.properties.
 */
@dagger.Module
public abstract class ConfigModule {

    /**
     * Read as a URI, then checked against the uri-range setting before any part of the agent
     * starts.
     */
    public static final String DORSATRO_AGENT_BASEURI = "dorsatro.agent.baseuri";
    /**
     * Names one URIRange constant, matched in any case with '-' standing for '_'.
     */
    public static final String DORSATRO_AGENT_URI_RANGE = "dorsatro.agent.uri-range";
    /**
     * Parsed as a double and compared with the fleet sample value in Agent.start; the agent starts
     * only when the sample value does not exceed it.
     */
    public static final String DORSATRO_AGENT_FLEET_SAMPLING_RATIO =
            "dorsatro.agent.fleet-sampling-ratio";
    public static final String DORSATRO_AGENT_APP_NAME = "dorsatro.agent.app.name";
    public static final String DORSATRO_AGENT_APP_JMX_PORT = "dorsatro.agent.app.jmx-port";
    /**
     * When unset, the app name is used instead.
     */
    public static final String DORSATRO_AGENT_REALM = "dorsatro.agent.realm";
    /**
     * When unset, a random UUID is used, drawn once for the graph.
     */
    public static final String DORSATRO_AGENT_INSTANCE_ID = "dorsatro.agent.instance-id";
    public static final String DORSATRO_AGENT_HOSTNAME = "dorsatro.agent.hostname";
    public static final String DORSATRO_AGENT_CALLBACK = "dorsatro.agent.callback";
    /**
     * An explicit Authorization header; when set, it is sent as is and the type and value pair is
     * ignored.
     */
    public static final String DORSATRO_AGENT_AUTHORIZATION = "dorsatro.agent.authorization";
    public static final String DORSATRO_AGENT_AUTHORIZATION_TYPE =
            "dorsatro.agent.authorization.type";
    public static final String DORSATRO_AGENT_AUTHORIZATION_VALUE =
            "dorsatro.agent.authorization.value";
    /**
     * Signal names such as TERM or INT; each is stripped and installed by Agent, and unknown names
     * are logged and skipped.
     */
    public static final String DORSATRO_AGENT_EXIT_SIGNALS = "dorsatro.agent.exit.signals";
    /**
     * Milliseconds bounding the whole exit chain in Agent.exit, parsed as a long.
     */
    public static final String DORSATRO_AGENT_EXIT_DEREGISTRATION_TIMEOUT_MS =
            "dorsatro.agent.exit.deregistration-timeout-ms";
    public static final String DORSATRO_AGENT_API_WRITES_ENABLED =
            "dorsatro.agent.api.writes-enabled";

    /**
     * The harvester settings below are read as longs or ints; periods and ages in milliseconds and
     * sizes in bytes, going by their name suffixes.
     */
    public static final String DORSATRO_AGENT_HARVESTER_PERIOD_MS =
            "dorsatro.agent.harvester.period-ms";
    public static final String DORSATRO_AGENT_HARVESTER_TEMPLATE =
            "dorsatro.agent.harvester.template";
    public static final String DORSATRO_AGENT_HARVESTER_MAX_FILES =
            "dorsatro.agent.harvester.max-files";
    public static final String DORSATRO_AGENT_HARVESTER_EXIT_MAX_AGE_MS =
            "dorsatro.agent.harvester.exit.max-age-ms";
    public static final String DORSATRO_AGENT_HARVESTER_EXIT_MAX_SIZE_B =
            "dorsatro.agent.harvester.exit.max-size-b";
    public static final String DORSATRO_AGENT_HARVESTER_MAX_AGE_MS =
            "dorsatro.agent.harvester.max-age-ms";
    public static final String DORSATRO_AGENT_HARVESTER_MAX_SIZE_B =
            "dorsatro.agent.harvester.max-size-b";
    public static final String DORSATRO_AGENT_HARVESTER_AUTOANALYZE =
            "dorsatro.agent.harvester.autoanalyze";
    public static final String DORSATRO_AGENT_HARVESTER_UPLOAD_TIMEOUT_MS =
            "dorsatro.agent.harvester.upload-timeout-ms";

    /**
     * Registration intervals are read as ints, unlike the long-valued harvester and trigger
     * periods.
     */
    public static final String DORSATRO_AGENT_REGISTRATION_RETRY_MS =
            "dorsatro.agent.registration.retry-ms";
    public static final String DORSATRO_AGENT_REGISTRATION_CHECK_MS =
            "dorsatro.agent.registration.check-ms";
    public static final String DORSATRO_AGENT_REGISTRATION_JMX_IGNORE =
            "dorsatro.agent.registration.jmx.ignore";
    public static final String DORSATRO_AGENT_REGISTRATION_JMX_USE_CALLBACK_HOST =
            "dorsatro.agent.registration.jmx.use-callback-host";

    /**
     * Read as a flag, so any text other than true in some case turns it off.
     */
    public static final String DORSATRO_AGENT_TLS_ENABLED = "dorsatro.agent.tls.enabled";

    /**
     * Web client timeouts and the retry count are parsed as ints.
     */
    public static final String DORSATRO_AGENT_WEBCLIENT_CONNECT_TIMEOUT_MS =
            "dorsatro.agent.webclient.connect.timeout-ms";
    public static final String DORSATRO_AGENT_WEBCLIENT_RESPONSE_TIMEOUT_MS =
            "dorsatro.agent.webclient.response.timeout-ms";
    public static final String DORSATRO_AGENT_WEBCLIENT_RESPONSE_RETRY_COUNT =
            "dorsatro.agent.webclient.response.retry-count";
    public static final String DORSATRO_AGENT_WEBCLIENT_TLS_VERSION =
            "dorsatro.agent.webclient.tls.version";
    public static final String DORSATRO_AGENT_WEBCLIENT_TLS_TRUST_ALL =
            "dorsatro.agent.webclient.tls.trust-all";
    public static final String DORSATRO_AGENT_WEBCLIENT_TLS_VERIFY_HOSTNAME =
            "dorsatro.agent.webclient.tls.verify-hostname";
    public static final String DORSATRO_AGENT_WEBCLIENT_TLS_TRUSTSTORE_PATH =
            "dorsatro.agent.webclient.tls.truststore.path";
    public static final String DORSATRO_AGENT_WEBCLIENT_TLS_TRUSTSTORE_TYPE =
            "dorsatro.agent.webclient.tls.truststore.type";
    public static final String DORSATRO_AGENT_WEBCLIENT_TLS_TRUSTSTORE_PASS =
            "dorsatro.agent.webclient.tls.truststore.pass";
    public static final String DORSATRO_AGENT_WEBCLIENT_TLS_TRUSTSTORE_PASS_FILE =
            "dorsatro.agent.webclient.tls.truststore.pass-file";
    /**
     * Charset used to encode the truststore pass setting into bytes; the pass file's bytes are not
     * re-encoded.
     */
    public static final String DORSATRO_AGENT_WEBCLIENT_TLS_TRUSTSTORE_PASS_CHARSET =
            "dorsatro.agent.webclient.tls.truststore.pass-charset";
    /** An indexed list: {@code ...truststore.cert[0].path}, {@code .alias}, {@code .type}. */
    public static final String DORSATRO_AGENT_WEBCLIENT_TLS_TRUSTSTORE_CERT =
            "dorsatro.agent.webclient.tls.truststore.cert";
    public static final String DORSATRO_AGENT_WEBCLIENT_TLS_CLIENT_AUTH_CERT_PATH =
            "dorsatro.agent.webclient.tls.client-auth.cert.path";
    public static final String DORSATRO_AGENT_WEBCLIENT_TLS_CLIENT_AUTH_CERT_TYPE =
            "dorsatro.agent.webclient.tls.client-auth.cert.type";
    public static final String DORSATRO_AGENT_WEBCLIENT_TLS_CLIENT_AUTH_CERT_ALIAS =
            "dorsatro.agent.webclient.tls.client-auth.cert.alias";
    public static final String DORSATRO_AGENT_WEBCLIENT_TLS_CLIENT_AUTH_KEY_PATH =
            "dorsatro.agent.webclient.tls.client-auth.key.path";
    public static final String DORSATRO_AGENT_WEBCLIENT_TLS_CLIENT_AUTH_KEY_TYPE =
            "dorsatro.agent.webclient.tls.client-auth.key.type";
    public static final String DORSATRO_AGENT_WEBCLIENT_TLS_CLIENT_AUTH_KEY_CHARSET =
            "dorsatro.agent.webclient.tls.client-auth.key.charset";
    public static final String DORSATRO_AGENT_WEBCLIENT_TLS_CLIENT_AUTH_KEY_ENCODING =
            "dorsatro.agent.webclient.tls.client-auth.key.encoding";
    public static final String DORSATRO_AGENT_WEBCLIENT_TLS_CLIENT_AUTH_KEY_PASS =
            "dorsatro.agent.webclient.tls.client-auth.key.pass";
    public static final String DORSATRO_AGENT_WEBCLIENT_TLS_CLIENT_AUTH_KEY_PASS_FILE =
            "dorsatro.agent.webclient.tls.client-auth.key.pass-file";
    public static final String DORSATRO_AGENT_WEBCLIENT_TLS_CLIENT_AUTH_KEY_PASS_CHARSET =
            "dorsatro.agent.webclient.tls.client-auth.key.pass-charset";
    public static final String DORSATRO_AGENT_WEBCLIENT_TLS_CLIENT_AUTH_KEY_MANAGER_TYPE =
            "dorsatro.agent.webclient.tls.client-auth.key.manager-type";
    public static final String DORSATRO_AGENT_WEBCLIENT_TLS_CLIENT_AUTH_KEYSTORE_TYPE =
            "dorsatro.agent.webclient.tls.client-auth.keystore.type";
    public static final String DORSATRO_AGENT_WEBCLIENT_TLS_CLIENT_AUTH_KEYSTORE_PASS =
            "dorsatro.agent.webclient.tls.client-auth.keystore.pass";
    public static final String DORSATRO_AGENT_WEBCLIENT_TLS_CLIENT_AUTH_KEYSTORE_PASS_FILE =
            "dorsatro.agent.webclient.tls.client-auth.keystore.pass-file";
    public static final String DORSATRO_AGENT_WEBCLIENT_TLS_CLIENT_AUTH_KEYSTORE_PASS_CHARSET =
            "dorsatro.agent.webclient.tls.client-auth.keystore.pass-charset";

    /**
     * Web server host and port; the port is an int and its range is not checked here.
     */
    public static final String DORSATRO_AGENT_WEBSERVER_HOST = "dorsatro.agent.webserver.host";
    public static final String DORSATRO_AGENT_WEBSERVER_PORT = "dorsatro.agent.webserver.port";
    public static final String DORSATRO_AGENT_WEBSERVER_CREDENTIALS_USER =
            "dorsatro.agent.webserver.credentials.user";
    /**
     * Read as an int; no minimum is enforced in this module.
     */
    public static final String DORSATRO_AGENT_WEBSERVER_CREDENTIALS_PASS_LENGTH =
            "dorsatro.agent.webserver.credentials.pass.length";
    public static final String DORSATRO_AGENT_WEBSERVER_CREDENTIALS_PASS_HASH_FUNCTION =
            "dorsatro.agent.webserver.credentials.pass.hash-function";
    public static final String DORSATRO_AGENT_WEBSERVER_TLS_VERSION =
            "dorsatro.agent.webserver.tls.version";
    public static final String DORSATRO_AGENT_WEBSERVER_TLS_KEYSTORE_FILE =
            "dorsatro.agent.webserver.tls.keystore.file";
    public static final String DORSATRO_AGENT_WEBSERVER_TLS_KEYSTORE_TYPE =
            "dorsatro.agent.webserver.tls.keystore.type";
    public static final String DORSATRO_AGENT_WEBSERVER_TLS_KEYSTORE_PASS_FILE =
            "dorsatro.agent.webserver.tls.keystore.pass-file";
    public static final String DORSATRO_AGENT_WEBSERVER_TLS_KEYSTORE_PASS_CHARSET =
            "dorsatro.agent.webserver.tls.keystore.pass-charset";
    public static final String DORSATRO_AGENT_WEBSERVER_TLS_KEY_ALIAS =
            "dorsatro.agent.webserver.tls.key.alias";
    public static final String DORSATRO_AGENT_WEBSERVER_TLS_KEY_PATH =
            "dorsatro.agent.webserver.tls.key.path";
    public static final String DORSATRO_AGENT_WEBSERVER_TLS_KEY_TYPE =
            "dorsatro.agent.webserver.tls.key.type";
    public static final String DORSATRO_AGENT_WEBSERVER_TLS_KEY_CHARSET =
            "dorsatro.agent.webserver.tls.key.charset";
    public static final String DORSATRO_AGENT_WEBSERVER_TLS_KEY_ENCODING =
            "dorsatro.agent.webserver.tls.key.encoding";
    public static final String DORSATRO_AGENT_WEBSERVER_TLS_KEY_PASS =
            "dorsatro.agent.webserver.tls.key.pass";
    public static final String DORSATRO_AGENT_WEBSERVER_TLS_KEY_PASS_FILE =
            "dorsatro.agent.webserver.tls.key.pass-file";
    public static final String DORSATRO_AGENT_WEBSERVER_TLS_KEY_PASS_CHARSET =
            "dorsatro.agent.webserver.tls.key.pass-charset";
    public static final String DORSATRO_AGENT_WEBSERVER_TLS_CERT_ALIAS =
            "dorsatro.agent.webserver.tls.cert.alias";
    public static final String DORSATRO_AGENT_WEBSERVER_TLS_CERT_FILE =
            "dorsatro.agent.webserver.tls.cert.file";
    public static final String DORSATRO_AGENT_WEBSERVER_TLS_CERT_TYPE =
            "dorsatro.agent.webserver.tls.cert.type";

    /**
     * Smart trigger definitions form a list, config files a single path, and the evaluation period
     * a long.
     */
    public static final String DORSATRO_AGENT_SMART_TRIGGER_DEFINITIONS =
            "dorsatro.agent.smart-trigger.definitions";
    public static final String DORSATRO_AGENT_SMART_TRIGGER_CONFIG_FILES =
            "dorsatro.agent.smart-trigger.config-files";
    public static final String DORSATRO_AGENT_SMART_TRIGGER_EVALUATION_PERIOD_MS =
            "dorsatro.agent.smart-trigger.evaluation-period-ms";

    /** Which addresses the agent may talk to, in InetAddress's categories, narrowest first. */
    public enum URIRange {
        /**
         * Declaration order matters: validate compares ordinals, so each constant admits addresses
         * of its own category and every narrower one.
         */
        LOOPBACK,
        LINK_LOCAL,
        SITE_LOCAL,
        PUBLIC;

        /** Whether every address the URI's host resolves to lies inside this range. */
        public boolean validate(URI uri) {
            // An opaque URI such as mailto:x, or one whose authority is not a valid host, has no
            // host and is rejected.
            if (uri.getHost() == null) {
                return false;
            }
            try {
                for (InetAddress address : InetAddress.getAllByName(uri.getHost())) {
                    if (of(address).compareTo(this) > 0) {
                        return false;
                    }
                }
                return true;
            } catch (UnknownHostException e) {
                // A host that cannot be resolved counts as outside every range.
                return false;
            }
        }

        static URIRange of(InetAddress address) {
            if (address.isLoopbackAddress() || address.isAnyLocalAddress()) {
                return LOOPBACK;
            }
            if (address.isLinkLocalAddress()) {
                return LINK_LOCAL;
            }
            if (address.isSiteLocalAddress()) {
                return SITE_LOCAL;
            }
            // Every address not caught by the three checks above lands here. For example, an IPv6
            // unique-local address is not reported as site-local by InetAddress, so it counts as
            // public.
            return PUBLIC;
        }
    }

    /** A password held as bytes, as it was written or read from its file. */
    public static class BytePass {
        /**
         * The constructor keeps the caller's array itself; only the bytes accessor hands out
         * copies.
         */
        private final byte[] bytes;

        public BytePass(byte[] bytes) {
            this.bytes = bytes;
        }

        public byte[] bytes() {
            // A clone, so a caller that wipes or alters the returned array leaves the stored
            // password unchanged.
            return bytes.clone();
        }

        /** The password decoded in the given charset. */
        public char[] chars(String charset) {
            // An unknown charset name throws from Charset.forName, and malformed input is
            // replaced, not rejected. The decoded buffer's backing array can be longer than the
            // text, so only position to limit is copied.
            CharBuffer chars = Charset.forName(charset).decode(ByteBuffer.wrap(bytes));
            return Arrays.copyOfRange(chars.array(), chars.position(), chars.limit());
        }

        /** The password held in a file, its bytes as they are. */
        public static BytePass read(String passFile) throws IOException {
            // Nothing is stripped, so a trailing newline in the file stays part of the password,
            // unlike the bearer token file, which is stripped.
            return new BytePass(Files.readAllBytes(Path.of(passFile)));
        }
    }

    /**
     * One candidate address at which the server can call this agent back, written as
     * {@code scheme://host:port}. A host written as {@code ${...}} is a CEL expression.
     */
    public static class CallbackCandidate {
        private final String scheme;
        private final String host;
        private final int port;

        public CallbackCandidate(String scheme, String host, int port) {
            this.scheme = scheme;
            this.host = host;
            this.port = port;
        }

        public String getScheme() {
            return scheme;
        }

        public String getHost() {
            return host;
        }

        public int getPort() {
            return port;
        }

        /** Parses {@code scheme://host:port}. */
        public static CallbackCandidate parse(String candidate) {
            // The input is stripped before the scheme separator and the last colon are looked up.
            String s = candidate.strip();
            int schemeEnd = s.indexOf("://");
            int portStart = s.lastIndexOf(':');
            if (schemeEnd <= 0 || portStart <= schemeEnd + 3) {
                throw new IllegalArgumentException(
                        "Callback candidate is not scheme://host:port: " + candidate);
            }
            // A port that is not a decimal int throws NumberFormatException; its range is not
            // checked.
            return new CallbackCandidate(
                    s.substring(0, schemeEnd),
                    s.substring(schemeEnd + 3, portStart),
                    Integer.parseInt(s.substring(portStart + 1)));
        }

        @Override
        public String toString() {
            return scheme + "://" + host + ":" + port;
        }
    }

    @Provides
    @Singleton
    public static Config provideConfig() {
        // Sources and converters are discovered through the class loader that loaded this module,
        // so the defaults file and any extensions are looked up where the agent's own classes
        // live.
        return ConfigProviderResolver.instance()
                .getBuilder()
                .forClassLoader(ConfigModule.class.getClassLoader())
                .addDefaultSources()
                .addDiscoveredSources()
                .addDiscoveredConverters()
                .build();
    }

    /**
     * The IllegalStateException names the setting; when raised inside Agent.start, it is caught
     * there as a RuntimeException and the agent does not start.
     */
    private static String required(Config config, String name) {
        return config.getOptionalValue(name, String.class)
                .orElseThrow(
                        () ->
                                new IllegalStateException(
                                        "Required setting " + name + " is not set"));
    }

    private static Optional<String> optional(Config config, String name) {
        return config.getOptionalValue(name, String.class);
    }

    /**
     * Surrounding whitespace is stripped before parsing, and non-numeric text throws
     * NumberFormatException; number does the same for longs.
     */
    private static int integer(Config config, String name) {
        return Integer.parseInt(required(config, name).strip());
    }

    private static long number(Config config, String name) {
        return Long.parseLong(required(config, name).strip());
    }

    /**
     * parseBoolean gives true only for true in any case; any other text, such as yes or 1, gives
     * false rather than an error.
     */
    private static boolean flag(Config config, String name) {
        return Boolean.parseBoolean(required(config, name).strip());
    }

    /** An enum constant written in any case, with '-' for '_'. */
    private static <E extends Enum<E>> E enumValue(Config config, String name, Class<E> type) {
        // Example: site-local becomes SITE_LOCAL and bearer-file becomes BEARER_FILE. An unknown
        // name throws IllegalArgumentException from Enum.valueOf.
        return Enum.valueOf(
                type,
                required(config, name).strip().toUpperCase(Locale.ROOT).replace('-', '_'));
    }

    private static List<String> list(Config config, String name) {
        // A missing setting gives an empty list, so, for example, no exit signals are installed
        // and no trigger definitions are read.
        return config.getOptionalValues(name, String.class).orElse(List.of());
    }

    private static Optional<BytePass> readPassFile(Optional<String> passFile) {
        // The file is read as soon as the provider runs. Because the map function cannot throw a
        // checked exception, an IOException is rethrown as UncheckedIOException.
        return passFile.map(
                file -> {
                    try {
                        return BytePass.read(file);
                    } catch (IOException e) {
                        throw new UncheckedIOException(e);
                    }
                });
    }

    @Provides
    @Named(DORSATRO_AGENT_BASEURI)
    @Singleton
    public static URI provideDorsatroAgentBaseUri(Config config) {
        // URI.create throws IllegalArgumentException for malformed text, which stops the start
        // sequence.
        return URI.create(required(config, DORSATRO_AGENT_BASEURI));
    }

    @Provides
    @Named(DORSATRO_AGENT_URI_RANGE)
    public static URIRange provideUriRange(Config config) {
        // Carries no scope, so Dagger runs this provider, and reads the setting again, on each
        // request.
        return enumValue(config, DORSATRO_AGENT_URI_RANGE, URIRange.class);
    }

    @Provides
    @Named(DORSATRO_AGENT_FLEET_SAMPLING_RATIO)
    @Singleton
    public static double provideDorsatroAgentFleetSamplingRatio(Config config) {
        // Not stripped first, unlike the integer helpers, but Double.parseDouble itself ignores
        // leading and trailing whitespace.
        return Double.parseDouble(required(config, DORSATRO_AGENT_FLEET_SAMPLING_RATIO));
    }

    @Provides
    @Named(DORSATRO_AGENT_APP_NAME)
    @Singleton
    public static String provideDorsatroAgentAppName(Config config) {
        return required(config, DORSATRO_AGENT_APP_NAME);
    }

    @Provides
    @Named(DORSATRO_AGENT_APP_JMX_PORT)
    @Singleton
    public static int provideDorsatroAgentAppJmxPort(Config config) {
        return integer(config, DORSATRO_AGENT_APP_JMX_PORT);
    }

    @Provides
    @Named(DORSATRO_AGENT_REALM)
    @Singleton
    public static String provideDorsatroAgentRealm(
            Config config, @Named(DORSATRO_AGENT_APP_NAME) String appName) {
        // Example: with no realm set and app name orders, the realm is orders.
        return optional(config, DORSATRO_AGENT_REALM).orElse(appName);
    }

    @Provides
    @Named(DORSATRO_AGENT_INSTANCE_ID)
    @Singleton
    public static String provideDorsatroAgentInstanceId(Config config) {
        // As a singleton, the random UUID is drawn once per graph, so every consumer in this JVM
        // sees the same id.
        return optional(config, DORSATRO_AGENT_INSTANCE_ID)
                .orElseGet(() -> UUID.randomUUID().toString());
    }

    @Provides
    @Named(DORSATRO_AGENT_HOSTNAME)
    @Singleton
    public static String provideDorsatroAgentHostname(Config config) {
        return optional(config, DORSATRO_AGENT_HOSTNAME)
                .orElseGet(
                        () -> {
                            try {
                                // getLocalHost fails when the machine's own name does not resolve,
                                // and localhost is used instead.
                                return InetAddress.getLocalHost().getHostName();
                            } catch (UnknownHostException e) {
                                return "localhost";
                            }
                        });
    }

    @Provides
    @Named(DORSATRO_AGENT_CALLBACK)
    @Singleton
    public static List<CallbackCandidate> provideDorsatroAgentCallback(Config config) {
        List<CallbackCandidate> candidates = new ArrayList<>();
        // Read without expansion, so that a ${...} host reaches the resolver as written.
        for (String candidate :
                Expressions.withoutExpansion(() -> list(config, DORSATRO_AGENT_CALLBACK))) {
            // A malformed candidate throws here, when the provider first runs, not later during
            // callback resolution.
            candidates.add(CallbackCandidate.parse(candidate));
        }
        return candidates;
    }

    @Provides
    @Singleton
    public static AuthorizationType provideDorsatroAgentAuthorizationType(Config config) {
        // Required even when an explicit header is set, because this provider is resolved as a
        // dependency of the authorization supplier.
        return enumValue(config, DORSATRO_AGENT_AUTHORIZATION_TYPE, AuthorizationType.class);
    }

    @Provides
    @Named(DORSATRO_AGENT_AUTHORIZATION_VALUE)
    @Singleton
    public static Optional<String> provideDorsatroAgentAuthorizationValue(Config config) {
        return optional(config, DORSATRO_AGENT_AUTHORIZATION_VALUE);
    }

    /**
     * The Authorization header for the server, computed on each call: the explicit header
     * setting, else the header that the authorization type makes of its value.
     */
    @Provides
    @Named(DORSATRO_AGENT_AUTHORIZATION)
    @Singleton
    public static Supplier<Optional<String>> provideDorsatroAgentAuthorization(
            Config config,
            AuthorizationType authorizationType,
            @Named(DORSATRO_AGENT_AUTHORIZATION_VALUE) Optional<String> authorizationValue) {
        // The explicit header is read once, when the supplier is built. Only the type's header
        // function runs on each call, so a BEARER_FILE token file is re-read every time.
        Optional<String> header = optional(config, DORSATRO_AGENT_AUTHORIZATION);
        return () -> {
            if (header.isPresent()) {
                return header;
            }
            // With NONE, no header is sent even when a value is configured.
            if (authorizationType == AuthorizationType.NONE) {
                return Optional.empty();
            }
            // An absent value gives no header for any type. A BEARER_FILE read failure reaches the
            // caller of get as UncheckedIOException.
            return authorizationValue.flatMap(authorizationType::header);
        };
    }

    @Provides
    @Named(DORSATRO_AGENT_EXIT_SIGNALS)
    @Singleton
    public static List<String> provideDorsatroAgentExitSignals(Config config) {
        // Agent installs one handler per name in this list; an empty list installs none.
        return list(config, DORSATRO_AGENT_EXIT_SIGNALS);
    }

    @Provides
    @Named(DORSATRO_AGENT_EXIT_DEREGISTRATION_TIMEOUT_MS)
    @Singleton
    public static long provideDorsatroAgentExitDeregistrationTimeoutMs(Config config) {
        // A long in milliseconds, passed to CompletableFuture.get as the bound for the whole exit
        // chain.
        return number(config, DORSATRO_AGENT_EXIT_DEREGISTRATION_TIMEOUT_MS);
    }

    @Provides
    @Named(DORSATRO_AGENT_HARVESTER_PERIOD_MS)
    @Singleton
    public static long provideDorsatroAgentHarvesterPeriod(Config config) {
        // A long in milliseconds; non-numeric text throws when the provider first runs.
        return number(config, DORSATRO_AGENT_HARVESTER_PERIOD_MS);
    }

    @Provides
    @Named(DORSATRO_AGENT_HARVESTER_TEMPLATE)
    @Singleton
    public static String provideDorsatroAgentHarvesterTemplate(Config config) {
        return required(config, DORSATRO_AGENT_HARVESTER_TEMPLATE);
    }

    @Provides
    @Named(DORSATRO_AGENT_HARVESTER_MAX_FILES)
    @Singleton
    public static int provideDorsatroAgentHarvesterMaxFiles(Config config) {
        // Parsed as an int, so a value beyond int range throws NumberFormatException, unlike the
        // long-valued ages and sizes around it.
        return integer(config, DORSATRO_AGENT_HARVESTER_MAX_FILES);
    }

    @Provides
    @Named(DORSATRO_AGENT_HARVESTER_EXIT_MAX_AGE_MS)
    @Singleton
    public static long provideDorsatroAgentHarvesterExitMaxAge(Config config) {
        // The exit age and size limits are read independently of the regular limits below; nothing
        // here relates the two pairs.
        return number(config, DORSATRO_AGENT_HARVESTER_EXIT_MAX_AGE_MS);
    }

    @Provides
    @Named(DORSATRO_AGENT_HARVESTER_EXIT_MAX_SIZE_B)
    @Singleton
    public static long provideDorsatroAgentHarvesterExitMaxSize(Config config) {
        return number(config, DORSATRO_AGENT_HARVESTER_EXIT_MAX_SIZE_B);
    }

    @Provides
    @Named(DORSATRO_AGENT_HARVESTER_MAX_AGE_MS)
    @Singleton
    public static long provideDorsatroAgentHarvesterMaxAge(Config config) {
        return number(config, DORSATRO_AGENT_HARVESTER_MAX_AGE_MS);
    }

    @Provides
    @Named(DORSATRO_AGENT_HARVESTER_MAX_SIZE_B)
    @Singleton
    public static long provideDorsatroAgentHarvesterMaxSize(Config config) {
        return number(config, DORSATRO_AGENT_HARVESTER_MAX_SIZE_B);
    }

    @Provides
    @Named(DORSATRO_AGENT_HARVESTER_AUTOANALYZE)
    @Singleton
    public static boolean provideDorsatroAgentHarvesterAutoanalyze(Config config) {
        // Parsed by the flag helper, so misspelt values quietly read as false.
        return flag(config, DORSATRO_AGENT_HARVESTER_AUTOANALYZE);
    }

    @Provides
    @Named(DORSATRO_AGENT_HARVESTER_UPLOAD_TIMEOUT_MS)
    @Singleton
    public static long provideDorsatroAgentHarvesterUploadTimeoutMs(Config config) {
        // A long in milliseconds, read separately from the exit deregistration timeout.
        return number(config, DORSATRO_AGENT_HARVESTER_UPLOAD_TIMEOUT_MS);
    }

    @Provides
    @Named(DORSATRO_AGENT_REGISTRATION_RETRY_MS)
    @Singleton
    public static int provideDorsatroAgentRegistrationRetryMs(Config config) {
        // An int in milliseconds; a value above the int range fails to parse.
        return integer(config, DORSATRO_AGENT_REGISTRATION_RETRY_MS);
    }

    @Provides
    @Named(DORSATRO_AGENT_REGISTRATION_CHECK_MS)
    @Singleton
    public static int provideDorsatroAgentRegistrationCheckMs(Config config) {
        return integer(config, DORSATRO_AGENT_REGISTRATION_CHECK_MS);
    }

    @Provides
    @Named(DORSATRO_AGENT_REGISTRATION_JMX_IGNORE)
    @Singleton
    public static boolean provideDorsatroAgentRegistrationJmxIgnore(Config config) {
        return flag(config, DORSATRO_AGENT_REGISTRATION_JMX_IGNORE);
    }

    @Provides
    @Named(DORSATRO_AGENT_REGISTRATION_JMX_USE_CALLBACK_HOST)
    @Singleton
    public static boolean provideDorsatroAgentRegistrationJmxUseCallbackHost(Config config) {
        return flag(config, DORSATRO_AGENT_REGISTRATION_JMX_USE_CALLBACK_HOST);
    }

    @Provides
    @Named(DORSATRO_AGENT_TLS_ENABLED)
    @Singleton
    public static boolean provideDorsatroAgentTlsEnabled(Config config) {
        return flag(config, DORSATRO_AGENT_TLS_ENABLED);
    }

    @Provides
    @Named(DORSATRO_AGENT_WEBCLIENT_CONNECT_TIMEOUT_MS)
    @Singleton
    public static int provideDorsatroAgentWebclientConnectTimeoutMs(Config config) {
        return integer(config, DORSATRO_AGENT_WEBCLIENT_CONNECT_TIMEOUT_MS);
    }

    @Provides
    @Named(DORSATRO_AGENT_WEBCLIENT_RESPONSE_TIMEOUT_MS)
    @Singleton
    public static int provideDorsatroAgentWebclientResponseTimeoutMs(Config config) {
        return integer(config, DORSATRO_AGENT_WEBCLIENT_RESPONSE_TIMEOUT_MS);
    }

    @Provides
    @Named(DORSATRO_AGENT_WEBCLIENT_RESPONSE_RETRY_COUNT)
    @Singleton
    public static int provideDorsatroAgentWebclientResponseRetryCount(Config config) {
        return integer(config, DORSATRO_AGENT_WEBCLIENT_RESPONSE_RETRY_COUNT);
    }

    @Provides
    @Named(DORSATRO_AGENT_WEBCLIENT_TLS_VERSION)
    @Singleton
    public static String provideDorsatroAgentWebclientTlsVersion(Config config) {
        // Returned as written; whether the protocol name is supported is not checked here.
        return required(config, DORSATRO_AGENT_WEBCLIENT_TLS_VERSION);
    }

    @Provides
    @Named(DORSATRO_AGENT_WEBCLIENT_TLS_TRUST_ALL)
    @Singleton
    public static boolean provideDorsatroAgentWebclientTrustAll(Config config) {
        return flag(config, DORSATRO_AGENT_WEBCLIENT_TLS_TRUST_ALL);
    }

    @Provides
    @Named(DORSATRO_AGENT_WEBCLIENT_TLS_VERIFY_HOSTNAME)
    @Singleton
    public static boolean provideDorsatroAgentWebclientVerifyHostname(Config config) {
        return flag(config, DORSATRO_AGENT_WEBCLIENT_TLS_VERIFY_HOSTNAME);
    }

    @Provides
    @Named(DORSATRO_AGENT_WEBCLIENT_TLS_TRUSTSTORE_PATH)
    @Singleton
    public static Optional<String> provideDorsatroAgentWebclientTlsTruststorePath(Config config) {
        // Optional; absence gives an empty value, not an error.
        return optional(config, DORSATRO_AGENT_WEBCLIENT_TLS_TRUSTSTORE_PATH);
    }

    @Provides
    @Named(DORSATRO_AGENT_WEBCLIENT_TLS_TRUSTSTORE_TYPE)
    @Singleton
    public static String provideDorsatroAgentWebclientTlsTruststoreType(Config config) {
        // Required even when no truststore path is set.
        return required(config, DORSATRO_AGENT_WEBCLIENT_TLS_TRUSTSTORE_TYPE);
    }

    @Provides
    @Named(DORSATRO_AGENT_WEBCLIENT_TLS_TRUSTSTORE_PASS_CHARSET)
    @Singleton
    public static String provideDorsatroAgentWebclientTlsTruststorePassCharset(Config config) {
        return required(config, DORSATRO_AGENT_WEBCLIENT_TLS_TRUSTSTORE_PASS_CHARSET);
    }

    /** The truststore password read from its pass file, as bytes. */
    @Provides
    @Named(DORSATRO_AGENT_WEBCLIENT_TLS_TRUSTSTORE_PASS_FILE)
    @Singleton
    public static Optional<BytePass> provideDorsatroAgentWebclientTlsTruststorePassFromFile(
            Config config) {
        // Runs whenever the truststore password is needed, because that provider depends on this
        // one. The file is therefore read even when the explicit pass setting wins, and a missing
        // file fails with UncheckedIOException.
        return readPassFile(optional(config, DORSATRO_AGENT_WEBCLIENT_TLS_TRUSTSTORE_PASS_FILE));
    }

    /** The truststore password: its setting, encoded in its charset, else its pass file. */
    @Provides
    @Named(DORSATRO_AGENT_WEBCLIENT_TLS_TRUSTSTORE_PASS)
    @Singleton
    public static Optional<BytePass> provideDorsatroAgentWebclientTlsTruststorePass(
            Config config,
            @Named(DORSATRO_AGENT_WEBCLIENT_TLS_TRUSTSTORE_PASS_FILE)
                    Optional<BytePass> truststorePass,
            @Named(DORSATRO_AGENT_WEBCLIENT_TLS_TRUSTSTORE_PASS_CHARSET) String passCharset) {
        Optional<String> pass = optional(config, DORSATRO_AGENT_WEBCLIENT_TLS_TRUSTSTORE_PASS);
        if (pass.isPresent()) {
            // Example: a pass setting with charset UTF-8 gives that text's UTF-8 bytes. With no
            // pass setting, the file's raw bytes are used, and with neither, the result is empty.
            return Optional.of(new BytePass(pass.get().getBytes(Charset.forName(passCharset))));
        }
        return truststorePass;
    }

    /** The certificate files to trust, from the indexed list {@code ...truststore.cert[i]}. */
    @Provides
    @Named(DORSATRO_AGENT_WEBCLIENT_TLS_TRUSTSTORE_CERT)
    @Singleton
    public static List<TruststoreConfig> provideDorsatroAgentWebclientTlsTruststoreCerts(
            Config config,
            @Named(DORSATRO_AGENT_WEBCLIENT_TLS_TRUSTSTORE_PASS) Optional<BytePass> truststorePass,
            @Named(DORSATRO_AGENT_WEBCLIENT_TLS_TRUSTSTORE_PATH) Optional<String> truststorePath) {
        List<TruststoreConfig> certs = new ArrayList<>();
        // The loop stops at the first index with no path, so configuring cert[0] and cert[2]
        // without cert[1] yields only cert[0].
        for (int i = 0; ; i++) {
            String prefix = DORSATRO_AGENT_WEBCLIENT_TLS_TRUSTSTORE_CERT + "[" + i + "].";
            Optional<String> path = optional(config, prefix + "path");
            if (path.isEmpty()) {
                return certs;
            }
            // Example: cert[1] with only a path set gets alias cert1 and type X.509.
            certs.add(
                    new TruststoreConfig(
                            optional(config, prefix + "alias").orElse("cert" + i),
                            path.get(),
                            optional(config, prefix + "type").orElse("X.509")));
        }
    }

    /**
     * Client-auth paths and passwords are optional, while their types, aliases, charsets and
     * encodings are required, so an unset one of these fails when its provider runs.
     */
    @Provides
    @Named(DORSATRO_AGENT_WEBCLIENT_TLS_CLIENT_AUTH_CERT_PATH)
    @Singleton
    public static Optional<String> provideDorsatroAgentWebclientTlsClientAuthCertPath(
            Config config) {
        return optional(config, DORSATRO_AGENT_WEBCLIENT_TLS_CLIENT_AUTH_CERT_PATH);
    }

    @Provides
    @Named(DORSATRO_AGENT_WEBCLIENT_TLS_CLIENT_AUTH_CERT_TYPE)
    @Singleton
    public static String provideDorsatroAgentWebclientTlsClientAuthCertType(Config config) {
        return required(config, DORSATRO_AGENT_WEBCLIENT_TLS_CLIENT_AUTH_CERT_TYPE);
    }

    @Provides
    @Named(DORSATRO_AGENT_WEBCLIENT_TLS_CLIENT_AUTH_CERT_ALIAS)
    @Singleton
    public static String provideDorsatroAgentWebclientTlsClientAuthCertAlias(Config config) {
        return required(config, DORSATRO_AGENT_WEBCLIENT_TLS_CLIENT_AUTH_CERT_ALIAS);
    }

    @Provides
    @Named(DORSATRO_AGENT_WEBCLIENT_TLS_CLIENT_AUTH_KEY_PATH)
    @Singleton
    public static Optional<String> provideDorsatroAgentWebclientTlsClientAuthKeyPath(
            Config config) {
        return optional(config, DORSATRO_AGENT_WEBCLIENT_TLS_CLIENT_AUTH_KEY_PATH);
    }

    @Provides
    @Named(DORSATRO_AGENT_WEBCLIENT_TLS_CLIENT_AUTH_KEY_TYPE)
    @Singleton
    public static String provideDorsatroAgentWebclientTlsClientAuthKeyType(Config config) {
        return required(config, DORSATRO_AGENT_WEBCLIENT_TLS_CLIENT_AUTH_KEY_TYPE);
    }

    @Provides
    @Named(DORSATRO_AGENT_WEBCLIENT_TLS_CLIENT_AUTH_KEY_CHARSET)
    @Singleton
    public static String provideDorsatroAgentWebclientTlsClientAuthKeyCharset(Config config) {
        return required(config, DORSATRO_AGENT_WEBCLIENT_TLS_CLIENT_AUTH_KEY_CHARSET);
    }

    @Provides
    @Named(DORSATRO_AGENT_WEBCLIENT_TLS_CLIENT_AUTH_KEY_ENCODING)
    @Singleton
    public static String provideDorsatroAgentWebclientTlsClientAuthKeyEncoding(Config config) {
        return required(config, DORSATRO_AGENT_WEBCLIENT_TLS_CLIENT_AUTH_KEY_ENCODING);
    }

    @Provides
    @Named(DORSATRO_AGENT_WEBCLIENT_TLS_CLIENT_AUTH_KEY_PASS)
    @Singleton
    public static Optional<String> provideDorsatroAgentWebclientTlsClientAuthKeyPass(
            Config config) {
        // Kept as text; unlike the truststore password, no bytes are formed and no pass file is
        // read in this module.
        return optional(config, DORSATRO_AGENT_WEBCLIENT_TLS_CLIENT_AUTH_KEY_PASS);
    }

    @Provides
    @Named(DORSATRO_AGENT_WEBCLIENT_TLS_CLIENT_AUTH_KEY_PASS_FILE)
    @Singleton
    public static Optional<String> provideDorsatroAgentWebclientTlsClientAuthKeyPassFile(
            Config config) {
        return optional(config, DORSATRO_AGENT_WEBCLIENT_TLS_CLIENT_AUTH_KEY_PASS_FILE);
    }

    @Provides
    @Named(DORSATRO_AGENT_WEBCLIENT_TLS_CLIENT_AUTH_KEY_PASS_CHARSET)
    @Singleton
    public static String provideDorsatroAgentWebclientTlsClientAuthKeyPassCharset(Config config) {
        return required(config, DORSATRO_AGENT_WEBCLIENT_TLS_CLIENT_AUTH_KEY_PASS_CHARSET);
    }

    @Provides
    @Named(DORSATRO_AGENT_WEBCLIENT_TLS_CLIENT_AUTH_KEY_MANAGER_TYPE)
    @Singleton
    public static String provideDorsatroAgentWebclientTlsClientAuthKeyManagerType(Config config) {
        return required(config, DORSATRO_AGENT_WEBCLIENT_TLS_CLIENT_AUTH_KEY_MANAGER_TYPE);
    }

    @Provides
    @Named(DORSATRO_AGENT_WEBCLIENT_TLS_CLIENT_AUTH_KEYSTORE_TYPE)
    @Singleton
    public static String provideDorsatroAgentWebclientTlsClientAuthKeystoreType(Config config) {
        return required(config, DORSATRO_AGENT_WEBCLIENT_TLS_CLIENT_AUTH_KEYSTORE_TYPE);
    }

    @Provides
    @Named(DORSATRO_AGENT_WEBCLIENT_TLS_CLIENT_AUTH_KEYSTORE_PASS)
    @Singleton
    public static Optional<String> provideDorsatroAgentWebclientTlsClientAuthKeystorePass(
            Config config) {
        // The keystore pass and pass-file settings are handed on as two separate optionals; no
        // precedence between them is decided here.
        return optional(config, DORSATRO_AGENT_WEBCLIENT_TLS_CLIENT_AUTH_KEYSTORE_PASS);
    }

    @Provides
    @Named(DORSATRO_AGENT_WEBCLIENT_TLS_CLIENT_AUTH_KEYSTORE_PASS_FILE)
    @Singleton
    public static Optional<String> provideDorsatroAgentWebclientTlsClientAuthKeystorePassFile(
            Config config) {
        return optional(config, DORSATRO_AGENT_WEBCLIENT_TLS_CLIENT_AUTH_KEYSTORE_PASS_FILE);
    }

    @Provides
    @Named(DORSATRO_AGENT_WEBCLIENT_TLS_CLIENT_AUTH_KEYSTORE_PASS_CHARSET)
    @Singleton
    public static String provideDorsatroAgentWebclientTlsClientAuthKeystorePassCharset(
            Config config) {
        return required(config, DORSATRO_AGENT_WEBCLIENT_TLS_CLIENT_AUTH_KEYSTORE_PASS_CHARSET);
    }

    @Provides
    @Named(DORSATRO_AGENT_WEBSERVER_HOST)
    @Singleton
    public static String provideDorsatroAgentWebserverHost(Config config) {
        return required(config, DORSATRO_AGENT_WEBSERVER_HOST);
    }

    @Provides
    @Named(DORSATRO_AGENT_WEBSERVER_PORT)
    @Singleton
    public static int provideDorsatroAgentWebserverPort(Config config) {
        // Parsed as an int; the port range is not checked here.
        return integer(config, DORSATRO_AGENT_WEBSERVER_PORT);
    }

    @Provides
    @Named(DORSATRO_AGENT_WEBSERVER_CREDENTIALS_USER)
    @Singleton
    public static String provideDorsatroAgentWebserverCredentialsUser(Config config) {
        return required(config, DORSATRO_AGENT_WEBSERVER_CREDENTIALS_USER);
    }

    @Provides
    @Named(DORSATRO_AGENT_WEBSERVER_CREDENTIALS_PASS_LENGTH)
    @Singleton
    public static int provideDorsatroAgentWebserverCredentialsPassLength(Config config) {
        // An int read with surrounding whitespace stripped.
        return integer(config, DORSATRO_AGENT_WEBSERVER_CREDENTIALS_PASS_LENGTH);
    }

    @Provides
    @Named(DORSATRO_AGENT_WEBSERVER_CREDENTIALS_PASS_HASH_FUNCTION)
    @Singleton
    public static MessageDigest provideDorsatroAgentWebserverCredentialsPassHashFunction(
            Config config) {
        try {
            // The algorithm name, for example SHA-256, is looked up among the installed security
            // providers. An unknown name becomes IllegalStateException, and as a singleton one
            // digest object is shared by every consumer.
            return MessageDigest.getInstance(
                    required(config, DORSATRO_AGENT_WEBSERVER_CREDENTIALS_PASS_HASH_FUNCTION));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    @Provides
    @Named(DORSATRO_AGENT_WEBSERVER_TLS_VERSION)
    @Singleton
    public static String provideDorsatroAgentWebserverTlsVersion(Config config) {
        return required(config, DORSATRO_AGENT_WEBSERVER_TLS_VERSION);
    }

    @Provides
    @Named(DORSATRO_AGENT_WEBSERVER_TLS_KEYSTORE_FILE)
    @Singleton
    public static Optional<String> provideDorsatroAgentWebserverTlsKeyStoreFile(Config config) {
        return optional(config, DORSATRO_AGENT_WEBSERVER_TLS_KEYSTORE_FILE);
    }

    @Provides
    @Named(DORSATRO_AGENT_WEBSERVER_TLS_KEYSTORE_TYPE)
    @Singleton
    public static String provideDorsatroAgentWebserverTlsKeyStoreType(Config config) {
        return required(config, DORSATRO_AGENT_WEBSERVER_TLS_KEYSTORE_TYPE);
    }

    /** The path of the file holding the keystore password. */
    @Provides
    @Named(DORSATRO_AGENT_WEBSERVER_TLS_KEYSTORE_PASS_FILE)
    @Singleton
    public static Optional<String> provideDorsatroAgentWebserverTlsKeyStorePass(Config config) {
        // Provides only the file path; unlike the web client truststore pass file, the file is not
        // read here.
        return optional(config, DORSATRO_AGENT_WEBSERVER_TLS_KEYSTORE_PASS_FILE);
    }

    @Provides
    @Named(DORSATRO_AGENT_WEBSERVER_TLS_KEYSTORE_PASS_CHARSET)
    @Singleton
    public static String provideDorsatroAgentWebserverTlsKeyStorePassCharset(Config config) {
        return required(config, DORSATRO_AGENT_WEBSERVER_TLS_KEYSTORE_PASS_CHARSET);
    }

    @Provides
    @Named(DORSATRO_AGENT_WEBSERVER_TLS_KEY_ALIAS)
    @Singleton
    public static String provideDorsatroAgentWebserverTlsKeyAlias(Config config) {
        return required(config, DORSATRO_AGENT_WEBSERVER_TLS_KEY_ALIAS);
    }

    @Provides
    @Named(DORSATRO_AGENT_WEBSERVER_TLS_KEY_PATH)
    @Singleton
    public static Optional<String> provideDorsatroAgentWebserverTlsKeyPath(Config config) {
        // Optional, like the keystore, certificate and pass-file paths, while the matching types,
        // charsets and aliases are required.
        return optional(config, DORSATRO_AGENT_WEBSERVER_TLS_KEY_PATH);
    }

    @Provides
    @Named(DORSATRO_AGENT_WEBSERVER_TLS_KEY_TYPE)
    @Singleton
    public static String provideDorsatroAgentWebserverTlsKeyType(Config config) {
        return required(config, DORSATRO_AGENT_WEBSERVER_TLS_KEY_TYPE);
    }

    @Provides
    @Named(DORSATRO_AGENT_WEBSERVER_TLS_KEY_CHARSET)
    @Singleton
    public static String provideDorsatroAgentWebserverTlsKeyCharset(Config config) {
        return required(config, DORSATRO_AGENT_WEBSERVER_TLS_KEY_CHARSET);
    }

    @Provides
    @Named(DORSATRO_AGENT_WEBSERVER_TLS_KEY_ENCODING)
    @Singleton
    public static String provideDorsatroAgentWebserverTlsKeyEncoding(Config config) {
        return required(config, DORSATRO_AGENT_WEBSERVER_TLS_KEY_ENCODING);
    }

    @Provides
    @Named(DORSATRO_AGENT_WEBSERVER_TLS_KEY_PASS)
    @Singleton
    public static Optional<String> provideDorsatroAgentWebserverTlsKeyPass(Config config) {
        // Text form only; no charset conversion happens in this module.
        return optional(config, DORSATRO_AGENT_WEBSERVER_TLS_KEY_PASS);
    }

    @Provides
    @Named(DORSATRO_AGENT_WEBSERVER_TLS_KEY_PASS_FILE)
    @Singleton
    public static Optional<String> provideDorsatroAgentWebserverTlsKeyPassFile(Config config) {
        return optional(config, DORSATRO_AGENT_WEBSERVER_TLS_KEY_PASS_FILE);
    }

    @Provides
    @Named(DORSATRO_AGENT_WEBSERVER_TLS_KEY_PASS_CHARSET)
    @Singleton
    public static String provideDorsatroAgentWebserverTlsKeyPassCharset(Config config) {
        return required(config, DORSATRO_AGENT_WEBSERVER_TLS_KEY_PASS_CHARSET);
    }

    @Provides
    @Named(DORSATRO_AGENT_WEBSERVER_TLS_CERT_ALIAS)
    @Singleton
    public static String provideDorsatroAgentWebserverTlsCertAlias(Config config) {
        return required(config, DORSATRO_AGENT_WEBSERVER_TLS_CERT_ALIAS);
    }

    @Provides
    @Named(DORSATRO_AGENT_WEBSERVER_TLS_CERT_FILE)
    @Singleton
    public static Optional<String> provideDorsatroAgentWebserverTlsCertFile(Config config) {
        // The certificate path is optional, but its type and alias are required settings.
        return optional(config, DORSATRO_AGENT_WEBSERVER_TLS_CERT_FILE);
    }

    @Provides
    @Named(DORSATRO_AGENT_WEBSERVER_TLS_CERT_TYPE)
    @Singleton
    public static String provideDorsatroAgentWebserverTlsCertType(Config config) {
        return required(config, DORSATRO_AGENT_WEBSERVER_TLS_CERT_TYPE);
    }

    @Provides
    @Named(DORSATRO_AGENT_SMART_TRIGGER_DEFINITIONS)
    @Singleton
    public static List<String> provideDorsatroSmartTriggerDefinitions(Config config) {
        // Each list element is one definition; a missing setting gives no definitions rather than
        // an error.
        return list(config, DORSATRO_AGENT_SMART_TRIGGER_DEFINITIONS);
    }

    @Provides
    @Named(DORSATRO_AGENT_SMART_TRIGGER_CONFIG_FILES)
    @Singleton
    public static Optional<Path> provideDorsatroSmartTriggerConfigFiles(Config config) {
        // A single path, converted with Path.of without checking that the file exists.
        return optional(config, DORSATRO_AGENT_SMART_TRIGGER_CONFIG_FILES).map(Path::of);
    }

    @Provides
    @Named(DORSATRO_AGENT_SMART_TRIGGER_EVALUATION_PERIOD_MS)
    @Singleton
    public static long provideDorsatroSmartTriggerEvaluationPeriodMs(Config config) {
        // A long in milliseconds; non-numeric text throws NumberFormatException when the provider
        // first runs.
        return number(config, DORSATRO_AGENT_SMART_TRIGGER_EVALUATION_PERIOD_MS);
    }
}
