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
public final class ConfigModule_ProvideDorsatroAgentHarvesterMaxSizeFactory
    implements Factory<Long> {
  private final Provider<Config> configProvider;

  public ConfigModule_ProvideDorsatroAgentHarvesterMaxSizeFactory(
      Provider<Config> configProvider) {
    this.configProvider = configProvider;
  }

  @Override
  public Long get() {
    return provideDorsatroAgentHarvesterMaxSize(configProvider.get());
  }

  public static ConfigModule_ProvideDorsatroAgentHarvesterMaxSizeFactory create(
      javax.inject.Provider<Config> configProvider) {
    return new ConfigModule_ProvideDorsatroAgentHarvesterMaxSizeFactory(
        Providers.asDaggerProvider(configProvider));
  }

  public static ConfigModule_ProvideDorsatroAgentHarvesterMaxSizeFactory create(
      Provider<Config> configProvider) {
    return new ConfigModule_ProvideDorsatroAgentHarvesterMaxSizeFactory(configProvider);
  }

  public static long provideDorsatroAgentHarvesterMaxSize(Config config) {
    return ConfigModule.provideDorsatroAgentHarvesterMaxSize(config);
  }
}
