/*
 * Supplies the configured exit signal names as a Named List<String> binding. Each get() fetches
 * the Config through the held provider and calls ConfigModule.provideDorsatroAgentExitSignals. The
 * list is returned only if the reference is non-null, and nothing is cached between calls.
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
public final class ConfigModule_ProvideDorsatroAgentExitSignalsFactory implements Factory<List<String>> {
  private final Provider<Config> configProvider;

  public ConfigModule_ProvideDorsatroAgentExitSignalsFactory(Provider<Config> configProvider) {
    this.configProvider = configProvider;
  }

  @Override
  public List<String> get() {
    return provideDorsatroAgentExitSignals(configProvider.get());
  }

  public static ConfigModule_ProvideDorsatroAgentExitSignalsFactory create(
      javax.inject.Provider<Config> configProvider) {
    // Providers.asDaggerProvider lets a javax.inject.Provider be passed to the constructor, which
    // takes the dagger.internal type.
    return new ConfigModule_ProvideDorsatroAgentExitSignalsFactory(Providers.asDaggerProvider(configProvider));
  }

  public static ConfigModule_ProvideDorsatroAgentExitSignalsFactory create(
      Provider<Config> configProvider) {
    return new ConfigModule_ProvideDorsatroAgentExitSignalsFactory(configProvider);
  }

  public static List<String> provideDorsatroAgentExitSignals(Config config) {
    // An empty list is accepted; only a null list makes checkNotNullFromProvides throw
    // NullPointerException. Entries are passed on without any checks.
    return Preconditions.checkNotNullFromProvides(ConfigModule.provideDorsatroAgentExitSignals(config));
  }
}
