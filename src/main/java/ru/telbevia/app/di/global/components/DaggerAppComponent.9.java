package ru.telbevia.app.di.global.components;

import android.content.Context;
import androidx.lifecycle.ViewModelProvider;
import dagger.internal.Provider;

import ru.telbevia.analytics_api.Analytics;
import ru.telbevia.app.data.global.locale.prefs.SharedPreferenceStorage;
import ru.telbevia.app.data.global.network.ApiService;
import ru.telbevia.app.data.global.network.SessionManager;
import ru.telbevia.app.data.reviews.ReviewsAndQuestionsRepositoryImpl;
import ru.telbevia.app.data.reviews.ReviewsAndQuestionsResponseMapper;
import ru.telbevia.app.data.screens.checkout.CheckoutRepository;
import ru.telbevia.app.data.screens.favorites.FavoritesRepository;
import ru.telbevia.app.data.screens.profile.profilepersonal.ProfileRepository;
import ru.telbevia.app.di.basket.giftcard.GiftCardComponent;
import ru.telbevia.app.di.basket.myaddress.InputAddressComponent;
import ru.telbevia.app.di.basket.myaddress.MyAddressesComponent;
import ru.telbevia.app.di.basket.paymentwebview.PaymentWebViewComponent;
import ru.telbevia.app.di.basket.pickup.PickupListComponent;
import ru.telbevia.app.di.basket.pickup.PickupMapComponent;
import ru.telbevia.app.di.bonuscard.pin.BonusCardPinComponent;
import ru.telbevia.app.di.catalog.categories.RoomSubcategoryComponent;
import ru.telbevia.app.di.catalog.categories.SubcategoryComponentNew;
import ru.telbevia.app.di.catalog.product.advices.ProductAdvicesComponent;
import ru.telbevia.app.di.catalog.product.delivery_info.DeliveryInfoComponent;
import ru.telbevia.app.di.catalog.product.deliveryoptions.ProductDeliveryOptionsComponent;
import ru.telbevia.app.di.catalog.product.goodsinstores.GoodsInStoresComponent;
import ru.telbevia.app.di.catalog.product.productdetails.ProductDetailsComponent;
import ru.telbevia.app.di.catalog.product.productdetails.ProductDetailsMVVMComponent;
import ru.telbevia.app.di.catalog.product.reviews.ReviewsAndQuestionsComponent;
import ru.telbevia.app.di.catalog.products.fastfilters.RangeFastFiltersComponent;
import ru.telbevia.app.di.error.ConnectionErrorComponent;
import ru.telbevia.app.di.error.QratorComponent;
import ru.telbevia.app.di.favorites.FavoritesComponent;
import ru.telbevia.app.di.home.main.MainComponent;
import ru.telbevia.app.di.home.shops.shopamap.ShopsMapComponent;
import ru.telbevia.app.di.landing.LandingComponent;
import ru.telbevia.app.di.profile.auth.AuthComponent;
import ru.telbevia.app.di.profile.electriccard.CardRegistrationComponent;
import ru.telbevia.app.di.profile.profilepersonal.appeals.create.CreateAppealComponent;
import ru.telbevia.app.di.profile.profilepersonal.myorders.ordercancellation.OrderCancellationComponent;
import ru.telbevia.app.di.profile.profilepersonal.myorders.storagepass.StoragePassComponent;
import ru.telbevia.app.di.profile.profilepersonal.notifications.NotificationsListComponent;
import ru.telbevia.app.domain.screens.bonuscard.BonusCardInteractor;
import ru.telbevia.app.domain.screens.catalog.product.feedback.ReviewsAndQuestionsInteractor;
import ru.telbevia.app.domain.screens.favorites.FavoritesInteractor;
import ru.telbevia.app.domain.useCase.cart.AddCartItemsUseCase;
import ru.telbevia.app.domain.useCase.cart.GetCartItemsUseCase;
import ru.telbevia.app.domain.useCase.checkout.bff.GetCheckoutUseCase;
import ru.telbevia.app.domain.useCase.checkout.bff.SelectDeliveryUseCase;
import ru.telbevia.app.domain.useCase.checkout.bff.SelectPointUseCase;
import ru.telbevia.app.domain.useCase.favorites.PushLocalFavoritesUseCase;
import ru.telbevia.app.domain.useCase.main.GetInitUseCase;
import ru.telbevia.app.library.coreapi.common.ErrorHandler;
import ru.telbevia.app.library.coreapi.common.ResourceManager;
import ru.telbevia.app.library.coreimpl.common.DispatcherProvider;
import ru.telbevia.app.library.coreimpl.common.SchedulersProvider;
import ru.telbevia.app.library.coreimpl.network.interceptors.AppRequestInterceptor;
import ru.telbevia.app.presentation.global.base.BaseActivity;
import ru.telbevia.app.presentation.mvvm.scanner.ScannerViewModel;
import ru.telbevia.app.presentation.ui.core.SessionInvalidationCoordinator;
import ru.telbevia.app.presentation.ui.error.qrator.QratorErrorDialogFragment;
import ru.telbevia.app.presentation.ui.home.shops.shopsmap.MapTabFragment;
import ru.telbevia.app.presentation.ui.profile.profilemenu.ContactUsDialogFragment;
import ru.telbevia.app.presentation.ui.start.appsettings.AppSettingsActivity;
import ru.telbevia.app.presentation.ui.start.splash.SplashCriticalUpdateFragment;
import ru.telbevia.app.presentation.ui.start.splash.SplashUpdateDialogFragment;
import ru.telbevia.app.presentation.uijava.global.screens.ScreensImpl;
import ru.telbevia.app.presentation.utills.navigation.deeplink.DeeplinkAppealDetails;
import ru.telbevia.app.presentation.utills.navigation.deeplink.DeeplinkAppealDetails_MembersInjector;
import ru.telbevia.app.presentation.utills.navigation.deeplink.DeeplinkAtmosphere;
import ru.telbevia.app.presentation.utills.navigation.deeplink.DeeplinkAtmosphere_MembersInjector;
import ru.telbevia.app.presentation.utills.navigation.deeplink.DeeplinkAuth;
import ru.telbevia.app.presentation.utills.navigation.deeplink.DeeplinkAuth_MembersInjector;
import ru.telbevia.app.presentation.utills.navigation.deeplink.DeeplinkBeforeFurnitureBuyPlaining;
import ru.telbevia.app.presentation.utills.navigation.deeplink.DeeplinkBeforeFurnitureBuyPlaining_MembersInjector;
import ru.telbevia.app.presentation.utills.navigation.deeplink.DeeplinkBonus;
import ru.telbevia.app.presentation.utills.navigation.deeplink.DeeplinkBonus_MembersInjector;
import ru.telbevia.app.presentation.utills.navigation.deeplink.DeeplinkCatalog;
import ru.telbevia.app.presentation.utills.navigation.deeplink.DeeplinkCatalog_MembersInjector;
import ru.telbevia.app.presentation.utills.navigation.deeplink.DeeplinkCollection;
import ru.telbevia.app.presentation.utills.navigation.deeplink.DeeplinkCollection_MembersInjector;
import ru.telbevia.app.presentation.utills.navigation.deeplink.DeeplinkDelivery;
import ru.telbevia.app.presentation.utills.navigation.deeplink.DeeplinkDelivery_MembersInjector;
import ru.telbevia.app.presentation.utills.navigation.deeplink.DeeplinkDiscounts;
import ru.telbevia.app.presentation.utills.navigation.deeplink.DeeplinkDiscounts_MembersInjector;
import ru.telbevia.app.presentation.utills.navigation.deeplink.DeeplinkFavorites;
import ru.telbevia.app.presentation.utills.navigation.deeplink.DeeplinkFavorites_MembersInjector;
import ru.telbevia.app.presentation.utills.navigation.deeplink.DeeplinkFeedback;
import ru.telbevia.app.presentation.utills.navigation.deeplink.DeeplinkKitchenPlaining;
import ru.telbevia.app.presentation.utills.navigation.deeplink.DeeplinkKitchenPlainingOnline;
import ru.telbevia.app.presentation.utills.navigation.deeplink.DeeplinkOrderDetails;
import ru.telbevia.app.presentation.utills.navigation.deeplink.DeeplinkOrderEvaluate;
import ru.telbevia.app.presentation.utills.navigation.deeplink.DeeplinkProfileInfoParams;
import ru.telbevia.app.presentation.utills.navigation.deeplink.DeeplinkRecent;
import ru.telbevia.app.presentation.utills.navigation.deeplink.DeeplinkSearch;
import ru.telbevia.app.presentation.utills.navigation.deeplink.DeeplinkSearchBarcode;
import ru.telbevia.app.presentation.utills.navigation.deeplink.DeeplinkShops;
import ru.telbevia.app.presentation.utills.navigation.deeplink.DeeplinkSubSMS;
import ru.telbevia.app.presentation.utills.navigation.deeplink.DeeplinkWeb;
import ru.telbevia.localstorage_api.PreferenceStorage;
import ru.telbevia.navigation_api.Screens;
import ru.telbevia.services.remoteconfig.FeatureObserverImpl;

