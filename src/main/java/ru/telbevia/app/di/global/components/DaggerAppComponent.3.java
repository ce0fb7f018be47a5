package ru.telbevia.app.di.global.components;

import android.content.Context;

import dagger.internal.DelegateFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Provider;
import ru.telbevia.app.config.impl.FeatureModule_Companion_ProvideFeatureRemoteConfigFactory;
import ru.telbevia.app.config.impl.FeatureModule_Companion_ProvideFirebaseRemoteConfigFactory;
import ru.telbevia.app.config.impl.varioqub.VarioqubFeatureRemoteConfigControllerImpl_Factory;
import ru.telbevia.app.data.ProfileGlobalFetcher_Factory;
import ru.telbevia.app.data.global.locale.prefs.JwtTokenSharedPreferenceStorage_Factory;
import ru.telbevia.app.data.global.locale.prefs.RubblesSharedPreferenceStorage_Factory;
import ru.telbevia.app.data.global.locale.prefs.SharedPreferenceStorage_Factory;
import ru.telbevia.app.data.global.mappers.AppealsMapper_Factory;
import ru.telbevia.app.data.global.mappers.BannerSliderMapper_Factory;
import ru.telbevia.app.data.global.mappers.InitResponseMapper_AndroidVersionResponseMapper_Factory;
import ru.telbevia.app.data.global.mappers.InitResponseMapper_BannerWithPinsMapper_Factory;
import ru.telbevia.app.data.global.mappers.InitResponseMapper_BlockMapper_Factory;
import ru.telbevia.app.data.global.mappers.InitResponseMapper_Factory;
import ru.telbevia.app.data.global.mappers.InitResponseMapper_HitsMapper_Factory;
import ru.telbevia.app.data.global.mappers.MainHeaderResponseMapper_Factory;
import ru.telbevia.app.data.global.mappers.OnboardingMapper_Factory;
import ru.telbevia.app.data.global.network.SessionManager_Factory;
import ru.telbevia.app.data.mappers.TagsMapper_Factory;
import ru.telbevia.app.data.screens.auth.JwtRepository_Factory;
import ru.telbevia.app.data.screens.location.LocationRepository_Factory;
import ru.telbevia.app.data.screens.onboarding.OnboardingRepository_Factory;
import ru.telbevia.app.data.screens.profile.profilepersonal.ProfileRepository_Factory;
import ru.telbevia.app.data.screens.profile.profilepersonal.notifications.NotificationRepository_Factory;
import ru.telbevia.app.di.catalog.CatalogModule;
import ru.telbevia.app.di.global.modules.AnalyticsModule;
import ru.telbevia.app.di.global.modules.AnalyticsModule_ProvideAnalyticsFactory;
import ru.telbevia.app.di.global.modules.AnalyticsModule_ProvideRubblesApiServiceFactory;
import ru.telbevia.app.di.global.modules.AnalyticsModule_ProvideRubblesRepositoryFactory;
import ru.telbevia.app.di.global.modules.AnalyticsModule_ProvideRubblesTrackEventUseCaseFactory;
import ru.telbevia.app.di.global.modules.AnalyticsModule_ProvideVkAttributionAnalyticsFactory;
import ru.telbevia.app.di.global.modules.AnalyticsModule_ProvideVkAttributionApiServiceFactory;
import ru.telbevia.app.di.global.modules.AnalyticsModule_ProvideVkAttributionRepositoryFactory;
import ru.telbevia.app.di.global.modules.AnalyticsModule_ProvideVkAttributionUseCaseFactory;
import ru.telbevia.app.di.global.modules.AppModule_ProvideBonusCardPolicyChecksFactory;
import ru.telbevia.app.di.global.modules.AppModule_ProvideDispatcherProviderFactory;
import ru.telbevia.app.di.global.modules.AppModule_ProvideErrorHandlerFactory;
import ru.telbevia.app.di.global.modules.AppModule_ProvidePermissionManagerFactory;
import ru.telbevia.app.di.global.modules.AppModule_ProvideSchedulersProviderFactory;
import ru.telbevia.app.di.global.modules.InitBasketModule;
import ru.telbevia.app.di.global.modules.InitBasketModule_ProvideInitBasketModelFactory;
import ru.telbevia.app.di.global.modules.InitObjectHolderModule;
import ru.telbevia.app.di.global.modules.InitObjectHolderModule_ProvideInitHolderFactory;
import ru.telbevia.app.di.global.modules.InitProfileModule;
import ru.telbevia.app.di.global.modules.InitProfileModule_ProvideProfileModelFactory;
import ru.telbevia.app.di.global.modules.NavigationModule;
import ru.telbevia.app.di.global.modules.NavigationModule_ProvideAppNavigationHolderFactory;
import ru.telbevia.app.di.global.modules.NavigationModule_ProvideAppRouterFactory;
import ru.telbevia.app.di.global.modules.NavigationModule_ProvideDeeplinkHelperFactory;
import ru.telbevia.app.di.global.modules.NavigationModule_ProvideLocalNavigationHolderFactory;
import ru.telbevia.app.di.global.modules.NavigationModule_ProvideScreensFactory;
import ru.telbevia.app.di.global.modules.NetworkModule;
import ru.telbevia.app.di.global.modules.NetworkModule_ProvideApiServiceFactory;
import ru.telbevia.app.di.global.modules.NetworkModule_ProvideAuthApiServiceFactory;
import ru.telbevia.app.di.global.modules.NetworkModule_ProvideBffApiServiceFactory;
import ru.telbevia.app.di.global.modules.NetworkModule_ProvideCacheFactory;
import ru.telbevia.app.di.global.modules.NetworkModule_ProvideCaptchaInterceptorFactory;
import ru.telbevia.app.di.global.modules.NetworkModule_ProvideCaptchaManagerFactory;
import ru.telbevia.app.di.global.modules.NetworkModule_ProvideJsonFactory;
import ru.telbevia.app.di.global.modules.NetworkModule_ProvideLoggingInterceptorFactory;
import ru.telbevia.app.di.global.modules.NetworkModule_ProvideOfflineCacheInterceptorFactory;
import ru.telbevia.app.di.global.modules.NetworkModule_ProvideOkHttpClientBFFFactory;
import ru.telbevia.app.di.global.modules.NetworkModule_ProvideOkHttpClientFactory;
import ru.telbevia.app.di.global.modules.NetworkModule_ProvideRetrofitBFFFactory;
import ru.telbevia.app.di.global.modules.NetworkModule_ProvideRetrofitFactory;
import ru.telbevia.app.di.global.modules.ProductModule;
import ru.telbevia.app.di.global.modules.PushTokenModule;
import ru.telbevia.app.di.global.modules.PushTokenModule_ProvideCommonUtilsFactory;
import ru.telbevia.app.di.global.modules.PushTokenModule_ProvideLocalPushTokenRepositoryFactory;
import ru.telbevia.app.di.global.modules.PushTokenModule_ProvidePushStatusBffRepositoryFactory;
import ru.telbevia.app.di.global.modules.PushTokenModule_ProvidePushStatusBffUseCaseFactory;
import ru.telbevia.app.di.global.modules.PushTokenModule_ProvidePushStatusRepositoryFactory;
import ru.telbevia.app.di.global.modules.PushTokenModule_ProvidePushStatusUseCaseFactory;
import ru.telbevia.app.di.global.modules.PushTokenModule_ProvidePushTokenBffRepositoryFactory;
import ru.telbevia.app.di.global.modules.PushTokenModule_ProvidePushTokenBffUseCaseFactory;
import ru.telbevia.app.di.global.modules.PushTokenModule_ProvidePushTokenRepositoryFactory;
import ru.telbevia.app.di.global.modules.PushTokenModule_ProvidePushTokenUseCaseFactory;
import ru.telbevia.app.di.global.modules.WorkManagerModule;
import ru.telbevia.app.di.global.modules.WorkManagerModule_ProvideWorkManagerFactory;
import ru.telbevia.app.domain.analytics.workers.RubblesTimerManager_Factory;
import ru.telbevia.app.domain.screens.onboarding.OnboardingInteractor_Factory;
import ru.telbevia.app.domain.screens.profile.profilepersonal.notification.NotificationInteractor_Factory;
import ru.telbevia.app.domain.useCase.auth.GetJwtUseCase_Factory;
import ru.telbevia.app.domain.useCase.auth.RefreshJwtTokenUseCase_Factory;
import ru.telbevia.app.domain.useCase.link.GetFullLinkUseCase_Factory;
import ru.telbevia.app.domain.useCase.link.GetUniversalLinkUseCase_Factory;
import ru.telbevia.app.library.coreimpl.common.AndroidResourceManager_Factory;
import ru.telbevia.app.library.coreimpl.common.ErrorHandlerImpl_Factory;
import ru.telbevia.app.library.coreimpl.network.error.parser.NetworkBffErrorParser_Factory;
import ru.telbevia.app.library.coreimpl.network.error.parser.NetworkErrorParser_Factory;
import ru.telbevia.app.library.coreimpl.network.interceptors.NetworkChecking_Factory;
import ru.telbevia.app.library.coreimpl.network.interceptors.TokenAuthenticator_Factory;
import ru.telbevia.app.library.coreimpl.network.interceptors.TokenRefresher_Factory;
import ru.telbevia.app.notification.WrapperMessagingService_Factory;
import ru.telbevia.app.presentation.utills.AppStartManager_Factory;
import ru.telbevia.app.presentation.utills.SessionTracker_Factory;
import ru.telbevia.app.presentation.utills.SharedDataNotifier_Factory;
import ru.telbevia.app.presentation.utills.applifecycletracker.AppLifecycleTracker_Factory;
import ru.telbevia.app.presentation.utills.downloadfileprogress.LoadProgressTracking_Factory;
import ru.telbevia.app.presentation.utills.keyboard.KeyboardService_Factory;
import ru.telbevia.app.presentation.utills.timetracker.TimeTracker_Factory;
import ru.telbevia.app.presentation.utills.updateprofiletracker.UpdateProfileTracking_Factory;
import ru.telbevia.services.pushimpl.PushParamsHolderImpl_Factory;
import ru.telbevia.services.remoteconfig.FeatureLocalConfigImpl_Factory;
import ru.telbevia.services.remoteconfig.FeatureManagerImpl_Factory;
import ru.telbevia.services.remoteconfig.FeatureParamsHolder_Factory;
import ru.telbevia.services.remoteconfigimpl.FeatureRemoteConfigControllerImpl_Factory;

