/*
 * Exposes the application name from the Config as a String binding qualified with
 * javax.inject.Named. Each get() fetches a Config from the held provider, hands it to
 * ConfigModule.provideDorsatroAgentAppName, and returns the result only after a non-null check.
 * Nothing is cached, so repeated calls read the Config again.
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
@SuppressWarnings({"unchecked", "rawtypes", "KotlinInternal", "KotlinInternalInJava"})
public final class ConfigModule_ProvideDorsatroAgentAppNameFactory implements Factory<String> {
  private final Provider<Config> configProvider;

  public ConfigModule_ProvideDorsatroAgentAppNameFactory(Provider<Config> configProvider) {
    this.configProvider = configProvider;
  }

  @Override
  public String get() {
    return provideDorsatroAgentAppName(configProvider.get());
  }

  public static ConfigModule_ProvideDorsatroAgentAppNameFactory create(
      javax.inject.Provider<Config> configProvider) {
    // Adapts a javax.inject.Provider with Providers.asDaggerProvider before calling the same
    // constructor as the other overload.
    return new ConfigModule_ProvideDorsatroAgentAppNameFactory(Providers.asDaggerProvider(configProvider));
  }

  public static ConfigModule_ProvideDorsatroAgentAppNameFactory create(
      Provider<Config> configProvider) {
    return new ConfigModule_ProvideDorsatroAgentAppNameFactory(configProvider);
  }

  // Only null is rejected, with a NullPointerException. Any non-null String is returned as is,
  // whatever its content.
  public static String provideDorsatroAgentAppName(Config config) {
    return Preconditions.checkNotNullFromProvides(ConfigModule.provideDorsatroAgentAppName(config));
  }
}
