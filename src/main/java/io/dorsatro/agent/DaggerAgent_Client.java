/*
 * Wires the agent's object graph for Agent.Client with Dagger. Each configuration value and
 * service is a Provider field, connected to its inputs when the component is constructed, and the
 * objects themselves appear only on the first get(). Every ConfigModule-backed value reads from
 * the one Config provider. Composite services, such as the client and server SSL contexts, the
 * HTTP client and server, the web server, registration, the harvester and the trigger evaluator,
 * combine those values with shared singletons like the scheduled executor and the flight recorder
 * helper. The public accessors at the end are the only way into the graph, and every one except
 * uriRange() returns a cached instance.
 */
package io.dorsatro.agent;

import com.sun.net.httpserver.HttpServer;

import dagger.internal.DaggerGenerated;
import dagger.internal.DelegateFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.Provider;
import dagger.internal.SetFactory;

import io.dorsatro.agent.harvest.HarvestModule_ProvideHarvesterFactory;
import io.dorsatro.agent.harvest.Harvester;
import io.dorsatro.agent.remote.EventTemplatesContext_Factory;
import io.dorsatro.agent.remote.EventTypesContext_Factory;
import io.dorsatro.agent.remote.InvokeContext_Factory;
import io.dorsatro.agent.remote.MBeanContext_Factory;
import io.dorsatro.agent.remote.RecordingsContext_Factory;
import io.dorsatro.agent.remote.RemoteContext;
import io.dorsatro.agent.triggers.TriggerEvaluator;
import io.dorsatro.agent.triggers.TriggerModule_ProvideTriggerEvaluatorFactoryFactory;
import io.dorsatro.agent.triggers.TriggerModule_ProvideTriggerParserFactory;
import io.dorsatro.agent.triggers.TriggerModule_ProvideTriggerSchedulerFactory;
import io.dorsatro.agent.triggers.TriggerParser;

import java.net.URI;
import java.nio.file.Path;
import java.security.MessageDigest;
import java.util.List;
import java.util.Optional;
import java.util.Set;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.Supplier;

import javax.net.ssl.SSLContext;

import org.apache.http.client.HttpClient;
import org.eclipse.microprofile.config.Config;
import org.projectnessie.cel.tools.ScriptHost;

/**
 * Static entry point for the component. The suppressed warnings cover the raw Provider fields and
 * the unchecked addProvider calls used to build the remote-context set.
 */
@DaggerGenerated
@SuppressWarnings({
  "unchecked",
  "rawtypes",
  "KotlinInternal",
  "KotlinInternalInJava",
  "cast",
  "deprecation",
  "nullness:initialization.field.uninitialized"
})
final class DaggerAgent_Client {
  // Blocks instantiation, so callers must go through builder() or create().
  private DaggerAgent_Client() {}

  // The returned builder takes no modules or bound instances, so build() on it yields the same
  // kind of graph as create().
  public static Agent.Client.Builder builder() {
    return new Builder();
  }

  // Each call builds an independent ClientImpl. Two calls therefore give two Config instances, two
  // executors and two web servers, so callers that rely on shared singletons must keep and reuse
  // one Agent.Client.
  public static Agent.Client create() {
    return new Builder().build();
  }

  // Stateless builder whose build() allocates a new ClientImpl on every call; nothing is carried
  // over between builds.
  private static final class Builder implements Agent.Client.Builder {
    @Override
    public Agent.Client build() {
      return new ClientImpl();
    }
  }

  // Component implementation whose fields are providers, not objects. Constructing it reads no
  // config and starts no executor or server; those are created when an accessor or a dependent
  // provider first calls get(), and DoubleCheck-wrapped ones are then reused for the life of this
  // instance.
  private static final class ClientImpl implements Agent.Client {
    private final ClientImpl clientImpl = this;

    /**
     * Root input of every ConfigModule factory in this class. DoubleCheck means the Config is
     * obtained once per component and shared by all readers.
     */
    private Provider<Config> provideConfigProvider;

    /**
     * Ratio comes from config, while the sample value on the next field comes from MainModule with
     * no config input. Both are cached once computed.
     */
    private Provider<Double> provideDorsatroAgentFleetSamplingRatioProvider;

    private Provider<Double> provideDorsatroAgentFleetSampleValueProvider;

    private Provider<URI> provideDorsatroAgentBaseUriProvider;

    /**
     * Single AtomicInteger for the component, handed only to the executor factory, so the executor
     * always sees the same counter.
     */
    private Provider<AtomicInteger> provideThreadIdProvider;

    /**
     * Main scheduled executor. The DorsatroClient, HTTP server, registration and harvester
     * factories all receive this same provider and so share one pool; triggers use the separate
     * scheduler held in provideTriggerSchedulerProvider.
     */
    private Provider<ScheduledExecutorService> provideExecutorProvider;

    private Provider<AuthorizationType> provideDorsatroAgentAuthorizationTypeProvider;

    private Provider<String> provideDorsatroAgentWebclientTlsVersionProvider;

    private Provider<Boolean> provideDorsatroAgentWebclientTrustAllProvider;

    private Provider<Optional<String>> provideDorsatroAgentWebclientTlsTruststorePathProvider;

    private Provider<Optional<ConfigModule.BytePass>> provideDorsatroAgentWebclientTlsTruststorePassFromFileProvider;

    private Provider<String> provideDorsatroAgentWebclientTlsTruststorePassCharsetProvider;

    /**
     * Resolved truststore password, built from the config, the file-based variant and its charset.
     * This is the value that feeds both the truststore cert list and the client SSL context.
     */
    private Provider<Optional<ConfigModule.BytePass>> provideDorsatroAgentWebclientTlsTruststorePassProvider;

    private Provider<String> provideDorsatroAgentWebclientTlsTruststoreTypeProvider;

    private Provider<List<TruststoreConfig>> provideDorsatroAgentWebclientTlsTruststoreCertsProvider;

    private Provider<Optional<String>> provideDorsatroAgentWebclientTlsClientAuthCertPathProvider;

    private Provider<String> provideDorsatroAgentWebclientTlsClientAuthCertTypeProvider;

    private Provider<String> provideDorsatroAgentWebclientTlsClientAuthCertAliasProvider;

    private Provider<Optional<String>> provideDorsatroAgentWebclientTlsClientAuthKeyPathProvider;

    private Provider<String> provideDorsatroAgentWebclientTlsClientAuthKeyTypeProvider;

    private Provider<String> provideDorsatroAgentWebclientTlsClientAuthKeyCharsetProvider;

