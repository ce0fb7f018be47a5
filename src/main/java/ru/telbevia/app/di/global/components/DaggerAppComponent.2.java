package ru.telbevia.app.di.global.components;

import android.content.Context;
import androidx.work.WorkManager;

import com.github.terrakok.cicerone.NavigatorHolder;
import com.github.terrakok.cicerone.Router;
import dagger.internal.Provider;

import ru.telbevia.analytics_api.Analytics;
import ru.telbevia.app.data.ProfileGlobalFetcher;
import ru.telbevia.app.data.global.mappers.InitResponseMapper;
import ru.telbevia.app.data.global.mappers.ProductSmallMapper;
import ru.telbevia.app.data.global.network.ApiService;
import ru.telbevia.app.data.global.network.SessionManager;
import ru.telbevia.app.data.screens.cart.CartRepository;
import ru.telbevia.app.data.screens.checkout.CheckoutRepository;
import ru.telbevia.app.data.screens.location.LocationRepository;
import ru.telbevia.app.data.screens.main.MainRepository;
import ru.telbevia.app.data.screens.pickup.PickupRepository;
import ru.telbevia.app.domain.global.models.BonusCardPolicyChecks;
import ru.telbevia.app.domain.global.models.InitHolder;
import ru.telbevia.app.domain.useCase.cart.GetCartItemsUseCase;
import ru.telbevia.app.domain.useCase.checkout.bff.GetCheckoutUseCase;
import ru.telbevia.app.domain.useCase.checkout.bff.GetPointsUseCase;
import ru.telbevia.app.domain.useCase.checkout.bff.GetUnpaidOrdersUseCase;
import ru.telbevia.app.domain.useCase.location.GetLocationByQueryUseCase;
import ru.telbevia.app.domain.useCase.main.GetBackendABTestsUseCase;
import ru.telbevia.app.domain.useCase.main.GetInitUseCase;
import ru.telbevia.app.domain.useCase.push.PushStatusUseCaseBffImpl;
import ru.telbevia.app.domain.useCase.push.PushStatusUseCaseImpl;
import ru.telbevia.app.domain.useCase.search.GetLastViewedProductsByOffersUseCase;
import ru.telbevia.app.library.coreapi.common.ErrorHandler;
import ru.telbevia.app.library.coreimpl.common.DispatcherProvider;
import ru.telbevia.app.library.coreimpl.common.SchedulersProvider;
import ru.telbevia.app.library.coreimpl.network.interceptors.CaptchaManager;
import ru.telbevia.app.library.coreui.error.UiErrorHandler;
import ru.telbevia.app.notification.NotificationBroadcastReceiver;
import ru.telbevia.app.notification.NotificationBroadcastReceiver_MembersInjector;
import ru.telbevia.app.notification.service.UnpaidOrderRegistrar;
import ru.telbevia.app.presentation.global.base.BaseActivity_MembersInjector;
import ru.telbevia.app.presentation.global.base.BaseContainerFragment_MembersInjector;
import ru.telbevia.app.presentation.ui.basket.orderregistration.pickup.PickupActivity;
import ru.telbevia.app.presentation.ui.basket.orderregistration.pickup.PickupActivity_MembersInjector;
import ru.telbevia.app.presentation.ui.basket.orderregistration.pickup.PickupTabFragment;
import ru.telbevia.app.presentation.ui.basket.orderregistration.pickup.PickupTabFragment_MembersInjector;
import ru.telbevia.app.presentation.ui.core.InAppMessagesHelper;
import ru.telbevia.app.presentation.ui.core.LocalCiceroneHolder;
import ru.telbevia.app.presentation.ui.core.MainActivity;
import ru.telbevia.app.presentation.ui.core.MainActivity_MembersInjector;
import ru.telbevia.app.presentation.ui.home.locationselectdialog.LocationSelectDialogFragment;
import ru.telbevia.app.presentation.ui.home.locationselectdialog.LocationSelectDialogFragment_MembersInjector;
import ru.telbevia.app.presentation.ui.home.shops.shopsmap.MapActivity;
import ru.telbevia.app.presentation.ui.home.shops.shopsmap.MapTabFragment;
import ru.telbevia.app.presentation.ui.home.shops.shopsmap.MapTabFragment_MembersInjector;
import ru.telbevia.app.presentation.ui.profile.profilepersonal.screen.ProfileFragmentNew;
import ru.telbevia.app.presentation.ui.profile.profilepersonal.screen.ProfileFragmentNew_MembersInjector;
import ru.telbevia.app.presentation.ui.start.onboarding.OnBoardingActivity;
import ru.telbevia.app.presentation.ui.start.onboarding.OnBoardingActivity_MembersInjector;
import ru.telbevia.app.presentation.uijava.global.PermissionManager;
import ru.telbevia.app.presentation.utills.AppStartManager;
import ru.telbevia.app.presentation.utills.SharedDataNotifier;
import ru.telbevia.app.presentation.utills.keyboard.KeyboardService;
import ru.telbevia.app.presentation.utills.navigation.deeplink.DeeplinkService;
import ru.telbevia.app.presentation.utills.navigation.deeplink.RubblesReceiver;
import ru.telbevia.app.presentation.utills.navigation.deeplink.RubblesReceiver_MembersInjector;
import ru.telbevia.domain.models.domain.ProfileGlobal;
import ru.telbevia.domain.models.presentation.BasketGlobalModel;
import ru.telbevia.localstorage_api.PreferenceStorage;
import ru.telbevia.navigation_api.Screens;
import ru.telbevia.services.remoteconfig.FeatureObserverImpl;
import ru.telbevia.services.remoteconfig.FeatureParamsHolder;
import ru.telbevia.services.remoteconfig.FeaturesManager;

