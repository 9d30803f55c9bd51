/*
 * Builds the authorization supplier, a Named binding, from three inputs: the Config, an
 * AuthorizationType and a Named Optional<String> value. Each get() asks all three providers for a
 * value and passes them to ConfigModule.provideDorsatroAgentAuthorization. A null Supplier from
 * the module is rejected. The type and value arrive through their own providers rather than being
 * read from the Config in this class.
 */
package io.dorsatro.agent;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.util.Optional;
import java.util.function.Supplier;

import org.eclipse.microprofile.config.Config;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
@SuppressWarnings({"unchecked", "rawtypes", "KotlinInternal", "KotlinInternalInJava"})
public final class ConfigModule_ProvideDorsatroAgentAuthorizationFactory implements Factory<Supplier<Optional<String>>> {
  private final Provider<Config> configProvider;

  // Like the other two providers, this one is queried on every get(), and no value is kept between
  // calls.
  private final Provider<AuthorizationType> authorizationTypeProvider;

  private final Provider<Optional<String>> authorizationValueProvider;

  public ConfigModule_ProvideDorsatroAgentAuthorizationFactory(Provider<Config> configProvider,
      Provider<AuthorizationType> authorizationTypeProvider,
      Provider<Optional<String>> authorizationValueProvider) {
    this.configProvider = configProvider;
    this.authorizationTypeProvider = authorizationTypeProvider;
    this.authorizationValueProvider = authorizationValueProvider;
  }

  @Override
  public Supplier<Optional<String>> get() {
    // Java evaluates the arguments left to right, so the Config is obtained before the type and
    // the value. If a provider throws, the later providers are not called.
    return provideDorsatroAgentAuthorization(configProvider.get(), authorizationTypeProvider.get(), authorizationValueProvider.get());
  }

  public static ConfigModule_ProvideDorsatroAgentAuthorizationFactory create(
      javax.inject.Provider<Config> configProvider,
      javax.inject.Provider<AuthorizationType> authorizationTypeProvider,
      javax.inject.Provider<Optional<String>> authorizationValueProvider) {
    // Each javax.inject.Provider is wrapped with Providers.asDaggerProvider, in the same order the
    // constructor takes them.
    return new ConfigModule_ProvideDorsatroAgentAuthorizationFactory(Providers.asDaggerProvider(configProvider), Providers.asDaggerProvider(authorizationTypeProvider), Providers.asDaggerProvider(authorizationValueProvider));
  }

  public static ConfigModule_ProvideDorsatroAgentAuthorizationFactory create(
      Provider<Config> configProvider, Provider<AuthorizationType> authorizationTypeProvider,
      Provider<Optional<String>> authorizationValueProvider) {
    return new ConfigModule_ProvideDorsatroAgentAuthorizationFactory(configProvider, authorizationTypeProvider, authorizationValueProvider);
  }

  public static Supplier<Optional<String>> provideDorsatroAgentAuthorization(Config config,
      AuthorizationType authorizationType, Optional<String> authorizationValue) {
    // Only the returned Supplier is checked for null. An empty Optional in authorizationValue is
    // passed to the module as is.
    return Preconditions.checkNotNullFromProvides(ConfigModule.provideDorsatroAgentAuthorization(config, authorizationType, authorizationValue));
  }
}
