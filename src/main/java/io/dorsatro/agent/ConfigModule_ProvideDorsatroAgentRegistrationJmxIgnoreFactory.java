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
public final class ConfigModule_ProvideDorsatroAgentRegistrationJmxIgnoreFactory
    implements Factory<Boolean> {
  private final Provider<Config> configProvider;

  public ConfigModule_ProvideDorsatroAgentRegistrationJmxIgnoreFactory(
      Provider<Config> configProvider) {
    this.configProvider = configProvider;
  }

  @Override
  public Boolean get() {
    return provideDorsatroAgentRegistrationJmxIgnore(configProvider.get());
  }

  public static ConfigModule_ProvideDorsatroAgentRegistrationJmxIgnoreFactory create(
      javax.inject.Provider<Config> configProvider) {
    return new ConfigModule_ProvideDorsatroAgentRegistrationJmxIgnoreFactory(
        Providers.asDaggerProvider(configProvider));
  }

  public static ConfigModule_ProvideDorsatroAgentRegistrationJmxIgnoreFactory create(
      Provider<Config> configProvider) {
    return new ConfigModule_ProvideDorsatroAgentRegistrationJmxIgnoreFactory(configProvider);
  }

  public static boolean provideDorsatroAgentRegistrationJmxIgnore(Config config) {
    return ConfigModule.provideDorsatroAgentRegistrationJmxIgnore(config);
  }
}
