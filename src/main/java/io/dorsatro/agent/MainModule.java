/*
 * Builds the agent's singletons as a Dagger module: one daemon scheduled pool shared by the local
 * HTTP server, the outbound client and the registration loop; an outbound SSLContext and Apache
 * HttpClient handed to DorsatroClient; an optional inbound SSLContext whose presence decides
 * whether the local server speaks HTTP or HTTPS; and the CallbackResolver, WebServer and
 * Registration that use them. Settings arrive as @Named values from ConfigModule. The five remote
 * contexts join one Set<RemoteContext> that WebServer receives lazily. Registration takes
 * WebServer directly while WebServer takes Lazy<Registration>, which is what lets the two refer to
 * each other.
 */
package io.dorsatro.agent;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import dagger.Binds;
import dagger.Lazy;
import dagger.Provides;
import dagger.multibindings.IntoSet;

import io.dorsatro.agent.remote.EventTemplatesContext;
import io.dorsatro.agent.remote.EventTypesContext;
import io.dorsatro.agent.remote.InvokeContext;
import io.dorsatro.agent.remote.MBeanContext;
import io.dorsatro.agent.remote.RecordingsContext;
import io.dorsatro.agent.remote.RemoteContext;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.lang.management.ManagementFactory;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.Key;
import java.security.KeyStore;
import java.security.MessageDigest;
import java.security.PrivateKey;
import java.security.SecureRandom;
import java.util.List;
import java.util.Optional;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.Supplier;

import javax.inject.Named;
import javax.inject.Singleton;
import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.KeyManager;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;

import org.apache.http.client.HttpClient;
import org.apache.http.client.config.RequestConfig;
import org.apache.http.conn.ssl.DefaultHostnameVerifier;
import org.apache.http.conn.ssl.NoopHostnameVerifier;
import org.apache.http.conn.ssl.SSLConnectionSocketFactory;
import org.apache.http.impl.client.DefaultHttpRequestRetryHandler;
import org.apache.http.impl.client.HttpClients;
import org.projectnessie.cel.tools.ScriptHost;

/** The agent's shared services: threads, HTTP client and server, TLS, and the main parts. */
@dagger.Module
public abstract class MainModule {

    /** How many worker threads the shared executor keeps. */
    static final int WORKER_THREADS = 4;

    @Provides
    @Named("dorsatro.agent.fleet-sample-value")
    @Singleton
    public static double provideDorsatroAgentFleetSampleValue() {
        return new SecureRandom().nextDouble();
    }

    /**
     * Singleton counter behind the worker thread names, so every thread the pool creates gets a
     * distinct suffix.
     */
    @Provides
    @Singleton
    public static AtomicInteger provideThreadId() {
        return new AtomicInteger();
    }

    /**
     * The pool of WORKER_THREADS threads runs the local server's request handlers, the client's
     * asynchronous work and Registration's register and check timers, so a task that blocks takes
     * one of those four threads away from all the others.
     */
    @Provides
    @Singleton
    public static ScheduledExecutorService provideExecutor(AtomicInteger threadId) {
        return Executors.newScheduledThreadPool(
                WORKER_THREADS,
                r -> {
                    Thread t = new Thread(r);
                    // getAndIncrement numbers threads from 0 in creation order, so the names end
                    // in 0, 1, 2 and so on.
                    t.setName("dorsatro-agent-worker-" + threadId.getAndIncrement());
                    // Daemon threads, so the agent never keeps the JVM from exiting.
                    t.setDaemon(true);
                    return t;
                });
    }

