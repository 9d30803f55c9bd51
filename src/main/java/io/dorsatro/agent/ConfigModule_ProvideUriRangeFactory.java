/*
 * Supplies a ConfigModule.URIRange built by ConfigModule.provideUriRange from the Config fetched
 * on each get(). A null from the module becomes a NullPointerException. Unlike the two
 * configuration factories beside it, its @ScopeMetadata names no scope.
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

@ScopeMetadata
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
public final class ConfigModule_ProvideUriRangeFactory implements Factory<ConfigModule.URIRange> {
  private final Provider<Config> configProvider;

  public ConfigModule_ProvideUriRangeFactory(Provider<Config> configProvider) {
    this.configProvider = configProvider;
  }

  @Override
  public ConfigModule.URIRange get() {
    return provideUriRange(configProvider.get());
  }

  public static ConfigModule_ProvideUriRangeFactory create(
      javax.inject.Provider<Config> configProvider) {
    return new ConfigModule_ProvideUriRangeFactory(Providers.asDaggerProvider(configProvider));
  }

  public static ConfigModule_ProvideUriRangeFactory create(Provider<Config> configProvider) {
    return new ConfigModule_ProvideUriRangeFactory(configProvider);
  }

  /**
   * Static entry usable without a factory. The caller supplies the Config, and the result is
   * returned as the module built it once it is known to be non-null.
   */
  public static ConfigModule.URIRange provideUriRange(Config config) {
    return Preconditions.checkNotNullFromProvides(ConfigModule.provideUriRange(config));
  }
}