// Generated dependency-injection component. AppComponentImpl holds the shared providers
// and creates and links them.
public abstract class DaggerAppComponent {

    /**
     * Each Provider field is null until initialize assigns it, and initialize assigns every field
     * exactly once. A field wrapped in DoubleCheck hands out one lazily built instance for the
     * life of this component. A field holding a bare factory builds a new object on every get().
     */
    private static final class AppComponentImpl implements AppComponent {
        private Provider provideVkAttributionAnalyticsProvider;

        private Provider bannerWithPinsMapperProvider;

        private Provider provideAnalyticsProvider;

        private Provider hitsMapperProvider;

        private Provider sharedPreferenceStorageFactoryProvider;

        private Provider initResponseMapperProvider;

        private Provider provideSharedPreferenceStorageProvider;

        private Provider provideWorkManagerProvider;

        private Provider rubblesSharedPreferenceStorageFactoryProvider;

        private Provider onboardingMapperProvider;

        private Provider rubblesSharedPreferenceStorageProvider;

        private Provider onboardingRepositoryProvider;

        private Provider timeTrackerProvider;

        private Provider onboardingInteractorProvider;

        private Provider featureParamsHolderProvider;

        private Provider provideLocalNavigationHolderProvider;

        private Provider featureRemoteConfigControllerImplFactoryProvider;

