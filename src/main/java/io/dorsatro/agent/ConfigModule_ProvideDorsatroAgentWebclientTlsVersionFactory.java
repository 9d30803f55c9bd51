/*
 * Yields the String that ConfigModule.provideDorsatroAgentWebclientTlsVersion reads from the
 * Config. get() fetches the Config from configProvider and hands it to the static provide method,
 * which delegates to ConfigModule and null-checks the result.
 */
package io.dorsatro.agent;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import org.eclipse.microprofile.config.Config;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ConfigModule_ProvideDorsatroAgentWebclientTlsVersionFactory implements Factory<String> {
  // Resolved on every get(), so no Config is held between calls.
  private final Provider<Config> configProvider;

  public ConfigModule_ProvideDorsatroAgentWebclientTlsVersionFactory(
      Provider<Config> configProvider) {
    this.configProvider = configProvider;
  }

  @Override
  public String get() {
    return provideDorsatroAgentWebclientTlsVersion(configProvider.get());
  }

  public static ConfigModule_ProvideDorsatroAgentWebclientTlsVersionFactory create(
      javax.inject.Provider<Config> configProvider) {
    // Adapts a javax.inject.Provider with Providers.asDaggerProvider; the other overload takes one
    // that is already adapted.
    return new ConfigModule_ProvideDorsatroAgentWebclientTlsVersionFactory(Providers.asDaggerProvider(configProvider));
  }

  public static ConfigModule_ProvideDorsatroAgentWebclientTlsVersionFactory create(
      Provider<Config> configProvider) {
    return new ConfigModule_ProvideDorsatroAgentWebclientTlsVersionFactory(configProvider);
  }

  public static String provideDorsatroAgentWebclientTlsVersion(Config config) {
    // checkNotNullFromProvides throws a NullPointerException if ConfigModule returns null instead
    // of a String.
    return Preconditions.checkNotNullFromProvides(ConfigModule.provideDorsatroAgentWebclientTlsVersion(config));
  }
}