/**
 * Holds the application-wide dependency graph; the working graph is the nested AppComponentImpl,
 * and this outer type only encloses it.
 */
public abstract class DaggerAppComponent {

	/**
	 * Root graph for the app. Screen-level graphs are reached through the builder and factory
	 * methods below, and each of them receives this instance so it can draw on the bindings
	 * declared here. Objects made by the create* helpers are new on every call. Objects read
	 * through a Provider field are whatever that Provider hands out, so whether two callers share
	 * one instance depends on how that Provider was built, not on the code here.
	 */
	private static final class AppComponentImpl implements AppComponent {
		/**
		 * The Provider fields are raw types, so every read casts to the expected type. A binding
		 * of the wrong type is only caught when get() runs, as a ClassCastException, not when the
		 * graph is assembled.
		 */
		private Provider vkAttributionAnalytics;
		private Provider bannerWithPinsMapper;
		private Provider rateOrderViewModel;
		private Provider catalogRepository;
		private Provider analytics;
		private Provider hitsMapper;
		private Provider profileInteractor;
		private Provider fragmentProvider;
		private Provider sessionProvider;
		private Provider initResponseMapper;
		private Provider authTokenStorage;
		private Provider searchShopsMapper;
		private Provider appSettings;
		private Provider workManager;
		private Provider loyaltyCardBalanceRepository;
		private Provider rubblesPreferenceStorage;
		private Provider onboardingMapper;
		private Provider loyaltyCardBalanceUseCase;
		private Provider rubblesPreferenceStorageProvider;
		private Provider onboardingRepository;
		private Provider loadMyOrdersUseCase;
		private Provider promoRepository;
		private Provider timeTracker;
		private Provider onboardingInteractor;
		private Provider baseModelPhoneMapper;
		private Provider orderRegistrationRepository;
		private Provider featureParamsHolder;
		private Provider ciceroneHolderProvider;
		private Provider bonusCardRepository;
		private Provider requisiteFile;
		private Provider featureRemoteConfigController;
		private Provider featureRemoteConfig;
		private Provider bonusCardInteractor;
		private Provider featureRemoteConfigControllerProvider;
		private Provider featureLocalConfig;
		private Provider searchShopMapper;
		private Provider schedulersProvider;
		private Provider featureManagerImpl;
		private Provider productMapper;
		private Provider apiService;
		private Provider featureManagerProvider;
		private Provider stocksMapper;
		private Provider notificationRepository;
		private Provider sharedDataNotifier;
		private Provider favoritesRepository;
		private Provider discountAndPromotionsRepository;
		private Provider authRepository;
		private Provider notifications;
		private Provider personalDataInteractor;
		private Provider deliveryRepository;
		private Provider pushTokenRepository;
		private Provider locationRepository;
		private Provider selectClaimStepItemsRepository;
		private Provider ordersProvider;
		private Provider authStateProvider;
		private Provider appNavigationHolder;
		private Provider selectPlaceItemsRepository;
		private Provider pushTokenUseCase;
		private Provider keyboardService;
		private Provider dataManagerProvider;
		private Provider appealMessagesMapperProvider;
		private Provider appealsMapper;
		private Provider messagesRepository;
		private Provider landingMapperProvider;
		private Provider okHttpClientProvider;
		private Provider profileGlobalFetcher;
		private Provider createAppealRepository;
		private Provider bffApi;
		private Provider pushTokenBffRepository;
		private Provider personalDataRepository;
		private Provider networkChecking;
		private Provider createAppealInteractor;
		private Provider pushTokenBffUseCase;
		private Provider appErrorHandler;
		private Provider localPushTokenRepository;
		private Provider checkoutRepository;
		private Provider bonusCardApi;
		private Provider checkPhoneExistsRepository;
		private Provider pushTokenInteractor;
		private Provider cartRepository;
		private Provider resourceManager;
		private Provider errorHandler;
		private Provider yandexAuthExchanger;
		private Provider productSmallMapper;
		private Provider networkCheckingProvider;
		private Provider locationHelper;
		private Provider baseActivityProvider;
		private Provider pickupRepository;
		private Provider dispatcherProvider;
		private Provider menuItemMapper;
		private Provider promoItemsEntityMapper;
		private Provider sessionManager;
		private Provider promocodeRepository;
		private Provider deliveryMapper;
		private Provider menuRoomStorage;
		private Provider screens;
		private Provider promocodeUseCase;
		private Provider productsRepository;
		private Provider bannerItemMapper;
		private Provider promocodesViewModel;
		private Provider productSummaryApiService;
		private Provider filterFormattingMapper;
		private Provider viewModelMapProvider;
		private Provider productSummaryRepository;
		private Provider menuRepository;
		private Provider viewModelFactory;
		private Provider productDetailsApiServiceV3;
		private Provider getMenuCategoriesUseCase;
		private Provider feedbackMapper;
		private Provider retrofitV4;
		private Provider findMenuItemBySectionIdUseCase;
		private Provider productVideoMapper;
		private Provider productDetailsApiServiceV4;
		private Provider categoriesMapperCategoryItemMapper;
		private Provider informerItemMapper;
		private Provider productDetailsApiServiceBff;
		private Provider categoriesMapper;
		private Provider cornerTypeMapper;
		private Provider productMiniModelMapper;
		private Provider searchProductSmallMapper;
		/**
		 * Passed to every child builder and factory so that child graphs resolve parent bindings
		 * against this exact graph. A second AppComponentImpl would mean a second, unrelated set
		 * of Provider fields.
		 */
		private final AppComponentImpl self = this;
		/**
		 * The context is held for the lifetime of the component and is handed straight to every
		 * SharedPreferenceStorage built here.
		 */
		private final Context context;

