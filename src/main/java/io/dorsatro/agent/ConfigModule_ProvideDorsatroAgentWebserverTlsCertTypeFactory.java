/*
 * Provides a String setting as a @Named binding. get() takes the Config from its provider, passes
 * it to ConfigModule through the static provide method and refuses a null result.
 */
package io.dorsatro.agent;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import org.eclipse.microprofile.config.Config;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
public final class ConfigModule_ProvideDorsatroAgentWebserverTlsCertTypeFactory implements Factory<String> {
  private final Provider<Config> configProvider;

  public ConfigModule_ProvideDorsatroAgentWebserverTlsCertTypeFactory(
      Provider<Config> configProvider) {
    this.configProvider = configProvider;
  }

  @Override
  public String get() {
    // Each call re-reads the provider, so this factory keeps no value between calls.
    return provideDorsatroAgentWebserverTlsCertType(configProvider.get());
  }

  public static ConfigModule_ProvideDorsatroAgentWebserverTlsCertTypeFactory create(
      javax.inject.Provider<Config> configProvider) {
    return new ConfigModule_ProvideDorsatroAgentWebserverTlsCertTypeFactory(Providers.asDaggerProvider(configProvider));
  }

  /**
   * Used when the caller already holds a Dagger Provider; the other overload adapts a javax.inject
   * one.
   */
  public static ConfigModule_ProvideDorsatroAgentWebserverTlsCertTypeFactory create(
      Provider<Config> configProvider) {
    return new ConfigModule_ProvideDorsatroAgentWebserverTlsCertTypeFactory(configProvider);
  }

  public static String provideDorsatroAgentWebserverTlsCertType(Config config) {
    // A null from ConfigModule raises NullPointerException. The text is not otherwise validated,
    // so an unrecognised type name passes through unchanged.
    return Preconditions.checkNotNullFromProvides(ConfigModule.provideDorsatroAgentWebserverTlsCertType(config));
  }
}