        private Provider provideFeatureRemoteConfigProvider;

        private Provider provideFeatureRemoteConfigControllerProvider;

        private Provider featureLocalConfigImplProvider;

        private Provider provideSchedulersProvider;

        private Provider featureManagerImplFactoryProvider;

        private Provider provideApiServiceProvider;

        private Provider featureManagerImplProvider;

        private Provider notificationRepositoryProvider;

        private Provider sharedDataNotifierProvider;

        private Provider notificationInteractorProvider;

        private Provider updateProfileTrackingProvider;

        private Provider providePushTokenRepositoryProvider;

        private Provider locationRepositoryProvider;

        private Provider provideCommonUtilsProvider;

        private Provider provideAppNavigationHolderProvider;

        private Provider providePushTokenUseCaseProvider;

        private Provider keyboardServiceProvider;

        private Provider provideOkHttpClientBffProvider;

        private Provider appealsMapperProvider;

        private Provider provideRetrofitBffProvider;

        private Provider profileGlobalFetcherProvider;

        private Provider provideBffApiServiceProvider;

        private Provider profileRepositoryProvider;

        private Provider providePushTokenBffRepositoryProvider;

        private Provider networkCheckingProvider;

        private Provider providePushTokenBffUseCaseProvider;

        private Provider provideErrorHandlerProvider;

        private Provider provideLocalPushTokenRepositoryProvider;

        private Provider mainHeaderResponseMapperProvider;

        private Provider pushParamsHolderImplProvider;

        private Provider androidResourceManagerProvider;

        private Provider errorHandlerImplProvider;

        private Provider wrapperMessagingServiceProvider;

        private Provider getUniversalLinkUseCaseProvider;

        private Provider applicationContextProvider;

        private Provider getFullLinkUseCaseProvider;

        private Provider auxiliaryProvider;

        private Provider provideProfileProvider;

        private Provider rubblesTimerManagerProvider;

        private Provider offlineCacheInterceptorProvider;

        private Provider sessionTrackerProvider;

        private Provider loggingInterceptorProvider;

        private Provider appStartManagerProvider;

        private Provider provideCaptchaManagerProvider;

        private Provider providePushStatusRepositoryProvider;

        private Provider captchaInterceptorProvider;

        private Provider providePushStatusUseCaseProvider;

        private Provider loadProgressTrackingProvider;

        private Provider providePushStatusBffRepositoryProvider;

        private Provider jwtTokenSharedPreferenceStorageFactoryProvider;

        private Provider providePushStatusBffUseCaseProvider;

        private Provider provideJwtTokenStorageProvider;

        private Provider provideDeeplinkHelperProvider;

        private Provider provideRetrofitProvider;

        private Provider appLifecycleTrackerProvider;

        private Provider provideAuthApiServiceProvider;

        private Provider provideRubblesApiServiceProvider;

