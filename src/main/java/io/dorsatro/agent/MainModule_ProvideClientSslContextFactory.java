/*
 * Produces a javax.net.ssl.SSLContext by gathering twenty-four configuration values from separate
 * providers and handing them, in one fixed order, to MainModule.provideClientSslContext. get()
 * reads every provider on each call and passes the values through the static
 * provideClientSslContext, which adds only a non-null check on the returned context. The two
 * create overloads differ only in whether the providers must first be wrapped with
 * Providers.asDaggerProvider. Building the trust material, key material and protocol choice all
 * happens inside MainModule. This class only routes values, so its parameter order is the one
 * thing it must keep in step with that method.
 */
package io.dorsatro.agent;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.net.URI;
import java.util.List;
import java.util.Optional;

import javax.net.ssl.SSLContext;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
public final class MainModule_ProvideClientSslContextFactory implements Factory<SSLContext> {
  /**
   * Twelve of the inputs are plain Strings and seven are Optional<String>, so a swapped field or
   * argument still compiles. Each field's position in the constructor, in get() and in both create
   * methods must match the MainModule parameter it feeds.
   */
  private final Provider<String> clientTlsVersionProvider;

  /**
   * Read as a Boolean and unboxed to boolean when passed on, so a provider yielding null would
   * throw NullPointerException inside get().
   */
  private final Provider<Boolean> trustAllProvider;

  private final Provider<Optional<String>> truststorePathProvider;

  /**
   * Typed Optional<ConfigModule.BytePass>, unlike the keystore and key password inputs further
   * down, which are Optional<String>.
   */
  private final Provider<Optional<ConfigModule.BytePass>> truststorePassProvider;

  private final Provider<String> passCharsetProvider;

  private final Provider<String> truststoreTypeProvider;

  /**
   * A list of TruststoreConfig passed straight through; this class neither copies it nor checks it
   * for null or emptiness.
   */
  private final Provider<List<TruststoreConfig>> truststoreCertsProvider;

  /**
   * An empty Optional is forwarded as is; what an absent value leads to is left to MainModule,
   * since nothing here inspects it.
   */
  private final Provider<Optional<String>> clientAuthCertPathProvider;

  private final Provider<String> clientAuthCertTypeProvider;

  private final Provider<String> clientAuthCertAliasProvider;

  private final Provider<Optional<String>> clientAuthKeyPathProvider;

  private final Provider<String> clientAuthKeyTypeProvider;

  private final Provider<String> clientAuthKeyCharsetProvider;

  private final Provider<String> clientAuthKeyEncodingProvider;

  /**
   * clientAuthKeystoreType, like clientAuthKeyManagerType below, is a String handed on untouched,
   * and no check of its value happens in this class.
   */
  private final Provider<String> clientAuthKeystoreTypeProvider;

  /**
   * The keystore and key each receive an Optional<String> Pass value, an Optional<String> PassFile
   * value and a PassFileCharset String. All of them are forwarded together, and this class does
   * not choose between them.
   */
  private final Provider<Optional<String>> clientAuthKeystorePassProvider;

  private final Provider<Optional<String>> clientAuthKeystorePassFileProvider;

  private final Provider<String> clientAuthKeystorePassFileCharsetProvider;

  private final Provider<Optional<String>> clientAuthKeyPassProvider;

  private final Provider<Optional<String>> clientAuthKeyPassFileProvider;

  private final Provider<String> clientAuthKeyPassFileCharsetProvider;

  private final Provider<String> clientAuthKeyManagerTypeProvider;

  /**
   * The URI and the tlsRequired flag come last. tlsRequired is unboxed like trustAll, so a null
   * from its provider fails inside get().
   */
  private final Provider<URI> baseUriProvider;

  private final Provider<Boolean> tlsRequiredProvider;

