/*
 * Passes the Config from its provider to ConfigModule.provideDorsatroAgentWebserverTlsKeyPassFile
 * and returns the module's Optional<String> to injection. The class stores only the provider. Each
 * get() therefore reads it again and calls the module again, with no caching between calls.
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
    "rawtypes"
})
public final class ConfigModule_ProvideDorsatroAgentWebserverTlsKeyPassFileFactory implements Factory<Optional<String>> {
  private final Provider<Config> configProvider;

  public ConfigModule_ProvideDorsatroAgentWebserverTlsKeyPassFileFactory(
      Provider<Config> configProvider) {
    this.configProvider = configProvider;
  }

  @Override
  public Optional<String> get() {
    return provideDorsatroAgentWebserverTlsKeyPassFile(configProvider.get());
  }

  public static ConfigModule_ProvideDorsatroAgentWebserverTlsKeyPassFileFactory create(
      javax.inject.Provider<Config> configProvider) {
    // Both create overloads lead to the same constructor. This one first turns a
    // javax.inject.Provider into Dagger's Provider type.
    return new ConfigModule_ProvideDorsatroAgentWebserverTlsKeyPassFileFactory(Providers.asDaggerProvider(configProvider));
  }

  public static ConfigModule_ProvideDorsatroAgentWebserverTlsKeyPassFileFactory create(
      Provider<Config> configProvider) {
    return new ConfigModule_ProvideDorsatroAgentWebserverTlsKeyPassFileFactory(configProvider);
  }

  public static Optional<String> provideDorsatroAgentWebserverTlsKeyPassFile(Config config) {
    // An empty Optional is a valid result and passes through. Only a null return from the module
    // fails, with a NullPointerException raised here rather than later in a consumer.
    return Preconditions.checkNotNullFromProvides(ConfigModule.provideDorsatroAgentWebserverTlsKeyPassFile(config));
  }
}
