/*
 * Supplies a String from the Config under a @Named qualifier. Each get() takes a Config from the
 * stored provider, passes it to ConfigModule and returns the value once it is confirmed non-null.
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
public final class ConfigModule_ProvideDorsatroAgentWebserverTlsKeyEncodingFactory implements Factory<String> {
  /**
   * The Config is read only inside get(), so constructing the factory does not touch it.
   */
  private final Provider<Config> configProvider;

  public ConfigModule_ProvideDorsatroAgentWebserverTlsKeyEncodingFactory(
      Provider<Config> configProvider) {
    this.configProvider = configProvider;
  }

  @Override
  public String get() {
    return provideDorsatroAgentWebserverTlsKeyEncoding(configProvider.get());
  }

  public static ConfigModule_ProvideDorsatroAgentWebserverTlsKeyEncodingFactory create(
      javax.inject.Provider<Config> configProvider) {
    return new ConfigModule_ProvideDorsatroAgentWebserverTlsKeyEncodingFactory(Providers.asDaggerProvider(configProvider));
  }

  /**
   * Skips the adapter because the argument is already Dagger's Provider type.
   */
  public static ConfigModule_ProvideDorsatroAgentWebserverTlsKeyEncodingFactory create(
      Provider<Config> configProvider) {
    return new ConfigModule_ProvideDorsatroAgentWebserverTlsKeyEncodingFactory(configProvider);
  }

  public static String provideDorsatroAgentWebserverTlsKeyEncoding(Config config) {
    // A null result makes checkNotNullFromProvides throw NullPointerException. Any non-null
    // String, including an empty one, is returned unchanged.
    return Preconditions.checkNotNullFromProvides(ConfigModule.provideDorsatroAgentWebserverTlsKeyEncoding(config));
  }
}