  /**
   * Stores the providers without calling any of them, so building the factory does no
   * configuration lookups; values are read only when get() runs.
   */
  public MainModule_ProvideClientSslContextFactory(Provider<String> clientTlsVersionProvider,
      Provider<Boolean> trustAllProvider, Provider<Optional<String>> truststorePathProvider,
      Provider<Optional<ConfigModule.BytePass>> truststorePassProvider,
      Provider<String> passCharsetProvider, Provider<String> truststoreTypeProvider,
      Provider<List<TruststoreConfig>> truststoreCertsProvider,
      Provider<Optional<String>> clientAuthCertPathProvider,
      Provider<String> clientAuthCertTypeProvider, Provider<String> clientAuthCertAliasProvider,
      Provider<Optional<String>> clientAuthKeyPathProvider,
      Provider<String> clientAuthKeyTypeProvider, Provider<String> clientAuthKeyCharsetProvider,
      Provider<String> clientAuthKeyEncodingProvider,
      Provider<String> clientAuthKeystoreTypeProvider,
      Provider<Optional<String>> clientAuthKeystorePassProvider,
      Provider<Optional<String>> clientAuthKeystorePassFileProvider,
      Provider<String> clientAuthKeystorePassFileCharsetProvider,
      Provider<Optional<String>> clientAuthKeyPassProvider,
      Provider<Optional<String>> clientAuthKeyPassFileProvider,
      Provider<String> clientAuthKeyPassFileCharsetProvider,
      Provider<String> clientAuthKeyManagerTypeProvider, Provider<URI> baseUriProvider,
      Provider<Boolean> tlsRequiredProvider) {
    // Each parameter goes to its like-named final field, so the set of providers is fixed for the
    // factory's lifetime.
    this.clientTlsVersionProvider = clientTlsVersionProvider;
    this.trustAllProvider = trustAllProvider;
    this.truststorePathProvider = truststorePathProvider;
    this.truststorePassProvider = truststorePassProvider;
    this.passCharsetProvider = passCharsetProvider;
    this.truststoreTypeProvider = truststoreTypeProvider;
    this.truststoreCertsProvider = truststoreCertsProvider;
    this.clientAuthCertPathProvider = clientAuthCertPathProvider;
    this.clientAuthCertTypeProvider = clientAuthCertTypeProvider;
    this.clientAuthCertAliasProvider = clientAuthCertAliasProvider;
    this.clientAuthKeyPathProvider = clientAuthKeyPathProvider;
    this.clientAuthKeyTypeProvider = clientAuthKeyTypeProvider;
    this.clientAuthKeyCharsetProvider = clientAuthKeyCharsetProvider;
    this.clientAuthKeyEncodingProvider = clientAuthKeyEncodingProvider;
    this.clientAuthKeystoreTypeProvider = clientAuthKeystoreTypeProvider;
    this.clientAuthKeystorePassProvider = clientAuthKeystorePassProvider;
    this.clientAuthKeystorePassFileProvider = clientAuthKeystorePassFileProvider;
    this.clientAuthKeystorePassFileCharsetProvider = clientAuthKeystorePassFileCharsetProvider;
    this.clientAuthKeyPassProvider = clientAuthKeyPassProvider;
    this.clientAuthKeyPassFileProvider = clientAuthKeyPassFileProvider;
    this.clientAuthKeyPassFileCharsetProvider = clientAuthKeyPassFileCharsetProvider;
    this.clientAuthKeyManagerTypeProvider = clientAuthKeyManagerTypeProvider;
    this.baseUriProvider = baseUriProvider;
    this.tlsRequiredProvider = tlsRequiredProvider;
  }

  /**
   * Calls every provider anew on each invocation, in field order, because Java evaluates arguments
   * left to right. A provider that throws stops the rest from being read, and no SSLContext is
   * produced. Nothing is cached here, so repeated calls repeat all twenty-four lookups and the
   * MainModule construction.
   */
  @Override
  public SSLContext get() {
    return provideClientSslContext(clientTlsVersionProvider.get(), trustAllProvider.get(), truststorePathProvider.get(), truststorePassProvider.get(), passCharsetProvider.get(), truststoreTypeProvider.get(), truststoreCertsProvider.get(), clientAuthCertPathProvider.get(), clientAuthCertTypeProvider.get(), clientAuthCertAliasProvider.get(), clientAuthKeyPathProvider.get(), clientAuthKeyTypeProvider.get(), clientAuthKeyCharsetProvider.get(), clientAuthKeyEncodingProvider.get(), clientAuthKeystoreTypeProvider.get(), clientAuthKeystorePassProvider.get(), clientAuthKeystorePassFileProvider.get(), clientAuthKeystorePassFileCharsetProvider.get(), clientAuthKeyPassProvider.get(), clientAuthKeyPassFileProvider.get(), clientAuthKeyPassFileCharsetProvider.get(), clientAuthKeyManagerTypeProvider.get(), baseUriProvider.get(), tlsRequiredProvider.get());
  }

