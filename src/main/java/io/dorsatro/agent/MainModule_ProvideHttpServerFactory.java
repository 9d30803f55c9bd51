/*
 * Supplies the HttpServer by reading an executor, host, port and optional SSL context from
 * providers and handing them to MainModule.provideHttpServer. Providers are read only inside
 * get(). The static provideHttpServer accepts ready values instead. A null server is rejected with
 * NullPointerException before any consumer sees it.
 */
package io.dorsatro.agent;

import com.sun.net.httpserver.HttpServer;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.util.Optional;
import java.util.concurrent.ScheduledExecutorService;

import javax.net.ssl.SSLContext;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
public final class MainModule_ProvideHttpServerFactory implements Factory<HttpServer> {
  private final Provider<ScheduledExecutorService> executorProvider;

  private final Provider<String> hostProvider;

  private final Provider<Integer> portProvider;

  /**
   * Because the type is Optional, an empty value is a valid input, distinct from a null Optional.
   * This factory passes either one straight through without checking it.
   */
  private final Provider<Optional<SSLContext>> sslContextProvider;

  public MainModule_ProvideHttpServerFactory(Provider<ScheduledExecutorService> executorProvider,
      Provider<String> hostProvider, Provider<Integer> portProvider,
      Provider<Optional<SSLContext>> sslContextProvider) {
    this.executorProvider = executorProvider;
    this.hostProvider = hostProvider;
    this.portProvider = portProvider;
    this.sslContextProvider = sslContextProvider;
  }

  @Override
  public HttpServer get() {
    // The port Integer is unboxed into an int, so a null port throws NullPointerException at this
    // point. The executor comes from its own provider, so that provider's scoping decides which
    // instance the server receives.
    return provideHttpServer(executorProvider.get(), hostProvider.get(), portProvider.get(), sslContextProvider.get());
  }

  public static MainModule_ProvideHttpServerFactory create(
      javax.inject.Provider<ScheduledExecutorService> executorProvider,
      javax.inject.Provider<String> hostProvider, javax.inject.Provider<Integer> portProvider,
      javax.inject.Provider<Optional<SSLContext>> sslContextProvider) {
    return new MainModule_ProvideHttpServerFactory(Providers.asDaggerProvider(executorProvider), Providers.asDaggerProvider(hostProvider), Providers.asDaggerProvider(portProvider), Providers.asDaggerProvider(sslContextProvider));
  }

  public static MainModule_ProvideHttpServerFactory create(
      Provider<ScheduledExecutorService> executorProvider, Provider<String> hostProvider,
      Provider<Integer> portProvider, Provider<Optional<SSLContext>> sslContextProvider) {
    return new MainModule_ProvideHttpServerFactory(executorProvider, hostProvider, portProvider, sslContextProvider);
  }

  public static HttpServer provideHttpServer(ScheduledExecutorService executor, String host,
      int port, Optional<SSLContext> sslContext) {
    return Preconditions.checkNotNullFromProvides(MainModule.provideHttpServer(executor, host, port, sslContext));
  }
}
