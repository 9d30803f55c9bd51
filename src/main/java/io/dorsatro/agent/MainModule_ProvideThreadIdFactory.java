/*
 * Supplies the AtomicInteger used for thread ids by calling MainModule.provideThreadId() and
 * throwing a NullPointerException on a null result. create() returns the one factory held in
 * InstanceHolder, and each get() asks the module again, so this class itself caches no counter.
 */
package io.dorsatro.agent;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.util.concurrent.atomic.AtomicInteger;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class MainModule_ProvideThreadIdFactory implements Factory<AtomicInteger> {
  @Override
  public AtomicInteger get() {
    return provideThreadId();
  }

  public static MainModule_ProvideThreadIdFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AtomicInteger provideThreadId() {
    return Preconditions.checkNotNullFromProvides(MainModule.provideThreadId());
  }

  private static final class InstanceHolder {
    static final MainModule_ProvideThreadIdFactory INSTANCE = new MainModule_ProvideThreadIdFactory();
  }
}
