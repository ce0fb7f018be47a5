/*
 * Wires a three-level object graph: a root built from an Android Context, per-payment session
 * components, and per-screen chrome tab components made from a session. Each level fills its
 * Provider fields in an initialize method. Scoped bindings are wrapped in DoubleCheck, so they are
 * built lazily on the first get and then reused for the life of that component instance. Child
 * levels keep a reference to their parent and read its providers through static accessors. As a
 * result, root singletons such as the serializer, coroutine scopes and reporters are shared by
 * every session, and session singletons such as the session id, HTTP client and APIs are shared by
 * that session's chrome tab components. A caller gets a factory from createFactory and creates the
 * root, whose PaymentSessionFacade receives the provider of session factories.
 */
package com.yandex.pay.di.sdk;

import android.content.Context;

import com.yandex.pay.InternalSessionDependencies;
import com.yandex.pay.PayContractEventsReporter;
import com.yandex.pay.PayContractEventsReporter_Factory;
import com.yandex.pay.PaymentSessionKey;
import com.yandex.pay.RedirectionConfigImpl_Factory;
import com.yandex.pay.SessionConfig;
import com.yandex.pay.base.core.models.config.BaseConfig;
import com.yandex.pay.core.analytics.MetricaReporterImpl_Factory;
import com.yandex.pay.core.analytics.api.crashmetrica.CrashHandlerInitializer;
import com.yandex.pay.core.analytics.api.crashmetrica.CrashHandlerInitializer_Factory;
import com.yandex.pay.core.mvi.components.DefaultStoreConfig_Factory;
import com.yandex.pay.core.network.interceptor.SessionIdInterceptor_Factory;
import com.yandex.pay.core.network.interceptor.VersionInterceptor_Factory;
import com.yandex.pay.core.network.metrica.Metrica;
import com.yandex.pay.core.utils.coroutines.DefaultCoroutineDispatchers_Factory;
import com.yandex.pay.core.utils.coroutines.DefaultCoroutineScopes_Factory;
import com.yandex.pay.data.metrica.MetricaImpl_Factory;
import com.yandex.pay.data.network.common.interceptors.ServiceTokenInterceptor_Factory;
import com.yandex.pay.data.network.mobpayment.MobilePaymentApiImpl_Factory;
import com.yandex.pay.data.network.pay.PayApi_Factory;
import com.yandex.pay.data.redirection.RedirectionConfig;
import com.yandex.pay.data.rum.RumReporterImpl_Factory;
import com.yandex.pay.data.serializer.KotlinSerializer_Factory;
import com.yandex.pay.data.session.PaymentSessionFacade;
import com.yandex.pay.data.session.PaymentSessionFacade_Factory;
import com.yandex.pay.data.session.SessionIdGenerator_Factory;
import com.yandex.pay.di.activity.ChromeTabComponent;
import com.yandex.pay.di.modules.SessionModule_Companion_ProvideEnvironmentFactory;
import com.yandex.pay.di.modules.SessionModule_Companion_ProvideMerchantDataFactory;
import com.yandex.pay.di.modules.SessionModule_Companion_ProvideOkHttpClientFactory;
import com.yandex.pay.di.modules.SessionModule_Companion_ProvideServiceTokenFactory;
import com.yandex.pay.di.modules.SessionModule_Companion_ProvideSessionConfigFactory;
import com.yandex.pay.di.modules.SessionModule_Companion_ProvideSessionIdFactory;
import com.yandex.pay.di.session.SessionComponent;
import com.yandex.pay.domain.usecases.CreateRedirectIdUseCase_Factory;
import com.yandex.pay.domain.usecases.GetRedirectionConfigUseCase_Factory;
import com.yandex.pay.domain.usecases.PollPaymentUrlMetaInfoUseCase_Factory;
import com.yandex.pay.domain.usecases.UpgradeAndSavePersonalizationTokenUseCase;
import com.yandex.pay.domain.usecases.UpgradeAndSavePersonalizationTokenUseCase_Factory;
import com.yandex.pay.domain.usecases.UpgradeAndSavePersonalizationTokenUseCase_UseCaseFactory_Impl;
import com.yandex.pay.internal.strategy.chrome.presentation.ChromeTabActivityViewModel;
import com.yandex.pay.internal.strategy.chrome.presentation.ChromeTabActivityViewModel_Factory;
import com.yandex.pay.internal.strategy.chrome.presentation.ChromeTabActivityViewModel_Factory_Impl;
import com.yandex.pay.internal.strategy.yandex.utils.IntentFactory;
import com.yandex.pay.internal.strategy.yandex.utils.IntentFactory_Factory;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Holds only the static entry point; the component classes are nested and private, so the graph is
 * reachable only through createFactory.
 */
