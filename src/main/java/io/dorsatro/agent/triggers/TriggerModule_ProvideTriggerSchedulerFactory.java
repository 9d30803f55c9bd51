/*
 * Supplies the ScheduledExecutorService for triggers by calling
 * TriggerModule.provideTriggerScheduler, which takes no inputs. Because the factory holds no
 * state, create() returns one shared instance, and get() defers to the static provide method.
 */
package io.dorsatro.agent.triggers;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.util.concurrent.ScheduledExecutorService;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class TriggerModule_ProvideTriggerSchedulerFactory implements Factory<ScheduledExecutorService> {
  @Override
  public ScheduledExecutorService get() {
    // Calls the module on every invocation, so reuse of a single executor relies on whoever caches
    // this result.
    return provideTriggerScheduler();
  }

  public static TriggerModule_ProvideTriggerSchedulerFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ScheduledExecutorService provideTriggerScheduler() {
    return Preconditions.checkNotNullFromProvides(TriggerModule.provideTriggerScheduler());
  }

  // The JVM initializes this holder only when create() first reads INSTANCE, giving lazy,
  // thread-safe construction without explicit locking.
  private static final class InstanceHolder {
    static final TriggerModule_ProvideTriggerSchedulerFactory INSTANCE = new TriggerModule_ProvideTriggerSchedulerFactory();
  }
}
