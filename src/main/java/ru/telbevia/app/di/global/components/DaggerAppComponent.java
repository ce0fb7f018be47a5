package ru.telbevia.app.di.global.components;

import android.content.Context;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import ru.telbevia.analytics_api.Analytics;
import ru.telbevia.app.data.DataManager;
import ru.telbevia.app.data.global.locale.prefs.SharedPreferenceStorage;
import ru.telbevia.app.data.global.network.ApiService;
import ru.telbevia.app.data.screens.bonuscard.BonusCardRepository;
import ru.telbevia.app.data.screens.cart.CartRepository;
import ru.telbevia.app.data.screens.favorites.FavoritesRepository;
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
import ru.telbevia.app.domain.screens.basket.MyAddressRegistrationInteractor;
import ru.telbevia.app.domain.screens.bonuscard.BonusCardInteractor;
import ru.telbevia.app.domain.screens.catalog.product.feedback.ReviewsAndQuestionsInteractor;
import ru.telbevia.app.domain.screens.favorites.FavoritesInteractor;
import ru.telbevia.app.domain.screens.profile.profilepersonal.OrdersInteractor;
import ru.telbevia.app.domain.screens.profile.profilepersonal.ProfileInteractor;
import ru.telbevia.app.domain.useCase.cart.AddCartItemsUseCase;
import ru.telbevia.app.domain.useCase.checkout.bff.GetPointsUseCase;
import ru.telbevia.app.domain.useCase.checkout.bff.GetUnpaidOrdersUseCase;
import ru.telbevia.app.domain.useCase.checkout.bff.SelectDeliveryUseCase;
import ru.telbevia.app.domain.useCase.checkout.bff.SelectPointUseCase;
import ru.telbevia.app.domain.useCase.favorites.PushLocalFavoritesUseCase;
import ru.telbevia.app.domain.useCase.search.GetLastViewedProductsByOffersUseCase;
import ru.telbevia.app.library.coreapi.common.ResourceManager;
import ru.telbevia.app.library.coreimpl.common.DispatcherProvider;
import ru.telbevia.app.library.coreimpl.common.SchedulersProvider;
import ru.telbevia.app.library.coreimpl.network.interceptors.NetworkChecking;
import ru.telbevia.app.presentation.ui.core.InAppMessagesHelper;
import ru.telbevia.app.presentation.ui.core.MainFlowViewModel;
import ru.telbevia.app.presentation.utills.navigation.deeplink.DeeplinkFeedback;
import ru.telbevia.app.presentation.utills.navigation.deeplink.DeeplinkFeedback_MembersInjector;
import ru.telbevia.app.presentation.utills.navigation.deeplink.DeeplinkKitchenPlaining;
import ru.telbevia.app.presentation.utills.navigation.deeplink.DeeplinkKitchenPlainingOnline;
import ru.telbevia.app.presentation.utills.navigation.deeplink.DeeplinkKitchenPlainingOnline_MembersInjector;
import ru.telbevia.app.presentation.utills.navigation.deeplink.DeeplinkKitchenPlaining_MembersInjector;
import ru.telbevia.app.presentation.utills.navigation.deeplink.DeeplinkMainTab;
import ru.telbevia.app.presentation.utills.navigation.deeplink.DeeplinkMainTab_MembersInjector;
import ru.telbevia.app.presentation.utills.navigation.deeplink.DeeplinkMyOrders;
import ru.telbevia.app.presentation.utills.navigation.deeplink.DeeplinkMyOrders_MembersInjector;
import ru.telbevia.app.presentation.utills.navigation.deeplink.DeeplinkMyQuestions;
import ru.telbevia.app.presentation.utills.navigation.deeplink.DeeplinkMyQuestions_MembersInjector;
import ru.telbevia.app.presentation.utills.navigation.deeplink.DeeplinkOrderDetails;
import ru.telbevia.app.presentation.utills.navigation.deeplink.DeeplinkOrderDetails_MembersInjector;
import ru.telbevia.app.presentation.utills.navigation.deeplink.DeeplinkOrderEvaluate;
import ru.telbevia.app.presentation.utills.navigation.deeplink.DeeplinkOrderEvaluate_MembersInjector;
import ru.telbevia.app.presentation.utills.navigation.deeplink.DeeplinkProduct;
import ru.telbevia.app.presentation.utills.navigation.deeplink.DeeplinkProduct_MembersInjector;
import ru.telbevia.app.presentation.utills.navigation.deeplink.DeeplinkProfileInfoParams;
import ru.telbevia.app.presentation.utills.navigation.deeplink.DeeplinkProfileInfoParams_MembersInjector;
import ru.telbevia.app.presentation.utills.navigation.deeplink.DeeplinkPvz;
import ru.telbevia.app.presentation.utills.navigation.deeplink.DeeplinkPvz_MembersInjector;
import ru.telbevia.app.presentation.utills.navigation.deeplink.DeeplinkRecent;
import ru.telbevia.app.presentation.utills.navigation.deeplink.DeeplinkRecent_MembersInjector;
import ru.telbevia.app.presentation.utills.navigation.deeplink.DeeplinkSearch;
import ru.telbevia.app.presentation.utills.navigation.deeplink.DeeplinkSearchBarcode;
import ru.telbevia.app.presentation.utills.navigation.deeplink.DeeplinkSearchBarcode_MembersInjector;
import ru.telbevia.app.presentation.utills.navigation.deeplink.DeeplinkSearch_MembersInjector;
import ru.telbevia.app.presentation.utills.navigation.deeplink.DeeplinkShops;
import ru.telbevia.app.presentation.utills.navigation.deeplink.DeeplinkShops_MembersInjector;
import ru.telbevia.app.presentation.utills.navigation.deeplink.DeeplinkSubEmail;
import ru.telbevia.app.presentation.utills.navigation.deeplink.DeeplinkSubEmail_MembersInjector;
import ru.telbevia.app.presentation.utills.navigation.deeplink.DeeplinkSubSMS;
import ru.telbevia.app.presentation.utills.navigation.deeplink.DeeplinkSubSMS_MembersInjector;
import ru.telbevia.app.presentation.utills.navigation.deeplink.DeeplinkWeb;
import ru.telbevia.app.presentation.utills.navigation.deeplink.DeeplinkWeb_MembersInjector;
import ru.telbevia.localstorage_api.PreferenceStorage;
import ru.telbevia.navigation_api.Screens;