/**
 * Entry point for the app-wide graph. All wiring lives in the nested AppComponentImpl, and this
 * outer class only hosts it.
 */
public abstract class DaggerAppComponent {
  /**
   * Holds one Provider per app-wide binding, and the inject methods below read from them. Nothing
   * here caches a result, so whether two get() calls return the same object depends on each
   * provider's own scoping.
   */
  private static final class AppComponentImpl implements AppComponent {
    private final Context context;

    /**
     * Every provider field is a raw Provider, so each get() below is cast at the call site. If a
     * binding yields the wrong type, the error shows up only as a ClassCastException when the
     * target is injected, not earlier.
     */
    private Provider deviceWorkerProvider;

    private Provider bindAnalyticsProvider;

    private Provider initResponseMapperProvider;

    private Provider yandexPayServiceProvider;

    private Provider appSettingsProvider;

    private Provider workManagerProvider;

    private Provider bindGooglePayHelperProvider;

    private Provider bindApiLoggingInterceptorProvider;

    private Provider bindFeatureParamsHolderProvider;

    private Provider localCiceroneHolderProvider;

    private Provider samsungPayServiceProvider;

    private Provider libraryInitializerProvider;

    private Provider isSamsungAvailableProvider;

    private Provider settingCacheManagerProvider;

    private Provider bindSchedulersProvider;

    private Provider bindApiServiceProvider;

    private Provider featuresManagerProvider;

    private Provider sharedDataNotifierProvider;

    private Provider ndfzNoticesPolicyProvider;

    private Provider locationRepositoryProvider;

    private Provider navigatorHolderProvider;

    private Provider keyboardServiceProvider;

    private Provider profileGlobalFetcherProvider;

    private Provider ordersPolicyProvider;

    private Provider cardNumberInputProvider;

    private Provider dateTimeInputProvider;

    private Provider textValidationsInputProvider;

    private Provider cardNumberFormatterProvider;

    private Provider bindNetworkCheckingProviderProvider;