    private Provider<String> provideDorsatroAgentWebclientTlsClientAuthKeyEncodingProvider;

    private Provider<String> provideDorsatroAgentWebclientTlsClientAuthKeystoreTypeProvider;

    private Provider<Optional<String>> provideDorsatroAgentWebclientTlsClientAuthKeystorePassProvider;

    private Provider<Optional<String>> provideDorsatroAgentWebclientTlsClientAuthKeystorePassFileProvider;

    private Provider<String> provideDorsatroAgentWebclientTlsClientAuthKeystorePassCharsetProvider;

    private Provider<Optional<String>> provideDorsatroAgentWebclientTlsClientAuthKeyPassProvider;

    private Provider<Optional<String>> provideDorsatroAgentWebclientTlsClientAuthKeyPassFileProvider;

    private Provider<String> provideDorsatroAgentWebclientTlsClientAuthKeyPassCharsetProvider;

    private Provider<String> provideDorsatroAgentWebclientTlsClientAuthKeyManagerTypeProvider;

    private Provider<Boolean> provideDorsatroAgentTlsEnabledProvider;

    /**
     * Client SSL context used by the HTTP client. It takes every webclient TLS setting plus the
     * base URI and the TLS-enabled flag.
     */
    private Provider<SSLContext> provideClientSslContextProvider;

    private Provider<Boolean> provideDorsatroAgentWebclientVerifyHostnameProvider;

    private Provider<Integer> provideDorsatroAgentWebclientConnectTimeoutMsProvider;

    private Provider<Integer> provideDorsatroAgentWebclientResponseTimeoutMsProvider;

    private Provider<Integer> provideDorsatroAgentWebclientResponseRetryCountProvider;

    /**
     * One HttpClient per component, passed only to the DorsatroClient factory.
     */
    private Provider<HttpClient> provideHttpClientProvider;

    private Provider<Optional<String>> provideDorsatroAgentAuthorizationValueProvider;

    /**
     * Holds a Supplier rather than a plain Optional, so the consumer asks for the authorization
     * value when it needs it. The supplier object itself is cached.
     */
    private Provider<
            Supplier<Optional<String>>> provideDorsatroAgentAuthorizationProvider;

    private Provider<String> provideDorsatroAgentInstanceIdProvider;

    private Provider<String> provideJvmIdProvider;

    private Provider<String> provideDorsatroAgentAppNameProvider;

    private Provider<String> provideDorsatroAgentRealmProvider;

    /**
     * Central client object shared by the invoke context, web server, registration and harvester,
     * all of which get this same cached provider.
     */
    private Provider<DorsatroClient> provideDorsatroClientProvider;

    /**
     * Raw, unscoped providers: each get() constructs a new context object. They are typed as
     * RemoteContext only through the set built in initialize3.
     */
    private Provider invokeContextProvider;

    private Provider mBeanContextProvider;

    private Provider eventTypesContextProvider;

    private Provider eventTemplatesContextProvider;

    private Provider<FlightRecorderHelper> provideFlightRecorderHelperProvider;

    private Provider recordingsContextProvider;

    /**
     * Set of the five remote contexts that the web server factory receives.
     */
    private Provider<Set<RemoteContext>> setOfRemoteContextProvider;

    private Provider<String> provideDorsatroAgentWebserverHostProvider;

    private Provider<Integer> provideDorsatroAgentWebserverPortProvider;

    private Provider<String> provideDorsatroAgentWebserverTlsVersionProvider;

    private Provider<Optional<String>> provideDorsatroAgentWebserverTlsKeyStorePassProvider;

    private Provider<String> provideDorsatroAgentWebserverTlsKeyStorePassCharsetProvider;

    private Provider<Optional<String>> provideDorsatroAgentWebserverTlsKeyStoreFileProvider;

    private Provider<String> provideDorsatroAgentWebserverTlsKeyAliasProvider;

    private Provider<Optional<String>> provideDorsatroAgentWebserverTlsKeyPathProvider;

    private Provider<Optional<String>> provideDorsatroAgentWebserverTlsKeyPassProvider;

    private Provider<Optional<String>> provideDorsatroAgentWebserverTlsKeyPassFileProvider;

    private Provider<String> provideDorsatroAgentWebserverTlsKeyPassCharsetProvider;

    private Provider<String> provideDorsatroAgentWebserverTlsKeyEncodingProvider;

    private Provider<String> provideDorsatroAgentWebserverTlsKeyCharsetProvider;

    private Provider<String> provideDorsatroAgentWebserverTlsKeyTypeProvider;

    private Provider<String> provideDorsatroAgentWebserverTlsKeyStoreTypeProvider;

    private Provider<String> provideDorsatroAgentWebserverTlsCertAliasProvider;

    private Provider<Optional<String>> provideDorsatroAgentWebserverTlsCertFileProvider;

    private Provider<String> provideDorsatroAgentWebserverTlsCertTypeProvider;

    /**
     * Server SSL context wrapped in Optional; the HTTP server factory takes it together with host
     * and port.
     */
    private Provider<Optional<SSLContext>> provideServerSslContextProvider;

    private Provider<HttpServer> provideHttpServerProvider;

    private Provider<MessageDigest>
            provideDorsatroAgentWebserverCredentialsPassHashFunctionProvider;

    private Provider<String> provideDorsatroAgentWebserverCredentialsUserProvider;

    private Provider<Integer> provideDorsatroAgentWebserverCredentialsPassLengthProvider;

    private Provider<ScriptHost> provideScriptHostProvider;

    private Provider<
            List<ConfigModule.CallbackCandidate>> provideDorsatroAgentCallbackProvider;

    private Provider<CallbackResolver> provideCallbackResolverProvider;

    /**
     * Assigned a DelegateFactory in initialize4 rather than a plain provider, because registration
     * and the web server each list the other as an input.
     */
    private Provider<WebServer> provideWebServerProvider;

    private Provider<String> provideDorsatroAgentHostnameProvider;

    private Provider<Integer> provideDorsatroAgentAppJmxPortProvider;

    private Provider<Integer> provideDorsatroAgentRegistrationRetryMsProvider;

    private Provider<Integer> provideDorsatroAgentRegistrationCheckMsProvider;

    private Provider<Boolean> provideDorsatroAgentRegistrationJmxIgnoreProvider;

    private Provider<Boolean> provideDorsatroAgentRegistrationJmxUseCallbackHostProvider;

    /**
     * Cached registration shared by the web server, the harvester and the registration() accessor.
     */
    private Provider<Registration> provideRegistrationProvider;

