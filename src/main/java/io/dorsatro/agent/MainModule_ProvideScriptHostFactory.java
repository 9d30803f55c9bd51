/*
 * Supplies a ScriptHost to Dagger by calling MainModule.provideScriptHost() and turning a null
 * result into a NullPointerException. The factory has no dependencies, so create() hands out one
 * shared instance, and each get() asks the module method again without caching.
 */
package io.dorsatro.agent;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import org.projectnessie.cel.tools.ScriptHost;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class MainModule_ProvideScriptHostFactory implements Factory<ScriptHost> {
  @Override
  public ScriptHost get() {
    return provideScriptHost();
  }

  public static MainModule_ProvideScriptHostFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ScriptHost provideScriptHost() {
    return Preconditions.checkNotNullFromProvides(MainModule.provideScriptHost());
  }

  private static final class InstanceHolder {
    static final MainModule_ProvideScriptHostFactory INSTANCE = new MainModule_ProvideScriptHostFactory();
  }
}
