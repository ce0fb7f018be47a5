package ru.telbevia.app.di.global.components;

import android.content.Context;
import androidx.work.WorkManager;
import com.github.terrakok.cicerone.Router;
import dagger.internal.DoubleCheck;
import dagger.internal.Provider;

import ru.telbevia.analytics_api.Analytics;
import ru.telbevia.app.App;
import ru.telbevia.app.App_MembersInjector;
import ru.telbevia.app.data.global.mappers.AppealMessagesMapper_Factory;
import ru.telbevia.app.data.global.mappers.InitResponseMapper;
import ru.telbevia.app.data.global.mappers.LandingMapper_Factory;
import ru.telbevia.app.data.global.network.ApiService;
import ru.telbevia.app.data.global.network.SessionManager;
import ru.telbevia.app.data.global.providers.HeadersProvider;
import ru.telbevia.app.data.mappers.TagsMapper_Factory;
import ru.telbevia.app.data.screens.basket.MyAddressRegistrationRepository;
import ru.telbevia.app.data.screens.landing.LandingRepository_Factory;
import ru.telbevia.app.data.screens.profile.profilepersonal.ProfileRepository;
import ru.telbevia.app.data.screens.profile.profilepersonal.appeals.details.messages.DownloadHelperImpl_Factory;
import ru.telbevia.app.data.screens.profile.profilepersonal.orders.OrdersRepository;
import ru.telbevia.app.di.catalog.CatalogModule;
import ru.telbevia.app.di.global.modules.AnalyticsModule;
import ru.telbevia.app.di.global.modules.InitBasketModule;
import ru.telbevia.app.di.global.modules.InitObjectHolderModule;
import ru.telbevia.app.di.global.modules.InitProfileModule;
import ru.telbevia.app.di.global.modules.NavigationModule;
import ru.telbevia.app.di.global.modules.NetworkModule;
import ru.telbevia.app.di.global.modules.ProductModule;
import ru.telbevia.app.di.global.modules.PushTokenModule;
import ru.telbevia.app.di.global.modules.WorkManagerModule;
import ru.telbevia.app.domain.global.models.BonusCardPolicyChecks;
import ru.telbevia.app.domain.global.models.InitHolder;
import ru.telbevia.app.domain.screens.basket.MyAddressRegistrationInteractor;
import ru.telbevia.app.domain.screens.basket.ReverseGeocoder;
import ru.telbevia.app.domain.screens.onboarding.OnboardingInteractor;
import ru.telbevia.app.domain.screens.profile.profilepersonal.OrdersInteractor;
import ru.telbevia.app.domain.screens.profile.profilepersonal.ProfileInteractor;
import ru.telbevia.app.domain.screens.profile.profilepersonal.notification.NotificationInteractor;
import ru.telbevia.app.domain.useCase.analytics.RubblesTrackEventUseCase;
import ru.telbevia.app.library.coreimpl.common.SchedulersProvider;
import ru.telbevia.app.library.coreimpl.network.interceptors.AppRequestInterceptor;
import ru.telbevia.app.library.coreimpl.network.interceptors.AppRequestInterceptor_MembersInjector;
import ru.telbevia.app.library.coreimpl.network.interceptors.BffAppRequestInterceptor;
import ru.telbevia.app.library.coreimpl.network.interceptors.BffAppRequestInterceptor_MembersInjector;
import ru.telbevia.app.library.coreimpl.network.interceptors.CaptchaManager;
import ru.telbevia.app.library.coreimpl.network.interceptors.NetworkChecking;
import ru.telbevia.app.notification.WrapperMessagingService;
import ru.telbevia.app.presentation.global.base.BaseActivity;
import ru.telbevia.app.presentation.global.base.BaseActivity_MembersInjector;
import ru.telbevia.app.presentation.global.base.BaseContainerFragment_MembersInjector;
import ru.telbevia.app.presentation.mvp.onboarding.OnboardingPresenter;
import ru.telbevia.app.presentation.ui.core.LocalCiceroneHolder;
import ru.telbevia.app.presentation.ui.core.MainFlowViewModel;
import ru.telbevia.app.presentation.ui.core.TabContainerFragment;
import ru.telbevia.app.presentation.ui.core.TabContainerFragment_MembersInjector;
import ru.telbevia.app.presentation.ui.home.customcamera.CameraActivity;
import ru.telbevia.app.presentation.ui.home.customcamera.CameraActivity_MembersInjector;
import ru.telbevia.app.presentation.ui.home.locationselectdialog.LocationSelectViewModel;
import ru.telbevia.app.presentation.ui.profile.profilemenu.ContactUsDialogFragment;
import ru.telbevia.app.presentation.ui.profile.profilemenu.ContactUsDialogFragment_MembersInjector;
import ru.telbevia.app.presentation.ui.profile.profilepersonal.myorders.orderdetail.cancellation.done.SuccessfullyRefundedBottomSheetFragment;
import ru.telbevia.app.presentation.ui.profile.profilepersonal.myorders.orderdetail.cancellation.done.SuccessfullyRefundedBottomSheetFragment_MembersInjector;
import ru.telbevia.app.presentation.ui.start.appsettings.AppSettingsActivity;
import ru.telbevia.app.presentation.ui.start.appsettings.AppSettingsActivity_MembersInjector;
import ru.telbevia.app.presentation.ui.start.splash.SplashInfoFragment;
import ru.telbevia.app.presentation.ui.start.splash.SplashInfoFragment_MembersInjector;
import ru.telbevia.app.presentation.ui.start.splash.SplashUpdateDialogFragment;
import ru.telbevia.app.presentation.ui.start.splash.SplashUpdateDialogFragment_MembersInjector;
import ru.telbevia.app.presentation.ui.video.VideoActivity;
import ru.telbevia.app.presentation.ui.video.VideoActivity_MembersInjector;
import ru.telbevia.app.presentation.uijava.base.BaseDialogFragment;
import ru.telbevia.app.presentation.uijava.base.BaseDialogFragment_MembersInjector;
import ru.telbevia.app.presentation.uijava.global.PermissionManager;
import ru.telbevia.app.presentation.utills.AppStartManager;
import ru.telbevia.app.presentation.utills.CommonUtilsRepository;
import ru.telbevia.app.presentation.utills.SessionTracker;
import ru.telbevia.app.presentation.utills.SharedDataNotifier;
import ru.telbevia.app.presentation.utills.applifecycletracker.AppLifecycleTracker;
import ru.telbevia.app.presentation.utills.navigation.deeplink.DeeplinkActions;
import ru.telbevia.app.presentation.utills.navigation.deeplink.DeeplinkActions_MembersInjector;
import ru.telbevia.app.presentation.utills.navigation.deeplink.DeeplinkAfterFurnitureBuyPlaining;
import ru.telbevia.app.presentation.utills.navigation.deeplink.DeeplinkAfterFurnitureBuyPlaining_MembersInjector;
import ru.telbevia.app.presentation.utills.navigation.deeplink.DeeplinkService;
import ru.telbevia.app.presentation.utills.payservices.samsungpay.SamsungPayService;
import ru.telbevia.app.presentation.utills.timetracker.TimeTracker;
import ru.telbevia.app.presentation.utills.updateprofiletracker.UpdateProfileTracking;
import ru.telbevia.domain.models.domain.ProfileGlobal;
import ru.telbevia.domain.models.presentation.BasketGlobalModel;
import ru.telbevia.localstorage_api.PreferenceStorage;
import ru.telbevia.localstorage_api.RubblesPreferenceStorage;
import ru.telbevia.navigation_api.Screens;
import ru.telbevia.services.remoteconfig.FeatureRemoteConfigController;
import ru.telbevia.services.remoteconfig.VarioqubFeatureRemoteConfigController;