    private Provider appStatusCacheProvider;

    private Provider bindSignFileProvider;

    private Provider uiTextMapperProvider;

    private Provider bindRequestCodeRepositoryProvider;

    private Provider bindUiErrorHandlerProvider;

    private Provider checkoutRepositoryProvider;

    private Provider bindRequestCodeCacheProvider;

    private Provider bindImageProcessingProvider;

    private Provider bindAppPermissionsManagerProvider;

    private Provider bindAuthRepositoryProvider;

    private Provider finishAuthDelegateProvider;

    private Provider getAreasInternalInteractorProvider;

    private Provider bindProfileInternalRepositoryProvider;

    private Provider bindDeepLinkMapperProvider;

    private Provider bindDeepLinkAttributionRequestUseCaseProvider;

    private Provider bindTrackingRepositoryProvider;

    private Provider bindDeepLinkManagerProvider;

    private Provider errorHandlerProvider;

    private Provider getUserInfoInternalInteractorProvider;

    private Provider bindAnalyticsCommonFieldsManagerProvider;

    private Provider bindConfigMapperProvider;

    private Provider bindUserInfoProvider;

    private Provider basketModelProvider;

    private Provider bindGeneralSharedDataProvider;

    private Provider bindNetworkExceptionInterceptorProvider;

    private Provider gzipRequestInterceptorProvider;

    private Provider networkLoggingInterceptorProvider;

    private Provider networkStatusInterceptorProvider;

    private Provider tokenInterceptorProvider;

    private Provider profileGlobalProvider;

    private Provider appStartManagerProvider;

    private Provider headersInterceptorProvider;

    private Provider captchaManagerProvider;

    private Provider pushStatusUseCaseProvider;

    private Provider productSmallMapperProvider;

    private Provider bindOkHttpClientBuilderProvider;

    private Provider pushStatusUseCaseBffProvider;

    private Provider deeplinkServiceProvider;

    private Provider pickupRepositoryProvider;

    private Provider dispatcherProvider;

    private Provider mainRepositoryProvider;

    private Provider cartRepositoryProvider;

    private Provider sessionManagerProvider;

    private Provider routerProvider;

    private Provider unpaidOrderRegistrarProvider;

    private Provider screensProvider;

    private Provider httpLoggingInterceptorProvider;

    private Provider permissionManagerProvider;

    private Provider okHttpClientCreatorProvider;

    private Provider initHolderProvider;

    private Provider basketGlobalModelProvider;

    private Provider bonusCardPolicyChecksProvider;

    private Provider bindCaptchaHolderProvider;

    private Provider captchaInterceptorProvider;

    // Static accessors used to reach the component's providers from outside the instance.
    static Provider accessBindGooglePayHelperProvider(AppComponentImpl impl) {
      return impl.bindGooglePayHelperProvider;
    }

    /**
     * Builds a new observer on every call, so each injected screen owns its own
     * FeatureObserverImpl. Only the FeaturesManager and FeatureParamsHolder inside it come from
     * providers, and they are shared only as far as those providers cache.
     */
    private FeatureObserverImpl featureObserver() {
      return new FeatureObserverImpl((FeaturesManager) featuresManagerProvider.get(),
          (FeatureParamsHolder) bindFeatureParamsHolderProvider.get());
    }

    /**
     * Sets only the location-select view-model factory. The fragment gets none of the
     * container-fragment members that the map and pickup tabs receive.
     */
    private LocationSelectDialogFragment injectLocationSelectDialogFragment2(
        LocationSelectDialogFragment fragment) {
      LocationSelectDialogFragment_MembersInjector.injectLocationSelectViewModelFactory(fragment,
          locationSelectViewModelFactoryFactory());
      return fragment;
    }

    static Provider accessDeviceWorkerProvider(AppComponentImpl impl) {
      return impl.deviceWorkerProvider;
    }

