/*
 * Creates an EventTypesContext whose only dependency is an ObjectMapper; get() resolves the
 * mapper, and newInstance invokes the constructor with it.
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
 * No scope is recorded, so nothing is cached here and each get() call constructs a fresh
 * EventTypesContext.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class EventTypesContext_Factory implements Factory<EventTypesContext> {
  private final Provider<ObjectMapper> mapperProvider;

  public EventTypesContext_Factory(Provider<ObjectMapper> mapperProvider) {
    this.mapperProvider = mapperProvider;
  }

  @Override
  public EventTypesContext get() {
    return newInstance(mapperProvider.get());
  }

  public static EventTypesContext_Factory create(javax.inject.Provider<ObjectMapper> mapperProvider) {
    return new EventTypesContext_Factory(Providers.asDaggerProvider(mapperProvider));
  }

  public static EventTypesContext_Factory create(Provider<ObjectMapper> mapperProvider) {
    return new EventTypesContext_Factory(mapperProvider);
  }

  /**
   * Lets an EventTypesContext be built directly from a mapper, with no provider involved.
   */
  public static EventTypesContext newInstance(ObjectMapper mapper) {
    return new EventTypesContext(mapper);
  }
}
