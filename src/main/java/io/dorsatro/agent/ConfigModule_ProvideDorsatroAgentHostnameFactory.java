package io.dorsatro.agent;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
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
public final class ConfigModule_ProvideDorsatroAgentHostnameFactory implements Factory<String> {
  private final Provider<Config> configProvider;

  public ConfigModule_ProvideDorsatroAgentHostnameFactory(Provider<Config> configProvider) {
    this.configProvider = configProvider;
  }

  @Override
  public String get() {
    return provideDorsatroAgentHostname(configProvider.get());
  }

  public static ConfigModule_ProvideDorsatroAgentHostnameFactory create(
      javax.inject.Provider<Config> configProvider) {
    return new ConfigModule_ProvideDorsatroAgentHostnameFactory(
        Providers.asDaggerProvider(configProvider));
  }

  public static ConfigModule_ProvideDorsatroAgentHostnameFactory create(
      Provider<Config> configProvider) {
    return new ConfigModule_ProvideDorsatroAgentHostnameFactory(configProvider);
  }

  public static String provideDorsatroAgentHostname(Config config) {
    return Preconditions.checkNotNullFromProvides(
        ConfigModule.provideDorsatroAgentHostname(config));
  }
}
