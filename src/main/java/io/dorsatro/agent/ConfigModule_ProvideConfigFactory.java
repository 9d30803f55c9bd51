/*
 * Supplies the shared MicroProfile Config to Dagger. Both get() and the static provideConfig()
 * call ConfigModule.provideConfig() and reject a null result. create() always hands out one
 * instance, kept in a lazily initialized holder.
 */
package io.dorsatro.agent;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import org.eclipse.microprofile.config.Config;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({"unchecked", "rawtypes", "KotlinInternal", "KotlinInternalInJava"})
public final class ConfigModule_ProvideConfigFactory implements Factory<Config> {
  // No value is cached, so each get() calls the module method again; the Singleton scope above is
  // recorded as metadata only.
  @Override
  public Config get() {
    return provideConfig();
  }

  public static ConfigModule_ProvideConfigFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static Config provideConfig() {
    // checkNotNullFromProvides throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(ConfigModule.provideConfig());
  }

  // The JVM initializes this holder class once, on first use of create(), so every create()
  // returns the same factory.
  private static final class InstanceHolder {
    static final ConfigModule_ProvideConfigFactory INSTANCE = new ConfigModule_ProvideConfigFactory();
  }
}