/**
 * Outer holder for the application graph. All bindings live in the nested AppComponentImpl.
 */
public abstract class DaggerAppComponent {
  /**
   * One instance of this class is one application graph. The Provider fields are raw, so each
   * get() returns Object and is cast where it is injected. A binding whose type does not match the
   * cast throws ClassCastException when that member is injected, not when the graph is built.
   */
  private static final class AppComponentImpl implements AppComponent {
    private Provider analytics;

    private Provider sessionProvider;

    private Provider initResponseMapper;

    private Provider authTokenStorage;

    private Provider appSettings;

    private Provider workManager;

    private Provider cardHistoryRepository;

    private Provider loyaltyCardBalanceUseCase;

    private Provider rubblesPreferenceStorageProvider;

    private Provider timeTracker;

    private Provider onboardingInteractor;

    private Provider ciceroneHolderProvider;

    private Provider featureRemoteConfigControllerProvider;

    private Provider schedulersProvider;

    private Provider apiService;

    private Provider sharedDataNotifier;

    private Provider notificationInteractor;

    private Provider updateProfileTracking;

    private Provider locationRepository;

    private Provider ordersProvider;

    private Provider commonUtilsRepository;

    private Provider deeplinkProvider;

    private Provider downloadHelperProvider;

    private Provider keyboardService;