/**
 * Entry point for the application-wide object graph. Callers only ever see the AppComponent and
 * AppComponent.Builder interfaces; this class and its nested types stay private.
 */
public abstract class DaggerAppComponent {
  /**
   * Returns a fresh builder on every call. Each builder that gets built yields an independent
   * component with its own set of providers, so two components never share scoped instances.
   */
  public static AppComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Collects the only external input the graph needs, the Android Context. Every module is created
   * here with its no-argument constructor, so there is nothing else to configure.
   */
  private static final class Builder implements AppComponent.Builder {
    private Context context;

    @Override
    public Builder setContext(Context context) {
      // A null context is rejected at once with a NullPointerException. The mistake surfaces at
      // the call site rather than later inside some provider.
      this.context = Preconditions.checkNotNull(context);
      return this;
    }

    @Override
    public AppComponent build() {
      // Fails with an IllegalStateException if setContext was never called. Together with the null
      // check above, this guarantees the component always holds a non-null Context.
      Preconditions.checkBuilderRequirement(context, Context.class);
      // New module instances are created on every build(), so calling build() twice gives two
      // graphs that share no module state. The context is passed last and becomes the component's
      // only externally supplied value.
      return new AppComponentImpl(new NetworkModule(), new AnalyticsModule(),
          new InitObjectHolderModule(), new InitProfileModule(), new InitBasketModule(),
          new NavigationModule(), new WorkManagerModule(), new CatalogModule(),
          new PushTokenModule(), new ProductModule(), context);
    }
  }

  /**
   * Holds one Provider per binding and wires them together. The fields use the raw Provider type,
   * so every read must cast the result of get() to the bound type. A cast that does not match the
   * bound type throws ClassCastException only when get() runs, not at build time.
   */
  private static final class AppComponentImpl implements AppComponent {
    /**
     * The raw Provider fields below are read both by the private factory and injection methods in
     * this class and by the static access* methods. Renaming or retyping a field must be mirrored
     * at every cast site.
     */
    private Provider applicationContext;

    private Provider appComponentProvider;

    private Provider permissionManager;

    private Provider authStateProvider;

    private Provider router;

    private Provider ciceroneHolderProvider;

    private Provider analytics;

    private Provider deeplinkProvider;

    private Provider routerProvider;

    private Provider deeplinkActionsProvider;

    private Provider dialogFragmentProvider;

