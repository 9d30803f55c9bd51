/*
 * Supplies a boolean from the MicroProfile Config as a @Named binding. Each get() pulls the
 * current Config from the held provider and passes it to the static provide method, which hands it
 * on to ConfigModule.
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
public final class ConfigModule_ProvideDorsatroAgentWebclientTrustAllFactory implements Factory<Boolean> {
  /**
   * This provider is resolved again on every get(), and the factory keeps no cached result.
   */
  private final Provider<Config> configProvider;

  public ConfigModule_ProvideDorsatroAgentWebclientTrustAllFactory(Provider<Config> configProvider) {
    this.configProvider = configProvider;
  }

  @Override
  public Boolean get() {
    // The primitive boolean from ConfigModule is boxed to Boolean here, so no null check is
    // needed.
    return provideDorsatroAgentWebclientTrustAll(configProvider.get());
  }

  public static ConfigModule_ProvideDorsatroAgentWebclientTrustAllFactory create(
      javax.inject.Provider<Config> configProvider) {
    // Adapts a javax.inject provider to Dagger's Provider type before it is stored.
    return new ConfigModule_ProvideDorsatroAgentWebclientTrustAllFactory(Providers.asDaggerProvider(configProvider));
  }

  public static ConfigModule_ProvideDorsatroAgentWebclientTrustAllFactory create(
      Provider<Config> configProvider) {
    return new ConfigModule_ProvideDorsatroAgentWebclientTrustAllFactory(configProvider);
  }

  public static boolean provideDorsatroAgentWebclientTrustAll(Config config) {
    return ConfigModule.provideDorsatroAgentWebclientTrustAll(config);
  }
}
