/*
 * Supplies a TriggerEvaluator to Dagger by pulling seven dependencies from their providers and
 * passing them to TriggerModule.provideTriggerEvaluatorFactory. Callers build an instance through
 * one of the two create overloads, which differ only in whether javax.inject providers are first
 * wrapped as Dagger providers. get() then resolves every provider on each call. The static provide
 * method can also be called directly with ready values, and it rejects a null result from the
 * module.
 */
package io.dorsatro.agent.triggers;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.dorsatro.agent.FlightRecorderHelper;
import io.dorsatro.agent.harvest.Harvester;

import java.util.List;
import java.util.concurrent.ScheduledExecutorService;

import org.projectnessie.cel.tools.ScriptHost;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class TriggerModule_ProvideTriggerEvaluatorFactoryFactory implements Factory<TriggerEvaluator> {
  // Every provider field is fixed at construction and only read in get(), so the factory itself
  // holds no other state.
  private final Provider<ScheduledExecutorService> schedulerProvider;

  private final Provider<ScriptHost> scriptHostProvider;

  private final Provider<List<String>> definitionsProvider;

  private final Provider<TriggerParser> parserProvider;

  private final Provider<FlightRecorderHelper> helperProvider;

  private final Provider<Harvester> harvesterProvider;

  // Boxed period in milliseconds. get() unboxes it into the long parameter, so a null from this
  // provider throws NullPointerException before the module is reached.
  private final Provider<Long> evaluationPeriodMsProvider;

  public TriggerModule_ProvideTriggerEvaluatorFactoryFactory(
      Provider<ScheduledExecutorService> schedulerProvider,
      Provider<ScriptHost> scriptHostProvider,
      Provider<List<String>> definitionsProvider,
      Provider<TriggerParser> parserProvider,
      Provider<FlightRecorderHelper> helperProvider,
      Provider<Harvester> harvesterProvider,
      Provider<Long> evaluationPeriodMsProvider) {
    this.schedulerProvider = schedulerProvider;
    this.scriptHostProvider = scriptHostProvider;
    this.definitionsProvider = definitionsProvider;
    this.parserProvider = parserProvider;
    this.helperProvider = helperProvider;
    this.harvesterProvider = harvesterProvider;
    this.evaluationPeriodMsProvider = evaluationPeriodMsProvider;
  }

  @Override
  public TriggerEvaluator get() {
    // Each call asks every provider for a value in declaration order and invokes the module again.
    // No result is cached here, so any singleton reuse depends on whatever holds this factory.
    return provideTriggerEvaluatorFactory(schedulerProvider.get(), scriptHostProvider.get(), definitionsProvider.get(), parserProvider.get(), helperProvider.get(), harvesterProvider.get(), evaluationPeriodMsProvider.get());
  }

  public static TriggerModule_ProvideTriggerEvaluatorFactoryFactory create(
      javax.inject.Provider<ScheduledExecutorService> schedulerProvider,
      javax.inject.Provider<ScriptHost> scriptHostProvider,
      javax.inject.Provider<List<String>> definitionsProvider,
      javax.inject.Provider<TriggerParser> parserProvider,
      javax.inject.Provider<FlightRecorderHelper> helperProvider,
      javax.inject.Provider<Harvester> harvesterProvider,
      javax.inject.Provider<Long> evaluationPeriodMsProvider) {
    // Wraps each javax.inject provider with Providers.asDaggerProvider because the constructor
    // accepts only Dagger providers. The argument order must match the constructor's, since
    // several parameters could be swapped without a type error.
    return new TriggerModule_ProvideTriggerEvaluatorFactoryFactory(Providers.<ScheduledExecutorService>asDaggerProvider(schedulerProvider), Providers.<ScriptHost>asDaggerProvider(scriptHostProvider), Providers.<List<String>>asDaggerProvider(definitionsProvider), Providers.<TriggerParser>asDaggerProvider(parserProvider), Providers.<FlightRecorderHelper>asDaggerProvider(helperProvider), Providers.<Harvester>asDaggerProvider(harvesterProvider), Providers.<Long>asDaggerProvider(evaluationPeriodMsProvider));
  }

  public static TriggerModule_ProvideTriggerEvaluatorFactoryFactory create(
      Provider<ScheduledExecutorService> schedulerProvider,
      Provider<ScriptHost> scriptHostProvider,
      Provider<List<String>> definitionsProvider,
      Provider<TriggerParser> parserProvider,
      Provider<FlightRecorderHelper> helperProvider,
      Provider<Harvester> harvesterProvider,
      Provider<Long> evaluationPeriodMsProvider) {
    // Overload for providers already of Dagger's type, passed straight through without wrapping.
    return new TriggerModule_ProvideTriggerEvaluatorFactoryFactory(schedulerProvider, scriptHostProvider, definitionsProvider, parserProvider, helperProvider, harvesterProvider, evaluationPeriodMsProvider);
  }

  public static TriggerEvaluator provideTriggerEvaluatorFactory(
      ScheduledExecutorService scheduler, ScriptHost scriptHost, List<String> definitions,
      TriggerParser parser, FlightRecorderHelper helper, Harvester harvester,
      long evaluationPeriodMs) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null, so get()
    // never hands out a null evaluator.
    return Preconditions.checkNotNullFromProvides(TriggerModule.provideTriggerEvaluatorFactory(scheduler, scriptHost, definitions, parser, helper, harvester, evaluationPeriodMs));
  }
}
