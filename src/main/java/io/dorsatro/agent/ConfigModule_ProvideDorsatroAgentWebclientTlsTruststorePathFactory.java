/*
 * Returns the Optional<String> that ConfigModule.provideDorsatroAgentWebclientTlsTruststorePath
 * reads from the Config. get() fetches the Config from configProvider on each call and passes it
 * through the static provide method, which delegates to ConfigModule and refuses null.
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
public final class ConfigModule_ProvideDorsatroAgentWebclientTlsTruststorePathFactory implements Factory<Optional<String>> {
  // Kept as a provider so the Config is looked up when get() runs, not when the factory is built.
  private final Provider<Config> configProvider;

  public ConfigModule_ProvideDorsatroAgentWebclientTlsTruststorePathFactory(
      Provider<Config> configProvider) {
    this.configProvider = configProvider;
  }

  @Override
  public Optional<String> get() {
    return provideDorsatroAgentWebclientTlsTruststorePath(configProvider.get());
  }

  public static ConfigModule_ProvideDorsatroAgentWebclientTlsTruststorePathFactory create(
      javax.inject.Provider<Config> configProvider) {
    return new ConfigModule_ProvideDorsatroAgentWebclientTlsTruststorePathFactory(Providers.asDaggerProvider(configProvider));
  }

  // Stores the given provider without wrapping it.
  public static ConfigModule_ProvideDorsatroAgentWebclientTlsTruststorePathFactory create(
      Provider<Config> configProvider) {
    return new ConfigModule_ProvideDorsatroAgentWebclientTlsTruststorePathFactory(configProvider);
  }

  public static Optional<String> provideDorsatroAgentWebclientTlsTruststorePath(Config config) {
    // An empty Optional is returned as is; a null Optional makes checkNotNullFromProvides throw a
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(ConfigModule.provideDorsatroAgentWebclientTlsTruststorePath(config));
  }
}
