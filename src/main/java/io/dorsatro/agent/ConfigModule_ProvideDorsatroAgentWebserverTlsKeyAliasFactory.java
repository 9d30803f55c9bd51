/*
 * Supplies a String from the Config for a @Named binding by forwarding the Config from the held
 * provider to ConfigModule and rejecting null.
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
public final class ConfigModule_ProvideDorsatroAgentWebserverTlsKeyAliasFactory implements Factory<String> {
  /**
   * The field keeps a provider rather than a Config, so the Config is obtained lazily at each
   * get().
   */
  private final Provider<Config> configProvider;

  public ConfigModule_ProvideDorsatroAgentWebserverTlsKeyAliasFactory(
      Provider<Config> configProvider) {
    this.configProvider = configProvider;
  }

  @Override
  public String get() {
    return provideDorsatroAgentWebserverTlsKeyAlias(configProvider.get());
  }

  /**
   * This overload adapts its argument, so both creation paths end in the same constructor.
   */
  public static ConfigModule_ProvideDorsatroAgentWebserverTlsKeyAliasFactory create(
      javax.inject.Provider<Config> configProvider) {
    return new ConfigModule_ProvideDorsatroAgentWebserverTlsKeyAliasFactory(Providers.asDaggerProvider(configProvider));
  }

  public static ConfigModule_ProvideDorsatroAgentWebserverTlsKeyAliasFactory create(
      Provider<Config> configProvider) {
    return new ConfigModule_ProvideDorsatroAgentWebserverTlsKeyAliasFactory(configProvider);
  }

  public static String provideDorsatroAgentWebserverTlsKeyAlias(Config config) {
    // checkNotNullFromProvides throws NullPointerException on a null return. An empty alias String
    // still passes.
    return Preconditions.checkNotNullFromProvides(ConfigModule.provideDorsatroAgentWebserverTlsKeyAlias(config));
  }
}
