/*
 * Supplies a MessageDigest for the @Named binding. get() obtains the Config, passes it to
 * ConfigModule's provider method and rejects a null result before returning it.
 */
package io.dorsatro.agent;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.security.MessageDigest;

import org.eclipse.microprofile.config.Config;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
public final class ConfigModule_ProvideDorsatroAgentWebserverCredentialsPassHashFunctionFactory implements Factory<MessageDigest> {
  /**
   * This provider is queried on each get(), so every call reaches ConfigModule again. Whether that
   * yields a new MessageDigest or a shared one depends on ConfigModule.
   */
  private final Provider<Config> configProvider;

  public ConfigModule_ProvideDorsatroAgentWebserverCredentialsPassHashFunctionFactory(
      Provider<Config> configProvider) {
    this.configProvider = configProvider;
  }

  @Override
  public MessageDigest get() {
    return provideDorsatroAgentWebserverCredentialsPassHashFunction(configProvider.get());
  }

  public static ConfigModule_ProvideDorsatroAgentWebserverCredentialsPassHashFunctionFactory create(
      javax.inject.Provider<Config> configProvider) {
    return new ConfigModule_ProvideDorsatroAgentWebserverCredentialsPassHashFunctionFactory(Providers.asDaggerProvider(configProvider));
  }

  public static ConfigModule_ProvideDorsatroAgentWebserverCredentialsPassHashFunctionFactory create(
      Provider<Config> configProvider) {
    return new ConfigModule_ProvideDorsatroAgentWebserverCredentialsPassHashFunctionFactory(configProvider);
  }

  /**
   * A MessageDigest keeps state between update and digest calls, so callers that share one
   * returned instance across threads must coordinate its use.
   */
  public static MessageDigest provideDorsatroAgentWebserverCredentialsPassHashFunction(
      Config config) {
    // checkNotNullFromProvides throws NullPointerException if ConfigModule returns null, so a
    // missing digest fails when it is provided rather than at first use.
    return Preconditions.checkNotNullFromProvides(ConfigModule.provideDorsatroAgentWebserverCredentialsPassHashFunction(config));
  }
}
