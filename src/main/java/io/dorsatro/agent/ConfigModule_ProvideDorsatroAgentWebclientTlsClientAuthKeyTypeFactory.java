/*
 * Resolves the String bound by ConfigModule.provideDorsatroAgentWebclientTlsClientAuthKeyType.
 * get() fetches a Config from configProvider on every call and routes it through the static
 * provide method, which forwards to ConfigModule and rejects a null result.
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
public final class ConfigModule_ProvideDorsatroAgentWebclientTlsClientAuthKeyTypeFactory implements Factory<String> {
  private final Provider<Config> configProvider;

  public ConfigModule_ProvideDorsatroAgentWebclientTlsClientAuthKeyTypeFactory(
      Provider<Config> configProvider) {
    this.configProvider = configProvider;
  }

  @Override
  public String get() {
    return provideDorsatroAgentWebclientTlsClientAuthKeyType(configProvider.get());
  }

  // Adapts a javax.inject.Provider with Providers.asDaggerProvider, so both overloads end up
  // storing the same provider type.
  public static ConfigModule_ProvideDorsatroAgentWebclientTlsClientAuthKeyTypeFactory create(
      javax.inject.Provider<Config> configProvider) {
    return new ConfigModule_ProvideDorsatroAgentWebclientTlsClientAuthKeyTypeFactory(Providers.asDaggerProvider(configProvider));
  }

  public static ConfigModule_ProvideDorsatroAgentWebclientTlsClientAuthKeyTypeFactory create(
      Provider<Config> configProvider) {
    return new ConfigModule_ProvideDorsatroAgentWebclientTlsClientAuthKeyTypeFactory(configProvider);
  }

  public static String provideDorsatroAgentWebclientTlsClientAuthKeyType(Config config) {
    // A null String from ConfigModule makes this throw a NullPointerException instead of injecting
    // null; an empty String still passes.
    return Preconditions.checkNotNullFromProvides(ConfigModule.provideDorsatroAgentWebclientTlsClientAuthKeyType(config));
  }
}
