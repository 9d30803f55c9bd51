/*
 * Supplies an Optional<String> binding for the TLS client auth key password, taken from
 * ConfigModule given a Config. Each get() fetches a Config from the stored provider and delegates
 * to the static lookup. That lookup null-checks the Optional itself but not its contents.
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

import org.eclipse.microprofile.config.Config;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
public final class ConfigModule_ProvideDorsatroAgentWebclientTlsClientAuthKeyPassFactory implements Factory<Optional<String>> {
  /**
   * Consulted on every get(); the factory keeps no password value of its own.
   */
  private final Provider<Config> configProvider;

  public ConfigModule_ProvideDorsatroAgentWebclientTlsClientAuthKeyPassFactory(
      Provider<Config> configProvider) {
    this.configProvider = configProvider;
  }

  @Override
  public Optional<String> get() {
    return provideDorsatroAgentWebclientTlsClientAuthKeyPass(configProvider.get());
  }

  public static ConfigModule_ProvideDorsatroAgentWebclientTlsClientAuthKeyPassFactory create(
      javax.inject.Provider<Config> configProvider) {
    return new ConfigModule_ProvideDorsatroAgentWebclientTlsClientAuthKeyPassFactory(Providers.asDaggerProvider(configProvider));
  }

  public static ConfigModule_ProvideDorsatroAgentWebclientTlsClientAuthKeyPassFactory create(
      Provider<Config> configProvider) {
    return new ConfigModule_ProvideDorsatroAgentWebclientTlsClientAuthKeyPassFactory(configProvider);
  }

  public static Optional<String> provideDorsatroAgentWebclientTlsClientAuthKeyPass(Config config) {
    // Only a null Optional fails, with NullPointerException; an empty Optional passes through, so
    // callers must handle absence through the Optional rather than a null check.
    return Preconditions.checkNotNullFromProvides(ConfigModule.provideDorsatroAgentWebclientTlsClientAuthKeyPass(config));
  }
}
