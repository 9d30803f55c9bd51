/*
 * Provides a host String for a @Named binding by forwarding the Config from the held provider to
 * ConfigModule and null-checking what comes back.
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
public final class ConfigModule_ProvideDorsatroAgentWebserverHostFactory implements Factory<String> {
  private final Provider<Config> configProvider;

  /**
   * The constructor only stores the provider, and no Config is read until get() runs.
   */
  public ConfigModule_ProvideDorsatroAgentWebserverHostFactory(Provider<Config> configProvider) {
    this.configProvider = configProvider;
  }

  @Override
  public String get() {
    return provideDorsatroAgentWebserverHost(configProvider.get());
  }

  public static ConfigModule_ProvideDorsatroAgentWebserverHostFactory create(
      javax.inject.Provider<Config> configProvider) {
    return new ConfigModule_ProvideDorsatroAgentWebserverHostFactory(Providers.asDaggerProvider(configProvider));
  }

  /**
   * Takes a Dagger Provider as is, skipping the adapter that the other overload uses.
   */
  public static ConfigModule_ProvideDorsatroAgentWebserverHostFactory create(
      Provider<Config> configProvider) {
    return new ConfigModule_ProvideDorsatroAgentWebserverHostFactory(configProvider);
  }

  public static String provideDorsatroAgentWebserverHost(Config config) {
    // Throws NullPointerException when ConfigModule returns null. Blank or malformed host text is
    // not checked here.
    return Preconditions.checkNotNullFromProvides(ConfigModule.provideDorsatroAgentWebserverHost(config));
  }
}