    private Provider keyboardService;

    private Provider scopeNavigatorHolder;

    private Provider downloadHelperProvider;

    private Provider featureLocalConfig;

    private Provider featureRemoteConfig;

    private Provider featureManagerImpl;

    private Provider featureRemoteConfigController;

    private Provider appSettings;

    private Provider featureManagerProvider;

    private Provider featureRemoteConfigControllerProvider;

    private Provider appLifecycleTracker;

    private Provider featureObserver;

    private Provider fragmentProvider;

    private Provider baseActivityProvider;

    private Provider requisiteFile;

    private Provider locationHelper;

    private Provider keyStoreKeyGenerator;

    private Provider gson;

    private Provider encryptedFileManager;

    private Provider authTokenStorage;

    private Provider jwtTokenStorage;

    private Provider provideInterceptor;

    private Provider okHttpClient;

    private Provider retrofit;

    private Provider provideContactUsProvider;

    private Provider rubblesApiService;

    private Provider gsonConverter;

    private Provider retrofitV4;

    private Provider productSummaryApiService;

    private Provider recBlocksApiService;

    private Provider appSettingsProvider;

    private Provider menuDao;

    private Provider cache;

    private Provider bonusCardRepository;

    private Provider offlineCacheInterceptor;

    private Provider loggingInterceptor;

    private Provider bffInterceptorProvider;

    private Provider tokenAuthenticator;

    private Provider provideInterceptor2;

    private Provider dataManagerProvider;

    private Provider varioqubController;

    private Provider varioqubControllerProvider;

    private Provider rubblesTrackEventProvider;

    private Provider timeTracker;

    private Provider personalDataInteractor;

    private Provider personalDataRepository;

    private Provider checkPhoneExistsRepository;

    private Provider appErrorHandler;

    private Provider connectionErrorViewModel;

    private Provider schedulersProvider;

    private Provider networkChecking;

    private Provider networkCheckingProvider;

    private Provider mainFlowProvider;

    private Provider refreshJwtTokenUseCase;

    private Provider sessionManager;

    private Provider apiService;

    private Provider featureParamsHolder;

    private Provider pushTokenRepository;

    private Provider pushTokenUseCase;

    private Provider tokenRefresher;

    private Provider productSummaryRepository;

    private Provider getLastViewedProductsByOffersUseCase;

    private Provider pushTokenProvider;

    private Provider favoritesRepository;

    private Provider setPushTokenInteractorProvider;

    private Provider messagingService;

    private Provider messagingServiceProvider;

    private Provider navigation;

    private Provider workManager;

    private Provider locationRepository;

    private Provider rubblesPreferenceStorage;

    private Provider rubblesPreferenceStorageProvider;

    private Provider rubblesTimerManager;

    private Provider rubblesApi;

    private Provider rubblesRepository;

    private Provider loyaltyCardBalanceRepository;

    private Provider loyaltyCardBalanceUseCase;

    private Provider checkoutRepository;

    private Provider loadMyOrdersUseCase;

    private Provider appRepositoryProvider;

    private Provider appStartManager;

    private Provider unpaidOrderRegistrar;

    private Provider getCheckoutUseCase;

    private Provider getBonusBalanceUseCase;

    private Provider checkoutUseCase;

    private Provider checkoutUseCaseProvider;

    private Provider extendedStatusHelper;

    private Provider profileInteractor;

    private Provider authInteractor;

    private Provider notificationsApi;

    private Provider api;

    private Provider subscriptionApi;

    private Provider subscriptionsRepository;

    private Provider subscriptionsInteractor;

    private Provider bonusCardApi;

    private Provider cardHistoryRepository;

    private Provider cardHistoryUseCase;

    private Provider appRepository;

    private Provider appsRepositoryImpl;

    private Provider myOrdersDatePreferenceUseCase;

    private Provider authRepository;

    private Provider yandexPayService;

    private Provider samsungPayService;

    private Provider imageHeaderMapper;

    private Provider bannerItemMapper;

    private Provider productFlagsMapper;

    private Provider productBadgeMapper;

    private Provider installmentMapper;

    private Provider cornerMapper;

    private Provider bannerWithPinsMapper;

    private Provider productAdvantageItemMapper;

    private Provider cornerTypeMapper;

    private Provider productDescriptionMapper;

    private Provider productPriceMapper;

    private Provider searchProductSmallMapper;

    private Provider menuItemMapper;

