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
public final class ConfigModule_ProvideDorsatroAgentRealmFactory implements Factory<String> {
  private final Provider<Config> configProvider;

  private final Provider<String> appNameProvider;

  public ConfigModule_ProvideDorsatroAgentRealmFactory(
      Provider<Config> configProvider, Provider<String> appNameProvider) {
    this.configProvider = configProvider;
    this.appNameProvider = appNameProvider;
  }

  @Override
  public String get() {
    return provideDorsatroAgentRealm(configProvider.get(), appNameProvider.get());
  }

  public static ConfigModule_ProvideDorsatroAgentRealmFactory create(
      javax.inject.Provider<Config> configProvider,
      javax.inject.Provider<String> appNameProvider) {
    return new ConfigModule_ProvideDorsatroAgentRealmFactory(
        Providers.asDaggerProvider(configProvider), Providers.asDaggerProvider(appNameProvider));
  }

  public static ConfigModule_ProvideDorsatroAgentRealmFactory create(
      Provider<Config> configProvider, Provider<String> appNameProvider) {
    return new ConfigModule_ProvideDorsatroAgentRealmFactory(configProvider, appNameProvider);
  }

  public static String provideDorsatroAgentRealm(Config config, String appName) {
    return Preconditions.checkNotNullFromProvides(
        ConfigModule.provideDorsatroAgentRealm(config, appName));
  }
}
