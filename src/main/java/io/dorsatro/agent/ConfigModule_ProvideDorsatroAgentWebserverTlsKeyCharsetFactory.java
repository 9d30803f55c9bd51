/*
 * Provides a String from the Config as a @Named binding. get() reads the Config, calls
 * ConfigModule through the static provide method and null-checks the value.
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
 * Singleton scope is recorded for the binding, but reuse of one value depends on the code that
 * wraps this factory.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
public final class ConfigModule_ProvideDorsatroAgentWebserverTlsKeyCharsetFactory implements Factory<String> {
  private final Provider<Config> configProvider;

  public ConfigModule_ProvideDorsatroAgentWebserverTlsKeyCharsetFactory(
      Provider<Config> configProvider) {
    this.configProvider = configProvider;
  }

  @Override
  public String get() {
    // No caching happens here, so every get() goes back through the provider and ConfigModule.
    return provideDorsatroAgentWebserverTlsKeyCharset(configProvider.get());
  }

  public static ConfigModule_ProvideDorsatroAgentWebserverTlsKeyCharsetFactory create(
      javax.inject.Provider<Config> configProvider) {
    return new ConfigModule_ProvideDorsatroAgentWebserverTlsKeyCharsetFactory(Providers.asDaggerProvider(configProvider));
  }

  public static ConfigModule_ProvideDorsatroAgentWebserverTlsKeyCharsetFactory create(
      Provider<Config> configProvider) {
    return new ConfigModule_ProvideDorsatroAgentWebserverTlsKeyCharsetFactory(configProvider);
  }

  public static String provideDorsatroAgentWebserverTlsKeyCharset(Config config) {
    // Only null is rejected, with NullPointerException. This code does not check whether the text
    // names a charset the JVM supports.
    return Preconditions.checkNotNullFromProvides(ConfigModule.provideDorsatroAgentWebserverTlsKeyCharset(config));
  }
}
