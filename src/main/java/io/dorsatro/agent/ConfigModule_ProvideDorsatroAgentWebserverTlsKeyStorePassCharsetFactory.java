/*
 * Supplies a String to injection by handing the provider's Config to
 * ConfigModule.provideDorsatroAgentWebserverTlsKeyStorePassCharset. The constructor only stores
 * the provider. Every get() resolves the Config and runs the module method again, with nothing
 * cached in between.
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
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ConfigModule_ProvideDorsatroAgentWebserverTlsKeyStorePassCharsetFactory implements Factory<String> {
  private final Provider<Config> configProvider;

  public ConfigModule_ProvideDorsatroAgentWebserverTlsKeyStorePassCharsetFactory(
      Provider<Config> configProvider) {
    this.configProvider = configProvider;
  }

  @Override
  public String get() {
    return provideDorsatroAgentWebserverTlsKeyStorePassCharset(configProvider.get());
  }

  public static ConfigModule_ProvideDorsatroAgentWebserverTlsKeyStorePassCharsetFactory create(
      javax.inject.Provider<Config> configProvider) {
    // Converts a javax.inject.Provider into Dagger's Provider type so that callers with either
    // kind can build the factory.
    return new ConfigModule_ProvideDorsatroAgentWebserverTlsKeyStorePassCharsetFactory(Providers.asDaggerProvider(configProvider));
  }

  public static ConfigModule_ProvideDorsatroAgentWebserverTlsKeyStorePassCharsetFactory create(
      Provider<Config> configProvider) {
    return new ConfigModule_ProvideDorsatroAgentWebserverTlsKeyStorePassCharsetFactory(configProvider);
  }

  public static String provideDorsatroAgentWebserverTlsKeyStorePassCharset(Config config) {
    // The check rejects only null, by throwing NullPointerException. Any non-null String,
    // including an empty one, is returned unchanged.
    return Preconditions.checkNotNullFromProvides(ConfigModule.provideDorsatroAgentWebserverTlsKeyStorePassCharset(config));
  }
}
