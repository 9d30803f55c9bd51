/*
 * Provides the fleet sampling ratio from the Config as a Double binding qualified with
 * javax.inject.Named. Each get() pulls the Config from the held provider, calls
 * ConfigModule.provideDorsatroAgentFleetSamplingRatio and boxes the primitive double. Both create
 * overloads return a new factory, one of them after adapting a javax.inject.Provider.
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
public final class ConfigModule_ProvideDorsatroAgentFleetSamplingRatioFactory implements Factory<Double> {
  // This provider is read on every get(), so the factory holds no Config of its own.
  private final Provider<Config> configProvider;

  public ConfigModule_ProvideDorsatroAgentFleetSamplingRatioFactory(
      Provider<Config> configProvider) {
    this.configProvider = configProvider;
  }

  @Override
  public Double get() {
    return provideDorsatroAgentFleetSamplingRatio(configProvider.get());
  }

  public static ConfigModule_ProvideDorsatroAgentFleetSamplingRatioFactory create(
      javax.inject.Provider<Config> configProvider) {
    return new ConfigModule_ProvideDorsatroAgentFleetSamplingRatioFactory(Providers.asDaggerProvider(configProvider));
  }

  public static ConfigModule_ProvideDorsatroAgentFleetSamplingRatioFactory create(
      Provider<Config> configProvider) {
    return new ConfigModule_ProvideDorsatroAgentFleetSamplingRatioFactory(configProvider);
  }

  // A primitive double needs no null check, and no range check is made here. Whatever double the
  // module returns, NaN included, is passed on.
  public static double provideDorsatroAgentFleetSamplingRatio(Config config) {
    return ConfigModule.provideDorsatroAgentFleetSamplingRatio(config);
  }
}