public abstract class DaggerSdkComponent {

    /**
     * Returns a new anonymous factory on each call. Nothing is built until create runs, and each
     * create call yields an independent root with its own singletons.
     */
    public static SdkComponent.Factory createFactory() {
        return new SdkComponent.Factory() {
            @Override
            public SdkComponent create(Context context) {
                // Rejects a null Context up front, since the root's metrica reporter and every
                // session's version interceptor and metrica draw on it.
                Preconditions.checkNotNull(context);
                return new SdkComponentImpl(context);
            }
        };
    }

    /**
     * Root graph. Its scoped providers belong to the instance, so two roots made from the same
     * Context do not share a serializer, reporter or coroutine scopes.
     */
    private static final class SdkComponentImpl implements SdkComponent {
        /**
         * Passed to session factories through getSelf so that nested components keep a reference
         * back to this root.
         */
        private final SdkComponentImpl self = this;

        /**
         * Unscoped DefaultStoreConfig factory; it is read only by the DoubleCheck wrapper stored
         * in storeConfig.
         */
        private Provider storeConfigFactory;

        private Provider rumReporterImpl;

        private Provider serializer;

        private Provider coroutineDispatchers;

        private Provider sessionComponentFactory;

        private Provider coroutineScopesFactory;

        /**
         * Wraps the constructor's Context as a constant provider, so every get returns that same
         * object.
         */
        private Provider context;

        private Provider metricaReporter;

        /**
         * Raw factory behind metricaReporter. Calling it directly would build a reporter outside
         * the root's single cached instance.
         */
        private Provider metricaReporterImpl;

        private Provider coroutineScopes;

        private Provider rumReporter;

        private Provider paymentSessionFacade;

        private Provider crashHandlerInitializer;

        private Provider storeConfig;

        /**
         * All provider wiring happens in initialize before the constructor returns, so accessors
         * work at once. No dependency is instantiated until some provider's get is called.
         */
        private SdkComponentImpl(Context contextParam) {

            initialize(contextParam);
        }

        /**
         * These static accessors let nested session and chrome tab components read the root's
         * private provider fields. They return the provider itself, not an instance, so a child
         * shares the root's DoubleCheck singleton rather than making its own.
         */
        static Provider getCoroutineDispatchersProvider(SdkComponentImpl sdkComponent) {
            return sdkComponent.coroutineDispatchers;
        }

        static Provider getCoroutineScopesProvider(SdkComponentImpl sdkComponent) {
            return sdkComponent.coroutineScopes;
        }

        static Provider getSerializerProvider(SdkComponentImpl sdkComponent) {
            return sdkComponent.serializer;
        }

        static Provider getRumReporterProvider(SdkComponentImpl sdkComponent) {
            return sdkComponent.rumReporter;
        }

        static Provider getMetricaReporterProvider(SdkComponentImpl sdkComponent) {
            return sdkComponent.metricaReporter;
        }

        static Provider getContextProvider(SdkComponentImpl sdkComponent) {
            return sdkComponent.context;
        }

        static SdkComponentImpl getSelf(SdkComponentImpl sdkComponent) {
            return sdkComponent.self;
        }

