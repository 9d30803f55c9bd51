/*
 * Builds an EventTemplatesContext from a single ObjectMapper, which get() pulls from its provider
 * on each call and passes to newInstance, which calls the constructor.
 */
package io.dorsatro.agent.remote;

import com.fasterxml.jackson.databind.ObjectMapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Empty scope and qualifier metadata mean the binding is unscoped and unqualified, so every get()
 * returns a new EventTemplatesContext.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class EventTemplatesContext_Factory implements Factory<EventTemplatesContext> {
  private final Provider<ObjectMapper> mapperProvider;

  public EventTemplatesContext_Factory(Provider<ObjectMapper> mapperProvider) {
    this.mapperProvider = mapperProvider;
  }

  @Override
  public EventTemplatesContext get() {
    return newInstance(mapperProvider.get());
  }

  public static EventTemplatesContext_Factory create(
      javax.inject.Provider<ObjectMapper> mapperProvider) {
    // The javax.inject provider is wrapped by Providers.asDaggerProvider; the other overload
    // stores a Dagger provider unchanged.
    return new EventTemplatesContext_Factory(Providers.asDaggerProvider(mapperProvider));
  }

  public static EventTemplatesContext_Factory create(Provider<ObjectMapper> mapperProvider) {
    return new EventTemplatesContext_Factory(mapperProvider);
  }

  public static EventTemplatesContext newInstance(ObjectMapper mapper) {
    return new EventTemplatesContext(mapper);
  }
}
