package io.dorsatro.agent;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.AlgorithmParameters;
import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.KeyStore;
import java.security.PrivateKey;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.security.spec.PKCS8EncodedKeySpec;
import java.util.Base64;
import java.util.List;
import java.util.Optional;

import javax.crypto.Cipher;
import javax.crypto.EncryptedPrivateKeyInfo;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;
import javax.net.ssl.KeyManager;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

/** Loads the stores, certificates and PEM keys of the client's and the server's TLS contexts. */
final class TlsContexts {

    private static final String PEM_KEY = "PRIVATE KEY";
    private static final String PEM_ENCRYPTED_KEY = "ENCRYPTED PRIVATE KEY";

    /** Accepts every certificate chain: the client's trust-all setting. */
    static final X509TrustManager TRUST_ALL =
            new X509TrustManager() {
                @Override
                public void checkClientTrusted(X509Certificate[] chain, String authType) {}

                @Override
                public void checkServerTrusted(X509Certificate[] chain, String authType) {}

                @Override
                public X509Certificate[] getAcceptedIssuers() {
                    return new X509Certificate[0];
                }
            };

    private TlsContexts() {}

    /**
     * A password from its setting, else from its pass file decoded in the charset; null when
     * neither is set.
     */
    static char[] password(Optional<String> pass, Optional<String> passFile, String charset)
            throws IOException {
        if (pass.isPresent()) {
            return pass.get().toCharArray();
        }
        if (passFile.isPresent()) {
            return ConfigModule.BytePass.read(passFile.get()).chars(charset);
        }
        return null;
    }

    /** The store file of the given type, opened with the password (null: no integrity check). */
    static KeyStore loadStore(String path, String type, char[] pass)
            throws IOException, GeneralSecurityException {
        KeyStore store = KeyStore.getInstance(type);
        try (InputStream in = Files.newInputStream(Path.of(path))) {
            store.load(in, pass);
        }
        return store;
    }

    /** An in-memory store holding each listed certificate file under its alias. */
    static KeyStore certificateStore(List<TruststoreConfig> certs)
            throws IOException, GeneralSecurityException {
        KeyStore store = KeyStore.getInstance(KeyStore.getDefaultType());
        store.load(null, null);
        for (TruststoreConfig cert : certs) {
            store.setCertificateEntry(
                    cert.getAlias(), readCertificates(cert.getPath(), cert.getType())[0]);
        }
        return store;
    }

    /** The trust managers of the JDK's default algorithm over the given store. */
    static TrustManager[] trustManagers(KeyStore trusted) throws GeneralSecurityException {
        TrustManagerFactory factory =
                TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        factory.init(trusted);
        return factory.getTrustManagers();
    }

    /** The certificates of a file (a chain, first the subject's own), of the given type. */
    static Certificate[] readCertificates(String path, String type)
            throws IOException, GeneralSecurityException {
        try (InputStream in = Files.newInputStream(Path.of(path))) {
            Certificate[] chain =
                    CertificateFactory.getInstance(type)
                            .generateCertificates(in)
                            .toArray(new Certificate[0]);
            if (chain.length == 0) {
                throw new IllegalStateException("No certificate in " + path);
            }
            return chain;
        }
    }

    /**
     * A private key from a PEM file in the charset: "PRIVATE KEY" as it is, "ENCRYPTED PRIVATE
     * KEY" decrypted with the password.
     */
    static PrivateKey readPrivateKey(
            String path, String keyType, String encoding, String charset, char[] pass)
            throws IOException, GeneralSecurityException {
        if (!"PKCS8".equalsIgnoreCase(encoding)) {
            throw new IllegalStateException(
                    "Key encoding " + encoding + " is not supported (PKCS8 only)");
        }
        String pem = Files.readString(Path.of(path), Charset.forName(charset));
        PKCS8EncodedKeySpec spec;
        if (pem.contains("-----BEGIN " + PEM_ENCRYPTED_KEY + "-----")) {
            if (pass == null) {
                throw new IllegalStateException(
                        "The private key in " + path + " is encrypted and no password is set");
            }
            try {
                spec = decrypt(new EncryptedPrivateKeyInfo(pemBody(pem, PEM_ENCRYPTED_KEY)), pass);
            } catch (IOException e) {
                // The JDK reads PBES2 with AES, and its own PBE schemes.
                throw new IOException(
                        "Cannot read the encrypted private key in " + path + ": " + e.getMessage(),
                        e);
            }
        } else if (pem.contains("-----BEGIN " + PEM_KEY + "-----")) {
            spec = new PKCS8EncodedKeySpec(pemBody(pem, PEM_KEY));
        } else {
            throw new IllegalStateException("No PKCS8 private key in " + path);
        }
        return KeyFactory.getInstance(keyType).generatePrivate(spec);
    }

    private static byte[] pemBody(String pem, String label) {
        String begin = "-----BEGIN " + label + "-----";
        String end = "-----END " + label + "-----";
        int start = pem.indexOf(begin) + begin.length();
        return Base64.getMimeDecoder().decode(pem.substring(start, pem.indexOf(end, start)));
    }

    private static PKCS8EncodedKeySpec decrypt(EncryptedPrivateKeyInfo info, char[] pass)
            throws GeneralSecurityException {
        AlgorithmParameters params = info.getAlgParameters();
        // PBES2 names its actual scheme (like PBEWithHmacSHA256AndAES_256) in its parameters.
        String algorithm =
                "PBES2".equals(info.getAlgName()) ? params.toString() : info.getAlgName();
        Cipher cipher = Cipher.getInstance(algorithm);
        cipher.init(
                Cipher.DECRYPT_MODE,
                SecretKeyFactory.getInstance(algorithm).generateSecret(new PBEKeySpec(pass)),
                params);
        return info.getKeySpec(cipher);
    }

    /**
     * Key managers of the given type that present the key and its certificate chain, held in an
     * in-memory store of the given type under the alias and password (null: empty).
     */
    static KeyManager[] keyManagers(
            String alias,
            PrivateKey key,
            Certificate[] chain,
            String storeType,
            char[] storePass,
            String managerType)
            throws IOException, GeneralSecurityException {
        if (storePass == null) {
            storePass = new char[0];
        }
        KeyStore store = KeyStore.getInstance(storeType);
        store.load(null, null);
        store.setKeyEntry(alias, key, storePass, chain);
        KeyManagerFactory factory = KeyManagerFactory.getInstance(managerType);
        factory.init(store, storePass);
        return factory.getKeyManagers();
    }
}