		/**
		 * Members injection for an object that already exists: the deeplink is filled in place and
		 * the same reference is returned. Each call builds a new SharedPreferenceStorage for it,
		 * while the repository and screens come from their shared Providers.
		 */
		private DeeplinkAppealDetails injectAppealDetails(DeeplinkAppealDetails deeplink) {
			DeeplinkAppealDetails_MembersInjector.injectProfileRepository(deeplink, (ProfileRepository) personalDataRepository.get());
			DeeplinkAppealDetails_MembersInjector.injectPrefs(deeplink, createSharedPreferenceStorage());
			DeeplinkAppealDetails_MembersInjector.injectFeatureObserver(deeplink, featureObserver());
			DeeplinkAppealDetails_MembersInjector.injectScreens(deeplink, (Screens) screens.get());
			return deeplink;
		}

		/**
		 * Builds a new use case per call. Only the three dependencies come from Providers, so
		 * whether callers share them is decided by those Providers.
		 */
		private PushLocalFavoritesUseCase createPushLocalFavoritesUseCase() {
			return new PushLocalFavoritesUseCase((FavoritesRepository) favoritesRepository.get(), (PreferenceStorage) appSettings.get(), (DispatcherProvider) dispatcherProvider.get());
		}

		/**
		 * Static accessors like this one let classes outside AppComponentImpl reach a private
		 * field. They return the Provider itself, not its value, so the caller resolves the
		 * binding only when it calls get(), and as often as it needs.
		 */
		static Provider getNotificationRepositoryProvider(AppComponentImpl impl) {
			return impl.notificationRepository;
		}

