/*
 * Supplies an Optional<String> binding for the TLS client auth key password file, built by
 * ConfigModule from a Config. The two create overloads differ only in whether the supplied
 * provider needs Providers.asDaggerProvider wrapping. get() then reads a Config on each call and
 * runs the null-checked lookup.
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
public final class ConfigModule_ProvideDorsatroAgentWebclientTlsClientAuthKeyPassFileFactory implements Factory<Optional<String>> {
  private final Provider<Config> configProvider;

  public ConfigModule_ProvideDorsatroAgentWebclientTlsClientAuthKeyPassFileFactory(
      Provider<Config> configProvider) {
    this.configProvider = configProvider;
  }

  /**
   * Each call yields a new lookup result; no Optional is cached here.
   */
  @Override
  public Optional<String> get() {
    return provideDorsatroAgentWebclientTlsClientAuthKeyPassFile(configProvider.get());
  }

  public static ConfigModule_ProvideDorsatroAgentWebclientTlsClientAuthKeyPassFileFactory create(
      javax.inject.Provider<Config> configProvider) {
    return new ConfigModule_ProvideDorsatroAgentWebclientTlsClientAuthKeyPassFileFactory(Providers.asDaggerProvider(configProvider));
  }

  public static ConfigModule_ProvideDorsatroAgentWebclientTlsClientAuthKeyPassFileFactory create(
      Provider<Config> configProvider) {
    return new ConfigModule_ProvideDorsatroAgentWebclientTlsClientAuthKeyPassFileFactory(configProvider);
  }

  public static Optional<String> provideDorsatroAgentWebclientTlsClientAuthKeyPassFile(
      Config config) {
    // checkNotNullFromProvides throws NullPointerException if ConfigModule returns null; an empty
    // or filled Optional is returned unchanged, so absence reaches callers as Optional.empty().
    return Preconditions.checkNotNullFromProvides(ConfigModule.provideDorsatroAgentWebclientTlsClientAuthKeyPassFile(config));
  }
}
