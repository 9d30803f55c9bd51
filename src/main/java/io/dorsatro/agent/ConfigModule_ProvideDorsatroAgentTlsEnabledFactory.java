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
public final class ConfigModule_ProvideDorsatroAgentTlsEnabledFactory implements Factory<Boolean> {
  private final Provider<Config> configProvider;

  public ConfigModule_ProvideDorsatroAgentTlsEnabledFactory(Provider<Config> configProvider) {
    this.configProvider = configProvider;
  }

  @Override
  public Boolean get() {
    return provideDorsatroAgentTlsEnabled(configProvider.get());
  }

  public static ConfigModule_ProvideDorsatroAgentTlsEnabledFactory create(
      javax.inject.Provider<Config> configProvider) {
    return new ConfigModule_ProvideDorsatroAgentTlsEnabledFactory(
        Providers.asDaggerProvider(configProvider));
  }

  public static ConfigModule_ProvideDorsatroAgentTlsEnabledFactory create(
      Provider<Config> configProvider) {
    return new ConfigModule_ProvideDorsatroAgentTlsEnabledFactory(configProvider);
  }

  public static boolean provideDorsatroAgentTlsEnabled(Config config) {
    return ConfigModule.provideDorsatroAgentTlsEnabled(config);
  }
}