    /**
     * Builds the outbound TLS context in three steps: check the base URI against the TLS
     * requirement, pick trust managers, then optionally build client-certificate key managers.
     * Trust comes from the first source that is set, in this order: trust-all, a truststore file,
     * individual certificate files, otherwise null, which SSLContext.init takes as the provider's
     * default trust.
     */
    @Provides
    @Singleton
    public static SSLContext provideClientSslContext(
            @Named(ConfigModule.DORSATRO_AGENT_WEBCLIENT_TLS_VERSION) String clientTlsVersion,
            @Named(ConfigModule.DORSATRO_AGENT_WEBCLIENT_TLS_TRUST_ALL) boolean trustAll,
            @Named(ConfigModule.DORSATRO_AGENT_WEBCLIENT_TLS_TRUSTSTORE_PATH)
                    Optional<String> truststorePath,
            @Named(ConfigModule.DORSATRO_AGENT_WEBCLIENT_TLS_TRUSTSTORE_PASS)
                    Optional<ConfigModule.BytePass> truststorePass,
            @Named(ConfigModule.DORSATRO_AGENT_WEBCLIENT_TLS_TRUSTSTORE_PASS_CHARSET)
                    String passCharset,
            @Named(ConfigModule.DORSATRO_AGENT_WEBCLIENT_TLS_TRUSTSTORE_TYPE)
                    String truststoreType,
            @Named(ConfigModule.DORSATRO_AGENT_WEBCLIENT_TLS_TRUSTSTORE_CERT)
                    List<TruststoreConfig> truststoreCerts,
            @Named(ConfigModule.DORSATRO_AGENT_WEBCLIENT_TLS_CLIENT_AUTH_CERT_PATH)
                    Optional<String> clientAuthCertPath,
            @Named(ConfigModule.DORSATRO_AGENT_WEBCLIENT_TLS_CLIENT_AUTH_CERT_TYPE)
                    String clientAuthCertType,
            @Named(ConfigModule.DORSATRO_AGENT_WEBCLIENT_TLS_CLIENT_AUTH_CERT_ALIAS)
                    String clientAuthCertAlias,
            @Named(ConfigModule.DORSATRO_AGENT_WEBCLIENT_TLS_CLIENT_AUTH_KEY_PATH)
                    Optional<String> clientAuthKeyPath,
            @Named(ConfigModule.DORSATRO_AGENT_WEBCLIENT_TLS_CLIENT_AUTH_KEY_TYPE)
                    String clientAuthKeyType,
            @Named(ConfigModule.DORSATRO_AGENT_WEBCLIENT_TLS_CLIENT_AUTH_KEY_CHARSET)
                    String clientAuthKeyCharset,
            @Named(ConfigModule.DORSATRO_AGENT_WEBCLIENT_TLS_CLIENT_AUTH_KEY_ENCODING)
                    String clientAuthKeyEncoding,
            @Named(ConfigModule.DORSATRO_AGENT_WEBCLIENT_TLS_CLIENT_AUTH_KEYSTORE_TYPE)
                    String clientAuthKeystoreType,
            @Named(ConfigModule.DORSATRO_AGENT_WEBCLIENT_TLS_CLIENT_AUTH_KEYSTORE_PASS)
                    Optional<String> clientAuthKeystorePass,
            @Named(ConfigModule.DORSATRO_AGENT_WEBCLIENT_TLS_CLIENT_AUTH_KEYSTORE_PASS_FILE)
                    Optional<String> clientAuthKeystorePassFile,
            @Named(ConfigModule.DORSATRO_AGENT_WEBCLIENT_TLS_CLIENT_AUTH_KEYSTORE_PASS_CHARSET)
                    String clientAuthKeystorePassFileCharset,
            @Named(ConfigModule.DORSATRO_AGENT_WEBCLIENT_TLS_CLIENT_AUTH_KEY_PASS)
                    Optional<String> clientAuthKeyPass,
            @Named(ConfigModule.DORSATRO_AGENT_WEBCLIENT_TLS_CLIENT_AUTH_KEY_PASS_FILE)
                    Optional<String> clientAuthKeyPassFile,
            @Named(ConfigModule.DORSATRO_AGENT_WEBCLIENT_TLS_CLIENT_AUTH_KEY_PASS_CHARSET)
                    String clientAuthKeyPassFileCharset,
            @Named(ConfigModule.DORSATRO_AGENT_WEBCLIENT_TLS_CLIENT_AUTH_KEY_MANAGER_TYPE)
                    String clientAuthKeyManagerType,
            @Named(ConfigModule.DORSATRO_AGENT_BASEURI) URI baseUri,
            @Named(ConfigModule.DORSATRO_AGENT_TLS_ENABLED) boolean tlsRequired) {
        // Runs before any file is read, so a plain http base URI with TLS required fails at once.
        // The comparison ignores case, so HTTPS passes; a URI without a scheme has a null scheme,
        // equalsIgnoreCase returns false, and it fails too.
        if (tlsRequired && !"https".equalsIgnoreCase(baseUri.getScheme())) {
            throw new IllegalStateException(
                    "TLS is required ("
                            + ConfigModule.DORSATRO_AGENT_TLS_ENABLED
                            + "=true) but the base URI "
                            + baseUri
                            + " is not https");
        }
        try {
            TrustManager[] trustManagers;
            if (trustAll) {
                trustManagers = new TrustManager[] {TlsContexts.TRUST_ALL};
            } else if (truststorePath.isPresent()) {
                // With no truststore password, null reaches KeyStore.load, which opens the store
                // without checking its integrity; with one, its bytes are decoded in passCharset.
                char[] pass = truststorePass.map(p -> p.chars(passCharset)).orElse(null);
                trustManagers =
                        TlsContexts.trustManagers(
                                TlsContexts.loadStore(truststorePath.get(), truststoreType, pass));
            } else if (!truststoreCerts.isEmpty()) {
                // Reached only when no truststore path is set, so setting both a truststore file
                // and certificate files uses the file alone.
                trustManagers =
                        TlsContexts.trustManagers(TlsContexts.certificateStore(truststoreCerts));
            } else {
                // The JDK's default trust.
                trustManagers = null;
            }

            // Stays null unless a client certificate or key is configured; null is the value
            // SSLContext.init takes for the provider's default key managers.
            KeyManager[] keyManagers = null;
            // Either path alone turns client authentication on, and requiredFor then demands the
            // other, so a half-set pair fails with a message naming the missing key instead of
            // going ahead without a certificate.
            if (clientAuthCertPath.isPresent() || clientAuthKeyPath.isPresent()) {
                String certPath =
                        requiredFor(
                                "Client authentication",
                                clientAuthCertPath,
                                ConfigModule.DORSATRO_AGENT_WEBCLIENT_TLS_CLIENT_AUTH_CERT_PATH);
                String keyPath =
                        requiredFor(
                                "Client authentication",
                                clientAuthKeyPath,
                                ConfigModule.DORSATRO_AGENT_WEBCLIENT_TLS_CLIENT_AUTH_KEY_PATH);
                // Each password is taken from its direct setting first, then its pass file, else
                // null; the key password matters only for an encrypted PEM, and a null keystore
                // password becomes an empty one inside TlsContexts.keyManagers.
                char[] keyPass =
                        TlsContexts.password(
                                clientAuthKeyPass,
                                clientAuthKeyPassFile,
                                clientAuthKeyPassFileCharset);
                char[] keystorePass =
                        TlsContexts.password(
                                clientAuthKeystorePass,
                                clientAuthKeystorePassFile,
                                clientAuthKeystorePassFileCharset);
                // The key and the certificate chain go into a fresh in-memory store under the
                // configured alias, so the keystore type and password here only shape that
                // temporary store, not any file on disk.
                keyManagers =
                        TlsContexts.keyManagers(
                                clientAuthCertAlias,
                                TlsContexts.readPrivateKey(
                                        keyPath,
                                        clientAuthKeyType,
                                        clientAuthKeyEncoding,
                                        clientAuthKeyCharset,
                                        keyPass),
                                TlsContexts.readCertificates(certPath, clientAuthCertType),
                                clientAuthKeystoreType,
                                keystorePass,
                                clientAuthKeyManagerType);
            }

            // clientTlsVersion is the SSLContext protocol name, such as TLSv1.3; an unknown name
            // throws NoSuchAlgorithmException, which is reported as IllegalStateException below.
            SSLContext context = SSLContext.getInstance(clientTlsVersion);
            // Null as the third argument lets the provider pick its default SecureRandom.
            context.init(keyManagers, trustManagers, null);
            return context;
        } catch (IOException e) {
            // Dagger provision methods cannot declare checked exceptions, so file errors become
            // UncheckedIOException and key or certificate errors become IllegalStateException,
            // each keeping the cause.
            throw new UncheckedIOException(e);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Unwraps a setting that another setting made mandatory; the message names both the feature
     * that needs it and the config key to set, for example "Client authentication needs <key> to
     * be set".
     */
    private static String requiredFor(String what, Optional<String> value, String setting) {
        return value.orElseThrow(
                () -> new IllegalStateException(what + " needs " + setting + " to be set"));
    }

    /**
     * Builds the pooled client that DorsatroClient sends its requests through, using the outbound
     * SSLContext; hostname checking is a separate switch from the trust settings.
     */
    @Provides
    @Singleton
    public static HttpClient provideHttpClient(
            AuthorizationType authorizationType,
            SSLContext sslContext,
            @Named(ConfigModule.DORSATRO_AGENT_WEBCLIENT_TLS_VERIFY_HOSTNAME)
                    boolean verifyHostname,
            @Named(ConfigModule.DORSATRO_AGENT_WEBCLIENT_CONNECT_TIMEOUT_MS) int connectTimeout,
            @Named(ConfigModule.DORSATRO_AGENT_WEBCLIENT_RESPONSE_TIMEOUT_MS) int responseTimeout,
            @Named(ConfigModule.DORSATRO_AGENT_WEBCLIENT_RESPONSE_RETRY_COUNT) int retryCount,
            @Named(ConfigModule.DORSATRO_AGENT_TLS_ENABLED) boolean tlsRequired) {
        // DefaultHostnameVerifier matches the names in the server's certificate against the host
        // being contacted; NoopHostnameVerifier accepts any host, leaving only the trust managers
        // to judge the certificate.
        HostnameVerifier hostnameVerifier =
                verifyHostname ? new DefaultHostnameVerifier() : NoopHostnameVerifier.INSTANCE;
        // The connect timeout also bounds the wait for a free pooled connection, and the socket
        // timeout limits the silence between packets of a response rather than the whole response,
        // all in ms. The retry handler repeats a failed request up to retryCount more times, and
        // its true flag allows this even for requests that were already fully sent.
        return HttpClients.custom()
                .setSSLSocketFactory(new SSLConnectionSocketFactory(sslContext, hostnameVerifier))
                .setDefaultRequestConfig(
                        RequestConfig.custom()
                                .setConnectTimeout(connectTimeout)
                                .setConnectionRequestTimeout(connectTimeout)
                                .setSocketTimeout(responseTimeout)
                                .build())
                .setRetryHandler(new DefaultHttpRequestRetryHandler(retryCount, true))
                // One connection for each worker thread that sends requests.
                .setMaxConnPerRoute(WORKER_THREADS)
                .build();
    }

    /**
     * Hands the client its identity (instance id, JVM id, app name, realm), the base URI and the
     * shared HTTP client and executor; authorization arrives as a Supplier, so the client can
     * obtain a fresh value each time it asks instead of one fixed here.
     */
    @Provides
    @Singleton
    public static DorsatroClient provideDorsatroClient(
            ScheduledExecutorService executor,
            ObjectMapper objectMapper,
            HttpClient http,
            @Named(ConfigModule.DORSATRO_AGENT_AUTHORIZATION)
                    Supplier<Optional<String>> authorizationSupplier,
            @Named(ConfigModule.DORSATRO_AGENT_INSTANCE_ID) String instanceId,
            @Named("dorsatro.agent.jvm-id") String jvmId,
            @Named(ConfigModule.DORSATRO_AGENT_APP_NAME) String appName,
            @Named(ConfigModule.DORSATRO_AGENT_BASEURI) URI baseUri,
            @Named(ConfigModule.DORSATRO_AGENT_REALM) String realm) {
        return new DorsatroClient(
                executor,
                objectMapper,
                http,
                authorizationSupplier,
                instanceId,
                jvmId,
                appName,
                baseUri,
                realm);
    }

    @Provides
    public static ObjectMapper provideObjectMapper() {
        return new ObjectMapper();
    }

    /** An id for this JVM process, the same for every graph built inside it. */
    @Provides
    @Named("dorsatro.agent.jvm-id")
    @Singleton
    public static String provideJvmId() {
        var runtime = ManagementFactory.getRuntimeMXBean();
        // The runtime name, start time in ms and VM vendor together single out this process;
        // nameUUIDFromBytes turns them into a type 3 (MD5-based) UUID, so graphs rebuilt within
        // one process get the same id, while a restart changes the start time and so the id.
        String process =
                runtime.getName() + "/" + runtime.getStartTime() + "/" + runtime.getVmVendor();
        return UUID.nameUUIDFromBytes(process.getBytes(StandardCharsets.UTF_8)).toString();
    }

    @Provides
    @Singleton
    public static FlightRecorderHelper provideFlightRecorderHelper() {
        return new FlightRecorderHelper();
    }

    /** The agent's own HTTPS context; empty when neither a keystore nor a key is set. */
    @Provides
    @Singleton
    public static Optional<SSLContext> provideServerSslContext(
            @Named(ConfigModule.DORSATRO_AGENT_WEBSERVER_TLS_VERSION) String serverTlsVersion,
            @Named(ConfigModule.DORSATRO_AGENT_WEBSERVER_TLS_KEYSTORE_PASS_FILE)
                    Optional<String> keyStorePassFile,
            @Named(ConfigModule.DORSATRO_AGENT_WEBSERVER_TLS_KEYSTORE_PASS_CHARSET)
                    String passFileCharset,
            @Named(ConfigModule.DORSATRO_AGENT_WEBSERVER_TLS_KEYSTORE_FILE)
                    Optional<String> keyStoreFilePath,
            @Named(ConfigModule.DORSATRO_AGENT_WEBSERVER_TLS_KEY_ALIAS) String keyAlias,
            @Named(ConfigModule.DORSATRO_AGENT_WEBSERVER_TLS_KEY_PATH)
                    Optional<String> keyFilePath,
            @Named(ConfigModule.DORSATRO_AGENT_WEBSERVER_TLS_KEY_PASS) Optional<String> keyPass,
            @Named(ConfigModule.DORSATRO_AGENT_WEBSERVER_TLS_KEY_PASS_FILE)
                    Optional<String> keyPassFile,
            @Named(ConfigModule.DORSATRO_AGENT_WEBSERVER_TLS_KEY_PASS_CHARSET)
                    String keyPassCharset,
            @Named(ConfigModule.DORSATRO_AGENT_WEBSERVER_TLS_KEY_PATH) Optional<String> keyPath,
            @Named(ConfigModule.DORSATRO_AGENT_WEBSERVER_TLS_KEY_ENCODING) String keyEncoding,
            @Named(ConfigModule.DORSATRO_AGENT_WEBSERVER_TLS_KEY_CHARSET) String keyCharset,
            @Named(ConfigModule.DORSATRO_AGENT_WEBSERVER_TLS_KEY_TYPE) String keyType,
            @Named(ConfigModule.DORSATRO_AGENT_WEBSERVER_TLS_KEYSTORE_TYPE) String keyStoreType,
            @Named(ConfigModule.DORSATRO_AGENT_WEBSERVER_TLS_CERT_ALIAS) String certAlias,
            @Named(ConfigModule.DORSATRO_AGENT_WEBSERVER_TLS_CERT_FILE)
                    Optional<String> certFilePath,
            @Named(ConfigModule.DORSATRO_AGENT_WEBSERVER_TLS_CERT_TYPE) String certType) {
        // keyFilePath and keyPath are the same setting.
        if (keyStoreFilePath.isEmpty() && keyPath.isEmpty()) {
            // Empty here makes provideHttpServer build a plain HTTP server; a key path without a
            // keystore goes on to the PEM branch below.
            return Optional.empty();
        }
        try {
            KeyManager[] keyManagers;
            // A keystore file wins when both it and PEM files are set; the PEM key, certificate
            // and key-password settings are then not read.
            if (keyStoreFilePath.isPresent()) {
                // Only the pass file is consulted for the keystore, and the one password opens the
                // store, unlocks the key entry and protects the temporary store built below.
                char[] pass =
                        TlsContexts.password(Optional.empty(), keyStorePassFile, passFileCharset);
                KeyStore store = TlsContexts.loadStore(keyStoreFilePath.get(), keyStoreType, pass);
                // getKey returns null for an unknown alias or for one that is not a key entry, and
                // a secret key is no PrivateKey, so the pattern check rejects all of these with
                // one message.
                Key key = store.getKey(keyAlias, pass);
                if (!(key instanceof PrivateKey privateKey)) {
                    throw new IllegalStateException(
                            "No private key "
                                    + keyAlias
                                    + " ("
                                    + ConfigModule.DORSATRO_AGENT_WEBSERVER_TLS_KEY_ALIAS
                                    + ") in "
                                    + keyStoreFilePath.get());
                }
                // Copying the key and chain into a new store means the server presents only this
                // alias, whatever other entries the file holds.
                keyManagers =
                        TlsContexts.keyManagers(
                                keyAlias,
                                privateKey,
                                store.getCertificateChain(keyAlias),
                                keyStoreType,
                                pass,
                                KeyManagerFactory.getDefaultAlgorithm());
            } else {
                // PEM branch: keyPath is present here because of the early return above, and a
                // certificate file is required to go with the key.
                String certFile =
                        requiredFor(
                                "The web server's key",
                                certFilePath,
                                ConfigModule.DORSATRO_AGENT_WEBSERVER_TLS_CERT_FILE);
                // This password both decrypts an encrypted PEM key and protects the entry in the
                // temporary store.
                char[] pass = TlsContexts.password(keyPass, keyPassFile, keyPassCharset);
                keyManagers =
                        TlsContexts.keyManagers(
                                keyAlias,
                                TlsContexts.readPrivateKey(
                                        keyPath.get(), keyType, keyEncoding, keyCharset, pass),
                                TlsContexts.readCertificates(certFile, certType),
                                keyStoreType,
                                pass,
                                KeyManagerFactory.getDefaultAlgorithm());
            }
            // Only key managers are set; null trust managers fall back to the provider's default
            // trust, and the context serves to present the agent's own key.
            SSLContext context = SSLContext.getInstance(serverTlsVersion);
            context.init(keyManagers, null, null);
            return Optional.of(context);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The agent's own server on host:port, an HttpsServer when the TLS context is present. */
    @Provides
    @Singleton
    public static HttpServer provideHttpServer(
            ScheduledExecutorService executor,
            @Named(ConfigModule.DORSATRO_AGENT_WEBSERVER_HOST) String host,
            @Named(ConfigModule.DORSATRO_AGENT_WEBSERVER_PORT) int port,
            Optional<SSLContext> sslContext) {
        try {
            // HttpServer.create binds the socket right away, so a port already in use fails here
            // when the server is first provided, not when it is later started.
            InetSocketAddress address = new InetSocketAddress(host, port);
            HttpServer server;
            if (sslContext.isPresent()) {
                // Backlog 0 means the system default for the queue of pending connections.
                HttpsServer https = HttpsServer.create(address, 0);
                // The default HttpsConfigurator gives each connection the context's default SSL
                // parameters.
                https.setHttpsConfigurator(new HttpsConfigurator(sslContext.get()));
                server = https;
            } else {
                server = HttpServer.create(address, 0);
            }
            // Request handlers run on the shared worker pool, next to the registration timers and
            // the client's work.
            server.setExecutor(executor);
            return server;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /**
     * One CEL script host shared by every user in the graph.
     */
    @Provides
    @Singleton
    public static ScriptHost provideScriptHost() {
        return ScriptHost.newBuilder().build();
    }

    /**
     * CallbackResolver gets the script host and the configured candidate list; Registration asks
     * it for the callback URI at the start of every registration attempt.
     */
    @Provides
    @Singleton
    public static CallbackResolver provideCallbackResolver(
            ScriptHost scriptHost,
            @Named(ConfigModule.DORSATRO_AGENT_CALLBACK)
                    List<ConfigModule.CallbackCandidate> candidates) {
        return new CallbackResolver(scriptHost, candidates);
    }

    /**
     * The Lazy wrappers put off creating the remote contexts, the client and Registration until
     * WebServer first calls get(); Registration itself needs WebServer, so taking it directly here
     * would form a dependency cycle that Dagger rejects.
     */
    @Provides
    @Singleton
    public static WebServer provideWebServer(
            Lazy<Set<RemoteContext>> remoteContexts,
            Lazy<DorsatroClient> dorsatro,
            HttpServer http,
            @Named(ConfigModule.DORSATRO_AGENT_WEBSERVER_CREDENTIALS_PASS_HASH_FUNCTION)
                    MessageDigest digest,
            @Named(ConfigModule.DORSATRO_AGENT_WEBSERVER_CREDENTIALS_USER) String user,
            @Named(ConfigModule.DORSATRO_AGENT_WEBSERVER_CREDENTIALS_PASS_LENGTH) int passLength,
            Lazy<Registration> registration) {
        return new WebServer(remoteContexts, dorsatro, http, digest, user, passLength, registration);
    }

    /**
     * Registration runs on the same executor and client as everything else; the retry and check
     * periods are in ms, and the JMX settings decide which URL it publishes for this node.
     */
    @Provides
    @Singleton
    public static Registration provideRegistration(
            ScheduledExecutorService executor,
            DorsatroClient dorsatro,
            CallbackResolver callbackResolver,
            WebServer webServer,
            @Named(ConfigModule.DORSATRO_AGENT_INSTANCE_ID) String instanceId,
            @Named("dorsatro.agent.jvm-id") String jvmId,
            @Named(ConfigModule.DORSATRO_AGENT_APP_NAME) String appName,
            @Named(ConfigModule.DORSATRO_AGENT_REALM) String realm,
            @Named(ConfigModule.DORSATRO_AGENT_HOSTNAME) String hostname,
            @Named(ConfigModule.DORSATRO_AGENT_APP_JMX_PORT) int jmxPort,
            @Named(ConfigModule.DORSATRO_AGENT_REGISTRATION_RETRY_MS) int registrationRetryMs,
            @Named(ConfigModule.DORSATRO_AGENT_REGISTRATION_CHECK_MS) int registrationCheckMs,
            @Named(ConfigModule.DORSATRO_AGENT_REGISTRATION_JMX_IGNORE)
                    boolean registrationJmxIgnore,
            @Named(ConfigModule.DORSATRO_AGENT_REGISTRATION_JMX_USE_CALLBACK_HOST)
                    boolean registrationJmxUseCallbackHost) {
        return new Registration(
                executor,
                dorsatro,
                callbackResolver,
                webServer,
                instanceId,
                jvmId,
                appName,
                realm,
                hostname,
                jmxPort,
                registrationRetryMs,
                registrationCheckMs,
                registrationJmxIgnore,
                registrationJmxUseCallbackHost);
    }

    @Binds
    @IntoSet
    abstract RemoteContext bindInvokeContext(InvokeContext context);

    @Binds
    @IntoSet
    abstract RemoteContext bindMBeanContext(MBeanContext context);

    @Binds
    @IntoSet
    abstract RemoteContext bindEventTypesContext(EventTypesContext context);

    @Binds
    @IntoSet
    abstract RemoteContext bindEventTemplatesContext(EventTemplatesContext context);

    @Binds
    @IntoSet
    abstract RemoteContext bindRecordingsContext(RecordingsContext context);
}