		/**
		 * Hands out the Provider rather than the factory so a caller resolves the
		 * ViewModelProvider.Factory binding lazily, at the moment it calls get().
		 */
		static Provider getViewModelFactoryProvider(AppComponentImpl impl) {
			return impl.viewModelFactory;
		}

		private DeeplinkAtmosphere injectAtmosphere(DeeplinkAtmosphere deeplink) {
			DeeplinkAtmosphere_MembersInjector.injectPrefs(deeplink, createSharedPreferenceStorage());
			return deeplink;
		}

		/**
		 * Each interactor gets its own repository, because createReviewsAndQuestionsRepository
		 * builds a new one on every call.
		 */
		private ReviewsAndQuestionsInteractor createReviewsAndQuestionsInteractor() {
			return new ReviewsAndQuestionsInteractor(createReviewsAndQuestionsRepository(), (SchedulersProvider) schedulersProvider.get());
		}

		static Provider getOrderRegistrationRepositoryProvider(AppComponentImpl impl) {
			return impl.orderRegistrationRepository;
		}

		static Provider getYandexAuthExchangerProvider(AppComponentImpl impl) {
			return impl.yandexAuthExchanger;
		}

		private DeeplinkAuth injectAuth(DeeplinkAuth deeplink) {
			DeeplinkAuth_MembersInjector.injectPref(deeplink, createSharedPreferenceStorage());
			DeeplinkAuth_MembersInjector.injectFeatureObserver(deeplink, featureObserver());
			return deeplink;
		}