    private Provider dataManagerProvider;

    private Provider downloadHelper;

    private Provider messagesRepository;

    private Provider appealMessagesMapperProvider;

    private Provider createAppealRepository;

    private Provider landingMapperProvider;

    private Provider personalDataRepository;

    private Provider landingRepositoryProvider;

    private Provider locationByQueryProvider;

    private Provider messagingServiceProvider;

    private Provider basketProvider;

    private Provider applicationContext;

    private Provider basketSharedDataNotifier;

    private Provider appealsRepositoryProvider;

    private Provider profileGlobal;

    private Provider bonusCardPolicyChecks;

    private Provider sessionTracker;

    private Provider appStartManager;

    private Provider onboardingProvider;

    private Provider interceptorProvider;

    private Provider getBonusBalanceUseCase;

    private Provider captchaManager;

    private Provider myAddressRegistrationRepository;

    private Provider offersMapper;

    private Provider appRepositoryProvider;

    private Provider reverseGeocoderProvider;

    private Provider advicesMapper;

    private Provider networkCheckingProvider;

    private Provider deeplinkServiceProvider;

    private Provider catalogProvider;

    private Provider productProvider;

    private Provider locationHelper;

    private Provider landingInteractorProvider;

    private Provider pushTokenProvider;

    private Provider baseActivityProvider;

    private Provider deeplinkService;

    private Provider bffInterceptorProvider;

    private Provider appComponentProvider;

    private Provider dialogFragmentProvider;

    private Provider appLifecycleTracker;

    private Provider contactUsProvider;

    private Provider productDescriptionMapper;

    private Provider cameraProvider;

    private Provider pickupRepository;

    private Provider similarProductsMapper2;

    private Provider menuPromoMapper;

    private Provider mainRepository;

    private Provider getPointsUseCase;

    private Provider appSettingsProvider;

    private Provider menuItemMapper;

    private Provider rubblesTrackEventProvider;

    private Provider cartSharedDataNotifier;

    private Provider orderDetailProvider;

    private Provider profileMenuProvider;

    private Provider bannerItemEntityMapper;

    private Provider getDetailPvzPointUseCase;

    private Provider mainFlowProvider;

    private Provider afterBuyPlainingProvider;

    private Provider varioqubControllerProvider;

    private Provider notificationSettingsProvider;

    private Provider productSetMapper;

    private Provider sessionManager;

    private Provider router;

    private Provider unpaidOrderRegistrar;

    private Provider screens;

    private Provider samsungPayService;

    private Provider permissionManager;

    private Provider initHolder;

    private Provider basketGlobalModel2;

    private Provider bonusCardPolicyChecks2;

    private Provider ordersRepository;

    /**
     * Held directly rather than behind a Provider, so createNetworkChecking can build from it on
     * every call.
     */
    private final Context context;

    /**
     * Member-injection methods set fields on an instance that already exists and return that same
     * instance, so the caller can inject and keep using it in one expression.
     */
    private SplashInfoFragment injectSplashInfoFragment2(SplashInfoFragment instance) {
      SplashInfoFragment_MembersInjector.injectAnalytics(instance, (Analytics) analytics.get());
      return instance;
    }