        // Scoped bindings are wrapped in DoubleCheck so each is created once per component.
        private void initialize(final Context contextParam) {
            // Unscoped: every get builds a new SessionComponentFactory, but each one points back
            // at this root, so sessions made through any of them share the root singletons.
            this.sessionComponentFactory = new Provider<SessionComponent.Factory>() {
                @Override
                public SessionComponent.Factory get() {
                    return new SessionComponentFactory(SdkComponentImpl.getSelf(SdkComponentImpl.this));
                }
            };
            // The facade is scoped, so one instance per root holds the session factory provider.
            this.paymentSessionFacade = DoubleCheck.provider(PaymentSessionFacade_Factory.create(this.sessionComponentFactory));
            // Order matters from here on. Each factory captures the current value of the field it
            // is given, so a field must be assigned before it is passed on; for example,
            // coroutineDispatchers is assigned before rumReporterImpl, coroutineScopesFactory and
            // storeConfigFactory.
            this.context = InstanceFactory.create(contextParam);
            this.metricaReporterImpl = MetricaReporterImpl_Factory.create(this.context);
            this.metricaReporter = DoubleCheck.provider(this.metricaReporterImpl);
            // Depends on the scoped metricaReporter, not on metricaReporterImpl, so the crash
            // handler and every session's metrica use the same reporter instance.
            this.crashHandlerInitializer = DoubleCheck.provider(CrashHandlerInitializer_Factory.create(this.metricaReporter));
            this.serializer = DoubleCheck.provider(KotlinSerializer_Factory.create());
            this.coroutineDispatchers = DoubleCheck.provider(DefaultCoroutineDispatchers_Factory.create());
            this.rumReporterImpl = RumReporterImpl_Factory.create(this.coroutineDispatchers);
            this.rumReporter = DoubleCheck.provider(this.rumReporterImpl);
            this.coroutineScopesFactory = DefaultCoroutineScopes_Factory.create(this.coroutineDispatchers);
            this.coroutineScopes = DoubleCheck.provider(this.coroutineScopesFactory);
            // Store config receives both the shared scopes and the dispatchers, and the scopes
            // were themselves built from that same dispatchers singleton.
            this.storeConfigFactory = DefaultStoreConfig_Factory.create(this.coroutineScopes, this.coroutineDispatchers);
            this.storeConfig = DoubleCheck.provider(this.storeConfigFactory);
        }

        @Override
        public CrashHandlerInitializer getCrashHandlerInitializer() {
            // The first call builds the crash handler and, through it, the metrica reporter; later
            // calls return the cached instance.
            return ((CrashHandlerInitializer) (this.crashHandlerInitializer.get()));
        }

        @Override
        public PaymentSessionFacade getPaymentSessionFacade() {
            // Returns the root's single facade; repeated calls return the same object.
            return ((PaymentSessionFacade) (this.paymentSessionFacade.get()));
        }

        /**
         * Connects the facade to session creation and holds only the root reference that each new
         * session needs.
         */
        private static final class SessionComponentFactory implements SessionComponent.Factory {
            private final SdkComponentImpl sdkComponent;

            private SessionComponentFactory(SdkComponentImpl sdkComponent) {
                this.sdkComponent = sdkComponent;
            }

            @Override
            public SessionComponent create(PaymentSessionKey paymentSessionKeyParam, BaseConfig configParam, InternalSessionDependencies dependenciesParam) {
                // Key and config are required. dependenciesParam is not checked and may be null;
                // it is stored with createNullable in initialize.
                Preconditions.checkNotNull(paymentSessionKeyParam);
                Preconditions.checkNotNull(configParam);
                return new SessionComponentImpl(sdkComponent, paymentSessionKeyParam, configParam, dependenciesParam);
            }
        }

        /**
         * Per-session graph. A new instance is built for each create call, so its DoubleCheck
         * bindings (session id, HTTP client, APIs, metrica) exist once per session, while root
         * bindings stay shared.
         */
        private static final class SessionComponentImpl implements SessionComponent {
            private final SessionComponentImpl self = this;

            private Provider intentFactory;

            private Provider sessionConfig;

            private Provider metricaImplFactory;

            private Provider paymentSessionKey;