		/**
		 * A new ReviewsAndQuestionsResponseMapper is made for every repository; the mapper is not
		 * kept anywhere in this graph.
		 */
		private ReviewsAndQuestionsRepositoryImpl createReviewsAndQuestionsRepository() {
			return new ReviewsAndQuestionsRepositoryImpl((ApiService) apiService.get(), (SchedulersProvider) schedulersProvider.get(), new ReviewsAndQuestionsResponseMapper());
		}

		static Provider getPersonalDataInteractorProvider(AppComponentImpl impl) {
			return impl.personalDataInteractor;
		}

		/**
		 * Unlike the get...Provider accessors, this one and the others that return a use case or
		 * interactor run a create method. Every call therefore yields a new object, and callers
		 * must not count on sharing one.
		 */
		static AddCartItemsUseCase getAddCartItemsUseCase(AppComponentImpl impl) {
			return impl.createAddCartItemsUseCase();
		}

		private DeeplinkBeforeFurnitureBuyPlaining injectBeforeFurnitureBuyPlaining(DeeplinkBeforeFurnitureBuyPlaining deeplink) {
			DeeplinkBeforeFurnitureBuyPlaining_MembersInjector.injectScreens(deeplink, (Screens) screens.get());
			return deeplink;
		}

		/**
		 * The scanner factory gets a new scanner interactor on every call; only the error handler
		 * and analytics come from shared Providers.
		 */
		private ScannerViewModel.ScannerViewModelFactory.Factory createScannerViewModelFactory() {
			return new ScannerViewModel.ScannerViewModelFactory.Factory(createScannerInteractor(), (ErrorHandler) errorHandler.get(), (Analytics) analytics.get());
		}

		static Provider getPickupRepositoryProvider(AppComponentImpl impl) {
			return impl.pickupRepository;
		}

		static BonusCardInteractor getBonusCardInteractor(AppComponentImpl impl) {
			return impl.createBonusCardInteractor();
		}

		private DeeplinkBonus injectBonus(DeeplinkBonus deeplink) {
			DeeplinkBonus_MembersInjector.injectPrefs(deeplink, createSharedPreferenceStorage());
			DeeplinkBonus_MembersInjector.injectScreens(deeplink, (Screens) screens.get());
			return deeplink;
		}

		/**
		 * Each call wraps the PreferenceStorage from appSettings in a new ScreensImpl. Code that
		 * reads the screens Provider gets whatever that Provider holds, which need not be this
		 * instance.
		 */
		private ScreensImpl createScreensImpl() {
			return new ScreensImpl((PreferenceStorage) appSettings.get());
		}

		static Provider getProductMapperProvider(AppComponentImpl impl) {
			return impl.productMapper;
		}

		static FavoritesInteractor getFavoritesInteractor(AppComponentImpl impl) {
			return impl.createFavoritesInteractor();
		}