    static Provider accessLibraryInitializerProvider(AppComponentImpl impl) {
      return impl.libraryInitializerProvider;
    }

    private GetBackendABTestsUseCase getBackendABTestsUseCase() {
      return new GetBackendABTestsUseCase((MainRepository) mainRepositoryProvider.get());
    }

    /**
     * Fills MainActivity's BaseActivity members first, then its own. This is the same twelve-call
     * BaseActivity block used for MapActivity, OnBoardingActivity and PickupActivity. A member
     * added to BaseActivity must be added to all four blocks, or those screens keep it null.
     */
    private MainActivity injectMainActivity2(MainActivity activity) {
      BaseActivity_MembersInjector.injectRouter(activity, (Router) routerProvider.get());
      BaseActivity_MembersInjector.injectScreens(activity, (Screens) screensProvider.get());
      BaseActivity_MembersInjector.injectPermissionManager(activity,
          (PermissionManager) permissionManagerProvider.get());
      BaseActivity_MembersInjector.injectInitHolder(activity, (InitHolder) initHolderProvider.get());
      BaseActivity_MembersInjector.injectProfileGlobal(activity,
          (ProfileGlobal) profileGlobalProvider.get());
      BaseActivity_MembersInjector.injectBasketGlobalModel(activity,
          (BasketGlobalModel) basketGlobalModelProvider.get());
      // Activities take PreferenceStorage from sharedPreferenceStorage(), while the container
      // fragments and InAppMessagesHelper take it from appSettingsProvider. Rewiring one source
      // does not change the other.
      BaseActivity_MembersInjector.injectPreferenceStorage(activity, sharedPreferenceStorage());
      BaseActivity_MembersInjector.injectBonusCardPolicyChecks(activity,
          (BonusCardPolicyChecks) bonusCardPolicyChecksProvider.get());
      BaseActivity_MembersInjector.injectApiService(activity, (ApiService) bindApiServiceProvider.get());
      BaseActivity_MembersInjector.injectInitResponseMapper(activity,
          (InitResponseMapper) initResponseMapperProvider.get());
      BaseActivity_MembersInjector.injectWorkManager(activity, (WorkManager) workManagerProvider.get());
      BaseActivity_MembersInjector.injectCaptchaManager(activity,
          (CaptchaManager) captchaManagerProvider.get());
      MainActivity_MembersInjector.injectNavigatorHolder(activity,
          (NavigatorHolder) navigatorHolderProvider.get());
      MainActivity_MembersInjector.injectKeyboardService(activity,
          (KeyboardService) keyboardServiceProvider.get());
      MainActivity_MembersInjector.injectAppStartManager(activity,
          (AppStartManager) appStartManagerProvider.get());
      MainActivity_MembersInjector.injectUiErrorHandler(activity,
          (UiErrorHandler) bindUiErrorHandlerProvider.get());
      MainActivity_MembersInjector.injectErrorHandler(activity, (ErrorHandler) errorHandlerProvider.get());
      MainActivity_MembersInjector.injectAnalytics(activity, (Analytics) bindAnalyticsProvider.get());
      // getInitUseCase() and getBackendABTestsUseCase() build new use-case objects on every
      // injection. Both wrap whatever mainRepositoryProvider returns.
      MainActivity_MembersInjector.injectGetInitUseCase(activity, getInitUseCase());
      MainActivity_MembersInjector.injectGetBackendABTestsUseCase(activity, getBackendABTestsUseCase());
      MainActivity_MembersInjector.injectDeeplinkService(activity,
          (DeeplinkService) deeplinkServiceProvider.get());
      MainActivity_MembersInjector.injectUnpaidOrderRegistrar(activity,
          (UnpaidOrderRegistrar) unpaidOrderRegistrarProvider.get());
      MainActivity_MembersInjector.injectProfileGlobalFetcher(activity,
          (ProfileGlobalFetcher) profileGlobalFetcherProvider.get());
      MainActivity_MembersInjector.injectCartRepository(activity,
          (CartRepository) cartRepositoryProvider.get());
      MainActivity_MembersInjector.injectGetCartItemsUseCase(activity, getCartItemsUseCase());
      // BasketGlobalModel is injected a second time, into MainActivity's own field, from the same
      // provider as the BaseActivity field above. The two fields hold one instance only if that
      // provider returns the same object on each get().
      MainActivity_MembersInjector.injectBasketGlobalModel(activity,
          (BasketGlobalModel) basketGlobalModelProvider.get());
      MainActivity_MembersInjector.injectSharedDataNotifier(activity,
          (SharedDataNotifier) sharedDataNotifierProvider.get());
      // Gets a fresh FeatureObserverImpl, separate from the one each container fragment receives.
      MainActivity_MembersInjector.injectFeatureObserver(activity, featureObserver());
      MainActivity_MembersInjector.injectSchedulersProvider(activity,
          (SchedulersProvider) bindSchedulersProvider.get());
      MainActivity_MembersInjector.injectSessionManager(activity,
          (SessionManager) sessionManagerProvider.get());
      // Session invalidation is set last and is not taken from a provider field, unlike
      // SessionManager just above.
      MainActivity_MembersInjector.injectSessionInvalidationCoordinator(activity,
          sessionInvalidationCoordinator());
      return activity;
    }

