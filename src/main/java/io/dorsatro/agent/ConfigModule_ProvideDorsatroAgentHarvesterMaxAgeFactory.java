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
public final class ConfigModule_ProvideDorsatroAgentHarvesterMaxAgeFactory
    implements Factory<Long> {
  private final Provider<Config> configProvider;

  public ConfigModule_ProvideDorsatroAgentHarvesterMaxAgeFactory(
      Provider<Config> configProvider) {
    this.configProvider = configProvider;
  }

  @Override
  public Long get() {
    return provideDorsatroAgentHarvesterMaxAge(configProvider.get());
  }

  public static ConfigModule_ProvideDorsatroAgentHarvesterMaxAgeFactory create(
      javax.inject.Provider<Config> configProvider) {
    return new ConfigModule_ProvideDorsatroAgentHarvesterMaxAgeFactory(
        Providers.asDaggerProvider(configProvider));
  }

  public static ConfigModule_ProvideDorsatroAgentHarvesterMaxAgeFactory create(
      Provider<Config> configProvider) {
    return new ConfigModule_ProvideDorsatroAgentHarvesterMaxAgeFactory(configProvider);
  }

  public static long provideDorsatroAgentHarvesterMaxAge(Config config) {
    return ConfigModule.provideDorsatroAgentHarvesterMaxAge(config);
  }
}