		private DeeplinkCatalog injectCatalog(DeeplinkCatalog deeplink) {
			DeeplinkCatalog_MembersInjector.injectScreens(deeplink, (Screens) screens.get());
			return deeplink;
		}

		private SelectDeliveryUseCase createSelectDeliveryUseCase() {
			return new SelectDeliveryUseCase((CheckoutRepository) checkoutRepository.get());
		}

		static Provider getProductSmallMapperProvider(AppComponentImpl impl) {
			return impl.productSmallMapper;
		}

		/**
		 * Delegates to featureObserver(), so any caching of the observer is decided there, not by
		 * this accessor.
		 */
		static FeatureObserverImpl getFeatureObserver(AppComponentImpl impl) {
			return impl.featureObserver();
		}

		private DeeplinkCollection injectCollection(DeeplinkCollection deeplink) {
			DeeplinkCollection_MembersInjector.injectScreens(deeplink, (Screens) screens.get());
			return deeplink;
		}

		private SelectPointUseCase createSelectPointUseCase() {
			return new SelectPointUseCase((CheckoutRepository) checkoutRepository.get());
		}

		static Provider getProductsRepositoryProvider(AppComponentImpl impl) {
			return impl.productsRepository;
		}

		static GetCartItemsUseCase getCartItemsUseCase(AppComponentImpl impl) {
			return impl.cartItemsUseCase();
		}

		private DeeplinkDelivery injectDelivery(DeeplinkDelivery deeplink) {
			DeeplinkDelivery_MembersInjector.injectPrefs(deeplink, createSharedPreferenceStorage());
			DeeplinkDelivery_MembersInjector.injectResourceManager(deeplink, (ResourceManager) resourceManager.get());
			DeeplinkDelivery_MembersInjector.injectScreens(deeplink, (Screens) screens.get());
			return deeplink;
		}

		/**
		 * A new coordinator per call, all wrapping whatever the sessionManager Provider supplies.
		 */
		private SessionInvalidationCoordinator createSessionInvalidationCoordinator() {
			return new SessionInvalidationCoordinator((SessionManager) sessionManager.get());
		}

		static Provider getPersonalDataRepositoryProvider(AppComponentImpl impl) {
			return impl.personalDataRepository;
		}

		static GetCheckoutUseCase getCheckoutUseCase(AppComponentImpl impl) {
			return impl.checkoutUseCase();
		}

		private DeeplinkDiscounts injectDiscounts(DeeplinkDiscounts deeplink) {
			DeeplinkDiscounts_MembersInjector.injectScreens(deeplink, (Screens) screens.get());
			return deeplink;
		}

		/**
		 * Not cached: each deeplink injection and each other caller gets its own
		 * SharedPreferenceStorage over the same context. Any state kept inside that object is
		 * therefore not shared between callers, even though they read the same context.
		 */
		private SharedPreferenceStorage createSharedPreferenceStorage() {
			return new SharedPreferenceStorage(context, (Analytics) analytics.get());
		}

		static Provider getPromoRepositoryProvider(AppComponentImpl impl) {
			return impl.promoRepository;
		}

		static GetInitUseCase getInitUseCase(AppComponentImpl impl) {
			return impl.initUseCase();
		}

		private DeeplinkFavorites injectFavorites(DeeplinkFavorites deeplink) {
			DeeplinkFavorites_MembersInjector.injectPrefs(deeplink, createSharedPreferenceStorage());
			DeeplinkFavorites_MembersInjector.injectScreens(deeplink, (Screens) screens.get());
			return deeplink;
		}

		/**
		 * The public injector methods only forward to private helpers. A helper with the same name
		 * and the same parameter type would have the same signature as this override and call
		 * itself forever, which is why some helpers carry a "2" suffix or a "Members" ending.
		 */
		@Override
		public void injectAppRequestInterceptor(AppRequestInterceptor obj) {
			injectAppRequestInterceptor2(obj);
		}

		/**
		 * Every get...Builder and get...Factory method returns a new builder or factory bound to
		 * this graph. Nothing is reused between calls, so a half-configured builder never leaks to
		 * another caller.
		 */
		@Override
		public ProductAdvicesComponent.Builder getProductAdvicesBuilder() {
			return new ProductAdvicesComponentBuilder(self);
		}

