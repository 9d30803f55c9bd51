/*
 * Supplies the String bound as the JVM id from MainModule.provideJvmId, which takes no inputs. A
 * null id is rejected with NullPointerException instead of being passed on.
 */
package io.dorsatro.agent;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
public final class MainModule_ProvideJvmIdFactory implements Factory<String> {
  @Override
  public String get() {
    // Calls the module on every get(). An id that must stay the same across calls has to be cached
    // outside this class, since nothing here stores it.
    return provideJvmId();
  }

  public static MainModule_ProvideJvmIdFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provideJvmId() {
    return Preconditions.checkNotNullFromProvides(MainModule.provideJvmId());
  }

  private static final class InstanceHolder {
    static final MainModule_ProvideJvmIdFactory INSTANCE = new MainModule_ProvideJvmIdFactory();
  }
}