    private Provider<Long> provideDorsatroAgentHarvesterPeriodProvider;

    private Provider<String> provideDorsatroAgentHarvesterTemplateProvider;

    private Provider<Integer> provideDorsatroAgentHarvesterMaxFilesProvider;

    private Provider<Long> provideDorsatroAgentHarvesterExitMaxAgeProvider;

    private Provider<Long> provideDorsatroAgentHarvesterExitMaxSizeProvider;

    private Provider<Long> provideDorsatroAgentHarvesterMaxAgeProvider;

    private Provider<Long> provideDorsatroAgentHarvesterMaxSizeProvider;

    private Provider<Boolean> provideDorsatroAgentHarvesterAutoanalyzeProvider;

    private Provider<Harvester> provideHarvesterProvider;

    /**
     * Executor used by trigger evaluation, distinct from provideExecutorProvider; it is built from
     * TriggerModule with no config input.
     */
    private Provider<ScheduledExecutorService> provideTriggerSchedulerProvider;

    private Provider<List<String>> provideDorsatroSmartTriggerDefinitionsProvider;

    private Provider<Optional<Path>> provideDorsatroSmartTriggerConfigFilesProvider;

    private Provider<TriggerParser> provideTriggerParserProvider;

    private Provider<Long> provideDorsatroSmartTriggerEvaluationPeriodMsProvider;

    /**
     * Cached trigger evaluator, built last because it needs the harvester, which in turn needs
     * registration.
     */
    private Provider<TriggerEvaluator> provideTriggerEvaluatorFactoryProvider;

    private Provider<List<String>> provideDorsatroAgentExitSignalsProvider;

    private Provider<Long> provideDorsatroAgentExitDeregistrationTimeoutMsProvider;

    /**
     * The five calls must run in this order. Each method reads fields assigned by earlier ones;
     * for example, initialize3 builds the remote-context set from providers assigned in
     * initialize2, and a field read before its assignment would be captured as null.
     */
    private ClientImpl() {

      initialize();
      initialize2();
      initialize3();
      initialize4();
      initialize5();
    }

    /**
     * First block: config root, fleet sampling, base URI, executor, authorization type and most
     * webclient TLS settings. Only provider wrappers are created here, so no configuration is read
     * yet.
     */
    @SuppressWarnings("unchecked")
    private void initialize() {
      // Must be the first assignment, since every later ConfigModule factory in all five methods
      // captures this field.
      this.provideConfigProvider =
          DoubleCheck.provider(ConfigModule_ProvideConfigFactory.create());
      this.provideDorsatroAgentFleetSamplingRatioProvider =
          DoubleCheck.provider(
              ConfigModule_ProvideDorsatroAgentFleetSamplingRatioFactory.create(
                  provideConfigProvider));
      // Sample value has no config input; once computed, DoubleCheck fixes it, so repeated
      // fleetSampleValue() calls return the same number for this component.
      this.provideDorsatroAgentFleetSampleValueProvider =
          DoubleCheck.provider(MainModule_ProvideDorsatroAgentFleetSampleValueFactory.create());
      // Base URI is read by the client SSL context and the DorsatroClient, so one cached URI
      // serves both.
      this.provideDorsatroAgentBaseUriProvider =
          DoubleCheck.provider(
              ConfigModule_ProvideDorsatroAgentBaseUriFactory.create(provideConfigProvider));
      // Counter is assigned before the executor on the next line, which captures it; reversing the
      // two would pass a null provider.
      this.provideThreadIdProvider =
          DoubleCheck.provider(MainModule_ProvideThreadIdFactory.create());
      this.provideExecutorProvider =
          DoubleCheck.provider(MainModule_ProvideExecutorFactory.create(provideThreadIdProvider));
      // Authorization type feeds two consumers, the HTTP client and the authorization supplier, so
      // both see the same value.
      this.provideDorsatroAgentAuthorizationTypeProvider =
          DoubleCheck.provider(
              ConfigModule_ProvideDorsatroAgentAuthorizationTypeFactory.create(provideConfigProvider));
      this.provideDorsatroAgentWebclientTlsVersionProvider =
          DoubleCheck.provider(
              ConfigModule_ProvideDorsatroAgentWebclientTlsVersionFactory.create(
                  provideConfigProvider));
      this.provideDorsatroAgentWebclientTrustAllProvider =
          DoubleCheck.provider(
              ConfigModule_ProvideDorsatroAgentWebclientTrustAllFactory.create(provideConfigProvider));
      this.provideDorsatroAgentWebclientTlsTruststorePathProvider =
          DoubleCheck.provider(
              ConfigModule_ProvideDorsatroAgentWebclientTlsTruststorePathFactory.create(
                  provideConfigProvider));
      this.provideDorsatroAgentWebclientTlsTruststorePassFromFileProvider =
          DoubleCheck.provider(
              ConfigModule_ProvideDorsatroAgentWebclientTlsTruststorePassFromFileFactory.create(
                  provideConfigProvider));
      this.provideDorsatroAgentWebclientTlsTruststorePassCharsetProvider =
          DoubleCheck.provider(
              ConfigModule_ProvideDorsatroAgentWebclientTlsTruststorePassCharsetFactory.create(
                  provideConfigProvider));
      // The truststore password factory receives the from-file and charset providers assigned just
      // above, so those two lines must stay before this one.
      this.provideDorsatroAgentWebclientTlsTruststorePassProvider =
          DoubleCheck.provider(
              ConfigModule_ProvideDorsatroAgentWebclientTlsTruststorePassFactory.create(
                  provideConfigProvider,
                  provideDorsatroAgentWebclientTlsTruststorePassFromFileProvider,
                  provideDorsatroAgentWebclientTlsTruststorePassCharsetProvider));
      this.provideDorsatroAgentWebclientTlsTruststoreTypeProvider =
          DoubleCheck.provider(
              ConfigModule_ProvideDorsatroAgentWebclientTlsTruststoreTypeFactory.create(
                  provideConfigProvider));
      // Cert list depends on the resolved password and the truststore path, so it follows both.
      this.provideDorsatroAgentWebclientTlsTruststoreCertsProvider =
          DoubleCheck.provider(
              ConfigModule_ProvideDorsatroAgentWebclientTlsTruststoreCertsFactory.create(
                  provideConfigProvider,
                  provideDorsatroAgentWebclientTlsTruststorePassProvider,
                  provideDorsatroAgentWebclientTlsTruststorePathProvider));
      this.provideDorsatroAgentWebclientTlsClientAuthCertPathProvider =
          DoubleCheck.provider(
              ConfigModule_ProvideDorsatroAgentWebclientTlsClientAuthCertPathFactory.create(
                  provideConfigProvider));
      this.provideDorsatroAgentWebclientTlsClientAuthCertTypeProvider =
          DoubleCheck.provider(
              ConfigModule_ProvideDorsatroAgentWebclientTlsClientAuthCertTypeFactory.create(
                  provideConfigProvider));
      this.provideDorsatroAgentWebclientTlsClientAuthCertAliasProvider =
          DoubleCheck.provider(
              ConfigModule_ProvideDorsatroAgentWebclientTlsClientAuthCertAliasFactory.create(
                  provideConfigProvider));
      this.provideDorsatroAgentWebclientTlsClientAuthKeyPathProvider =
          DoubleCheck.provider(
              ConfigModule_ProvideDorsatroAgentWebclientTlsClientAuthKeyPathFactory.create(
                  provideConfigProvider));
      this.provideDorsatroAgentWebclientTlsClientAuthKeyTypeProvider =
          DoubleCheck.provider(
              ConfigModule_ProvideDorsatroAgentWebclientTlsClientAuthKeyTypeFactory.create(
                  provideConfigProvider));
      this.provideDorsatroAgentWebclientTlsClientAuthKeyCharsetProvider =
          DoubleCheck.provider(
              ConfigModule_ProvideDorsatroAgentWebclientTlsClientAuthKeyCharsetFactory.create(
                  provideConfigProvider));
      this.provideDorsatroAgentWebclientTlsClientAuthKeyEncodingProvider =
          DoubleCheck.provider(
              ConfigModule_ProvideDorsatroAgentWebclientTlsClientAuthKeyEncodingFactory.create(
                  provideConfigProvider));
      this.provideDorsatroAgentWebclientTlsClientAuthKeystoreTypeProvider =
          DoubleCheck.provider(
              ConfigModule_ProvideDorsatroAgentWebclientTlsClientAuthKeystoreTypeFactory.create(
                  provideConfigProvider));
      this.provideDorsatroAgentWebclientTlsClientAuthKeystorePassProvider =
          DoubleCheck.provider(
              ConfigModule_ProvideDorsatroAgentWebclientTlsClientAuthKeystorePassFactory.create(
                  provideConfigProvider));
      this.provideDorsatroAgentWebclientTlsClientAuthKeystorePassFileProvider =
          DoubleCheck.provider(
              ConfigModule_ProvideDorsatroAgentWebclientTlsClientAuthKeystorePassFileFactory.create(
                  provideConfigProvider));
    }

