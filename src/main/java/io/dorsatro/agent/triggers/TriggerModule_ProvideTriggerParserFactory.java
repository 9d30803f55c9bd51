/*
 * Supplies a TriggerParser to Dagger by reading a FlightRecorderHelper and an optional trigger
 * file path from their providers and handing both to TriggerModule.provideTriggerParser. The
 * create overloads build the factory from either javax.inject or Dagger providers, and get()
 * resolves both providers on every call.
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

import java.nio.file.Path;
import java.util.Optional;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class TriggerModule_ProvideTriggerParserFactory implements Factory<TriggerParser> {
  private final Provider<FlightRecorderHelper> helperProvider;

  // Passed through unchanged, so how an empty path is handled is decided by the module.
  private final Provider<Optional<Path>> triggerPathProvider;

  public TriggerModule_ProvideTriggerParserFactory(Provider<FlightRecorderHelper> helperProvider,
      Provider<Optional<Path>> triggerPathProvider) {
    this.helperProvider = helperProvider;
    this.triggerPathProvider = triggerPathProvider;
  }

  @Override
  public TriggerParser get() {
    // Builds a new parser on each call from freshly fetched values; nothing is cached in this
    // factory.
    return provideTriggerParser(helperProvider.get(), triggerPathProvider.get());
  }

  public static TriggerModule_ProvideTriggerParserFactory create(
      javax.inject.Provider<FlightRecorderHelper> helperProvider,
      javax.inject.Provider<Optional<Path>> triggerPathProvider) {
    // Adapts both javax.inject providers through Providers.asDaggerProvider before delegating to
    // the constructor.
    return new TriggerModule_ProvideTriggerParserFactory(Providers.<FlightRecorderHelper>asDaggerProvider(helperProvider), Providers.<Optional<Path>>asDaggerProvider(triggerPathProvider));
  }

  public static TriggerModule_ProvideTriggerParserFactory create(
      Provider<FlightRecorderHelper> helperProvider,
      Provider<Optional<Path>> triggerPathProvider) {
    return new TriggerModule_ProvideTriggerParserFactory(helperProvider, triggerPathProvider);
  }

  public static TriggerParser provideTriggerParser(FlightRecorderHelper helper,
      Optional<Path> triggerPath) {
    // A null parser from the module becomes a NullPointerException here instead of being injected.
    return Preconditions.checkNotNullFromProvides(TriggerModule.provideTriggerParser(helper, triggerPath));
  }
}