            private Provider redirectionConfigImplFactory;

            private Provider versionInterceptor;

            private Provider payApi;

            private Provider dependencies;

            private Provider metrica;

            private Provider contractEventsReporter;

            private Provider environment;

            private Provider sessionIdGeneratorFactory;

            private Provider okHttpClient;

            private Provider serviceTokenInterceptorFactory;

            private Provider sessionIdInterceptor;

            private Provider useCaseFactory;

            private Provider config;

            private Provider mobilePaymentApi;

            private Provider getRedirectionConfigUseCase;

            private Provider merchantData;

            private Provider serviceToken;

            private Provider redirectionConfig;

            private Provider sessionId;

            private final SdkComponentImpl sdkComponent;

            private UpgradeAndSavePersonalizationTokenUseCase_Factory upgradeAndSavePersonalizationTokenUseCaseFactory;

            private SessionComponentImpl(SdkComponentImpl sdkComponentParam, PaymentSessionKey paymentSessionKeyParam, BaseConfig configParam, InternalSessionDependencies dependenciesParam) {
                this.sdkComponent = sdkComponentParam;

                initialize(paymentSessionKeyParam, configParam, dependenciesParam);
            }

            /**
             * Expose the session-scoped metrica and payApi providers to chrome tab components, so
             * screens reuse this session's instances.
             */
            static Provider getMetricaProvider(SessionComponentImpl sessionComponent) {
                return sessionComponent.metrica;
            }

            static Provider getPayApiProvider(SessionComponentImpl sessionComponent) {
                return sessionComponent.payApi;
            }

