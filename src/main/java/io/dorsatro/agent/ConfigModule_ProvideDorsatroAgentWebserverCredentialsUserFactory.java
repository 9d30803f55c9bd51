/*
 * Supplies a String from the Config as a @Named binding. get() reads the Config from the stored
 * provider, passes it to ConfigModule and returns the String only if it is non-null.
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
public final class ConfigModule_ProvideDorsatroAgentWebserverCredentialsUserFactory implements Factory<String> {
  /**
   * Nothing is cached, so each get() calls this provider and ConfigModule again.
   */
  private final Provider<Config> configProvider;

  public ConfigModule_ProvideDorsatroAgentWebserverCredentialsUserFactory(
      Provider<Config> configProvider) {
    this.configProvider = configProvider;
  }

  @Override
  public String get() {
    return provideDorsatroAgentWebserverCredentialsUser(configProvider.get());
  }

  public static ConfigModule_ProvideDorsatroAgentWebserverCredentialsUserFactory create(
      javax.inject.Provider<Config> configProvider) {
    // The javax.inject provider is wrapped by Providers.asDaggerProvider so that the constructor
    // receives Dagger's Provider type.
    return new ConfigModule_ProvideDorsatroAgentWebserverCredentialsUserFactory(Providers.asDaggerProvider(configProvider));
  }

  public static ConfigModule_ProvideDorsatroAgentWebserverCredentialsUserFactory create(
      Provider<Config> configProvider) {
    return new ConfigModule_ProvideDorsatroAgentWebserverCredentialsUserFactory(configProvider);
  }

  public static String provideDorsatroAgentWebserverCredentialsUser(Config config) {
    // A null from ConfigModule makes checkNotNullFromProvides throw NullPointerException. An empty
    // String is not rejected and is returned as is.
    return Preconditions.checkNotNullFromProvides(ConfigModule.provideDorsatroAgentWebserverCredentialsUser(config));
  }
}
