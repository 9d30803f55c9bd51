/*
 * Supplies the web client's list of TruststoreConfig values to dependency injection. It gets a
 * Config, an optional BytePass and an optional path string from three providers and passes them to
 * ConfigModule.provideDorsatroAgentWebclientTlsTruststoreCerts. The constructor only stores the
 * providers, so nothing is read until get() runs. Each get() then reads all three providers again
 * and calls the module method anew, because this class keeps no result.
 */
package io.dorsatro.agent;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.util.List;
import java.util.Optional;

import org.eclipse.microprofile.config.Config;

/**
 * The Singleton scope is only recorded here as metadata: the class holds no instance, so reuse of
 * one list must come from whatever wraps this factory.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ConfigModule_ProvideDorsatroAgentWebclientTlsTruststoreCertsFactory implements Factory<List<TruststoreConfig>> {
  private final Provider<Config> configProvider;

  private final Provider<Optional<ConfigModule.BytePass>> truststorePassProvider;

  private final Provider<Optional<String>> truststorePathProvider;

  public ConfigModule_ProvideDorsatroAgentWebclientTlsTruststoreCertsFactory(
      Provider<Config> configProvider, Provider<Optional<ConfigModule.BytePass>> truststorePassProvider,
      Provider<Optional<String>> truststorePathProvider) {
    this.configProvider = configProvider;
    this.truststorePassProvider = truststorePassProvider;
    this.truststorePathProvider = truststorePathProvider;
  }

  @Override
  public List<TruststoreConfig> get() {
    // Java evaluates arguments left to right, so on every call the Config provider runs first,
    // then the password provider, then the path provider.
    return provideDorsatroAgentWebclientTlsTruststoreCerts(configProvider.get(), truststorePassProvider.get(), truststorePathProvider.get());
  }

  public static ConfigModule_ProvideDorsatroAgentWebclientTlsTruststoreCertsFactory create(
      javax.inject.Provider<Config> configProvider,
      javax.inject.Provider<Optional<ConfigModule.BytePass>> truststorePassProvider,
      javax.inject.Provider<Optional<String>> truststorePathProvider) {
    // Adapts each javax.inject.Provider to Dagger's own Provider type; the overload below takes
    // Dagger providers as they are, and both end in the same constructor.
    return new ConfigModule_ProvideDorsatroAgentWebclientTlsTruststoreCertsFactory(Providers.asDaggerProvider(configProvider), Providers.asDaggerProvider(truststorePassProvider), Providers.asDaggerProvider(truststorePathProvider));
  }

  public static ConfigModule_ProvideDorsatroAgentWebclientTlsTruststoreCertsFactory create(
      Provider<Config> configProvider, Provider<Optional<ConfigModule.BytePass>> truststorePassProvider,
      Provider<Optional<String>> truststorePathProvider) {
    return new ConfigModule_ProvideDorsatroAgentWebclientTlsTruststoreCertsFactory(configProvider, truststorePassProvider, truststorePathProvider);
  }

  public static List<TruststoreConfig> provideDorsatroAgentWebclientTlsTruststoreCerts(
      Config config, Optional<ConfigModule.BytePass> truststorePass, Optional<String> truststorePath) {
    // Callers that already hold the three values can use this static method directly and skip the
    // providers. A null list from the module throws NullPointerException here; an empty list
    // passes through unchecked.
    return Preconditions.checkNotNullFromProvides(ConfigModule.provideDorsatroAgentWebclientTlsTruststoreCerts(config, truststorePass, truststorePath));
  }
}
