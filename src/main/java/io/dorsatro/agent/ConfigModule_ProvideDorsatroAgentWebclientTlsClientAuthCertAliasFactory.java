/*
 * Supplies a String binding for the TLS client auth certificate alias, obtained by passing a
 * Config to ConfigModule. get() fetches a Config from the stored provider on each call and
 * delegates to the static method, which rejects a null result before returning it.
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
public final class ConfigModule_ProvideDorsatroAgentWebclientTlsClientAuthCertAliasFactory implements Factory<String> {
  /**
   * Held for the factory's lifetime; get() calls it anew each time rather than keeping the Config.
   */
  private final Provider<Config> configProvider;

  public ConfigModule_ProvideDorsatroAgentWebclientTlsClientAuthCertAliasFactory(
      Provider<Config> configProvider) {
    this.configProvider = configProvider;
  }

  @Override
  public String get() {
    return provideDorsatroAgentWebclientTlsClientAuthCertAlias(configProvider.get());
  }

  public static ConfigModule_ProvideDorsatroAgentWebclientTlsClientAuthCertAliasFactory create(
      javax.inject.Provider<Config> configProvider) {
    return new ConfigModule_ProvideDorsatroAgentWebclientTlsClientAuthCertAliasFactory(Providers.asDaggerProvider(configProvider));
  }

  public static ConfigModule_ProvideDorsatroAgentWebclientTlsClientAuthCertAliasFactory create(
      Provider<Config> configProvider) {
    return new ConfigModule_ProvideDorsatroAgentWebclientTlsClientAuthCertAliasFactory(configProvider);
  }

  public static String provideDorsatroAgentWebclientTlsClientAuthCertAlias(Config config) {
    // checkNotNullFromProvides throws NullPointerException when ConfigModule returns null, so this
    // binding never yields null and ConfigModule must always supply some String.
    return Preconditions.checkNotNullFromProvides(ConfigModule.provideDorsatroAgentWebclientTlsClientAuthCertAlias(config));
  }
}
