/*
 * Returns to injection the Optional<String> that
 * ConfigModule.provideDorsatroAgentWebserverTlsKeyStoreFile produces from a Config. The Config is
 * taken from the stored provider only when get() is called. No value is held between calls, so
 * each call repeats both the provider lookup and the module call.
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

/**
 * The Singleton scope is recorded here only as metadata. The class itself returns a fresh module
 * result on every get(), so any sharing of a single instance has to happen outside this factory.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ConfigModule_ProvideDorsatroAgentWebserverTlsKeyStoreFileFactory implements Factory<Optional<String>> {
  private final Provider<Config> configProvider;

  public ConfigModule_ProvideDorsatroAgentWebserverTlsKeyStoreFileFactory(
      Provider<Config> configProvider) {
    this.configProvider = configProvider;
  }

  @Override
  public Optional<String> get() {
    return provideDorsatroAgentWebserverTlsKeyStoreFile(configProvider.get());
  }

  public static ConfigModule_ProvideDorsatroAgentWebserverTlsKeyStoreFileFactory create(
      javax.inject.Provider<Config> configProvider) {
    return new ConfigModule_ProvideDorsatroAgentWebserverTlsKeyStoreFileFactory(Providers.asDaggerProvider(configProvider));
  }

  public static ConfigModule_ProvideDorsatroAgentWebserverTlsKeyStoreFileFactory create(
      Provider<Config> configProvider) {
    return new ConfigModule_ProvideDorsatroAgentWebserverTlsKeyStoreFileFactory(configProvider);
  }

  public static Optional<String> provideDorsatroAgentWebserverTlsKeyStoreFile(Config config) {
    // Only a null Optional fails, with NullPointerException. Optional.empty() is returned as it
    // is.
    return Preconditions.checkNotNullFromProvides(ConfigModule.provideDorsatroAgentWebserverTlsKeyStoreFile(config));
  }
}
