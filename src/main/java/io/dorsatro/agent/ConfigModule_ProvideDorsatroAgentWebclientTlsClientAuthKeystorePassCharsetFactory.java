/*
 * Provides the String returned by
 * ConfigModule.provideDorsatroAgentWebclientTlsClientAuthKeystorePassCharset for a given Config.
 * get() pulls the Config from configProvider, and the static provide method forwards it to
 * ConfigModule and null-checks the result.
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
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ConfigModule_ProvideDorsatroAgentWebclientTlsClientAuthKeystorePassCharsetFactory implements Factory<String> {
  // Only the provider is stored, not the Config, so the Config is looked up again on each get().
  private final Provider<Config> configProvider;

  public ConfigModule_ProvideDorsatroAgentWebclientTlsClientAuthKeystorePassCharsetFactory(
      Provider<Config> configProvider) {
    this.configProvider = configProvider;
  }

  @Override
  public String get() {
    return provideDorsatroAgentWebclientTlsClientAuthKeystorePassCharset(configProvider.get());
  }

  public static ConfigModule_ProvideDorsatroAgentWebclientTlsClientAuthKeystorePassCharsetFactory create(
      javax.inject.Provider<Config> configProvider) {
    return new ConfigModule_ProvideDorsatroAgentWebclientTlsClientAuthKeystorePassCharsetFactory(Providers.asDaggerProvider(configProvider));
  }

  // Takes an already-adapted provider and stores it unchanged.
  public static ConfigModule_ProvideDorsatroAgentWebclientTlsClientAuthKeystorePassCharsetFactory create(
      Provider<Config> configProvider) {
    return new ConfigModule_ProvideDorsatroAgentWebclientTlsClientAuthKeystorePassCharsetFactory(configProvider);
  }

  // Being static, this can be called with any Config without building a factory instance.
  public static String provideDorsatroAgentWebclientTlsClientAuthKeystorePassCharset(
      Config config) {
    // If ConfigModule returns null, checkNotNullFromProvides throws a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(ConfigModule.provideDorsatroAgentWebclientTlsClientAuthKeystorePassCharset(config));
  }
}
