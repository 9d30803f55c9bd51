/*
 * Supplies MainModule's double value to Dagger through one shared, stateless factory instance.
 */
package io.dorsatro.agent;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
public final class MainModule_ProvideDorsatroAgentFleetSampleValueFactory implements Factory<Double> {
  @Override
  public Double get() {
    // Autoboxes the primitive result, and each call asks MainModule again without caching.
    return provideDorsatroAgentFleetSampleValue();
  }

  public static MainModule_ProvideDorsatroAgentFleetSampleValueFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static double provideDorsatroAgentFleetSampleValue() {
    return MainModule.provideDorsatroAgentFleetSampleValue();
  }

  /**
   * The instance is built only when create() first loads this class, and JVM class initialization
   * ensures there is just one.
   */
  private static final class InstanceHolder {
    static final MainModule_ProvideDorsatroAgentFleetSampleValueFactory INSTANCE = new MainModule_ProvideDorsatroAgentFleetSampleValueFactory();
  }
}
