/*
 * Tests the agent's TLS support with key material made once per class. keys() runs keytool to
 * create a self-signed localhost certificate in a PKCS12 store, then exports the certificate and
 * the unencrypted key as PEM and writes a truststore holding the certificate, all in one shared
 * temp dir. Tests either build the agent graph from dorsatro.* system properties, which stop()
 * clears after each test, or call MainModule's providers directly for SSL contexts. serve() and
 * get() pair up: the loopback server answers "ok", or with client auth the client's subject, and
 * get() fetches that body through the agent's own HTTP client.
 */
package io.dorsatro.agent;

import static java.nio.charset.StandardCharsets.UTF_16LE;
import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsExchange;
import com.sun.net.httpserver.HttpsParameters;
import com.sun.net.httpserver.HttpsServer;

import io.dorsatro.stubs.DorsatroServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.AlgorithmParameters;
import java.security.KeyStore;
import java.security.PrivateKey;
import java.security.cert.Certificate;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Map;
import java.util.Optional;

import javax.crypto.Cipher;
import javax.crypto.EncryptedPrivateKeyInfo;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.PBEParameterSpec;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLHandshakeException;
import javax.net.ssl.SSLParameters;
import javax.net.ssl.SSLPeerUnverifiedException;
import javax.net.ssl.TrustManager;

