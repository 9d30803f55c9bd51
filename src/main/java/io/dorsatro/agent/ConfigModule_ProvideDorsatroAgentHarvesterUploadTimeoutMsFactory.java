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
public final class ConfigModule_ProvideDorsatroAgentHarvesterUploadTimeoutMsFactory
    implements Factory<Long> {
  private final Provider<Config> configProvider;

  public ConfigModule_ProvideDorsatroAgentHarvesterUploadTimeoutMsFactory(
      Provider<Config> configProvider) {
    this.configProvider = configProvider;
  }

  @Override
  public Long get() {
    return provideDorsatroAgentHarvesterUploadTimeoutMs(configProvider.get());
  }

  public static ConfigModule_ProvideDorsatroAgentHarvesterUploadTimeoutMsFactory create(
      javax.inject.Provider<Config> configProvider) {
    return new ConfigModule_ProvideDorsatroAgentHarvesterUploadTimeoutMsFactory(
        Providers.asDaggerProvider(configProvider));
  }

  public static ConfigModule_ProvideDorsatroAgentHarvesterUploadTimeoutMsFactory create(
      Provider<Config> configProvider) {
    return new ConfigModule_ProvideDorsatroAgentHarvesterUploadTimeoutMsFactory(configProvider);
  }

  public static long provideDorsatroAgentHarvesterUploadTimeoutMs(Config config) {
    return ConfigModule.provideDorsatroAgentHarvesterUploadTimeoutMs(config);
  }
}
