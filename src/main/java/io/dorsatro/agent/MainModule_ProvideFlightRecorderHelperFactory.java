/*
 * Supplies a FlightRecorderHelper from MainModule.provideFlightRecorderHelper, which takes no
 * inputs. The factory therefore has no fields, and one shared factory object serves every caller.
 */
package io.dorsatro.agent;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class MainModule_ProvideFlightRecorderHelperFactory implements Factory<FlightRecorderHelper> {
  @Override
  public FlightRecorderHelper get() {
    return provideFlightRecorderHelper();
  }

  public static MainModule_ProvideFlightRecorderHelperFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static FlightRecorderHelper provideFlightRecorderHelper() {
    return Preconditions.checkNotNullFromProvides(MainModule.provideFlightRecorderHelper());
  }

  /**
   * Lazy holder: the JVM initializes INSTANCE once, on the first create() call, and class
   * initialization makes that thread-safe without locking.
   */
  private static final class InstanceHolder {
    static final MainModule_ProvideFlightRecorderHelperFactory INSTANCE = new MainModule_ProvideFlightRecorderHelperFactory();
  }
}
