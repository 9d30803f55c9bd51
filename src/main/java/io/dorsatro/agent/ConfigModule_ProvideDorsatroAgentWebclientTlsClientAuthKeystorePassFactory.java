/*
 * Yields the Optional<String> computed by
 * ConfigModule.provideDorsatroAgentWebclientTlsClientAuthKeystorePass from the Config. Every get()
 * re-reads the Config from configProvider and re-runs the module method through the static helper;
 * no value is cached between calls.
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
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ConfigModule_ProvideDorsatroAgentWebclientTlsClientAuthKeystorePassFactory implements Factory<Optional<String>> {
  // The sole dependency: the Config this binding is read from.
  private final Provider<Config> configProvider;

  public ConfigModule_ProvideDorsatroAgentWebclientTlsClientAuthKeystorePassFactory(
      Provider<Config> configProvider) {
    this.configProvider = configProvider;
  }

  @Override
  public Optional<String> get() {
    return provideDorsatroAgentWebclientTlsClientAuthKeystorePass(configProvider.get());
  }

  public static ConfigModule_ProvideDorsatroAgentWebclientTlsClientAuthKeystorePassFactory create(
      javax.inject.Provider<Config> configProvider) {
    // Wraps a javax.inject.Provider in a dagger.internal.Provider so that get() can rely on one
    // provider type.
    return new ConfigModule_ProvideDorsatroAgentWebclientTlsClientAuthKeystorePassFactory(Providers.asDaggerProvider(configProvider));
  }

  public static ConfigModule_ProvideDorsatroAgentWebclientTlsClientAuthKeystorePassFactory create(
      Provider<Config> configProvider) {
    return new ConfigModule_ProvideDorsatroAgentWebclientTlsClientAuthKeystorePassFactory(configProvider);
  }

  public static Optional<String> provideDorsatroAgentWebclientTlsClientAuthKeystorePass(
      Config config) {
    // An empty Optional is a valid answer and is returned as is; a null Optional causes a
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(ConfigModule.provideDorsatroAgentWebclientTlsClientAuthKeystorePass(config));
  }
}
