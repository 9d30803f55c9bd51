/*
 * Builds the Optional<BytePass> bound by
 * ConfigModule.provideDorsatroAgentWebclientTlsTruststorePass from three inputs: the Config, an
 * Optional<BytePass> truststore pass, and a pass charset String. Unlike the single-input factories
 * beside it, get() resolves all three providers and passes the values to the static provide
 * method, which forwards them to ConfigModule and null-checks the result. Because the pass and the
 * charset arrive as providers, the graph must have resolved those bindings before this value can
 * be computed.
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
public final class ConfigModule_ProvideDorsatroAgentWebclientTlsTruststorePassFactory implements Factory<Optional<BytePass>> {
  private final Provider<Config> configProvider;

  // An Optional<BytePass> produced by another binding; an empty Optional is a legal input and is
  // passed through to ConfigModule as is.
  private final Provider<Optional<BytePass>> truststorePassProvider;

  // The charset name handed to ConfigModule alongside the pass.
  private final Provider<String> passCharsetProvider;

  public ConfigModule_ProvideDorsatroAgentWebclientTlsTruststorePassFactory(
      Provider<Config> configProvider, Provider<Optional<BytePass>> truststorePassProvider,
      Provider<String> passCharsetProvider) {
    this.configProvider = configProvider;
    this.truststorePassProvider = truststorePassProvider;
    this.passCharsetProvider = passCharsetProvider;
  }

  @Override
  public Optional<BytePass> get() {
    // Java evaluates arguments left to right, so the Config is fetched first, then the truststore
    // pass, then the charset; an exception from an earlier provider means the later ones are never
    // asked.
    return provideDorsatroAgentWebclientTlsTruststorePass(configProvider.get(), truststorePassProvider.get(), passCharsetProvider.get());
  }

  public static ConfigModule_ProvideDorsatroAgentWebclientTlsTruststorePassFactory create(
      javax.inject.Provider<Config> configProvider,
      javax.inject.Provider<Optional<BytePass>> truststorePassProvider,
      javax.inject.Provider<String> passCharsetProvider) {
    // Each of the three javax.inject.Provider arguments is adapted separately with
    // Providers.asDaggerProvider, in the same order as the constructor parameters.
    return new ConfigModule_ProvideDorsatroAgentWebclientTlsTruststorePassFactory(Providers.asDaggerProvider(configProvider), Providers.asDaggerProvider(truststorePassProvider), Providers.asDaggerProvider(passCharsetProvider));
  }

  public static ConfigModule_ProvideDorsatroAgentWebclientTlsTruststorePassFactory create(
      Provider<Config> configProvider, Provider<Optional<BytePass>> truststorePassProvider,
      Provider<String> passCharsetProvider) {
    return new ConfigModule_ProvideDorsatroAgentWebclientTlsTruststorePassFactory(configProvider, truststorePassProvider, passCharsetProvider);
  }

  public static Optional<BytePass> provideDorsatroAgentWebclientTlsTruststorePass(Config config,
      Optional<BytePass> truststorePass, String passCharset) {
    // Only a null Optional from ConfigModule makes checkNotNullFromProvides throw; an empty
    // Optional is returned normally.
    return Preconditions.checkNotNullFromProvides(ConfigModule.provideDorsatroAgentWebclientTlsTruststorePass(config, truststorePass, passCharset));
  }
}
