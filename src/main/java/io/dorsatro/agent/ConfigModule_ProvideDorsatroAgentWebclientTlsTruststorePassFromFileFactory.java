/*
 * Supplies the Optional<BytePass> that
 * ConfigModule.provideDorsatroAgentWebclientTlsTruststorePassFromFile derives from the Config
 * alone. get() reads the Config from configProvider and calls the static provide method, which
 * forwards to ConfigModule and null-checks the answer.
 */
package io.dorsatro.agent;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.dorsatro.agent.ConfigModule.BytePass;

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
public final class ConfigModule_ProvideDorsatroAgentWebclientTlsTruststorePassFromFileFactory implements Factory<Optional<BytePass>> {
  // The only input; BytePass values come from ConfigModule, not from any state held here.
  private final Provider<Config> configProvider;

  public ConfigModule_ProvideDorsatroAgentWebclientTlsTruststorePassFromFileFactory(
      Provider<Config> configProvider) {
    this.configProvider = configProvider;
  }

  @Override
  public Optional<BytePass> get() {
    // No result is cached, so each call asks ConfigModule again.
    return provideDorsatroAgentWebclientTlsTruststorePassFromFile(configProvider.get());
  }

  public static ConfigModule_ProvideDorsatroAgentWebclientTlsTruststorePassFromFileFactory create(
      javax.inject.Provider<Config> configProvider) {
    // Adapts the javax.inject.Provider with Providers.asDaggerProvider so get() works with one
    // provider type.
    return new ConfigModule_ProvideDorsatroAgentWebclientTlsTruststorePassFromFileFactory(Providers.asDaggerProvider(configProvider));
  }

  public static ConfigModule_ProvideDorsatroAgentWebclientTlsTruststorePassFromFileFactory create(
      Provider<Config> configProvider) {
    return new ConfigModule_ProvideDorsatroAgentWebclientTlsTruststorePassFromFileFactory(configProvider);
  }

  public static Optional<BytePass> provideDorsatroAgentWebclientTlsTruststorePassFromFile(
      Config config) {
    // An empty Optional passes the check; a null Optional causes a NullPointerException.
    return Preconditions.checkNotNullFromProvides(ConfigModule.provideDorsatroAgentWebclientTlsTruststorePassFromFile(config));
  }
}