            private void initialize(final PaymentSessionKey paymentSessionKeyParam,
                                    final BaseConfig configParam,
                                    final InternalSessionDependencies dependenciesParam) {
                // Pattern below: a field first holds the raw factory and is then overwritten with
                // its DoubleCheck wrapper. Afterwards the raw factory is referenced only by that
                // wrapper, so every consumer gets the cached instance.
                this.config = InstanceFactory.create(configParam);
                this.environment = SessionModule_Companion_ProvideEnvironmentFactory.create(this.config);
                this.environment = DoubleCheck.provider(this.environment);
                // createNullable permits a null dependencies object, in line with
                // SessionComponentFactory.create, which checks only the key and the config.
                this.dependencies = InstanceFactory.createNullable(dependenciesParam);
                this.merchantData = SessionModule_Companion_ProvideMerchantDataFactory.create(this.config);
                this.merchantData = DoubleCheck.provider(this.merchantData);
                // The generator factory is unscoped, but its only reader is the sessionId
                // provider, which is cached on the next lines.
                this.sessionIdGeneratorFactory = SessionIdGenerator_Factory.create(this.merchantData);
                this.sessionId = SessionModule_Companion_ProvideSessionIdFactory.create(this.dependencies, this.sessionIdGeneratorFactory);
                // Caching the id matters: the interceptor, metrica, sessionConfig and
                // intentFactory all read this one provider, so every consumer in the session sees
                // the same id.
                this.sessionId = DoubleCheck.provider(this.sessionId);
                this.sessionIdInterceptor = SessionIdInterceptor_Factory.create(this.sessionId);
                // Takes the root Context provider. This interceptor and the other two are
                // unscoped, but their only reader is the cached okHttpClient below.
                this.versionInterceptor = VersionInterceptor_Factory.create(SdkComponentImpl.getContextProvider(this.sdkComponent));
                // The service token is derived from the cached environment, which in turn comes
                // from the config.
                this.serviceToken = SessionModule_Companion_ProvideServiceTokenFactory.create(this.environment);
                this.serviceToken = DoubleCheck.provider(this.serviceToken);
                this.serviceTokenInterceptorFactory = ServiceTokenInterceptor_Factory.create(this.serviceToken);
                // Combines the three interceptors into one client per session. payApi and
                // mobilePaymentApi both take this cached client, so their requests pass through
                // the same interceptors.
                this.okHttpClient = SessionModule_Companion_ProvideOkHttpClientFactory.create(this.sessionIdInterceptor, this.versionInterceptor, this.serviceTokenInterceptorFactory);
                this.okHttpClient = DoubleCheck.provider(this.okHttpClient);
                // payApi mixes session bindings (environment, client) with the root serializer
                // singleton.
                this.payApi = PayApi_Factory.create(this.environment, SdkComponentImpl.getSerializerProvider(this.sdkComponent), this.okHttpClient);
                this.payApi = DoubleCheck.provider(this.payApi);
                // Metrica draws Context, reporters and coroutine scopes from the root, and
                // merchant data and session id from this session. That is why it is wired after
                // sessionId and merchantData are assigned.
                this.metricaImplFactory = MetricaImpl_Factory.create(SdkComponentImpl.getContextProvider(this.sdkComponent), this.merchantData, SdkComponentImpl.getMetricaReporterProvider(this.sdkComponent), this.sessionId, SdkComponentImpl.getRumReporterProvider(this.sdkComponent), SdkComponentImpl.getCoroutineScopesProvider(this.sdkComponent));
                this.metrica = DoubleCheck.provider(this.metricaImplFactory);
                // The events reporter shares this session's cached payApi and metrica rather than
                // building its own.
                this.contractEventsReporter = PayContractEventsReporter_Factory.create(this.payApi, this.metrica, SdkComponentImpl.getCoroutineScopesProvider(this.sdkComponent));
                this.contractEventsReporter = DoubleCheck.provider(this.contractEventsReporter);
                // Config and session id are both cached, so the session config carries the same id
                // that the session id interceptor and metrica read.
                this.sessionConfig = SessionModule_Companion_ProvideSessionConfigFactory.create(this.config, this.sessionId);
                this.sessionConfig = DoubleCheck.provider(this.sessionConfig);
                // The key is wrapped just before intentFactory, which is its only consumer.
                this.paymentSessionKey = InstanceFactory.create(paymentSessionKeyParam);
                this.intentFactory = IntentFactory_Factory.create(this.paymentSessionKey, this.config, this.sessionId);
                this.intentFactory = DoubleCheck.provider(this.intentFactory);
                // Held as the concrete factory type because createFactoryProvider on the next line needs
                // it. It draws its scopes and dispatchers from the root.
                this.upgradeAndSavePersonalizationTokenUseCaseFactory = UpgradeAndSavePersonalizationTokenUseCase_Factory.create(SdkComponentImpl.getCoroutineScopesProvider(this.sdkComponent), SdkComponentImpl.getCoroutineDispatchersProvider(this.sdkComponent));
                this.useCaseFactory = UpgradeAndSavePersonalizationTokenUseCase_UseCaseFactory_Impl.createFactoryProvider(this.upgradeAndSavePersonalizationTokenUseCaseFactory);
                this.mobilePaymentApi = MobilePaymentApiImpl_Factory.create(this.environment, SdkComponentImpl.getSerializerProvider(this.sdkComponent), this.okHttpClient);
                this.mobilePaymentApi = DoubleCheck.provider(this.mobilePaymentApi);
                // The use case is unscoped, but its only reader is the cached redirectionConfig,
                // which pairs it with the root coroutine scopes.
                this.getRedirectionConfigUseCase = GetRedirectionConfigUseCase_Factory.create(this.mobilePaymentApi, this.sessionConfig);
                this.redirectionConfigImplFactory = RedirectionConfigImpl_Factory.create(SdkComponentImpl.getCoroutineScopesProvider(this.sdkComponent), this.getRedirectionConfigUseCase);
                this.redirectionConfig = DoubleCheck.provider(this.redirectionConfigImplFactory);
            }

            @Override
            public SessionConfig getSessionConfig() {
                // Cached per session; the first call resolves the config and the session id.
                return ((SessionConfig) (this.sessionConfig.get()));
            }

            @Override
            public ChromeTabComponent.Factory getChromeTabComponentFactory() {
                // Returns a new factory on each call, tied to this session and its root, so every
                // chrome tab component built from it reuses this session's payApi and metrica.
                return new ChromeTabComponentFactory(sdkComponent, self);
            }

