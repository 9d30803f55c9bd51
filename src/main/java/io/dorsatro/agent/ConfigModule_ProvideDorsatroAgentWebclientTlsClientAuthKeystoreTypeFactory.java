/*
 * Produces the String that ConfigModule.provideDorsatroAgentWebclientTlsClientAuthKeystoreType
 * reads from the Config. get() takes a Config from configProvider and sends it through the static
 * provide method, which forwards to ConfigModule and throws if the result is null.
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
 * The Named qualifier and Singleton scope are metadata only; get() keeps no state and calls the
 * module every time.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ConfigModule_ProvideDorsatroAgentWebclientTlsClientAuthKeystoreTypeFactory implements Factory<String> {
  private final Provider<Config> configProvider;

  public ConfigModule_ProvideDorsatroAgentWebclientTlsClientAuthKeystoreTypeFactory(
      Provider<Config> configProvider) {
    this.configProvider = configProvider;
  }

  @Override
  public String get() {
    return provideDorsatroAgentWebclientTlsClientAuthKeystoreType(configProvider.get());
  }

  public static ConfigModule_ProvideDorsatroAgentWebclientTlsClientAuthKeystoreTypeFactory create(
      javax.inject.Provider<Config> configProvider) {
    // Converts the javax.inject.Provider with Providers.asDaggerProvider before storing it.
    return new ConfigModule_ProvideDorsatroAgentWebclientTlsClientAuthKeystoreTypeFactory(Providers.asDaggerProvider(configProvider));
  }

  public static ConfigModule_ProvideDorsatroAgentWebclientTlsClientAuthKeystoreTypeFactory create(
      Provider<Config> configProvider) {
    return new ConfigModule_ProvideDorsatroAgentWebclientTlsClientAuthKeystoreTypeFactory(configProvider);
  }

  public static String provideDorsatroAgentWebclientTlsClientAuthKeystoreType(Config config) {
    // A null from ConfigModule ends in a NullPointerException here rather than a null injection.
    return Preconditions.checkNotNullFromProvides(ConfigModule.provideDorsatroAgentWebclientTlsClientAuthKeystoreType(config));
  }
}
