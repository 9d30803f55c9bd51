/*
 * Reads the authorization type from the Config and offers it as an AuthorizationType binding with
 * no qualifier, since the QualifierMetadata annotation lists none. Each get() obtains a Config
 * from the held provider and calls ConfigModule.provideDorsatroAgentAuthorizationType. The result
 * is returned only if it is non-null, and every call repeats the lookup.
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
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({"unchecked", "rawtypes", "KotlinInternal", "KotlinInternalInJava"})
public final class ConfigModule_ProvideDorsatroAgentAuthorizationTypeFactory implements Factory<AuthorizationType> {
  private final Provider<Config> configProvider;

  public ConfigModule_ProvideDorsatroAgentAuthorizationTypeFactory(Provider<Config> configProvider) {
    this.configProvider = configProvider;
  }

  @Override
  public AuthorizationType get() {
    return provideDorsatroAgentAuthorizationType(configProvider.get());
  }

  public static ConfigModule_ProvideDorsatroAgentAuthorizationTypeFactory create(
      javax.inject.Provider<Config> configProvider) {
    // The javax.inject.Provider is adapted with Providers.asDaggerProvider, and a new factory is
    // built on each call.
    return new ConfigModule_ProvideDorsatroAgentAuthorizationTypeFactory(Providers.asDaggerProvider(configProvider));
  }

  public static ConfigModule_ProvideDorsatroAgentAuthorizationTypeFactory create(
      Provider<Config> configProvider) {
    return new ConfigModule_ProvideDorsatroAgentAuthorizationTypeFactory(configProvider);
  }

  public static AuthorizationType provideDorsatroAgentAuthorizationType(Config config) {
    // A null from the module raises NullPointerException here, so a consumer of this binding never
    // receives a null type.
    return Preconditions.checkNotNullFromProvides(ConfigModule.provideDorsatroAgentAuthorizationType(config));
  }
}
