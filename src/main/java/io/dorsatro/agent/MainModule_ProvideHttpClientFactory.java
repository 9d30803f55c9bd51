/*
 * Supplies the HttpClient by reading seven settings from providers at get() time and passing them
 * to MainModule.provideHttpClient. Only a non-null result is returned. The constructor and both
 * create overloads just capture providers. The work happens in get(), or in the static
 * provideHttpClient, which takes plain values.
 */
package io.dorsatro.agent;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.net.ssl.SSLContext;

import org.apache.http.client.HttpClient;

/**
 * With the Named qualifier, settings of the same type are told apart only by their qualifiers in
 * MainModule. The three Integer providers share one type, so the argument order must stay matched
 * in every method.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
public final class MainModule_ProvideHttpClientFactory implements Factory<HttpClient> {
  private final Provider<AuthorizationType> authorizationTypeProvider;

  /**
   * The SSLContext here is plain, unlike the HTTP server factory, which takes
   * Optional<SSLContext>. Whether null is accepted is up to MainModule.provideHttpClient.
   */
  private final Provider<SSLContext> sslContextProvider;

  /**
   * This is a boxed Boolean that get() unboxes into the boolean parameter. A provider returning
   * null throws NullPointerException before the module is called.
   */
  private final Provider<Boolean> verifyHostnameProvider;

  /**
   * connectTimeout, responseTimeout and retryCount all share this type, so swapping two of them
   * still compiles. For example, a retry count of 3 could end up as the connect timeout.
   */
  private final Provider<Integer> connectTimeoutProvider;

  private final Provider<Integer> responseTimeoutProvider;

  private final Provider<Integer> retryCountProvider;

  private final Provider<Boolean> tlsRequiredProvider;

  public MainModule_ProvideHttpClientFactory(
      Provider<AuthorizationType> authorizationTypeProvider,
      Provider<SSLContext> sslContextProvider,
      Provider<Boolean> verifyHostnameProvider,
      Provider<Integer> connectTimeoutProvider,
      Provider<Integer> responseTimeoutProvider,
      Provider<Integer> retryCountProvider,
      Provider<Boolean> tlsRequiredProvider) {
    this.authorizationTypeProvider = authorizationTypeProvider;
    this.sslContextProvider = sslContextProvider;
    this.verifyHostnameProvider = verifyHostnameProvider;
    this.connectTimeoutProvider = connectTimeoutProvider;
    this.responseTimeoutProvider = responseTimeoutProvider;
    this.retryCountProvider = retryCountProvider;
    this.tlsRequiredProvider = tlsRequiredProvider;
  }

  @Override
  public HttpClient get() {
    // Every call reads all seven providers fresh. If a provider's value changes between calls, the
    // next client is built from the newer settings.
    return provideHttpClient(authorizationTypeProvider.get(), sslContextProvider.get(), verifyHostnameProvider.get(), connectTimeoutProvider.get(), responseTimeoutProvider.get(), retryCountProvider.get(), tlsRequiredProvider.get());
  }

  public static MainModule_ProvideHttpClientFactory create(
      javax.inject.Provider<AuthorizationType> authorizationTypeProvider,
      javax.inject.Provider<SSLContext> sslContextProvider,
      javax.inject.Provider<Boolean> verifyHostnameProvider,
      javax.inject.Provider<Integer> connectTimeoutProvider,
      javax.inject.Provider<Integer> responseTimeoutProvider,
      javax.inject.Provider<Integer> retryCountProvider,
      javax.inject.Provider<Boolean> tlsRequiredProvider) {
    // Adapts each javax.inject provider. The order must match the constructor's.
    return new MainModule_ProvideHttpClientFactory(Providers.asDaggerProvider(authorizationTypeProvider), Providers.asDaggerProvider(sslContextProvider), Providers.asDaggerProvider(verifyHostnameProvider), Providers.asDaggerProvider(connectTimeoutProvider), Providers.asDaggerProvider(responseTimeoutProvider), Providers.asDaggerProvider(retryCountProvider), Providers.asDaggerProvider(tlsRequiredProvider));
  }

  public static MainModule_ProvideHttpClientFactory create(
      Provider<AuthorizationType> authorizationTypeProvider,
      Provider<SSLContext> sslContextProvider,
      Provider<Boolean> verifyHostnameProvider,
      Provider<Integer> connectTimeoutProvider,
      Provider<Integer> responseTimeoutProvider,
      Provider<Integer> retryCountProvider,
      Provider<Boolean> tlsRequiredProvider) {
    return new MainModule_ProvideHttpClientFactory(authorizationTypeProvider, sslContextProvider, verifyHostnameProvider, connectTimeoutProvider, responseTimeoutProvider, retryCountProvider, tlsRequiredProvider);
  }

  public static HttpClient provideHttpClient(AuthorizationType authorizationType,
      SSLContext sslContext, boolean verifyHostname, int connectTimeout, int responseTimeout,
      int retryCount, boolean tlsRequired) {
    // With primitive parameters, no null timeout, count or flag can reach MainModule through this
    // method. Only authorizationType and sslContext may be null.
    return Preconditions.checkNotNullFromProvides(MainModule.provideHttpClient(authorizationType, sslContext, verifyHostname, connectTimeout, responseTimeout, retryCount, tlsRequired));
  }
}
