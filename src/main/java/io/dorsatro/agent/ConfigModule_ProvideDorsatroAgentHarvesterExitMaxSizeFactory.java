/*
 * Provides the harvester exit max size from the Config as a Named Long binding. Each get() obtains
 * a Config from the held provider, passes it to
 * ConfigModule.provideDorsatroAgentHarvesterExitMaxSize and boxes the long result. No value is
 * cached, so repeated calls query the module again.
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
public final class ConfigModule_ProvideDorsatroAgentHarvesterExitMaxSizeFactory implements Factory<Long> {
  private final Provider<Config> configProvider;

  public ConfigModule_ProvideDorsatroAgentHarvesterExitMaxSizeFactory(
      Provider<Config> configProvider) {
    this.configProvider = configProvider;
  }

  @Override
  public Long get() {
    return provideDorsatroAgentHarvesterExitMaxSize(configProvider.get());
  }

  public static ConfigModule_ProvideDorsatroAgentHarvesterExitMaxSizeFactory create(
      javax.inject.Provider<Config> configProvider) {
    // Wraps the javax.inject.Provider with Providers.asDaggerProvider before calling the
    // constructor.
    return new ConfigModule_ProvideDorsatroAgentHarvesterExitMaxSizeFactory(Providers.asDaggerProvider(configProvider));
  }

  public static ConfigModule_ProvideDorsatroAgentHarvesterExitMaxSizeFactory create(
      Provider<Config> configProvider) {
    return new ConfigModule_ProvideDorsatroAgentHarvesterExitMaxSizeFactory(configProvider);
  }

  public static long provideDorsatroAgentHarvesterExitMaxSize(Config config) {
    // Because the result is a primitive long, nothing is checked here. Zero, negative or very
    // large values from the module reach consumers unchanged once boxed.
    return ConfigModule.provideDorsatroAgentHarvesterExitMaxSize(config);
  }
}