        private Provider provideDispatcherProvider;

        private Provider provideRubblesRepositoryProvider;

        private Provider jwtRepositoryProvider;

        private Provider provideRubblesTrackEventUseCaseProvider;

        private Provider getJwtUseCaseProvider;

        private Provider varioqubFeatureRemoteConfigControllerImplFactoryProvider;

        private Provider refreshJwtTokenUseCaseProvider;

        private Provider varioqubFeatureRemoteConfigControllerImplProvider;

        private Provider sessionManagerProvider;

        private Provider provideAppRouterProvider;

        private Provider tokenRefresherProvider;

        private Provider provideScreensProvider;

        private Provider tokenAuthenticatorProvider;

        private Provider providePermissionManagerProvider;

        private Provider provideCacheProvider;

        private Provider provideInitHolderProvider;

        private Provider provideOkHttpClientProvider;

        private Provider provideInitBasketModelProvider;

        private Provider provideJsonProvider;

        private Provider provideBonusCardPolicyChecksProvider;

        private Provider provideVkAttributionApiServiceProvider;

        private Provider blockMapperProvider;

        private Provider provideVkAttributionRepositoryProvider;

        private Provider bannerSliderMapperProvider;

        private Provider provideVkAttributionUseCaseProvider;

        private Provider androidVersionResponseMapperProvider;

