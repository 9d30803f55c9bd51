/*
 * Builds the WebServer by passing seven dependencies to MainModule.provideWebServer and rejecting
 * a null result. The remote contexts, the client and the registration reach the server as Lazy
 * handles, while the HttpServer, MessageDigest, user name and pass length are resolved when get()
 * runs. The two create overloads differ only in whether the incoming providers still need wrapping
 * as Dagger providers.
 */
package io.dorsatro.agent;

import com.sun.net.httpserver.HttpServer;

import dagger.Lazy;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.dorsatro.agent.remote.RemoteContext;

import java.security.MessageDigest;
import java.util.Set;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
public final class MainModule_ProvideWebServerFactory implements Factory<WebServer> {
  /**
   * This provider, along with dorsatroProvider and registrationProvider, is reached only through a
   * Lazy made in get(). Any work behind these three is therefore deferred until the server first
   * calls get() on the handle.
   */
  private final Provider<Set<RemoteContext>> remoteContextsProvider;

  private final Provider<DorsatroClient> dorsatroProvider;

  private final Provider<HttpServer> httpProvider;

  private final Provider<MessageDigest> digestProvider;

  private final Provider<String> userProvider;

  private final Provider<Integer> passLengthProvider;

  private final Provider<Registration> registrationProvider;

  public MainModule_ProvideWebServerFactory(
      Provider<Set<RemoteContext>> remoteContextsProvider,
      Provider<DorsatroClient> dorsatroProvider,
      Provider<HttpServer> httpProvider,
      Provider<MessageDigest> digestProvider,
      Provider<String> userProvider,
      Provider<Integer> passLengthProvider,
      Provider<Registration> registrationProvider) {
    this.remoteContextsProvider = remoteContextsProvider;
    this.dorsatroProvider = dorsatroProvider;
    this.httpProvider = httpProvider;
    this.digestProvider = digestProvider;
    this.userProvider = userProvider;
    this.passLengthProvider = passLengthProvider;
    this.registrationProvider = registrationProvider;
  }

  /**
   * A fresh DoubleCheck wrapper is made on every call. The memoized value is shared within one
   * WebServer but not across two servers built by separate calls.
   */
  @Override
  public WebServer get() {
    // remoteContexts, dorsatro and registration are wrapped lazily. Building the WebServer does
    // not build them; they are resolved on their first Lazy.get(), and each wrapper then keeps
    // returning that value. The other four arguments are resolved right away.
    return provideWebServer(
        DoubleCheck.lazy(remoteContextsProvider),
        DoubleCheck.lazy(dorsatroProvider),
        httpProvider.get(),
        digestProvider.get(),
        userProvider.get(),
        passLengthProvider.get(),
        DoubleCheck.lazy(registrationProvider));
  }

  /**
   * This javax.inject overload wraps each provider with Providers.asDaggerProvider before
   * constructing the factory.
   */
  public static MainModule_ProvideWebServerFactory create(
      javax.inject.Provider<Set<RemoteContext>> remoteContextsProvider,
      javax.inject.Provider<DorsatroClient> dorsatroProvider,
      javax.inject.Provider<HttpServer> httpProvider,
      javax.inject.Provider<MessageDigest> digestProvider,
      javax.inject.Provider<String> userProvider,
      javax.inject.Provider<Integer> passLengthProvider,
      javax.inject.Provider<Registration> registrationProvider) {
    return new MainModule_ProvideWebServerFactory(
        Providers.asDaggerProvider(remoteContextsProvider),
        Providers.asDaggerProvider(dorsatroProvider),
        Providers.asDaggerProvider(httpProvider),
        Providers.asDaggerProvider(digestProvider),
        Providers.asDaggerProvider(userProvider),
        Providers.asDaggerProvider(passLengthProvider),
        Providers.asDaggerProvider(registrationProvider));
  }

  /**
   * Dagger providers are stored as given, with no extra wrapping.
   */
  public static MainModule_ProvideWebServerFactory create(
      Provider<Set<RemoteContext>> remoteContextsProvider,
      Provider<DorsatroClient> dorsatroProvider,
      Provider<HttpServer> httpProvider,
      Provider<MessageDigest> digestProvider,
      Provider<String> userProvider,
      Provider<Integer> passLengthProvider,
      Provider<Registration> registrationProvider) {
    return new MainModule_ProvideWebServerFactory(
        remoteContextsProvider,
        dorsatroProvider,
        httpProvider,
        digestProvider,
        userProvider,
        passLengthProvider,
        registrationProvider);
  }

  /**
   * passLength is an int, so in get() the Integer from passLengthProvider is unboxed first. A null
   * there throws a NullPointerException before MainModule is reached.
   */
  public static WebServer provideWebServer(
      Lazy<Set<RemoteContext>> remoteContexts,
      Lazy<DorsatroClient> dorsatro,
      HttpServer http,
      MessageDigest digest,
      String user,
      int passLength,
      Lazy<Registration> registration) {
    // A null WebServer from the module method becomes a NullPointerException here instead of being
    // handed to callers.
    return Preconditions.checkNotNullFromProvides(
        MainModule.provideWebServer(
            remoteContexts, dorsatro, http, digest, user, passLength, registration));
  }
}