    // Scoped providers for appeal attachment downloads, appeal messages and the landing screen.
    private void initialize(
        final NetworkModule networkModuleParam, 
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
      // Unscoped: every get() on this provider builds a new DownloadHelperImpl. The three field
      // values are read when this line runs, so applicationContext, appSettings and
      // schedulersProvider must already be assigned. Otherwise the factory keeps null and fails on
      // its first get().
      this.downloadHelperProvider = DownloadHelperImpl_Factory.create(applicationContext, appSettings, schedulersProvider);
      // DoubleCheck keeps the first instance it builds. Everything that reads downloadHelper
      // shares one helper for the life of this component, while downloadHelperProvider still hands
      // out a fresh one on each call.
      this.downloadHelper = DoubleCheck.provider(downloadHelperProvider);
      // Scoped, so there is one AppealMessagesMapper per component. It is built lazily on the
      // first get(), not here.
      this.appealMessagesMapperProvider = DoubleCheck.provider(AppealMessagesMapper_Factory.create(applicationContext));
      // This must be assigned before the next line, which captures this field's current value. For
      // the same reason, basketGlobalModel2 and appSettings must be set before this line.
      // TagsMapper_Factory is unscoped, but the landing mapper is memoized, so this path builds
      // only one TagsMapper.
      this.landingMapperProvider = DoubleCheck.provider(LandingMapper_Factory.create(basketGlobalModel2, appSettings, TagsMapper_Factory.create()));
      // The repository and the mapper are both wrapped in DoubleCheck, so the landing repository
      // always holds the one shared LandingMapper.
      this.landingRepositoryProvider = DoubleCheck.provider(LandingRepository_Factory.create(apiService, schedulersProvider, landingMapperProvider));
    }

    private SplashUpdateDialogFragment injectSplashUpdateDialogFragment2(SplashUpdateDialogFragment instance) {
      SplashUpdateDialogFragment_MembersInjector.injectAnalytics(instance, (Analytics) analytics.get());
      return instance;
    }

    /**
     * Resolves thirteen bindings in a single pass. Any of them that is built lazily is created by
     * this call at the latest, on the calling thread.
     */
    private App injectApp2(App instance) {
      App_MembersInjector.injectPreferenceStorage(instance, (PreferenceStorage) appSettings.get());
      App_MembersInjector.injectRubblesPreferenceStorage(instance, (RubblesPreferenceStorage) rubblesPreferenceStorageProvider.get());
      App_MembersInjector.injectAnalytics(instance, (Analytics) analytics.get());
      App_MembersInjector.injectTimeTracker(instance, (TimeTracker) timeTracker.get());
      App_MembersInjector.injectFeatureRemoteConfigController(instance, (FeatureRemoteConfigController) featureRemoteConfigControllerProvider.get());
      App_MembersInjector.injectNotificationInteractor(instance, (NotificationInteractor) notificationInteractor.get());
      App_MembersInjector.injectWrapperMessagingService(instance, (WrapperMessagingService) messagingServiceProvider.get());
      App_MembersInjector.injectDeeplinkService(instance, (DeeplinkService) deeplinkService.get());
      App_MembersInjector.injectAppLifecycleTracker(instance, (AppLifecycleTracker) appLifecycleTracker.get());
      App_MembersInjector.injectAppStartManager(instance, (AppStartManager) appStartManager.get());
      App_MembersInjector.injectRubblesTrackEventUseCase(instance, (RubblesTrackEventUseCase) rubblesTrackEventProvider.get());
      App_MembersInjector.injectCommonUtilsRepository(instance, (CommonUtilsRepository) commonUtilsRepository.get());
      App_MembersInjector.injectVarioqubFeatureRemoteConfigController(instance, (VarioqubFeatureRemoteConfigController) varioqubControllerProvider.get());
      return instance;
    }

    private SuccessfullyRefundedBottomSheetFragment injectSuccessfullyRefundedBottomSheetFragment2(SuccessfullyRefundedBottomSheetFragment instance) {
      SuccessfullyRefundedBottomSheetFragment_MembersInjector.injectInitHolder(instance, (InitHolder) initHolder.get());
      return instance;
    }

    /**
     * Sets members on an interceptor instance passed in from outside. It shares the same
     * SessionManager, settings storage and remote-config controller with the BFF interceptor.
     */
    private AppRequestInterceptor injectAppRequestInterceptor2(AppRequestInterceptor instance) {
      AppRequestInterceptor_MembersInjector.injectSamsungPayService(instance, (SamsungPayService) samsungPayService.get());
      AppRequestInterceptor_MembersInjector.injectPreferenceStorage(instance, (PreferenceStorage) appSettings.get());
      // A new HeadersProvider is created for each injected interceptor. It is never shared with
      // the BFF interceptor, which creates its own.
      AppRequestInterceptor_MembersInjector.injectHeadersProvider(instance, new HeadersProvider());
      AppRequestInterceptor_MembersInjector.injectSessionManager(instance, (SessionManager) sessionManager.get());
      AppRequestInterceptor_MembersInjector.injectRemoteConfigController(instance, (FeatureRemoteConfigController) featureRemoteConfigControllerProvider.get());
      return instance;
    }

