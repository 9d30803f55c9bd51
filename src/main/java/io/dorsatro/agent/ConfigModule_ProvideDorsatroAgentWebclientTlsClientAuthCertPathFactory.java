/*
 * Supplies an Optional<String> binding for the TLS client auth certificate path by passing a
 * Config to ConfigModule. Each get() fetches a Config from the stored provider and delegates. The
 * static method checks the result for null before returning it, so absence has to be expressed as
 * an empty Optional rather than null.
 */
package io.dorsatro.agent;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.util.Optional;

import org.eclipse.microprofile.config.Config;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
public final class ConfigModule_ProvideDorsatroAgentWebclientTlsClientAuthCertPathFactory implements Factory<Optional<String>> {
  private final Provider<Config> configProvider;

  public ConfigModule_ProvideDorsatroAgentWebclientTlsClientAuthCertPathFactory(
      Provider<Config> configProvider) {
    this.configProvider = configProvider;
  }

  @Override
  public Optional<String> get() {
    return provideDorsatroAgentWebclientTlsClientAuthCertPath(configProvider.get());
  }

  /**
   * Adapts a javax.inject.Provider with Providers.asDaggerProvider before construction.
   */
  public static ConfigModule_ProvideDorsatroAgentWebclientTlsClientAuthCertPathFactory create(
      javax.inject.Provider<Config> configProvider) {
    return new ConfigModule_ProvideDorsatroAgentWebclientTlsClientAuthCertPathFactory(Providers.asDaggerProvider(configProvider));
  }

  public static ConfigModule_ProvideDorsatroAgentWebclientTlsClientAuthCertPathFactory create(
      Provider<Config> configProvider) {
    return new ConfigModule_ProvideDorsatroAgentWebclientTlsClientAuthCertPathFactory(configProvider);
  }

  public static Optional<String> provideDorsatroAgentWebclientTlsClientAuthCertPath(Config config) {
    // Passing null to checkNotNullFromProvides throws NullPointerException; an empty Optional
    // passes the check and reaches the caller unchanged.
    return Preconditions.checkNotNullFromProvides(ConfigModule.provideDorsatroAgentWebclientTlsClientAuthCertPath(config));
  }
}