  /**
   * Overload for javax.inject providers: each of the twenty-four is wrapped with
   * Providers.asDaggerProvider and then passed to the constructor in declaration order.
   */
  public static MainModule_ProvideClientSslContextFactory create(
      javax.inject.Provider<String> clientTlsVersionProvider,
      javax.inject.Provider<Boolean> trustAllProvider,
      javax.inject.Provider<Optional<String>> truststorePathProvider,
      javax.inject.Provider<Optional<ConfigModule.BytePass>> truststorePassProvider,
      javax.inject.Provider<String> passCharsetProvider,
      javax.inject.Provider<String> truststoreTypeProvider,
      javax.inject.Provider<List<TruststoreConfig>> truststoreCertsProvider,
      javax.inject.Provider<Optional<String>> clientAuthCertPathProvider,
      javax.inject.Provider<String> clientAuthCertTypeProvider,
      javax.inject.Provider<String> clientAuthCertAliasProvider,
      javax.inject.Provider<Optional<String>> clientAuthKeyPathProvider,
      javax.inject.Provider<String> clientAuthKeyTypeProvider,
      javax.inject.Provider<String> clientAuthKeyCharsetProvider,
      javax.inject.Provider<String> clientAuthKeyEncodingProvider,
      javax.inject.Provider<String> clientAuthKeystoreTypeProvider,
      javax.inject.Provider<Optional<String>> clientAuthKeystorePassProvider,
      javax.inject.Provider<Optional<String>> clientAuthKeystorePassFileProvider,
      javax.inject.Provider<String> clientAuthKeystorePassFileCharsetProvider,
      javax.inject.Provider<Optional<String>> clientAuthKeyPassProvider,
      javax.inject.Provider<Optional<String>> clientAuthKeyPassFileProvider,
      javax.inject.Provider<String> clientAuthKeyPassFileCharsetProvider,
      javax.inject.Provider<String> clientAuthKeyManagerTypeProvider,
      javax.inject.Provider<URI> baseUriProvider, javax.inject.Provider<Boolean> tlsRequiredProvider) {
    // Wrapping happens once, when the factory is created, not on each get().
    return new MainModule_ProvideClientSslContextFactory(Providers.asDaggerProvider(clientTlsVersionProvider), Providers.asDaggerProvider(trustAllProvider), Providers.asDaggerProvider(truststorePathProvider), Providers.asDaggerProvider(truststorePassProvider), Providers.asDaggerProvider(passCharsetProvider), Providers.asDaggerProvider(truststoreTypeProvider), Providers.asDaggerProvider(truststoreCertsProvider), Providers.asDaggerProvider(clientAuthCertPathProvider), Providers.asDaggerProvider(clientAuthCertTypeProvider), Providers.asDaggerProvider(clientAuthCertAliasProvider), Providers.asDaggerProvider(clientAuthKeyPathProvider), Providers.asDaggerProvider(clientAuthKeyTypeProvider), Providers.asDaggerProvider(clientAuthKeyCharsetProvider), Providers.asDaggerProvider(clientAuthKeyEncodingProvider), Providers.asDaggerProvider(clientAuthKeystoreTypeProvider), Providers.asDaggerProvider(clientAuthKeystorePassProvider), Providers.asDaggerProvider(clientAuthKeystorePassFileProvider), Providers.asDaggerProvider(clientAuthKeystorePassFileCharsetProvider), Providers.asDaggerProvider(clientAuthKeyPassProvider), Providers.asDaggerProvider(clientAuthKeyPassFileProvider), Providers.asDaggerProvider(clientAuthKeyPassFileCharsetProvider), Providers.asDaggerProvider(clientAuthKeyManagerTypeProvider), Providers.asDaggerProvider(baseUriProvider), Providers.asDaggerProvider(tlsRequiredProvider));
  }

