/*
 * Supplies an Integer binding for the web client connect timeout by handing a Config to
 * ConfigModule and returning its result. Either create overload builds an instance around a Config
 * provider. Each get() call then pulls a Config from that provider and reruns the lookup, keeping
 * no value between calls.
 */
package io.dorsatro.agent;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import org.eclipse.microprofile.config.Config;

/**
 * The scope and qualifier annotations only record the singleton scope and Named qualifier as
 * strings; nothing in this class enforces a single instance.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
public final class ConfigModule_ProvideDorsatroAgentWebclientConnectTimeoutMsFactory implements Factory<Integer> {
  private final Provider<Config> configProvider;

  public ConfigModule_ProvideDorsatroAgentWebclientConnectTimeoutMsFactory(
      Provider<Config> configProvider) {
    this.configProvider = configProvider;
  }

  @Override
  public Integer get() {
    return provideDorsatroAgentWebclientConnectTimeoutMs(configProvider.get());
  }

  public static ConfigModule_ProvideDorsatroAgentWebclientConnectTimeoutMsFactory create(
      javax.inject.Provider<Config> configProvider) {
    return new ConfigModule_ProvideDorsatroAgentWebclientConnectTimeoutMsFactory(Providers.asDaggerProvider(configProvider));
  }

  public static ConfigModule_ProvideDorsatroAgentWebclientConnectTimeoutMsFactory create(
      Provider<Config> configProvider) {
    return new ConfigModule_ProvideDorsatroAgentWebclientConnectTimeoutMsFactory(configProvider);
  }

  public static int provideDorsatroAgentWebclientConnectTimeoutMs(Config config) {
    return ConfigModule.provideDorsatroAgentWebclientConnectTimeoutMs(config);
  }
}
