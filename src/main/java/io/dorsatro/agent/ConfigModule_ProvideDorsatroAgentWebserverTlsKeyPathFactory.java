/*
 * Gets the Optional<String> that ConfigModule.provideDorsatroAgentWebserverTlsKeyPath computes
 * from a Config, which comes from a stored provider. The lookup happens lazily inside get(), not
 * at construction. This class does not cache the result, so repeated get() calls reach the module
 * each time.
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
public final class ConfigModule_ProvideDorsatroAgentWebserverTlsKeyPathFactory implements Factory<Optional<String>> {
  private final Provider<Config> configProvider;

  public ConfigModule_ProvideDorsatroAgentWebserverTlsKeyPathFactory(
      Provider<Config> configProvider) {
    this.configProvider = configProvider;
  }

  @Override
  public Optional<String> get() {
    // Each call asks the provider for a Config at that moment. A provider that returns a different
    // Config later changes the result of later calls.
    return provideDorsatroAgentWebserverTlsKeyPath(configProvider.get());
  }

  public static ConfigModule_ProvideDorsatroAgentWebserverTlsKeyPathFactory create(
      javax.inject.Provider<Config> configProvider) {
    return new ConfigModule_ProvideDorsatroAgentWebserverTlsKeyPathFactory(Providers.asDaggerProvider(configProvider));
  }

  public static ConfigModule_ProvideDorsatroAgentWebserverTlsKeyPathFactory create(
      Provider<Config> configProvider) {
    return new ConfigModule_ProvideDorsatroAgentWebserverTlsKeyPathFactory(configProvider);
  }

  public static Optional<String> provideDorsatroAgentWebserverTlsKeyPath(Config config) {
    // Empty Optionals are allowed. A null return from ConfigModule is turned into a
    // NullPointerException before any consumer sees it.
    return Preconditions.checkNotNullFromProvides(ConfigModule.provideDorsatroAgentWebserverTlsKeyPath(config));
  }
}