		@Override
		public void injectDeeplinkBeforeFurnitureBuyPlaining(DeeplinkBeforeFurnitureBuyPlaining deeplink) {
			injectBeforeFurnitureBuyPlaining(deeplink);
		}

		@Override
		public GiftCardComponent.Factory getGiftCardFactory() {
			return new GiftCardComponentFactory(self);
		}

		@Override
		public void injectDeeplinkProfileInfoParams(DeeplinkProfileInfoParams deeplink) {
			injectProfileInfoParams(deeplink);
		}

		/**
		 * Forwards to the suffixed helper for the same reason as injectAppRequestInterceptor: a
		 * private method with this name and parameter type would clash with the public override.
		 */
		@Override
		public void injectAppSettingsActivity(AppSettingsActivity obj) {
			injectAppSettingsActivity2(obj);
		}

		@Override
		public ShopsMapComponent.Builder getShopsMapBuilder() {
			return new ShopsMapComponentBuilder(self);
		}

		@Override
		public LandingComponent.Builder getLandingBuilder() {
			return new LandingComponentBuilder(self);
		}

		@Override
		public void injectSplashCriticalUpdateFragment(SplashCriticalUpdateFragment obj) {
			injectFragment(obj);
		}

		@Override
		public void injectDeeplinkOrderEvaluate(DeeplinkOrderEvaluate deeplink) {
			injectOrderEvaluate(deeplink);
		}

		@Override
		public GoodsInStoresComponent.Builder getGoodsInStoresBuilder() {
			return new GoodsInStoresComponentBuilder(self);
		}

		@Override
		public MainComponent.Factory getMainFactory() {
			return new MainComponentFactory(self);
		}

		@Override
		public RoomSubcategoryComponent.Builder getRoomSubcategoryBuilder() {
			return new RoomSubcategoryComponentBuilder(self);
		}

		@Override
		public void injectBaseActivity(BaseActivity obj) {
			injectBaseActivity2(obj);
		}

		@Override
		public void injectDeeplinkKitchenPlainingOnline(DeeplinkKitchenPlainingOnline deeplink) {
			injectKitchenPlainingOnline(deeplink);
		}

		@Override
		public MyAddressesComponent.Factory getMyAddressesFactory() {
			return new MyAddressesComponentFactory(self);
		}

		@Override
		public void injectDeeplinkSearch(DeeplinkSearch deeplink) {
			injectSearch(deeplink);
		}

		@Override
		public ProductDetailsComponent.Builder getProductDetailsBuilder() {
			return new ProductDetailsComponentBuilder(self);
		}

		@Override
		public ReviewsAndQuestionsComponent.Builder getReviewsAndQuestionsBuilder() {
			return new ReviewsAndQuestionsComponentBuilder(self);
		}

		@Override
		public void injectDeeplinkDiscounts(DeeplinkDiscounts deeplink) {
			injectDiscounts(deeplink);
		}

		@Override
		public void injectMapTabFragment(MapTabFragment obj) {
			injectMapTabFragmentMembers(obj);
		}

		@Override
		public NotificationsListComponent.Builder getNotificationsListBuilder() {
			return new NotificationsListComponentBuilder(self);
		}

		@Override
		public RangeFastFiltersComponent.Factory getRangeFastFiltersFactory() {
			return new RangeFastFiltersComponentFactory(self);
		}

		@Override
		public AuthComponent.Builder getAuthBuilder() {
			return new AuthComponentBuilder(self);
		}

		@Override
		public void injectDeeplinkSearchBarcode(DeeplinkSearchBarcode deeplink) {
			injectSearchBarcode(deeplink);
		}

		@Override
		public void injectContactUsDialogFragment(ContactUsDialogFragment obj) {
			injectContactUsDialogFragmentMembers(obj);
		}

		@Override
		public void injectDeeplinkFeedback(DeeplinkFeedback deeplink) {
			injectFeedback(deeplink);
		}

		@Override
		public void injectDeeplinkShops(DeeplinkShops deeplink) {
			injectShops(deeplink);
		}

		@Override
		public SubcategoryComponentNew.Factory getSubcategoryNewFactory() {
			return new SubcategoryComponentNewFactory(self);
		}

