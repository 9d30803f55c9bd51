/*
 * Supplies a DorsatroClient to the dependency graph by reading nine dependencies from their
 * providers and passing them to MainModule.provideDorsatroClient. The constructor only stores the
 * providers, and nothing is resolved until get() runs. get() then reads every provider once per
 * call, in a fixed order, and passes the values by position. The two create methods differ only in
 * whether the incoming providers are javax.inject ones that must be adapted first. The static
 * provideDorsatroClient can also be called directly with ready values, so no providers are
 * involved.
 */
package io.dorsatro.agent;

import com.fasterxml.jackson.databind.ObjectMapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.net.URI;
import java.util.Optional;
import java.util.concurrent.ScheduledExecutorService;
import java.util.function.Supplier;

import org.apache.http.client.HttpClient;

/**
 * The Singleton scope and Named qualifier here are metadata for the component. This class caches
 * no client, so each get() call builds one through MainModule again.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
public final class MainModule_ProvideDorsatroClientFactory implements Factory<DorsatroClient> {
  private final Provider<ScheduledExecutorService> executorProvider;

  private final Provider<ObjectMapper> objectMapperProvider;

  private final Provider<HttpClient> httpProvider;

  /**
   * The provider yields a Supplier rather than a value, so the client gets a source it can ask
   * later for an Optional string instead of one fixed string. An empty Optional is a valid result
   * of that Supplier.
   */
  private final Provider<Supplier<Optional<String>>> authorizationSupplierProvider;

  /**
   * instanceId, jvmId, appName and realm are all plain Strings that only their qualifiers tell
   * apart. Their order in the constructor, both create overloads and provideDorsatroClient must
   * stay matched, because a swap still compiles.
   */
  private final Provider<String> instanceIdProvider;

  private final Provider<String> jvmIdProvider;

  private final Provider<String> appNameProvider;

  private final Provider<URI> baseUriProvider;

  private final Provider<String> realmProvider;

  /**
   * Stores the providers without calling any of them, so a provider that would fail only fails
   * later, inside get().
   */
  public MainModule_ProvideDorsatroClientFactory(
      Provider<ScheduledExecutorService> executorProvider,
      Provider<ObjectMapper> objectMapperProvider,
      Provider<HttpClient> httpProvider,
      Provider<Supplier<Optional<String>>> authorizationSupplierProvider,
      Provider<String> instanceIdProvider,
      Provider<String> jvmIdProvider,
      Provider<String> appNameProvider,
      Provider<URI> baseUriProvider,
      Provider<String> realmProvider) {
    this.executorProvider = executorProvider;
    this.objectMapperProvider = objectMapperProvider;
    this.httpProvider = httpProvider;
    this.authorizationSupplierProvider = authorizationSupplierProvider;
    this.instanceIdProvider = instanceIdProvider;
    this.jvmIdProvider = jvmIdProvider;
    this.appNameProvider = appNameProvider;
    this.baseUriProvider = baseUriProvider;
    this.realmProvider = realmProvider;
  }

  @Override
  public DorsatroClient get() {
    // Java evaluates the arguments left to right, and argument i lands in parameter i, so
    // jvmIdProvider.get() fills the jvmId slot. If any provider throws, the later providers are
    // not read and no client is built.
    return provideDorsatroClient(executorProvider.get(), objectMapperProvider.get(), httpProvider.get(), authorizationSupplierProvider.get(), instanceIdProvider.get(), jvmIdProvider.get(), appNameProvider.get(), baseUriProvider.get(), realmProvider.get());
  }

  public static MainModule_ProvideDorsatroClientFactory create(
      javax.inject.Provider<ScheduledExecutorService> executorProvider,
      javax.inject.Provider<ObjectMapper> objectMapperProvider,
      javax.inject.Provider<HttpClient> httpProvider,
      javax.inject.Provider<Supplier<Optional<String>>> authorizationSupplierProvider,
      javax.inject.Provider<String> instanceIdProvider,
      javax.inject.Provider<String> jvmIdProvider,
      javax.inject.Provider<String> appNameProvider,
      javax.inject.Provider<URI> baseUriProvider,
      javax.inject.Provider<String> realmProvider) {
    // Providers.asDaggerProvider adapts each javax.inject.Provider to the dagger.internal.Provider
    // the constructor stores. The argument order mirrors the constructor's.
    return new MainModule_ProvideDorsatroClientFactory(Providers.asDaggerProvider(executorProvider), Providers.asDaggerProvider(objectMapperProvider), Providers.asDaggerProvider(httpProvider), Providers.asDaggerProvider(authorizationSupplierProvider), Providers.asDaggerProvider(instanceIdProvider), Providers.asDaggerProvider(jvmIdProvider), Providers.asDaggerProvider(appNameProvider), Providers.asDaggerProvider(baseUriProvider), Providers.asDaggerProvider(realmProvider));
  }

  public static MainModule_ProvideDorsatroClientFactory create(
      Provider<ScheduledExecutorService> executorProvider,
      Provider<ObjectMapper> objectMapperProvider,
      Provider<HttpClient> httpProvider,
      Provider<Supplier<Optional<String>>> authorizationSupplierProvider,
      Provider<String> instanceIdProvider,
      Provider<String> jvmIdProvider,
      Provider<String> appNameProvider,
      Provider<URI> baseUriProvider,
      Provider<String> realmProvider) {
    // Passes the providers through as they are, with no adapting.
    return new MainModule_ProvideDorsatroClientFactory(executorProvider, objectMapperProvider, httpProvider, authorizationSupplierProvider, instanceIdProvider, jvmIdProvider, appNameProvider, baseUriProvider, realmProvider);
  }

  /**
   * This is the static path get() uses. A caller can also pass ready-made values here to build a
   * client without any providers.
   */
  public static DorsatroClient provideDorsatroClient(ScheduledExecutorService executor,
      ObjectMapper objectMapper, HttpClient http,
      Supplier<Optional<String>> authorizationSupplier, String instanceId, String jvmId,
      String appName, URI baseUri, String realm) {
    // If MainModule.provideDorsatroClient returns null, a NullPointerException is thrown here
    // instead of null reaching any consumer.
    return Preconditions.checkNotNullFromProvides(MainModule.provideDorsatroClient(executor, objectMapper, http, authorizationSupplier, instanceId, jvmId, appName, baseUri, realm));
  }
}
