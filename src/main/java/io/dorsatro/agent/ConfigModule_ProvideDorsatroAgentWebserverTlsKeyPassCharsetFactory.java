/*
 * Gets a Config from a provider and passes it to
 * ConfigModule.provideDorsatroAgentWebserverTlsKeyPassCharset to supply a String to injection. The
 * provider is read on each get(), not at construction, and since this class keeps no value, every
 * call repeats the module lookup.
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
public final class ConfigModule_ProvideDorsatroAgentWebserverTlsKeyPassCharsetFactory implements Factory<String> {
  private final Provider<Config> configProvider;

  public ConfigModule_ProvideDorsatroAgentWebserverTlsKeyPassCharsetFactory(
      Provider<Config> configProvider) {
    this.configProvider = configProvider;
  }

  @Override
  public String get() {
    return provideDorsatroAgentWebserverTlsKeyPassCharset(configProvider.get());
  }

  public static ConfigModule_ProvideDorsatroAgentWebserverTlsKeyPassCharsetFactory create(
      javax.inject.Provider<Config> configProvider) {
    // Wraps a javax.inject.Provider as a Dagger Provider. The other overload takes a Dagger
    // Provider directly, and both only store it.
    return new ConfigModule_ProvideDorsatroAgentWebserverTlsKeyPassCharsetFactory(Providers.asDaggerProvider(configProvider));
  }

  public static ConfigModule_ProvideDorsatroAgentWebserverTlsKeyPassCharsetFactory create(
      Provider<Config> configProvider) {
    return new ConfigModule_ProvideDorsatroAgentWebserverTlsKeyPassCharsetFactory(configProvider);
  }

  public static String provideDorsatroAgentWebserverTlsKeyPassCharset(Config config) {
    // A null String from the module throws NullPointerException. An empty string is not checked
    // and reaches the consumer as it is.
    return Preconditions.checkNotNullFromProvides(ConfigModule.provideDorsatroAgentWebserverTlsKeyPassCharset(config));
  }
}
