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
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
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

    private static final String STORE_PASS = "storepass";

    @TempDir static Path dir;

    private final List<HttpsServer> servers = new ArrayList<>();

    /** A server keystore (CN and SAN localhost) and a client one, made by keytool. */
    @BeforeAll
    static void keys() throws Exception {
        for (String name : List.of("server", "client")) {
            Path store = dir.resolve(name + ".p12");
            keytool("-genkeypair", "-alias", name, "-keyalg", "RSA", "-keysize", "2048",
                    "-dname", "CN=" + (name.equals("server") ? "localhost" : "agent"),
                    "-ext", "SAN=dns:localhost", "-validity", "2", "-storetype", "PKCS12",
                    "-keystore", store.toString(), "-storepass", STORE_PASS);
            keytool("-exportcert", "-rfc", "-alias", name, "-keystore", store.toString(),
                    "-storepass", STORE_PASS, "-file", dir.resolve(name + ".crt").toString());
            Files.writeString(
                    dir.resolve(name + "-key.pem"), pem("PRIVATE KEY", key(name).getEncoded()));
        }
        Files.writeString(dir.resolve("server.pass"), STORE_PASS);
        keytool("-importcert", "-noprompt", "-alias", "server", "-file", path("server.crt"),
                "-storetype", "PKCS12", "-keystore", path("trust.p12"), "-storepass", STORE_PASS);
    }

    static void keytool(String... args) throws Exception {
        List<String> command = new ArrayList<>();
        command.add(Path.of(System.getProperty("java.home"), "bin", "keytool").toString());
        command.addAll(List.of(args));
        Process process = new ProcessBuilder(command).redirectErrorStream(true).start();
        String output = new String(process.getInputStream().readAllBytes(), UTF_8);
        assertEquals(0, process.waitFor(), output);
    }

    static PrivateKey key(String name) throws Exception {
        KeyStore store =
                TlsContexts.loadStore(
                        dir.resolve(name + ".p12").toString(), "PKCS12", STORE_PASS.toCharArray());
        return (PrivateKey) store.getKey(name, STORE_PASS.toCharArray());
    }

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
        servers.forEach(s -> s.stop(0));
    }

    /** The agent's server context from the keystore file and its pass file. */
    static SSLContext serverFromKeystore() {
        return MainModule.provideServerSslContext("TLSv1.3", Optional.of(path("server.pass")),
                        "utf-8", Optional.of(path("server.p12")), "server", Optional.empty(),
                        Optional.empty(), Optional.empty(), "utf-8", Optional.empty(), "PKCS8",
                        "utf-8", "RSA", "PKCS12", "servercert", Optional.empty(), "X.509")
                .orElseThrow();
    }

    /** Serves "ok", or with client auth the client certificate's subject, on loopback. */
    HttpsServer serve(SSLContext context, boolean needClientAuth) throws IOException {
        HttpsServer server =
                HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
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
            byte[] body = (needClientAuth
                            ? ((HttpsExchange) exchange).getSSLSession().getPeerPrincipal().getName()
                            : "ok").getBytes(UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        servers.add(server);
        return server;
    }

    static String get(SSLContext client, boolean verifyHostname, String host, HttpsServer server)
            throws IOException {
        var http = MainModule.provideHttpClient(
                AuthorizationType.NONE, client, verifyHostname, 2000, 2000, 0, true);
        var url = "https://" + host + ":" + server.getAddress().getPort() + "/";
        return EntityUtils.toString(http.execute(new HttpGet(url)).getEntity());
    }

    static SSLContext client(boolean trustAll, Optional<String> truststore,
            Optional<ConfigModule.BytePass> pass, String passCharset,
            List<TruststoreConfig> certs, Optional<String> clientKey, String baseUri) {
        return MainModule.provideClientSslContext("TLSv1.3", trustAll, truststore, pass,
                passCharset, "PKCS12", certs, clientKey.map(k -> path("client.crt")), "X.509",
                "identity", clientKey, "RSA", "utf-8", "PKCS8", "PKCS12", Optional.empty(),
                Optional.empty(), "utf-8", Optional.empty(), Optional.empty(), "utf-8", "SunX509",
                URI.create(baseUri), true);
    }

    static SSLContext trusting(List<TruststoreConfig> certs) {
        return client(false, Optional.empty(), Optional.empty(), "utf-8", certs, Optional.empty(),
                "https://localhost");
    }

    static List<TruststoreConfig> serverCert() {
        return List.of(new TruststoreConfig("server", path("server.crt"), "X.509"));
    }

    @Test
    void untrustedServerFailsAndTrustAllPasses() throws Exception {
        HttpsServer server = serve(serverFromKeystore(), false);
        assertThrows(SSLHandshakeException.class,
                () -> get(trusting(List.of()), true, "localhost", server));
        SSLContext trustAll = client(true, Optional.empty(), Optional.empty(), "utf-8",
                List.of(), Optional.empty(), "https://localhost");
        assertEquals("ok", get(trustAll, true, "localhost", server));
    }

    @Test
    void listedCertificateFilesAreTrusted() throws Exception {
        HttpsServer server = serve(serverFromKeystore(), false);
        assertEquals("ok", get(trusting(serverCert()), true, "localhost", server));
    }

    @Test
    void truststorePasswordFromItsPassFileInItsCharset() throws Exception {
        Files.write(dir.resolve("trust.pass"), STORE_PASS.getBytes(UTF_16LE));
        Optional<ConfigModule.BytePass> pass =
                Optional.of(ConfigModule.BytePass.read(path("trust.pass")));
        HttpsServer server = serve(serverFromKeystore(), false);

        SSLContext client = client(false, Optional.of(path("trust.p12")), pass, "UTF-16LE",
                List.of(), Optional.empty(), "https://localhost");
        assertEquals("ok", get(client, true, "localhost", server));
        assertThrows(UncheckedIOException.class, () -> client(false,
                Optional.of(path("trust.p12")), pass, "utf-8", List.of(), Optional.empty(),
                "https://localhost"));
    }

    @Test
    void tlsRequiredRefusesAnHttpBaseUri() {
        IllegalStateException e = assertThrows(IllegalStateException.class,
                () -> client(false, Optional.empty(), Optional.empty(), "utf-8", List.of(),
                        Optional.empty(), "http://localhost:8080"));
        assertTrue(e.getMessage().contains(ConfigModule.DORSATRO_AGENT_TLS_ENABLED));
    }

    @Test
    void hostnameVerificationOnAndOff() throws Exception {
        // The certificate names localhost only.
        HttpsServer server = serve(serverFromKeystore(), false);
        assertThrows(SSLPeerUnverifiedException.class,
                () -> get(trusting(serverCert()), true, "127.0.0.1", server));
        assertEquals("ok", get(trusting(serverCert()), false, "127.0.0.1", server));
    }

    @Test
    void clientAuthPresentsThePemKeyAndItsCertificate() throws Exception {
        SSLContext serverContext = SSLContext.getInstance("TLSv1.3");
        serverContext.init(TlsContexts.keyManagers("server", key("server"),
                        TlsContexts.readCertificates(path("server.crt"), "X.509"), "PKCS12", null,
                        "SunX509"),
                new TrustManager[] {TlsContexts.TRUST_ALL}, null);
        HttpsServer server = serve(serverContext, true);
        SSLContext client = client(false, Optional.empty(), Optional.empty(), "utf-8",
                serverCert(), Optional.of(path("client-key.pem")), "https://localhost");
        assertEquals("CN=agent", get(client, true, "localhost", server));
    }

    @Test
    void serverAnswersFromAnEncryptedPemKeyWithItsPassFile() throws Exception {
        String algorithm = "PBEWithHmacSHA256AndAES_256";
        Cipher cipher = Cipher.getInstance(algorithm);
        cipher.init(Cipher.ENCRYPT_MODE,
                SecretKeyFactory.getInstance(algorithm)
                        .generateSecret(new PBEKeySpec("keypass".toCharArray())),
                new PBEParameterSpec(new byte[16], 1000, new IvParameterSpec(new byte[16])));
        // Written as PBES2, the way openssl writes encrypted PKCS8 keys.
        AlgorithmParameters pbes2 = AlgorithmParameters.getInstance("PBES2");
        pbes2.init(cipher.getParameters().getEncoded());
        EncryptedPrivateKeyInfo info =
                new EncryptedPrivateKeyInfo(pbes2, cipher.doFinal(key("server").getEncoded()));
        Files.writeString(dir.resolve("enc-key.pem"), pem("ENCRYPTED PRIVATE KEY", info.getEncoded()));
        Files.writeString(dir.resolve("key.pass"), "keypass");

        SSLContext context = MainModule.provideServerSslContext("TLSv1.3", Optional.empty(),
                        "utf-8", Optional.empty(), "serverkey", Optional.of(path("enc-key.pem")),
                        Optional.empty(), Optional.of(path("key.pass")), "utf-8",
                        Optional.of(path("enc-key.pem")), "PKCS8", "utf-8", "RSA", "PKCS12",
                        "servercert", Optional.of(path("server.crt")), "X.509")
                .orElseThrow();
        assertEquals("ok", get(trusting(serverCert()), true, "localhost", serve(context, false)));
    }
}
