/*
 * Supplies a String binding for the charset of the TLS client auth key password, produced by
 * ConfigModule from a Config. get() draws a Config from the stored provider on each call and
 * passes it to the static lookup, which rejects null before returning.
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
public final class ConfigModule_ProvideDorsatroAgentWebclientTlsClientAuthKeyPassCharsetFactory implements Factory<String> {
  private final Provider<Config> configProvider;

  public ConfigModule_ProvideDorsatroAgentWebclientTlsClientAuthKeyPassCharsetFactory(
      Provider<Config> configProvider) {
    this.configProvider = configProvider;
  }

  @Override
  public String get() {
    return provideDorsatroAgentWebclientTlsClientAuthKeyPassCharset(configProvider.get());
  }

  /**
   * Providers.asDaggerProvider adapts a javax.inject.Provider to the dagger.internal.Provider type
   * the constructor requires.
   */
  public static ConfigModule_ProvideDorsatroAgentWebclientTlsClientAuthKeyPassCharsetFactory create(
      javax.inject.Provider<Config> configProvider) {
    return new ConfigModule_ProvideDorsatroAgentWebclientTlsClientAuthKeyPassCharsetFactory(Providers.asDaggerProvider(configProvider));
  }

  public static ConfigModule_ProvideDorsatroAgentWebclientTlsClientAuthKeyPassCharsetFactory create(
      Provider<Config> configProvider) {
    return new ConfigModule_ProvideDorsatroAgentWebclientTlsClientAuthKeyPassCharsetFactory(configProvider);
  }

  public static String provideDorsatroAgentWebclientTlsClientAuthKeyPassCharset(Config config) {
    // A null charset name from ConfigModule throws NullPointerException here instead of being
    // returned.
    return Preconditions.checkNotNullFromProvides(ConfigModule.provideDorsatroAgentWebclientTlsClientAuthKeyPassCharset(config));
  }
}
