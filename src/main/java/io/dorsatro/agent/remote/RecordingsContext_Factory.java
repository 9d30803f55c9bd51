/*
 * Builds a RecordingsContext from a microprofile Config, an ObjectMapper and a
 * FlightRecorderHelper. The factory holds one provider per dependency, resolves all three in
 * get(), and hands them to newInstance. newInstance calls the constructor with config first,
 * mapper second and the helper third. No scope is recorded, so each get() yields a new
 * RecordingsContext.
 */
package io.dorsatro.agent.remote;

import com.fasterxml.jackson.databind.ObjectMapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.dorsatro.agent.FlightRecorderHelper;

import org.eclipse.microprofile.config.Config;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RecordingsContext_Factory implements Factory<RecordingsContext> {
  private final Provider<Config> configProvider;

  private final Provider<ObjectMapper> mapperProvider;

  /**
   * Feeds the third constructor argument, a FlightRecorderHelper.
   */
  private final Provider<FlightRecorderHelper> flightRecorderProvider;

  public RecordingsContext_Factory(Provider<Config> configProvider,
      Provider<ObjectMapper> mapperProvider,
      Provider<FlightRecorderHelper> flightRecorderProvider) {
    this.configProvider = configProvider;
    this.mapperProvider = mapperProvider;
    this.flightRecorderProvider = flightRecorderProvider;
  }

  @Override
  public RecordingsContext get() {
    // Config is fetched before the mapper here, unlike InvokeContext_Factory, which fetches the
    // mapper first; in both, the order follows the constructor's parameter list.
    return newInstance(configProvider.get(), mapperProvider.get(), flightRecorderProvider.get());
  }

  public static RecordingsContext_Factory create(javax.inject.Provider<Config> configProvider,
      javax.inject.Provider<ObjectMapper> mapperProvider,
      javax.inject.Provider<FlightRecorderHelper> flightRecorderProvider) {
    return new RecordingsContext_Factory(Providers.asDaggerProvider(configProvider), Providers.asDaggerProvider(mapperProvider), Providers.asDaggerProvider(flightRecorderProvider));
  }

  /**
   * Dagger providers are stored unchanged; only the javax.inject overload above wraps them.
   */
  public static RecordingsContext_Factory create(Provider<Config> configProvider,
      Provider<ObjectMapper> mapperProvider,
      Provider<FlightRecorderHelper> flightRecorderProvider) {
    return new RecordingsContext_Factory(configProvider, mapperProvider, flightRecorderProvider);
  }

  public static RecordingsContext newInstance(Config config, ObjectMapper mapper,
      FlightRecorderHelper flightRecorder) {
    return new RecordingsContext(config, mapper, flightRecorder);
  }
}