            @Override
            public Metrica getMetrica() {
                return ((Metrica) (this.metrica.get()));
            }

            @Override
            public RedirectionConfig getRedirectionConfig() {
                // The first call may build the whole chain behind it: environment, service token,
                // interceptors, HTTP client and mobile payment API, unless another binding has
                // already built them.
                return ((RedirectionConfig) (this.redirectionConfig.get()));
            }

            @Override
            public UpgradeAndSavePersonalizationTokenUseCase.UseCaseFactory getUpgradeAndSavePersonalizationTokenUseCaseFactory() {
                return ((UpgradeAndSavePersonalizationTokenUseCase.UseCaseFactory) (this.useCaseFactory.get()));
            }

            @Override
            public IntentFactory getIntentFactory() {
                return ((IntentFactory) (this.intentFactory.get()));
            }

            @Override
            public PayContractEventsReporter getPayContractEventsReporter() {
                // Cached per session; the first use builds payApi and metrica if they are not
                // built yet.
                return ((PayContractEventsReporter) (this.contractEventsReporter.get()));
            }

            /**
             * Keeps nothing but its parent references; each create call builds a separate chrome
             * tab graph.
             */
            private static final class ChromeTabComponentFactory implements ChromeTabComponent.Factory {
                private final SdkComponentImpl sdkComponent;

                private final SessionComponentImpl sessionComponent;

                private ChromeTabComponentFactory(SdkComponentImpl sdkComponent,
                                                  SessionComponentImpl sessionComponent) {
                    this.sdkComponent = sdkComponent;
                    this.sessionComponent = sessionComponent;
                }

                @Override
                public ChromeTabComponent create() {
                    return new ChromeTabComponentImpl(sdkComponent, sessionComponent);
                }
            }

            /**
             * Per-screen graph with no DoubleCheck bindings of its own. Its use cases are
             * unscoped, while payApi and metrica come from the session's caches.
             */
            private static final class ChromeTabComponentImpl implements ChromeTabComponent {
                private final ChromeTabComponentImpl self = this;

                private Provider viewModelFactoryImpl;

                private ChromeTabActivityViewModel_Factory viewModelProviderFactory;

                private Provider pollPaymentUrlMetaInfoUseCase;

                private final SdkComponentImpl sdkComponent;

                private Provider createRedirectIdUseCase;

                private final SessionComponentImpl sessionComponent;

                private ChromeTabComponentImpl(SdkComponentImpl sdkComponentParam, SessionComponentImpl sessionComponentParam) {
                    this.sdkComponent = sdkComponentParam;
                    this.sessionComponent = sessionComponentParam;

                    initialize();
                }

                /**
                 * Both use cases take the same session payApi provider, so they share one API
                 * instance and client. The view-model factory then receives them together with the
                 * session metrica.
                 */
                private void initialize() {
                    this.createRedirectIdUseCase = CreateRedirectIdUseCase_Factory.create(SessionComponentImpl.getPayApiProvider(this.sessionComponent));
                    this.pollPaymentUrlMetaInfoUseCase = PollPaymentUrlMetaInfoUseCase_Factory.create(SessionComponentImpl.getPayApiProvider(this.sessionComponent));
                    this.viewModelProviderFactory = ChromeTabActivityViewModel_Factory.create(this.createRedirectIdUseCase, this.pollPaymentUrlMetaInfoUseCase, SessionComponentImpl.getMetricaProvider(this.sessionComponent));
                    this.viewModelFactoryImpl = ChromeTabActivityViewModel_Factory_Impl.createFactoryProvider(this.viewModelProviderFactory);
                }

                @Override
                public ChromeTabActivityViewModel.Factory getViewModelFactory() {
                    // View models created through this factory receive use cases from the unscoped
                    // providers above and the session's metrica.
                    return ((ChromeTabActivityViewModel.Factory) (this.viewModelFactoryImpl.get()));
                }
            }
        }
    }
}
