/*
 * Produces the String bound by ConfigModule.provideDorsatroAgentWebclientTlsTruststoreType. get()
 * takes a Config from configProvider and routes it through the static provide method, which calls
 * ConfigModule and throws on a null return.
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

/**
 * Scope and qualifier are recorded as metadata only; get() keeps no state and calls the module
 * each time.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ConfigModule_ProvideDorsatroAgentWebclientTlsTruststoreTypeFactory implements Factory<String> {
  private final Provider<Config> configProvider;

  public ConfigModule_ProvideDorsatroAgentWebclientTlsTruststoreTypeFactory(
      Provider<Config> configProvider) {
    this.configProvider = configProvider;
  }

  @Override
  public String get() {
    return provideDorsatroAgentWebclientTlsTruststoreType(configProvider.get());
  }

  public static ConfigModule_ProvideDorsatroAgentWebclientTlsTruststoreTypeFactory create(
      javax.inject.Provider<Config> configProvider) {
    // Wraps a javax.inject.Provider with Providers.asDaggerProvider before storing it.
    return new ConfigModule_ProvideDorsatroAgentWebclientTlsTruststoreTypeFactory(Providers.asDaggerProvider(configProvider));
  }

  public static ConfigModule_ProvideDorsatroAgentWebclientTlsTruststoreTypeFactory create(
      Provider<Config> configProvider) {
    return new ConfigModule_ProvideDorsatroAgentWebclientTlsTruststoreTypeFactory(configProvider);
  }

  public static String provideDorsatroAgentWebclientTlsTruststoreType(Config config) {
    // A null from ConfigModule raises a NullPointerException here; an empty String is returned
    // normally.
    return Preconditions.checkNotNullFromProvides(ConfigModule.provideDorsatroAgentWebclientTlsTruststoreType(config));
  }
}