    /**
     * Second block: the remaining client-auth settings, TLS flag, client SSL context, HTTP client,
     * identity values, DorsatroClient and four of the remote-context providers.
     */
    @SuppressWarnings("unchecked")
    private void initialize2() {
      this.provideDorsatroAgentWebclientTlsClientAuthKeystorePassCharsetProvider =
          DoubleCheck.provider(
              ConfigModule_ProvideDorsatroAgentWebclientTlsClientAuthKeystorePassCharsetFactory.create(
                  provideConfigProvider));
      this.provideDorsatroAgentWebclientTlsClientAuthKeyPassProvider =
          DoubleCheck.provider(
              ConfigModule_ProvideDorsatroAgentWebclientTlsClientAuthKeyPassFactory.create(
                  provideConfigProvider));
      this.provideDorsatroAgentWebclientTlsClientAuthKeyPassFileProvider =
          DoubleCheck.provider(
              ConfigModule_ProvideDorsatroAgentWebclientTlsClientAuthKeyPassFileFactory.create(
                  provideConfigProvider));
      this.provideDorsatroAgentWebclientTlsClientAuthKeyPassCharsetProvider =
          DoubleCheck.provider(
              ConfigModule_ProvideDorsatroAgentWebclientTlsClientAuthKeyPassCharsetFactory.create(
                  provideConfigProvider));
      this.provideDorsatroAgentWebclientTlsClientAuthKeyManagerTypeProvider =
          DoubleCheck.provider(
              ConfigModule_ProvideDorsatroAgentWebclientTlsClientAuthKeyManagerTypeFactory.create(
                  provideConfigProvider));
      this.provideDorsatroAgentTlsEnabledProvider =
          DoubleCheck.provider(
              ConfigModule_ProvideDorsatroAgentTlsEnabledFactory.create(provideConfigProvider));
      // Handed 24 providers: 22 webclient TLS settings, the base URI and the TLS-enabled flag. All
      // of them must already be assigned, which is why the last client-auth settings and the TLS
      // flag come just before this line.
      this.provideClientSslContextProvider =
          DoubleCheck.provider(
              MainModule_ProvideClientSslContextFactory.create(
                  provideDorsatroAgentWebclientTlsVersionProvider,
                  provideDorsatroAgentWebclientTrustAllProvider,
                  provideDorsatroAgentWebclientTlsTruststorePathProvider,
                  provideDorsatroAgentWebclientTlsTruststorePassProvider,
                  provideDorsatroAgentWebclientTlsTruststorePassCharsetProvider,
                  provideDorsatroAgentWebclientTlsTruststoreTypeProvider,
                  provideDorsatroAgentWebclientTlsTruststoreCertsProvider,
                  provideDorsatroAgentWebclientTlsClientAuthCertPathProvider,
                  provideDorsatroAgentWebclientTlsClientAuthCertTypeProvider,
                  provideDorsatroAgentWebclientTlsClientAuthCertAliasProvider,
                  provideDorsatroAgentWebclientTlsClientAuthKeyPathProvider,
                  provideDorsatroAgentWebclientTlsClientAuthKeyTypeProvider,
                  provideDorsatroAgentWebclientTlsClientAuthKeyCharsetProvider,
                  provideDorsatroAgentWebclientTlsClientAuthKeyEncodingProvider,
                  provideDorsatroAgentWebclientTlsClientAuthKeystoreTypeProvider,
                  provideDorsatroAgentWebclientTlsClientAuthKeystorePassProvider,
                  provideDorsatroAgentWebclientTlsClientAuthKeystorePassFileProvider,
                  provideDorsatroAgentWebclientTlsClientAuthKeystorePassCharsetProvider,
                  provideDorsatroAgentWebclientTlsClientAuthKeyPassProvider,
                  provideDorsatroAgentWebclientTlsClientAuthKeyPassFileProvider,
                  provideDorsatroAgentWebclientTlsClientAuthKeyPassCharsetProvider,
                  provideDorsatroAgentWebclientTlsClientAuthKeyManagerTypeProvider,
                  provideDorsatroAgentBaseUriProvider,
                  provideDorsatroAgentTlsEnabledProvider));
      // Hostname verification, connect timeout, response timeout and retry count are read only by
      // the HTTP client factory below.
      this.provideDorsatroAgentWebclientVerifyHostnameProvider =
          DoubleCheck.provider(
              ConfigModule_ProvideDorsatroAgentWebclientVerifyHostnameFactory.create(
                  provideConfigProvider));
      this.provideDorsatroAgentWebclientConnectTimeoutMsProvider =
          DoubleCheck.provider(
              ConfigModule_ProvideDorsatroAgentWebclientConnectTimeoutMsFactory.create(
                  provideConfigProvider));
      this.provideDorsatroAgentWebclientResponseTimeoutMsProvider =
          DoubleCheck.provider(
              ConfigModule_ProvideDorsatroAgentWebclientResponseTimeoutMsFactory.create(
                  provideConfigProvider));
      this.provideDorsatroAgentWebclientResponseRetryCountProvider =
          DoubleCheck.provider(
              ConfigModule_ProvideDorsatroAgentWebclientResponseRetryCountFactory.create(
                  provideConfigProvider));
      // Combines the client SSL context with hostname verification, two timeouts, the retry count,
      // the authorization type and the TLS flag. Because it is cached, the DorsatroClient always
      // gets this single HttpClient.
      this.provideHttpClientProvider =
          DoubleCheck.provider(
              MainModule_ProvideHttpClientFactory.create(
                  provideDorsatroAgentAuthorizationTypeProvider,
                  provideClientSslContextProvider,
                  provideDorsatroAgentWebclientVerifyHostnameProvider,
                  provideDorsatroAgentWebclientConnectTimeoutMsProvider,
                  provideDorsatroAgentWebclientResponseTimeoutMsProvider,
                  provideDorsatroAgentWebclientResponseRetryCountProvider,
                  provideDorsatroAgentTlsEnabledProvider));
      this.provideDorsatroAgentAuthorizationValueProvider =
          DoubleCheck.provider(
              ConfigModule_ProvideDorsatroAgentAuthorizationValueFactory.create(provideConfigProvider));
      // The authorization supplier needs both the type and value providers, and both are assigned
      // above it.
      this.provideDorsatroAgentAuthorizationProvider =
          DoubleCheck.provider(
              ConfigModule_ProvideDorsatroAgentAuthorizationFactory.create(
                  provideConfigProvider,
                  provideDorsatroAgentAuthorizationTypeProvider,
                  provideDorsatroAgentAuthorizationValueProvider));
      // Instance id, JVM id, app name and realm are passed to both the DorsatroClient and
      // registration, so each pair of values matches between the two.
      this.provideDorsatroAgentInstanceIdProvider =
          DoubleCheck.provider(
              ConfigModule_ProvideDorsatroAgentInstanceIdFactory.create(provideConfigProvider));
      // JVM id has no config input and is cached, so every consumer in this component sees one id.
      this.provideJvmIdProvider = DoubleCheck.provider(MainModule_ProvideJvmIdFactory.create());
      this.provideDorsatroAgentAppNameProvider =
          DoubleCheck.provider(
              ConfigModule_ProvideDorsatroAgentAppNameFactory.create(provideConfigProvider));
      // Realm takes the app name provider as an input, so app name is assigned first.
      this.provideDorsatroAgentRealmProvider =
          DoubleCheck.provider(
              ConfigModule_ProvideDorsatroAgentRealmFactory.create(
                  provideConfigProvider, provideDorsatroAgentAppNameProvider));
      // DorsatroClient is handed nine providers, including the shared executor and HTTP client.
      // The object mapper factory is unscoped and created per call site, so nothing in this class
      // forces its users to share one mapper.
      this.provideDorsatroClientProvider =
          DoubleCheck.provider(
              MainModule_ProvideDorsatroClientFactory.create(
                  provideExecutorProvider,
                  MainModule_ProvideObjectMapperFactory.create(),
                  provideHttpClientProvider,
                  provideDorsatroAgentAuthorizationProvider,
                  provideDorsatroAgentInstanceIdProvider,
                  provideJvmIdProvider,
                  provideDorsatroAgentAppNameProvider,
                  provideDorsatroAgentBaseUriProvider,
                  provideDorsatroAgentRealmProvider));
      // The invoke context is the only remote context that also receives config and the
      // DorsatroClient. It is not wrapped in DoubleCheck, so each get() builds a new instance.
      this.invokeContextProvider =
          InvokeContext_Factory.create(
              MainModule_ProvideObjectMapperFactory.create(),
              provideConfigProvider,
              provideDorsatroClientProvider);
      // MBean, event types and event templates contexts need only an object mapper, and are
      // likewise rebuilt on each get().
      this.mBeanContextProvider =
          MBeanContext_Factory.create(MainModule_ProvideObjectMapperFactory.create());
      this.eventTypesContextProvider =
          EventTypesContext_Factory.create(MainModule_ProvideObjectMapperFactory.create());
      this.eventTemplatesContextProvider =
          EventTemplatesContext_Factory.create(MainModule_ProvideObjectMapperFactory.create());
      // The flight recorder helper is cached and shared by the recordings context, harvester,
      // trigger parser and trigger evaluator.
      this.provideFlightRecorderHelperProvider =
          DoubleCheck.provider(MainModule_ProvideFlightRecorderHelperFactory.create());
      // The recordings context reads config and the shared flight recorder helper; it is also
      // unscoped.
      this.recordingsContextProvider =
          RecordingsContext_Factory.create(
              provideConfigProvider,
              MainModule_ProvideObjectMapperFactory.create(),
              provideFlightRecorderHelperProvider);
    }

