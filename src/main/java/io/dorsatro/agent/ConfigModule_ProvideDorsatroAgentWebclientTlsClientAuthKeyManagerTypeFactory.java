/*
 * Supplies a String binding for the TLS client auth key manager type, read by ConfigModule from a
 * Config. The stored Config provider is consulted again on every get(), and the result goes
 * through a static null-checked lookup. Nothing is kept between calls.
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
public final class ConfigModule_ProvideDorsatroAgentWebclientTlsClientAuthKeyManagerTypeFactory implements Factory<String> {
  private final Provider<Config> configProvider;

  public ConfigModule_ProvideDorsatroAgentWebclientTlsClientAuthKeyManagerTypeFactory(
      Provider<Config> configProvider) {
    this.configProvider = configProvider;
  }

  @Override
  public String get() {
    // Calls the static method rather than ConfigModule directly so the null check applies to every
    // value this factory hands out.
    return provideDorsatroAgentWebclientTlsClientAuthKeyManagerType(configProvider.get());
  }

  public static ConfigModule_ProvideDorsatroAgentWebclientTlsClientAuthKeyManagerTypeFactory create(
      javax.inject.Provider<Config> configProvider) {
    return new ConfigModule_ProvideDorsatroAgentWebclientTlsClientAuthKeyManagerTypeFactory(Providers.asDaggerProvider(configProvider));
  }

  /**
   * Takes a dagger.internal.Provider and passes it straight to the constructor without wrapping.
   */
  public static ConfigModule_ProvideDorsatroAgentWebclientTlsClientAuthKeyManagerTypeFactory create(
      Provider<Config> configProvider) {
    return new ConfigModule_ProvideDorsatroAgentWebclientTlsClientAuthKeyManagerTypeFactory(configProvider);
  }

  public static String provideDorsatroAgentWebclientTlsClientAuthKeyManagerType(Config config) {
    return Preconditions.checkNotNullFromProvides(ConfigModule.provideDorsatroAgentWebclientTlsClientAuthKeyManagerType(config));
  }
}
