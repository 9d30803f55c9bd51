/*
 * Supplies a Harvester to Dagger by holding twelve providers, one for each argument of
 * HarvestModule.provideHarvester, and resolving them only when get() is called. get() passes the
 * resolved values to the static provideHarvester, which calls the module and rejects a null
 * result. The two create overloads differ only in whether javax.inject providers are first wrapped
 * as Dagger providers.
 */
package io.dorsatro.agent.harvest;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.dorsatro.agent.DorsatroClient;
import io.dorsatro.agent.FlightRecorderHelper;
import io.dorsatro.agent.Registration;

import java.util.concurrent.ScheduledExecutorService;

/**
 * The Singleton scope recorded here is metadata only; this class keeps no instance of its own, so
 * each get() call runs the module method again and builds a new Harvester.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
public final class HarvestModule_ProvideHarvesterFactory implements Factory<Harvester> {
  private final Provider<ScheduledExecutorService> workerPoolProvider;

  /**
   * The boxed Long, Integer and Boolean values are unboxed in get(), so a provider yielding null
   * throws NullPointerException there, before the module method is reached.
   */
  private final Provider<Long> periodProvider;

  private final Provider<String> templateProvider;

  private final Provider<Integer> maxFilesProvider;

  private final Provider<Long> exitMaxAgeProvider;

  private final Provider<Long> exitMaxSizeProvider;

  private final Provider<Long> maxAgeProvider;

  private final Provider<Long> maxSizeProvider;

  private final Provider<Boolean> autoanalyzeProvider;

  private final Provider<DorsatroClient> clientProvider;

  private final Provider<FlightRecorderHelper> flightRecorderHelperProvider;

  private final Provider<Registration> registrationProvider;

  /**
   * Only stores the providers and calls none of them, so a missing or failing dependency shows up
   * at get() time rather than at construction.
   */
  public HarvestModule_ProvideHarvesterFactory(
      Provider<ScheduledExecutorService> workerPoolProvider,
      Provider<Long> periodProvider,
      Provider<String> templateProvider,
      Provider<Integer> maxFilesProvider,
      Provider<Long> exitMaxAgeProvider,
      Provider<Long> exitMaxSizeProvider,
      Provider<Long> maxAgeProvider,
      Provider<Long> maxSizeProvider,
      Provider<Boolean> autoanalyzeProvider,
      Provider<DorsatroClient> clientProvider,
      Provider<FlightRecorderHelper> flightRecorderHelperProvider,
      Provider<Registration> registrationProvider) {
    this.workerPoolProvider = workerPoolProvider;
    this.periodProvider = periodProvider;
    this.templateProvider = templateProvider;
    this.maxFilesProvider = maxFilesProvider;
    this.exitMaxAgeProvider = exitMaxAgeProvider;
    this.exitMaxSizeProvider = exitMaxSizeProvider;
    this.maxAgeProvider = maxAgeProvider;
    this.maxSizeProvider = maxSizeProvider;
    this.autoanalyzeProvider = autoanalyzeProvider;
    this.clientProvider = clientProvider;
    this.flightRecorderHelperProvider = flightRecorderHelperProvider;
    this.registrationProvider = registrationProvider;
  }

  @Override
  public Harvester get() {
    // Java evaluates arguments left to right, so the providers are called in parameter order, each
    // once per get(); if one throws, the later ones are not called and no Harvester is built.
    return provideHarvester(workerPoolProvider.get(), periodProvider.get(), templateProvider.get(), maxFilesProvider.get(), exitMaxAgeProvider.get(), exitMaxSizeProvider.get(), maxAgeProvider.get(), maxSizeProvider.get(), autoanalyzeProvider.get(), clientProvider.get(), flightRecorderHelperProvider.get(), registrationProvider.get());
  }

  /**
   * Adapts each plain javax.inject provider with Providers.asDaggerProvider before handing it to
   * the constructor.
   */
  public static HarvestModule_ProvideHarvesterFactory create(
      javax.inject.Provider<ScheduledExecutorService> workerPoolProvider,
      javax.inject.Provider<Long> periodProvider,
      javax.inject.Provider<String> templateProvider,
      javax.inject.Provider<Integer> maxFilesProvider,
      javax.inject.Provider<Long> exitMaxAgeProvider,
      javax.inject.Provider<Long> exitMaxSizeProvider,
      javax.inject.Provider<Long> maxAgeProvider,
      javax.inject.Provider<Long> maxSizeProvider,
      javax.inject.Provider<Boolean> autoanalyzeProvider,
      javax.inject.Provider<DorsatroClient> clientProvider,
      javax.inject.Provider<FlightRecorderHelper> flightRecorderHelperProvider,
      javax.inject.Provider<Registration> registrationProvider) {
    return new HarvestModule_ProvideHarvesterFactory(Providers.asDaggerProvider(workerPoolProvider), Providers.asDaggerProvider(periodProvider), Providers.asDaggerProvider(templateProvider), Providers.asDaggerProvider(maxFilesProvider), Providers.asDaggerProvider(exitMaxAgeProvider), Providers.asDaggerProvider(exitMaxSizeProvider), Providers.asDaggerProvider(maxAgeProvider), Providers.asDaggerProvider(maxSizeProvider), Providers.asDaggerProvider(autoanalyzeProvider), Providers.asDaggerProvider(clientProvider), Providers.asDaggerProvider(flightRecorderHelperProvider), Providers.asDaggerProvider(registrationProvider));
  }

  /**
   * Callers already holding Dagger providers reach this overload, and the providers are stored as
   * given, with no wrapping.
   */
  public static HarvestModule_ProvideHarvesterFactory create(
      Provider<ScheduledExecutorService> workerPoolProvider,
      Provider<Long> periodProvider,
      Provider<String> templateProvider,
      Provider<Integer> maxFilesProvider,
      Provider<Long> exitMaxAgeProvider,
      Provider<Long> exitMaxSizeProvider,
      Provider<Long> maxAgeProvider,
      Provider<Long> maxSizeProvider,
      Provider<Boolean> autoanalyzeProvider,
      Provider<DorsatroClient> clientProvider,
      Provider<FlightRecorderHelper> flightRecorderHelperProvider,
      Provider<Registration> registrationProvider) {
    return new HarvestModule_ProvideHarvesterFactory(workerPoolProvider, periodProvider, templateProvider, maxFilesProvider, exitMaxAgeProvider, exitMaxSizeProvider, maxAgeProvider, maxSizeProvider, autoanalyzeProvider, clientProvider, flightRecorderHelperProvider, registrationProvider);
  }

  /**
   * Can be called without a factory instance when all twelve values are already resolved.
   */
  public static Harvester provideHarvester(ScheduledExecutorService workerPool, long period,
      String template, int maxFiles, long exitMaxAge, long exitMaxSize, long maxAge, long maxSize,
      boolean autoanalyze, DorsatroClient client, FlightRecorderHelper flightRecorderHelper,
      Registration registration) {
    // checkNotNullFromProvides throws NullPointerException if HarvestModule.provideHarvester
    // returns null, so get() never hands out null.
    return Preconditions.checkNotNullFromProvides(HarvestModule.provideHarvester(workerPool, period, template, maxFiles, exitMaxAge, exitMaxSize, maxAge, maxSize, autoanalyze, client, flightRecorderHelper, registration));
  }
}
