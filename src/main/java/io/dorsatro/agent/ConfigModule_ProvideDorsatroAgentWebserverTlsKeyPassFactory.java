/*
 * Supplies an Optional<String> to injection by passing the provider's Config to
 * ConfigModule.provideDorsatroAgentWebserverTlsKeyPass. Nothing is resolved in the constructor,
 * and nothing is cached. Each get() fetches the Config again and calls the module method again.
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
public final class ConfigModule_ProvideDorsatroAgentWebserverTlsKeyPassFactory implements Factory<Optional<String>> {
  private final Provider<Config> configProvider;

  public ConfigModule_ProvideDorsatroAgentWebserverTlsKeyPassFactory(Provider<Config> configProvider) {
    this.configProvider = configProvider;
  }

  @Override
  public Optional<String> get() {
    // Because the Config is resolved here rather than in the constructor, the factory can be built
    // before any Config instance exists.
    return provideDorsatroAgentWebserverTlsKeyPass(configProvider.get());
  }

  public static ConfigModule_ProvideDorsatroAgentWebserverTlsKeyPassFactory create(
      javax.inject.Provider<Config> configProvider) {
    return new ConfigModule_ProvideDorsatroAgentWebserverTlsKeyPassFactory(Providers.asDaggerProvider(configProvider));
  }

  public static ConfigModule_ProvideDorsatroAgentWebserverTlsKeyPassFactory create(
      Provider<Config> configProvider) {
    return new ConfigModule_ProvideDorsatroAgentWebserverTlsKeyPassFactory(configProvider);
  }

  public static Optional<String> provideDorsatroAgentWebserverTlsKeyPass(Config config) {
    // The not-null check covers only the Optional reference itself. Optional.empty() passes
    // unchanged, but a null Optional throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(ConfigModule.provideDorsatroAgentWebserverTlsKeyPass(config));
  }
}
