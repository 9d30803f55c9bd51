/*
 * Delivers the Optional<String> that
 * ConfigModule.provideDorsatroAgentWebclientTlsClientAuthKeystorePassFileFactory... rather, that
 * ConfigModule.provideDorsatroAgentWebclientTlsClientAuthKeystorePassFile derives from the Config.
 * get() obtains the Config from configProvider and hands it to the static provide method, which
 * calls ConfigModule and refuses a null return.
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
public final class ConfigModule_ProvideDorsatroAgentWebclientTlsClientAuthKeystorePassFileFactory implements Factory<Optional<String>> {
  // Resolved lazily: nothing is read from the Config until get() runs.
  private final Provider<Config> configProvider;

  public ConfigModule_ProvideDorsatroAgentWebclientTlsClientAuthKeystorePassFileFactory(
      Provider<Config> configProvider) {
    this.configProvider = configProvider;
  }

  @Override
  public Optional<String> get() {
    // Each call produces a new lookup; any sharing of one result across injection points has to be
    // done outside this class.
    return provideDorsatroAgentWebclientTlsClientAuthKeystorePassFile(configProvider.get());
  }

  public static ConfigModule_ProvideDorsatroAgentWebclientTlsClientAuthKeystorePassFileFactory create(
      javax.inject.Provider<Config> configProvider) {
    return new ConfigModule_ProvideDorsatroAgentWebclientTlsClientAuthKeystorePassFileFactory(Providers.asDaggerProvider(configProvider));
  }

  public static ConfigModule_ProvideDorsatroAgentWebclientTlsClientAuthKeystorePassFileFactory create(
      Provider<Config> configProvider) {
    return new ConfigModule_ProvideDorsatroAgentWebclientTlsClientAuthKeystorePassFileFactory(configProvider);
  }

  public static Optional<String> provideDorsatroAgentWebclientTlsClientAuthKeystorePassFile(
      Config config) {
    // An empty Optional passes; only a null reference from ConfigModule makes
    // checkNotNullFromProvides throw a NullPointerException.
    return Preconditions.checkNotNullFromProvides(ConfigModule.provideDorsatroAgentWebclientTlsClientAuthKeystorePassFile(config));
  }
}
