/*
 * Provides the exit deregistration timeout from the Config as a Long binding qualified with
 * javax.inject.Named. Each get() reads the Config from the held provider, passes it to
 * ConfigModule.provideDorsatroAgentExitDeregistrationTimeoutMs and boxes the primitive long on
 * return. Nothing is cached, so each call consults the Config again.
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
public final class ConfigModule_ProvideDorsatroAgentExitDeregistrationTimeoutMsFactory implements Factory<Long> {
  private final Provider<Config> configProvider;

  public ConfigModule_ProvideDorsatroAgentExitDeregistrationTimeoutMsFactory(
      Provider<Config> configProvider) {
    this.configProvider = configProvider;
  }

  @Override
  public Long get() {
    return provideDorsatroAgentExitDeregistrationTimeoutMs(configProvider.get());
  }

  public static ConfigModule_ProvideDorsatroAgentExitDeregistrationTimeoutMsFactory create(
      javax.inject.Provider<Config> configProvider) {
    // The javax.inject.Provider is converted with Providers.asDaggerProvider, and a fresh factory
    // is returned on each call.
    return new ConfigModule_ProvideDorsatroAgentExitDeregistrationTimeoutMsFactory(Providers.asDaggerProvider(configProvider));
  }

  public static ConfigModule_ProvideDorsatroAgentExitDeregistrationTimeoutMsFactory create(
      Provider<Config> configProvider) {
    return new ConfigModule_ProvideDorsatroAgentExitDeregistrationTimeoutMsFactory(configProvider);
  }

  // The result is a long rather than a Long, so there is no null check. There is no range check
  // here either, so zero or negative values are returned exactly as the module gives them.
  public static long provideDorsatroAgentExitDeregistrationTimeoutMs(Config config) {
    return ConfigModule.provideDorsatroAgentExitDeregistrationTimeoutMs(config);
  }
}
