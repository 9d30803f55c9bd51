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
public final class ConfigModule_ProvideDorsatroAgentRegistrationJmxUseCallbackHostFactory
    implements Factory<Boolean> {
  private final Provider<Config> configProvider;

  public ConfigModule_ProvideDorsatroAgentRegistrationJmxUseCallbackHostFactory(
      Provider<Config> configProvider) {
    this.configProvider = configProvider;
  }

  @Override
  public Boolean get() {
    return provideDorsatroAgentRegistrationJmxUseCallbackHost(configProvider.get());
  }

  public static ConfigModule_ProvideDorsatroAgentRegistrationJmxUseCallbackHostFactory create(
      javax.inject.Provider<Config> configProvider) {
    return new ConfigModule_ProvideDorsatroAgentRegistrationJmxUseCallbackHostFactory(
        Providers.asDaggerProvider(configProvider));
  }

  public static ConfigModule_ProvideDorsatroAgentRegistrationJmxUseCallbackHostFactory create(
      Provider<Config> configProvider) {
    return new ConfigModule_ProvideDorsatroAgentRegistrationJmxUseCallbackHostFactory(
        configProvider);
  }

  public static boolean provideDorsatroAgentRegistrationJmxUseCallbackHost(Config config) {
    return ConfigModule.provideDorsatroAgentRegistrationJmxUseCallbackHost(config);
  }
}
