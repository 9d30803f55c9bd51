/*
 * Supplies the String that ConfigModule.provideDorsatroAgentWebserverTlsKeyType derives from a
 * Config, where the Config comes from the stored provider. No value is cached. Each get() resolves
 * the Config anew and asks the module again.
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
public final class ConfigModule_ProvideDorsatroAgentWebserverTlsKeyTypeFactory implements Factory<String> {
  private final Provider<Config> configProvider;

  public ConfigModule_ProvideDorsatroAgentWebserverTlsKeyTypeFactory(
      Provider<Config> configProvider) {
    this.configProvider = configProvider;
  }

  @Override
  public String get() {
    // The provider is read lazily here and not in the constructor. The factory can therefore be
    // created before a Config is available.
    return provideDorsatroAgentWebserverTlsKeyType(configProvider.get());
  }

  public static ConfigModule_ProvideDorsatroAgentWebserverTlsKeyTypeFactory create(
      javax.inject.Provider<Config> configProvider) {
    return new ConfigModule_ProvideDorsatroAgentWebserverTlsKeyTypeFactory(Providers.asDaggerProvider(configProvider));
  }

  public static ConfigModule_ProvideDorsatroAgentWebserverTlsKeyTypeFactory create(
      Provider<Config> configProvider) {
    return new ConfigModule_ProvideDorsatroAgentWebserverTlsKeyTypeFactory(configProvider);
  }

  public static String provideDorsatroAgentWebserverTlsKeyType(Config config) {
    // Only null is rejected, by throwing NullPointerException. Any other String, empty or not, is
    // passed through to the consumer.
    return Preconditions.checkNotNullFromProvides(ConfigModule.provideDorsatroAgentWebserverTlsKeyType(config));
  }
}