    private TabContainerFragment injectTabContainerFragment2(TabContainerFragment instance) {
      BaseContainerFragment_MembersInjector.injectLocalCiceroneHolder(instance, (LocalCiceroneHolder) ciceroneHolderProvider.get());
      BaseContainerFragment_MembersInjector.injectPreferenceStorage(instance, (PreferenceStorage) appSettings.get());
      // featureObserver() is a method of this component, not a Provider field, so it is called
      // again on every injection.
      BaseContainerFragment_MembersInjector.injectFeatureObserver(instance, featureObserver());
      BaseContainerFragment_MembersInjector.injectSchedulersProvider(instance, (SchedulersProvider) schedulersProvider.get());
      BaseContainerFragment_MembersInjector.injectInitHolder(instance, (InitHolder) initHolder.get());
      // Screens come from screensImpl() here. The activities and deeplink classes read them from
      // the screens provider instead.
      TabContainerFragment_MembersInjector.setScreens(instance, screensImpl());
      return instance;
    }

    /**
     * The first twelve lines repeat injectBaseActivity2 for the BaseActivity members. A member
     * added to BaseActivity must also be added here, in the VideoActivity and CameraActivity
     * methods, and in injectBaseActivity2. Otherwise that subclass is left with the member unset.
     */
    private AppSettingsActivity injectAppSettingsActivity2(AppSettingsActivity instance) {
      BaseActivity_MembersInjector.injectRouter(instance, (Router) router.get());
      BaseActivity_MembersInjector.injectScreens(instance, (Screens) screens.get());
      BaseActivity_MembersInjector.injectPermissionManager(instance, (PermissionManager) permissionManager.get());
      BaseActivity_MembersInjector.injectInitHolder(instance, (InitHolder) initHolder.get());
      BaseActivity_MembersInjector.injectProfileGlobal(instance, (ProfileGlobal) profileGlobal.get());
      BaseActivity_MembersInjector.injectBasketModel(instance, (BasketGlobalModel) basketGlobalModel2.get());
      // Shared preference storage is fetched by calling a component method, unlike the
      // neighbouring members that go through Provider fields.
      BaseActivity_MembersInjector.injectSharedPreferenceStorage(instance, sharedPreferenceStorage());
      BaseActivity_MembersInjector.injectBonusCardPolicyChecks(instance, (BonusCardPolicyChecks) bonusCardPolicyChecks2.get());
      BaseActivity_MembersInjector.injectApiService(instance, (ApiService) apiService.get());
      BaseActivity_MembersInjector.injectInitResponseMapper(instance, (InitResponseMapper) initResponseMapper.get());
      BaseActivity_MembersInjector.injectWorkManager(instance, (WorkManager) workManager.get());
      BaseActivity_MembersInjector.injectCaptchaManager(instance, (CaptchaManager) captchaManager.get());
      AppSettingsActivity_MembersInjector.injectSessionManager(instance, (SessionManager) sessionManager.get());
      return instance;
    }

    private VideoActivity injectVideoActivity2(VideoActivity instance) {
      BaseActivity_MembersInjector.injectRouter(instance, (Router) router.get());
      BaseActivity_MembersInjector.injectScreens(instance, (Screens) screens.get());
      BaseActivity_MembersInjector.injectPermissionManager(instance, (PermissionManager) permissionManager.get());
      BaseActivity_MembersInjector.injectInitHolder(instance, (InitHolder) initHolder.get());
      BaseActivity_MembersInjector.injectProfileGlobal(instance, (ProfileGlobal) profileGlobal.get());
      BaseActivity_MembersInjector.injectBasketModel(instance, (BasketGlobalModel) basketGlobalModel2.get());
      BaseActivity_MembersInjector.injectSharedPreferenceStorage(instance, sharedPreferenceStorage());
      BaseActivity_MembersInjector.injectBonusCardPolicyChecks(instance, (BonusCardPolicyChecks) bonusCardPolicyChecks2.get());
      BaseActivity_MembersInjector.injectApiService(instance, (ApiService) apiService.get());
      BaseActivity_MembersInjector.injectInitResponseMapper(instance, (InitResponseMapper) initResponseMapper.get());
      BaseActivity_MembersInjector.injectWorkManager(instance, (WorkManager) workManager.get());
      BaseActivity_MembersInjector.injectCaptchaManager(instance, (CaptchaManager) captchaManager.get());
      // On top of the base members, VideoActivity adds only Analytics.
      VideoActivity_MembersInjector.injectAnalytics(instance, (Analytics) analytics.get());
      return instance;
    }

