/*
 * Gets an Optional<String> from ConfigModule.provideDorsatroAgentWebserverTlsKeyStorePass for
 * injection, using a Config taken from the stored provider. Nothing is read at construction time.
 * Each get() reads the provider and calls the module method again, because the factory keeps no
 * result of its own.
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
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ConfigModule_ProvideDorsatroAgentWebserverTlsKeyStorePassFactory implements Factory<Optional<String>> {
  private final Provider<Config> configProvider;

  public ConfigModule_ProvideDorsatroAgentWebserverTlsKeyStorePassFactory(
      Provider<Config> configProvider) {
    this.configProvider = configProvider;
  }

  @Override
  public Optional<String> get() {
    // The provider is called on every get(), so the factory never holds on to a Config between
    // calls.
    return provideDorsatroAgentWebserverTlsKeyStorePass(configProvider.get());
  }

  public static ConfigModule_ProvideDorsatroAgentWebserverTlsKeyStorePassFactory create(
      javax.inject.Provider<Config> configProvider) {
    return new ConfigModule_ProvideDorsatroAgentWebserverTlsKeyStorePassFactory(Providers.asDaggerProvider(configProvider));
  }

  public static ConfigModule_ProvideDorsatroAgentWebserverTlsKeyStorePassFactory create(
      Provider<Config> configProvider) {
    return new ConfigModule_ProvideDorsatroAgentWebserverTlsKeyStorePassFactory(configProvider);
  }

  public static Optional<String> provideDorsatroAgentWebserverTlsKeyStorePass(Config config) {
    // A missing value should arrive as Optional.empty(), which passes through. A null Optional
    // from the module throws NullPointerException here.
    return Preconditions.checkNotNullFromProvides(ConfigModule.provideDorsatroAgentWebserverTlsKeyStorePass(config));
  }
}