        // Retrofit is bound through a delegate, so that the auth API service can depend on it
        // before the OkHttp client it needs has been created.
        private void initialize(final NetworkModule networkModuleParam,
                final AnalyticsModule analyticsModuleParam,
                final InitObjectHolderModule initObjectHolderModuleParam,
                final InitProfileModule initProfileModuleParam,
                final InitBasketModule initBasketModuleParam,
                final NavigationModule navigationModuleParam,
                final WorkManagerModule workManagerModuleParam,
                final CatalogModule catalogModuleParam,
                final PushTokenModule pushTokenModuleParam,
                final ProductModule productModuleParam,
                final Context applicationContextParam) {
            // Passing a field to a create call reads its value at that moment, so every provider
            // must be assigned before the line that passes it on. Moving a line above the
            // assignment of one of its inputs would hand that factory a null. Dagger's
            // InstanceFactory rejects a null instance, so the application context must be non-null
            // here.
            this.applicationContextProvider = InstanceFactory.create(applicationContextParam);
            // This single profile model is passed to analytics, notifications, deep links, push
            // messaging and profile loading, so all of them see the same state.
            this.provideProfileProvider = DoubleCheck.provider(InitProfileModule_ProvideProfileModelFactory.create(initProfileModuleParam));
            this.offlineCacheInterceptorProvider = DoubleCheck.provider(NetworkModule_ProvideOfflineCacheInterceptorFactory.create(networkModuleParam, applicationContextProvider));
            this.loggingInterceptorProvider = DoubleCheck.provider(NetworkModule_ProvideLoggingInterceptorFactory.create(networkModuleParam));
            this.provideCaptchaManagerProvider = DoubleCheck.provider(NetworkModule_ProvideCaptchaManagerFactory.create(networkModuleParam));
            this.captchaInterceptorProvider = DoubleCheck.provider(NetworkModule_ProvideCaptchaInterceptorFactory.create(networkModuleParam, provideCaptchaManagerProvider));
            this.loadProgressTrackingProvider = DoubleCheck.provider(LoadProgressTracking_Factory.create());
            // The unscoped storage factory stays in its own field. Only the DoubleCheck wrapper on
            // the next line gives the one shared JWT storage.
            this.jwtTokenSharedPreferenceStorageFactoryProvider = JwtTokenSharedPreferenceStorage_Factory.create(applicationContextProvider);
            this.provideJwtTokenStorageProvider = DoubleCheck.provider(jwtTokenSharedPreferenceStorageFactoryProvider);
            // The delegate breaks a dependency loop. The auth API service needs Retrofit, which
            // needs the OkHttp client. That client needs the token authenticator, which needs the
            // session manager. The session manager needs the JWT use cases, which lead back to the
            // auth API service. A get() on this delegate before setDelegate has run throws
            // IllegalStateException.
            this.provideRetrofitProvider = new DelegateFactory<>();
            this.provideAuthApiServiceProvider = DoubleCheck.provider(NetworkModule_ProvideAuthApiServiceFactory.create(networkModuleParam, provideRetrofitProvider));
            this.provideDispatcherProvider = DoubleCheck.provider(AppModule_ProvideDispatcherProviderFactory.create());
            this.jwtRepositoryProvider = DoubleCheck.provider(JwtRepository_Factory.create(provideAuthApiServiceProvider, provideDispatcherProvider));
            // GetJwtUseCase and RefreshJwtTokenUseCase are not memoized, so each get() makes a new
            // use case. Every one of them wraps the single JwtRepository from the line above.
            this.getJwtUseCaseProvider = GetJwtUseCase_Factory.create(jwtRepositoryProvider);
            RefreshJwtTokenUseCase_Factory refreshJwtTokenUseCaseFactory = RefreshJwtTokenUseCase_Factory.create(jwtRepositoryProvider);
            this.refreshJwtTokenUseCaseProvider = refreshJwtTokenUseCaseFactory;
            // The session manager is memoized. The token refresher, the token authenticator, push
            // messaging and the error handler all receive this same instance.
            this.sessionManagerProvider = DoubleCheck.provider(SessionManager_Factory.create(provideJwtTokenStorageProvider, getJwtUseCaseProvider, refreshJwtTokenUseCaseFactory));
            this.tokenRefresherProvider = DoubleCheck.provider(TokenRefresher_Factory.create(sessionManagerProvider));
            this.tokenAuthenticatorProvider = DoubleCheck.provider(TokenAuthenticator_Factory.create(tokenRefresherProvider, sessionManagerProvider));
            this.provideCacheProvider = DoubleCheck.provider(NetworkModule_ProvideCacheFactory.create(networkModuleParam, applicationContextProvider));
            // The default client and the BFF client at 378 get the same interceptors,
            // authenticator and cache. They are still two separate memoized clients.
            this.provideOkHttpClientProvider = DoubleCheck.provider(NetworkModule_ProvideOkHttpClientFactory.create(networkModuleParam, offlineCacheInterceptorProvider, loggingInterceptorProvider, captchaInterceptorProvider, loadProgressTrackingProvider, tokenAuthenticatorProvider, provideCacheProvider));
            this.provideJsonProvider = DoubleCheck.provider(NetworkModule_ProvideJsonFactory.create(networkModuleParam));
            // setDelegate may be called only once. It must come after the OkHttp client and JSON
            // providers are assigned, because their current values are captured here. Consumers of
            // provideRetrofitProvider created before this line still get the memoized Retrofit,
            // because they only resolve it on get().
            DelegateFactory.setDelegate(provideRetrofitProvider, DoubleCheck.provider(NetworkModule_ProvideRetrofitFactory.create(networkModuleParam, provideOkHttpClientProvider, provideJsonProvider)));
            // Like the API services at 372 and 400, this goes through the delegate, so all three
            // share one Retrofit instance. The BFF service at 380 uses its own Retrofit instead.
            this.provideVkAttributionApiServiceProvider = DoubleCheck.provider(AnalyticsModule_ProvideVkAttributionApiServiceFactory.create(analyticsModuleParam, provideRetrofitProvider));
            this.provideVkAttributionRepositoryProvider = DoubleCheck.provider(AnalyticsModule_ProvideVkAttributionRepositoryFactory.create(analyticsModuleParam, provideVkAttributionApiServiceProvider));
            this.provideVkAttributionUseCaseProvider = DoubleCheck.provider(AnalyticsModule_ProvideVkAttributionUseCaseFactory.create(analyticsModuleParam, provideVkAttributionRepositoryProvider));
            this.provideVkAttributionAnalyticsProvider = DoubleCheck.provider(AnalyticsModule_ProvideVkAttributionAnalyticsFactory.create(analyticsModuleParam, provideVkAttributionUseCaseProvider, provideProfileProvider));
            // Analytics is built from the VK attribution chain above. Several storage,
            // remote-config, session and deep-link providers below take it as an input.
            this.provideAnalyticsProvider = DoubleCheck.provider(AnalyticsModule_ProvideAnalyticsFactory.create(analyticsModuleParam, applicationContextProvider, provideProfileProvider, provideVkAttributionAnalyticsProvider));
            // The raw SharedPreferenceStorage factory is kept as a field and passed directly to
            // the deep link helper, the profile fetcher and the profile repository. Each get()
            // through it builds a new storage. The memoized one on the next line is a separate
            // instance.
            this.sharedPreferenceStorageFactoryProvider = SharedPreferenceStorage_Factory.create(applicationContextProvider, provideAnalyticsProvider);
            this.provideSharedPreferenceStorageProvider = DoubleCheck.provider(sharedPreferenceStorageFactoryProvider);
            this.rubblesSharedPreferenceStorageFactoryProvider = RubblesSharedPreferenceStorage_Factory.create(applicationContextProvider);
            this.rubblesSharedPreferenceStorageProvider = DoubleCheck.provider(rubblesSharedPreferenceStorageFactoryProvider);
            this.timeTrackerProvider = DoubleCheck.provider(TimeTracker_Factory.create());
            // One feature params holder is shared by the remote config controller at 369, the
            // Varioqub controller at 403 and the local config at 423.
            this.featureParamsHolderProvider = DoubleCheck.provider(FeatureParamsHolder_Factory.create());
            // The remote config factory is created inline and never stored. The controller that
            // receives it is memoized on the next line, so it is built only once.
            this.featureRemoteConfigControllerImplFactoryProvider = FeatureRemoteConfigControllerImpl_Factory.create(FeatureModule_Companion_ProvideFirebaseRemoteConfigFactory.create(), featureParamsHolderProvider, provideAnalyticsProvider);
            this.provideFeatureRemoteConfigControllerProvider = DoubleCheck.provider(featureRemoteConfigControllerImplFactoryProvider);
            this.provideSchedulersProvider = DoubleCheck.provider(AppModule_ProvideSchedulersProviderFactory.create());
            this.provideApiServiceProvider = DoubleCheck.provider(NetworkModule_ProvideApiServiceFactory.create(networkModuleParam, provideRetrofitProvider));
            this.notificationRepositoryProvider = DoubleCheck.provider(NotificationRepository_Factory.create(provideApiServiceProvider, provideSchedulersProvider, provideProfileProvider));
            this.notificationInteractorProvider = DoubleCheck.provider(NotificationInteractor_Factory.create(provideSchedulersProvider, notificationRepositoryProvider));
            this.providePushTokenRepositoryProvider = DoubleCheck.provider(PushTokenModule_ProvidePushTokenRepositoryFactory.create(pushTokenModuleParam, provideApiServiceProvider));
            this.provideCommonUtilsProvider = DoubleCheck.provider(PushTokenModule_ProvideCommonUtilsFactory.create(pushTokenModuleParam, applicationContextProvider));
            this.providePushTokenUseCaseProvider = DoubleCheck.provider(PushTokenModule_ProvidePushTokenUseCaseFactory.create(pushTokenModuleParam, providePushTokenRepositoryProvider, provideCommonUtilsProvider, provideSharedPreferenceStorageProvider));
            this.provideOkHttpClientBffProvider = DoubleCheck.provider(NetworkModule_ProvideOkHttpClientBFFFactory.create(networkModuleParam, offlineCacheInterceptorProvider, loggingInterceptorProvider, captchaInterceptorProvider, loadProgressTrackingProvider, tokenAuthenticatorProvider, provideCacheProvider));
            // BFF Retrofit is built straight from the BFF client. It does not depend on the
            // delegate, so it stays outside the auth loop.
            this.provideRetrofitBffProvider = DoubleCheck.provider(NetworkModule_ProvideRetrofitBFFFactory.create(networkModuleParam, provideOkHttpClientBffProvider, provideJsonProvider));
            this.provideBffApiServiceProvider = DoubleCheck.provider(NetworkModule_ProvideBffApiServiceFactory.create(networkModuleParam, provideRetrofitBffProvider));
            this.providePushTokenBffRepositoryProvider = DoubleCheck.provider(PushTokenModule_ProvidePushTokenBffRepositoryFactory.create(pushTokenModuleParam, provideBffApiServiceProvider));
            this.providePushTokenBffUseCaseProvider = DoubleCheck.provider(PushTokenModule_ProvidePushTokenBffUseCaseFactory.create(pushTokenModuleParam, providePushTokenBffRepositoryProvider, provideCommonUtilsProvider, provideSharedPreferenceStorageProvider));
            this.provideLocalPushTokenRepositoryProvider = DoubleCheck.provider(PushTokenModule_ProvideLocalPushTokenRepositoryFactory.create(pushTokenModuleParam, applicationContextProvider));
            this.pushParamsHolderImplProvider = DoubleCheck.provider(PushParamsHolderImpl_Factory.create(provideLocalPushTokenRepositoryProvider, provideSharedPreferenceStorageProvider));
            this.androidResourceManagerProvider = DoubleCheck.provider(AndroidResourceManager_Factory.create(applicationContextProvider));
            // Both error parser factories are created inline and not memoized. Because the
            // ErrorHandlerImpl is memoized, each parser is built once, for that handler.
            this.errorHandlerImplProvider = DoubleCheck.provider(ErrorHandlerImpl_Factory.create(NetworkErrorParser_Factory.create(), NetworkBffErrorParser_Factory.create(), androidResourceManagerProvider));
            // This provider fans in eleven dependencies. Its first get() builds the push,
            // analytics, storage and session chains if they do not exist yet.
            this.wrapperMessagingServiceProvider = DoubleCheck.provider(WrapperMessagingService_Factory.create(applicationContextProvider, provideProfileProvider, provideAnalyticsProvider, providePushTokenUseCaseProvider, providePushTokenBffUseCaseProvider, pushParamsHolderImplProvider, provideLocalPushTokenRepositoryProvider, provideSharedPreferenceStorageProvider, provideCommonUtilsProvider, errorHandlerImplProvider, sessionManagerProvider));
            this.getUniversalLinkUseCaseProvider = DoubleCheck.provider(GetUniversalLinkUseCase_Factory.create(provideApiServiceProvider));
            this.getFullLinkUseCaseProvider = DoubleCheck.provider(GetFullLinkUseCase_Factory.create(provideApiServiceProvider, provideSchedulersProvider));
            // RubblesTimerManager is not memoized. The session tracker receives the factory, so
            // each get() through it yields a new timer manager.
            RubblesTimerManager_Factory rubblesTimerManagerFactory = RubblesTimerManager_Factory.create(applicationContextProvider);
            this.rubblesTimerManagerProvider = rubblesTimerManagerFactory;
            this.sessionTrackerProvider = DoubleCheck.provider(SessionTracker_Factory.create(provideSharedPreferenceStorageProvider, provideAnalyticsProvider, rubblesTimerManagerFactory));
            this.appStartManagerProvider = DoubleCheck.provider(AppStartManager_Factory.create(applicationContextProvider, sessionTrackerProvider));
            this.providePushStatusRepositoryProvider = DoubleCheck.provider(PushTokenModule_ProvidePushStatusRepositoryFactory.create(pushTokenModuleParam, provideApiServiceProvider));
            this.providePushStatusUseCaseProvider = DoubleCheck.provider(PushTokenModule_ProvidePushStatusUseCaseFactory.create(pushTokenModuleParam, providePushStatusRepositoryProvider));
            this.providePushStatusBffRepositoryProvider = DoubleCheck.provider(PushTokenModule_ProvidePushStatusBffRepositoryFactory.create(pushTokenModuleParam, provideBffApiServiceProvider));
            this.providePushStatusBffUseCaseProvider = DoubleCheck.provider(PushTokenModule_ProvidePushStatusBffUseCaseFactory.create(pushTokenModuleParam, providePushStatusBffRepositoryProvider));
            // The deep link helper depends on the app start manager. That in turn needs the
            // session tracker, so building the helper also builds the session tracking chain.
            this.provideDeeplinkHelperProvider = DoubleCheck.provider(NavigationModule_ProvideDeeplinkHelperFactory.create(navigationModuleParam, getUniversalLinkUseCaseProvider, getFullLinkUseCaseProvider, sharedPreferenceStorageFactoryProvider, provideAnalyticsProvider, appStartManagerProvider, providePushStatusUseCaseProvider, providePushStatusBffUseCaseProvider, provideProfileProvider));
            this.appLifecycleTrackerProvider = DoubleCheck.provider(AppLifecycleTracker_Factory.create());
            this.provideRubblesApiServiceProvider = DoubleCheck.provider(AnalyticsModule_ProvideRubblesApiServiceFactory.create(analyticsModuleParam, provideRetrofitProvider));
            this.provideRubblesRepositoryProvider = DoubleCheck.provider(AnalyticsModule_ProvideRubblesRepositoryFactory.create(analyticsModuleParam, provideRubblesApiServiceProvider));
            this.provideRubblesTrackEventUseCaseProvider = DoubleCheck.provider(AnalyticsModule_ProvideRubblesTrackEventUseCaseFactory.create(analyticsModuleParam, provideRubblesRepositoryProvider));
            // The unscoped Varioqub factory is kept as a field. The shared controller is the
            // DoubleCheck wrapper on the next line, and that is what the feature manager at 424
            // receives.
            this.varioqubFeatureRemoteConfigControllerImplFactoryProvider = VarioqubFeatureRemoteConfigControllerImpl_Factory.create(applicationContextProvider, featureParamsHolderProvider);
            this.varioqubFeatureRemoteConfigControllerImplProvider = DoubleCheck.provider(varioqubFeatureRemoteConfigControllerImplFactoryProvider);
            this.provideAppRouterProvider = DoubleCheck.provider(NavigationModule_ProvideAppRouterFactory.create(navigationModuleParam));
            this.provideScreensProvider = DoubleCheck.provider(NavigationModule_ProvideScreensFactory.create(navigationModuleParam, provideSharedPreferenceStorageProvider));
            this.providePermissionManagerProvider = DoubleCheck.provider(AppModule_ProvidePermissionManagerFactory.create());
            this.provideInitHolderProvider = DoubleCheck.provider(InitObjectHolderModule_ProvideInitHolderFactory.create(initObjectHolderModuleParam));
            this.provideInitBasketModelProvider = DoubleCheck.provider(InitBasketModule_ProvideInitBasketModelFactory.create(initBasketModuleParam));
            this.provideBonusCardPolicyChecksProvider = DoubleCheck.provider(AppModule_ProvideBonusCardPolicyChecksFactory.create());
            this.blockMapperProvider = DoubleCheck.provider(InitResponseMapper_BlockMapper_Factory.create());
            this.bannerSliderMapperProvider = DoubleCheck.provider(BannerSliderMapper_Factory.create());
            this.androidVersionResponseMapperProvider = DoubleCheck.provider(InitResponseMapper_AndroidVersionResponseMapper_Factory.create());
            // Each of these two mappers gets its own TagsMapper factory. Since both mappers are
            // memoized, each holds a TagsMapper of its own rather than a shared one.
            this.bannerWithPinsMapperProvider = DoubleCheck.provider(InitResponseMapper_BannerWithPinsMapper_Factory.create(applicationContextProvider, TagsMapper_Factory.create()));
            this.hitsMapperProvider = DoubleCheck.provider(InitResponseMapper_HitsMapper_Factory.create(provideSharedPreferenceStorageProvider, TagsMapper_Factory.create()));
            // The init response mapper combines the five memoized sub-mappers above, so all of
            // them must be assigned before this line.
            this.initResponseMapperProvider = DoubleCheck.provider(InitResponseMapper_Factory.create(blockMapperProvider, bannerSliderMapperProvider, androidVersionResponseMapperProvider, bannerWithPinsMapperProvider, hitsMapperProvider));
            this.provideWorkManagerProvider = DoubleCheck.provider(WorkManagerModule_ProvideWorkManagerFactory.create(workManagerModuleParam, applicationContextProvider));
            this.onboardingMapperProvider = DoubleCheck.provider(OnboardingMapper_Factory.create(androidResourceManagerProvider));
            this.onboardingRepositoryProvider = DoubleCheck.provider(OnboardingRepository_Factory.create(provideApiServiceProvider, onboardingMapperProvider));
            this.onboardingInteractorProvider = DoubleCheck.provider(OnboardingInteractor_Factory.create(onboardingRepositoryProvider));
            this.provideLocalNavigationHolderProvider = DoubleCheck.provider(NavigationModule_ProvideLocalNavigationHolderFactory.create(navigationModuleParam));
            // This remote config provider is not memoized. Each get() calls the module method
            // again, always with the same memoized controller.
            this.provideFeatureRemoteConfigProvider = FeatureModule_Companion_ProvideFeatureRemoteConfigFactory.create(provideFeatureRemoteConfigControllerProvider);
            this.featureLocalConfigImplProvider = DoubleCheck.provider(FeatureLocalConfigImpl_Factory.create(featureParamsHolderProvider));
            // The feature manager combines three sources: Firebase remote config, Varioqub and
            // local config. The factory is stored unscoped, and only the wrapper on the next line
            // is shared.
            this.featureManagerImplFactoryProvider = FeatureManagerImpl_Factory.create(provideFeatureRemoteConfigProvider, varioqubFeatureRemoteConfigControllerImplProvider, featureLocalConfigImplProvider);
            this.featureManagerImplProvider = DoubleCheck.provider(featureManagerImplFactoryProvider);
            this.sharedDataNotifierProvider = DoubleCheck.provider(SharedDataNotifier_Factory.create());
            this.updateProfileTrackingProvider = DoubleCheck.provider(UpdateProfileTracking_Factory.create());
            this.locationRepositoryProvider = DoubleCheck.provider(LocationRepository_Factory.create(provideApiServiceProvider, provideDispatcherProvider, provideBonusCardPolicyChecksProvider));
            this.provideAppNavigationHolderProvider = DoubleCheck.provider(NavigationModule_ProvideAppNavigationHolderFactory.create(navigationModuleParam));
            this.keyboardServiceProvider = DoubleCheck.provider(KeyboardService_Factory.create());
            this.appealsMapperProvider = DoubleCheck.provider(AppealsMapper_Factory.create());
            // The profile fetcher is memoized and passed into the profile repository below, so the
            // repository and any other user of this fetcher share one instance.
            this.profileGlobalFetcherProvider = DoubleCheck.provider(ProfileGlobalFetcher_Factory.create(provideProfileProvider, provideApiServiceProvider, sharedPreferenceStorageFactoryProvider, provideAnalyticsProvider, pushParamsHolderImplProvider, applicationContextProvider, provideDispatcherProvider));
            this.profileRepositoryProvider = DoubleCheck.provider(ProfileRepository_Factory.create(provideApiServiceProvider, provideBffApiServiceProvider, sharedPreferenceStorageFactoryProvider, provideSchedulersProvider, provideDispatcherProvider, provideProfileProvider, provideBonusCardPolicyChecksProvider, appealsMapperProvider, profileGlobalFetcherProvider));
            // NetworkChecking is not memoized. The error handler below receives the factory, so
            // each get() through it builds a fresh checker.
            NetworkChecking_Factory networkCheckingFactory = NetworkChecking_Factory.create(applicationContextProvider);
            this.networkCheckingProvider = networkCheckingFactory;
            // The error handler reaches the profile repository, notifications, the session manager
            // and navigation. Its first get() can therefore build the whole network stack,
            // including the Retrofit delegate, so that delegate must already be set.
            this.provideErrorHandlerProvider = DoubleCheck.provider(AppModule_ProvideErrorHandlerFactory.create(androidResourceManagerProvider, errorHandlerImplProvider, profileRepositoryProvider, notificationInteractorProvider, sessionManagerProvider, provideSharedPreferenceStorageProvider, networkCheckingFactory, provideScreensProvider, provideAppRouterProvider));
            this.mainHeaderResponseMapperProvider = DoubleCheck.provider(MainHeaderResponseMapper_Factory.create());
        }
    }
}
