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
public final class ConfigModule_ProvideDorsatroAgentInstanceIdFactory implements Factory<String> {
  private final Provider<Config> configProvider;

  public ConfigModule_ProvideDorsatroAgentInstanceIdFactory(Provider<Config> configProvider) {
    this.configProvider = configProvider;
  }

  @Override
  public String get() {
    return provideDorsatroAgentInstanceId(configProvider.get());
  }

  public static ConfigModule_ProvideDorsatroAgentInstanceIdFactory create(
      javax.inject.Provider<Config> configProvider) {
    return new ConfigModule_ProvideDorsatroAgentInstanceIdFactory(
        Providers.asDaggerProvider(configProvider));
  }

  public static ConfigModule_ProvideDorsatroAgentInstanceIdFactory create(
      Provider<Config> configProvider) {
    return new ConfigModule_ProvideDorsatroAgentInstanceIdFactory(configProvider);
  }

  public static String provideDorsatroAgentInstanceId(Config config) {
    return Preconditions.checkNotNullFromProvides(
        ConfigModule.provideDorsatroAgentInstanceId(config));
  }
}
