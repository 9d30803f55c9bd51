/*
 * Supplies the ScheduledExecutorService by reading an AtomicInteger from threadIdProvider and
 * passing it to MainModule.provideExecutor. A null result is rejected with a NullPointerException
 * instead of being returned.
 */
package io.dorsatro.agent;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.atomic.AtomicInteger;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class MainModule_ProvideExecutorFactory implements Factory<ScheduledExecutorService> {
  /**
   * This provider decides which counter object the module receives, and whether repeated get()
   * calls see the same one.
   */
  private final Provider<AtomicInteger> threadIdProvider;

  public MainModule_ProvideExecutorFactory(Provider<AtomicInteger> threadIdProvider) {
    this.threadIdProvider = threadIdProvider;
  }

  @Override
  public ScheduledExecutorService get() {
    // Nothing is cached here: each call reads the provider and asks MainModule for an executor
    // again, despite the Singleton scope metadata.
    return provideExecutor(threadIdProvider.get());
  }

  public static MainModule_ProvideExecutorFactory create(
      javax.inject.Provider<AtomicInteger> threadIdProvider) {
    return new MainModule_ProvideExecutorFactory(Providers.asDaggerProvider(threadIdProvider));
  }

  public static MainModule_ProvideExecutorFactory create(Provider<AtomicInteger> threadIdProvider) {
    return new MainModule_ProvideExecutorFactory(threadIdProvider);
  }

  public static ScheduledExecutorService provideExecutor(AtomicInteger threadId) {
    return Preconditions.checkNotNullFromProvides(MainModule.provideExecutor(threadId));
  }
}
