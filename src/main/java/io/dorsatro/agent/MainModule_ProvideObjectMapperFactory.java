/*
 * Supplies an ObjectMapper from MainModule.provideObjectMapper. It needs no inputs, so one
 * stateless factory instance from the holder serves all callers.
 */
package io.dorsatro.agent;

import com.fasterxml.jackson.databind.ObjectMapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Empty scope metadata marks the binding as unscoped, so each injection point gets the result of
 * its own get() call.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MainModule_ProvideObjectMapperFactory implements Factory<ObjectMapper> {
  @Override
  public ObjectMapper get() {
    return provideObjectMapper();
  }

  public static MainModule_ProvideObjectMapperFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ObjectMapper provideObjectMapper() {
    return Preconditions.checkNotNullFromProvides(MainModule.provideObjectMapper());
  }

  private static final class InstanceHolder {
    static final MainModule_ProvideObjectMapperFactory INSTANCE = new MainModule_ProvideObjectMapperFactory();
  }
}