    static Provider accessCheckoutRepositoryProvider(AppComponentImpl impl) {
      return impl.checkoutRepositoryProvider;
    }

    static Provider accessHttpLoggingInterceptorProvider(AppComponentImpl impl) {
      return impl.httpLoggingInterceptorProvider;
    }

    private GetCartItemsUseCase getCartItemsUseCase() {
      return new GetCartItemsUseCase((CartRepository) cartRepositoryProvider.get());
    }

    /**
     * MapActivity gets only the shared BaseActivity members and nothing of its own. Keep this
     * block in step with the other activity injectors.
     */
    private MapActivity injectMapActivity2(MapActivity activity) {
      BaseActivity_MembersInjector.injectRouter(activity, (Router) routerProvider.get());
      BaseActivity_MembersInjector.injectScreens(activity, (Screens) screensProvider.get());
      BaseActivity_MembersInjector.injectPermissionManager(activity,
          (PermissionManager) permissionManagerProvider.get());
      BaseActivity_MembersInjector.injectInitHolder(activity, (InitHolder) initHolderProvider.get());
      BaseActivity_MembersInjector.injectProfileGlobal(activity,
          (ProfileGlobal) profileGlobalProvider.get());
      BaseActivity_MembersInjector.injectBasketGlobalModel(activity,
          (BasketGlobalModel) basketGlobalModelProvider.get());
      BaseActivity_MembersInjector.injectPreferenceStorage(activity, sharedPreferenceStorage());
      BaseActivity_MembersInjector.injectBonusCardPolicyChecks(activity,
          (BonusCardPolicyChecks) bonusCardPolicyChecksProvider.get());
      BaseActivity_MembersInjector.injectApiService(activity, (ApiService) bindApiServiceProvider.get());
      BaseActivity_MembersInjector.injectInitResponseMapper(activity,
          (InitResponseMapper) initResponseMapperProvider.get());
      BaseActivity_MembersInjector.injectWorkManager(activity, (WorkManager) workManagerProvider.get());
      BaseActivity_MembersInjector.injectCaptchaManager(activity,
          (CaptchaManager) captchaManagerProvider.get());
      return activity;
    }

    /**
     * Unlike the neighbouring accessors, this returns the held Context itself rather than a
     * Provider.
     */
    static Context accessContext(AppComponentImpl impl) {
      return impl.context;
    }

    static Provider accessBindSchedulersProvider(AppComponentImpl impl) {
      return impl.bindSchedulersProvider;
    }

