/*
 * Supplies the Registration, the widest binding here, by reading fourteen values from providers
 * and passing them in order to MainModule.provideRegistration. The values are shared services,
 * identity strings, host and port data, two integer intervals and two flags. The DorsatroClient
 * and WebServer come through their own providers, so those bindings' scoping decides whether
 * registration shares them with the rest of the graph. Nothing is resolved until get() runs, and a
 * null Registration is rejected with NullPointerException.
 */
package io.dorsatro.agent;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.util.concurrent.ScheduledExecutorService;

/**
 * Each get() builds a new Registration through MainModule. The Singleton metadata is for the
 * component, since this class stores only providers.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
public final class MainModule_ProvideRegistrationFactory implements Factory<Registration> {
  private final Provider<ScheduledExecutorService> executorProvider;

  /**
   * This provider supplies a DorsatroClient, the same type that
   * MainModule_ProvideDorsatroClientFactory supplies.
   */
  private final Provider<DorsatroClient> dorsatroProvider;

  private final Provider<CallbackResolver> callbackResolverProvider;

  private final Provider<WebServer> webServerProvider;

  /**
   * Five String providers follow: instanceId, jvmId, appName, realm and hostname. They share one
   * type, so their order must stay aligned across the fields, the constructor, both create
   * overloads, get() and provideRegistration. Swapping jvmId and appName would still compile and
   * pass each value into the other's slot.
   */
  private final Provider<String> instanceIdProvider;

  private final Provider<String> jvmIdProvider;

  private final Provider<String> appNameProvider;

  private final Provider<String> realmProvider;

  private final Provider<String> hostnameProvider;

  /**
   * jmxPort and the two interval settings are boxed Integers that get() unboxes. A null from any
   * of them throws NullPointerException before MainModule is called.
   */
  private final Provider<Integer> jmxPortProvider;

  private final Provider<Integer> registrationRetryMsProvider;

  private final Provider<Integer> registrationCheckMsProvider;

  /**
   * Two Boolean flags, unboxed in get() with the same null behavior. Like the Integers, they can
   * be swapped without a compile error.
   */
  private final Provider<Boolean> registrationJmxIgnoreProvider;

  private final Provider<Boolean> registrationJmxUseCallbackHostProvider;

  public MainModule_ProvideRegistrationFactory(
      Provider<ScheduledExecutorService> executorProvider,
      Provider<DorsatroClient> dorsatroProvider,
      Provider<CallbackResolver> callbackResolverProvider,
      Provider<WebServer> webServerProvider,
      Provider<String> instanceIdProvider,
      Provider<String> jvmIdProvider,
      Provider<String> appNameProvider,
      Provider<String> realmProvider,
      Provider<String> hostnameProvider,
      Provider<Integer> jmxPortProvider,
      Provider<Integer> registrationRetryMsProvider,
      Provider<Integer> registrationCheckMsProvider,
      Provider<Boolean> registrationJmxIgnoreProvider,
      Provider<Boolean> registrationJmxUseCallbackHostProvider) {
    this.executorProvider = executorProvider;
    this.dorsatroProvider = dorsatroProvider;
    this.callbackResolverProvider = callbackResolverProvider;
    this.webServerProvider = webServerProvider;
    this.instanceIdProvider = instanceIdProvider;
    this.jvmIdProvider = jvmIdProvider;
    this.appNameProvider = appNameProvider;
    this.realmProvider = realmProvider;
    this.hostnameProvider = hostnameProvider;
    this.jmxPortProvider = jmxPortProvider;
    this.registrationRetryMsProvider = registrationRetryMsProvider;
    this.registrationCheckMsProvider = registrationCheckMsProvider;
    this.registrationJmxIgnoreProvider = registrationJmxIgnoreProvider;
    this.registrationJmxUseCallbackHostProvider = registrationJmxUseCallbackHostProvider;
  }

  @Override
  public Registration get() {
    // Providers are read left to right, so the executor, client and callback resolver are obtained
    // before the web server. If an earlier provider throws, the later ones are never read. For
    // example, a failing webServerProvider stops the call before any identity string is requested.
    return provideRegistration(executorProvider.get(), dorsatroProvider.get(), callbackResolverProvider.get(), webServerProvider.get(), instanceIdProvider.get(), jvmIdProvider.get(), appNameProvider.get(), realmProvider.get(), hostnameProvider.get(), jmxPortProvider.get(), registrationRetryMsProvider.get(), registrationCheckMsProvider.get(), registrationJmxIgnoreProvider.get(), registrationJmxUseCallbackHostProvider.get());
  }

  public static MainModule_ProvideRegistrationFactory create(
      javax.inject.Provider<ScheduledExecutorService> executorProvider,
      javax.inject.Provider<DorsatroClient> dorsatroProvider,
      javax.inject.Provider<CallbackResolver> callbackResolverProvider,
      javax.inject.Provider<WebServer> webServerProvider,
      javax.inject.Provider<String> instanceIdProvider, javax.inject.Provider<String> jvmIdProvider,
      javax.inject.Provider<String> appNameProvider, javax.inject.Provider<String> realmProvider,
      javax.inject.Provider<String> hostnameProvider, javax.inject.Provider<Integer> jmxPortProvider,
      javax.inject.Provider<Integer> registrationRetryMsProvider,
      javax.inject.Provider<Integer> registrationCheckMsProvider,
      javax.inject.Provider<Boolean> registrationJmxIgnoreProvider,
      javax.inject.Provider<Boolean> registrationJmxUseCallbackHostProvider) {
    // Adapts each javax.inject provider. The fourteen arguments keep the constructor's order.
    return new MainModule_ProvideRegistrationFactory(Providers.asDaggerProvider(executorProvider), Providers.asDaggerProvider(dorsatroProvider), Providers.asDaggerProvider(callbackResolverProvider), Providers.asDaggerProvider(webServerProvider), Providers.asDaggerProvider(instanceIdProvider), Providers.asDaggerProvider(jvmIdProvider), Providers.asDaggerProvider(appNameProvider), Providers.asDaggerProvider(realmProvider), Providers.asDaggerProvider(hostnameProvider), Providers.asDaggerProvider(jmxPortProvider), Providers.asDaggerProvider(registrationRetryMsProvider), Providers.asDaggerProvider(registrationCheckMsProvider), Providers.asDaggerProvider(registrationJmxIgnoreProvider), Providers.asDaggerProvider(registrationJmxUseCallbackHostProvider));
  }

  public static MainModule_ProvideRegistrationFactory create(
      Provider<ScheduledExecutorService> executorProvider,
      Provider<DorsatroClient> dorsatroProvider,
      Provider<CallbackResolver> callbackResolverProvider,
      Provider<WebServer> webServerProvider,
      Provider<String> instanceIdProvider,
      Provider<String> jvmIdProvider,
      Provider<String> appNameProvider,
      Provider<String> realmProvider,
      Provider<String> hostnameProvider,
      Provider<Integer> jmxPortProvider,
      Provider<Integer> registrationRetryMsProvider,
      Provider<Integer> registrationCheckMsProvider,
      Provider<Boolean> registrationJmxIgnoreProvider,
      Provider<Boolean> registrationJmxUseCallbackHostProvider) {
    return new MainModule_ProvideRegistrationFactory(executorProvider, dorsatroProvider, callbackResolverProvider, webServerProvider, instanceIdProvider, jvmIdProvider, appNameProvider, realmProvider, hostnameProvider, jmxPortProvider, registrationRetryMsProvider, registrationCheckMsProvider, registrationJmxIgnoreProvider, registrationJmxUseCallbackHostProvider);
  }

  /**
   * webServer is declared as Object here, while the field and MainModule use WebServer. get()
   * passes the value from a Provider<WebServer>, but a direct caller passing any other object gets
   * a ClassCastException at the cast below.
   */
  public static Registration provideRegistration(ScheduledExecutorService executor,
      DorsatroClient dorsatro, CallbackResolver callbackResolver, Object webServer, String instanceId,
      String jvmId, String appName, String realm, String hostname, int jmxPort,
      int registrationRetryMs, int registrationCheckMs, boolean registrationJmxIgnore,
      boolean registrationJmxUseCallbackHost) {
    // The cast runs before MainModule does. A null webServer passes the cast unchanged, since
    // casting null never fails.
    return Preconditions.checkNotNullFromProvides(MainModule.provideRegistration(executor, dorsatro, callbackResolver, (WebServer) webServer, instanceId, jvmId, appName, realm, hostname, jmxPort, registrationRetryMs, registrationCheckMs, registrationJmxIgnore, registrationJmxUseCallbackHost));
  }
}