import org.apache.http.client.methods.HttpGet;
import org.apache.http.util.EntityUtils;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class TlsTest {

    /**
     * Protects the keystore, its key entry and the truststore, and is the content of the pass
     * files.
     */
    private static final String STORE_PASS = "storepass";

    @TempDir static Path dir;

    /**
     * Servers started by serve(); stop() closes them with no grace delay.
     */
    private final List<HttpsServer> servers = new ArrayList<>();
    private DorsatroServer standIn;
    private Agent.Client graph;

    /**
     * A keystore made by keytool (CN and SAN localhost), its certificate and key as PEM files, and
     * a truststore holding the certificate.
     */
    @BeforeAll
    static void keys() throws Exception {
        // keytool's validity is given in days, and the keys are regenerated on every run.
        keytool("-genkeypair", "-alias", "server", "-keyalg", "RSA", "-keysize", "2048",
                "-dname", "CN=localhost", "-ext", "SAN=dns:localhost", "-validity", "2",
                "-storetype", "PKCS12", "-keystore", path("server.p12"), "-storepass", STORE_PASS);
        // Reloads the keystore keytool just wrote.
        Certificate cert = store().getCertificate("server");
        Files.writeString(dir.resolve("server.crt"), pem("CERTIFICATE", cert.getEncoded()));
        Files.writeString(dir.resolve("server-key.pem"), pem("PRIVATE KEY", key().getEncoded()));
        Files.writeString(dir.resolve("server.pass"), STORE_PASS);
        KeyStore trust = KeyStore.getInstance("PKCS12");
        // Loading with nulls creates an empty store, which must happen before any entry can be
        // set.
        trust.load(null, null);
        trust.setCertificateEntry("server", cert);
        try (OutputStream out = Files.newOutputStream(dir.resolve("trust.p12"))) {
            trust.store(out, STORE_PASS.toCharArray());
        }
    }

    /**
     * Uses keytool from the running JDK's java.home. stderr is merged into stdout and read fully
     * before waitFor, so a full pipe cannot block the process. On a non-zero exit the output
     * becomes the assertion message.
     */
    static void keytool(String... args) throws Exception {
        List<String> command = new ArrayList<>();
        command.add(Path.of(System.getProperty("java.home"), "bin", "keytool").toString());
        command.addAll(List.of(args));
        Process process = new ProcessBuilder(command).redirectErrorStream(true).start();
        String output = new String(process.getInputStream().readAllBytes(), UTF_8);
        assertEquals(0, process.waitFor(), output);
    }

    static KeyStore store() throws Exception {
        return TlsContexts.loadStore(path("server.p12"), "PKCS12", STORE_PASS.toCharArray());
    }

    static PrivateKey key() throws Exception {
        return (PrivateKey) store().getKey("server", STORE_PASS.toCharArray());
    }

    /**
     * The MIME encoder breaks the base64 text into 76-character lines separated by CRLF.
     */
    static String pem(String label, byte[] der) {
        return "-----BEGIN " + label + "-----\n"
                + Base64.getMimeEncoder().encodeToString(der)
                + "\n-----END " + label + "-----\n";
    }

    static String path(String file) {
        return dir.resolve(file).toString();
    }

    @AfterEach
    void stop() {
        // Clears every dorsatro.-prefixed property, whichever keys a test happened to set.
        System.getProperties().stringPropertyNames().stream()
                .filter(name -> name.startsWith("dorsatro."))
                .forEach(System::clearProperty);
        servers.forEach(s -> s.stop(0));
        if (standIn != null) {
            standIn.stop();
        }
        if (graph != null) {
            // The field holds only the last graph built; the first test shuts down its earlier,
            // failed graph itself.
            graph.executor().shutdownNow();
            graph.webServer().stop();
        }
    }

    private Agent.Client graph(String... settings) {
        System.setProperty(ConfigModule.DORSATRO_AGENT_WEBSERVER_HOST, "127.0.0.1");
        System.setProperty(ConfigModule.DORSATRO_AGENT_WEBSERVER_PORT, "0");
        System.setProperty(ConfigModule.DORSATRO_AGENT_REGISTRATION_RETRY_MS, "50");
        for (int i = 0; i < settings.length; i += 2) {
            System.setProperty(settings[i], settings[i + 1]);
        }
        // Stored before returning so stop() can shut it down even when the caller's next call
        // throws, as registration() does in the first test.
        graph = DaggerAgent_Client.builder().build();
        return graph;
    }

    /** The agent registers over HTTPS, trusting the stand-in from a truststore. */
    @Test
    void registersOverHttpsTrustingATruststore() throws Exception {
        standIn = new DorsatroServer(
                0, dir, DorsatroServer.tls(dir.resolve("server.p12"), STORE_PASS.toCharArray()));
        standIn.start();
        // The password in a pass file of another charset than the default utf-8.
        Files.write(dir.resolve("trust.pass"), STORE_PASS.getBytes(UTF_16LE));
        // The pass file read with the default charset yields the wrong password.
        String[] settings = {
            ConfigModule.DORSATRO_AGENT_BASEURI, "https://localhost:" + standIn.port() + "/",
            ConfigModule.DORSATRO_AGENT_TLS_ENABLED, "true",
            ConfigModule.DORSATRO_AGENT_WEBCLIENT_TLS_TRUSTSTORE_PATH, path("trust.p12"),
            ConfigModule.DORSATRO_AGENT_WEBCLIENT_TLS_TRUSTSTORE_PASS_FILE, path("trust.pass"),
            ConfigModule.DORSATRO_AGENT_CALLBACK, "http://localhost:9"
        };
        // Without a charset setting the UTF-16LE pass file does not match, so building the
        // registration fails with UncheckedIOException.
        assertThrows(UncheckedIOException.class, () -> graph(settings).registration());
        // The next graph call replaces the field, so this failed graph's executor is shut down
        // here.
        graph.executor().shutdownNow();

        // graph() does not clear properties, so this charset joins the same settings in the second
        // build.
        System.setProperty(
                ConfigModule.DORSATRO_AGENT_WEBCLIENT_TLS_TRUSTSTORE_PASS_CHARSET, "UTF-16LE");
        Agent.Client client = graph(settings);
        client.registration().start();
        // Waits for both the registration and its published node, each sent over HTTPS.
        RegistrationTest.await(() -> standIn.registrations().size() == 1
                && standIn.registrations().get(0).nodes().size() == 1);
        client.registration().deregister().get();
    }

    /** The agent's API answers over HTTPS from an encrypted PEM key and its certificate. */
    @Test
    void apiAnswersOverHttpsFromAPemKey() throws Exception {
        standIn = new DorsatroServer(0, dir);
        standIn.start();
        String algorithm = "PBEWithHmacSHA256AndAES_256";
        Cipher cipher = Cipher.getInstance(algorithm);
        cipher.init(Cipher.ENCRYPT_MODE,
                SecretKeyFactory.getInstance(algorithm)
                        .generateSecret(new PBEKeySpec("keypass".toCharArray())),
                new PBEParameterSpec(new byte[16], 1000, new IvParameterSpec(new byte[16])));
        // Written as PBES2, the way openssl writes encrypted PKCS8 keys.
        AlgorithmParameters pbes2 = AlgorithmParameters.getInstance("PBES2");
        // Copies the cipher's PBES2 parameters so the encrypted key records a PBES2 algorithm
        // identifier.
        pbes2.init(cipher.getParameters().getEncoded());
        EncryptedPrivateKeyInfo info =
                new EncryptedPrivateKeyInfo(pbes2, cipher.doFinal(key().getEncoded()));
        Files.writeString(
                dir.resolve("enc-key.pem"), pem("ENCRYPTED PRIVATE KEY", info.getEncoded()));
        // The same password that encrypted the key.
        Files.writeString(dir.resolve("key.pass"), "keypass");

        // Chosen up front because the callback URI must name the port.
        int port = RegistrationTest.freePort();
        Agent.Client client = graph(
                ConfigModule.DORSATRO_AGENT_BASEURI, "http://localhost:" + standIn.port() + "/",
                ConfigModule.DORSATRO_AGENT_WEBSERVER_PORT, Integer.toString(port),
                ConfigModule.DORSATRO_AGENT_WEBSERVER_TLS_KEY_PATH, path("enc-key.pem"),
                ConfigModule.DORSATRO_AGENT_WEBSERVER_TLS_KEY_PASS_FILE, path("key.pass"),
                ConfigModule.DORSATRO_AGENT_WEBSERVER_TLS_CERT_FILE, path("server.crt"));
        client.webServer().start();
        URI callback = URI.create("https://localhost:" + port);
        client.webServer().generateCredentials(callback).get();
        Map<String, String> credentials = standIn.credentials(callback.toString());
        String basic = "Basic " + Base64.getEncoder().encodeToString(
                (credentials.get("user") + ":" + credentials.get("pass")).getBytes(UTF_8));

        // The agent's client, trusting server.crt, with hostname verification on; the callback
        // uses localhost, which the certificate names.
        var http = MainModule.provideHttpClient(
                AuthorizationType.NONE, trusting(serverCert()), true, 2000, 2000, 0, true);
        HttpGet get = new HttpGet(callback + "/mbean-metrics/");
        get.setHeader("Authorization", basic);
        var response = http.execute(get);
        assertEquals(200, response.getStatusLine().getStatusCode());
        // The metrics answer is expected to mention the heap, showing the handler itself ran
        // behind TLS.
        assertTrue(EntityUtils.toString(response.getEntity()).contains("heap"));
    }

    /** The agent's server context from the keystore file and its pass file. */
    static SSLContext serverFromKeystore() {
        // The provider returns an Optional, and orElseThrow fails the test at once if these
        // settings yield no context.
        return MainModule.provideServerSslContext("TLSv1.3", Optional.of(path("server.pass")),
                        "utf-8", Optional.of(path("server.p12")), "server", Optional.empty(),
                        Optional.empty(), Optional.empty(), "utf-8", Optional.empty(), "PKCS8",
                        "utf-8", "RSA", "PKCS12", "servercert", Optional.empty(), "X.509")
                .orElseThrow();
    }

    /** Serves "ok", or with client auth the client certificate's subject, on loopback. */
    HttpsServer serve(SSLContext context, boolean needClientAuth) throws IOException {
        // Loopback on an ephemeral port; a backlog of 0 leaves the queue length to the system
        // default.
        HttpsServer server =
                HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        // Starts from the context's default parameters and only sets need-client-auth. With it, a
        // client that presents no certificate fails the handshake.
        server.setHttpsConfigurator(
                new HttpsConfigurator(context) {
                    @Override
                    public void configure(HttpsParameters params) {
                        SSLParameters ssl = context.getDefaultSSLParameters();
                        ssl.setNeedClientAuth(needClientAuth);
                        params.setSSLParameters(ssl);
                    }
                });
        server.createContext("/", exchange -> {
            // The peer principal is read only under client auth; without it,
            // SSLSession.getPeerPrincipal throws SSLPeerUnverifiedException.
            String answer = needClientAuth
                    ? ((HttpsExchange) exchange).getSSLSession().getPeerPrincipal().getName()
                    : "ok";
            byte[] body = answer.getBytes(UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        servers.add(server);
        return server;
    }

    /**
     * Builds a fresh agent HTTP client per call. The host is given separately from the server's
     * bound address so the same server can be reached as localhost or 127.0.0.1.
     */
    static String get(SSLContext client, boolean verifyHostname, String host, HttpsServer server)
            throws IOException {
        var http = MainModule.provideHttpClient(
                AuthorizationType.NONE, client, verifyHostname, 2000, 2000, 0, true);
        var url = "https://" + host + ":" + server.getAddress().getPort() + "/";
        return EntityUtils.toString(http.execute(new HttpGet(url)).getEntity());
    }

    /** The agent's client context (TLS required, https base URI) from these settings. */
    static SSLContext client(
            boolean trustAll, List<TruststoreConfig> certs, Optional<String> clientKey) {
        // When a client key is given, the server.crt path is passed alongside it, so the client
        // presents the same certificate the server holds. The https base URI with TLS required
        // matches what the graph would pass.
        return MainModule.provideClientSslContext("TLSv1.3", trustAll, Optional.empty(),
                Optional.empty(), "utf-8", "PKCS12", certs, clientKey.map(k -> path("server.crt")),
                "X.509", "identity", clientKey, "RSA", "utf-8", "PKCS8", "PKCS12",
                Optional.empty(), Optional.empty(), "utf-8", Optional.empty(), Optional.empty(),
                "utf-8", "SunX509", URI.create("https://localhost"), true);
    }

    /**
     * No trust-all and no client key: only the listed certificates are trusted.
     */
    static SSLContext trusting(List<TruststoreConfig> certs) {
        return client(false, certs, Optional.empty());
    }

    /**
     * One truststore entry aliased "server", read from server.crt as X.509.
     */
    static List<TruststoreConfig> serverCert() {
        return List.of(new TruststoreConfig("server", path("server.crt"), "X.509"));
    }

    @Test
    void untrustedServerFailsAndTrustAllPasses() throws Exception {
        HttpsServer server = serve(serverFromKeystore(), false);
        // An empty list trusts nothing the self-signed server presents, so the handshake fails.
        assertThrows(SSLHandshakeException.class,
                () -> get(trusting(List.of()), true, "localhost", server));
        SSLContext trustAll = client(true, List.of(), Optional.empty());
        // Trust-all accepts the certificate while hostname verification stays on; localhost
        // matches the certificate anyway.
        assertEquals("ok", get(trustAll, true, "localhost", server));
    }

    @Test
    void listedCertificateFilesAreTrusted() throws Exception {
        HttpsServer server = serve(serverFromKeystore(), false);
        assertEquals("ok", get(trusting(serverCert()), true, "localhost", server));
    }

    @Test
    void tlsRequiredRefusesAnHttpBaseUri() {
        // TLS required but an http base URI: building registration throws, and the message names
        // the TLS setting.
        Agent.Client client = graph(
                ConfigModule.DORSATRO_AGENT_BASEURI, "http://localhost:1/",
                ConfigModule.DORSATRO_AGENT_TLS_ENABLED, "true");
        IllegalStateException e = assertThrows(IllegalStateException.class, client::registration);
        assertTrue(e.getMessage().contains(ConfigModule.DORSATRO_AGENT_TLS_ENABLED));
    }

    @Test
    void hostnameVerificationOnAndOff() throws Exception {
        // The certificate names localhost only.
        HttpsServer server = serve(serverFromKeystore(), false);
        // Reached by IP, the certificate's only DNS name does not match, so verification rejects
        // the peer; with it off the same call succeeds.
        assertThrows(SSLPeerUnverifiedException.class,
                () -> get(trusting(serverCert()), true, "127.0.0.1", server));
        assertEquals("ok", get(trusting(serverCert()), false, "127.0.0.1", server));
    }

    @Test
    void clientAuthPresentsThePemKeyAndItsCertificate() throws Exception {
        // Built from the PEM certificate and the keystore key, trusting any client certificate, so
        // only whether the client presents one matters.
        SSLContext serverContext = SSLContext.getInstance("TLSv1.3");
        serverContext.init(TlsContexts.keyManagers("server", key(),
                        TlsContexts.readCertificates(path("server.crt"), "X.509"), "PKCS12", null,
                        "SunX509"),
                new TrustManager[] {TlsContexts.TRUST_ALL}, null);
        HttpsServer server = serve(serverContext, true);
        SSLContext client = client(false, serverCert(), Optional.of(path("server-key.pem")));
        // The answer is the subject of the presented certificate, set by keytool's -dname.
        assertEquals("CN=localhost", get(client, true, "localhost", server));
    }
}