    private Provider mainBannersMapper;

    private Provider objectAdapter;

    private Provider appEntityMapper;

    private Provider promoConditionMapper;

    private Provider auditTrailFindingsMapper;

    private Provider menuPromoMapper;

    private Provider productMapper;

    private Provider colorMapper;

    private Provider informerItemMapper;

    private Provider productSetMapper;

    private Provider objectHolderApi;

    private Provider objectIdsRepositoryImpl;

    private Provider objectHolderApi2;

    private Provider resourceManager;

    private Provider objectsRepositoryImpl;

    private Provider initHolder;

    private Provider getMenuCategoriesUseCase;

    private Provider findMenuItemBySectionIdUseCase;

    private Provider getMenuRepository;

    private Provider productBlockMapper;

    private Provider bannerMapper;

    private Provider locationRepository2;

    private Provider yandexMapkitForwardGeocoder;

    private Provider getDetailPvzPointUseCase;

    private Provider reverseGeocoderRepositoryImpl;

    private Provider reverseGeocoderProvider;

    private Provider cameraEventHelper;

    private Provider cameraCore;

    private Provider cameraVideo;

    private Provider cameraProvider;

    private Provider captchaManager;

    private Provider captchaInterceptor;

    private Provider videoRatingApi;

    private Provider productReviewsAndQuestionsMapper;

    private Provider removeUserAnswerUseCase;

    private Provider featureFlagsApi;

    private Provider capchaUseCase;

    private Provider filterApiService;

    private Provider filterRepositoryImpl;

    private Provider getFilterRepoImpl;

    private Provider dispItemsMapper;

    private Provider defaultSortDao;

    private Provider productSummaryApi;

    private Provider productPreviewDao;

    private Provider productSummaryDao;

    private Provider catalogApiService;

    private Provider catalogRepository;

    private Provider personalProductRecommendationsApiService;

    private Provider productMiniModelMapper;

    private Provider similarProductsMapper;

    private Provider recentProductRoomEntityMapper;

    private Provider recentProductRoomMapper;

    private Provider countryOfOriginMapper;

    private Provider inspirationCategoryMapper;

    private Provider extInfoItemsMapper;

    private Provider rubblesApiV2;

    private Provider productRepositoryV3Impl;

    private Provider productPromoApiService;

    private Provider bannerItemEntityMapper;

    private Provider promoItemsEntityMapper;

    private Provider menuRepository;

    private Provider menuRepositoryImpl;

    private Provider getSearchPopularUseCase;

    private Provider categoriesMapperCategoryItemMapper;

    private Provider categoriesMapper;

    private Provider shopMapper;

    private Provider filterFavoriteUseCase;

    private Provider pickupRepository;

    private Provider parser;

    private Provider productDetailsApiServiceV4;

    private Provider productDetailsApiServiceBff;

    private Provider productDetailsRepository;

    private Provider productRepository;

    private Provider getJwtUseCase;

    private Provider setJwtUseCaseProvider;

    private Provider setFcmTokenApiService;

    private Provider pushTokenRepositoryV2;

    private Provider setFcmTokenApiServiceBffV2;

    private Provider jwtRepository;

    private Provider setPushTokenBffUseCaseProvider;

    private Provider lastUpdateDisplayFormatter;

    private Provider profileMenuProvider;

    private Provider okHttpClientProvider;

    private Provider authApiProvider;

    private Provider smartCaptchaSdkManager;

    private Provider permanentErrorMapper;

    private Provider regPrefsResponseMapper;

    private Provider personalProductRecommendationsRemoteMapper;

    private Provider storiesApiService;

    private Provider storiesRepositoryImpl;

    private Provider personalProductRecommendationsApi;

    private Provider recommendedProductsRepositoryImpl;

    private Provider catalogConfigApiService;

    private Provider catalogConfigRepository;

    private Provider validatePhoneUseCase;

    private Provider userDao;

    private Provider userDetailsDao;

    private Provider cartRoomStorageImpl;

    private Provider cartPreviewRepository;

    private Provider dispatcherProvider;

    private Provider recommendedProductMapper;

    private Provider recommendedProductRepositoryImpl2;

    private Provider basketModel;

    private Provider basketModel2;

    private Provider provideCiceroneHolderProvider;

    private Provider getJwtUseCaseProvider;

    private Provider jwtRepositoryProvider;

    private Provider authUseCase;

    private Provider userDataRepositoryImpl2;

