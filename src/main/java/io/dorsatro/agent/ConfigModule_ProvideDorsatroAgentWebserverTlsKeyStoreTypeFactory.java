/*
 * Passes the Config from its provider to ConfigModule.provideDorsatroAgentWebserverTlsKeyStoreType
 * and returns the resulting String to injection. The factory stores only the provider. Each get()
 * therefore repeats the provider lookup and the module call.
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
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ConfigModule_ProvideDorsatroAgentWebserverTlsKeyStoreTypeFactory implements Factory<String> {
  private final Provider<Config> configProvider;

  public ConfigModule_ProvideDorsatroAgentWebserverTlsKeyStoreTypeFactory(
      Provider<Config> configProvider) {
    this.configProvider = configProvider;
  }

  @Override
  public String get() {
    return provideDorsatroAgentWebserverTlsKeyStoreType(configProvider.get());
  }

  public static ConfigModule_ProvideDorsatroAgentWebserverTlsKeyStoreTypeFactory create(
      javax.inject.Provider<Config> configProvider) {
    // This overload adapts a javax.inject.Provider. The next one accepts a Dagger Provider
    // directly, and both only store it.
    return new ConfigModule_ProvideDorsatroAgentWebserverTlsKeyStoreTypeFactory(Providers.asDaggerProvider(configProvider));
  }

  public static ConfigModule_ProvideDorsatroAgentWebserverTlsKeyStoreTypeFactory create(
      Provider<Config> configProvider) {
    return new ConfigModule_ProvideDorsatroAgentWebserverTlsKeyStoreTypeFactory(configProvider);
  }

  public static String provideDorsatroAgentWebserverTlsKeyStoreType(Config config) {
    // A null String from the module becomes a NullPointerException at this point. Empty strings
    // are not rejected.
    return Preconditions.checkNotNullFromProvides(ConfigModule.provideDorsatroAgentWebserverTlsKeyStoreType(config));
  }
}