    /**
     * A new GetCheckoutUseCase is made per call. Only the repository inside it comes from a
     * provider.
     */
    private GetCheckoutUseCase getCheckoutUseCase() {
      return new GetCheckoutUseCase((CheckoutRepository) checkoutRepositoryProvider.get());
    }

    /**
     * Shared BaseContainerFragment set, followed by Screens for the tab itself. PickupTabFragment
     * uses the identical base block, so a change to the container base needs both methods updated.
     */
    private MapTabFragment injectMapTabFragment2(MapTabFragment fragment) {
      BaseContainerFragment_MembersInjector.injectLocalCiceroneHolder(fragment,
          (LocalCiceroneHolder) localCiceroneHolderProvider.get());
      // The fragment's PreferenceStorage comes straight from appSettingsProvider, not from
      // sharedPreferenceStorage() as it does for activities.
      BaseContainerFragment_MembersInjector.injectPreferenceStorage(fragment,
          (PreferenceStorage) appSettingsProvider.get());
      BaseContainerFragment_MembersInjector.injectFeatureObserver(fragment, featureObserver());
      BaseContainerFragment_MembersInjector.injectSchedulersProvider(fragment,
          (SchedulersProvider) bindSchedulersProvider.get());
      BaseContainerFragment_MembersInjector.injectInitHolder(fragment,
          (InitHolder) initHolderProvider.get());
      MapTabFragment_MembersInjector.injectScreens(fragment, (Screens) screensProvider.get());
      return fragment;
    }

    static Provider accessBindRequestCodeRepositoryProvider(AppComponentImpl impl) {
      return impl.bindRequestCodeRepositoryProvider;
    }

    static Provider accessScreensProvider(AppComponentImpl impl) {
      return impl.screensProvider;
    }

    private GetInitUseCase getInitUseCase() {
      return new GetInitUseCase((MainRepository) mainRepositoryProvider.get());
    }

    /**
     * The receiver needs both push-status paths. The casts name the concrete PushStatusUseCaseImpl
     * and PushStatusUseCaseBffImpl classes, so the bindings must supply exactly those types. An
     * interface-only binding would fail here.
     */
    private NotificationBroadcastReceiver injectNotificationBroadcastReceiver2(
        NotificationBroadcastReceiver receiver) {
      NotificationBroadcastReceiver_MembersInjector.injectPushStatusUseCase(receiver,
          (PushStatusUseCaseImpl) pushStatusUseCaseProvider.get());
      NotificationBroadcastReceiver_MembersInjector.injectPushStatusUseCaseBff(receiver,
          (PushStatusUseCaseBffImpl) pushStatusUseCaseBffProvider.get());
      return receiver;
    }

    static Provider accessNdfzNoticesPolicyProvider(AppComponentImpl impl) {
      return impl.ndfzNoticesPolicyProvider;
    }

    static Provider accessBindApiLoggingInterceptorProvider(AppComponentImpl impl) {
      return impl.bindApiLoggingInterceptorProvider;
    }

    /**
     * Unlike the other use cases, this one takes ApiService directly rather than a repository,
     * along with a mapper and a DispatcherProvider. A new instance is made per call.
     */
    private GetLastViewedProductsByOffersUseCase getLastViewedProductsByOffersUseCase() {
      return new GetLastViewedProductsByOffersUseCase((ApiService) bindApiServiceProvider.get(),
          (ProductSmallMapper) productSmallMapperProvider.get(),
          (DispatcherProvider) dispatcherProvider.get());
    }

