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
public final class ConfigModule_ProvideDorsatroAgentHarvesterTemplateFactory
    implements Factory<String> {
  private final Provider<Config> configProvider;

  public ConfigModule_ProvideDorsatroAgentHarvesterTemplateFactory(
      Provider<Config> configProvider) {
    this.configProvider = configProvider;
  }

  @Override
  public String get() {
    return provideDorsatroAgentHarvesterTemplate(configProvider.get());
  }

  public static ConfigModule_ProvideDorsatroAgentHarvesterTemplateFactory create(
      javax.inject.Provider<Config> configProvider) {
    return new ConfigModule_ProvideDorsatroAgentHarvesterTemplateFactory(
        Providers.asDaggerProvider(configProvider));
  }

  public static ConfigModule_ProvideDorsatroAgentHarvesterTemplateFactory create(
      Provider<Config> configProvider) {
    return new ConfigModule_ProvideDorsatroAgentHarvesterTemplateFactory(configProvider);
  }

  public static String provideDorsatroAgentHarvesterTemplate(Config config) {
    return Preconditions.checkNotNullFromProvides(
        ConfigModule.provideDorsatroAgentHarvesterTemplate(config));
  }
}
