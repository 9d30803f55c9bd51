package io.dorsatro.agent;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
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
  "KotlinInternalInJava",
  "cast",
  "deprecation"
})
public final class ConfigModule_ProvideDorsatroAgentHarvesterMaxFilesFactory
    implements Factory<Integer> {
  private final Provider<Config> configProvider;

  public ConfigModule_ProvideDorsatroAgentHarvesterMaxFilesFactory(
      Provider<Config> configProvider) {
    this.configProvider = configProvider;
  }

  @Override
  public Integer get() {
    return provideDorsatroAgentHarvesterMaxFiles(configProvider.get());
  }

  public static ConfigModule_ProvideDorsatroAgentHarvesterMaxFilesFactory create(
      javax.inject.Provider<Config> configProvider) {
    return new ConfigModule_ProvideDorsatroAgentHarvesterMaxFilesFactory(
        Providers.asDaggerProvider(configProvider));
  }

  public static ConfigModule_ProvideDorsatroAgentHarvesterMaxFilesFactory create(
      Provider<Config> configProvider) {
    return new ConfigModule_ProvideDorsatroAgentHarvesterMaxFilesFactory(configProvider);
  }

  public static int provideDorsatroAgentHarvesterMaxFiles(Config config) {
    return ConfigModule.provideDorsatroAgentHarvesterMaxFiles(config);
  }
}