    private Provider userDataRepositoryImpl;

    private Provider favoritesProductBinder;

    private Provider rubblesRepositoryProvider;

    private Provider rubblesTrackEventUseCase;

    private Provider cartRepository;

    private Provider applyLoyaltyAuthTokenUseCase;

    private Provider jwtAuthWithPhoneUseCase;

    private Provider validatePhoneUseCaseProvider;

    private Provider dataManagerProvider2;

    private Provider baseActivity;

    private Provider dialogFragment;

    private Provider fragment;

    private Provider featureObserverAdapter;

    private Provider productCategoryMapper;

    private Provider storeDateFormatter;

    private Provider notifyDateFormatter;

    private Provider humanDateFormatter;

    private Provider dateFormatter;

    private Provider feedbackMapper;

    private Provider productFeedbackApiService;

    private Provider reviewsAndQuestionsRepositoryImpl;

    private Provider screens;

    private Provider myOrdersMapper;

    private Provider paymentSystemTypesMapper;

    private Provider orderProductMapper;

    private Provider orderMapper;

    private Provider subscriptionEntityMapper;

    private Provider subscribeViewModel;

    private Provider androidVersionResponseMapper;

    private Provider purchaseTokenMapper;

    private Provider comboMapper;

    private Provider beginCheckout;

    private Provider promoBlocksMapper;

    private Provider landingRepositoryProvider;

    private Provider landingMapperProvider;

    private Provider landingInteractorProvider;

    private Provider contactUsProvider;

    private Provider profileGlobalFetcher;

    private Provider profile;

    private Provider profileGlobal;

    private Provider favoritesInteractor;

    private Provider promoRepository;

    private Provider inspirationsDetailResponseMapper;

    private Provider similarProductsMapper2;

    private Provider objectListV4;

    private Provider productBadgesMapper;

    private Provider productBlockV3Mapper;

    private Provider artifactMapper;

    private Provider productCornerMapper;

    private Provider goodsInSetProductDetailsMapper;

    private Provider productDetailsResponseMapper;

    private Provider productVideoMapper;

    private Provider productSetZoneMapper;

    private Provider inspirationSimilarProductsMapper;

    private Provider feedbackViewModel;

    private Provider afterBuyPlainingProvider;

    private Provider storyMapper;

    private Provider storyBlockMapper;

    private Provider storiesMapper;

    private Provider promoHorizontalItemModelMapper;

    private Provider generalSettingsModelMapper;

    private Provider faqDtoMapper;

    private Provider faqTagDtoMapper;

    private Provider questionAnswerDtoMapper;

    private Provider faqRepositoryImpl;

    private Provider faqInteractor;

    private Provider faqViewModel;

    private Provider personalPromoInteractor;

    private final AppComponentImpl self = this;

    /**
     * The Context handed to the builder. The builder's checks ensure it is never null.
     */
    private final Context context;

    /**
     * The static access* methods return the Provider itself, not its value. The caller decides
     * when get() runs, and this keeps instance creation lazy and any scoping the provider applies
     * intact.
     */
    static Provider accessAnalytics(AppComponentImpl impl) {
      return impl.analytics;
    }

    /**
     * Unlike the Provider accessors, the access* methods that return a concrete type run a factory
     * method immediately on every call.
     */
    static GetLastViewedProductsByOffersUseCase accessLastViewedProductsUseCase(AppComponentImpl impl) {
      return impl.lastViewedProductsUseCase();
    }

    /**
     * Deeplink injection methods fill fields on an instance that already exists and return that
     * same instance, so a call can be chained. Each dependency is fetched with get() at injection
     * time, not when the component is built.
     */
    private DeeplinkFeedback injectDeeplinkFeedback(DeeplinkFeedback instance) {
      DeeplinkFeedback_MembersInjector.injectScreens(instance, (Screens) screens.get());
      return instance;
    }

    static Provider accessApiService(AppComponentImpl impl) {
      return impl.apiService;
    }

    static GetPointsUseCase accessPointsUseCase(AppComponentImpl impl) {
      return impl.pointsUseCase();
    }

    /**
     * Needs only the Screens binding, the same as DeeplinkFeedback.
     */
    private DeeplinkKitchenPlaining injectDeeplinkKitchenPlaining(DeeplinkKitchenPlaining instance) {
      DeeplinkKitchenPlaining_MembersInjector.injectScreens(instance, (Screens) screens.get());
      return instance;
    }