    /**
     * Third block: the remote-context set, web server host, port and TLS settings, server SSL
     * context, HTTP server, web server credentials and the script host.
     */
    @SuppressWarnings("unchecked")
    private void initialize3() {
      // builder(5, 0) declares five individual providers and no collection providers. get() asks
      // each of the five for an instance and gathers them, so with distinct objects the set holds
      // five contexts. Because the context providers are unscoped, each get() on the set yields
      // newly built contexts.
      this.setOfRemoteContextProvider =
          SetFactory.<RemoteContext>builder(5, 0)
              .addProvider(invokeContextProvider)
              .addProvider(mBeanContextProvider)
              .addProvider(eventTypesContextProvider)
              .addProvider(eventTemplatesContextProvider)
              .addProvider(recordingsContextProvider)
              .build();
      // Host and port are read only by the HTTP server factory below.
      this.provideDorsatroAgentWebserverHostProvider =
          DoubleCheck.provider(
              ConfigModule_ProvideDorsatroAgentWebserverHostFactory.create(provideConfigProvider));
      this.provideDorsatroAgentWebserverPortProvider =
          DoubleCheck.provider(
              ConfigModule_ProvideDorsatroAgentWebserverPortFactory.create(provideConfigProvider));
      this.provideDorsatroAgentWebserverTlsVersionProvider =
          DoubleCheck.provider(
              ConfigModule_ProvideDorsatroAgentWebserverTlsVersionFactory.create(
                  provideConfigProvider));
      this.provideDorsatroAgentWebserverTlsKeyStorePassProvider =
          DoubleCheck.provider(
              ConfigModule_ProvideDorsatroAgentWebserverTlsKeyStorePassFactory.create(
                  provideConfigProvider));
      this.provideDorsatroAgentWebserverTlsKeyStorePassCharsetProvider =
          DoubleCheck.provider(
              ConfigModule_ProvideDorsatroAgentWebserverTlsKeyStorePassCharsetFactory.create(
                  provideConfigProvider));
      this.provideDorsatroAgentWebserverTlsKeyStoreFileProvider =
          DoubleCheck.provider(
              ConfigModule_ProvideDorsatroAgentWebserverTlsKeyStoreFileFactory.create(
                  provideConfigProvider));
      this.provideDorsatroAgentWebserverTlsKeyAliasProvider =
          DoubleCheck.provider(
              ConfigModule_ProvideDorsatroAgentWebserverTlsKeyAliasFactory.create(
                  provideConfigProvider));
      this.provideDorsatroAgentWebserverTlsKeyPathProvider =
          DoubleCheck.provider(
              ConfigModule_ProvideDorsatroAgentWebserverTlsKeyPathFactory.create(
                  provideConfigProvider));
      this.provideDorsatroAgentWebserverTlsKeyPassProvider =
          DoubleCheck.provider(
              ConfigModule_ProvideDorsatroAgentWebserverTlsKeyPassFactory.create(
                  provideConfigProvider));
      this.provideDorsatroAgentWebserverTlsKeyPassFileProvider =
          DoubleCheck.provider(
              ConfigModule_ProvideDorsatroAgentWebserverTlsKeyPassFileFactory.create(
                  provideConfigProvider));
      this.provideDorsatroAgentWebserverTlsKeyPassCharsetProvider =
          DoubleCheck.provider(
              ConfigModule_ProvideDorsatroAgentWebserverTlsKeyPassCharsetFactory.create(
                  provideConfigProvider));
      this.provideDorsatroAgentWebserverTlsKeyEncodingProvider =
          DoubleCheck.provider(
              ConfigModule_ProvideDorsatroAgentWebserverTlsKeyEncodingFactory.create(
                  provideConfigProvider));
      this.provideDorsatroAgentWebserverTlsKeyCharsetProvider =
          DoubleCheck.provider(
              ConfigModule_ProvideDorsatroAgentWebserverTlsKeyCharsetFactory.create(
                  provideConfigProvider));
      this.provideDorsatroAgentWebserverTlsKeyTypeProvider =
          DoubleCheck.provider(
              ConfigModule_ProvideDorsatroAgentWebserverTlsKeyTypeFactory.create(
                  provideConfigProvider));
      this.provideDorsatroAgentWebserverTlsKeyStoreTypeProvider =
          DoubleCheck.provider(
              ConfigModule_ProvideDorsatroAgentWebserverTlsKeyStoreTypeFactory.create(
                  provideConfigProvider));
      this.provideDorsatroAgentWebserverTlsCertAliasProvider =
          DoubleCheck.provider(
              ConfigModule_ProvideDorsatroAgentWebserverTlsCertAliasFactory.create(
                  provideConfigProvider));
      this.provideDorsatroAgentWebserverTlsCertFileProvider =
          DoubleCheck.provider(
              ConfigModule_ProvideDorsatroAgentWebserverTlsCertFileFactory.create(
                  provideConfigProvider));
      this.provideDorsatroAgentWebserverTlsCertTypeProvider =
          DoubleCheck.provider(
              ConfigModule_ProvideDorsatroAgentWebserverTlsCertTypeFactory.create(
                  provideConfigProvider));
      // The server SSL context is built from the webserver TLS settings assigned above: keystore,
      // key and certificate paths, passwords, charsets and types. It yields an Optional.
      this.provideServerSslContextProvider =
          DoubleCheck.provider(
              MainModule_ProvideServerSslContextFactory.create(
                  provideDorsatroAgentWebserverTlsVersionProvider,
                  provideDorsatroAgentWebserverTlsKeyStorePassProvider,
                  provideDorsatroAgentWebserverTlsKeyStorePassCharsetProvider,
                  provideDorsatroAgentWebserverTlsKeyStoreFileProvider,
                  provideDorsatroAgentWebserverTlsKeyAliasProvider,
                  provideDorsatroAgentWebserverTlsKeyPathProvider,
                  provideDorsatroAgentWebserverTlsKeyPassProvider,
                  provideDorsatroAgentWebserverTlsKeyPassFileProvider,
                  provideDorsatroAgentWebserverTlsKeyPassCharsetProvider,
                  provideDorsatroAgentWebserverTlsKeyPathProvider,
                  provideDorsatroAgentWebserverTlsKeyEncodingProvider,
                  provideDorsatroAgentWebserverTlsKeyCharsetProvider,
                  provideDorsatroAgentWebserverTlsKeyTypeProvider,
                  provideDorsatroAgentWebserverTlsKeyStoreTypeProvider,
                  provideDorsatroAgentWebserverTlsCertAliasProvider,
                  provideDorsatroAgentWebserverTlsCertFileProvider,
                  provideDorsatroAgentWebserverTlsCertTypeProvider));
      // The HTTP server shares the main executor and takes host, port and the optional server SSL
      // context. All four are assigned earlier, so this line must stay after them.
      this.provideHttpServerProvider =
          DoubleCheck.provider(
              MainModule_ProvideHttpServerFactory.create(
                  provideExecutorProvider,
                  provideDorsatroAgentWebserverHostProvider,
                  provideDorsatroAgentWebserverPortProvider,
                  provideServerSslContextProvider));
      // The hash function, user and pass length settings are consumed only by the web server
      // factory in initialize4.
      this.provideDorsatroAgentWebserverCredentialsPassHashFunctionProvider =
          DoubleCheck.provider(
              ConfigModule_ProvideDorsatroAgentWebserverCredentialsPassHashFunctionFactory.create(
                  provideConfigProvider));
      this.provideDorsatroAgentWebserverCredentialsUserProvider =
          DoubleCheck.provider(
              ConfigModule_ProvideDorsatroAgentWebserverCredentialsUserFactory.create(
                  provideConfigProvider));
      this.provideDorsatroAgentWebserverCredentialsPassLengthProvider =
          DoubleCheck.provider(
              ConfigModule_ProvideDorsatroAgentWebserverCredentialsPassLengthFactory.create(
                  provideConfigProvider));
      // The script host is cached and shared by the callback resolver and the trigger evaluator.
      this.provideScriptHostProvider =
          DoubleCheck.provider(MainModule_ProvideScriptHostFactory.create());
    }

