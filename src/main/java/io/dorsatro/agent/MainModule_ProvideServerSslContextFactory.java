/*
 * Builds the optional server SSLContext for Dagger by gathering seventeen configuration values
 * from their providers and handing them, in a fixed order, to MainModule.provideServerSslContext.
 * get() resolves every provider on each call and keeps nothing, while the static
 * provideServerSslContext makes the same call with values supplied directly. A missing context is
 * expressed as an empty Optional, and a null from the module method is rejected instead. The
 * qualifier metadata marks the binding as @Named, so consumers must request it under that name.
 */
package io.dorsatro.agent;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.util.Optional;

import javax.net.ssl.SSLContext;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
public final class MainModule_ProvideServerSslContextFactory
    implements Factory<Optional<SSLContext>> {
  /**
   * Seven of these providers yield Optional<String> and ten yield a plain String, and none of them
   * is called until get() runs.
   */
  private final Provider<String> serverTlsVersionProvider;

  private final Provider<Optional<String>> keyStorePassFileProvider;

  private final Provider<String> passFileCharsetProvider;

  private final Provider<Optional<String>> keyStoreFilePathProvider;

  private final Provider<String> keyAliasProvider;

  private final Provider<Optional<String>> keyFilePathProvider;

  private final Provider<Optional<String>> keyPassProvider;

  private final Provider<Optional<String>> keyPassFileProvider;

  private final Provider<String> keyPassCharsetProvider;

  private final Provider<Optional<String>> keyPathProvider;

  private final Provider<String> keyEncodingProvider;

  private final Provider<String> keyCharsetProvider;

  private final Provider<String> keyTypeProvider;

  private final Provider<String> keyStoreTypeProvider;

  private final Provider<String> certAliasProvider;

  private final Provider<Optional<String>> certFilePathProvider;

  private final Provider<String> certTypeProvider;

  /**
   * The constructor only stores the providers and reads nothing, so building the factory cannot
   * fail on bad configuration. Argument order matches the fields and the get() call. Because ten
   * parameters share the type String, a swapped pair still compiles but sends the values to the
   * wrong settings.
   */
  public MainModule_ProvideServerSslContextFactory(
      Provider<String> serverTlsVersionProvider,
      Provider<Optional<String>> keyStorePassFileProvider,
      Provider<String> passFileCharsetProvider,
      Provider<Optional<String>> keyStoreFilePathProvider,
      Provider<String> keyAliasProvider,
      Provider<Optional<String>> keyFilePathProvider,
      Provider<Optional<String>> keyPassProvider,
      Provider<Optional<String>> keyPassFileProvider,
      Provider<String> keyPassCharsetProvider,
      Provider<Optional<String>> keyPathProvider,
      Provider<String> keyEncodingProvider,
      Provider<String> keyCharsetProvider,
      Provider<String> keyTypeProvider,
      Provider<String> keyStoreTypeProvider,
      Provider<String> certAliasProvider,
      Provider<Optional<String>> certFilePathProvider,
      Provider<String> certTypeProvider) {
    this.serverTlsVersionProvider = serverTlsVersionProvider;
    this.keyStorePassFileProvider = keyStorePassFileProvider;
    this.passFileCharsetProvider = passFileCharsetProvider;
    this.keyStoreFilePathProvider = keyStoreFilePathProvider;
    this.keyAliasProvider = keyAliasProvider;
    this.keyFilePathProvider = keyFilePathProvider;
    this.keyPassProvider = keyPassProvider;
    this.keyPassFileProvider = keyPassFileProvider;
    this.keyPassCharsetProvider = keyPassCharsetProvider;
    this.keyPathProvider = keyPathProvider;
    this.keyEncodingProvider = keyEncodingProvider;
    this.keyCharsetProvider = keyCharsetProvider;
    this.keyTypeProvider = keyTypeProvider;
    this.keyStoreTypeProvider = keyStoreTypeProvider;
    this.certAliasProvider = certAliasProvider;
    this.certFilePathProvider = certFilePathProvider;
    this.certTypeProvider = certTypeProvider;
  }

  /**
   * Each call reads all seventeen providers again and passes their current values, so a new
   * Optional<SSLContext> is built every time. Any exception from a provider or from the module
   * method propagates to the caller.
   */
  @Override
  public Optional<SSLContext> get() {
    return provideServerSslContext(
        serverTlsVersionProvider.get(),
        keyStorePassFileProvider.get(),
        passFileCharsetProvider.get(),
        keyStoreFilePathProvider.get(),
        keyAliasProvider.get(),
        keyFilePathProvider.get(),
        keyPassProvider.get(),
        keyPassFileProvider.get(),
        keyPassCharsetProvider.get(),
        keyPathProvider.get(),
        keyEncodingProvider.get(),
        keyCharsetProvider.get(),
        keyTypeProvider.get(),
        keyStoreTypeProvider.get(),
        certAliasProvider.get(),
        certFilePathProvider.get(),
        certTypeProvider.get());
  }

  /**
   * This overload takes javax.inject providers and wraps each one with Providers.asDaggerProvider,
   * so the constructor keeps a single field type. The result then behaves the same as the
   * Dagger-provider overload below.
   */
  public static MainModule_ProvideServerSslContextFactory create(
      javax.inject.Provider<String> serverTlsVersionProvider,
      javax.inject.Provider<Optional<String>> keyStorePassFileProvider,
      javax.inject.Provider<String> passFileCharsetProvider,
      javax.inject.Provider<Optional<String>> keyStoreFilePathProvider,
      javax.inject.Provider<String> keyAliasProvider,
      javax.inject.Provider<Optional<String>> keyFilePathProvider,
      javax.inject.Provider<Optional<String>> keyPassProvider,
      javax.inject.Provider<Optional<String>> keyPassFileProvider,
      javax.inject.Provider<String> keyPassCharsetProvider,
      javax.inject.Provider<Optional<String>> keyPathProvider,
      javax.inject.Provider<String> keyEncodingProvider,
      javax.inject.Provider<String> keyCharsetProvider,
      javax.inject.Provider<String> keyTypeProvider,
      javax.inject.Provider<String> keyStoreTypeProvider,
      javax.inject.Provider<String> certAliasProvider,
      javax.inject.Provider<Optional<String>> certFilePathProvider,
      javax.inject.Provider<String> certTypeProvider) {
    return new MainModule_ProvideServerSslContextFactory(
        Providers.asDaggerProvider(serverTlsVersionProvider),
        Providers.asDaggerProvider(keyStorePassFileProvider),
        Providers.asDaggerProvider(passFileCharsetProvider),
        Providers.asDaggerProvider(keyStoreFilePathProvider),
        Providers.asDaggerProvider(keyAliasProvider),
        Providers.asDaggerProvider(keyFilePathProvider),
        Providers.asDaggerProvider(keyPassProvider),
        Providers.asDaggerProvider(keyPassFileProvider),
        Providers.asDaggerProvider(keyPassCharsetProvider),
        Providers.asDaggerProvider(keyPathProvider),
        Providers.asDaggerProvider(keyEncodingProvider),
        Providers.asDaggerProvider(keyCharsetProvider),
        Providers.asDaggerProvider(keyTypeProvider),
        Providers.asDaggerProvider(keyStoreTypeProvider),
        Providers.asDaggerProvider(certAliasProvider),
        Providers.asDaggerProvider(certFilePathProvider),
        Providers.asDaggerProvider(certTypeProvider));
  }

  /**
   * Dagger providers are passed through unchanged, with no wrapper per argument, for callers that
   * already hold dagger.internal.Provider instances.
   */
  public static MainModule_ProvideServerSslContextFactory create(
      Provider<String> serverTlsVersionProvider,
      Provider<Optional<String>> keyStorePassFileProvider,
      Provider<String> passFileCharsetProvider,
      Provider<Optional<String>> keyStoreFilePathProvider,
      Provider<String> keyAliasProvider,
      Provider<Optional<String>> keyFilePathProvider,
      Provider<Optional<String>> keyPassProvider,
      Provider<Optional<String>> keyPassFileProvider,
      Provider<String> keyPassCharsetProvider,
      Provider<Optional<String>> keyPathProvider,
      Provider<String> keyEncodingProvider,
      Provider<String> keyCharsetProvider,
      Provider<String> keyTypeProvider,
      Provider<String> keyStoreTypeProvider,
      Provider<String> certAliasProvider,
      Provider<Optional<String>> certFilePathProvider,
      Provider<String> certTypeProvider) {
    return new MainModule_ProvideServerSslContextFactory(
        serverTlsVersionProvider,
        keyStorePassFileProvider,
        passFileCharsetProvider,
        keyStoreFilePathProvider,
        keyAliasProvider,
        keyFilePathProvider,
        keyPassProvider,
        keyPassFileProvider,
        keyPassCharsetProvider,
        keyPathProvider,
        keyEncodingProvider,
        keyCharsetProvider,
        keyTypeProvider,
        keyStoreTypeProvider,
        certAliasProvider,
        certFilePathProvider,
        certTypeProvider);
  }

  /**
   * This static form is used when the values are already at hand. checkNotNullFromProvides throws
   * a NullPointerException if MainModule returns null, so a missing context must come back as
   * Optional.empty() and never as null. The positional arguments must stay aligned with
   * MainModule.provideServerSslContext's parameter list; for example, swapping keyCharset and
   * keyEncoding would compile and silently mix the two.
   */
  public static Optional<SSLContext> provideServerSslContext(
      String serverTlsVersion,
      Optional<String> keyStorePassFile,
      String passFileCharset,
      Optional<String> keyStoreFilePath,
      String keyAlias,
      Optional<String> keyFilePath,
      Optional<String> keyPass,
      Optional<String> keyPassFile,
      String keyPassCharset,
      Optional<String> keyPath,
      String keyEncoding,
      String keyCharset,
      String keyType,
      String keyStoreType,
      String certAlias,
      Optional<String> certFilePath,
      String certType) {
    return Preconditions.checkNotNullFromProvides(
        MainModule.provideServerSslContext(
            serverTlsVersion,
            keyStorePassFile,
            passFileCharset,
            keyStoreFilePath,
            keyAlias,
            keyFilePath,
            keyPass,
            keyPassFile,
            keyPassCharset,
            keyPath,
            keyEncoding,
            keyCharset,
            keyType,
            keyStoreType,
            certAlias,
            certFilePath,
            certType));
  }
}
