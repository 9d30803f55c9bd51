/*
 * Builds an InvokeContext from an ObjectMapper, a microprofile Config and a DorsatroClient. The
 * three providers are stored at construction and called only in get(), which passes their values
 * to newInstance in constructor order: mapper, config, client. With no scope recorded, each get()
 * produces a new InvokeContext.
 */
package io.dorsatro.agent.remote;

import com.fasterxml.jackson.databind.ObjectMapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.dorsatro.agent.DorsatroClient;

import org.eclipse.microprofile.config.Config;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class InvokeContext_Factory implements Factory<InvokeContext> {
  private final Provider<ObjectMapper> mapperProvider;

  private final Provider<Config> configProvider;

  private final Provider<DorsatroClient> clientProvider;

  /**
   * Keeps the providers unresolved; none of the three dependencies is fetched until get() runs.
   */
  public InvokeContext_Factory(
      Provider<ObjectMapper> mapperProvider,
      Provider<Config> configProvider,
      Provider<DorsatroClient> clientProvider) {
    this.mapperProvider = mapperProvider;
    this.configProvider = configProvider;
    this.clientProvider = clientProvider;
  }

  @Override
  public InvokeContext get() {
    // Arguments are evaluated left to right, so the mapper is fetched first, and a failure there
    // stops config and client from being fetched at all.
    return newInstance(mapperProvider.get(), configProvider.get(), clientProvider.get());
  }

  public static InvokeContext_Factory create(javax.inject.Provider<ObjectMapper> mapperProvider,
      javax.inject.Provider<Config> configProvider,
      javax.inject.Provider<DorsatroClient> clientProvider) {
    return new InvokeContext_Factory(Providers.asDaggerProvider(mapperProvider), Providers.asDaggerProvider(configProvider), Providers.asDaggerProvider(clientProvider));
  }

  public static InvokeContext_Factory create(Provider<ObjectMapper> mapperProvider,
      Provider<Config> configProvider, Provider<DorsatroClient> clientProvider) {
    return new InvokeContext_Factory(mapperProvider, configProvider, clientProvider);
  }

  public static InvokeContext newInstance(ObjectMapper mapper, Config config,
      DorsatroClient client) {
    return new InvokeContext(mapper, config, client);
  }
}
