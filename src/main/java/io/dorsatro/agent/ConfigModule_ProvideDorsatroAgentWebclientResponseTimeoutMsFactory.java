/*
 * Supplies an Integer binding for the web client response timeout by asking ConfigModule to read
 * it from a Config. Both create overloads end at the public constructor, which stores a Config
 * provider. get() queries that provider and delegates on every call without caching the result.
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
public final class ConfigModule_ProvideDorsatroAgentWebclientResponseTimeoutMsFactory implements Factory<Integer> {
  private final Provider<Config> configProvider;

  public ConfigModule_ProvideDorsatroAgentWebclientResponseTimeoutMsFactory(
      Provider<Config> configProvider) {
    this.configProvider = configProvider;
  }

  @Override
  public Integer get() {
    return provideDorsatroAgentWebclientResponseTimeoutMs(configProvider.get());
  }

  public static ConfigModule_ProvideDorsatroAgentWebclientResponseTimeoutMsFactory create(
      javax.inject.Provider<Config> configProvider) {
    // A javax.inject.Provider is wrapped by Providers.asDaggerProvider because the constructor
    // only takes the dagger.internal type; the other overload skips this step.
    return new ConfigModule_ProvideDorsatroAgentWebclientResponseTimeoutMsFactory(Providers.asDaggerProvider(configProvider));
  }

  public static ConfigModule_ProvideDorsatroAgentWebclientResponseTimeoutMsFactory create(
      Provider<Config> configProvider) {
    return new ConfigModule_ProvideDorsatroAgentWebclientResponseTimeoutMsFactory(configProvider);
  }

  public static int provideDorsatroAgentWebclientResponseTimeoutMs(Config config) {
    return ConfigModule.provideDorsatroAgentWebclientResponseTimeoutMs(config);
  }
}