		@Override
		public void injectDeeplinkAppealDetails(DeeplinkAppealDetails deeplink) {
			injectAppealDetails(deeplink);
		}

		@Override
		public BonusCardPinComponent.Factory getBonusCardPinFactory() {
			return new BonusCardPinComponentFactory(self);
		}

		@Override
		public PickupListComponent.Factory getPickupListFactory() {
			return new PickupListComponentFactory(self);
		}

		@Override
		public QratorComponent.Factory getQratorFactory() {
			return new QratorComponentFactory(self);
		}

		@Override
		public void injectSplashUpdateDialogFragment(SplashUpdateDialogFragment obj) {
			injectSplashUpdateDialogFragmentMembers(obj);
		}

		@Override
		public ProductDetailsMVVMComponent.Builder getProductDetailsMVVMBuilder() {
			return new ProductDetailsMVVMComponentBuilder(self);
		}

		@Override
		public void injectDeeplinkOrderDetails(DeeplinkOrderDetails deeplink) {
			injectOrderDetails(deeplink);
		}

		@Override
		public void injectDeeplinkWeb(DeeplinkWeb deeplink) {
			injectWeb(deeplink);
		}

		/**
		 * Resolves the Provider on every call and casts the result. Whether repeated calls return
		 * the same factory is up to the viewModelFactory Provider.
		 */
		@Override
		public ViewModelProvider.Factory getViewModelFactory() {
			return (ViewModelProvider.Factory) viewModelFactory.get();
		}

		@Override
		public CardRegistrationComponent.Builder getCardRegistrationBuilder() {
			return new CardRegistrationComponentBuilder(self);
		}

		@Override
		public PaymentWebViewComponent.Factory getPaymentWebViewFactory() {
			return new PaymentWebViewComponentFactory(self);
		}

		@Override
		public OrderCancellationComponent.Builder getOrderCancellationBuilder() {
			return new OrderCancellationComponentBuilder(self);
		}

		@Override
		public PickupMapComponent.Builder getPickupMapBuilder() {
			return new PickupMapComponentBuilder(self);
		}

		@Override
		public ProductDeliveryOptionsComponent.Builder getProductDeliveryOptionsBuilder() {
			return new ProductDeliveryOptionsComponentBuilder(self);
		}

		/**
		 * Returns the context captured when the graph was built, the same one used for every
		 * SharedPreferenceStorage.
		 */
		@Override
		public Context getContext() {
			return context;
		}

		@Override
		public void injectDeeplinkSubSMS(DeeplinkSubSMS deeplink) {
			injectSubSMS(deeplink);
		}

		@Override
		public DeliveryInfoComponent.Builder getDeliveryInfoBuilder() {
			return new DeliveryInfoComponentBuilder(self);
		}

		@Override
		public StoragePassComponent.Builder getStoragePassBuilder() {
			return new StoragePassComponentBuilder(self);
		}

		@Override
		public void injectDeeplinkRecent(DeeplinkRecent deeplink) {
			injectRecent(deeplink);
		}

		@Override
		public ConnectionErrorComponent.Factory getConnectionErrorFactory() {
			return new ConnectionErrorComponentFactory(self);
		}

		/**
		 * Like the other child builders, this one receives this graph so the main flow graph can
		 * use the parent bindings.
		 */
		@Override
		public MainFlowComponent.Builder getMainFlowBuilder() {
			return new MainFlowComponentBuilder(self);
		}

		@Override
		public CreateAppealComponent.Builder getCreateAppealBuilder() {
			return new CreateAppealComponentBuilder(self);
		}

		@Override
		public void injectDeeplinkKitchenPlaining(DeeplinkKitchenPlaining deeplink) {
			injectKitchenPlaining(deeplink);
		}

		@Override
		public FavoritesComponent.Builder getFavoritesBuilder() {
			return new FavoritesComponentBuilder(self);
		}

		// The fragment has no members to inject.
		@Override
		public void injectQratorErrorDialogFragment(QratorErrorDialogFragment obj) {}

		@Override
		public InputAddressComponent.Factory getInputAddressFactory() {
			return new InputAddressComponentFactory(self);
		}
	}
}
