/*
 * Supplies a String from the Config under a @Named qualifier. get() asks the provider for a
 * Config, passes it to ConfigModule and returns the result after a non-null check.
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

/**
 * The scope is recorded as singleton, but this class holds no result, so repeated get() calls
 * repeat the ConfigModule lookup.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
public final class ConfigModule_ProvideDorsatroAgentWebserverTlsCertAliasFactory implements Factory<String> {
  private final Provider<Config> configProvider;

  public ConfigModule_ProvideDorsatroAgentWebserverTlsCertAliasFactory(
      Provider<Config> configProvider) {
    this.configProvider = configProvider;
  }

  @Override
  public String get() {
    return provideDorsatroAgentWebserverTlsCertAlias(configProvider.get());
  }

  public static ConfigModule_ProvideDorsatroAgentWebserverTlsCertAliasFactory create(
      javax.inject.Provider<Config> configProvider) {
    return new ConfigModule_ProvideDorsatroAgentWebserverTlsCertAliasFactory(Providers.asDaggerProvider(configProvider));
  }

  public static ConfigModule_ProvideDorsatroAgentWebserverTlsCertAliasFactory create(
      Provider<Config> configProvider) {
    return new ConfigModule_ProvideDorsatroAgentWebserverTlsCertAliasFactory(configProvider);
  }

  public static String provideDorsatroAgentWebserverTlsCertAlias(Config config) {
    // NullPointerException is thrown here if ConfigModule yields null, so anything injected with
    // this binding receives a non-null String.
    return Preconditions.checkNotNullFromProvides(ConfigModule.provideDorsatroAgentWebserverTlsCertAlias(config));
  }
}