    /**
     * Fourth block: callback resolver, the web server placeholder, registration settings and
     * registration, the real web server, harvester settings and harvester, plus the trigger
     * inputs.
     */
    @SuppressWarnings("unchecked")
    private void initialize4() {
      // Callback candidates are read from config and resolved together with the script host by the
      // callback resolver on the next assignment.
      this.provideDorsatroAgentCallbackProvider =
          DoubleCheck.provider(
              ConfigModule_ProvideDorsatroAgentCallbackFactory.create(provideConfigProvider));
      this.provideCallbackResolverProvider =
          DoubleCheck.provider(
              MainModule_ProvideCallbackResolverFactory.create(
                  provideScriptHostProvider, provideDorsatroAgentCallbackProvider));
      // Placeholder that breaks the registration and web server cycle. It is created before
      // registration so registration can capture it; calling get() on it before setDelegate below
      // would throw IllegalStateException.
      this.provideWebServerProvider = new DelegateFactory<>();
      // Hostname, JMX port, retry and check intervals and the two JMX flags are read only by the
      // registration factory.
      this.provideDorsatroAgentHostnameProvider =
          DoubleCheck.provider(
              ConfigModule_ProvideDorsatroAgentHostnameFactory.create(provideConfigProvider));
      this.provideDorsatroAgentAppJmxPortProvider =
          DoubleCheck.provider(
              ConfigModule_ProvideDorsatroAgentAppJmxPortFactory.create(provideConfigProvider));
      this.provideDorsatroAgentRegistrationRetryMsProvider =
          DoubleCheck.provider(
              ConfigModule_ProvideDorsatroAgentRegistrationRetryMsFactory.create(
                  provideConfigProvider));
      this.provideDorsatroAgentRegistrationCheckMsProvider =
          DoubleCheck.provider(
              ConfigModule_ProvideDorsatroAgentRegistrationCheckMsFactory.create(
                  provideConfigProvider));
      this.provideDorsatroAgentRegistrationJmxIgnoreProvider =
          DoubleCheck.provider(
              ConfigModule_ProvideDorsatroAgentRegistrationJmxIgnoreFactory.create(
                  provideConfigProvider));
      this.provideDorsatroAgentRegistrationJmxUseCallbackHostProvider =
          DoubleCheck.provider(
              ConfigModule_ProvideDorsatroAgentRegistrationJmxUseCallbackHostFactory.create(
                  provideConfigProvider));
      // Handed 14 providers, including the web server placeholder. No object is built at this
      // point, so the delegate being unset is not yet observed, as long as setDelegate runs before
      // any get().
      this.provideRegistrationProvider =
          DoubleCheck.provider(
              MainModule_ProvideRegistrationFactory.create(
                  provideExecutorProvider,
                  provideDorsatroClientProvider,
                  provideCallbackResolverProvider,
                  provideWebServerProvider,
                  provideDorsatroAgentInstanceIdProvider,
                  provideJvmIdProvider,
                  provideDorsatroAgentAppNameProvider,
                  provideDorsatroAgentRealmProvider,
                  provideDorsatroAgentHostnameProvider,
                  provideDorsatroAgentAppJmxPortProvider,
                  provideDorsatroAgentRegistrationRetryMsProvider,
                  provideDorsatroAgentRegistrationCheckMsProvider,
                  provideDorsatroAgentRegistrationJmxIgnoreProvider,
                  provideDorsatroAgentRegistrationJmxUseCallbackHostProvider));
      // Installs the real, DoubleCheck-wrapped web server provider into the placeholder. After
      // this, webServer() and registration's web server input both resolve through the delegate to
      // the same cached instance.
      DelegateFactory.setDelegate(
          provideWebServerProvider,
          DoubleCheck.provider(
              MainModule_ProvideWebServerFactory.create(
                  setOfRemoteContextProvider,
                  provideDorsatroClientProvider,
                  provideHttpServerProvider,
                  provideDorsatroAgentWebserverCredentialsPassHashFunctionProvider,
                  provideDorsatroAgentWebserverCredentialsUserProvider,
                  provideDorsatroAgentWebserverCredentialsPassLengthProvider,
                  provideRegistrationProvider)));
      // The eight harvester settings (period, template, max files, exit age and size, age and size
      // limits, auto-analyze flag) are consumed only by the harvester factory.
      this.provideDorsatroAgentHarvesterPeriodProvider =
          DoubleCheck.provider(
              ConfigModule_ProvideDorsatroAgentHarvesterPeriodFactory.create(provideConfigProvider));
      this.provideDorsatroAgentHarvesterTemplateProvider =
          DoubleCheck.provider(
              ConfigModule_ProvideDorsatroAgentHarvesterTemplateFactory.create(
                  provideConfigProvider));
      this.provideDorsatroAgentHarvesterMaxFilesProvider =
          DoubleCheck.provider(
              ConfigModule_ProvideDorsatroAgentHarvesterMaxFilesFactory.create(provideConfigProvider));
      this.provideDorsatroAgentHarvesterExitMaxAgeProvider =
          DoubleCheck.provider(
              ConfigModule_ProvideDorsatroAgentHarvesterExitMaxAgeFactory.create(
                  provideConfigProvider));
      this.provideDorsatroAgentHarvesterExitMaxSizeProvider =
          DoubleCheck.provider(
              ConfigModule_ProvideDorsatroAgentHarvesterExitMaxSizeFactory.create(
                  provideConfigProvider));
      this.provideDorsatroAgentHarvesterMaxAgeProvider =
          DoubleCheck.provider(
              ConfigModule_ProvideDorsatroAgentHarvesterMaxAgeFactory.create(provideConfigProvider));
      this.provideDorsatroAgentHarvesterMaxSizeProvider =
          DoubleCheck.provider(
              ConfigModule_ProvideDorsatroAgentHarvesterMaxSizeFactory.create(
                  provideConfigProvider));
      this.provideDorsatroAgentHarvesterAutoanalyzeProvider =
          DoubleCheck.provider(
              ConfigModule_ProvideDorsatroAgentHarvesterAutoanalyzeFactory.create(
                  provideConfigProvider));
      // The harvester gets the main executor, eight config values, the DorsatroClient, the flight
      // recorder helper and registration. Since registration reaches the web server, the first
      // harvester() call can build much of the graph.
      this.provideHarvesterProvider =
          DoubleCheck.provider(
              HarvestModule_ProvideHarvesterFactory.create(
                  provideExecutorProvider,
                  provideDorsatroAgentHarvesterPeriodProvider,
                  provideDorsatroAgentHarvesterTemplateProvider,
                  provideDorsatroAgentHarvesterMaxFilesProvider,
                  provideDorsatroAgentHarvesterExitMaxAgeProvider,
                  provideDorsatroAgentHarvesterExitMaxSizeProvider,
                  provideDorsatroAgentHarvesterMaxAgeProvider,
                  provideDorsatroAgentHarvesterMaxSizeProvider,
                  provideDorsatroAgentHarvesterAutoanalyzeProvider,
                  provideDorsatroClientProvider,
                  provideFlightRecorderHelperProvider,
                  provideRegistrationProvider));
      // The trigger scheduler has no inputs and is cached, so the evaluator always gets the same
      // executor.
      this.provideTriggerSchedulerProvider =
          DoubleCheck.provider(TriggerModule_ProvideTriggerSchedulerFactory.create());
      // Inline trigger definitions are passed straight to the evaluator, while the config file
      // paths go to the parser.
      this.provideDorsatroSmartTriggerDefinitionsProvider =
          DoubleCheck.provider(
              ConfigModule_ProvideDorsatroSmartTriggerDefinitionsFactory.create(
                  provideConfigProvider));
      this.provideDorsatroSmartTriggerConfigFilesProvider =
          DoubleCheck.provider(
              ConfigModule_ProvideDorsatroSmartTriggerConfigFilesFactory.create(
                  provideConfigProvider));
      // The parser uses the shared flight recorder helper and the optional trigger config file
      // path.
      this.provideTriggerParserProvider =
          DoubleCheck.provider(
              TriggerModule_ProvideTriggerParserFactory.create(
                  provideFlightRecorderHelperProvider,
                  provideDorsatroSmartTriggerConfigFilesProvider));
      this.provideDorsatroSmartTriggerEvaluationPeriodMsProvider =
          DoubleCheck.provider(
              ConfigModule_ProvideDorsatroSmartTriggerEvaluationPeriodMsFactory.create(
                  provideConfigProvider));
    }

