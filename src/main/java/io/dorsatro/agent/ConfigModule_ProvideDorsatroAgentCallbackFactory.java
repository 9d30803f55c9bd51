/*
 * Exposes the configured callback candidates as a Named List<ConfigModule.CallbackCandidate>
 * binding. Each get() obtains the Config, delegates to ConfigModule.provideDorsatroAgentCallback
 * and checks the returned list for null. No list is cached, so every call goes through the module
 * again.
 */
package io.dorsatro.agent;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.util.List;

import org.eclipse.microprofile.config.Config;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
@SuppressWarnings({"unchecked", "rawtypes", "KotlinInternal", "KotlinInternalInJava"})
public final class ConfigModule_ProvideDorsatroAgentCallbackFactory implements Factory<List<ConfigModule.CallbackCandidate>> {
  private final Provider<Config> configProvider;

  public ConfigModule_ProvideDorsatroAgentCallbackFactory(Provider<Config> configProvider) {
    this.configProvider = configProvider;
  }

  @Override
  public List<ConfigModule.CallbackCandidate> get() {
    return provideDorsatroAgentCallback(configProvider.get());
  }

  public static ConfigModule_ProvideDorsatroAgentCallbackFactory create(
      javax.inject.Provider<Config> configProvider) {
    // Adapts the javax.inject.Provider with Providers.asDaggerProvider, then builds a new factory.
    return new ConfigModule_ProvideDorsatroAgentCallbackFactory(Providers.asDaggerProvider(configProvider));
  }

  public static ConfigModule_ProvideDorsatroAgentCallbackFactory create(
      Provider<Config> configProvider) {
    return new ConfigModule_ProvideDorsatroAgentCallbackFactory(configProvider);
  }

  public static List<ConfigModule.CallbackCandidate> provideDorsatroAgentCallback(Config config) {
    // Only the list reference is checked. An empty list passes, and elements inside the list are
    // not inspected here.
    return Preconditions.checkNotNullFromProvides(ConfigModule.provideDorsatroAgentCallback(config));
  }
}
