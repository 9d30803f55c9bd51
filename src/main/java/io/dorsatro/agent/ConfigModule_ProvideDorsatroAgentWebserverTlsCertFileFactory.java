/*
 * Supplies an Optional<String> from the Config as a @Named binding. get() fetches the Config,
 * forwards it to ConfigModule and checks that the Optional itself is non-null.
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
public final class ConfigModule_ProvideDorsatroAgentWebserverTlsCertFileFactory implements Factory<Optional<String>> {
  /**
   * The Config is read on each call to get(), and the factory stores nothing else.
   */
  private final Provider<Config> configProvider;

  public ConfigModule_ProvideDorsatroAgentWebserverTlsCertFileFactory(
      Provider<Config> configProvider) {
    this.configProvider = configProvider;
  }

  @Override
  public Optional<String> get() {
    return provideDorsatroAgentWebserverTlsCertFile(configProvider.get());
  }

  /**
   * Wraps the javax.inject provider with Providers.asDaggerProvider before construction.
   */
  public static ConfigModule_ProvideDorsatroAgentWebserverTlsCertFileFactory create(
      javax.inject.Provider<Config> configProvider) {
    return new ConfigModule_ProvideDorsatroAgentWebserverTlsCertFileFactory(Providers.asDaggerProvider(configProvider));
  }

  public static ConfigModule_ProvideDorsatroAgentWebserverTlsCertFileFactory create(
      Provider<Config> configProvider) {
    return new ConfigModule_ProvideDorsatroAgentWebserverTlsCertFileFactory(configProvider);
  }

  public static Optional<String> provideDorsatroAgentWebserverTlsCertFile(Config config) {
    // An empty Optional passes the check and is returned. Only a null Optional reference makes
    // checkNotNullFromProvides throw NullPointerException, so consumers must handle the empty case
    // rather than null.
    return Preconditions.checkNotNullFromProvides(ConfigModule.provideDorsatroAgentWebserverTlsCertFile(config));
  }
}