    private BaseActivity injectBaseActivity2(BaseActivity instance) {
      BaseActivity_MembersInjector.injectRouter(instance, (Router) router.get());
      BaseActivity_MembersInjector.injectScreens(instance, (Screens) screens.get());
      BaseActivity_MembersInjector.injectPermissionManager(instance, (PermissionManager) permissionManager.get());
      BaseActivity_MembersInjector.injectInitHolder(instance, (InitHolder) initHolder.get());
      BaseActivity_MembersInjector.injectProfileGlobal(instance, (ProfileGlobal) profileGlobal.get());
      BaseActivity_MembersInjector.injectBasketModel(instance, (BasketGlobalModel) basketGlobalModel2.get());
      BaseActivity_MembersInjector.injectSharedPreferenceStorage(instance, sharedPreferenceStorage());
      BaseActivity_MembersInjector.injectBonusCardPolicyChecks(instance, (BonusCardPolicyChecks) bonusCardPolicyChecks2.get());
      BaseActivity_MembersInjector.injectApiService(instance, (ApiService) apiService.get());
      BaseActivity_MembersInjector.injectInitResponseMapper(instance, (InitResponseMapper) initResponseMapper.get());
      BaseActivity_MembersInjector.injectWorkManager(instance, (WorkManager) workManager.get());
      BaseActivity_MembersInjector.injectCaptchaManager(instance, (CaptchaManager) captchaManager.get());
      return instance;
    }

    /**
     * Builds a new factory on every call. Nothing here caches the factory; only the objects behind
     * the providers can be shared between calls.
     */
    private LocationSelectViewModel.LocationSelectViewModelFactory.Factory createLocationSelectViewModelFactory() {
      return new LocationSelectViewModel.LocationSelectViewModelFactory.Factory((PreferenceStorage) appSettings.get(), locationByQueryUseCase(), (Analytics) analytics.get());
    }

    private BaseDialogFragment injectBaseDialogFragment2(BaseDialogFragment instance) {
      BaseDialogFragment_MembersInjector.injectDataManager(instance, dataManager());
      return instance;
    }

    /**
     * The seven constructor arguments are positional. Two of them are storage objects, one from
     * sharedPreferenceStorage() and one from appSettings, so keep their order matched to the
     * constructor.
     */
    private MainFlowViewModel.MainFlowViewModelFactory.Factory createMainFlowViewModelFactory() {
      return new MainFlowViewModel.MainFlowViewModelFactory.Factory((SharedDataNotifier) sharedDataNotifier.get(), (NotificationInteractor) notificationInteractor.get(), (Analytics) analytics.get(), sharedPreferenceStorage(), (PreferenceStorage) appSettings.get(), (UpdateProfileTracking) updateProfileTracking.get(), (ProfileGlobal) profileGlobal.get());
    }

    /**
     * Receives the same members as AppRequestInterceptor except SamsungPayService, and its
     * HeadersProvider is a separate new instance.
     */
    private BffAppRequestInterceptor injectBffAppRequestInterceptor2(BffAppRequestInterceptor instance) {
      BffAppRequestInterceptor_MembersInjector.injectPreferenceStorage(instance, (PreferenceStorage) appSettings.get());
      BffAppRequestInterceptor_MembersInjector.injectSessionManager(instance, (SessionManager) sessionManager.get());
      BffAppRequestInterceptor_MembersInjector.injectHeadersProvider(instance, new HeadersProvider());
      BffAppRequestInterceptor_MembersInjector.injectRemoteConfigController(instance, (FeatureRemoteConfigController) featureRemoteConfigControllerProvider.get());
      return instance;
    }

    /**
     * A new interactor on every call. It holds whatever the repository, geocoder and schedulers
     * providers return at that moment.
     */
    private MyAddressRegistrationInteractor createMyAddressRegistrationInteractor() {
      return new MyAddressRegistrationInteractor((MyAddressRegistrationRepository) myAddressRegistrationRepository.get(), (ReverseGeocoder) reverseGeocoderProvider.get(), (SchedulersProvider) schedulersProvider.get());
    }

