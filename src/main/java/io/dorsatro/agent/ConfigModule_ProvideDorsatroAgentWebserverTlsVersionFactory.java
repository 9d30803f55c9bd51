/*
 * Hands injection the String that ConfigModule.provideDorsatroAgentWebserverTlsVersion returns for
 * a Config, which it gets from a stored provider. Construction only records the provider. Each
 * get() fetches the Config again and repeats the module call, with no caching.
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
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ConfigModule_ProvideDorsatroAgentWebserverTlsVersionFactory implements Factory<String> {
  private final Provider<Config> configProvider;

  public ConfigModule_ProvideDorsatroAgentWebserverTlsVersionFactory(
      Provider<Config> configProvider) {
    this.configProvider = configProvider;
  }

  @Override
  public String get() {
    return provideDorsatroAgentWebserverTlsVersion(configProvider.get());
  }

  public static ConfigModule_ProvideDorsatroAgentWebserverTlsVersionFactory create(
      javax.inject.Provider<Config> configProvider) {
    // Adapts a javax.inject.Provider to Dagger's Provider. Both create overloads end in the same
    // constructor.
    return new ConfigModule_ProvideDorsatroAgentWebserverTlsVersionFactory(Providers.asDaggerProvider(configProvider));
  }

  public static ConfigModule_ProvideDorsatroAgentWebserverTlsVersionFactory create(
      Provider<Config> configProvider) {
    return new ConfigModule_ProvideDorsatroAgentWebserverTlsVersionFactory(configProvider);
  }

  public static String provideDorsatroAgentWebserverTlsVersion(Config config) {
    // A null return throws NullPointerException immediately. The String content itself, including
    // an empty value, is not checked here.
    return Preconditions.checkNotNullFromProvides(ConfigModule.provideDorsatroAgentWebserverTlsVersion(config));
  }
}
