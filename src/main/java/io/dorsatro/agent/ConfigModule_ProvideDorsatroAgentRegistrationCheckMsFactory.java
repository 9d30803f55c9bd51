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
public final class ConfigModule_ProvideDorsatroAgentRegistrationCheckMsFactory
    implements Factory<Integer> {
  private final Provider<Config> configProvider;

  public ConfigModule_ProvideDorsatroAgentRegistrationCheckMsFactory(
      Provider<Config> configProvider) {
    this.configProvider = configProvider;
  }

  @Override
  public Integer get() {
    return provideDorsatroAgentRegistrationCheckMs(configProvider.get());
  }

  public static ConfigModule_ProvideDorsatroAgentRegistrationCheckMsFactory create(
      javax.inject.Provider<Config> configProvider) {
    return new ConfigModule_ProvideDorsatroAgentRegistrationCheckMsFactory(
        Providers.asDaggerProvider(configProvider));
  }

  public static ConfigModule_ProvideDorsatroAgentRegistrationCheckMsFactory create(
      Provider<Config> configProvider) {
    return new ConfigModule_ProvideDorsatroAgentRegistrationCheckMsFactory(configProvider);
  }

  public static int provideDorsatroAgentRegistrationCheckMs(Config config) {
    return ConfigModule.provideDorsatroAgentRegistrationCheckMs(config);
  }
}
