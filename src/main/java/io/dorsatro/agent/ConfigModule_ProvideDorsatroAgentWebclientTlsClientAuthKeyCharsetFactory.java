/*
 * Supplies a String binding for the TLS client auth key charset, looked up by ConfigModule from a
 * Config. The factory stores only a Config provider, and get() fetches from it and delegates each
 * time. The static method turns a null result into an immediate NullPointerException.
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
public final class ConfigModule_ProvideDorsatroAgentWebclientTlsClientAuthKeyCharsetFactory implements Factory<String> {
  /**
   * Sole state, set once in the constructor; the final field cannot be reassigned afterwards.
   */
  private final Provider<Config> configProvider;

  public ConfigModule_ProvideDorsatroAgentWebclientTlsClientAuthKeyCharsetFactory(
      Provider<Config> configProvider) {
    this.configProvider = configProvider;
  }

  @Override
  public String get() {
    return provideDorsatroAgentWebclientTlsClientAuthKeyCharset(configProvider.get());
  }

  public static ConfigModule_ProvideDorsatroAgentWebclientTlsClientAuthKeyCharsetFactory create(
      javax.inject.Provider<Config> configProvider) {
    return new ConfigModule_ProvideDorsatroAgentWebclientTlsClientAuthKeyCharsetFactory(Providers.asDaggerProvider(configProvider));
  }

  public static ConfigModule_ProvideDorsatroAgentWebclientTlsClientAuthKeyCharsetFactory create(
      Provider<Config> configProvider) {
    return new ConfigModule_ProvideDorsatroAgentWebclientTlsClientAuthKeyCharsetFactory(configProvider);
  }

  public static String provideDorsatroAgentWebclientTlsClientAuthKeyCharset(Config config) {
    // The static form lets the lookup run from a bare Config, and the null check keeps a null
    // charset name from being handed on.
    return Preconditions.checkNotNullFromProvides(ConfigModule.provideDorsatroAgentWebclientTlsClientAuthKeyCharset(config));
  }
}