    /**
     * Last block: trigger evaluator and exit settings; it runs after initialize4, whose harvester,
     * parser and scheduler it reads.
     */
    @SuppressWarnings("unchecked")
    private void initialize5() {
      // Combines the trigger scheduler, script host, definitions, parser, flight recorder helper,
      // harvester and evaluation period, all assigned in earlier methods.
      this.provideTriggerEvaluatorFactoryProvider =
          DoubleCheck.provider(
              TriggerModule_ProvideTriggerEvaluatorFactoryFactory.create(
                  provideTriggerSchedulerProvider,
                  provideScriptHostProvider,
                  provideDorsatroSmartTriggerDefinitionsProvider,
                  provideTriggerParserProvider,
                  provideFlightRecorderHelperProvider,
                  provideHarvesterProvider,
                  provideDorsatroSmartTriggerEvaluationPeriodMsProvider));
      // Exit signals and the deregistration timeout are exposed only through the accessors below
      // and are not passed to any factory here.
      this.provideDorsatroAgentExitSignalsProvider =
          DoubleCheck.provider(
              ConfigModule_ProvideDorsatroAgentExitSignalsFactory.create(provideConfigProvider));
      this.provideDorsatroAgentExitDeregistrationTimeoutMsProvider =
          DoubleCheck.provider(
              ConfigModule_ProvideDorsatroAgentExitDeregistrationTimeoutMsFactory.create(
                  provideConfigProvider));
    }

