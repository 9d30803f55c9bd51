/*
 * Offers the configured JMX port as an Integer binding, qualified with javax.inject.Named. Each
 * get() pulls the Config from the held provider and passes it to
 * ConfigModule.provideDorsatroAgentAppJmxPort, then boxes the int result. Both create overloads
 * build a new factory on every call.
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
public final class ConfigModule_ProvideDorsatroAgentAppJmxPortFactory implements Factory<Integer> {
  // The provider is queried on every get(), so the factory never keeps a Config between calls.
  private final Provider<Config> configProvider;

  public ConfigModule_ProvideDorsatroAgentAppJmxPortFactory(Provider<Config> configProvider) {
    this.configProvider = configProvider;
  }

  @Override
  public Integer get() {
    return provideDorsatroAgentAppJmxPort(configProvider.get());
  }

  public static ConfigModule_ProvideDorsatroAgentAppJmxPortFactory create(
      javax.inject.Provider<Config> configProvider) {
    // Providers.asDaggerProvider adapts a javax.inject.Provider, so both provider kinds reach the
    // same constructor.
    return new ConfigModule_ProvideDorsatroAgentAppJmxPortFactory(Providers.asDaggerProvider(configProvider));
  }

  public static ConfigModule_ProvideDorsatroAgentAppJmxPortFactory create(
      Provider<Config> configProvider) {
    return new ConfigModule_ProvideDorsatroAgentAppJmxPortFactory(configProvider);
  }

  // The result is a primitive int, so no null check applies, and an exception from the module
  // method propagates unchanged.
  public static int provideDorsatroAgentAppJmxPort(Config config) {
    return ConfigModule.provideDorsatroAgentAppJmxPort(config);
  }
}
