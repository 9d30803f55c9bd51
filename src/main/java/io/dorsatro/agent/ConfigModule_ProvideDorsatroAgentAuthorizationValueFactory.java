/*
 * Reads the optional authorization value from the Config as a Named Optional<String> binding. Each
 * get() fetches the Config, passes it to ConfigModule.provideDorsatroAgentAuthorizationValue and
 * returns the Optional after a null check. An absent value must therefore come back as an empty
 * Optional, not as null.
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
@SuppressWarnings({"unchecked", "rawtypes", "KotlinInternal", "KotlinInternalInJava"})
public final class ConfigModule_ProvideDorsatroAgentAuthorizationValueFactory implements Factory<Optional<String>> {
  private final Provider<Config> configProvider;

  public ConfigModule_ProvideDorsatroAgentAuthorizationValueFactory(Provider<Config> configProvider) {
    this.configProvider = configProvider;
  }

  @Override
  public Optional<String> get() {
    return provideDorsatroAgentAuthorizationValue(configProvider.get());
  }

  public static ConfigModule_ProvideDorsatroAgentAuthorizationValueFactory create(
      javax.inject.Provider<Config> configProvider) {
    // Wraps a javax.inject.Provider with Providers.asDaggerProvider so it matches the
    // constructor's provider type.
    return new ConfigModule_ProvideDorsatroAgentAuthorizationValueFactory(Providers.asDaggerProvider(configProvider));
  }

  public static ConfigModule_ProvideDorsatroAgentAuthorizationValueFactory create(
      Provider<Config> configProvider) {
    return new ConfigModule_ProvideDorsatroAgentAuthorizationValueFactory(configProvider);
  }

  public static Optional<String> provideDorsatroAgentAuthorizationValue(Config config) {
    // checkNotNullFromProvides inspects only the Optional reference. Optional.empty() passes,
    // while a null return throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(ConfigModule.provideDorsatroAgentAuthorizationValue(config));
  }
}