    @Override
    public Config config() {
      // Returns the one cached Config that every ConfigModule provider in this component also
      // reads.
      return provideConfigProvider.get();
    }

    @Override
    public double fleetSamplingRatio() {
      // Unboxes the cached Double; the ratio is read from config once per component.
      return provideDorsatroAgentFleetSamplingRatioProvider.get();
    }

    @Override
    public double fleetSampleValue() {
      // Unboxes the cached value, so repeated calls return the same number for this component.
      return provideDorsatroAgentFleetSampleValueProvider.get();
    }

    @Override
    public URI baseUri() {
      return provideDorsatroAgentBaseUriProvider.get();
    }

    @Override
    public ConfigModule.URIRange uriRange() {
      // Not cached: each call runs the module's provideUriRange on the cached Config, so repeated
      // calls may return separate URIRange objects.
      return ConfigModule_ProvideUriRangeFactory.provideUriRange(provideConfigProvider.get());
    }

    @Override
    public WebServer webServer() {
      // Goes through the DelegateFactory to the provider set in initialize4. The first call can
      // trigger construction of the HTTP server, remote contexts, DorsatroClient and registration.
      return provideWebServerProvider.get();
    }

    @Override
    public Registration registration() {
      // Same cached instance that the web server and harvester receive.
      return provideRegistrationProvider.get();
    }

    @Override
    public Harvester harvester() {
      // The first call can build registration and the web server as well, because the harvester
      // depends on registration.
      return provideHarvesterProvider.get();
    }

    @Override
    public TriggerEvaluator triggerEvaluator() {
      // Returns the cached evaluator; the first call also builds the harvester, parser and
      // scheduler it depends on.
      return provideTriggerEvaluatorFactoryProvider.get();
    }

    @Override
    public ScheduledExecutorService executor() {
      // The main shared executor, the same one used by the client, HTTP server, registration and
      // harvester; the trigger scheduler is not returned here.
      return provideExecutorProvider.get();
    }

    @Override
    public List<String> exitSignals() {
      // Signal names as read from config, cached after the first call.
      return provideDorsatroAgentExitSignalsProvider.get();
    }

    @Override
    public long exitDeregistrationTimeout() {
      // Unboxes the cached Long read from config.
      return provideDorsatroAgentExitDeregistrationTimeoutMsProvider.get();
    }
  }
}
