/*
 * Supplies a List<String> read from an injected Config. get() fetches the current Config from its
 * provider and passes it to the static provide method, which calls
 * ConfigModule.provideDorsatroSmartTriggerDefinitions and rejects a null result. The factory holds
 * no cached list, so every get() repeats both the Config lookup and the module call.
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
public final class ConfigModule_ProvideDorsatroSmartTriggerDefinitionsFactory implements Factory<List<String>> {
  private final Provider<Config> configProvider;

  public ConfigModule_ProvideDorsatroSmartTriggerDefinitionsFactory(Provider<Config> configProvider) {
    this.configProvider = configProvider;
  }

  @Override
  public List<String> get() {
    return provideDorsatroSmartTriggerDefinitions(configProvider.get());
  }

  /**
   * Wraps a javax.inject.Provider with Providers.asDaggerProvider, so both create overloads reach
   * the same constructor.
   */
  public static ConfigModule_ProvideDorsatroSmartTriggerDefinitionsFactory create(
      javax.inject.Provider<Config> configProvider) {
    return new ConfigModule_ProvideDorsatroSmartTriggerDefinitionsFactory(Providers.asDaggerProvider(configProvider));
  }

  public static ConfigModule_ProvideDorsatroSmartTriggerDefinitionsFactory create(
      Provider<Config> configProvider) {
    return new ConfigModule_ProvideDorsatroSmartTriggerDefinitionsFactory(configProvider);
  }

  /**
   * Can be called without a factory instance. Preconditions.checkNotNullFromProvides throws
   * NullPointerException if the module returns null; otherwise it returns the same list.
   */
  public static List<String> provideDorsatroSmartTriggerDefinitions(Config config) {
    return Preconditions.checkNotNullFromProvides(ConfigModule.provideDorsatroSmartTriggerDefinitions(config));
  }
}
