/*
 * Supplies an Optional<Path> to injection by passing the provider's Config to
 * ConfigModule.provideDorsatroSmartTriggerConfigFiles. The Config is resolved only inside get().
 * Because the class keeps no value, every call runs the provider and the module method again.
 */
package io.dorsatro.agent;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.nio.file.Path;
import java.util.Optional;

import org.eclipse.microprofile.config.Config;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ConfigModule_ProvideDorsatroSmartTriggerConfigFilesFactory implements Factory<Optional<Path>> {
  private final Provider<Config> configProvider;

  public ConfigModule_ProvideDorsatroSmartTriggerConfigFilesFactory(
      Provider<Config> configProvider) {
    this.configProvider = configProvider;
  }

  @Override
  public Optional<Path> get() {
    // Unlike the String factories, this one yields a Path wrapped in Optional. Any conversion from
    // configuration to Path happens inside the module method, not here.
    return provideDorsatroSmartTriggerConfigFiles(configProvider.get());
  }

  public static ConfigModule_ProvideDorsatroSmartTriggerConfigFilesFactory create(
      javax.inject.Provider<Config> configProvider) {
    return new ConfigModule_ProvideDorsatroSmartTriggerConfigFilesFactory(Providers.asDaggerProvider(configProvider));
  }

  public static ConfigModule_ProvideDorsatroSmartTriggerConfigFilesFactory create(
      Provider<Config> configProvider) {
    return new ConfigModule_ProvideDorsatroSmartTriggerConfigFilesFactory(configProvider);
  }

  public static Optional<Path> provideDorsatroSmartTriggerConfigFiles(Config config) {
    // Optional.empty() passes through unchanged. A null Optional from the module throws
    // NullPointerException before it can reach a consumer.
    return Preconditions.checkNotNullFromProvides(ConfigModule.provideDorsatroSmartTriggerConfigFiles(config));
  }
}
