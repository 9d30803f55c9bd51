/*
 * Supplies MBeanContext instances, each built by newInstance from the ObjectMapper fetched in
 * get(); no scope is recorded, so no instance is reused.
 */
package io.dorsatro.agent.remote;

import com.fasterxml.jackson.databind.ObjectMapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MBeanContext_Factory implements Factory<MBeanContext> {
  private final Provider<ObjectMapper> mapperProvider;

  public MBeanContext_Factory(Provider<ObjectMapper> mapperProvider) {
    this.mapperProvider = mapperProvider;
  }

  @Override
  public MBeanContext get() {
    return newInstance(mapperProvider.get());
  }

  /**
   * Adapts a javax.inject provider with Providers.asDaggerProvider; the overload below skips that
   * step for Dagger providers.
   */
  public static MBeanContext_Factory create(javax.inject.Provider<ObjectMapper> mapperProvider) {
    return new MBeanContext_Factory(Providers.asDaggerProvider(mapperProvider));
  }

  public static MBeanContext_Factory create(Provider<ObjectMapper> mapperProvider) {
    return new MBeanContext_Factory(mapperProvider);
  }

  /**
   * Direct construction path that needs only the mapper itself.
   */
  public static MBeanContext newInstance(ObjectMapper mapper) {
    return new MBeanContext(mapper);
  }
}
