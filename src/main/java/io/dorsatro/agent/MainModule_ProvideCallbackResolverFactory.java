/*
 * Builds a CallbackResolver by forwarding a ScriptHost and a list of
 * ConfigModule.CallbackCandidate to MainModule.provideCallbackResolver. Each get() asks both
 * providers for fresh values, the script host first and then the candidates. The factory keeps no
 * resolver of its own, and a null resolver from the module is rejected with a
 * NullPointerException.
 */
package io.dorsatro.agent;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.util.List;

import org.projectnessie.cel.tools.ScriptHost;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
public final class MainModule_ProvideCallbackResolverFactory implements Factory<CallbackResolver> {
  private final Provider<ScriptHost> scriptHostProvider;

  private final Provider<List<ConfigModule.CallbackCandidate>> candidatesProvider;

  public MainModule_ProvideCallbackResolverFactory(Provider<ScriptHost> scriptHostProvider,
      Provider<List<ConfigModule.CallbackCandidate>> candidatesProvider) {
    this.scriptHostProvider = scriptHostProvider;
    this.candidatesProvider = candidatesProvider;
  }

  @Override
  public CallbackResolver get() {
    return provideCallbackResolver(scriptHostProvider.get(), candidatesProvider.get());
  }

  /**
   * Both javax.inject providers are wrapped with Providers.asDaggerProvider, so this overload
   * builds the same factory as the one taking Dagger providers.
   */
  public static MainModule_ProvideCallbackResolverFactory create(
      javax.inject.Provider<ScriptHost> scriptHostProvider,
      javax.inject.Provider<List<ConfigModule.CallbackCandidate>> candidatesProvider) {
    return new MainModule_ProvideCallbackResolverFactory(Providers.asDaggerProvider(scriptHostProvider), Providers.asDaggerProvider(candidatesProvider));
  }

  public static MainModule_ProvideCallbackResolverFactory create(
      Provider<ScriptHost> scriptHostProvider,
      Provider<List<ConfigModule.CallbackCandidate>> candidatesProvider) {
    return new MainModule_ProvideCallbackResolverFactory(scriptHostProvider, candidatesProvider);
  }

  /**
   * Argument order matches MainModule.provideCallbackResolver. The candidate list is passed as
   * given, with no copy or null check here.
   */
  public static CallbackResolver provideCallbackResolver(ScriptHost scriptHost,
      List<ConfigModule.CallbackCandidate> candidates) {
    return Preconditions.checkNotNullFromProvides(MainModule.provideCallbackResolver(scriptHost, candidates));
  }
}