    static Provider accessApi(AppComponentImpl impl) {
      return impl.api;
    }

    static GetUnpaidOrdersUseCase accessUnpaidOrdersUseCase(AppComponentImpl impl) {
      return impl.unpaidOrdersUseCase();
    }

    private DeeplinkKitchenPlainingOnline injectDeeplinkKitchenPlainingOnline(DeeplinkKitchenPlainingOnline instance) {
      DeeplinkKitchenPlainingOnline_MembersInjector.injectScreens(instance, (Screens) screens.get());
      // Prefs here come from the appSettings provider, cast to PreferenceStorage, not from
      // createSharedPreferenceStorage() as in the deeplinks that inject prefs through that method.
      // Switching a deeplink from one source to the other changes which object it reads
      // preferences from.
      DeeplinkKitchenPlainingOnline_MembersInjector.injectPrefs(instance, (PreferenceStorage) appSettings.get());
      return instance;
    }

    static Provider accessCatalogConfigRepository(AppComponentImpl impl) {
      return impl.catalogConfigRepository;
    }

    static InAppMessagesHelper accessInAppMessagesHelper(AppComponentImpl impl) {
      return impl.inAppMessagesHelper();
    }

    private DeeplinkMainTab injectDeeplinkMainTab(DeeplinkMainTab instance) {
      DeeplinkMainTab_MembersInjector.injectScreens(instance, (Screens) screens.get());
      return instance;
    }

    static Provider accessProductMiniModelMapper(AppComponentImpl impl) {
      return impl.productMiniModelMapper;
    }

    static MainFlowViewModel.MainFlowViewModelFactory.Factory accessMainFlowViewModelFactory(AppComponentImpl impl) {
      return impl.createMainFlowViewModelFactory();
    }

    private DeeplinkMyOrders injectDeeplinkMyOrders(DeeplinkMyOrders instance) {
      // createSharedPreferenceStorage() is called separately for every injection that uses it. The
      // deeplinks served by this method therefore do not receive their prefs through a shared
      // field of this component.
      DeeplinkMyOrders_MembersInjector.injectPrefs(instance, createSharedPreferenceStorage());
      DeeplinkMyOrders_MembersInjector.injectScreens(instance, (Screens) screens.get());
      return instance;
    }

    static Provider accessProductBadgesMapper(AppComponentImpl impl) {
      return impl.productBadgesMapper;
    }

    static MyAddressRegistrationInteractor accessMyAddressRegistrationInteractor(AppComponentImpl impl) {
      return impl.createMyAddressRegistrationInteractor();
    }

    private DeeplinkMyQuestions injectDeeplinkMyQuestions(DeeplinkMyQuestions instance) {
      DeeplinkMyQuestions_MembersInjector.injectPrefs(instance, createSharedPreferenceStorage());
      DeeplinkMyQuestions_MembersInjector.injectScreens(instance, (Screens) screens.get());
      return instance;
    }

    static Provider accessProductPromoApiService(AppComponentImpl impl) {
      return impl.productPromoApiService;
    }

    static NetworkChecking accessNetworkChecking(AppComponentImpl impl) {
      return impl.createNetworkChecking();
    }

    /**
     * The order of the two injections has no effect on the result, because each only sets its own
     * field on the instance.
     */
    private DeeplinkOrderDetails injectDeeplinkOrderDetails(DeeplinkOrderDetails instance) {
      DeeplinkOrderDetails_MembersInjector.injectPrefs(instance, createSharedPreferenceStorage());
      DeeplinkOrderDetails_MembersInjector.injectScreens(instance, (Screens) screens.get());
      return instance;
    }

    static Provider accessOkHttpClientProvider(AppComponentImpl impl) {
      return impl.okHttpClientProvider;
    }

    static OrdersInteractor accessOrdersInteractor(AppComponentImpl impl) {
      return impl.createOrdersInteractor();
    }

    private DeeplinkOrderEvaluate injectDeeplinkOrderEvaluate(DeeplinkOrderEvaluate instance) {
      DeeplinkOrderEvaluate_MembersInjector.injectScreens(instance, (Screens) screens.get());
      DeeplinkOrderEvaluate_MembersInjector.injectPrefs(instance, createSharedPreferenceStorage());
      return instance;
    }

    static Provider accessDispatcherProvider(AppComponentImpl impl) {
      return impl.dispatcherProvider;
    }

