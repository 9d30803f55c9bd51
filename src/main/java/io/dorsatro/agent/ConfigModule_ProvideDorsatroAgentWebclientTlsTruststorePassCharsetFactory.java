/*
 * Returns the String computed by
 * ConfigModule.provideDorsatroAgentWebclientTlsTruststorePassCharset for the current Config. get()
 * fetches the Config from configProvider and passes it to the static provide method, which
 * delegates to ConfigModule and rejects null.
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
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ConfigModule_ProvideDorsatroAgentWebclientTlsTruststorePassCharsetFactory implements Factory<String> {
  // Queried on each get(), so the Config is never captured at construction time.
  private final Provider<Config> configProvider;

  public ConfigModule_ProvideDorsatroAgentWebclientTlsTruststorePassCharsetFactory(
      Provider<Config> configProvider) {
    this.configProvider = configProvider;
  }

  @Override
  public String get() {
    return provideDorsatroAgentWebclientTlsTruststorePassCharset(configProvider.get());
  }

  public static ConfigModule_ProvideDorsatroAgentWebclientTlsTruststorePassCharsetFactory create(
      javax.inject.Provider<Config> configProvider) {
    return new ConfigModule_ProvideDorsatroAgentWebclientTlsTruststorePassCharsetFactory(Providers.asDaggerProvider(configProvider));
  }

  // Stores the given provider as is; the other overload adapts a javax.inject.Provider first.
  public static ConfigModule_ProvideDorsatroAgentWebclientTlsTruststorePassCharsetFactory create(
      Provider<Config> configProvider) {
    return new ConfigModule_ProvideDorsatroAgentWebclientTlsTruststorePassCharsetFactory(configProvider);
  }

  public static String provideDorsatroAgentWebclientTlsTruststorePassCharset(Config config) {
    // checkNotNullFromProvides throws a NullPointerException if ConfigModule returns null; any
    // non-null String, empty included, is returned.
    return Preconditions.checkNotNullFromProvides(ConfigModule.provideDorsatroAgentWebclientTlsTruststorePassCharset(config));
  }
}