    /**
     * OnBoardingActivity adds analytics and a presenter on top of the BaseActivity block. The
     * presenter comes from onboardingPresenter() on each injection.
     */
    private OnBoardingActivity injectOnBoardingActivity2(OnBoardingActivity activity) {
      BaseActivity_MembersInjector.injectRouter(activity, (Router) routerProvider.get());
      BaseActivity_MembersInjector.injectScreens(activity, (Screens) screensProvider.get());
      BaseActivity_MembersInjector.injectPermissionManager(activity,
          (PermissionManager) permissionManagerProvider.get());
      BaseActivity_MembersInjector.injectInitHolder(activity, (InitHolder) initHolderProvider.get());
      BaseActivity_MembersInjector.injectProfileGlobal(activity,
          (ProfileGlobal) profileGlobalProvider.get());
      BaseActivity_MembersInjector.injectBasketGlobalModel(activity,
          (BasketGlobalModel) basketGlobalModelProvider.get());
      BaseActivity_MembersInjector.injectPreferenceStorage(activity, sharedPreferenceStorage());
      BaseActivity_MembersInjector.injectBonusCardPolicyChecks(activity,
          (BonusCardPolicyChecks) bonusCardPolicyChecksProvider.get());
      BaseActivity_MembersInjector.injectApiService(activity, (ApiService) bindApiServiceProvider.get());
      BaseActivity_MembersInjector.injectInitResponseMapper(activity,
          (InitResponseMapper) initResponseMapperProvider.get());
      BaseActivity_MembersInjector.injectWorkManager(activity, (WorkManager) workManagerProvider.get());
      BaseActivity_MembersInjector.injectCaptchaManager(activity,
          (CaptchaManager) captchaManagerProvider.get());
      OnBoardingActivity_MembersInjector.injectAnalytics(activity,
          (Analytics) bindAnalyticsProvider.get());
      OnBoardingActivity_MembersInjector.injectOnboardingPresenter(activity, onboardingPresenter());
      return activity;
    }

    static Provider accessErrorHandlerProvider(AppComponentImpl impl) {
      return impl.errorHandlerProvider;
    }

    static Provider accessSamsungPayServiceProvider(AppComponentImpl impl) {
      return impl.samsungPayServiceProvider;
    }

    /**
     * A new instance is made per call, wrapping whatever locationRepositoryProvider returns.
     */
    private GetLocationByQueryUseCase getLocationByQueryUseCase() {
      return new GetLocationByQueryUseCase((LocationRepository) locationRepositoryProvider.get());
    }

    /**
     * PickupActivity adds only Analytics after the shared BaseActivity members.
     */
    private PickupActivity injectPickupActivity2(PickupActivity activity) {
      BaseActivity_MembersInjector.injectRouter(activity, (Router) routerProvider.get());
      BaseActivity_MembersInjector.injectScreens(activity, (Screens) screensProvider.get());
      BaseActivity_MembersInjector.injectPermissionManager(activity,
          (PermissionManager) permissionManagerProvider.get());
      BaseActivity_MembersInjector.injectInitHolder(activity, (InitHolder) initHolderProvider.get());
      BaseActivity_MembersInjector.injectProfileGlobal(activity,
          (ProfileGlobal) profileGlobalProvider.get());
      BaseActivity_MembersInjector.injectBasketGlobalModel(activity,
          (BasketGlobalModel) basketGlobalModelProvider.get());
      BaseActivity_MembersInjector.injectPreferenceStorage(activity, sharedPreferenceStorage());
      BaseActivity_MembersInjector.injectBonusCardPolicyChecks(activity,
          (BonusCardPolicyChecks) bonusCardPolicyChecksProvider.get());
      BaseActivity_MembersInjector.injectApiService(activity, (ApiService) bindApiServiceProvider.get());
      BaseActivity_MembersInjector.injectInitResponseMapper(activity,
          (InitResponseMapper) initResponseMapperProvider.get());
      BaseActivity_MembersInjector.injectWorkManager(activity, (WorkManager) workManagerProvider.get());
      BaseActivity_MembersInjector.injectCaptchaManager(activity,
          (CaptchaManager) captchaManagerProvider.get());
      PickupActivity_MembersInjector.injectAnalytics(activity, (Analytics) bindAnalyticsProvider.get());
      return activity;
    }

