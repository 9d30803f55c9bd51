/*
 * Exposes the harvester autoanalyze flag from the Config as a Boolean binding qualified with
 * javax.inject.Named. Each get() asks the held provider for the Config, passes it to
 * ConfigModule.provideDorsatroAgentHarvesterAutoanalyze and boxes the boolean result. No value is
 * cached, so every call repeats the lookup.
 */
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
@SuppressWarnings({"unchecked", "rawtypes", "KotlinInternal", "KotlinInternalInJava"})
public final class ConfigModule_ProvideDorsatroAgentHarvesterAutoanalyzeFactory implements Factory<Boolean> {
  private final Provider<Config> configProvider;

  public ConfigModule_ProvideDorsatroAgentHarvesterAutoanalyzeFactory(
      Provider<Config> configProvider) {
    this.configProvider = configProvider;
  }

  @Override
  public Boolean get() {
    return provideDorsatroAgentHarvesterAutoanalyze(configProvider.get());
  }

  public static ConfigModule_ProvideDorsatroAgentHarvesterAutoanalyzeFactory create(
      javax.inject.Provider<Config> configProvider) {
    // Adapts the javax.inject.Provider through Providers.asDaggerProvider and builds a new
    // factory.
    return new ConfigModule_ProvideDorsatroAgentHarvesterAutoanalyzeFactory(Providers.asDaggerProvider(configProvider));
  }

  public static ConfigModule_ProvideDorsatroAgentHarvesterAutoanalyzeFactory create(
      Provider<Config> configProvider) {
    return new ConfigModule_ProvideDorsatroAgentHarvesterAutoanalyzeFactory(configProvider);
  }

  public static boolean provideDorsatroAgentHarvesterAutoanalyze(Config config) {
    // The result is a primitive boolean, so there is no null check. Boxing in get() yields
    // Boolean.TRUE or Boolean.FALSE.
    return ConfigModule.provideDorsatroAgentHarvesterAutoanalyze(config);
  }
}
