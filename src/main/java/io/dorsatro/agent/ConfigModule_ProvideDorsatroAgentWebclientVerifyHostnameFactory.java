/*
 * Reads one boolean setting for the dependency graph. Each get() takes a Config from the injected
 * provider and passes it through provideDorsatroAgentWebclientVerifyHostname to ConfigModule, then
 * returns the answer boxed as Boolean.
 */
package io.dorsatro.agent;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import org.eclipse.microprofile.config.Config;

/**
 * The singleton scope is only recorded here. The factory itself recomputes on every call, so any
 * reuse of a single value must come from the code that wraps it.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
public final class ConfigModule_ProvideDorsatroAgentWebclientVerifyHostnameFactory implements Factory<Boolean> {
  private final Provider<Config> configProvider;

  public ConfigModule_ProvideDorsatroAgentWebclientVerifyHostnameFactory(
      Provider<Config> configProvider) {
    this.configProvider = configProvider;
  }

  @Override
  public Boolean get() {
    return provideDorsatroAgentWebclientVerifyHostname(configProvider.get());
  }

  public static ConfigModule_ProvideDorsatroAgentWebclientVerifyHostnameFactory create(
      javax.inject.Provider<Config> configProvider) {
    return new ConfigModule_ProvideDorsatroAgentWebclientVerifyHostnameFactory(Providers.asDaggerProvider(configProvider));
  }

  /**
   * Java picks this overload over the javax.inject one when the argument is already a Dagger
   * Provider, so no adapter is created.
   */
  public static ConfigModule_ProvideDorsatroAgentWebclientVerifyHostnameFactory create(
      Provider<Config> configProvider) {
    return new ConfigModule_ProvideDorsatroAgentWebclientVerifyHostnameFactory(configProvider);
  }

  public static boolean provideDorsatroAgentWebclientVerifyHostname(Config config) {
    return ConfigModule.provideDorsatroAgentWebclientVerifyHostname(config);
  }
}