    private CameraActivity injectCameraActivity2(CameraActivity instance) {
      BaseActivity_MembersInjector.injectRouter(instance, (Router) router.get());
      BaseActivity_MembersInjector.injectScreens(instance, (Screens) screens.get());
      BaseActivity_MembersInjector.injectPermissionManager(instance, (PermissionManager) permissionManager.get());
      BaseActivity_MembersInjector.injectInitHolder(instance, (InitHolder) initHolder.get());
      BaseActivity_MembersInjector.injectProfileGlobal(instance, (ProfileGlobal) profileGlobal.get());
      BaseActivity_MembersInjector.injectBasketModel(instance, (BasketGlobalModel) basketGlobalModel2.get());
      BaseActivity_MembersInjector.injectSharedPreferenceStorage(instance, sharedPreferenceStorage());
      BaseActivity_MembersInjector.injectBonusCardPolicyChecks(instance, (BonusCardPolicyChecks) bonusCardPolicyChecks2.get());
      BaseActivity_MembersInjector.injectApiService(instance, (ApiService) apiService.get());
      BaseActivity_MembersInjector.injectInitResponseMapper(instance, (InitResponseMapper) initResponseMapper.get());
      BaseActivity_MembersInjector.injectWorkManager(instance, (WorkManager) workManager.get());
      BaseActivity_MembersInjector.injectCaptchaManager(instance, (CaptchaManager) captchaManager.get());
      // CameraActivity receives shared preference storage twice: once through the base injector
      // above and again through its own setter here. Each of the two comes from a separate call to
      // sharedPreferenceStorage().
      CameraActivity_MembersInjector.setSharedPreferenceStorage(instance, sharedPreferenceStorage());
      CameraActivity_MembersInjector.setAnalytics(instance, (Analytics) analytics.get());
      return instance;
    }

    /**
     * A new NetworkChecking on every call. It is always bound to the context this component was
     * created with.
     */
    private NetworkChecking createNetworkChecking() {
      return new NetworkChecking(context);
    }

    private ContactUsDialogFragment injectContactUsDialogFragment2(ContactUsDialogFragment instance) {
      ContactUsDialogFragment_MembersInjector.injectInitHolder(instance, (InitHolder) initHolder.get());
      ContactUsDialogFragment_MembersInjector.injectAnalytics(instance, (Analytics) analytics.get());
      return instance;
    }

    /**
     * A new presenter on every call. Only the interactor and settings storage it receives can be
     * shared with other callers.
     */
    private OnboardingPresenter createOnboardingPresenter() {
      return new OnboardingPresenter((OnboardingInteractor) onboardingInteractor.get(), (PreferenceStorage) appSettings.get());
    }

    /**
     * The only member injected is Screens, taken from the same provider the activities use.
     */
    private DeeplinkActions injectDeeplinkActions2(DeeplinkActions instance) {
      DeeplinkActions_MembersInjector.injectScreens(instance, (Screens) screens.get());
      return instance;
    }

    /**
     * A new interactor on every call, holding the repository, schedulers and settings storage as
     * the providers return them.
     */
    private OrdersInteractor createOrdersInteractor() {
      return new OrdersInteractor((OrdersRepository) ordersRepository.get(), (SchedulersProvider) schedulersProvider.get(), (PreferenceStorage) appSettings.get());
    }

    private DeeplinkAfterFurnitureBuyPlaining injectDeeplinkAfterFurnitureBuyPlaining2(DeeplinkAfterFurnitureBuyPlaining instance) {
      DeeplinkAfterFurnitureBuyPlaining_MembersInjector.injectScreens(instance, (Screens) screens.get());
      return instance;
    }

    /**
     * The repository argument comes from the personalDataRepository field and is cast to
     * ProfileRepository. If that binding changes type, this cast fails at call time, not at build
     * time.
     */
    private ProfileInteractor createProfileInteractor() {
      return new ProfileInteractor((ProfileRepository) personalDataRepository.get(), (SchedulersProvider) schedulersProvider.get(), sharedPreferenceStorage(), (NotificationInteractor) notificationInteractor.get(), (SessionTracker) sessionTracker.get(), (Analytics) analytics.get());
    }
  }

}
