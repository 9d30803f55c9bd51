/*
 * Supplies a String binding for the TLS client auth certificate type by passing a Config to
 * ConfigModule. Two create overloads feed the public constructor, and one of them adapts a
 * javax.inject.Provider first. get() then reads a Config on each call and routes it through the
 * null-checked static lookup.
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
public final class ConfigModule_ProvideDorsatroAgentWebclientTlsClientAuthCertTypeFactory implements Factory<String> {
  private final Provider<Config> configProvider;

  public ConfigModule_ProvideDorsatroAgentWebclientTlsClientAuthCertTypeFactory(
      Provider<Config> configProvider) {
    this.configProvider = configProvider;
  }

  /**
   * No value is cached; each call uses whatever Config the provider returns at that moment.
   */
  @Override
  public String get() {
    return provideDorsatroAgentWebclientTlsClientAuthCertType(configProvider.get());
  }

  public static ConfigModule_ProvideDorsatroAgentWebclientTlsClientAuthCertTypeFactory create(
      javax.inject.Provider<Config> configProvider) {
    return new ConfigModule_ProvideDorsatroAgentWebclientTlsClientAuthCertTypeFactory(Providers.asDaggerProvider(configProvider));
  }

  public static ConfigModule_ProvideDorsatroAgentWebclientTlsClientAuthCertTypeFactory create(
      Provider<Config> configProvider) {
    return new ConfigModule_ProvideDorsatroAgentWebclientTlsClientAuthCertTypeFactory(configProvider);
  }

  public static String provideDorsatroAgentWebclientTlsClientAuthCertType(Config config) {
    // A null from ConfigModule makes checkNotNullFromProvides throw NullPointerException, so
    // callers of get() never receive null.
    return Preconditions.checkNotNullFromProvides(ConfigModule.provideDorsatroAgentWebclientTlsClientAuthCertType(config));
  }
}
