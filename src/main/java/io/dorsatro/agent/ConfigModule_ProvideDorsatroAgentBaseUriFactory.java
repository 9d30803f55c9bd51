/*
 * Offers the agent's base URI from the Config as a URI binding qualified with javax.inject.Named.
 * Each get() resolves a Config through the held provider and calls
 * ConfigModule.provideDorsatroAgentBaseUri, returning the URI only if it is non-null. create()
 * builds a new factory on every call, adapting a javax.inject.Provider when one is given.
 */
package io.dorsatro.agent;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.net.URI;

import org.eclipse.microprofile.config.Config;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
@SuppressWarnings({"unchecked", "rawtypes", "KotlinInternal", "KotlinInternalInJava"})
public final class ConfigModule_ProvideDorsatroAgentBaseUriFactory implements Factory<URI> {
  private final Provider<Config> configProvider;

  public ConfigModule_ProvideDorsatroAgentBaseUriFactory(Provider<Config> configProvider) {
    this.configProvider = configProvider;
  }

  @Override
  public URI get() {
    return provideDorsatroAgentBaseUri(configProvider.get());
  }

  public static ConfigModule_ProvideDorsatroAgentBaseUriFactory create(
      javax.inject.Provider<Config> configProvider) {
    return new ConfigModule_ProvideDorsatroAgentBaseUriFactory(Providers.asDaggerProvider(configProvider));
  }

  public static ConfigModule_ProvideDorsatroAgentBaseUriFactory create(
      Provider<Config> configProvider) {
    return new ConfigModule_ProvideDorsatroAgentBaseUriFactory(configProvider);
  }

  public static URI provideDorsatroAgentBaseUri(Config config) {
    // This wrapper adds nothing but the null check, so an exception thrown by the module call
    // propagates unchanged.
    return Preconditions.checkNotNullFromProvides(ConfigModule.provideDorsatroAgentBaseUri(config));
  }
}
