/*
 * Supplies an int setting from the Config as a @Named Integer binding. get() forwards the current
 * Config to ConfigModule through the static provide method and boxes the result.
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
public final class ConfigModule_ProvideDorsatroAgentWebserverCredentialsPassLengthFactory implements Factory<Integer> {
  /**
   * The Config is looked up anew on every get(), so the value follows whatever Config this
   * provider returns each time.
   */
  private final Provider<Config> configProvider;

  public ConfigModule_ProvideDorsatroAgentWebserverCredentialsPassLengthFactory(
      Provider<Config> configProvider) {
    this.configProvider = configProvider;
  }

  @Override
  public Integer get() {
    return provideDorsatroAgentWebserverCredentialsPassLength(configProvider.get());
  }

  public static ConfigModule_ProvideDorsatroAgentWebserverCredentialsPassLengthFactory create(
      javax.inject.Provider<Config> configProvider) {
    return new ConfigModule_ProvideDorsatroAgentWebserverCredentialsPassLengthFactory(Providers.asDaggerProvider(configProvider));
  }

  public static ConfigModule_ProvideDorsatroAgentWebserverCredentialsPassLengthFactory create(
      Provider<Config> configProvider) {
    return new ConfigModule_ProvideDorsatroAgentWebserverCredentialsPassLengthFactory(configProvider);
  }

  /**
   * The result is a primitive int, so there is no null check. No range check happens here either:
   * a zero or negative value from ConfigModule passes through unchanged.
   */
  public static int provideDorsatroAgentWebserverCredentialsPassLength(Config config) {
    return ConfigModule.provideDorsatroAgentWebserverCredentialsPassLength(config);
  }
}
