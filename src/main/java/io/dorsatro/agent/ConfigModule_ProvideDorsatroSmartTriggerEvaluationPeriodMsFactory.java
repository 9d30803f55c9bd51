/*
 * Supplies a Long read from the injected Config. get() fetches the Config on each call, passes it
 * through the static method to ConfigModule.provideDorsatroSmartTriggerEvaluationPeriodMs and
 * boxes the primitive result. No value is cached here, so repeated get() calls re-run the module
 * method.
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
public final class ConfigModule_ProvideDorsatroSmartTriggerEvaluationPeriodMsFactory implements Factory<Long> {
  private final Provider<Config> configProvider;

  public ConfigModule_ProvideDorsatroSmartTriggerEvaluationPeriodMsFactory(
      Provider<Config> configProvider) {
    this.configProvider = configProvider;
  }

  @Override
  public Long get() {
    return provideDorsatroSmartTriggerEvaluationPeriodMs(configProvider.get());
  }

  public static ConfigModule_ProvideDorsatroSmartTriggerEvaluationPeriodMsFactory create(
      javax.inject.Provider<Config> configProvider) {
    return new ConfigModule_ProvideDorsatroSmartTriggerEvaluationPeriodMsFactory(Providers.asDaggerProvider(configProvider));
  }

  public static ConfigModule_ProvideDorsatroSmartTriggerEvaluationPeriodMsFactory create(
      Provider<Config> configProvider) {
    return new ConfigModule_ProvideDorsatroSmartTriggerEvaluationPeriodMsFactory(configProvider);
  }

  /**
   * The result is a primitive long, so it cannot be null and no null check is applied. It is
   * autoboxed only when returned from get(), and this method adds no range check of its own.
   */
  public static long provideDorsatroSmartTriggerEvaluationPeriodMs(Config config) {
    return ConfigModule.provideDorsatroSmartTriggerEvaluationPeriodMs(config);
  }
}