    static ProfileInteractor accessProfileInteractor(AppComponentImpl impl) {
      return impl.createProfileInteractor();
    }

    private DeeplinkProduct injectDeeplinkProduct(DeeplinkProduct instance) {
      DeeplinkProduct_MembersInjector.injectScreens(instance, (Screens) screens.get());
      return instance;
    }

    static Provider accessResourceManager(AppComponentImpl impl) {
      return impl.resourceManager;
    }

    static Provider accessMenuItemMapper(AppComponentImpl impl) {
      return impl.menuItemMapper;
    }

    static PushLocalFavoritesUseCase accessPushLocalFavoritesUseCase(AppComponentImpl impl) {
      return impl.createPushLocalFavoritesUseCase();
    }

    private DeeplinkProfileInfoParams injectDeeplinkProfileInfoParams(DeeplinkProfileInfoParams instance) {
      DeeplinkProfileInfoParams_MembersInjector.injectScreens(instance, (Screens) screens.get());
      DeeplinkProfileInfoParams_MembersInjector.injectPrefs(instance, createSharedPreferenceStorage());
      return instance;
    }

    static Provider accessCardHistoryUseCase(AppComponentImpl impl) {
      return impl.cardHistoryUseCase;
    }

    static Provider accessProfileGlobal(AppComponentImpl impl) {
      return impl.profileGlobal;
    }

    static ReviewsAndQuestionsInteractor accessReviewsAndQuestionsInteractor(AppComponentImpl impl) {
      return impl.createReviewsAndQuestionsInteractor();
    }

    private DeeplinkPvz injectDeeplinkPvz(DeeplinkPvz instance) {
      DeeplinkPvz_MembersInjector.injectScreens(instance, (Screens) screens.get());
      DeeplinkPvz_MembersInjector.injectPrefs(instance, createSharedPreferenceStorage());
      // DeeplinkPvz and DeeplinkRecent are the only deeplinks here that also receive a
      // ResourceManager. It is cast from the resourceManager provider, which access* callers can
      // also reach through accessResourceManager.
      DeeplinkPvz_MembersInjector.injectResourceManager(instance, (ResourceManager) resourceManager.get());
      return instance;
    }

    static Provider accessCameraCore(AppComponentImpl impl) {
      return impl.cameraCore;
    }

    static Provider accessLandingRepositoryProvider(AppComponentImpl impl) {
      return impl.landingRepositoryProvider;
    }

    static SelectDeliveryUseCase accessSelectDeliveryUseCase(AppComponentImpl impl) {
      return impl.createSelectDeliveryUseCase();
    }

    private DeeplinkRecent injectDeeplinkRecent(DeeplinkRecent instance) {
      DeeplinkRecent_MembersInjector.injectScreens(instance, (Screens) screens.get());
      DeeplinkRecent_MembersInjector.injectPrefs(instance, createSharedPreferenceStorage());
      DeeplinkRecent_MembersInjector.injectResourceManager(instance, (ResourceManager) resourceManager.get());
      return instance;
    }

    static Provider accessAppEntityMapper(AppComponentImpl impl) {
      return impl.appEntityMapper;
    }

    static Provider accessCache(AppComponentImpl impl) {
      return impl.cache;
    }

    static SelectPointUseCase accessSelectPointUseCase(AppComponentImpl impl) {
      return impl.createSelectPointUseCase();
    }

    private DeeplinkSearch injectDeeplinkSearch(DeeplinkSearch instance) {
      DeeplinkSearch_MembersInjector.injectScreens(instance, (Screens) screens.get());
      return instance;
    }

    static Provider accessRubblesTrackEventProvider(AppComponentImpl impl) {
      return impl.rubblesTrackEventProvider;
    }

    static Provider accessRouter(AppComponentImpl impl) {
      return impl.router;
    }

    /**
     * Each call goes through createSharedPreferenceStorage(), the same path the deeplink
     * injections use, so outside callers get preferences the same way those deeplinks do.
     */
    static SharedPreferenceStorage accessSharedPreferenceStorage(AppComponentImpl impl) {
      return impl.createSharedPreferenceStorage();
    }

    private DeeplinkSearchBarcode injectDeeplinkSearchBarcode(DeeplinkSearchBarcode instance) {
      // This deeplink is injected with prefs only, and no Screens binding is set on it. Prefs come
      // from appSettings, as for DeeplinkKitchenPlainingOnline and DeeplinkWeb.
      DeeplinkSearchBarcode_MembersInjector.injectPrefs(instance, (PreferenceStorage) appSettings.get());
      return instance;
    }

