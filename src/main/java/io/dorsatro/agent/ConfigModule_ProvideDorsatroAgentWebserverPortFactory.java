/*
 * Provides an int port setting as a @Named Integer binding. Each get() reads the Config from its
 * provider and hands it through the static provide method to ConfigModule.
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
public final class ConfigModule_ProvideDorsatroAgentWebserverPortFactory implements Factory<Integer> {
  /**
   * This provider is consulted on every get(), and the factory holds no state beyond this
   * reference.
   */
  private final Provider<Config> configProvider;

  public ConfigModule_ProvideDorsatroAgentWebserverPortFactory(Provider<Config> configProvider) {
    this.configProvider = configProvider;
  }

  @Override
  public Integer get() {
    // The int result is boxed to Integer here. This code does not reject values outside 0 to
    // 65535, and a negative number passes straight through.
    return provideDorsatroAgentWebserverPort(configProvider.get());
  }

  public static ConfigModule_ProvideDorsatroAgentWebserverPortFactory create(
      javax.inject.Provider<Config> configProvider) {
    return new ConfigModule_ProvideDorsatroAgentWebserverPortFactory(Providers.asDaggerProvider(configProvider));
  }

  public static ConfigModule_ProvideDorsatroAgentWebserverPortFactory create(
      Provider<Config> configProvider) {
    return new ConfigModule_ProvideDorsatroAgentWebserverPortFactory(configProvider);
  }

  public static int provideDorsatroAgentWebserverPort(Config config) {
    return ConfigModule.provideDorsatroAgentWebserverPort(config);
  }
}