    static Provider accessOkHttpClientCreatorProvider(AppComponentImpl impl) {
      return impl.okHttpClientCreatorProvider;
    }

    static Provider accessBindOkHttpClientBuilderProvider(AppComponentImpl impl) {
      return impl.bindOkHttpClientBuilderProvider;
    }

    /**
     * Pickup points come from PickupRepository. A new use case is made each time.
     */
    private GetPointsUseCase getPointsUseCase() {
      return new GetPointsUseCase((PickupRepository) pickupRepositoryProvider.get());
    }

    /**
     * Mirrors injectMapTabFragment2 exactly except for the fragment-specific injector class.
     */
    private PickupTabFragment injectPickupTabFragment2(PickupTabFragment fragment) {
      BaseContainerFragment_MembersInjector.injectLocalCiceroneHolder(fragment,
          (LocalCiceroneHolder) localCiceroneHolderProvider.get());
      BaseContainerFragment_MembersInjector.injectPreferenceStorage(fragment,
          (PreferenceStorage) appSettingsProvider.get());
      BaseContainerFragment_MembersInjector.injectFeatureObserver(fragment, featureObserver());
      BaseContainerFragment_MembersInjector.injectSchedulersProvider(fragment,
          (SchedulersProvider) bindSchedulersProvider.get());
      BaseContainerFragment_MembersInjector.injectInitHolder(fragment,
          (InitHolder) initHolderProvider.get());
      PickupTabFragment_MembersInjector.injectScreens(fragment, (Screens) screensProvider.get());
      return fragment;
    }

    static Provider accessBindCaptchaHolderProvider(AppComponentImpl impl) {
      return impl.bindCaptchaHolderProvider;
    }

    static Provider accessCaptchaInterceptorProvider(AppComponentImpl impl) {
      return impl.captchaInterceptorProvider;
    }

    /**
     * Unpaid orders are read through CartRepository, not CheckoutRepository. Swapping the
     * repository type here changes the data source for every caller.
     */
    private GetUnpaidOrdersUseCase getUnpaidOrdersUseCase() {
      return new GetUnpaidOrdersUseCase((CartRepository) cartRepositoryProvider.get());
    }

    /**
     * ProfileFragmentNew receives only Screens. It does not go through the BaseContainerFragment
     * block.
     */
    private ProfileFragmentNew injectProfileFragmentNew2(ProfileFragmentNew pfn) {
      ProfileFragmentNew_MembersInjector.injectScreens(pfn, (Screens) screensProvider.get());
      return pfn;
    }

    static Provider accessIsSamsungAvailableProvider(AppComponentImpl impl) {
      return impl.isSamsungAvailableProvider;
    }

    static Provider accessSettingCacheManagerProvider(AppComponentImpl impl) {
      return impl.settingCacheManagerProvider;
    }

    /**
     * A new helper is built per call, combining the app-settings PreferenceStorage with the shared
     * Analytics binding.
     */
    private InAppMessagesHelper inAppMessagesHelper() {
      return new InAppMessagesHelper((PreferenceStorage) appSettingsProvider.get(),
          (Analytics) bindAnalyticsProvider.get());
    }

    /**
     * Uses the same DeeplinkService provider as MainActivity, so both see one service only if that
     * provider returns a single instance.
     */
    private RubblesReceiver injectRubblesReceiver2(RubblesReceiver receiver) {
      RubblesReceiver_MembersInjector.injectDeeplinkService(receiver,
          (DeeplinkService) deeplinkServiceProvider.get());
      return receiver;
    }

    static Provider accessHeadersInterceptorProvider(AppComponentImpl impl) {
      return impl.headersInterceptorProvider;
    }

    static Provider accessYandexPayServiceProvider(AppComponentImpl impl) {
      return impl.yandexPayServiceProvider;
    }
  }
}