    static Provider accessEncryptedFileManager(AppComponentImpl impl) {
      return impl.encryptedFileManager;
    }

    static Provider accessAppErrorHandler(AppComponentImpl impl) {
      return impl.appErrorHandler;
    }

    /**
     * Builds a new AddCartItemsUseCase on every call. All copies wrap whatever CartRepository the
     * cartRepository provider hands out, so any shared state lives in the repository, not in the
     * use case.
     */
    private AddCartItemsUseCase addCartItemsUseCase() {
      return new AddCartItemsUseCase((CartRepository) cartRepository.get());
    }

    private DeeplinkShops injectDeeplinkShops(DeeplinkShops instance) {
      DeeplinkShops_MembersInjector.injectScreens(instance, (Screens) screens.get());
      // DeeplinkShops is the only deeplink here that receives Analytics. It is the same analytics
      // provider that accessAnalytics exposes.
      DeeplinkShops_MembersInjector.injectAnalytics(instance, (Analytics) analytics.get());
      return instance;
    }

    static Provider accessAppSettings(AppComponentImpl impl) {
      return impl.appSettings;
    }

    static Provider accessMessagingService(AppComponentImpl impl) {
      return impl.messagingService;
    }

    /**
     * Creates a new interactor on each call. The repository and dispatchers come from their
     * providers at that moment, so the interactor sees whatever instances those providers
     * currently return.
     */
    private BonusCardInteractor createBonusCardInteractor() {
      return new BonusCardInteractor((BonusCardRepository) bonusCardRepository.get(), (DispatcherProvider) dispatcherProvider.get());
    }

    private DeeplinkSubEmail injectDeeplinkSubEmail(DeeplinkSubEmail instance) {
      DeeplinkSubEmail_MembersInjector.injectScreens(instance, (Screens) screens.get());
      DeeplinkSubEmail_MembersInjector.injectPrefs(instance, createSharedPreferenceStorage());
      return instance;
    }

    static Provider accessDataManagerProvider(AppComponentImpl impl) {
      return impl.dataManagerProvider;
    }

    static Provider accessContactUsProvider(AppComponentImpl impl) {
      return impl.contactUsProvider;
    }

    /**
     * Each call wraps the current ApiService from the apiService provider in a new DataManager.
     * This is separate from the object behind dataManagerProvider, which accessDataManagerProvider
     * returns.
     */
    private DataManager createDataManager() {
      return new DataManager((ApiService) apiService.get());
    }

    private DeeplinkSubSMS injectDeeplinkSubSMS(DeeplinkSubSMS instance) {
      DeeplinkSubSMS_MembersInjector.injectScreens(instance, (Screens) screens.get());
      DeeplinkSubSMS_MembersInjector.injectPrefs(instance, createSharedPreferenceStorage());
      return instance;
    }

    static Provider accessRecentProductRoomEntityMapper(AppComponentImpl impl) {
      return impl.recentProductRoomEntityMapper;
    }

    static Provider accessGetFilterRepoImpl(AppComponentImpl impl) {
      return impl.getFilterRepoImpl;
    }

    /**
     * Creates a new FavoritesInteractor on every call. Unlike BonusCardInteractor, it takes a
     * SchedulersProvider rather than a DispatcherProvider.
     */
    private FavoritesInteractor createFavoritesInteractor() {
      return new FavoritesInteractor((FavoritesRepository) favoritesRepository.get(), (SchedulersProvider) schedulersProvider.get());
    }

    private DeeplinkWeb injectDeeplinkWeb(DeeplinkWeb instance) {
      DeeplinkWeb_MembersInjector.injectScreens(instance, (Screens) screens.get());
      // Prefs are taken from appSettings, so this deeplink reads the same PreferenceStorage that
      // DeeplinkKitchenPlainingOnline and DeeplinkSearchBarcode get.
      DeeplinkWeb_MembersInjector.injectPrefs(instance, (PreferenceStorage) appSettings.get());
      return instance;
    }

    /**
     * Exposes the same cartRepository provider that addCartItemsUseCase reads. Outside callers and
     * this class therefore get their CartRepository from one source.
     */
    static Provider accessCartRepository(AppComponentImpl impl) {
      return impl.cartRepository;
    }
  }
}
