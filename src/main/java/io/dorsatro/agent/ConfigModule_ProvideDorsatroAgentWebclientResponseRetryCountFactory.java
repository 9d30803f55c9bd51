/*
 * Supplies an Integer binding for the web client response retry count, read through ConfigModule
 * from a Config. The Config arrives through a provider stored at construction. get() fetches it
 * anew and delegates on each call, so nothing is held between calls.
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
public final class ConfigModule_ProvideDorsatroAgentWebclientResponseRetryCountFactory implements Factory<Integer> {
  private final Provider<Config> configProvider;

  public ConfigModule_ProvideDorsatroAgentWebclientResponseRetryCountFactory(
      Provider<Config> configProvider) {
    this.configProvider = configProvider;
  }

  @Override
  public Integer get() {
    return provideDorsatroAgentWebclientResponseRetryCount(configProvider.get());
  }

  public static ConfigModule_ProvideDorsatroAgentWebclientResponseRetryCountFactory create(
      javax.inject.Provider<Config> configProvider) {
    return new ConfigModule_ProvideDorsatroAgentWebclientResponseRetryCountFactory(Providers.asDaggerProvider(configProvider));
  }

  public static ConfigModule_ProvideDorsatroAgentWebclientResponseRetryCountFactory create(
      Provider<Config> configProvider) {
    return new ConfigModule_ProvideDorsatroAgentWebclientResponseRetryCountFactory(configProvider);
  }

  /**
   * Static so that code holding a Config can reach the same lookup without a factory instance; it
   * returns a primitive int, which get() boxes to Integer.
   */
  public static int provideDorsatroAgentWebclientResponseRetryCount(Config config) {
    return ConfigModule.provideDorsatroAgentWebclientResponseRetryCount(config);
  }
}