  /**
   * Overload for providers that are already dagger.internal.Provider instances, passed to the
   * constructor unwrapped. Its parameter list must stay in the same order as the other create
   * method and the constructor.
   */
  public static MainModule_ProvideClientSslContextFactory create(
      Provider<String> clientTlsVersionProvider, Provider<Boolean> trustAllProvider,
      Provider<Optional<String>> truststorePathProvider,
      Provider<Optional<ConfigModule.BytePass>> truststorePassProvider,
      Provider<String> passCharsetProvider, Provider<String> truststoreTypeProvider,
      Provider<List<TruststoreConfig>> truststoreCertsProvider,
      Provider<Optional<String>> clientAuthCertPathProvider,
      Provider<String> clientAuthCertTypeProvider, Provider<String> clientAuthCertAliasProvider,
      Provider<Optional<String>> clientAuthKeyPathProvider,
      Provider<String> clientAuthKeyTypeProvider, Provider<String> clientAuthKeyCharsetProvider,
      Provider<String> clientAuthKeyEncodingProvider,
      Provider<String> clientAuthKeystoreTypeProvider,
      Provider<Optional<String>> clientAuthKeystorePassProvider,
      Provider<Optional<String>> clientAuthKeystorePassFileProvider,
      Provider<String> clientAuthKeystorePassFileCharsetProvider,
      Provider<Optional<String>> clientAuthKeyPassProvider,
      Provider<Optional<String>> clientAuthKeyPassFileProvider,
      Provider<String> clientAuthKeyPassFileCharsetProvider,
      Provider<String> clientAuthKeyManagerTypeProvider, Provider<URI> baseUriProvider,
      Provider<Boolean> tlsRequiredProvider) {
    // Same argument order as the constructor signature; reordering here would silently misroute
    // same-typed values.
    return new MainModule_ProvideClientSslContextFactory(clientTlsVersionProvider, trustAllProvider, truststorePathProvider, truststorePassProvider, passCharsetProvider, truststoreTypeProvider, truststoreCertsProvider, clientAuthCertPathProvider, clientAuthCertTypeProvider, clientAuthCertAliasProvider, clientAuthKeyPathProvider, clientAuthKeyTypeProvider, clientAuthKeyCharsetProvider, clientAuthKeyEncodingProvider, clientAuthKeystoreTypeProvider, clientAuthKeystorePassProvider, clientAuthKeystorePassFileProvider, clientAuthKeystorePassFileCharsetProvider, clientAuthKeyPassProvider, clientAuthKeyPassFileProvider, clientAuthKeyPassFileCharsetProvider, clientAuthKeyManagerTypeProvider, baseUriProvider, tlsRequiredProvider);
  }

  /**
   * Static entry point that needs no factory or providers. Callers pass raw values, including
   * primitive booleans, so null cannot reach trustAll or tlsRequired this way.
   */
  public static SSLContext provideClientSslContext(String clientTlsVersion, boolean trustAll,
      Optional<String> truststorePath, Optional<ConfigModule.BytePass> truststorePass,
      String passCharset, String truststoreType, List<TruststoreConfig> truststoreCerts,
      Optional<String> clientAuthCertPath, String clientAuthCertType, String clientAuthCertAlias,
      Optional<String> clientAuthKeyPath, String clientAuthKeyType, String clientAuthKeyCharset,
      String clientAuthKeyEncoding, String clientAuthKeystoreType,
      Optional<String> clientAuthKeystorePass, Optional<String> clientAuthKeystorePassFile,
      String clientAuthKeystorePassFileCharset, Optional<String> clientAuthKeyPass,
      Optional<String> clientAuthKeyPassFile, String clientAuthKeyPassFileCharset,
      String clientAuthKeyManagerType, URI baseUri, boolean tlsRequired) {
    // Preconditions.checkNotNullFromProvides throws NullPointerException if MainModule returns
    // null, so a call either yields a context or fails. Any exception thrown by MainModule itself
    // propagates unchanged.
    return Preconditions.checkNotNullFromProvides(MainModule.provideClientSslContext(clientTlsVersion, trustAll, truststorePath, truststorePass, passCharset, truststoreType, truststoreCerts, clientAuthCertPath, clientAuthCertType, clientAuthCertAlias, clientAuthKeyPath, clientAuthKeyType, clientAuthKeyCharset, clientAuthKeyEncoding, clientAuthKeystoreType, clientAuthKeystorePass, clientAuthKeystorePassFile, clientAuthKeystorePassFileCharset, clientAuthKeyPass, clientAuthKeyPassFile, clientAuthKeyPassFileCharset, clientAuthKeyManagerType, baseUri, tlsRequired));
  }
}
