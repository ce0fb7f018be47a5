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
import ru.telbevia.app.presentation.utills.navigation.deeplink.DeeplinkServices;
import ru.telbevia.app.presentation.utills.navigation.deeplink.DeeplinkServices_MembersInjector;
import ru.telbevia.app.presentation.utills.navigation.deeplink.DeeplinkShop;
import ru.telbevia.app.presentation.utills.navigation.deeplink.DeeplinkShop_MembersInjector;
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
import androidx.work.WorkManager;
import com.github.terrakok.cicerone.NavigatorHolder;
import com.github.terrakok.cicerone.Router;
import ru.telbevia.app.data.ProfileGlobalFetcher;
import ru.telbevia.app.data.global.mappers.InitResponseMapper;
import ru.telbevia.app.data.global.mappers.ProductSmallMapper;
import ru.telbevia.app.data.global.network.SessionManager;
import ru.telbevia.app.data.screens.checkout.CheckoutRepository;
import ru.telbevia.app.data.screens.location.LocationRepository;
import ru.telbevia.app.data.screens.main.MainRepository;
import ru.telbevia.app.data.screens.pickup.PickupRepository;
import ru.telbevia.app.domain.global.models.BonusCardPolicyChecks;
import ru.telbevia.app.domain.global.models.InitHolder;
import ru.telbevia.app.domain.useCase.cart.GetCartItemsUseCase;
import ru.telbevia.app.domain.useCase.checkout.bff.GetCheckoutUseCase;
import ru.telbevia.app.domain.useCase.location.GetLocationByQueryUseCase;
import ru.telbevia.app.domain.useCase.main.GetBackendABTestsUseCase;
import ru.telbevia.app.domain.useCase.main.GetInitUseCase;
import ru.telbevia.app.domain.useCase.push.PushStatusUseCaseBffImpl;
import ru.telbevia.app.domain.useCase.push.PushStatusUseCaseImpl;
import ru.telbevia.app.library.coreapi.common.ErrorHandler;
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
import ru.telbevia.app.presentation.utills.navigation.deeplink.ExponeaReceiver;
import ru.telbevia.app.presentation.utills.navigation.deeplink.ExponeaReceiver_MembersInjector;
import ru.telbevia.app.presentation.utills.navigation.deeplink.RubblesReceiver;
import ru.telbevia.app.presentation.utills.navigation.deeplink.RubblesReceiver_MembersInjector;
import ru.telbevia.domain.models.domain.ProfileGlobal;
import ru.telbevia.domain.models.presentation.BasketGlobalModel;
import ru.telbevia.services.remoteconfig.FeatureObserverImpl;
import ru.telbevia.services.remoteconfig.FeatureParamsHolder;
import ru.telbevia.services.remoteconfig.FeaturesManager;
import dagger.internal.DelegateFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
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
import ru.telbevia.app.di.global.modules.InitBasketModule_ProvideInitBasketModelFactory;
import ru.telbevia.app.di.global.modules.InitObjectHolderModule_ProvideInitHolderFactory;
import ru.telbevia.app.di.global.modules.InitProfileModule_ProvideProfileModelFactory;
import ru.telbevia.app.di.global.modules.NavigationModule_ProvideAppNavigationHolderFactory;
import ru.telbevia.app.di.global.modules.NavigationModule_ProvideAppRouterFactory;
import ru.telbevia.app.di.global.modules.NavigationModule_ProvideDeeplinkHelperFactory;
import ru.telbevia.app.di.global.modules.NavigationModule_ProvideLocalNavigationHolderFactory;
import ru.telbevia.app.di.global.modules.NavigationModule_ProvideScreensFactory;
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
import ru.telbevia.app.presentation.ui.scanner.ScannerActivity;
import ru.telbevia.app.presentation.ui.scanner.ScannerActivity_MembersInjector;
import dagger.internal.MapProviderFactory;
import ru.telbevia.app.data.global.mappers.BaseModelPhoneMapper_Factory;
import ru.telbevia.app.data.global.mappers.BindingMapper_Factory;
import ru.telbevia.app.data.global.mappers.CornerMapper_Factory;
import ru.telbevia.app.data.global.mappers.CornerTypeMapper_Factory;
import ru.telbevia.app.data.global.mappers.DeliveryStatusItemMapper_Factory;
import ru.telbevia.app.data.global.mappers.DeliveryStatusMapper_Factory;
import ru.telbevia.app.data.global.mappers.FeedbackMapper_Factory;
import ru.telbevia.app.data.global.mappers.ImageHeaderMapper_Factory;
import ru.telbevia.app.data.global.mappers.InformerItemMapper_Factory;
import ru.telbevia.app.data.global.mappers.InspirationsDetailResponseMapper_Factory;
import ru.telbevia.app.data.global.mappers.InspirationsResponseMapper_Factory;
import ru.telbevia.app.data.global.mappers.InstallmentMapper_Factory;
import ru.telbevia.app.data.global.mappers.MainContentResponseMapper_Factory;
import ru.telbevia.app.data.global.mappers.MainContentResponseMapper_MainBannerWithPinsMapper_Factory;
import ru.telbevia.app.data.global.mappers.MainContentResponseMapper_MainBannersMapper_Factory;
import ru.telbevia.app.data.global.mappers.MainContentResponseMapper_MainBannersMiniMapper_Factory;
import ru.telbevia.app.data.global.mappers.MainContentResponseMapper_MainHitsMapper_Factory;
import ru.telbevia.app.data.global.mappers.MainContentResponseMapper_MainInspirationMapper_Factory;
import ru.telbevia.app.data.global.mappers.MainContentResponseMapper_MainNewStocksMapper_Factory;
import ru.telbevia.app.data.global.mappers.MainContentResponseMapper_MainPopularCategoriesBentoMapper_Factory;
import ru.telbevia.app.data.global.mappers.MainContentResponseMapper_MainPopularCategoriesMapper_Factory;
import ru.telbevia.app.data.global.mappers.MainContentResponseMapper_MainRecoBlocksMapper_Factory;
import ru.telbevia.app.data.global.mappers.MainContentResponseMapper_MainRecommendedCTMMapper_Factory;
import ru.telbevia.app.data.global.mappers.MainContentResponseMapper_MainStocksMapper_Factory;
import ru.telbevia.app.data.global.mappers.MyOrdersDatePreferenceUseCase_Factory;
import ru.telbevia.app.data.global.mappers.MyOrdersMapper_Factory;
import ru.telbevia.app.data.global.mappers.PopupGoodMapper_Factory;
import ru.telbevia.app.data.global.mappers.PopupMapper_Factory;
import ru.telbevia.app.data.global.mappers.PriceBlockMapper_Factory;
import ru.telbevia.app.data.global.mappers.PriceMapper_Factory;
import ru.telbevia.app.data.global.mappers.ProductColorMapper_Factory;
import ru.telbevia.app.data.global.mappers.ProductSmallMapper_Factory;
import ru.telbevia.app.data.global.mappers.ProductStatusMapper_Factory;
import ru.telbevia.app.data.global.mappers.RatingBlockMapper_Factory;
import ru.telbevia.app.data.global.mappers.RelationMapper_Factory;
import ru.telbevia.app.data.global.mappers.RemainMapper_Factory;
import ru.telbevia.app.data.global.mappers.SetMapper_Factory;
import ru.telbevia.app.data.global.mappers.ShowroomMapper_Factory;
import ru.telbevia.app.data.global.mappers.SizeMapper_Factory;
import ru.telbevia.app.data.global.mappers.SizesMapper_Factory;
import ru.telbevia.app.data.global.mappers.SuitableProductsPopupMapper_Factory;
import ru.telbevia.app.data.global.mappers.TypesBindingMapper_Factory;
import ru.telbevia.app.data.global.network.model.itemselection.ItemSelectionResult_Factory;
import ru.telbevia.app.data.reviews.ReviewsAndQuestionsRepositoryImpl_Factory;
import ru.telbevia.app.data.reviews.ReviewsAndQuestionsResponseMapper_Factory;
import ru.telbevia.app.data.screens.basket.MyAddressRegistrationRepository_Factory;
import ru.telbevia.app.data.screens.basket.YandexMapkitReverseGeocoder_Factory;
import ru.telbevia.app.data.screens.bonuscard.BonusCardRepository_Factory;
import ru.telbevia.app.data.screens.cart.CartRepository_Factory;
import ru.telbevia.app.data.screens.checkout.CheckoutRepository_Factory;
import ru.telbevia.app.data.screens.favorites.FavoritesRepository_Factory;
import ru.telbevia.app.data.screens.main.MainRepository_Factory;
import ru.telbevia.app.data.screens.pickup.PickupRepository_Factory;
import ru.telbevia.app.data.screens.profile.profilepersonal.loyalty.balance.LoyaltyCardBalanceRepository_Factory;
import ru.telbevia.app.data.screens.profile.profilepersonal.loyalty.promocode.PromocodeRepository_Factory;
import ru.telbevia.app.data.screens.profile.profilepersonal.orders.OrdersRepository_Factory;
import ru.telbevia.app.data.screens.profile.profilepersonal.subscriptions.SubscriptionsRepository_Factory;
import ru.telbevia.app.data.screens.profile.screen.LoadMyOrdersUseCase_Factory;
import ru.telbevia.app.di.global.modules.AppModule_ProvideBeginCheckoutFactory;
import ru.telbevia.app.di.global.modules.AppModule_ProvideSamsungPayServiceFactory;
import ru.telbevia.app.di.viewmodel.ViewModelFactory_Factory;
import ru.telbevia.app.domain.screens.basket.MyAddressRegistrationInteractor_Factory;
import ru.telbevia.app.domain.screens.bonuscard.BonusCardInteractor_Factory;
import ru.telbevia.app.domain.screens.catalog.product.feedback.ReviewsAndQuestionsInteractor_Factory;
import ru.telbevia.app.domain.screens.favorites.FavoritesInteractor_Factory;
import ru.telbevia.app.domain.screens.profile.profilepersonal.OrdersInteractor_Factory;
import ru.telbevia.app.domain.screens.profile.profilepersonal.ProfileInteractor_Factory;
import ru.telbevia.app.domain.screens.profile.profilepersonal.subscriptions.SubscriptionsInteractor_Factory;
import ru.telbevia.app.domain.useCase.cart.AddCartItemsUseCase_Factory;
import ru.telbevia.app.domain.useCase.checkout.bff.ApplyGiftCardUseCase_Factory;
import ru.telbevia.app.domain.useCase.checkout.bff.DeleteGiftCardUseCase_Factory;
import ru.telbevia.app.domain.useCase.checkout.bff.GetCheckoutUseCase_Factory;
import ru.telbevia.app.domain.useCase.checkout.bff.GetDetailPvzPointUseCase_Factory;
import ru.telbevia.app.domain.useCase.checkout.bff.GetPointsUseCase_Factory;
import ru.telbevia.app.domain.useCase.checkout.bff.GetUnpaidOrdersUseCase_Factory;
import ru.telbevia.app.domain.useCase.checkout.bff.SelectDeliveryUseCase_Factory;
import ru.telbevia.app.domain.useCase.checkout.bff.SelectPointUseCase_Factory;
import ru.telbevia.app.domain.useCase.profilepersonal.loyalty.balance.LoyaltyCardBalanceUseCase_Factory;
import ru.telbevia.app.domain.useCase.profilepersonal.loyalty.promocode.PromocodeUseCase_Factory;
import ru.telbevia.app.domain.useCase.search.GetLastViewedProductsByOffersUseCase_Factory;
import ru.telbevia.app.notification.service.UnpaidOrderRegistrar_Factory;
import ru.telbevia.app.presentation.checkout.giftcard.add.AddGiftCardViewModel;
import ru.telbevia.app.presentation.checkout.giftcard.add.AddGiftCardViewModel_Factory;
import ru.telbevia.app.presentation.checkout.giftcard.cards.GiftCardsViewModel;
import ru.telbevia.app.presentation.checkout.giftcard.cards.GiftCardsViewModel_Factory;
import ru.telbevia.app.presentation.mvp.profile.auth.delegates.FinishAuthDelegateImpl_Factory;
import ru.telbevia.app.presentation.mvp.profile.profilepersonal.profile.ProfileViewModel;
import ru.telbevia.app.presentation.mvp.profile.profilepersonal.profile.ProfileViewModel_Factory;
import ru.telbevia.app.presentation.ui.basket.address.input_address.MyAddressesViewModel;
import ru.telbevia.app.presentation.ui.basket.address.input_address.MyAddressesViewModel_Factory;
import ru.telbevia.app.presentation.ui.basket.orderregistration.delivery.inputaddress.InputAddressViewModel;
import ru.telbevia.app.presentation.ui.basket.orderregistration.delivery.inputaddress.InputAddressViewModel_Factory;
import ru.telbevia.app.presentation.ui.basket.orderregistration.pickup.detail.PickupDetailViewModel;
import ru.telbevia.app.presentation.ui.basket.orderregistration.pickup.detail.PickupDetailViewModel_Factory;
import ru.telbevia.app.presentation.ui.basket.orderregistration.pickup.list.PickupListViewModel;
import ru.telbevia.app.presentation.ui.basket.orderregistration.pickup.list.PickupListViewModel_Factory;
import ru.telbevia.app.presentation.ui.basket.orderregistration.pvz.PvzDetailViewModel;
import ru.telbevia.app.presentation.ui.basket.orderregistration.pvz.PvzDetailViewModel_Factory;
import ru.telbevia.app.presentation.ui.error.connection_error.ConnectionErrorViewModel;
import ru.telbevia.app.presentation.ui.error.connection_error.ConnectionErrorViewModel_Factory;
import ru.telbevia.app.presentation.ui.favorites.FavoritesViewModel;
import ru.telbevia.app.presentation.ui.favorites.FavoritesViewModel_Factory;
import ru.telbevia.app.presentation.ui.profile.profilepersonal.loyalty.promocode.PromocodesViewModel;
import ru.telbevia.app.presentation.ui.profile.profilepersonal.loyalty.promocode.PromocodesViewModel_Factory;
import ru.telbevia.app.presentation.ui.profile.profilepersonal.myorders.mvvm.RateOrderViewModel;
import ru.telbevia.app.presentation.ui.profile.profilepersonal.myorders.mvvm.RateOrderViewModel_Factory;
import ru.telbevia.app.presentation.ui.profile.profilepersonal.subscriptions.SubscriptionsViewModel;
import ru.telbevia.app.presentation.ui.profile.profilepersonal.subscriptions.SubscriptionsViewModel_Factory;
import ru.telbevia.app.presentation.utills.syncfavoritestracker.SyncFavoritesTracking_Factory;
import ru.telbevia.services.remoteconfig.FeatureObserverImpl_Factory;
import ru.telbevia.app.presentation.ui.start.splash.SplashCriticalUpdateFragment;
import ru.telbevia.app.presentation.ui.start.splash.SplashCriticalUpdateFragment_MembersInjector;
import ru.telbevia.app.data.global.mappers.AdvicesMapper_Factory;
import ru.telbevia.app.data.global.mappers.AttributeMapper_Factory;
import ru.telbevia.app.data.global.mappers.BannerItemEntityMapper_Factory;
import ru.telbevia.app.data.global.mappers.BannerItemMapper_Factory;
import ru.telbevia.app.data.global.mappers.BannerMapper_Factory;
import ru.telbevia.app.data.global.mappers.BannerMenuMapper_Factory;
import ru.telbevia.app.data.global.mappers.CategoriesMapper_CategoryItemMapper_Factory;
import ru.telbevia.app.data.global.mappers.CategoriesMapper_Factory;
import ru.telbevia.app.data.global.mappers.CollectionMapper_Factory;
import ru.telbevia.app.data.global.mappers.ColorMapper_Factory;
import ru.telbevia.app.data.global.mappers.DeliveryMapper_Factory;
import ru.telbevia.app.data.global.mappers.DiscountDataMapper_Factory;
import ru.telbevia.app.data.global.mappers.EntitySuggestionsMapper_Factory;
import ru.telbevia.app.data.global.mappers.ExtendedStatusMapper_Factory;
import ru.telbevia.app.data.global.mappers.FreeDeliveryMapper_Factory;
import ru.telbevia.app.data.global.mappers.GoodsInSetMapper_Factory;
import ru.telbevia.app.data.global.mappers.GoodsInSetProductDetailsMapper_Factory;
import ru.telbevia.app.data.global.mappers.GoodsItemDataMapper_Factory;
import ru.telbevia.app.data.global.mappers.MenuEntityMapper_Factory;
import ru.telbevia.app.data.global.mappers.MenuItemMapper_Factory;
import ru.telbevia.app.data.global.mappers.MenuPromoMapper_Factory;
import ru.telbevia.app.data.global.mappers.OffersMapper_Factory;
import ru.telbevia.app.data.global.mappers.PlashkaMapper_Factory;
import ru.telbevia.app.data.global.mappers.ProductAdvantageHintMapper_Factory;
import ru.telbevia.app.data.global.mappers.ProductAdvantageItemMapper_Factory;
import ru.telbevia.app.data.global.mappers.ProductAdvantagesMapper_Factory;
import ru.telbevia.app.data.global.mappers.ProductDescriptionMapper_Factory;
import ru.telbevia.app.data.global.mappers.ProductMapper_Factory;
import ru.telbevia.app.data.global.mappers.ProductSetMapper_Factory;
import ru.telbevia.app.data.global.mappers.ProductsBlockMapper_Factory;
import ru.telbevia.app.data.global.mappers.PromoItemsEntityMapper_Factory;
import ru.telbevia.app.data.global.mappers.PromoMapper_Factory;
import ru.telbevia.app.data.global.mappers.QuizInformerMapper_Factory;
import ru.telbevia.app.data.global.mappers.SearchProductSmallMapper_Factory;
import ru.telbevia.app.data.global.mappers.SearchShopMapper_Factory;
import ru.telbevia.app.data.global.mappers.SearchShopsMapper_Factory;
import ru.telbevia.app.data.global.mappers.SearchToShopMapper_Factory;
import ru.telbevia.app.data.global.mappers.ShopMapper_Factory;
import ru.telbevia.app.data.global.mappers.ShopsMapper_Factory;
import ru.telbevia.app.data.global.mappers.SpecialPropertyMapper_Factory;
import ru.telbevia.app.data.global.mappers.SpecificationsMapper_Factory;
import ru.telbevia.app.data.global.mappers.StocksMapper_Factory;
import ru.telbevia.app.data.global.mappers.SummaryMapper_Factory;
import ru.telbevia.app.data.global.mappers.bonus_card.TransactionMapper_Factory;
import ru.telbevia.app.data.global.mappers.catalog.product.credit.CreditInfoMapper_Factory;
import ru.telbevia.app.data.global.mappers.catalog.product.loyalty.LoyaltyMapper_Factory;
import ru.telbevia.app.data.global.mappers.catalog.product.minikt.MiniKtMapper_Factory;
import ru.telbevia.app.data.global.mappers.catalog.product.minikt.ProductMiniModelMapper_Factory;
import ru.telbevia.app.data.global.mappers.catalog.product.minikt.ProductReplacementMapper_Factory;
import ru.telbevia.app.data.global.mappers.quiz.QuizMapper_Factory;
import ru.telbevia.app.data.mappers.SimilarProductsMapper_Factory;
import ru.telbevia.app.data.screens.auth.AuthRepository_Factory;
import ru.telbevia.app.data.screens.auth.CheckPhoneExistsRepositoryImpl_Factory;
import ru.telbevia.app.data.screens.auth.RequestCodeRepositoryImpl_Factory;
import ru.telbevia.app.data.screens.auth.VerifyCodeRepositoryImpl_Factory;
import ru.telbevia.app.data.screens.auth.YandexAuthExchanger_Factory;
import ru.telbevia.app.data.screens.basket.OrderRegistrationRepository_Factory;
import ru.telbevia.app.data.screens.basket.PromoRepository_Factory;
import ru.telbevia.app.data.screens.basket.YandexMapkitForwardGeocoder_Factory;
import ru.telbevia.app.data.screens.catalog.CatalogRepository_Factory;
import ru.telbevia.app.data.screens.catalog.product.details.ProductDetailsRepositoryImpl_Factory;
import ru.telbevia.app.data.screens.discountandpromotions.DiscountAndPromotionsRepository_Factory;
import ru.telbevia.app.data.screens.menu.MenuRepository_Factory;
import ru.telbevia.app.data.screens.menu.MenuRoomStorage_Factory;
import ru.telbevia.app.data.screens.products.ProductsRepository_Factory;
import ru.telbevia.app.data.screens.profile.profilepersonal.appeals.create.CreateAppealRepository_Factory;
import ru.telbevia.app.data.screens.profile.profilepersonal.appeals.create.SelectClaimStepItemsRepositoryImpl_Factory;
import ru.telbevia.app.data.screens.profile.profilepersonal.appeals.create.SelectPlaceItemsRepositoryImpl_Factory;
import ru.telbevia.app.data.screens.profile.profilepersonal.appeals.details.messages.MessagesRepositoryImpl_Factory;
import ru.telbevia.app.data.screens.profile.profilepersonal.loyalty.card_history.CardHistoryRepository_Factory;
import ru.telbevia.app.data.screens.profile.profilepersonal.orders.DeliveryRepository_Factory;
import ru.telbevia.app.data.screens.quiz.QuizRepository_Factory;
import ru.telbevia.app.data.screens.shops.ShopsRepository_Factory;
import ru.telbevia.app.di.catalog.CatalogModule_ProvideMenuDaoFactory;
import ru.telbevia.app.di.catalog.CatalogModule_ProvideMenuDatabaseFactory;
import ru.telbevia.app.di.global.modules.AppModule_ProvideRequisiteFileFactory;
import ru.telbevia.app.di.global.modules.AppModule_ProvideYandexPayServiceFactory;
import ru.telbevia.app.di.global.modules.NetworkModule_ProvideCatalogApiServiceFactory;
import ru.telbevia.app.di.global.modules.NetworkModule_ProvideProductDetailsApiServiceBffFactory;
import ru.telbevia.app.di.global.modules.NetworkModule_ProvideProductDetailsApiServiceV3Factory;
import ru.telbevia.app.di.global.modules.NetworkModule_ProvideProductDetailsApiServiceV4Factory;
import ru.telbevia.app.di.global.modules.NetworkModule_ProvideProductFeedbackApiServiceFactory;
import ru.telbevia.app.di.global.modules.NetworkModule_ProvideProductPromoApiServiceFactory;
import ru.telbevia.app.di.global.modules.NetworkModule_ProvideProductSummaryApiServiceFactory;
import ru.telbevia.app.di.global.modules.NetworkModule_ProvideRecBlocksApiServiceFactory;
import ru.telbevia.app.di.global.modules.NetworkModule_ProvideRetrofitV4Factory;
import ru.telbevia.app.di.global.modules.ProductModule_ProvideProductDetailsRepositoryFactory;
import ru.telbevia.app.di.global.modules.ProductModule_ProvideProductFeedbackRepositoryFactory;
import ru.telbevia.app.di.global.modules.ProductModule_ProvideProductPromoRepositoryFactory;
import ru.telbevia.app.di.global.modules.ProductModule_ProvideProductSummaryRepositoryFactory;
import ru.telbevia.app.di.global.modules.ProductModule_ProvideRecBlocksRepositoryFactory;
import ru.telbevia.app.domain.screens.auth.AuthInteractor_Factory;
import ru.telbevia.app.domain.screens.menu.FindMenuItemBySectionIdUseCase_Factory;
import ru.telbevia.app.domain.screens.menu.GetMenuCategoriesUseCase_Factory;
import ru.telbevia.app.domain.screens.menu.GetMenuSubCategoriesUseCase_Factory;
import ru.telbevia.app.domain.screens.menu.GetProductShortUseCase_Factory;
import ru.telbevia.app.domain.screens.profile.profilepersonal.PersonalDataInteractor_Factory;
import ru.telbevia.app.domain.screens.profile.profilepersonal.appeals.create.CreateAppealInteractor_Factory;
import ru.telbevia.app.domain.screens.profile.profilepersonal.appeals.create.StepsFactory_Factory;
import ru.telbevia.app.domain.screens.profile.profilepersonal.appeals.create.attachments.AttachmentsManager_Factory;
import ru.telbevia.app.domain.screens.profile.profilepersonal.delivery.StatusDeliveryUseCase_Factory;
import ru.telbevia.app.domain.useCase.bonus.GetBonusBalanceUseCase_Factory;
import ru.telbevia.app.domain.useCase.favorites.PushLocalFavoritesUseCase_Factory;
import ru.telbevia.app.domain.useCase.main.RecoBlockSeenUseCase_Factory;
import ru.telbevia.app.domain.useCase.profilepersonal.loyalty.card_history.CardHistoryUseCase_Factory;
import ru.telbevia.app.presentation.mappers.FilterFormattingMapper_Factory;
import ru.telbevia.app.presentation.utills.backfromthankstracker.BackFromThanksTracker_Factory;
import ru.telbevia.app.presentation.utills.location.LocationHelper_Factory;
import ru.telbevia.app.App;
import ru.telbevia.app.App_MembersInjector;
import ru.telbevia.app.data.global.mappers.AppealMessagesMapper_Factory;
import ru.telbevia.app.data.global.mappers.LandingMapper_Factory;
import ru.telbevia.app.data.global.providers.HeadersProvider;
import ru.telbevia.app.data.screens.basket.MyAddressRegistrationRepository;
import ru.telbevia.app.data.screens.landing.LandingRepository_Factory;
import ru.telbevia.app.data.screens.profile.profilepersonal.ProfileRepository;
import ru.telbevia.app.data.screens.profile.profilepersonal.appeals.details.messages.DownloadHelperImpl_Factory;
import ru.telbevia.app.data.screens.profile.profilepersonal.orders.OrdersRepository;
import ru.telbevia.app.domain.screens.basket.ReverseGeocoder;
import ru.telbevia.app.domain.screens.onboarding.OnboardingInteractor;
import ru.telbevia.app.domain.screens.profile.profilepersonal.notification.NotificationInteractor;
import ru.telbevia.app.domain.useCase.analytics.RubblesTrackEventUseCase;
import ru.telbevia.app.library.coreimpl.network.interceptors.AppRequestInterceptor;
import ru.telbevia.app.library.coreimpl.network.interceptors.AppRequestInterceptor_MembersInjector;
import ru.telbevia.app.library.coreimpl.network.interceptors.BffAppRequestInterceptor;
import ru.telbevia.app.library.coreimpl.network.interceptors.BffAppRequestInterceptor_MembersInjector;
import ru.telbevia.app.notification.WrapperMessagingService;
import ru.telbevia.app.presentation.global.base.BaseActivity;
import ru.telbevia.app.presentation.mvp.onboarding.OnboardingPresenter;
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
import ru.telbevia.app.presentation.ui.start.splash.SplashLoadActivity;
import ru.telbevia.app.presentation.ui.start.splash.SplashLoadActivity_MembersInjector;
import ru.telbevia.app.data.global.mappers.ByOneClickMapper;
import ru.telbevia.app.presentation.mappers.ByOneClickUiModelMapper;
import ru.telbevia.app.presentation.ui.start.splash.SplashInfoFragment_MembersInjector;
import ru.telbevia.app.presentation.ui.start.splash.SplashUpdateDialogFragment;
import ru.telbevia.app.presentation.ui.start.splash.SplashUpdateDialogFragment_MembersInjector;
import ru.telbevia.app.presentation.ui.video.VideoActivity;
import ru.telbevia.app.presentation.ui.video.VideoActivity_MembersInjector;
import ru.telbevia.app.presentation.uijava.base.BaseDialogFragment;
import ru.telbevia.app.presentation.uijava.base.BaseDialogFragment_MembersInjector;
import ru.telbevia.app.presentation.utills.CommonUtilsRepository;
import ru.telbevia.app.presentation.utills.SessionTracker;
import ru.telbevia.app.presentation.utills.applifecycletracker.AppLifecycleTracker;
import ru.telbevia.app.presentation.utills.navigation.deeplink.DeeplinkActions;
import ru.telbevia.app.presentation.utills.navigation.deeplink.DeeplinkActions_MembersInjector;
import ru.telbevia.app.presentation.utills.navigation.deeplink.DeeplinkAfterFurnitureBuyPlaining;
import ru.telbevia.app.presentation.utills.navigation.deeplink.DeeplinkAfterFurnitureBuyPlaining_MembersInjector;
import ru.telbevia.app.presentation.utills.payservices.samsungpay.SamsungPayService;
import ru.telbevia.app.presentation.utills.timetracker.TimeTracker;
import ru.telbevia.app.presentation.utills.updateprofiletracker.UpdateProfileTracking;
import ru.telbevia.app.presentation.ui.home.scannercards.mvp.ScannerCardsPresenter;
import ru.telbevia.app.presentation.ui.home.scannercards.ui.ScannerCardsFragment;
import ru.telbevia.app.presentation.ui.home.scannercards.ui.ScannerCardsFragment_MembersInjector;
import ru.telbevia.app.di.catalog.bonusescard.BonusesCardComponent;
import ru.telbevia.app.di.basket.OrderPayWithCardComponent;
import ru.telbevia.app.di.basket.BaseOrderComponent;
import ru.telbevia.app.di.basket.OrderRegistrationThanksComponent;
import ru.telbevia.app.di.basket.bonuscard.pin.BonusPinComponent;
import ru.telbevia.app.di.basket.pvz.PvzDetailMvpComponent;
import ru.telbevia.domain.models.presentation.CoordinatesUiModel;
import ru.telbevia.app.data.global.mappers.PickupMapper_Factory;
import ru.telbevia.app.domain.screens.pickup.PickupInteractor;
import ru.telbevia.app.presentation.mappers.CoordinatesUiModelMapper_Factory;
import ru.telbevia.app.presentation.mvp.basket.orderregistration.pvz.PvzDetailPresenter;
import ru.telbevia.app.presentation.ui.basket.orderregistration.pvz.PvzDetailFragment;
import ru.telbevia.app.presentation.ui.basket.orderregistration.pvz.PvzDetailFragment_MembersInjector;
import ru.telbevia.app.presentation.mvp.basket.orderregistration.bonuscard.pin.BonusPinPresenter;
import ru.telbevia.app.presentation.ui.basket.orderregistration.bonuscard.pin.BonusPinFragment;
import ru.telbevia.app.presentation.ui.basket.orderregistration.bonuscard.pin.BonusPinFragment_MembersInjector;
import ru.telbevia.app.domain.global.models.RequisiteGlobalModel;
import ru.telbevia.domain.models.domain.ModelTrackCompletePurchase;
import ru.telbevia.app.presentation.mvp.basket.orderregistrationthanks.OrderRegistrationThanksPresenter;
import ru.telbevia.app.presentation.ui.basket.orderregistrationthanks.OrderRegistrationThanksFragment;
import ru.telbevia.app.presentation.ui.basket.orderregistrationthanks.OrderRegistrationThanksFragment_MembersInjector;
import ru.telbevia.app.presentation.utills.addtobaskettracking.AddToBasketTracking;
import ru.telbevia.app.presentation.utills.backfromthankstracker.BackFromThanksTracker;
import ru.telbevia.app.presentation.mvp.basket.orderregistration.creditline.CreditLineWebViewPresenter;
import ru.telbevia.app.presentation.ui.basket.orderregistration.creditline.CreditLineWebViewFragment;
import ru.telbevia.app.presentation.ui.basket.orderregistration.creditline.CreditLineWebViewFragment_MembersInjector;
import ru.telbevia.app.presentation.ui.basket.orderregistration.giftcard.check.GiftCardCheckFragment;
import ru.telbevia.app.presentation.ui.basket.orderregistration.giftcard.check.GiftCardCheckFragment_MembersInjector;
import ru.telbevia.app.presentation.ui.basket.orderregistration.giftcard.check.GiftCardCheckViewModel_GiftCardViewModelFactory_Factory;
import ru.telbevia.app.presentation.ui.basket.orderregistration.giftcard.check.GiftCardCheckViewModel_GiftCardViewModelFactory_Factory_Impl;
import ru.telbevia.app.presentation.mappers.GiftCardUiModelMapper;
import ru.telbevia.app.presentation.mappers.BaseOrderUiModelMapper_Factory;
import ru.telbevia.app.presentation.ui.basket.ordercompletion.OrderCompletionDetailsFragment;
import ru.telbevia.app.presentation.ui.basket.ordercompletion.OrderCompletionDetailsFragment_MembersInjector;
import ru.telbevia.app.presentation.ui.basket.ordercompletion.OrderCompletionFragment;
import ru.telbevia.app.presentation.ui.basket.ordercompletion.OrderCompletionFragment_MembersInjector;
import ru.telbevia.app.presentation.mvp.basket.ordercompletion.OrderCompletionPresenter;
import ru.telbevia.app.presentation.ui.basket.orderregistration.giftcard.apply.GiftCardApplyFragment;
import ru.telbevia.app.presentation.ui.basket.orderregistration.giftcard.apply.GiftCardApplyFragment_MembersInjector;
import ru.telbevia.app.presentation.ui.basket.orderregistration.giftcard.apply.GiftCardApplyViewModel_GiftCardViewModelFactory_Factory;
import ru.telbevia.app.presentation.ui.basket.orderregistration.giftcard.apply.GiftCardApplyViewModel_GiftCardViewModelFactory_Factory_Impl;
import ru.telbevia.app.domain.screens.basket.OrderRegistrationInteractor;
import ru.telbevia.app.di.basket.quotes.DateTimePickerComponent;
import ru.telbevia.app.di.catalog.products.filters.FiltersComponent;
import ru.telbevia.app.presentation.mvp.catalog.products.filters.FiltersPresenter;
import ru.telbevia.app.presentation.ui.catalog.products.filters.FiltersDialogFragment;
import ru.telbevia.app.presentation.ui.catalog.products.filters.FiltersDialogFragment_MembersInjector;
import ru.telbevia.domain.models.domain.SortParams;
import ru.telbevia.domain.models.presentation.FilterScreenType;
import ru.telbevia.app.domain.screens.basket.OrderRegistrationInteractor_Factory;
import ru.telbevia.app.presentation.mvp.basket.orderregistration.datepicker.DateTimePickerPresenter;
import ru.telbevia.app.presentation.ui.basket.orderregistration.datepicker.DateTimePickerBottomSheetFragment;
import ru.telbevia.app.presentation.ui.basket.orderregistration.datepicker.DateTimePickerBottomSheetFragment_MembersInjector;
import ru.telbevia.app.data.global.network.model.quotes.QuotaServiceRequestModel;
import ru.telbevia.app.domain.global.enums.QuotaType;
import ru.telbevia.domain.models.domain.QuotasServiceModel;
import ru.telbevia.app.presentation.mvp.basket.orderregistration.payment.OrderPayWithCardPresenter;
import ru.telbevia.app.presentation.ui.basket.orderregistration.payment.OrderPayWithCardFragment;
import ru.telbevia.app.presentation.ui.basket.orderregistration.payment.OrderPayWithCardFragment_MembersInjector;
import ru.telbevia.domain.models.presentation.BaseOrderUiModel;
import ru.telbevia.app.di.profile.profilepersonal.myorders.deliverydestination.DeliveryDestinationComponent;
import ru.telbevia.app.presentation.mappers.BonusBalanceUiMapper_Factory;
import ru.telbevia.app.presentation.mvp.profile.profilepersonal.bonuses.BonusesCardPresenter;
import ru.telbevia.app.presentation.mvp.profile.profilepersonal.bonuses.pin.BonusesCardPinPresenter;
import ru.telbevia.app.presentation.mvp.profile.profilepersonal.myorders.orderdetail.deliverydestination.DeliveryDestinationPresenter;
import ru.telbevia.app.presentation.ui.profile.profilepersonal.bonuses.BonusesCardFragment;
import ru.telbevia.app.presentation.ui.profile.profilepersonal.bonuses.BonusesCardFragment_MembersInjector;
import ru.telbevia.app.presentation.ui.profile.profilepersonal.bonuses.bonusesinfo.BonusesCardInfoFragment;
import ru.telbevia.app.presentation.ui.profile.profilepersonal.bonuses.pin.BonusesCardPinFragment;
import ru.telbevia.app.presentation.ui.profile.profilepersonal.bonuses.pin.BonusesCardPinFragment_MembersInjector;
import ru.telbevia.app.presentation.ui.profile.profilepersonal.myorders.orderdetail.deliverydestination.DeliveryDestinationFragment;
import ru.telbevia.app.presentation.ui.profile.profilepersonal.myorders.orderdetail.deliverydestination.DeliveryDestinationFragment_MembersInjector;
import ru.telbevia.localstorage_api.RubblesPreferenceStorage;
import ru.telbevia.services.remoteconfig.FeatureRemoteConfigController;
import ru.telbevia.services.remoteconfig.VarioqubFeatureRemoteConfigController;
import androidx.lifecycle.ViewModelProvider;
import ru.telbevia.app.data.reviews.ReviewsAndQuestionsRepositoryImpl;
import ru.telbevia.app.data.reviews.ReviewsAndQuestionsResponseMapper;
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
import ru.telbevia.app.di.catalog.product.reviews.LeaveQuestionComponent;
import ru.telbevia.app.di.catalog.product.reviews.AnswerQuestionComponent;
import ru.telbevia.app.presentation.mvp.catalog.productdetails.reviews.reviewanswer.ReviewAnswerPresenter;
import ru.telbevia.app.presentation.ui.catalog.product.nested.reviews.reviewanswer.ReviewAnswerFragment;
import ru.telbevia.app.presentation.ui.catalog.product.nested.reviews.reviewanswer.ReviewAnswerFragment_MembersInjector;
import ru.telbevia.app.presentation.mvp.catalog.productdetails.questions.answerquestion.AnswerPresenter;
import ru.telbevia.app.presentation.ui.catalog.product.nested.questions.answerquestion.AnswerFragment;
import ru.telbevia.app.presentation.ui.catalog.product.nested.questions.answerquestion.AnswerFragment_MembersInjector;
import ru.telbevia.domain.models.presentation.SuccessFrom;
import ru.telbevia.app.presentation.mvp.catalog.productdetails.questions.leavequestion.LeaveQuestionPresenter;
import ru.telbevia.app.presentation.ui.catalog.product.nested.questions.leavequestion.LeaveQuestionFragment;
import ru.telbevia.app.presentation.ui.catalog.product.nested.questions.leavequestion.LeaveQuestionFragment_MembersInjector;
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
import ru.telbevia.app.presentation.mvvm.scanner.ScannerViewModel;
import ru.telbevia.app.presentation.ui.core.SessionInvalidationCoordinator;
import ru.telbevia.app.presentation.ui.error.qrator.QratorErrorDialogFragment;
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
import ru.telbevia.app.di.basket.bonuscard.bonuses.BonusRegistrationComponent;
import ru.telbevia.app.di.basket.myaddress.MyAddressFragmentComponent;
import ru.telbevia.app.di.basket.pickup.PickupDetailComponent;
import ru.telbevia.app.di.basket.pvzdetail.PvzDetailComponent;
import ru.telbevia.app.di.basket.thanksfororder.ThanksForOrderComponent;
import ru.telbevia.app.di.bonuscard.addbonuscard.AddBonusCardComponent;
import ru.telbevia.app.di.cart.CartComponent;
import ru.telbevia.app.di.catalog.categories.CategoriesBottomSheetComponent;
import ru.telbevia.app.di.catalog.categories.CategoriesTabComponent;
import ru.telbevia.app.di.catalog.categories.MenuCategoriesComponent;
import ru.telbevia.app.di.catalog.categories.PageCategoriesComponent;
import ru.telbevia.app.di.catalog.categories.SubcategoryComponent;
import ru.telbevia.app.di.catalog.filters.FilterComponent;
import ru.telbevia.app.di.catalog.product.characteristics.CharacteristicsComponent;
import ru.telbevia.app.di.catalog.product.credit_info.CreditInfoComponent;
import ru.telbevia.app.di.catalog.product.description.ProductDescriptionComponent;
import ru.telbevia.app.di.catalog.product.goodsinset.ProductGoodsInSetComponent;
import ru.telbevia.app.di.catalog.product.instructions.InstructionsComponent;
import ru.telbevia.app.di.catalog.product.quiz.QuizComponent;
import ru.telbevia.app.di.catalog.product.reviews.reviewdetails.ReviewDetailsComponent;
import ru.telbevia.app.di.catalog.product.suitabledialog.SuitableDialogComponent;
import ru.telbevia.app.di.catalog.products.ProductsComponent;
import ru.telbevia.app.di.catalog.products.aplusb.PromoProductsComponent;
import ru.telbevia.app.di.catalog.products.fastfilters.SelectionFastFiltersComponent;
import ru.telbevia.app.di.catalog.products.xplusservice.PromoPlusServiceComponent;
import ru.telbevia.app.di.catalog.relatedproducts.RelatedProductsComponent;
import ru.telbevia.app.di.checkout.CheckoutComponent;
import ru.telbevia.app.di.error.CaptchaComponent;
import ru.telbevia.app.di.home.DetailedPromotionComponent;
import ru.telbevia.app.di.home.DiscountsComponent;
import ru.telbevia.app.di.home.HomeComponent;
import ru.telbevia.app.di.home.scannercards.ScannerCardsComponent;
import ru.telbevia.app.di.home.searchproducts.SearchProductsComponent;
import ru.telbevia.app.di.home.shoplocation.ShopLocationComponent;
import ru.telbevia.app.di.home.shops.searchshops.SearchShopsComponent;
import ru.telbevia.app.di.home.shops.shoptransport.ShopTransportComponent;
import ru.telbevia.app.di.inspiration.InspirationComponent;
import ru.telbevia.app.di.profile.ProfileComponent;
import ru.telbevia.app.di.profile.appealdetails.AppealDetailsComponent;
import ru.telbevia.app.di.profile.appealdetails.messages.AppealDetailsMessagesComponent;
import ru.telbevia.app.di.profile.appealdetails.messages.resend.ReSendMessageComponent;
import ru.telbevia.app.di.profile.appealdetails.messages.AppealDetailsMessagesModule_Companion_ProvideMessageEditorFactory;
import ru.telbevia.app.di.profile.appealdetails.messages.resend.ReSendMessageModule_Companion_ProvideMessageProcessorFactory;
import ru.telbevia.app.domain.screens.profile.profilepersonal.appeals.details.messages.AppealMessagesInteractorFactory;
import ru.telbevia.app.domain.screens.profile.profilepersonal.appeals.details.messages.AppealMessagesInteractorFactory_Factory;
import ru.telbevia.app.presentation.mvp.profile.profilepersonal.appeals.details.messages.repeate.AppealRepeatMessagePresenter;
import ru.telbevia.app.presentation.ui.profile.profilepersonal.appeals.details.messages.MessageDeleteOrReSendFragment;
import ru.telbevia.app.presentation.ui.profile.profilepersonal.appeals.details.messages.MessageDeleteOrReSendFragment_MembersInjector;
import ru.telbevia.app.di.profile.profilepersonal.appeals.create.CreateAppealStepComponent;
import ru.telbevia.app.di.profile.profilepersonal.bonus_more_info.BonusMoreInfoComponent;
import ru.telbevia.app.di.profile.profilepersonal.mycards.MyCardsComponent;
import ru.telbevia.app.di.profile.profilepersonal.myorders.OrdersComponent;
import ru.telbevia.app.di.profile.profilepersonal.myorders.RateOrderComponent;
import ru.telbevia.app.di.profile.profilepersonal.myorders.datefiltercomponent.DateFilterComponent;
import ru.telbevia.app.presentation.mvp.profile.profilepersonal.myorders.orderdetail.filterdate.FilterDatePresenter;
import ru.telbevia.app.presentation.ui.profile.profilepersonal.myorders.orderdetail.datefilter.DateFilterBottomSheetFragment;
import ru.telbevia.app.presentation.ui.profile.profilepersonal.myorders.orderdetail.datefilter.DateFilterBottomSheetFragment_MembersInjector;
import ru.telbevia.app.di.profile.profilepersonal.myorders.dateservicefiltercomponent.DateServiceFilterComponent;
import ru.telbevia.app.di.profile.profilepersonal.myorders.payment.PaymentComponent;
import ru.telbevia.app.di.profile.profilepersonal.myorders.refundinfo.RefundInfoComponent;
import ru.telbevia.app.di.profile.profilepersonal.promocode.PromocodeComponent;
import ru.telbevia.app.di.profile.profilepersonal.subscriptions.SubscriptionsComponent;
import ru.telbevia.app.di.profile.writeususerdata.WriteUsUserDataComponent;
import ru.telbevia.app.di.webview.WebViewComponent;
import ru.telbevia.app.presentation.global.base.BaseFragment;
import ru.telbevia.app.presentation.ui.catalog.product.nested.reviews.filters.ReviewFiltersDialogFragment;
import ru.telbevia.app.presentation.ui.error.captcha.CaptchaViewModel;
import ru.telbevia.app.presentation.ui.error.captcha.CaptchaWebFragment;
import ru.telbevia.app.presentation.ui.error.captcha.CaptchaWebFragment_MembersInjector;
import ru.telbevia.app.presentation.ui.profile.profilepersonal.loyalty.promocode.PromocodesFragment;
import ru.telbevia.app.presentation.ui.profile.profilepersonal.loyalty.promocode.PromocodesFragment_MembersInjector;
import androidx.fragment.app.Fragment;
import java.util.HashMap;
import java.util.List;
import ru.telbevia.app.data.global.mappers.AppealMessagesMapper;
import ru.telbevia.app.data.global.mappers.SearchProductSmallMapper;
import ru.telbevia.app.data.screens.landing.LandingRepository;
import ru.telbevia.app.data.screens.profile.profilepersonal.notifications.NotificationRepository;
import ru.telbevia.app.domain.screens.catalog.products.ProductsInteractor;
import ru.telbevia.app.domain.screens.catalog.products.ProductsInteractor_Factory;
import ru.telbevia.app.domain.screens.profile.profilepersonal.appeals.details.messages.MessagesRepository;
import ru.telbevia.app.domain.useCase.cart.ChangeCartItemsQuantityUseCase;
import ru.telbevia.app.domain.useCase.catalog.GetCategoryFiltersUseCase;
import ru.telbevia.app.domain.useCase.catalog.GetSimilarFiltersUseCase;
import ru.telbevia.app.domain.useCase.link.GetUniversalLinkUseCase;
import ru.telbevia.app.domain.useCase.search.GetSearchFiltersUseCase;
import ru.telbevia.app.domain.useCase.search.GetSearchProductsCountByFilterUseCase;
import ru.telbevia.app.presentation.mappers.FilterFormattingMapper;
import ru.telbevia.app.presentation.mvp.catalog.relatedproducts.RelatedProductsPresenter;
import ru.telbevia.app.presentation.mvp.profile.profilepersonal.appeals.details.AppealDetailsPresenter;
import ru.telbevia.app.presentation.mvp.profile.profilepersonal.appeals.details.messages.AppealMessagesContentBuilder;
import ru.telbevia.app.presentation.mvp.profile.profilepersonal.appeals.details.messages.AppealMessagesPresenter;
import ru.telbevia.app.presentation.mvp.profile.profilepersonal.appeals.details.messages.DownloadHelper;
import ru.telbevia.app.presentation.mvp.profile.profilepersonal.appeals.details.messages.edit.AppealEditMessageContentBuilder;
import ru.telbevia.app.presentation.mvp.profile.profilepersonal.appeals.details.messages.edit.AppealEditMessagePresenter;
import ru.telbevia.app.presentation.mvp.profile.profilepersonal.notification.NotificationsListPresenter;
import ru.telbevia.app.presentation.mvp.urlwebview.UrlWebPresenter;
import ru.telbevia.app.presentation.ui.catalog.filters.FilterFragment;
import ru.telbevia.app.presentation.ui.catalog.filters.FilterFragment_MembersInjector;
import ru.telbevia.app.presentation.ui.catalog.filters.FilterViewModel;
import ru.telbevia.app.presentation.ui.catalog.relatedproducts.RelatedProductsBottomSheetFragment;
import ru.telbevia.app.presentation.ui.catalog.relatedproducts.RelatedProductsBottomSheetFragment_MembersInjector;
import ru.telbevia.app.presentation.ui.error.connection_error.ConnectionErrorFragment;
import ru.telbevia.app.presentation.ui.error.connection_error.ConnectionErrorFragment_MembersInjector;
import ru.telbevia.app.presentation.ui.error.qrator.QratorErrorFragment;
import ru.telbevia.app.presentation.ui.error.qrator.QratorErrorFragment_MembersInjector;
import ru.telbevia.app.presentation.ui.error.qrator.QratorErrorViewModel;
import ru.telbevia.app.presentation.ui.home.shops.ways.ShopTransportFragment;
import ru.telbevia.app.presentation.ui.home.shops.ways.ShopTransportFragment_MembersInjector;
import ru.telbevia.app.presentation.ui.landing.LandingFragment;
import ru.telbevia.app.presentation.ui.landing.LandingFragment_MembersInjector;
import ru.telbevia.app.presentation.ui.landing.LandingPresenter;
import ru.telbevia.app.presentation.ui.profile.profilepersonal.appeals.details.AppealDetailsFragment;
import ru.telbevia.app.presentation.ui.profile.profilepersonal.appeals.details.AppealDetailsFragmentNew;
import ru.telbevia.app.presentation.ui.profile.profilepersonal.appeals.details.AppealDetailsFragmentNew_MembersInjector;
import ru.telbevia.app.presentation.ui.profile.profilepersonal.appeals.details.AppealDetailsFragment_MembersInjector;
import ru.telbevia.app.presentation.ui.profile.profilepersonal.appeals.details.messages.AppealEditMessagesFragment;
import ru.telbevia.app.presentation.ui.profile.profilepersonal.appeals.details.messages.AppealEditMessagesFragment_MembersInjector;
import ru.telbevia.app.presentation.ui.profile.profilepersonal.appeals.details.messages.AppealMessagesFragment;
import ru.telbevia.app.presentation.ui.profile.profilepersonal.appeals.details.messages.AppealMessagesFragment_MembersInjector;
import ru.telbevia.app.presentation.ui.profile.profilepersonal.notifications.NotificationsListFragment;
import ru.telbevia.app.presentation.ui.profile.profilepersonal.notifications.NotificationsListFragment_MembersInjector;
import ru.telbevia.app.presentation.ui.profile.profilepersonal.subscriptions.SubscriptionsFragment;
import ru.telbevia.app.presentation.ui.profile.profilepersonal.subscriptions.SubscriptionsFragment_MembersInjector;
import ru.telbevia.app.presentation.ui.urlwebview.UrlWebFragment;
import ru.telbevia.app.presentation.ui.urlwebview.UrlWebFragment_MembersInjector;
import ru.telbevia.app.presentation.utills.errorview.ErrorView;
import ru.telbevia.domain.models.domain.LandingOpenBlock;
import ru.telbevia.domain.models.domain.PageType;
import ru.telbevia.domain.models.domain.SortParams;
import ru.telbevia.domain.models.presentation.FilterScreenType;
import ru.telbevia.app.domain.screens.profile.profilepersonal.appeals.create.CreateAppealInteractor;
import ru.telbevia.app.presentation.mvp.profile.profilepersonal.appeals.create.AppealsCreateDialogContract;
import ru.telbevia.app.presentation.mvp.profile.profilepersonal.appeals.create.AppealsCreateDialogPresenter;
import ru.telbevia.app.presentation.mvp.profile.profilepersonal.appeals.create.AppealsStepsContractDelegate;
import ru.telbevia.app.presentation.mvp.profile.profilepersonal.appeals.create.steps.SelectClaimDialogPresenter;
import ru.telbevia.app.presentation.mvp.profile.profilepersonal.appeals.create.steps.SelectFilesDialogPresenter;
import ru.telbevia.app.presentation.mvp.profile.profilepersonal.appeals.create.steps.SelectOrderDialogPresenter;
import ru.telbevia.app.presentation.mvp.profile.profilepersonal.appeals.create.steps.SelectPlaceDialogPresenter;
import ru.telbevia.app.presentation.mvp.profile.profilepersonal.appeals.create.steps.SelectProblemDialogPresenter;
import ru.telbevia.app.presentation.mvp.profile.profilepersonal.appeals.create.steps.SelectProductsDialogPresenter;
import ru.telbevia.app.presentation.mvp.profile.profilepersonal.myorders.orderdetail.cancellationcause.OrderCancellationCausePresenter;
import ru.telbevia.app.presentation.mvp.profile.profilepersonal.myorders.orderdetail.filterdateservice.FilterDateServicePresenter;
import ru.telbevia.app.presentation.mvp.profile.profilepersonal.myorders.orderdetail.refundinfo.RefundInfoPresenter;
import ru.telbevia.app.presentation.mvp.profile.profilepersonal.myorders.orderdetail.storagepass.StoragePassPresenter;
import ru.telbevia.app.presentation.mvp.profile.profilepersonal.myorders.payment.PaymentPresenter;
import ru.telbevia.app.presentation.ui.profile.profilepersonal.appeals.create.AppealCreateBottomSheetFragment;
import ru.telbevia.app.presentation.ui.profile.profilepersonal.appeals.create.AppealCreateBottomSheetFragment_MembersInjector;
import ru.telbevia.app.presentation.ui.profile.profilepersonal.appeals.create.steps.AlreadyExistsBottomSheetFragment;
import ru.telbevia.app.presentation.ui.profile.profilepersonal.appeals.create.steps.AlreadyExistsBottomSheetFragment_MembersInjector;
import ru.telbevia.app.presentation.ui.profile.profilepersonal.appeals.create.steps.DoneBottomSheetFragment;
import ru.telbevia.app.presentation.ui.profile.profilepersonal.appeals.create.steps.DoneBottomSheetFragment_MembersInjector;
import ru.telbevia.app.presentation.ui.profile.profilepersonal.appeals.create.steps.FirstLineSupportBottomSheetFragment;
import ru.telbevia.app.presentation.ui.profile.profilepersonal.appeals.create.steps.FirstLineSupportBottomSheetFragment_MembersInjector;
import ru.telbevia.app.presentation.ui.profile.profilepersonal.appeals.create.steps.OrderCacheAndCarryStep1BottomSheetFragment;
import ru.telbevia.app.presentation.ui.profile.profilepersonal.appeals.create.steps.OrderCacheAndCarryStep1BottomSheetFragment_MembersInjector;
import ru.telbevia.app.presentation.ui.profile.profilepersonal.appeals.create.steps.OrderCacheAndCarryStep2BottomSheetFragment;
import ru.telbevia.app.presentation.ui.profile.profilepersonal.appeals.create.steps.OrderCacheAndCarryStep2BottomSheetFragment_MembersInjector;
import ru.telbevia.app.presentation.ui.profile.profilepersonal.appeals.create.steps.OrderShouldBePayedBottomSheetFragment;
import ru.telbevia.app.presentation.ui.profile.profilepersonal.appeals.create.steps.OrderShouldBePayedBottomSheetFragment_MembersInjector;
import ru.telbevia.app.presentation.ui.profile.profilepersonal.appeals.create.steps.SelectClaimBottomSheetFragment;
import ru.telbevia.app.presentation.ui.profile.profilepersonal.appeals.create.steps.SelectClaimBottomSheetFragment_MembersInjector;
import ru.telbevia.app.presentation.ui.profile.profilepersonal.appeals.create.steps.SelectFilesDialogFragment;
import ru.telbevia.app.presentation.ui.profile.profilepersonal.appeals.create.steps.SelectFilesDialogFragment_MembersInjector;
import ru.telbevia.app.presentation.ui.profile.profilepersonal.appeals.create.steps.SelectOrderBottomSheetFragment;
import ru.telbevia.app.presentation.ui.profile.profilepersonal.appeals.create.steps.SelectOrderBottomSheetFragment_MembersInjector;
import ru.telbevia.app.presentation.ui.profile.profilepersonal.appeals.create.steps.SelectPlaceBottomSheetFragment;
import ru.telbevia.app.presentation.ui.profile.profilepersonal.appeals.create.steps.SelectPlaceBottomSheetFragment_MembersInjector;
import ru.telbevia.app.presentation.ui.profile.profilepersonal.appeals.create.steps.SelectProblemBottomSheetFragment;
import ru.telbevia.app.presentation.ui.profile.profilepersonal.appeals.create.steps.SelectProblemBottomSheetFragment_MembersInjector;
import ru.telbevia.app.presentation.ui.profile.profilepersonal.appeals.create.steps.SelectProductsBottomSheetFragment;
import ru.telbevia.app.presentation.ui.profile.profilepersonal.appeals.create.steps.SelectProductsBottomSheetFragment_MembersInjector;
import ru.telbevia.app.presentation.ui.profile.profilepersonal.myorders.orderdetail.cancellation.cause.OrderCancellationCauseBottomSheetFragment;
import ru.telbevia.app.presentation.ui.profile.profilepersonal.myorders.orderdetail.cancellation.cause.OrderCancellationCauseBottomSheetFragment_MembersInjector;
import ru.telbevia.app.presentation.ui.profile.profilepersonal.myorders.orderdetail.cancellation.refundinfo.RefundInfoBottomSheetFragment;
import ru.telbevia.app.presentation.ui.profile.profilepersonal.myorders.orderdetail.cancellation.refundinfo.RefundInfoBottomSheetFragment_MembersInjector;
import ru.telbevia.app.presentation.ui.profile.profilepersonal.myorders.orderdetail.payments.PaymentFragment;
import ru.telbevia.app.presentation.ui.profile.profilepersonal.myorders.orderdetail.payments.PaymentFragment_MembersInjector;
import ru.telbevia.app.presentation.ui.profile.profilepersonal.myorders.orderdetail.storagepass.StoragePassFragment;
import ru.telbevia.app.presentation.ui.profile.profilepersonal.myorders.orderdetail.storagepass.StoragePassFragment_MembersInjector;
import ru.telbevia.app.data.global.mappers.SearchShopMapper;
import ru.telbevia.app.data.global.mappers.SearchShopsMapper;
import ru.telbevia.app.data.global.mappers.SearchToShopMapper;
import ru.telbevia.app.data.screens.discountandpromotions.DiscountAndPromotionsRepository;
import ru.telbevia.app.data.screens.shops.ShopsRepository;
import ru.telbevia.app.domain.global.models.FilterModel;
import ru.telbevia.app.domain.screens.discountandpromotions.DiscountAndPromotionsInteractor;
import ru.telbevia.app.domain.screens.profile.profilepersonal.delivery.StatusDeliveryUseCase;
import ru.telbevia.app.domain.screens.searchproducts.SearchInteractor;
import ru.telbevia.app.domain.screens.searchproducts.SearchInteractor_Factory;
import ru.telbevia.app.domain.screens.shops.ShopsInteractor;
import ru.telbevia.app.domain.useCase.search.GetSearchProductsUseCase;
import ru.telbevia.app.domain.useCase.search.GetSearchRecommendedBlocksUseCase;
import ru.telbevia.app.domain.useCase.search.QueryProductsUseCase;
import ru.telbevia.app.library.coreimpl.common.AndroidResourceManager;
import ru.telbevia.app.presentation.mvp.home.searchproducts.SearchProductsPresenter;
import ru.telbevia.app.presentation.mvp.home.shops.searchshops.SearchShopsPresenter;
import ru.telbevia.app.presentation.mvp.home.stocks.detailedpromotion.DetailedPromotionPresenter;
import ru.telbevia.app.presentation.mvp.home.stocks.discounts.DiscountsPresenter;
import ru.telbevia.app.presentation.mvp.home.stocks.discountsandpromotions.DiscountsCategoryPresenter;
import ru.telbevia.app.presentation.mvp.profile.profilepersonal.appeals.create.AppealsCreatePresenterDelegate;
import ru.telbevia.app.presentation.mvp.profile.profilepersonal.bonuses.electriccard.CardRegistrationPresenter;
import ru.telbevia.app.presentation.mvp.profile.profilepersonal.bonuses.electriccard.phoneconfirmation.PhoneConfirmationPresenter;
import ru.telbevia.app.presentation.mvp.profile.profilepersonal.myorders.MyOrdersContentBuilder;
import ru.telbevia.app.presentation.mvp.profile.profilepersonal.myorders.MyOrdersPresenter;
import ru.telbevia.app.presentation.mvp.profile.profilepersonal.myorders.orderdetail.OrderDetailPresenter;
import ru.telbevia.app.presentation.mvp.profile.profilepersonal.myorders.orderdetail.courier.CourierDelegate;
import ru.telbevia.app.presentation.mvp.profile.profilepersonal.myorders.payment.OrderPaymentDelegate;
import ru.telbevia.app.presentation.ui.catalog.products.fastfilters.range.RangeFastFilterBottomSheet;
import ru.telbevia.app.presentation.ui.catalog.products.fastfilters.range.RangeFastFilterBottomSheet_MembersInjector;
import ru.telbevia.app.presentation.ui.catalog.products.fastfilters.range.RangeFastFilterPresenter;
import ru.telbevia.app.presentation.ui.catalog.products.fastfilters.selection.SelectionFastFilterBottomSheet;
import ru.telbevia.app.presentation.ui.catalog.products.fastfilters.selection.SelectionFastFilterBottomSheet_MembersInjector;
import ru.telbevia.app.presentation.ui.catalog.products.fastfilters.selection.SelectionFastFilterPresenter;
import ru.telbevia.app.presentation.ui.catalog.products.fastfilters.selection.behavior.SelectionFastFilterStrategy;
import ru.telbevia.app.presentation.ui.home.searchproducts.SearchProductsFragment;
import ru.telbevia.app.presentation.ui.home.searchproducts.SearchProductsFragment_MembersInjector;
import ru.telbevia.app.presentation.ui.home.shops.searchshops.SearchShopsFragment;
import ru.telbevia.app.presentation.ui.home.shops.searchshops.SearchShopsFragment_MembersInjector;
import ru.telbevia.app.presentation.ui.home.stocks.detailedpromotion.DetailedPromotionFragment;
import ru.telbevia.app.presentation.utills.favoritesclicktracking.FavoritesClickTracking;
import ru.telbevia.app.presentation.ui.home.stocks.detailedpromotion.DetailedPromotionFragment_MembersInjector;
import ru.telbevia.app.presentation.ui.home.stocks.discount.DiscountsFragment;
import ru.telbevia.app.presentation.ui.home.stocks.discount.DiscountsFragment_MembersInjector;
import ru.telbevia.app.presentation.ui.home.stocks.discount.DiscountsParameters;
import ru.telbevia.app.presentation.ui.home.stocks.discountsandpromotions.DiscountsCategoryFragment;
import ru.telbevia.app.presentation.ui.home.stocks.discountsandpromotions.DiscountsCategoryFragment_MembersInjector;
import ru.telbevia.app.presentation.ui.profile.profilepersonal.bonuses.electriccard.cardregistration.CardRegistrationFragment;
import ru.telbevia.app.presentation.ui.profile.profilepersonal.bonuses.electriccard.cardregistration.CardRegistrationFragment_MembersInjector;
import ru.telbevia.app.presentation.ui.profile.profilepersonal.bonuses.electriccard.phoneconfirmation.PhoneConfirmationFragment;
import ru.telbevia.app.presentation.ui.profile.profilepersonal.bonuses.electriccard.phoneconfirmation.PhoneConfirmationFragment_MembersInjector;
import ru.telbevia.app.presentation.ui.profile.profilepersonal.myorders.MyOrdersFragment;
import ru.telbevia.app.presentation.ui.profile.profilepersonal.myorders.MyOrdersFragment_MembersInjector;
import ru.telbevia.app.presentation.ui.profile.profilepersonal.myorders.dialogs.RateOrderErrorDialogFragment;
import ru.telbevia.app.presentation.ui.profile.profilepersonal.myorders.dialogs.RateOrderErrorDialogFragment_MembersInjector;
import ru.telbevia.app.presentation.ui.profile.profilepersonal.myorders.mvvm.RateOrderErrorViewModel;
import ru.telbevia.app.presentation.ui.profile.profilepersonal.myorders.orderdetail.OrderDetailFragment;
import ru.telbevia.app.presentation.ui.profile.profilepersonal.myorders.orderdetail.OrderDetailFragment_MembersInjector;
import ru.telbevia.app.presentation.ui.profile.profilepersonal.myorders.orderdetail.dateservicefilter.DateServiceFilterBottomSheetFragment;
import ru.telbevia.app.presentation.ui.profile.profilepersonal.myorders.orderdetail.dateservicefilter.DateServiceFilterBottomSheetFragment_MembersInjector;
import ru.telbevia.app.presentation.ui.profile.profilepersonal.myorders.rateorder.RateOrderFragment;
import ru.telbevia.app.presentation.ui.profile.profilepersonal.myorders.rateorder.RateOrderFragment_MembersInjector;
import ru.telbevia.app.data.global.network.model.itemselection.ItemSelectionResult;
import ru.telbevia.app.domain.global.models.BeginCheckout;
import ru.telbevia.app.domain.screens.auth.signin.SignInInteractor;
import ru.telbevia.app.domain.screens.auth.signin.SignInInteractor_Factory;
import ru.telbevia.app.domain.useCase.cart.thanksfororder.GetOrderInfoUseCase_Factory;
import ru.telbevia.app.domain.useCase.checkout.bff.GetPaymentMethodsUseCase_Factory;
import ru.telbevia.app.domain.useCase.checkout.bff.RepaymentUseCase_Factory;
import ru.telbevia.app.domain.useCase.checkout.bff.WriteOffBonusesUseCase;
import ru.telbevia.app.domain.useCase.favorites.UpdateProductFavoriteUseCase;
import ru.telbevia.app.domain.useCase.location.ChangeLocationUseCase;
import ru.telbevia.app.domain.useCase.location.GetLocationUseCase;
import ru.telbevia.app.domain.useCase.profilepersonal.loyalty.balance.LoyaltyCardBalanceUseCase;
import ru.telbevia.app.presentation.basket.paymentwebview.PaymentWebViewFragment;
import ru.telbevia.app.presentation.basket.paymentwebview.PaymentWebViewFragment_MembersInjector;
import ru.telbevia.app.presentation.basket.paymentwebview.PaymentWebViewViewModel;
import ru.telbevia.app.presentation.basket.paymentwebview.PaymentWebViewViewModel_PaymentWebViewViewModelFactory_Factory;
import ru.telbevia.app.presentation.basket.paymentwebview.PaymentWebViewViewModel_PaymentWebViewViewModelFactory_Factory_Impl;
import ru.telbevia.app.presentation.basket.thanksfororder.ThanksForOrderFragment;
import ru.telbevia.app.presentation.basket.thanksfororder.ThanksForOrderFragment_MembersInjector;
import ru.telbevia.app.presentation.basket.thanksfororder.ThanksForOrderViewModel;
import ru.telbevia.app.presentation.basket.thanksfororder.ThanksForOrderViewModel_ThanksForOrderViewModelFactory_Factory;
import ru.telbevia.app.presentation.basket.thanksfororder.ThanksForOrderViewModel_ThanksForOrderViewModelFactory_Factory_Impl;
import ru.telbevia.app.presentation.bonuscard.addbonuscard.AddBonusCardFragment;
import ru.telbevia.app.presentation.bonuscard.addbonuscard.AddBonusCardFragment_MembersInjector;
import ru.telbevia.app.presentation.bonuscard.addbonuscard.AddBonusCardViewModel;
import ru.telbevia.app.presentation.bonuscard.addbonuscard.AddBonusCardViewModel_AddBonusCardViewModelFactory_Factory;
import ru.telbevia.app.presentation.bonuscard.addbonuscard.AddBonusCardViewModel_AddBonusCardViewModelFactory_Factory_Impl;
import ru.telbevia.app.presentation.bonuscard.pin.BonusCardPinFragment;
import ru.telbevia.app.presentation.bonuscard.pin.BonusCardPinFragment_MembersInjector;
import ru.telbevia.app.presentation.bonuscard.pin.BonusCardPinViewModel;
import ru.telbevia.app.presentation.checkout.giftcard.add.AddGiftCardFragment;
import ru.telbevia.app.presentation.checkout.giftcard.add.AddGiftCardFragment_MembersInjector;
import ru.telbevia.app.presentation.checkout.giftcard.cards.GiftCardsFragment;
import ru.telbevia.app.presentation.checkout.giftcard.cards.GiftCardsFragment_MembersInjector;
import ru.telbevia.app.presentation.mvp.favorites.FavoritesPresenter;
import ru.telbevia.app.presentation.mvp.profile.auth.delegates.ConfirmationCodeDelegateImpl;
import ru.telbevia.app.presentation.mvp.profile.auth.delegates.FinishAuthDelegateImpl;
import ru.telbevia.app.presentation.mvp.profile.pickupaddress.PickAddressPresenter;
import ru.telbevia.app.presentation.mvp.profile.profilepersonal.bonuses.bonus_more_info.BonusMoreInfoPresenter;
import ru.telbevia.app.presentation.mvp.profile.profilepersonal.bonuses.refactor.BonusRegistrationPresenter;
import ru.telbevia.app.presentation.mvp.profile.profilepersonal.bonuses.refactor.BonusUserInformationPresenter;
import ru.telbevia.app.presentation.ui.basket.address.pickaddress.PickAddressFragment;
import ru.telbevia.app.presentation.ui.basket.address.pickaddress.PickAddressFragment_MembersInjector;
import ru.telbevia.app.presentation.ui.favorites.FavoritesFragment;
import ru.telbevia.app.presentation.ui.favorites.FavoritesFragment_MembersInjector;
import ru.telbevia.app.presentation.ui.profile.profilepersonal.bonus_more_info.ProfileBonusMoreInfoFragment;
import ru.telbevia.app.presentation.ui.profile.profilepersonal.bonus_more_info.ProfileBonusMoreInfoFragment_MembersInjector;
import ru.telbevia.app.presentation.ui.profile.profilepersonal.bonuses.refactor.BonusRegistrationFragment;
import ru.telbevia.app.presentation.ui.profile.profilepersonal.bonuses.refactor.BonusRegistrationFragment_MembersInjector;
import ru.telbevia.app.presentation.ui.profile.profilepersonal.bonuses.refactor.BonusUserInformationFragment;
import ru.telbevia.app.presentation.ui.profile.profilepersonal.bonuses.refactor.BonusUserInformationFragment_MembersInjector;
import ru.telbevia.app.presentation.utills.location.LocationHelper;
import ru.telbevia.app.presentation.utills.payservices.yandexpay.YandexPayService;
import ru.telbevia.domain.models.analytic.SelectorMethods;
import ru.telbevia.domain.models.presentation.AddressNewUi;
import ru.telbevia.app.data.screens.basket.OrderRegistrationRepository;
import ru.telbevia.app.data.screens.catalog.CatalogRepository;
import ru.telbevia.app.data.screens.catalog.product.details.ProductDetailsRepositoryImpl;
import ru.telbevia.app.data.screens.products.ProductsRepository;
import ru.telbevia.app.di.viewmodel.ViewModelFactory;
import ru.telbevia.app.domain.screens.catalog.product.characteristics.CharacteristicsInteractor;
import ru.telbevia.app.domain.screens.catalog.product.characteristics.CharacteristicsInteractor_Factory;
import ru.telbevia.app.domain.useCase.cart.SelectCartItemsUseCase;
import ru.telbevia.app.domain.useCase.cart.thanksfororder.GetOrderInfoUseCase;
import ru.telbevia.app.domain.useCase.catalog.product.details.AddProductToViewedUseCase;
import ru.telbevia.app.domain.useCase.catalog.product.details.GetDeliveryOptionsUseCase;
import ru.telbevia.app.domain.useCase.catalog.product.details.GetProductUseCase;
import ru.telbevia.app.domain.useCase.catalog.product.instructions.GetProductSpecificationsUseCase;
import ru.telbevia.app.domain.useCase.checkout.GetEntitySuggestionsUseCase;
import ru.telbevia.app.domain.useCase.checkout.PayWithGooglePayUseCase;
import ru.telbevia.app.domain.useCase.checkout.PayWithSamsungPayUseCase;
import ru.telbevia.app.domain.useCase.checkout.bff.ApplyCouponUseCase;
import ru.telbevia.app.domain.useCase.checkout.bff.ChangeCommentUseCase;
import ru.telbevia.app.domain.useCase.checkout.bff.ChangeUserDataUseCase;
import ru.telbevia.app.domain.useCase.checkout.bff.DeleteFileUseCase;
import ru.telbevia.app.domain.useCase.checkout.bff.GetPaymentMethodsUseCase;
import ru.telbevia.app.domain.useCase.checkout.bff.NeedGenerateBonusCardUseCase;
import ru.telbevia.app.domain.useCase.checkout.bff.OrderConfirmUseCase;
import ru.telbevia.app.domain.useCase.checkout.bff.RegisterCheckoutSessionUseCase;
import ru.telbevia.app.domain.useCase.checkout.bff.RepaymentUseCase;
import ru.telbevia.app.domain.useCase.checkout.bff.SelectPaymentUseCase;
import ru.telbevia.app.domain.useCase.checkout.bff.SelectServiceUseCase;
import ru.telbevia.app.domain.useCase.checkout.bff.UpdateLegalProfileUseCase;
import ru.telbevia.app.domain.useCase.checkout.bff.UploadFileUseCase;
import ru.telbevia.app.domain.useCase.inspiration.GetInspirationsUseCase;
import ru.telbevia.app.domain.useCase.inspiration.GetRBSimilarUseCase;
import ru.telbevia.app.library.coreimpl.common.ErrorHandlerImpl;
import ru.telbevia.app.presentation.cart.mvvm.CartViewModel;
import ru.telbevia.app.presentation.cart.ui.CartFragment;
import ru.telbevia.app.presentation.cart.ui.CartFragment_MembersInjector;
import ru.telbevia.app.presentation.checkout.CheckoutFragment;
import ru.telbevia.app.presentation.checkout.CheckoutFragment_MembersInjector;
import ru.telbevia.app.presentation.checkout.CheckoutViewModel;
import ru.telbevia.app.presentation.mvp.catalog.product.AddToBasketViewModel;
import ru.telbevia.app.presentation.mvp.start.LocationsPresenter;
import ru.telbevia.app.presentation.mvvm.catalog.product.buttonsfooter.ButtonsFooterMapper;
import ru.telbevia.app.presentation.mvvm.catalog.product.nested.instructions.InstructionsStateMapper;
import ru.telbevia.app.presentation.mvvm.catalog.product.nested.instructions.InstructionsViewModel;
import ru.telbevia.app.presentation.ui.basket.orderregistration.pickup.list.PickupListFragment;
import ru.telbevia.app.presentation.ui.basket.orderregistration.pickup.list.PickupListFragment_MembersInjector;
import ru.telbevia.app.presentation.ui.catalog.product.nested.instructions.InstructionsFragment;
import ru.telbevia.app.presentation.ui.catalog.product.nested.instructions.InstructionsFragment_MembersInjector;
import ru.telbevia.app.presentation.ui.inspiration.feed.InspirationFeedFragment;
import ru.telbevia.app.presentation.ui.inspiration.feed.InspirationFeedFragment_MembersInjector;
import ru.telbevia.app.presentation.ui.inspiration.feed.InspirationFeedViewModel;
import ru.telbevia.app.presentation.ui.start.selectlocation.LocationsFragment;
import ru.telbevia.app.presentation.ui.start.selectlocation.LocationsFragment_MembersInjector;
import ru.telbevia.domain.models.domain.Product;
import ru.telbevia.domain.models.domain.RetailRocketType;
import ru.telbevia.domain.models.domain.price.MiniKt;
import java.util.ArrayList;
import ru.telbevia.app.data.mappers.TagsMapper;
import ru.telbevia.app.domain.screens.basket.ForwardGeocoder;
import ru.telbevia.app.domain.screens.catalog.product.deliveryoptions.ProductDeliveryOptionsInteractor;
import ru.telbevia.app.domain.screens.catalog.product.deliveryoptions.ProductDeliveryOptionsInteractor_Factory;
import ru.telbevia.app.domain.screens.catalog.product.description.ProductDescriptionInteractor;
import ru.telbevia.app.domain.screens.catalog.product.description.ProductDescriptionInteractor_Factory;
import ru.telbevia.app.domain.screens.catalog.product.details.ProductDetailsInteractor;
import ru.telbevia.app.domain.useCase.checkout.bff.GetPvzPointsUseCase;
import ru.telbevia.app.presentation.mvp.basket.orderregistration.pickup.PickupMapPresenter;
import ru.telbevia.app.presentation.mvp.catalog.product.deliveryoptions.ProductDeliveryOptionsPresenter;
import ru.telbevia.app.presentation.mvp.catalog.product.description.ProductDescriptionPresenter;
import ru.telbevia.app.presentation.mvp.catalog.product.goodsinstores.GoodsInStoresPresenter;
import ru.telbevia.app.presentation.mvp.catalog.productdetails.goodsinset.GoodsInSetPresenter;
import ru.telbevia.app.presentation.mvp.catalog.productdetails.pvzmap.PvzMapPresenter;
import ru.telbevia.app.presentation.mvp.catalog.productdetails.suitabledialog.SuitableDialogPresenter;
import ru.telbevia.app.presentation.mvp.home.shops.shopsmap.ShopsMapPresenter;
import ru.telbevia.app.presentation.mvvm.catalog.product.nested.delivery_options.DeliveryOptionsStateMapper;
import ru.telbevia.app.presentation.ui.basket.address.input_address.MyAddressesFragment;
import ru.telbevia.app.presentation.ui.basket.address.input_address.MyAddressesFragment_MembersInjector;
import ru.telbevia.app.presentation.ui.basket.orderregistration.delivery.inputaddress.InputAddressFragment;
import ru.telbevia.app.presentation.ui.basket.orderregistration.delivery.inputaddress.InputAddressFragment_MembersInjector;
import ru.telbevia.app.presentation.ui.basket.orderregistration.pickup.detail.PickupDetailFragment;
import ru.telbevia.app.presentation.ui.basket.orderregistration.pickup.detail.PickupDetailFragment_MembersInjector;
import ru.telbevia.app.presentation.ui.basket.orderregistration.pickup.map.PickupMapFragment;
import ru.telbevia.app.presentation.ui.basket.orderregistration.pickup.map.PickupMapFragment_MembersInjector;
import ru.telbevia.app.presentation.ui.catalog.product.nested.delivery_options.ProductDeliveryOptionsFragment;
import ru.telbevia.app.presentation.ui.catalog.product.nested.delivery_options.ProductDeliveryOptionsFragment_MembersInjector;
import ru.telbevia.app.presentation.ui.catalog.product.nested.description.ProductDescriptionFragment;
import ru.telbevia.app.presentation.ui.catalog.product.nested.description.ProductDescriptionFragment_MembersInjector;
import ru.telbevia.app.presentation.ui.catalog.product.nested.goodsinset.GoodsInSetFragment;
import ru.telbevia.app.presentation.ui.catalog.product.nested.goodsinset.GoodsInSetFragment_MembersInjector;
import ru.telbevia.app.presentation.ui.catalog.product.nested.goodsinstores.GoodsInStoresFragment;
import ru.telbevia.app.presentation.ui.catalog.product.nested.goodsinstores.GoodsInStoresFragment_MembersInjector;
import ru.telbevia.app.presentation.ui.catalog.product.nested.pvzmap.PvzMapFragment;
import ru.telbevia.app.presentation.ui.catalog.product.nested.pvzmap.PvzMapFragment_MembersInjector;
import ru.telbevia.app.presentation.ui.catalog.product.nested.suitabledialog.SuitableDialogBS;
import ru.telbevia.app.presentation.ui.catalog.product.nested.suitabledialog.SuitableDialogBS_MembersInjector;
import ru.telbevia.app.presentation.ui.home.shops.shopdetails.ShopsDetailsFragment;
import ru.telbevia.app.presentation.ui.home.shops.shopdetails.ShopsDetailsFragment_MembersInjector;
import ru.telbevia.app.presentation.ui.home.shops.shopsmap.ShopsMapFragment;
import ru.telbevia.app.presentation.ui.home.shops.shopsmap.ShopsMapFragment_MembersInjector;
import ru.telbevia.domain.models.domain.loyalty.Loyalty;
import java.io.File;
import ru.telbevia.app.data.screens.basket.PromoRepository;
import ru.telbevia.app.domain.screens.catalog.categories.CategoriesInteractor;
import ru.telbevia.app.domain.screens.catalog.categories.CategoriesInteractor_Factory;
import ru.telbevia.app.domain.screens.catalog.product.details.PromoInteractor;
import ru.telbevia.app.domain.screens.catalog.products.ChangeImageScaleAnimationOnBoardingStatusUseCase;
import ru.telbevia.app.domain.screens.catalog.products.ShouldShowScaleAnimationOnBoardingUseCase;
import ru.telbevia.app.domain.screens.menu.GetMenuSubCategoriesUseCase;
import ru.telbevia.app.domain.useCase.search.GetCollectionProductsUseCase;
import ru.telbevia.app.domain.useCase.search.GetProductByListUseCase;
import ru.telbevia.app.domain.useCase.search.GetProductsListByIdUseCase;
import ru.telbevia.app.domain.useCase.search.GetSearchProductsByImageUseCase;
import ru.telbevia.app.library.coreimpl.common.Optional;
import ru.telbevia.app.presentation.mvp.catalog.categories.CategoriesButtonSheetPresenter;
import ru.telbevia.app.presentation.mvp.catalog.categories.PageCategoriesPresenter;
import ru.telbevia.app.presentation.mvp.catalog.categories.RoomSubcategoriesPresenter;
import ru.telbevia.app.presentation.mvp.catalog.product.characteristics.CharacteristicsPresenter;
import ru.telbevia.app.presentation.mvp.catalog.products.ProductsPresenter;
import ru.telbevia.app.presentation.ui.catalog.categories.PageCategoriesFragment;
import ru.telbevia.app.presentation.ui.catalog.categories.PageCategoriesFragment_MembersInjector;
import ru.telbevia.app.presentation.ui.catalog.categories.RoomSubcategoriesFragment;
import ru.telbevia.app.presentation.ui.catalog.categories.RoomSubcategoriesFragment_MembersInjector;
import ru.telbevia.app.presentation.ui.catalog.menu.categories.CategoriesBottomSheetDialog;
import ru.telbevia.app.presentation.ui.catalog.menu.categories.CategoriesBottomSheetDialog_MembersInjector;
import ru.telbevia.app.presentation.ui.catalog.menu.tab.CategoriesTabFragment;
import ru.telbevia.app.presentation.ui.catalog.menu.tab.CategoriesTabFragment_MembersInjector;
import ru.telbevia.app.presentation.ui.catalog.menu.tab.CategoriesTabPresenter;
import ru.telbevia.app.presentation.ui.catalog.product.nested.characteristics.CharacteristicsFragment;
import ru.telbevia.app.presentation.ui.catalog.product.nested.characteristics.CharacteristicsFragment_MembersInjector;
import ru.telbevia.app.presentation.ui.catalog.product.xplusservice.PromoPlusServiceFragment;
import ru.telbevia.app.presentation.ui.catalog.product.xplusservice.PromoPlusServiceFragment_MembersInjector;
import ru.telbevia.app.presentation.ui.catalog.product.xplusservice.viewmodel.PlusServiceViewModel;
import ru.telbevia.app.presentation.ui.catalog.products.ProductsFragment;
import ru.telbevia.app.presentation.ui.catalog.products.ProductsFragment_MembersInjector;
import ru.telbevia.app.presentation.ui.catalog.products.aplusb.PromoProductsFragment;
import ru.telbevia.app.presentation.ui.catalog.products.aplusb.PromoProductsFragment_MembersInjector;
import ru.telbevia.app.presentation.ui.catalog.products.aplusb.viewmodel.PromoProductsViewModel;
import ru.telbevia.domain.models.domain.CatalogCategories;
import ru.telbevia.app.data.global.mappers.bonus_card.TransactionMapper;
import ru.telbevia.app.domain.screens.auth.AuthInteractor;
import ru.telbevia.app.presentation.global.validators.CardNumberValidator;
import ru.telbevia.app.presentation.global.validators.EmailValidator;
import ru.telbevia.app.presentation.global.validators.PasswordValidator;
import ru.telbevia.app.presentation.global.validators.SignInValidator;
import ru.telbevia.app.presentation.mvp.profile.auth.setnewpassword.SetNewPasswordPresenter;
import ru.telbevia.app.presentation.ui.profile.auth.setnewpassword.SetNewPasswordFragment;
import ru.telbevia.app.presentation.ui.profile.auth.setnewpassword.SetNewPasswordFragment_MembersInjector;
import ru.telbevia.app.domain.screens.auth.DeactivateProfileInteractor;
import ru.telbevia.app.domain.screens.auth.DeactivateProfileInteractor_Factory;
import ru.telbevia.app.domain.screens.menu.FindMenuItemBySectionIdUseCase;
import ru.telbevia.app.domain.screens.menu.GetMenuCategoriesUseCase;
import ru.telbevia.app.domain.screens.menu.GetProductShortUseCase;
import ru.telbevia.app.domain.useCase.bonus.GetBonusBalanceUseCase;
import ru.telbevia.app.domain.useCase.location.GetLocationByCoordinatesUseCase;
import ru.telbevia.app.domain.useCase.location.GetLocationsMainUseCase;
import ru.telbevia.app.domain.useCase.main.GetMainBlocksUseCase;
import ru.telbevia.app.domain.useCase.main.GetMainHeaderUseCase;
import ru.telbevia.app.domain.useCase.main.GetMainOrdersUseCase;
import ru.telbevia.app.domain.useCase.main.RecoBlockSeenUseCase;
import ru.telbevia.app.presentation.mvp.catalog.categories.SubcategoriesPresenter;
import ru.telbevia.app.presentation.mvp.profile.auth.AuthPresenter;
import ru.telbevia.app.presentation.mvp.profile.auth.deactivate.ConfirmDeactivateCodePresenter;
import ru.telbevia.app.presentation.mvp.profile.auth.confirmsmscode.ConfirmAuthCodePresenter;
import ru.telbevia.app.presentation.ui.profile.auth.confirmsmscode.ConfirmAuthCodeFragment;
import ru.telbevia.app.presentation.ui.profile.auth.confirmsmscode.ConfirmAuthCodeFragment_MembersInjector;
import ru.telbevia.app.presentation.mvp.profile.profilepersonal.mycards.MyCardsPresenter;
import ru.telbevia.app.presentation.mvp.profile.writeus.userdata.WriteUsUserDataPresenter;
import ru.telbevia.app.presentation.ui.catalog.categories.SubcategoriesFragment;
import ru.telbevia.app.presentation.ui.catalog.categories.SubcategoriesFragment_MembersInjector;
import ru.telbevia.app.presentation.ui.catalog.menu.categories.CategoriesFragment;
import ru.telbevia.app.presentation.ui.catalog.menu.categories.CategoriesFragment_MembersInjector;
import ru.telbevia.app.presentation.ui.catalog.menu.categories.CategoriesPresenter;
import ru.telbevia.app.presentation.ui.catalog.menu.subcategory.SubcategoryFragment;
import ru.telbevia.app.presentation.ui.catalog.menu.subcategory.SubcategoryFragment_MembersInjector;
import ru.telbevia.app.presentation.ui.catalog.menu.subcategory.SubcategoryPresenter;
import ru.telbevia.app.presentation.ui.home.main.MainFragment;
import ru.telbevia.app.presentation.ui.home.main.MainFragment_MembersInjector;
import ru.telbevia.app.presentation.ui.home.main.mvvm.MainViewModel;
import ru.telbevia.app.presentation.ui.profile.auth.AuthContainerFragment;
import ru.telbevia.app.presentation.ui.profile.auth.AuthContainerFragment_MembersInjector;
import ru.telbevia.app.presentation.ui.profile.profilepersonal.loyalty.card_history.BonusCardFragment;
import ru.telbevia.app.presentation.ui.profile.profilepersonal.loyalty.card_history.BonusCardFragment_MembersInjector;
import ru.telbevia.app.presentation.ui.profile.profilepersonal.loyalty.card_history.mvvm.BonusCardViewModel;
import ru.telbevia.app.presentation.ui.profile.profilepersonal.loyalty.card_history.mvvm.BonusCardViewModel_BonusCardViewModelFactory_Factory;
import ru.telbevia.app.presentation.ui.profile.profilepersonal.loyalty.card_history.mvvm.BonusCardViewModel_BonusCardViewModelFactory_Factory_Impl;
import ru.telbevia.app.presentation.ui.profile.profilepersonal.mycards.MyCardsFragment;
import ru.telbevia.app.presentation.ui.profile.profilepersonal.mycards.MyCardsFragment_MembersInjector;
import ru.telbevia.app.presentation.ui.profile.profilepersonal.myinfo.deactivate.ConfirmDeactivateCodeFragment;
import ru.telbevia.app.presentation.ui.profile.profilepersonal.myinfo.deactivate.ConfirmDeactivateCodeFragment_MembersInjector;
import ru.telbevia.app.presentation.ui.profile.profilepersonal.myinfo.deactivate.DeactivateConfirmationDialogFragment;
import ru.telbevia.app.presentation.ui.profile.profilepersonal.myinfo.deactivate.DeactivateConfirmationDialogFragment_MembersInjector;
import ru.telbevia.app.presentation.ui.profile.writeus.userdata.WriteUsUserDataFragment;
import ru.telbevia.app.presentation.ui.profile.writeus.userdata.WriteUsUserDataFragment_MembersInjector;
import ru.telbevia.app.presentation.utills.syncfavoritestracker.SyncFavoritesTracking;
import ru.telbevia.utils.Util;
import ru.telbevia.app.data.global.network.AuthApiService;
import ru.telbevia.app.data.screens.auth.YandexAuthExchanger;
import ru.telbevia.app.domain.global.enums.BSheetBonusCardABTestState;
import ru.telbevia.app.domain.screens.profile.profilepersonal.PersonalDataInteractor;
import ru.telbevia.app.presentation.mvp.profile.aboutapp.AboutAppPresenter;
import ru.telbevia.app.presentation.mvp.profile.auth.delegates.VkAuthDelegateImpl;
import ru.telbevia.app.presentation.mvp.profile.auth.delegates.YandexAuthDelegateImpl;
import ru.telbevia.app.presentation.mvp.profile.bonusaftersign.BonusAfterSignPresenter;
import ru.telbevia.app.presentation.mvp.profile.help.HelpPresenter;
import ru.telbevia.app.presentation.mvp.profile.profilemenu.ProfileMenuPresenter;
import ru.telbevia.app.presentation.mvp.profile.profilepersonal.appeals.AppealsContentBuilder;
import ru.telbevia.app.presentation.mvp.profile.profilepersonal.appeals.MyAppealsPresenter;
import ru.telbevia.app.presentation.mvp.profile.profilepersonal.bonus_card.BonusCardContract;
import ru.telbevia.app.presentation.mvp.profile.profilepersonal.mailings.MyMailingsPresenter;
import ru.telbevia.app.presentation.mvp.profile.profilepersonal.myinfo.MyInfoPresenter;
import ru.telbevia.app.presentation.mvp.profile.profilepersonal.myinfo.confirmemail.ConfirmEmailMyInfoPresenter;
import ru.telbevia.app.presentation.mvp.profile.profilepersonal.myinfo.confirmphone.ConfirmPhoneMyInfoPresenter;
import ru.telbevia.app.presentation.mvp.profile.settings.SettingsPresenter;
import ru.telbevia.app.presentation.mvp.profile.settings.rateapp.RateAppPresenter;
import ru.telbevia.app.presentation.mvp.profile.writeus.MessageSubjectsPresenter;
import ru.telbevia.app.presentation.ui.profile.aboutapp.AboutAppFragment;
import ru.telbevia.app.presentation.ui.profile.aboutapp.AboutAppFragment_MembersInjector;
import ru.telbevia.app.presentation.ui.profile.bonusaftersign.BonusAfterSignDialogFragment;
import ru.telbevia.app.presentation.ui.profile.bonusaftersign.BonusAfterSignDialogFragment_MembersInjector;
import ru.telbevia.app.presentation.ui.profile.help.HelpFragment;
import ru.telbevia.app.presentation.ui.profile.help.HelpFragment_MembersInjector;
import ru.telbevia.app.presentation.ui.profile.profilemenu.ProfileMenuFragment;
import ru.telbevia.app.presentation.ui.profile.profilemenu.ProfileMenuFragment_MembersInjector;
import ru.telbevia.app.presentation.ui.profile.profilepersonal.appeals.MyAppealsFragment;
import ru.telbevia.app.presentation.ui.profile.profilepersonal.appeals.MyAppealsFragment_MembersInjector;
import ru.telbevia.app.presentation.ui.profile.profilepersonal.bonus_card.dialogs.BarCodeDialogFragment;
import ru.telbevia.app.presentation.ui.profile.profilepersonal.bonus_card.dialogs.BarCodeDialogFragment_MembersInjector;
import ru.telbevia.app.presentation.ui.profile.profilepersonal.mailings.MyMailingsFragment;
import ru.telbevia.app.presentation.ui.profile.profilepersonal.mailings.MyMailingsFragment_MembersInjector;
import ru.telbevia.app.presentation.ui.profile.profilepersonal.myinfo.MyInfoFragment;
import ru.telbevia.app.presentation.ui.profile.profilepersonal.myinfo.MyInfoFragment_MembersInjector;
import ru.telbevia.app.presentation.ui.profile.profilepersonal.myinfo.emailconfirm.ConfirmEmailMyInfoFragment;
import ru.telbevia.app.presentation.ui.profile.profilepersonal.myinfo.emailconfirm.ConfirmEmailMyInfoFragment_MembersInjector;
import ru.telbevia.app.presentation.ui.profile.profilepersonal.myinfo.phoneconfirm.ConfirmPhoneMyInfoFragment;
import ru.telbevia.app.presentation.ui.profile.profilepersonal.myinfo.phoneconfirm.ConfirmPhoneMyInfoFragment_MembersInjector;
import ru.telbevia.app.presentation.ui.profile.services.ServicesFragment;
import ru.telbevia.app.presentation.ui.profile.services.ServicesFragment_MembersInjector;
import ru.telbevia.app.presentation.ui.profile.services.subservice.SubServiceFragment;
import ru.telbevia.app.presentation.ui.profile.services.subservice.SubServiceFragment_MembersInjector;
import ru.telbevia.app.presentation.ui.profile.settings.SettingsFragment;
import ru.telbevia.app.presentation.ui.profile.settings.SettingsFragment_MembersInjector;
import ru.telbevia.app.presentation.ui.profile.settings.rateapp.RateAppDialogFragment;
import ru.telbevia.app.presentation.ui.profile.settings.rateapp.RateAppDialogFragment_MembersInjector;
import ru.telbevia.app.presentation.ui.profile.writeus.details.WriteUsDetailsFragment;
import ru.telbevia.app.presentation.ui.profile.writeus.details.WriteUsDetailsFragment_MembersInjector;
import ru.telbevia.app.presentation.ui.profile.writeus.details.selectiondetails.WriteUsSelectDetailsFragment;
import ru.telbevia.app.presentation.ui.profile.writeus.details.selectiondetails.WriteUsSelectDetailsFragment_MembersInjector;
import ru.telbevia.app.presentation.ui.profile.writeus.messagesubjects.MessageSubjectFragment;
import ru.telbevia.app.presentation.ui.profile.writeus.messagesubjects.MessageSubjectFragment_MembersInjector;
import ru.telbevia.app.presentation.ui.profile.writeus.thanks.WriteUsThanksFragment;
import ru.telbevia.app.presentation.ui.profile.writeus.thanks.WriteUsThanksFragment_MembersInjector;
import ru.telbevia.app.domain.screens.catalog.product.details.ProductDetailsRepository;
import ru.telbevia.app.domain.screens.catalog.product.feedback.ProductFeedbackRepository;
import ru.telbevia.app.domain.screens.catalog.product.feedback.ProductSummaryRepository;
import ru.telbevia.app.domain.screens.catalog.product.promo.ProductPromoRepository;
import ru.telbevia.app.domain.screens.catalog.reckblocks.RecBlocksRepository;
import ru.telbevia.app.domain.useCase.catalog.product.details.ChangeCartUseCase;
import ru.telbevia.app.domain.useCase.catalog.product.details.GetDeliveryDataUseCase;
import ru.telbevia.app.domain.useCase.catalog.product.details.GetLoyaltyUseCase;
import ru.telbevia.app.domain.useCase.catalog.product.details.GetMiniKtUseCase;
import ru.telbevia.app.domain.useCase.catalog.product.details.SyncProductWithPromoFlagsUseCase;
import ru.telbevia.app.domain.useCase.catalog.product.feedback.GetProductQuestionsUseCase;
import ru.telbevia.app.domain.useCase.catalog.product.feedback.GetProductReviewsUseCase;
import ru.telbevia.app.domain.useCase.catalog.product.feedback.GetSummaryUseCase;
import ru.telbevia.app.domain.useCase.catalog.product.feedback.VoteFeedbackUseCase;
import ru.telbevia.app.domain.useCase.catalog.product.promo.GetPromoRecommendUseCase;
import ru.telbevia.app.domain.useCase.catalog.recblocks.GetAllCollectionRecBlockUseCase;
import ru.telbevia.app.domain.useCase.catalog.recblocks.GetAppropriateRecBlockUseCase;
import ru.telbevia.app.domain.useCase.catalog.recblocks.GetRRRecBlockUseCase;
import ru.telbevia.app.domain.useCase.catalog.recblocks.GetRecBlockUseCase;
import ru.telbevia.app.domain.useCase.catalog.recblocks.SyncFavoritesAndQuantityForMainProductUseCase;
import ru.telbevia.app.domain.useCase.catalog.recblocks.SyncFavoritesAndQuantityUseCase;
import ru.telbevia.app.presentation.mvp.catalog.productdetails.questions.QuestionsPresenter;
import ru.telbevia.app.presentation.mvp.catalog.productdetails.reviews.ReviewsPresenter;
import ru.telbevia.app.presentation.mvp.catalog.productdetails.reviews.leavefeedback.LeaveFeedBackPresenter;
import ru.telbevia.app.presentation.mvp.catalog.productdetails.reviews.reviewdetail.ReviewDetailsPresenter;
import ru.telbevia.app.presentation.mvvm.catalog.product.details.ProductDetailsArgs;
import ru.telbevia.app.presentation.mvvm.catalog.product.details.ProductDetailsScreenMapper;
import ru.telbevia.app.presentation.mvvm.catalog.product.details.ProductDetailsViewModel;
import ru.telbevia.app.presentation.mvvm.catalog.product.nested.delivery_info.DeliveryInfoStateMapper;
import ru.telbevia.app.presentation.ui.catalog.product.details.ProductDetailsMVVMFragment;
import ru.telbevia.app.presentation.ui.catalog.product.details.ProductDetailsMVVMFragment_MembersInjector;
import ru.telbevia.app.presentation.ui.catalog.product.nested.questions.QuestionsFragment;
import ru.telbevia.app.presentation.ui.catalog.product.nested.questions.QuestionsFragment_MembersInjector;
import ru.telbevia.app.presentation.ui.catalog.product.nested.questions.success.QuestionSuccessFragment;
import ru.telbevia.app.presentation.ui.catalog.product.nested.questions.success.QuestionSuccessFragment_MembersInjector;
import ru.telbevia.app.presentation.ui.catalog.product.nested.reviews.ReviewsFragment2;
import ru.telbevia.app.presentation.ui.catalog.product.nested.reviews.ReviewsFragment2_MembersInjector;
import ru.telbevia.app.presentation.ui.catalog.product.nested.reviews.leavefeedback.LeaveFeedbackFragment;
import ru.telbevia.app.presentation.ui.catalog.product.nested.reviews.leavefeedback.LeaveFeedbackFragment_MembersInjector;
import ru.telbevia.app.presentation.ui.catalog.product.nested.reviews.reviewdetails.ReviewDetailsFragment;
import ru.telbevia.app.presentation.ui.catalog.product.nested.reviews.reviewdetails.ReviewDetailsFragment_MembersInjector;
import ru.telbevia.domain.models.presentation.AnswerType;
import ru.telbevia.domain.models.presentation.FeedbackType;
import android.os.Parcelable;
import ru.telbevia.app.data.screens.quiz.QuizRepository;
import ru.telbevia.app.domain.useCase.catalog.product.credit.GetCreditInfoUseCase;
import ru.telbevia.app.domain.useCase.quiz.GetQuizUseCase;
import ru.telbevia.app.presentation.global.base.BaseContainerFragment;
import ru.telbevia.app.presentation.mvp.catalog.productdetails.ProductDetailsPresenter;
import ru.telbevia.app.presentation.mvp.catalog.productdetails.preview360.WebView360Presenter;
import ru.telbevia.app.presentation.mvvm.catalog.product.nested.advices.AdvicesStateMapper;
import ru.telbevia.app.presentation.mvvm.catalog.product.nested.advices.AdvicesViewModel;
import ru.telbevia.app.presentation.mvvm.catalog.product.nested.credit.CreditInfoStateMapper;
import ru.telbevia.app.presentation.mvvm.catalog.product.nested.credit.CreditInfoViewModel;
import ru.telbevia.app.presentation.mvvm.catalog.product.nested.delivery_info.DeliveryInfoViewModel;
import ru.telbevia.app.presentation.mvvm.catalog.product.nested.quiz.QuizStateMapper;
import ru.telbevia.app.presentation.mvvm.catalog.product.nested.quiz.QuizViewModel;
import ru.telbevia.app.presentation.ui.catalog.product.details.ProductDetailsFragment;
import ru.telbevia.app.presentation.ui.catalog.product.details.ProductDetailsFragment_MembersInjector;
import ru.telbevia.app.presentation.ui.catalog.product.nested.advices.ProductAdvicesFragment;
import ru.telbevia.app.presentation.ui.catalog.product.nested.advices.ProductAdvicesFragment_MembersInjector;
import ru.telbevia.app.presentation.ui.catalog.product.nested.credit.CreditInfoBS;
import ru.telbevia.app.presentation.ui.catalog.product.nested.credit.CreditInfoBS_MembersInjector;
import ru.telbevia.app.presentation.ui.catalog.product.nested.delivery_info.DeliveryInfoFragment;
import ru.telbevia.app.presentation.ui.catalog.product.nested.delivery_info.DeliveryInfoFragment_MembersInjector;
import ru.telbevia.app.presentation.ui.catalog.product.nested.preview360.WebView360Fragment;
import ru.telbevia.app.presentation.ui.catalog.product.nested.preview360.WebView360Fragment_MembersInjector;
import ru.telbevia.app.presentation.ui.catalog.product.nested.quiz.QuizFragment;
import ru.telbevia.app.presentation.ui.catalog.product.nested.quiz.QuizFragment_MembersInjector;
import ru.telbevia.app.presentation.ui.catalog.product.nested.quiz.adapterdelegates.answer.AnswerItemMapper;
import ru.telbevia.app.presentation.ui.catalog.product.nested.quiz.adapterdelegates.question.QuestionItemMapper;
import ru.telbevia.app.presentation.ui.catalog.product.nested.quiz.adapterdelegates.result.UserAnswersItemMapper;
import ru.telbevia.app.presentation.ui.core.MainFlowFragment;
import ru.telbevia.app.presentation.ui.core.MainFlowFragment_MembersInjector;
import ru.telbevia.domain.models.analytic.TrackOpenView360;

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
      return impl.getLastViewedProductsByOffersUseCase();
    }

    /**
     * Deeplink injection methods fill fields on an instance that already exists and return that
     * same instance, so a call can be chained. Each dependency is fetched with get() at injection
     * time, not when the component is built.
     */
    private DeeplinkFeedback injectFeedback(DeeplinkFeedback instance) {
      DeeplinkFeedback_MembersInjector.injectScreens(instance, (Screens) screens.get());
      return instance;
    }

    static Provider accessApiService(AppComponentImpl impl) {
      return impl.apiService;
    }

    static GetPointsUseCase accessPointsUseCase(AppComponentImpl impl) {
      return impl.getPointsUseCase();
    }

    /**
     * Needs only the Screens binding, the same as DeeplinkFeedback.
     */
    private DeeplinkKitchenPlaining injectKitchenPlaining(DeeplinkKitchenPlaining instance) {
      DeeplinkKitchenPlaining_MembersInjector.injectScreens(instance, (Screens) screens.get());
      return instance;
    }

    static Provider accessApi(AppComponentImpl impl) {
      return impl.api;
    }

    static GetUnpaidOrdersUseCase accessUnpaidOrdersUseCase(AppComponentImpl impl) {
      return impl.getUnpaidOrdersUseCase();
    }

    private DeeplinkKitchenPlainingOnline injectKitchenPlainingOnline(DeeplinkKitchenPlainingOnline instance) {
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

    private DeeplinkMainTab injectDeeplinkMainTab2(DeeplinkMainTab instance) {
      DeeplinkMainTab_MembersInjector.injectScreens(instance, (Screens) screens.get());
      return instance;
    }

    static Provider accessProductMiniModelMapper(AppComponentImpl impl) {
      return impl.productMiniModelMapper;
    }

    static MainFlowViewModel.MainFlowViewModelFactory.Factory accessMainFlowViewModelFactory(AppComponentImpl impl) {
      return impl.createMainFlowViewModelFactory();
    }

    private DeeplinkMyOrders injectDeeplinkMyOrders2(DeeplinkMyOrders instance) {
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

    private DeeplinkMyQuestions injectDeeplinkMyQuestions2(DeeplinkMyQuestions instance) {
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
    private DeeplinkOrderDetails injectOrderDetails(DeeplinkOrderDetails instance) {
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

    private DeeplinkOrderEvaluate injectOrderEvaluate(DeeplinkOrderEvaluate instance) {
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

    private DeeplinkProduct injectDeeplinkProduct2(DeeplinkProduct instance) {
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

    private DeeplinkProfileInfoParams injectProfileInfoParams(DeeplinkProfileInfoParams instance) {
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

    private DeeplinkPvz injectDeeplinkPvz2(DeeplinkPvz instance) {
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

    private DeeplinkRecent injectRecent(DeeplinkRecent instance) {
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

    private DeeplinkSearch injectSearch(DeeplinkSearch instance) {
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

    private DeeplinkSearchBarcode injectSearchBarcode(DeeplinkSearchBarcode instance) {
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

    private DeeplinkShop injectShop(DeeplinkShop instance) {
      DeeplinkShop_MembersInjector.injectScreens(instance, (Screens) screens.get());
      return instance;
    }

    private DeeplinkShops injectShops(DeeplinkShops instance) {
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

    private DeeplinkSubEmail injectDeeplinkSubEmail2(DeeplinkSubEmail instance) {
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

    private DeeplinkSubSMS injectSubSMS(DeeplinkSubSMS instance) {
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

    private DeeplinkWeb injectWeb(DeeplinkWeb instance) {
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

    static Provider getAppealMessagesMapperProvider(AppComponentImpl impl) {
      return impl.appealMessagesMapperProvider;
    }

    static Provider getAuthApiServiceProvider(AppComponentImpl impl) {
      return impl.provideAuthApiServiceProvider;
    }

    static Provider authInteractorProvider(AppComponentImpl impl) {
      return impl.authInteractorProvider;
    }

    static Provider getAuthRepositoryProvider(AppComponentImpl impl) {
      return impl.authRepositoryProvider;
    }

    static Provider getBackFromThanksTrackerProvider(AppComponentImpl impl) {
      return impl.backFromThanksTrackerProvider;
    }

    static Provider basketGlobalModelProvider(AppComponentImpl impl) {
      return impl.basketGlobalModelProvider;
    }

    static Provider bonusCardInteractorProvider(AppComponentImpl impl) {
      return impl.bonusCardInteractor;
    }

    static Provider getBonusCardPolicyChecksProvider(AppComponentImpl impl) {
      return impl.provideBonusCardPolicyChecksProvider;
    }

    static Provider getCaptchaManagerProvider(AppComponentImpl impl) {
      return impl.provideCaptchaManagerProvider;
    }

    static Provider getCatalogRepositoryProvider(AppComponentImpl impl) {
      return impl.catalogRepositoryProvider;
    }

    static Provider createAppealInteractorProvider(AppComponentImpl impl) {
      return impl.createAppealInteractorProvider;
    }

    static Provider getDeeplinkServiceProvider(AppComponentImpl impl) {
      return impl.provideDeeplinkHelperProvider;
    }

    static Provider getDiscountAndPromotionsRepositoryProvider(AppComponentImpl impl) {
      return impl.discountAndPromotionsRepositoryProvider;
    }

    static Provider getDownloadHelperProvider(AppComponentImpl impl) {
      return impl.downloadHelper;
    }

    static Provider getErrorHandlerImplProvider(AppComponentImpl impl) {
      return impl.errorHandlerImplProvider;
    }

    static Provider getFilterFormattingMapperProvider(AppComponentImpl impl) {
      return impl.filterFormattingMapperProvider;
    }

    static Provider findMenuItemBySectionIdUseCaseProvider(AppComponentImpl impl) {
      return impl.findMenuItemBySectionIdUseCaseProvider;
    }

    static Provider getFinishAuthDelegateProvider(AppComponentImpl impl) {
      return impl.finishAuthDelegate;
    }

    static Provider getForwardGeocoderProvider(AppComponentImpl impl) {
      return impl.yandexMapkitForwardGeocoderProvider;
    }

    static Provider getBonusBalanceUseCaseProvider(AppComponentImpl impl) {
      return impl.getBonusBalanceUseCaseProvider;
    }

    static Provider getMenuCategoriesUseCaseProvider(AppComponentImpl impl) {
      return impl.getMenuCategoriesUseCaseProvider;
    }

    static Provider getMenuSubCategoriesUseCaseProvider(AppComponentImpl impl) {
      return impl.getMenuSubCategoriesUseCaseProvider;
    }

    static Provider getProductShortUseCaseProvider(AppComponentImpl impl) {
      return impl.getProductShortUseCaseProvider;
    }

    static Provider getUniversalLinkUseCaseProvider(AppComponentImpl impl) {
      return impl.getUniversalLinkUseCaseProvider;
    }

    static Provider getInitHolderProvider(AppComponentImpl impl) {
      return impl.provideInitHolderProvider;
    }

    static Provider getItemSelectionResultProvider(AppComponentImpl impl) {
      return impl.itemSelectionResult;
    }

    static Provider getKeyboardServiceProvider(AppComponentImpl impl) {
      return impl.keyboardServiceProvider;
    }

    static Provider loadProgressTrackingProvider(AppComponentImpl impl) {
      return impl.loadProgressTrackingProvider;
    }

    static Provider getLocalCiceroneHolderProvider(AppComponentImpl impl) {
      return impl.provideLocalNavigationHolderProvider;
    }

    static Provider getLocationHelperProvider(AppComponentImpl impl) {
      return impl.locationHelperProvider;
    }

    static Provider locationRepositoryProvider(AppComponentImpl impl) {
      return impl.locationRepositoryProvider;
    }

    static Provider loyaltyCardBalanceUseCaseProvider(AppComponentImpl impl) {
      return impl.loyaltyCardBalanceUseCase;
    }

    static Provider mainRepositoryProvider(AppComponentImpl impl) {
      return impl.mainRepository;
    }

    static Provider getMessagesRepositoryProvider(AppComponentImpl impl) {
      return impl.messagesRepositoryProvider;
    }

    static AppealMessagesInteractorFactory getAppealMessagesInteractorFactory(AppComponentImpl impl) {
      if (impl.appealMessagesInteractorFactory == null) {
        impl.appealMessagesInteractorFactory = AppealMessagesInteractorFactory_Factory.newInstance((SchedulersProvider) impl.bindSchedulersProvider.get(), (MessagesRepository) impl.messagesRepositoryProvider.get(), (Analytics) impl.analytics.get());
      }
      return impl.appealMessagesInteractorFactory;
    }

    static Provider getNotificationInteractorProvider(AppComponentImpl impl) {
      return impl.notificationInteractorProvider;
    }

    static Provider productDetailsRepositoryProvider(AppComponentImpl impl) {
      return impl.productDetailsRepositoryProvider;
    }

    static Provider productDetailsRepositoryImplProvider(AppComponentImpl impl) {
      return impl.productDetailsRepositoryImplProvider;
    }

    static Provider productFeedbackRepositoryProvider(AppComponentImpl impl) {
      return impl.productFeedbackRepositoryProvider;
    }

    static Provider productPromoRepositoryProvider(AppComponentImpl impl) {
      return impl.productPromoRepositoryProvider;
    }

    static Provider productSummaryRepositoryProvider(AppComponentImpl impl) {
      return impl.productSummaryRepositoryProvider;
    }

    static Provider getQuizRepository(AppComponentImpl impl) {
      return impl.quizRepositoryProvider;
    }

    static Provider recBlocksRepositoryProvider(AppComponentImpl impl) {
      return impl.recBlocksRepositoryProvider;
    }

    static Provider recoBlockSeenUseCaseProvider(AppComponentImpl impl) {
      return impl.recoBlockSeenUseCaseProvider;
    }

    static Provider getRequisiteFileProvider(AppComponentImpl impl) {
      return impl.requisiteFileProvider;
    }

    static Provider getCartUpdatesNotifierProvider(AppComponentImpl impl) {
      return impl.cartSharedDataNotifier;
    }

    static Provider sharedDataNotifierProvider(AppComponentImpl impl) {
      return impl.sharedDataNotifierProvider;
    }

    static Provider locationSharedDataNotifierProvider(AppComponentImpl impl) {
      return impl.basketSharedDataNotifier;
    }

    static Provider favoritesSharedDataNotifierProvider(AppComponentImpl impl) {
      return impl.favoritesSharedDataNotifier;
    }

    static Provider getSearchProductSmallMapperProvider(AppComponentImpl impl) {
      return impl.searchProductSmallMapperProvider;
    }

    static Provider getSearchShopMapperProvider(AppComponentImpl impl) {
      return impl.searchShopMapperProvider;
    }

    static Provider getSearchShopsMapperProvider(AppComponentImpl impl) {
      return impl.searchShopsMapperProvider;
    }

    static Provider getSearchToShopMapperProvider(AppComponentImpl impl) {
      return impl.searchToShopMapperProvider;
    }

    static Provider sessionTrackerProvider(AppComponentImpl impl) {
      return impl.sessionTrackerProvider;
    }

    static Provider getSharedPreferenceStorageProvider(AppComponentImpl impl) {
      return impl.provideSharedPreferenceStorageProvider;
    }

    static Provider getShopsRepositoryProvider(AppComponentImpl impl) {
      return impl.shopsRepositoryProvider;
    }

    static Provider getStatusDeliveryUseCaseProvider(AppComponentImpl impl) {
      return impl.statusDeliveryUseCaseProvider;
    }

    static Provider syncFavoritesTrackingProvider(AppComponentImpl impl) {
      return impl.syncFavoritesTracking;
    }

    static Provider transactionMapperProvider(AppComponentImpl impl) {
      return impl.transactionMapperProvider;
    }

    static Provider uiErrorHandlerProvider(AppComponentImpl impl) {
      return impl.provideErrorHandlerProvider;
    }

    static Provider unpaidOrderRegistrarProvider(AppComponentImpl impl) {
      return impl.unpaidOrderRegistrar;
    }

    static Provider updateProfileTrackingProvider(AppComponentImpl impl) {
      return impl.updateProfileTrackingProvider;
    }

    /**
     * Every provider field is a raw Provider, so each get() below is cast at the call site. If a
     * binding yields the wrong type, the error shows up only as a ClassCastException when the
     * target is injected, not earlier.
     */
    private Provider deviceWorkerProvider;

    private Provider bindAnalyticsProvider;

    private Provider initResponseMapperProvider;

    private Provider yandexPayServiceProvider;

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

    private Provider mainRepositoryProvider;

    private Provider cartRepositoryProvider;

    private Provider sessionManagerProvider;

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
      LocationSelectDialogFragment_MembersInjector.setViewModelFactory(fragment,
          createLocationSelectViewModelFactory());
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
      BaseActivity_MembersInjector.injectBasketGlobal(activity,
          (BasketGlobalModel) basketGlobalModelProvider.get());
      // Activities take PreferenceStorage from createSharedPreferenceStorage(), while the container
      // fragments and InAppMessagesHelper take it from appSettingsProvider. Rewiring one source
      // does not change the other.
      BaseActivity_MembersInjector.injectPreferenceStorage(activity, createSharedPreferenceStorage());
      BaseActivity_MembersInjector.injectBonusCardPolicyChecks(activity,
          (BonusCardPolicyChecks) bonusCardPolicyChecksProvider.get());
      BaseActivity_MembersInjector.injectApiService(activity, (ApiService) bindApiServiceProvider.get());
      BaseActivity_MembersInjector.injectInitResponseMapper(activity,
          (InitResponseMapper) initResponseMapperProvider.get());
      BaseActivity_MembersInjector.injectWorkManager(activity, (WorkManager) workManagerProvider.get());
      BaseActivity_MembersInjector.injectCaptchaManager(activity,
          (CaptchaManager) captchaManagerProvider.get());
      MainActivity_MembersInjector.setNavigatorHolder(activity,
          (NavigatorHolder) navigatorHolderProvider.get());
      MainActivity_MembersInjector.setKeyboardService(activity,
          (KeyboardService) keyboardServiceProvider.get());
      MainActivity_MembersInjector.setAppStartManager(activity,
          (AppStartManager) appStartManagerProvider.get());
      MainActivity_MembersInjector.setUiErrorHandler(activity,
          (UiErrorHandler) bindUiErrorHandlerProvider.get());
      MainActivity_MembersInjector.setErrorHandler(activity, (ErrorHandler) errorHandlerProvider.get());
      MainActivity_MembersInjector.setAnalytics(activity, (Analytics) bindAnalyticsProvider.get());
      // getInitUseCase() and getBackendABTestsUseCase() build new use-case objects on every
      // injection. Both wrap whatever mainRepositoryProvider returns.
      MainActivity_MembersInjector.setGetInitUseCase(activity, getInitUseCase());
      MainActivity_MembersInjector.setGetBackendABTestsUseCase(activity, getBackendABTestsUseCase());
      MainActivity_MembersInjector.setDeeplinkService(activity,
          (DeeplinkService) deeplinkServiceProvider.get());
      MainActivity_MembersInjector.setUnpaidOrderRegistrar(activity,
          (UnpaidOrderRegistrar) unpaidOrderRegistrarProvider.get());
      MainActivity_MembersInjector.setProfileGlobalFetcher(activity,
          (ProfileGlobalFetcher) profileGlobalFetcherProvider.get());
      MainActivity_MembersInjector.setCartRepository(activity,
          (CartRepository) cartRepositoryProvider.get());
      MainActivity_MembersInjector.setGetCartItemsUseCase(activity, getCartItemsUseCase());
      // BasketGlobalModel is injected a second time, into MainActivity's own field, from the same
      // provider as the BaseActivity field above. The two fields hold one instance only if that
      // provider returns the same object on each get().
      MainActivity_MembersInjector.setBasketGlobalModel(activity,
          (BasketGlobalModel) basketGlobalModelProvider.get());
      MainActivity_MembersInjector.setSharedDataNotifier(activity,
          (SharedDataNotifier) sharedDataNotifierProvider.get());
      // Gets a fresh FeatureObserverImpl, separate from the one each container fragment receives.
      MainActivity_MembersInjector.setFeatureObserver(activity, featureObserver());
      MainActivity_MembersInjector.setSchedulersProvider(activity,
          (SchedulersProvider) bindSchedulersProvider.get());
      MainActivity_MembersInjector.setSessionManager(activity,
          (SessionManager) sessionManagerProvider.get());
      // Session invalidation is set last and is not taken from a provider field, unlike
      // SessionManager just above.
      MainActivity_MembersInjector.setSessionInvalidationCoordinator(activity,
          createSessionInvalidationCoordinator());
      return activity;
    }

    /**
     * SplashLoadActivity takes the BaseActivity block and then its own eight fields.
     */
    private SplashLoadActivity injectSplashLoadActivity2(SplashLoadActivity activity) {
      injectBaseActivity2(activity);
      SplashLoadActivity_MembersInjector.injectAnalytics(activity, (Analytics) bindAnalyticsProvider.get());
      SplashLoadActivity_MembersInjector.injectByOneClickMapper(activity, new ByOneClickMapper());
      SplashLoadActivity_MembersInjector.injectByOneClickUiModelMapper(activity, new ByOneClickUiModelMapper());
      SplashLoadActivity_MembersInjector.injectDeeplinkService(activity,
          (DeeplinkService) deeplinkServiceProvider.get());
      SplashLoadActivity_MembersInjector.injectUiErrorHandler(activity,
          (UiErrorHandler) bindUiErrorHandlerProvider.get());
      SplashLoadActivity_MembersInjector.injectGetUniversalLinkUseCase(activity,
          new ru.telbevia.app.domain.useCase.GetUniversalLinkUseCase((ApiService) bindApiServiceProvider.get(),
              (SchedulersProvider) bindSchedulersProvider.get()));
      SplashLoadActivity_MembersInjector.injectNavigatorHolder(activity,
          (NavigatorHolder) navigatorHolderProvider.get());
      SplashLoadActivity_MembersInjector.injectProfileGlobalFetcher(activity,
          (ProfileGlobalFetcher) profileGlobalFetcherProvider.get());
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
      BaseActivity_MembersInjector.injectBasketGlobal(activity,
          (BasketGlobalModel) basketGlobalModelProvider.get());
      BaseActivity_MembersInjector.injectPreferenceStorage(activity, createSharedPreferenceStorage());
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
      BaseContainerFragment_MembersInjector.injectCiceroneHolder(fragment,
          (LocalCiceroneHolder) localCiceroneHolderProvider.get());
      // The fragment's PreferenceStorage comes straight from appSettingsProvider, not from
      // createSharedPreferenceStorage() as it does for activities.
      BaseContainerFragment_MembersInjector.injectPreferenceStorage(fragment,
          (PreferenceStorage) appSettingsProvider.get());
      BaseContainerFragment_MembersInjector.injectFeatureObserver(fragment, featureObserver());
      BaseContainerFragment_MembersInjector.injectSchedulersProvider(fragment,
          (SchedulersProvider) bindSchedulersProvider.get());
      BaseContainerFragment_MembersInjector.injectInitHolder(fragment,
          (InitHolder) initHolderProvider.get());
      MapTabFragment_MembersInjector.setScreens(fragment, (Screens) screensProvider.get());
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
      BaseActivity_MembersInjector.injectBasketGlobal(activity,
          (BasketGlobalModel) basketGlobalModelProvider.get());
      BaseActivity_MembersInjector.injectPreferenceStorage(activity, createSharedPreferenceStorage());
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
      OnBoardingActivity_MembersInjector.injectPresenter(activity, createOnboardingPresenter());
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
      BaseActivity_MembersInjector.injectBasketGlobal(activity,
          (BasketGlobalModel) basketGlobalModelProvider.get());
      BaseActivity_MembersInjector.injectPreferenceStorage(activity, createSharedPreferenceStorage());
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
      BaseContainerFragment_MembersInjector.injectCiceroneHolder(fragment,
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

        private Provider provideVkAttributionAnalyticsProvider;

        private Provider bannerWithPinsMapperProvider;

        private Provider provideAnalyticsProvider;

        private Provider hitsMapperProvider;

        private Provider sharedPreferenceStorageFactoryProvider;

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

        private Provider notificationInteractorProvider;

        private Provider updateProfileTrackingProvider;

        private Provider providePushTokenRepositoryProvider;

        private Provider provideCommonUtilsProvider;

        private Provider provideAppNavigationHolderProvider;

        private Provider providePushTokenUseCaseProvider;

        private Provider provideOkHttpClientBffProvider;

        private Provider appealsMapperProvider;

        private Provider provideRetrofitBffProvider;

        private Provider provideBffApiServiceProvider;

        private Provider profileRepositoryProvider;

        private Provider providePushTokenBffRepositoryProvider;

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

        private Provider provideCaptchaManagerProvider;

        private Provider providePushStatusRepositoryProvider;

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

        private Provider provideRubblesTrackEventUseCaseProvider;

        private Provider varioqubFeatureRemoteConfigControllerImplFactoryProvider;

        private Provider refreshJwtTokenUseCaseProvider;

        private Provider varioqubFeatureRemoteConfigControllerImplProvider;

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
        private void wireDependencies(final NetworkModule networkModuleParam,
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
            this.analytics = provideAnalyticsProvider;
            this.analytics2 = androidResourceManagerProvider;
            this.analyticsProvider = errorHandlerImplProvider;
            this.analyticsTrackerProvider = errorHandlerImplProvider;
            this.apiService = provideApiServiceProvider;
            this.apiServiceProvider = provideApiServiceProvider;
            this.bindApiServiceProvider = provideApiServiceProvider;
            this.appErrorHandler = provideErrorHandlerProvider;
            this.bindUiErrorHandlerProvider = provideErrorHandlerProvider;
            this.appScopeProvider = provideAnalyticsProvider;
            this.bindAnalyticsProvider = provideAnalyticsProvider;
            this.appSettings = provideSharedPreferenceStorageProvider;
            this.appSettingsProvider = provideSharedPreferenceStorageProvider;
            this.preferencesProvider = provideSharedPreferenceStorageProvider;
            this.sessionProvider = provideSharedPreferenceStorageProvider;
            this.yandexAuthSdkProvider = provideSharedPreferenceStorageProvider;
            this.applicationContext = applicationContextProvider;
            this.contextProvider = applicationContextProvider;
            this.authApiServiceProvider = provideAuthApiServiceProvider;
            this.authRepository = notificationInteractorProvider;
            this.notificationInteractor = notificationInteractorProvider;
            this.basketGlobalModel2 = provideInitBasketModelProvider;
            this.basketGlobalModelProvider = provideInitBasketModelProvider;
            this.basketRepositoryProvider = provideBonusCardPolicyChecksProvider;
            this.bonusCardPolicyChecks = provideBonusCardPolicyChecksProvider;
            this.bonusCardPolicyChecks2 = provideBonusCardPolicyChecksProvider;
            this.bonusCardPolicyChecksProvider = provideBonusCardPolicyChecksProvider;
            this.bffApi = provideBffApiServiceProvider;
            this.loyaltyApiServiceProvider = provideBffApiServiceProvider;
            this.bffRetrofitProvider = provideRetrofitBffProvider;
            this.retrofitProvider = provideRetrofitProvider;
            this.bonusCardApi = mainHeaderResponseMapperProvider;
            this.deeplinkActionsProvider = provideDeeplinkHelperProvider;
            this.deeplinkService = provideDeeplinkHelperProvider;
            this.deeplinkServiceProvider = provideDeeplinkHelperProvider;
            this.dispatcherProvider = provideDispatcherProvider;
            this.featureManagerProvider = featureManagerImplProvider;
            this.featuresManagerProvider = featureManagerImplProvider;
            this.featureParamsHolder = featureParamsHolderProvider;
            this.bindFeatureParamsHolderProvider = featureParamsHolderProvider;
            this.featureRemoteConfigControllerProvider = provideFeatureRemoteConfigControllerProvider;
            this.varioqubControllerProvider = varioqubFeatureRemoteConfigControllerImplProvider;
            this.fileHelperProvider = provideInitHolderProvider;
            this.initHolder = provideInitHolderProvider;
            this.initHolderProvider = provideInitHolderProvider;
            this.gsonProvider = provideJsonProvider;
            this.initResponseMapper = initResponseMapperProvider;
            this.okHttpClientProvider = provideOkHttpClientProvider;
            this.personalDataRepository = profileRepositoryProvider;
            this.personalDataRepositoryProvider = profileGlobalFetcherProvider;
            this.profileGlobalFetcher = profileGlobalFetcherProvider;
            this.profileGlobal = provideProfileProvider;
            this.profileGlobalProvider = provideProfileProvider;
            this.userDataStorageProvider = provideProfileProvider;
            this.profileMapper = sessionTrackerProvider;
            this.sessionTracker = sessionTrackerProvider;
            this.notifications = updateProfileTrackingProvider;
            this.updateProfileTracking = updateProfileTrackingProvider;
            this.resourcesProvider = provideSchedulersProvider;
            this.schedulersProvider = provideSchedulersProvider;
            this.bindSchedulersProvider = provideSchedulersProvider;
            this.resourceManager = androidResourceManagerProvider;
            this.screens = provideScreensProvider;
            this.screensProvider = provideScreensProvider;
            this.sessionManager = sessionManagerProvider;
            this.sharedDataNotifier = sharedDataNotifierProvider;
            this.yandexAuthApiProvider = provideCommonUtilsProvider;
            this.commonUtilsRepository = provideCommonUtilsProvider;
            this.appLifecycleTracker = appLifecycleTrackerProvider;
            this.appStartManager = appStartManagerProvider;
            this.captchaManager = provideCaptchaManagerProvider;
            this.captchaManagerProvider = provideCaptchaManagerProvider;
            this.ciceroneHolderProvider = provideLocalNavigationHolderProvider;
            this.localCiceroneHolderProvider = provideLocalNavigationHolderProvider;
            this.navigatorHolderProvider = provideAppNavigationHolderProvider;
            this.onboardingInteractor = onboardingInteractorProvider;
            this.permissionManager = providePermissionManagerProvider;
            this.permissionManagerProvider = providePermissionManagerProvider;
            this.pushStatusUseCaseBffProvider = providePushStatusBffUseCaseProvider;
            this.pushStatusUseCaseProvider = providePushStatusUseCaseProvider;
            this.router = provideAppRouterProvider;
            this.routerProvider = provideAppRouterProvider;
            this.rubblesTrackEventProvider = provideRubblesTrackEventUseCaseProvider;
            this.rubblesPreferenceStorageProvider = rubblesSharedPreferenceStorageProvider;
            this.timeTracker = timeTrackerProvider;
            this.workManager = provideWorkManagerProvider;
            this.workManagerProvider = provideWorkManagerProvider;
            this.errorHandler = errorHandlerImplProvider;
            this.errorHandlerProvider = errorHandlerImplProvider;
            this.messagingServiceProvider = wrapperMessagingServiceProvider;
            this.notificationRepository = notificationRepositoryProvider;
        }

		/**
		 * Raw Provider types carry no type argument, so get() on these fields yields Object and
		 * callers must cast the result.
		 */
		private Provider subcomponentSecondProvider;

		private Provider<BasketGlobalModel> basketGlobalModel2;

		private Provider subcomponentProvider;

		private Provider<InitResponseMapper> initResponseMapper;

		private Provider supplementaryProvider;

		private Provider<BonusCardPolicyChecks> bonusCardPolicyChecks2;

		/**
		 * Fills the activity's fields in place and returns the same instance, with the
		 * base-activity members first and the scanner's own factory last.
		 */
		private ScannerActivity injectScannerActivity2(ScannerActivity instance) {
			BaseActivity_MembersInjector.injectRouter(instance, (Router) router.get());
			BaseActivity_MembersInjector.injectScreens(instance, (Screens) screens.get());
			BaseActivity_MembersInjector.injectPermissionManager(instance, (PermissionManager) permissionManager.get());
			BaseActivity_MembersInjector.injectInitHolder(instance, (InitHolder) initHolder.get());
			BaseActivity_MembersInjector.injectProfileGlobal(instance, (ProfileGlobal) profileGlobal.get());
			BaseActivity_MembersInjector.injectBasketGlobal(instance, basketGlobalModel2.get());
			// Storage and the view-model factory come from method calls rather than stored
			// Provider fields, so each injection calls those methods again.
			BaseActivity_MembersInjector.injectPreferenceStorage(instance, createSharedPreferenceStorage());
			BaseActivity_MembersInjector.injectBonusCardPolicyChecks(instance, bonusCardPolicyChecks2.get());
			BaseActivity_MembersInjector.injectApiService(instance, (ApiService) apiService.get());
			BaseActivity_MembersInjector.injectInitResponseMapper(instance, initResponseMapper.get());
			BaseActivity_MembersInjector.injectWorkManager(instance, (WorkManager) workManager.get());
			BaseActivity_MembersInjector.injectCaptchaManager(instance, (CaptchaManager) captchaManager.get());
			ScannerActivity_MembersInjector.injectViewModelFactory(instance, createScannerViewModelFactory());
			return instance;
		}

		// Accessors that let nested subcomponents reach the component's private providers
		static Provider getSubcomponentProvider(AppComponentImpl impl) {
			return impl.subcomponentProvider;
		}

		static Provider getSubcomponentSecondProvider(AppComponentImpl impl) {
			return impl.subcomponentSecondProvider;
		}

        private Provider rateOrderViewModel;

        private Provider bindingMapper;

        private Provider sessionProvider;

        private Provider syncFavoritesTracking;

        private Provider typesBindingMapper;

        private Provider priceMapper;

        private Provider popupGoodMapper;

        private Provider popupMapper;

        private Provider baseModelPhoneMapper;

        private Provider suitableProductsPopupMapper;

        private Provider sizeMapper;

        private Provider bonusCardInteractor;

        private Provider sizesMapper;

        private Provider finishAuthDelegate;

        private Provider relationMapper;

        private Provider profileViewModel;

        private Provider sharedDataNotifier;

        private Provider priceBlockMapper;

        private Provider notifications;

        private Provider ratingBlockMapper;

        private Provider productStatusMapper;

        private Provider favoritesSharedDataNotifier;

        private Provider remainMapper;

        private Provider addCartItemsUseCase;

        private Provider showroomMapper;

        private Provider favoritesViewModel;

        private Provider deliveryStatusItemMapper;

        private Provider deliveryStatusMapper;

        private Provider bffApi;

        private Provider subscriptionsViewModel;

        private Provider applyGiftCardUseCase;

        private Provider mainBannerWithPinsMapper;

        private Provider addGiftCardViewModel;

        private Provider analytics2;

        private Provider analyticsProvider;

        private Provider mainBannersMiniMapper;

        private Provider deleteGiftCardUseCase;

        private Provider mainInspirationMapper;

        private Provider giftCardsViewModel;

        private Provider mainHitsMapper;

        private Provider selectPointUseCase;

        private Provider contextProvider;

        private Provider mainNewStocksMapper;

        private Provider basketSharedDataNotifier;

        private Provider mainPopularCategoriesMapper;

        private Provider itemSelectionResult;

        private Provider cardHistoryRepository2;

        private Provider profileMapper;

        private Provider mainPopularCategoriesBentoMapper;

        private Provider mainStocksMapper;

        private Provider pickupDetailViewModel;

        private Provider productColorMapper;

        private Provider myAddressRegistrationRepository;

        private Provider productSmallMapper;

        private Provider mainRecoBlocksMapper;

        private Provider myAddressRegistrationInteractor;

        private Provider mainRecommendedCtmMapper;

        private Provider selectDeliveryUseCase;

        private Provider mainContentResponseMapper;

        private Provider inputAddressViewModel;

        private Provider inspirationsResponseMapper;

        private Provider myAddressesViewModel;

        private Provider mainRepository;

        private Provider getPointsUseCase;

        private Provider cartSharedDataNotifier;

        private Provider pickupListViewModel;

        private Provider getUnpaidOrdersUseCase;

        private Provider pvzDetailViewModel;

        private Provider promocodeRepository;

        private Provider promocodeUseCase;

        private Provider promocodesViewModel;

        private Provider viewModelMapProvider;

        private Provider viewModelFactory;

        private Provider bonusCardPolicyChecks;

        private Provider ordersRepository;

        private Provider ordersInteractor;

        private Provider setMapper;

        private Provider reviewsAndQuestionsRepository;

        private Provider reviewsAndQuestionsInteractor;

        /**
         * Wires the providers in dependency order. Each factory's create() stores the Provider
         * references it is handed at that moment. A field must therefore be assigned before any
         * line that passes it on. A field passed while still null stays null inside that factory
         * and only fails later, on the first get(). Fields such as contextProvider, appSettings,
         * apiService, bffApi, dispatcherProvider, schedulersProvider, analytics and analytics2 are
         * read here but not assigned here, so they must already be set when this method runs. No
         * object is built during wiring; everything is created lazily on get().
         */
        private void initializeProviders(NetworkModule networkModule, AnalyticsModule analyticsModule,
                InitObjectHolderModule initObjectHolderModule, InitProfileModule initProfileModule,
                InitBasketModule initBasketModule, NavigationModule navigationModule,
                WorkManagerModule workManagerModule, CatalogModule catalogModule, PushTokenModule pushTokenModule,
                ProductModule productModule, Context context) {
            // TagsMapper_Factory.create() is passed without DoubleCheck. This mapper,
            // mainHitsMapper and productSmallMapper therefore each get their own TagsMapper rather
            // than one shared instance.
            this.mainBannerWithPinsMapper = DoubleCheck.provider(MainContentResponseMapper_MainBannerWithPinsMapper_Factory.create(this.contextProvider, TagsMapper_Factory.create()));
            this.mainBannersMapper = DoubleCheck.provider(MainContentResponseMapper_MainBannersMapper_Factory.create());
            this.mainBannersMiniMapper = DoubleCheck.provider(MainContentResponseMapper_MainBannersMiniMapper_Factory.create());
            this.mainInspirationMapper = DoubleCheck.provider(MainContentResponseMapper_MainInspirationMapper_Factory.create());
            this.mainHitsMapper = DoubleCheck.provider(MainContentResponseMapper_MainHitsMapper_Factory.create(this.appSettings, TagsMapper_Factory.create()));
            this.mainNewStocksMapper = DoubleCheck.provider(MainContentResponseMapper_MainNewStocksMapper_Factory.create());
            this.mainPopularCategoriesMapper = DoubleCheck.provider(MainContentResponseMapper_MainPopularCategoriesMapper_Factory.create());
            this.mainPopularCategoriesBentoMapper = DoubleCheck.provider(MainContentResponseMapper_MainPopularCategoriesBentoMapper_Factory.create());
            this.mainStocksMapper = DoubleCheck.provider(MainContentResponseMapper_MainStocksMapper_Factory.create());
            // Must come before productSmallMapper, which captures it on the next line.
            this.productColorMapper = DoubleCheck.provider(ProductColorMapper_Factory.create());
            // One cached instance, shared by the main-content mappers, cart, favorites and
            // last-viewed products. It must be assigned before mainRecoBlocksMapper,
            // mainRecommendedCtmMapper and mainContentResponseMapper, which capture it.
            this.productSmallMapper = DoubleCheck.provider(ProductSmallMapper_Factory.create(this.appSettings, TagsMapper_Factory.create(), this.productColorMapper, this.analytics2));
            this.mainRecoBlocksMapper = DoubleCheck.provider(MainContentResponseMapper_MainRecoBlocksMapper_Factory.create(this.productSmallMapper));
            this.mainRecommendedCtmMapper = DoubleCheck.provider(MainContentResponseMapper_MainRecommendedCTMMapper_Factory.create(this.productSmallMapper));
            // The twelve providers are passed by position and must follow the order of the
            // factory's create() parameters. The fields are raw Provider, so a swapped pair still
            // compiles and only fails with a ClassCastException at get().
            this.mainContentResponseMapper = DoubleCheck.provider(MainContentResponseMapper_Factory.create(this.mainBannerWithPinsMapper, this.mainBannersMapper, this.mainBannersMiniMapper, this.mainInspirationMapper, this.mainHitsMapper, this.mainNewStocksMapper, this.mainPopularCategoriesMapper, this.mainPopularCategoriesBentoMapper, this.mainStocksMapper, this.productSmallMapper, this.mainRecoBlocksMapper, this.mainRecommendedCtmMapper));
            this.inspirationsResponseMapper = DoubleCheck.provider(InspirationsResponseMapper_Factory.create());
            this.inspirationsDetailResponseMapper = DoubleCheck.provider(InspirationsDetailResponseMapper_Factory.create());
            this.mainRepository = DoubleCheck.provider(MainRepository_Factory.create(this.apiService, this.appSettings, this.initResponseMapper, this.bonusCardApi, this.mainContentResponseMapper, this.inspirationsResponseMapper, this.inspirationsDetailResponseMapper, this.dispatcherProvider));
            // Cart, favorites and basket each get their own cached SharedDataNotifier, which makes
            // three distinct instances of one type. An event sent through one is not seen by
            // holders of another, so a consumer must receive the field of its own flow.
            // CartRepository takes both cartSharedDataNotifier and sharedDataNotifier.
            this.cartSharedDataNotifier = DoubleCheck.provider(SharedDataNotifier_Factory.create());
            this.cartRepository = DoubleCheck.provider(CartRepository_Factory.create(this.apiService, this.bffApi, this.dispatcherProvider, this.schedulersProvider, this.appSettings, this.productSmallMapper, this.cartSharedDataNotifier, this.basketGlobalModel2, this.sharedDataNotifier));
            // Not cached: every injection gets a new use case, but all of them wrap the one cached
            // CartRepository.
            this.getUnpaidOrdersUseCase = GetUnpaidOrdersUseCase_Factory.create(this.cartRepository);
            // The registrar is cached, so it keeps the GetUnpaidOrdersUseCase it received on its
            // first build for its whole life.
            this.unpaidOrderRegistrar = DoubleCheck.provider(UnpaidOrderRegistrar_Factory.create(this.contextProvider, this.getUnpaidOrdersUseCase, this.appSettings, this.analytics));
            this.samsungPayService = DoubleCheck.provider(AppModule_ProvideSamsungPayServiceFactory.create(this.contextProvider));
            // Neither this use case nor myOrdersMapper is cached. OrdersRepository below is
            // cached, so it holds one of each for its lifetime.
            this.myOrdersDatePreferenceUseCase = MyOrdersDatePreferenceUseCase_Factory.create(this.appSettings);
            this.myOrdersMapper = MyOrdersMapper_Factory.create(this.myOrdersDatePreferenceUseCase);
            // Not cached. ordersRepository below is, so that repository keeps the single observer
            // it got on its first build.
            this.featureObserver = FeatureObserverImpl_Factory.create(this.featureManagerProvider, this.featureParamsHolder);
            this.ordersRepository = DoubleCheck.provider(OrdersRepository_Factory.create(this.appSettings, this.apiService, this.schedulersProvider, this.myOrdersMapper, this.profileGlobal, this.featureObserver, this.analyticsProvider));
            this.ordersInteractor = OrdersInteractor_Factory.create(this.ordersRepository, this.schedulersProvider, this.appSettings);
            // The response mapper is created inline and not cached, and neither is the repository.
            // Each ReviewsAndQuestionsInteractor therefore gets its own repository and mapper.
            this.reviewsAndQuestionsRepository = ReviewsAndQuestionsRepositoryImpl_Factory.create(this.apiService, this.schedulersProvider, ReviewsAndQuestionsResponseMapper_Factory.create());
            this.reviewsAndQuestionsInteractor = ReviewsAndQuestionsInteractor_Factory.create(this.reviewsAndQuestionsRepository, this.schedulersProvider);
            this.rateOrderViewModel = RateOrderViewModel_Factory.create(this.ordersInteractor, this.appErrorHandler, this.reviewsAndQuestionsInteractor, this.analytics2, this.analytics, this.profileGlobal);
            // Not cached: ProfileViewModel gets a fresh interactor each time it is built.
            // profileMapper, personalDataRepository and authRepository are read here but assigned
            // outside this method.
            this.profileInteractor = ProfileInteractor_Factory.create(this.personalDataRepository, this.schedulersProvider, this.sessionProvider, this.authRepository, this.profileMapper, this.analytics);
            this.syncFavoritesTracking = DoubleCheck.provider(SyncFavoritesTracking_Factory.create());
            // Unlike most use cases here, this one and its repository are cached, so every
            // consumer shares them for the life of the component.
            this.loyaltyCardBalanceRepository = DoubleCheck.provider(LoyaltyCardBalanceRepository_Factory.create(this.bffApi, this.dispatcherProvider));
            this.loyaltyCardBalanceUseCase = DoubleCheck.provider(LoyaltyCardBalanceUseCase_Factory.create(this.loyaltyCardBalanceRepository, this.dispatcherProvider));
            this.loadMyOrdersUseCase = DoubleCheck.provider(LoadMyOrdersUseCase_Factory.create(this.ordersRepository, this.profileGlobal));
            this.baseModelPhoneMapper = DoubleCheck.provider(BaseModelPhoneMapper_Factory.create());
            // The repository is cached, but BonusCardInteractor on the next line is not. Each
            // interactor wraps the same repository.
            this.bonusCardRepository = DoubleCheck.provider(BonusCardRepository_Factory.create(this.apiService, this.dispatcherProvider, this.bonusCardPolicyChecks, this.baseModelPhoneMapper, this.profileGlobalFetcher));
            this.bonusCardInteractor = BonusCardInteractor_Factory.create(this.bonusCardRepository, this.dispatcherProvider);
            this.finishAuthDelegate = DoubleCheck.provider(FinishAuthDelegateImpl_Factory.create(this.sessionManager, this.dispatcherProvider));
            // Reads seventeen providers. The ones built in this method are all assigned above, as
            // they must be: profileInteractor, syncFavoritesTracking, loyaltyCardBalanceUseCase,
            // loadMyOrdersUseCase, bonusCardInteractor, finishAuthDelegate and cartRepository.
            this.profileViewModel = ProfileViewModel_Factory.create(this.profileGlobal, this.profileInteractor, this.initHolder, this.syncFavoritesTracking, this.notifications, this.analytics2, this.authRepository, this.sessionProvider, this.loyaltyCardBalanceUseCase, this.loadMyOrdersUseCase, this.bonusCardInteractor, this.finishAuthDelegate, this.analytics, this.sessionManager, this.cartRepository, this.appErrorHandler, this.screens);
            this.connectionErrorViewModel = ConnectionErrorViewModel_Factory.create(this.analytics);
            this.favoritesRepository = DoubleCheck.provider(FavoritesRepository_Factory.create(this.apiService, this.schedulersProvider, this.dispatcherProvider, this.productSmallMapper, this.sessionProvider));
            this.favoritesInteractor = FavoritesInteractor_Factory.create(this.favoritesRepository, this.schedulersProvider);
            this.getLastViewedProductsByOffersUseCase = GetLastViewedProductsByOffersUseCase_Factory.create(this.apiService, this.productSmallMapper, this.dispatcherProvider);
            // A separate cached instance from cartSharedDataNotifier and basketSharedDataNotifier;
            // FavoritesViewModel only sees events sent through this one.
            this.favoritesSharedDataNotifier = DoubleCheck.provider(SharedDataNotifier_Factory.create());
            this.addCartItemsUseCase = AddCartItemsUseCase_Factory.create(this.cartRepository);
            this.favoritesViewModel = FavoritesViewModel_Factory.create(this.favoritesInteractor, this.getLastViewedProductsByOffersUseCase, this.cartRepository, this.appErrorHandler, this.basketGlobalModel2, this.favoritesSharedDataNotifier, this.addCartItemsUseCase, this.appSettings, this.analytics, this.analytics2);
            this.subscriptionsRepository = DoubleCheck.provider(SubscriptionsRepository_Factory.create(this.bffApi, this.dispatcherProvider));
            // Cached, unlike the other interactors here, so every SubscriptionsViewModel shares
            // one interactor and its state.
            this.subscriptionsInteractor = DoubleCheck.provider(SubscriptionsInteractor_Factory.create(this.personalDataRepository, this.subscriptionsRepository));
            this.subscriptionsViewModel = SubscriptionsViewModel_Factory.create(this.contextProvider, this.appSettings, this.subscriptionsInteractor, this.analytics2, this.appErrorHandler);
            // Cached. The gift card, checkout, point and delivery use cases built from it are
            // created anew on each injection, yet they all act on this one repository instance.
            this.checkoutRepository = DoubleCheck.provider(CheckoutRepository_Factory.create(this.bffApi, this.dispatcherProvider));
            this.applyGiftCardUseCase = ApplyGiftCardUseCase_Factory.create(this.checkoutRepository);
            this.addGiftCardViewModel = AddGiftCardViewModel_Factory.create(this.appErrorHandler, this.analytics2, this.applyGiftCardUseCase);
            this.getCheckoutUseCase = GetCheckoutUseCase_Factory.create(this.checkoutRepository);
            this.deleteGiftCardUseCase = DeleteGiftCardUseCase_Factory.create(this.checkoutRepository);
            this.giftCardsViewModel = GiftCardsViewModel_Factory.create(this.appErrorHandler, this.getCheckoutUseCase, this.deleteGiftCardUseCase);
            // Shared as a provider by PickupDetailViewModel and PickupListViewModel; each get()
            // still builds a new use case.
            this.selectPointUseCase = SelectPointUseCase_Factory.create(this.checkoutRepository);
            this.basketSharedDataNotifier = DoubleCheck.provider(SharedDataNotifier_Factory.create());
            // itemSelectionResult and basketSharedDataNotifier are both cached. The pickup,
            // address and PVZ view models therefore all receive the same two objects, so a
            // selection or update made on one screen reaches the others. Dropping DoubleCheck here
            // would give each screen a private copy.
            this.itemSelectionResult = DoubleCheck.provider(ItemSelectionResult_Factory.create());
            // Cached and shared by PickupDetailViewModel and PickupListViewModel.
            this.beginCheckout = DoubleCheck.provider(AppModule_ProvideBeginCheckoutFactory.create());
            this.pickupDetailViewModel = PickupDetailViewModel_Factory.create(this.selectPointUseCase, this.basketSharedDataNotifier, this.itemSelectionResult, this.appSettings, this.appErrorHandler, this.analytics, this.beginCheckout);
            this.myAddressRegistrationRepository = DoubleCheck.provider(MyAddressRegistrationRepository_Factory.create(this.apiService, this.schedulersProvider));
            // Cached, so every MyAddressRegistrationInteractor uses one reverse geocoder.
            this.reverseGeocoderProvider = DoubleCheck.provider(YandexMapkitReverseGeocoder_Factory.create());
            this.myAddressRegistrationInteractor = MyAddressRegistrationInteractor_Factory.create(this.myAddressRegistrationRepository, this.reverseGeocoderProvider, this.schedulersProvider);
            this.selectDeliveryUseCase = SelectDeliveryUseCase_Factory.create(this.checkoutRepository);
            this.inputAddressViewModel = InputAddressViewModel_Factory.create(this.myAddressRegistrationInteractor, this.selectDeliveryUseCase, this.appErrorHandler, this.itemSelectionResult, this.analytics, this.appSettings, this.basketSharedDataNotifier);
            this.myAddressesViewModel = MyAddressesViewModel_Factory.create(this.myAddressRegistrationInteractor, this.appErrorHandler, this.itemSelectionResult, this.analytics);
            // Cached. GetPointsUseCase and GetDetailPvzPointUseCase both read through this one
            // repository.
            this.pickupRepository = DoubleCheck.provider(PickupRepository_Factory.create(this.bffApi, this.dispatcherProvider));
            this.getPointsUseCase = GetPointsUseCase_Factory.create(this.pickupRepository);
            this.pickupListViewModel = PickupListViewModel_Factory.create(this.getPointsUseCase, this.selectPointUseCase, this.appSettings, this.appErrorHandler, this.analytics, this.itemSelectionResult, this.basketSharedDataNotifier, this.beginCheckout);
            this.getDetailPvzPointUseCase = GetDetailPvzPointUseCase_Factory.create(this.pickupRepository);
            this.pvzDetailViewModel = PvzDetailViewModel_Factory.create(this.getDetailPvzPointUseCase, this.selectDeliveryUseCase, this.appErrorHandler, this.analytics, this.itemSelectionResult, this.basketSharedDataNotifier, this.appSettings);
            this.promocodeRepository = DoubleCheck.provider(PromocodeRepository_Factory.create(this.bffApi, this.dispatcherProvider));
            // Cached, unlike most use cases here, along with its repository.
            this.promocodeUseCase = DoubleCheck.provider(PromocodeUseCase_Factory.create(this.promocodeRepository));
            this.promocodesViewModel = PromocodesViewModel_Factory.create(this.promocodeUseCase, this.appErrorHandler, this.analytics2, this.deeplinkActionsProvider, this.analytics);
            // Maps each view model class to its provider. 13 is the expected entry count and
            // matches the 13 put calls; adding a view model means adding a put and raising the
            // count. All thirteen providers must be assigned before this line, because the map
            // stores the field values as they are now. The values are unscoped factories, so each
            // lookup builds a fresh view model.
            this.viewModelMapProvider = MapProviderFactory.builder(13).put(RateOrderViewModel.class, this.rateOrderViewModel).put(ProfileViewModel.class, this.profileViewModel).put(ConnectionErrorViewModel.class, this.connectionErrorViewModel).put(FavoritesViewModel.class, this.favoritesViewModel).put(SubscriptionsViewModel.class, this.subscriptionsViewModel).put(AddGiftCardViewModel.class, this.addGiftCardViewModel).put(GiftCardsViewModel.class, this.giftCardsViewModel).put(PickupDetailViewModel.class, this.pickupDetailViewModel).put(InputAddressViewModel.class, this.inputAddressViewModel).put(MyAddressesViewModel.class, this.myAddressesViewModel).put(PickupListViewModel.class, this.pickupListViewModel).put(PvzDetailViewModel.class, this.pvzDetailViewModel).put(PromocodesViewModel.class, this.promocodesViewModel).build();
            // The factory itself is cached and reads this map on every view model request. A class
            // that is not among the 13 keys has no entry.
            this.viewModelFactory = DoubleCheck.provider(ViewModelFactory_Factory.create(this.viewModelMapProvider));
            // No view model above uses the mappers from here down, so placing them after the map
            // does not affect it. Among themselves, each must still follow what it captures:
            // cornerTypeMapper before cornerMapper, bindingMapper before typesBindingMapper,
            // sizeMapper before sizesMapper.
            this.feedbackMapper = DoubleCheck.provider(FeedbackMapper_Factory.create());
            this.setMapper = DoubleCheck.provider(SetMapper_Factory.create(this.appSettings));
            this.informerItemMapper = DoubleCheck.provider(InformerItemMapper_Factory.create());
            this.cornerTypeMapper = DoubleCheck.provider(CornerTypeMapper_Factory.create());
            // cornerTypeMapper is assigned on the line above, as it must be.
            this.cornerMapper = DoubleCheck.provider(CornerMapper_Factory.create(this.cornerTypeMapper));
            this.bindingMapper = DoubleCheck.provider(BindingMapper_Factory.create());
            this.typesBindingMapper = DoubleCheck.provider(TypesBindingMapper_Factory.create(this.bindingMapper));
            this.priceMapper = DoubleCheck.provider(PriceMapper_Factory.create());
            // priceMapper is cached and shared by popupGoodMapper and priceBlockMapper, so both
            // must come after it.
            this.popupGoodMapper = DoubleCheck.provider(PopupGoodMapper_Factory.create(this.priceMapper));
            this.popupMapper = DoubleCheck.provider(PopupMapper_Factory.create());
            // popupGoodMapper and popupMapper must both be assigned first.
            this.suitableProductsPopupMapper = DoubleCheck.provider(SuitableProductsPopupMapper_Factory.create(this.popupGoodMapper, this.popupMapper));
            this.sizeMapper = DoubleCheck.provider(SizeMapper_Factory.create());
            this.sizesMapper = DoubleCheck.provider(SizesMapper_Factory.create(this.sizeMapper));
            this.relationMapper = DoubleCheck.provider(RelationMapper_Factory.create(this.analytics2));
            this.imageHeaderMapper = DoubleCheck.provider(ImageHeaderMapper_Factory.create());
            this.installmentMapper = DoubleCheck.provider(InstallmentMapper_Factory.create());
            // Takes the shared priceMapper and installmentMapper, both assigned above.
            this.priceBlockMapper = DoubleCheck.provider(PriceBlockMapper_Factory.create(this.priceMapper, this.installmentMapper));
            this.ratingBlockMapper = DoubleCheck.provider(RatingBlockMapper_Factory.create());
            this.productStatusMapper = DoubleCheck.provider(ProductStatusMapper_Factory.create());
            this.remainMapper = DoubleCheck.provider(RemainMapper_Factory.create());
            this.showroomMapper = DoubleCheck.provider(ShowroomMapper_Factory.create());
            this.deliveryStatusItemMapper = DoubleCheck.provider(DeliveryStatusItemMapper_Factory.create());
            // deliveryStatusItemMapper must be assigned first; the cached item mapper is the one
            // used by this mapper.
            this.deliveryStatusMapper = DoubleCheck.provider(DeliveryStatusMapper_Factory.create(this.deliveryStatusItemMapper));
            this.availabilityMapperProvider = productStatusMapper;
            this.badgeMapperProvider = priceMapper;
            this.breadcrumbsMapperProvider = priceBlockMapper;
            this.categoryMapperProvider = imageHeaderMapper;
            this.documentMapperProvider = sizesMapper;
            this.imageMapperProvider = feedbackMapper;
            this.labelMapperProvider = informerItemMapper;
            this.priceMapperProvider = setMapper;
            this.propertyMapperProvider = typesBindingMapper;
            this.ratingMapperProvider = cornerMapper;
            this.reviewMapperProvider = relationMapper;
            this.seoMapperProvider = ratingBlockMapper;
            this.videoMapperProvider = suitableProductsPopupMapper;
            this.statusColorMapperProvider = showroomMapper;
            this.statusDateMapperProvider = deliveryStatusMapper;
            this.statusMapperProvider = remainMapper;
            this.bonusRepositoryProvider = bonusCardRepository;
            this.favoritesRepositoryProvider = favoritesRepository;
            this.ordersRepositoryProvider = ordersRepository;
            this.priceFormatterProvider = productColorMapper;
            this.productItemMapperProvider = productSmallMapper;
            this.productSmallMapperProvider = productSmallMapper;
            this.pushTokenRepositoryProvider = syncFavoritesTracking;
            this.checkoutRepositoryProvider = checkoutRepository;
            this.cartRepositoryProvider = cartRepository;
            this.mainRepositoryProvider = mainRepository;
            this.pickupRepositoryProvider = pickupRepository;
            this.unpaidOrderRegistrarProvider = unpaidOrderRegistrar;
            this.samsungPayServiceProvider = samsungPayService;
        }

        /**
         * Returns the same fragment passed in, with analytics set.
         */
        private SplashCriticalUpdateFragment injectFragment(SplashCriticalUpdateFragment fragment) {
            // The raw Provider yields Object, hence the cast; any other type throws
            // ClassCastException here.
            SplashCriticalUpdateFragment_MembersInjector.injectAnalytics(fragment, (Analytics) analytics.get());
            return fragment;
        }

        // Accessors used by nested subcomponents to reach the providers of this component
        static Provider beginCheckoutProvider(AppComponentImpl impl) {
            // Passes the provider, not an instance, so callers resolve it on each get().
            return impl.beginCheckout;
        }

        static Provider sessionManagerProvider(AppComponentImpl impl) {
            return impl.sessionManager;
        }

        /**
         * Fields are raw Provider so one field type fits every binding; the element type is fixed
         * by the factory stored in each. Declaration order here has no effect, only the order of
         * assignment does.
         */
        private Provider ratingMapperProvider;

        private Provider productDetailsRepositoryProvider;

        private Provider catalogRepositoryProvider;

        private Provider appScopeProvider;

        private Provider catalogApiServiceProvider;

        private Provider getMenuSubCategoriesUseCaseProvider;

        private Provider yandexAuthSdkProvider;

        private Provider pushTokenRepositoryProvider;

        private Provider propertyMapperProvider;

        private Provider recBlocksApiServiceProvider;

        private Provider searchShopsMapperProvider;

        private Provider preferencesProvider;

        private Provider badgeMapperProvider;

        private Provider recBlocksRepositoryProvider;

        private Provider shopsRepositoryProvider;

        private Provider promoMapperProvider;

        private Provider yandexMapkitForwardGeocoderProvider;

        private Provider promoRepositoryProvider;

        private Provider videoMapperProvider;

        private Provider quizMapperProvider;

        private Provider orderRegistrationRepositoryProvider;

        private Provider bonusRepositoryProvider;

        private Provider quizRepositoryProvider;

        private Provider requisiteFileProvider;

        private Provider documentMapperProvider;

        private Provider productFeedbackApiServiceProvider;

        private Provider backFromThanksTrackerProvider;

        private Provider reviewMapperProvider;

        private Provider productFeedbackRepositoryProvider;

        private Provider searchShopMapperProvider;

        private Provider resourcesProvider;

        private Provider categoryMapperProvider;

        private Provider productDetailsRepositoryImplProvider;

        private Provider searchToShopMapperProvider;

        private Provider apiServiceProvider;

        private Provider productPromoApiServiceProvider;

        private Provider stocksMapperProvider;

        private Provider favoritesRepositoryProvider;

        private Provider breadcrumbsMapperProvider;

        private Provider productPromoRepositoryProvider;

        private Provider discountAndPromotionsRepositoryProvider;

        private Provider seoMapperProvider;

        private Provider personalDataInteractorProvider;

        private Provider deliveryRepositoryProvider;

        private Provider availabilityMapperProvider;

        private Provider selectClaimStepItemsRepositoryProvider;

        private Provider statusDeliveryUseCaseProvider;

        private Provider yandexAuthApiProvider;

        private Provider statusMapperProvider;

        private Provider selectPlaceItemsRepositoryProvider;

        private Provider statusColorMapperProvider;

        private Provider stepsFactoryProvider;

        private Provider messagesRepositoryProvider;

        private AppealMessagesInteractorFactory appealMessagesInteractorFactory;

        private Provider bffRetrofitProvider;

        private Provider personalDataRepositoryProvider;

        private Provider statusDateMapperProvider;

        private Provider createAppealRepositoryProvider;

        private Provider loyaltyApiServiceProvider;

        private Provider freeDeliveryMapperProvider;

        private Provider attachmentsManagerProvider;

        private Provider extendedStatusMapperProvider;

        private Provider createAppealInteractorProvider;

        private Provider attributeMapperProvider;

        private Provider authRepositoryProvider;

        private Provider collectionMapperProvider;

        private Provider checkPhoneExistsRepositoryProvider;

        private Provider colorMapperProvider;

        private Provider requestCodeRepositoryProvider;

        private Provider goodsInSetProductDetailsMapperProvider;

        private Provider verifyCodeRepositoryProvider;

        private Provider analyticsTrackerProvider;

        private Provider bannerMapperProvider;

        private Provider pushLocalFavoritesUseCaseProvider;

        private Provider plashkaMapperProvider;

        private Provider authInteractorProvider;

        private Provider shopMapperProvider;

        private Provider yandexAuthExchangerProvider;

        private Provider discountDataMapperProvider;

        private Provider transactionMapperProvider;

        private Provider userDataStorageProvider;

        private Provider productAdvantageHintMapperProvider;

        private Provider cardHistoryRepositoryProvider;

        private Provider productAdvantageItemMapperProvider;

        private Provider cardHistoryUseCaseProvider;

        private Provider productAdvantagesMapperProvider;

        private Provider getBonusBalanceUseCaseProvider;

        private Provider priceFormatterProvider;

        private Provider offersMapperProvider;

        private Provider getProductShortUseCaseProvider;

        private Provider productItemMapperProvider;

        private Provider advicesMapperProvider;

        private Provider recoBlockSeenUseCaseProvider;

        private Provider specialPropertyMapperProvider;

        private Provider locationHelperProvider;

        private Provider quizInformerMapperProvider;

        private Provider menuDatabaseProvider;

        private Provider productMapperProvider;

        private Provider menuDaoProvider;

        private Provider retrofitProvider;

        private Provider productDescriptionMapperProvider;

        private Provider menuEntityMapperProvider;

        private Provider authApiServiceProvider;

        private Provider similarProductsMapperProvider;

        private Provider menuPromoMapperProvider;

        private Provider goodsInSetMapperProvider;

        private Provider menuItemMapperProvider;

        private Provider shopsMapperProvider;

        private Provider bannerItemEntityMapperProvider;

        private Provider productsBlockMapperProvider;

        private Provider bannerMenuMapperProvider;

        private Provider productSetMapperProvider;

        private Provider promoItemsEntityMapperProvider;

        private Provider deliveryMapperProvider;

        private Provider menuRoomStorageProvider;

        private Provider productsRepositoryProvider;

        private Provider bannerItemMapperProvider;

        private Provider productSummaryApiServiceProvider;

        private Provider filterFormattingMapperProvider;

        private Provider fileHelperProvider;

        private Provider productSummaryRepositoryProvider;

        private Provider menuRepositoryProvider;

        private Provider productDetailsApiServiceV3Provider;

        private Provider getMenuCategoriesUseCaseProvider;

        private Provider gsonProvider;

        private Provider basketRepositoryProvider;

        private Provider ordersRepositoryProvider;

        private Provider imageMapperProvider;

        private Provider retrofitV4Provider;

        private Provider findMenuItemBySectionIdUseCaseProvider;

        private Provider priceMapperProvider;

        private Provider productDetailsApiServiceV4Provider;

        private Provider categoryItemMapperProvider;

        private Provider labelMapperProvider;

        private Provider productDetailsApiServiceBffProvider;

        private Provider categoriesMapperProvider;

        private Provider productMiniModelMapperProvider;

        private Provider searchProductSmallMapperProvider;

        /**
         * Wires the data-layer bindings, and the order of the statements is a rule. Each
         * Factory.create call copies the Provider references it is handed at that moment. A field
         * passed as an argument must therefore already be assigned; if it is still null, the
         * factory keeps that null and the failure only shows when get() is first called. Fields
         * read here but not assigned in this method are preconditions and must be set before this
         * runs. These include statusMapperProvider, imageMapperProvider, apiServiceProvider,
         * dispatcherProvider, retrofitProvider, bffRetrofitProvider and contextProvider. Nothing
         * is constructed here: DoubleCheck defers every build to the first get().
         */
        private void initProviders(NetworkModule networkModule, AnalyticsModule analyticsModule,
                InitObjectHolderModule initObjectHolderModule, InitProfileModule initProfileModule,
                InitBasketModule initBasketModule, NavigationModule navigationModule,
                WorkManagerModule workManagerModule, CatalogModule catalogModule, PushTokenModule pushTokenModule,
                ProductModule productModule, Context context) {
            // Assigned before extendedStatusMapperProvider, which captures it on the next
            // statement.
            this.freeDeliveryMapperProvider = DoubleCheck.provider(FreeDeliveryMapper_Factory.create());
            // Of its four inputs, only freeDeliveryMapperProvider is wired in this method; the
            // status, color and date mappers come from fields set outside it.
            this.extendedStatusMapperProvider = DoubleCheck.provider(ExtendedStatusMapper_Factory.create(
                    this.statusMapperProvider, this.statusColorMapperProvider, this.statusDateMapperProvider,
                    this.freeDeliveryMapperProvider));
            this.attributeMapperProvider = DoubleCheck.provider(AttributeMapper_Factory.create());
            this.collectionMapperProvider = DoubleCheck.provider(CollectionMapper_Factory.create());
            this.colorMapperProvider = DoubleCheck.provider(ColorMapper_Factory.create());
            this.goodsInSetProductDetailsMapperProvider = DoubleCheck.provider(GoodsInSetProductDetailsMapper_Factory.create());
            this.bannerMapperProvider = DoubleCheck.provider(BannerMapper_Factory.create());
            this.plashkaMapperProvider = DoubleCheck.provider(PlashkaMapper_Factory.create());
            this.shopMapperProvider = DoubleCheck.provider(ShopMapper_Factory.create());
            // Captures the cached shopMapperProvider, so DiscountDataMapper and any other holder
            // of that provider share one ShopMapper object.
            this.discountDataMapperProvider = DoubleCheck.provider(DiscountDataMapper_Factory.create(this.shopMapperProvider));
            this.productAdvantageHintMapperProvider = DoubleCheck.provider(ProductAdvantageHintMapper_Factory.create());
            // The chain hint, then item, then advantages must keep this order; each step captures
            // the provider assigned just above it.
            this.productAdvantageItemMapperProvider = DoubleCheck.provider(
                    ProductAdvantageItemMapper_Factory.create(this.productAdvantageHintMapperProvider));
            this.productAdvantagesMapperProvider = DoubleCheck.provider(
                    ProductAdvantagesMapper_Factory.create(this.productAdvantageItemMapperProvider));
            this.offersMapperProvider = DoubleCheck.provider(OffersMapper_Factory.create());
            this.advicesMapperProvider = DoubleCheck.provider(AdvicesMapper_Factory.create());
            this.specialPropertyMapperProvider = DoubleCheck.provider(SpecialPropertyMapper_Factory.create());
            this.quizInformerMapperProvider = DoubleCheck.provider(QuizInformerMapper_Factory.create());
            // Has to come after every mapper it takes that is wired in this method, from
            // extendedStatusMapperProvider down to quizInformerMapperProvider.
            // TagsMapper_Factory.create() is unscoped, so ProductMapper gets its own TagsMapper,
            // separate from the one handed to SearchProductSmallMapper below.
            this.productMapperProvider = DoubleCheck.provider(ProductMapper_Factory.create(this.imageMapperProvider,
                    this.priceMapperProvider, TagsMapper_Factory.create(), this.labelMapperProvider,
                    this.ratingMapperProvider, this.propertyMapperProvider, this.videoMapperProvider,
                    this.documentMapperProvider, this.reviewMapperProvider, this.badgeMapperProvider,
                    this.categoryMapperProvider, this.breadcrumbsMapperProvider, this.seoMapperProvider,
                    this.availabilityMapperProvider, this.extendedStatusMapperProvider, this.attributeMapperProvider,
                    this.collectionMapperProvider, this.colorMapperProvider, this.goodsInSetProductDetailsMapperProvider,
                    this.bannerMapperProvider, this.plashkaMapperProvider, this.discountDataMapperProvider,
                    this.productAdvantagesMapperProvider, this.offersMapperProvider, this.advicesMapperProvider,
                    this.specialPropertyMapperProvider, this.quizInformerMapperProvider));
            this.productDescriptionMapperProvider = DoubleCheck.provider(ProductDescriptionMapper_Factory.create());
            // Not wrapped in DoubleCheck, so every get() builds a new SimilarProductsMapper. The
            // products repository and the catalog repository each receive their own instance.
            this.similarProductsMapperProvider = SimilarProductsMapper_Factory.create(this.productItemMapperProvider);
            this.goodsInSetMapperProvider = DoubleCheck.provider(GoodsInSetMapper_Factory.create(this.productItemMapperProvider));
            this.shopsMapperProvider = DoubleCheck.provider(ShopsMapper_Factory.create());
            this.productsBlockMapperProvider = DoubleCheck.provider(ProductsBlockMapper_Factory.create(this.productItemMapperProvider));
            // Set after productsBlockMapperProvider, which it captures.
            this.productSetMapperProvider = DoubleCheck.provider(ProductSetMapper_Factory.create(this.productsBlockMapperProvider));
            this.deliveryMapperProvider = DoubleCheck.provider(DeliveryMapper_Factory.create());
            // SpecificationsMapper and GoodsItemDataMapper come from unscoped factories and are
            // new instances owned by this repository. The other mappers are the cached ones wired
            // above, shared with other repositories.
            this.productsRepositoryProvider = DoubleCheck.provider(ProductsRepository_Factory.create(this.apiServiceProvider,
                    this.productMapperProvider, this.productDescriptionMapperProvider, SpecificationsMapper_Factory.create(),
                    this.similarProductsMapperProvider, this.goodsInSetMapperProvider, this.resourcesProvider,
                    this.preferencesProvider, this.productItemMapperProvider, this.shopsMapperProvider,
                    this.userDataStorageProvider, GoodsItemDataMapper_Factory.create(), this.productSetMapperProvider,
                    this.deliveryMapperProvider, this.dispatcherProvider));
            // The summary service and the Bff product details service both build on
            // bffRetrofitProvider. The V3, catalog, rec blocks, feedback and promo services use
            // retrofitProvider instead.
            this.productSummaryApiServiceProvider = DoubleCheck.provider(
                    NetworkModule_ProvideProductSummaryApiServiceFactory.create(networkModule, this.bffRetrofitProvider));
            // SummaryMapper is unscoped, so this repository gets its own instance.
            this.productSummaryRepositoryProvider = DoubleCheck.provider(ProductModule_ProvideProductSummaryRepositoryFactory.create(
                    productModule, this.productSummaryApiServiceProvider, SummaryMapper_Factory.create()));
            this.productDetailsApiServiceV3Provider = DoubleCheck.provider(
                    NetworkModule_ProvideProductDetailsApiServiceV3Factory.create(networkModule, this.retrofitProvider));
            // The V4 Retrofit is built here from okHttpClientProvider and gsonProvider. It must be
            // assigned before the V4 details service on the next statement captures it. Being
            // cached, it yields one Retrofit object for that service.
            this.retrofitV4Provider = DoubleCheck.provider(
                    NetworkModule_ProvideRetrofitV4Factory.create(networkModule, this.okHttpClientProvider, this.gsonProvider));
            this.productDetailsApiServiceV4Provider = DoubleCheck.provider(
                    NetworkModule_ProvideProductDetailsApiServiceV4Factory.create(networkModule, this.retrofitV4Provider));
            this.productDetailsApiServiceBffProvider = DoubleCheck.provider(
                    NetworkModule_ProvideProductDetailsApiServiceBffFactory.create(networkModule, this.bffRetrofitProvider));
            // Not cached. Each product details repository gets its own ProductMiniModelMapper,
            // each with fresh MiniKt and ProductReplacement mappers.
            this.productMiniModelMapperProvider = ProductMiniModelMapper_Factory.create(MiniKtMapper_Factory.create(),
                    ProductReplacementMapper_Factory.create());
            // Built through ProductModule from the same inputs as
            // productDetailsRepositoryImplProvider further down. The two DoubleCheck wrappers
            // cache independently, so the two bindings yield two different objects, and state held
            // in one is not visible through the other. CreditInfoMapper and LoyaltyMapper are
            // unscoped and new for each repository.
            this.productDetailsRepositoryProvider = DoubleCheck.provider(ProductModule_ProvideProductDetailsRepositoryFactory.create(
                    productModule, this.productDetailsApiServiceV3Provider, this.productDetailsApiServiceV4Provider,
                    this.productDetailsApiServiceBffProvider, this.dispatcherProvider, this.productMapperProvider,
                    this.deliveryMapperProvider, CreditInfoMapper_Factory.create(), LoyaltyMapper_Factory.create(),
                    this.productMiniModelMapperProvider));
            // Both services come from retrofitProvider. The rec blocks repository below captures
            // both, so they must be assigned first.
            this.catalogApiServiceProvider = DoubleCheck.provider(
                    NetworkModule_ProvideCatalogApiServiceFactory.create(networkModule, this.retrofitProvider));
            this.recBlocksApiServiceProvider = DoubleCheck.provider(
                    NetworkModule_ProvideRecBlocksApiServiceFactory.create(networkModule, this.retrofitProvider));
            this.recBlocksRepositoryProvider = DoubleCheck.provider(ProductModule_ProvideRecBlocksRepositoryFactory.create(
                    productModule, this.catalogApiServiceProvider, this.recBlocksApiServiceProvider,
                    this.productItemMapperProvider));
            // Cached, so PromoRepository and the product promo repository share one PromoMapper.
            this.promoMapperProvider = DoubleCheck.provider(PromoMapper_Factory.create());
            this.promoRepositoryProvider = DoubleCheck.provider(PromoRepository_Factory.create(this.apiServiceProvider,
                    this.resourcesProvider, this.promoMapperProvider, this.dispatcherProvider));
            this.quizMapperProvider = DoubleCheck.provider(QuizMapper_Factory.create());
            this.quizRepositoryProvider = DoubleCheck.provider(QuizRepository_Factory.create(this.apiServiceProvider,
                    this.dispatcherProvider, this.quizMapperProvider));
            this.productFeedbackApiServiceProvider = DoubleCheck.provider(
                    NetworkModule_ProvideProductFeedbackApiServiceFactory.create(networkModule, this.retrofitProvider));
            // The feedback repository gets its own ReviewsAndQuestionsResponseMapper from an
            // unscoped factory.
            this.productFeedbackRepositoryProvider = DoubleCheck.provider(ProductModule_ProvideProductFeedbackRepositoryFactory.create(
                    productModule, this.productFeedbackApiServiceProvider, ReviewsAndQuestionsResponseMapper_Factory.create()));
            this.productDetailsRepositoryImplProvider = DoubleCheck.provider(ProductDetailsRepositoryImpl_Factory.create(
                    this.productDetailsApiServiceV3Provider, this.productDetailsApiServiceV4Provider,
                    this.productDetailsApiServiceBffProvider, this.dispatcherProvider, this.productMapperProvider,
                    this.deliveryMapperProvider, CreditInfoMapper_Factory.create(), LoyaltyMapper_Factory.create(),
                    this.productMiniModelMapperProvider));
            this.productPromoApiServiceProvider = DoubleCheck.provider(
                    NetworkModule_ProvideProductPromoApiServiceFactory.create(networkModule, this.retrofitProvider));
            this.productPromoRepositoryProvider = DoubleCheck.provider(ProductModule_ProvideProductPromoRepositoryFactory.create(
                    productModule, this.productPromoApiServiceProvider, this.promoMapperProvider));
            // All four inputs come from fields set outside this method.
            this.personalDataInteractorProvider = DoubleCheck.provider(PersonalDataInteractor_Factory.create(
                    this.profileRepositoryProvider, this.dispatcherProvider, this.personalDataRepositoryProvider,
                    this.updateProfileTrackingProvider));
            // Both step-item repositories must be assigned before stepsFactoryProvider captures
            // them.
            this.selectClaimStepItemsRepositoryProvider = DoubleCheck.provider(
                    SelectClaimStepItemsRepositoryImpl_Factory.create(this.apiServiceProvider, this.resourcesProvider));
            this.selectPlaceItemsRepositoryProvider = DoubleCheck.provider(
                    SelectPlaceItemsRepositoryImpl_Factory.create(this.apiServiceProvider, this.resourcesProvider));
            // Unscoped, so each get() makes a new StepsFactory. Its only consumer here is the
            // cached CreateAppealInteractor, so one StepsFactory is built through that path.
            this.stepsFactoryProvider = StepsFactory_Factory.create(this.ordersRepositoryProvider, this.profileRepositoryProvider,
                    this.userDataStorageProvider, this.resourcesProvider, this.selectClaimStepItemsRepositoryProvider,
                    this.selectPlaceItemsRepositoryProvider);
            // Must precede createAppealRepositoryProvider, which captures it.
            this.messagesRepositoryProvider = DoubleCheck.provider(
                    MessagesRepositoryImpl_Factory.create(this.apiServiceProvider, this.resourcesProvider));
            this.createAppealRepositoryProvider = DoubleCheck.provider(CreateAppealRepository_Factory.create(
                    this.apiServiceProvider, this.ordersRepositoryProvider, this.resourcesProvider,
                    this.messagesRepositoryProvider, this.fileHelperProvider, this.preferencesProvider,
                    this.userDataStorageProvider));
            // Takes the cached CreateAppealRepository, so the manager and the interactor below
            // work on the same repository object.
            this.attachmentsManagerProvider = DoubleCheck.provider(
                    AttachmentsManager_Factory.create(this.createAppealRepositoryProvider, this.appScopeProvider));
            this.createAppealInteractorProvider = DoubleCheck.provider(CreateAppealInteractor_Factory.create(
                    this.stepsFactoryProvider, this.createAppealRepositoryProvider, this.profileRepositoryProvider,
                    this.userDataStorageProvider, this.resourcesProvider, this.attachmentsManagerProvider));
            // One cached AuthRepository is shared by the phone-check, code-request and code-verify
            // repositories. All three must be assigned after it.
            this.authRepositoryProvider = DoubleCheck.provider(AuthRepository_Factory.create(this.apiServiceProvider,
                    this.authApiServiceProvider, this.dispatcherProvider, this.preferencesProvider));
            this.checkPhoneExistsRepositoryProvider = DoubleCheck.provider(
                    CheckPhoneExistsRepositoryImpl_Factory.create(this.authRepositoryProvider));
            this.requestCodeRepositoryProvider = DoubleCheck.provider(
                    RequestCodeRepositoryImpl_Factory.create(this.authRepositoryProvider));
            this.verifyCodeRepositoryProvider = DoubleCheck.provider(
                    VerifyCodeRepositoryImpl_Factory.create(this.authRepositoryProvider));
            // Unscoped. AuthInteractor is cached, so it obtains this use case once.
            this.pushLocalFavoritesUseCaseProvider = PushLocalFavoritesUseCase_Factory.create(this.favoritesRepositoryProvider,
                    this.preferencesProvider, this.dispatcherProvider);
            // Must follow the three auth repositories and pushLocalFavoritesUseCaseProvider it
            // captures. The remaining inputs, such as basket, push token, session and analytics,
            // come from fields set outside.
            this.authInteractorProvider = DoubleCheck.provider(AuthInteractor_Factory.create(
                    this.checkPhoneExistsRepositoryProvider, this.requestCodeRepositoryProvider,
                    this.verifyCodeRepositoryProvider, this.userDataStorageProvider, this.preferencesProvider,
                    this.basketRepositoryProvider, this.pushTokenRepositoryProvider, this.updateProfileTrackingProvider,
                    this.analyticsTrackerProvider, this.pushLocalFavoritesUseCaseProvider));
            this.yandexAuthExchangerProvider = DoubleCheck.provider(YandexAuthExchanger_Factory.create(
                    this.authApiServiceProvider, this.yandexAuthSdkProvider, this.updateProfileTrackingProvider,
                    this.pushTokenRepositoryProvider, this.userDataStorageProvider, this.yandexAuthApiProvider,
                    this.appScopeProvider));
            this.transactionMapperProvider = DoubleCheck.provider(TransactionMapper_Factory.create());
            // The repository must be assigned before the use case on the next statement captures
            // it. Both are cached and share dispatcherProvider.
            this.cardHistoryRepositoryProvider = DoubleCheck.provider(
                    CardHistoryRepository_Factory.create(this.loyaltyApiServiceProvider, this.dispatcherProvider));
            this.cardHistoryUseCaseProvider = DoubleCheck.provider(
                    CardHistoryUseCase_Factory.create(this.cardHistoryRepositoryProvider, this.dispatcherProvider));
            this.getBonusBalanceUseCaseProvider = DoubleCheck.provider(
                    GetBonusBalanceUseCase_Factory.create(this.bonusRepositoryProvider));
            // Captures productsRepositoryProvider, so it has to stay below that assignment and
            // shares the same cached ProductsRepository.
            this.getProductShortUseCaseProvider = DoubleCheck.provider(
                    GetProductShortUseCase_Factory.create(this.productsRepositoryProvider));
            this.recoBlockSeenUseCaseProvider = DoubleCheck.provider(
                    RecoBlockSeenUseCase_Factory.create(this.apiServiceProvider, this.resourcesProvider));
            this.locationHelperProvider = DoubleCheck.provider(
                    LocationHelper_Factory.create(this.contextProvider, this.dispatcherProvider));
            // The menu database is not opened here; DoubleCheck defers creation to the first
            // get(). After that, one database object lives for the component.
            this.menuDatabaseProvider = DoubleCheck.provider(
                    CatalogModule_ProvideMenuDatabaseFactory.create(catalogModule, this.contextProvider));
            // The DAO is taken from the cached database provider, so every DAO user works against
            // the same database instance.
            this.menuDaoProvider = DoubleCheck.provider(
                    CatalogModule_ProvideMenuDaoFactory.create(catalogModule, this.menuDatabaseProvider));
            this.menuEntityMapperProvider = DoubleCheck.provider(MenuEntityMapper_Factory.create());
            this.menuPromoMapperProvider = DoubleCheck.provider(MenuPromoMapper_Factory.create());
            // Needs menuPromoMapperProvider first. The cached MenuItemMapper is shared by the room
            // storage and the menu repository.
            this.menuItemMapperProvider = DoubleCheck.provider(MenuItemMapper_Factory.create(this.menuPromoMapperProvider));
            this.bannerItemEntityMapperProvider = DoubleCheck.provider(BannerItemEntityMapper_Factory.create());
            this.bannerMenuMapperProvider = DoubleCheck.provider(BannerMenuMapper_Factory.create());
            this.promoItemsEntityMapperProvider = DoubleCheck.provider(PromoItemsEntityMapper_Factory.create());
            // Not cached, so each get() creates a new MenuRoomStorage. Its only consumer here is
            // the cached MenuRepository, which yields one storage through that path.
            this.menuRoomStorageProvider = MenuRoomStorage_Factory.create(this.menuDaoProvider, this.menuEntityMapperProvider,
                    this.menuItemMapperProvider, this.bannerItemEntityMapperProvider, this.bannerMenuMapperProvider,
                    this.promoItemsEntityMapperProvider);
            this.bannerItemMapperProvider = DoubleCheck.provider(BannerItemMapper_Factory.create());
            this.filterFormattingMapperProvider = DoubleCheck.provider(FilterFormattingMapper_Factory.create());
            // Must follow the room storage, banner item and filter formatting providers it
            // captures.
            this.menuRepositoryProvider = DoubleCheck.provider(MenuRepository_Factory.create(this.apiServiceProvider,
                    this.menuRoomStorageProvider, this.menuItemMapperProvider, this.bannerItemMapperProvider,
                    this.filterFormattingMapperProvider, this.preferencesProvider));
            // The three menu use cases, this one and the two below, share the one cached
            // MenuRepository.
            this.getMenuCategoriesUseCaseProvider = DoubleCheck.provider(
                    GetMenuCategoriesUseCase_Factory.create(this.menuRepositoryProvider));
            this.findMenuItemBySectionIdUseCaseProvider = DoubleCheck.provider(
                    FindMenuItemBySectionIdUseCase_Factory.create(this.menuRepositoryProvider));
            // The category item mapper must exist before CategoriesMapper captures it on the next
            // statement.
            this.categoryItemMapperProvider = DoubleCheck.provider(CategoriesMapper_CategoryItemMapper_Factory.create());
            this.categoriesMapperProvider = DoubleCheck.provider(CategoriesMapper_Factory.create(this.categoryItemMapperProvider));
            // Gets its own TagsMapper from an unscoped factory, separate from the one inside
            // ProductMapper.
            this.searchProductSmallMapperProvider = DoubleCheck.provider(SearchProductSmallMapper_Factory.create(
                    this.preferencesProvider, TagsMapper_Factory.create(), this.priceFormatterProvider));
            // Captures categoriesMapperProvider and searchProductSmallMapperProvider, which are
            // assigned just above. It also receives its own SimilarProductsMapper through the
            // unscoped provider.
            this.catalogRepositoryProvider = DoubleCheck.provider(CatalogRepository_Factory.create(this.apiServiceProvider,
                    this.resourcesProvider, this.categoriesMapperProvider, this.productItemMapperProvider,
                    this.searchProductSmallMapperProvider, this.similarProductsMapperProvider, this.preferencesProvider,
                    this.dispatcherProvider));
            this.getMenuSubCategoriesUseCaseProvider = DoubleCheck.provider(
                    GetMenuSubCategoriesUseCase_Factory.create(this.menuRepositoryProvider, this.resourcesProvider));
            this.searchShopsMapperProvider = DoubleCheck.provider(SearchShopsMapper_Factory.create());
            // Shares the cached ShopsMapper with the products repository.
            this.shopsRepositoryProvider = DoubleCheck.provider(ShopsRepository_Factory.create(this.apiServiceProvider,
                    this.resourcesProvider, this.shopsMapperProvider, this.searchShopsMapperProvider,
                    this.preferencesProvider));
            this.yandexMapkitForwardGeocoderProvider = DoubleCheck.provider(YandexMapkitForwardGeocoder_Factory.create());
            // This AppModule factory takes no module instance, unlike the NetworkModule,
            // ProductModule and CatalogModule factories in this method.
            this.yandexPayServiceProvider = DoubleCheck.provider(
                    AppModule_ProvideYandexPayServiceFactory.create(this.contextProvider));
            // EntitySuggestionsMapper is unscoped and owned by this repository.
            this.orderRegistrationRepositoryProvider = DoubleCheck.provider(OrderRegistrationRepository_Factory.create(
                    this.apiServiceProvider, this.resourcesProvider, EntitySuggestionsMapper_Factory.create()));
            this.requisiteFileProvider = DoubleCheck.provider(AppModule_ProvideRequisiteFileFactory.create());
            this.backFromThanksTrackerProvider = DoubleCheck.provider(BackFromThanksTracker_Factory.create());
            this.searchShopMapperProvider = DoubleCheck.provider(SearchShopMapper_Factory.create());
            this.searchToShopMapperProvider = DoubleCheck.provider(SearchToShopMapper_Factory.create());
            this.stocksMapperProvider = DoubleCheck.provider(StocksMapper_Factory.create());
            // Captures stocksMapperProvider, assigned on the line above.
            this.discountAndPromotionsRepositoryProvider = DoubleCheck.provider(DiscountAndPromotionsRepository_Factory.create(
                    this.apiServiceProvider, this.resourcesProvider, this.stocksMapperProvider));
            // Must precede statusDeliveryUseCaseProvider, which captures it.
            this.deliveryRepositoryProvider = DoubleCheck.provider(DeliveryRepository_Factory.create(this.apiServiceProvider));
            this.statusDeliveryUseCaseProvider = DoubleCheck.provider(
                    StatusDeliveryUseCase_Factory.create(this.deliveryRepositoryProvider));
            this.cardHistoryUseCase = cardHistoryUseCaseProvider;
            this.orderRegistrationRepository = orderRegistrationRepositoryProvider;
            this.personalDataInteractor = personalDataInteractorProvider;
            this.productsRepository = productsRepositoryProvider;
            this.promoRepository = promoRepositoryProvider;
            this.yandexAuthExchanger = yandexAuthExchangerProvider;
        }

    private Provider onboardingInteractor;

    private Provider notificationInteractor;

    private Provider updateProfileTracking;

    private Provider ordersProvider;

    private Provider commonUtilsRepository;

    private Provider downloadHelper;

    private Provider messagesRepository;

    private Provider appealMessagesMapperProvider;

    private Provider createAppealRepository;

    private Provider locationByQueryProvider;

    private Provider basketProvider;

    private Provider appealsRepositoryProvider;

    private Provider sessionTracker;

    private Provider onboardingProvider;

    private Provider interceptorProvider;

    private Provider offersMapper;

    private Provider advicesMapper;

    private Provider catalogProvider;

    private Provider productProvider;

    private Provider deeplinkService;

    private Provider orderDetailProvider;

    private Provider notificationSettingsProvider;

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
      BaseContainerFragment_MembersInjector.injectCiceroneHolder(instance, (LocalCiceroneHolder) ciceroneHolderProvider.get());
      BaseContainerFragment_MembersInjector.injectPreferenceStorage(instance, (PreferenceStorage) appSettings.get());
      // featureObserver() is a method of this component, not a Provider field, so it is called
      // again on every injection.
      BaseContainerFragment_MembersInjector.injectFeatureObserver(instance, featureObserver());
      BaseContainerFragment_MembersInjector.injectSchedulersProvider(instance, (SchedulersProvider) schedulersProvider.get());
      BaseContainerFragment_MembersInjector.injectInitHolder(instance, (InitHolder) initHolder.get());
      // Screens come from screensImpl() here. The activities and deeplink classes read them from
      // the screens provider instead.
      TabContainerFragment_MembersInjector.setScreens(instance, createScreensImpl());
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
      BaseActivity_MembersInjector.injectBasketGlobal(instance, (BasketGlobalModel) basketGlobalModel2.get());
      // Shared preference storage is fetched by calling a component method, unlike the
      // neighbouring members that go through Provider fields.
      BaseActivity_MembersInjector.injectPreferenceStorage(instance, createSharedPreferenceStorage());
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
      BaseActivity_MembersInjector.injectBasketGlobal(instance, (BasketGlobalModel) basketGlobalModel2.get());
      BaseActivity_MembersInjector.injectPreferenceStorage(instance, createSharedPreferenceStorage());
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
      BaseActivity_MembersInjector.injectBasketGlobal(instance, (BasketGlobalModel) basketGlobalModel2.get());
      BaseActivity_MembersInjector.injectPreferenceStorage(instance, createSharedPreferenceStorage());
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
      return new LocationSelectViewModel.LocationSelectViewModelFactory.Factory((PreferenceStorage) appSettings.get(), getLocationByQueryUseCase(), (Analytics) analytics.get());
    }

    private BaseDialogFragment injectBaseDialogFragment2(BaseDialogFragment instance) {
      BaseDialogFragment_MembersInjector.injectDataManager(instance, createDataManager());
      return instance;
    }

    /**
     * The seven constructor arguments are positional. Two of them are storage objects, one from
     * createSharedPreferenceStorage() and one from appSettings, so keep their order matched to the
     * constructor.
     */
    private MainFlowViewModel.MainFlowViewModelFactory.Factory createMainFlowViewModelFactory() {
      return new MainFlowViewModel.MainFlowViewModelFactory.Factory((SharedDataNotifier) sharedDataNotifier.get(), (NotificationInteractor) notificationInteractor.get(), (Analytics) analytics.get(), createSharedPreferenceStorage(), (PreferenceStorage) appSettings.get(), (UpdateProfileTracking) updateProfileTracking.get(), (ProfileGlobal) profileGlobal.get());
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
      BaseActivity_MembersInjector.injectBasketGlobal(instance, (BasketGlobalModel) basketGlobalModel2.get());
      BaseActivity_MembersInjector.injectPreferenceStorage(instance, createSharedPreferenceStorage());
      BaseActivity_MembersInjector.injectBonusCardPolicyChecks(instance, (BonusCardPolicyChecks) bonusCardPolicyChecks2.get());
      BaseActivity_MembersInjector.injectApiService(instance, (ApiService) apiService.get());
      BaseActivity_MembersInjector.injectInitResponseMapper(instance, (InitResponseMapper) initResponseMapper.get());
      BaseActivity_MembersInjector.injectWorkManager(instance, (WorkManager) workManager.get());
      BaseActivity_MembersInjector.injectCaptchaManager(instance, (CaptchaManager) captchaManager.get());
      // CameraActivity receives shared preference storage twice: once through the base injector
      // above and again through its own setter here. Each of the two comes from a separate call to
      // createSharedPreferenceStorage().
      CameraActivity_MembersInjector.setSharedPreferenceStorage(instance, createSharedPreferenceStorage());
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
      return new ProfileInteractor((ProfileRepository) personalDataRepository.get(), (SchedulersProvider) schedulersProvider.get(), createSharedPreferenceStorage(), (NotificationInteractor) notificationInteractor.get(), (SessionTracker) sessionTracker.get(), (Analytics) analytics.get());
    }

		/**
		 * The Provider fields are raw types, so every read casts to the expected type. A binding
		 * of the wrong type is only caught when get() runs, as a ClassCastException, not when the
		 * graph is assembled.
		 */
		private Provider vkAttributionAnalytics;

		private Provider hitsMapper;

		private Provider searchShopsMapper;

		private Provider onboardingMapper;

		private Provider onboardingRepository;

		private Provider orderRegistrationRepository;

		private Provider searchShopMapper;

		private Provider stocksMapper;

		private Provider notificationRepository;

		private Provider discountAndPromotionsRepository;

		private Provider deliveryRepository;

		private Provider selectClaimStepItemsRepository;

		private Provider appNavigationHolder;

		private Provider selectPlaceItemsRepository;

		private Provider appealsMapper;

		private Provider pushTokenBffRepository;

		private Provider createAppealInteractor;

		private Provider pushTokenBffUseCase;

		private Provider localPushTokenRepository;

		private Provider pushTokenInteractor;

		private Provider errorHandler;

		private Provider yandexAuthExchanger;

		private Provider deliveryMapper;

		private Provider menuRoomStorage;

		private Provider productsRepository;

		private Provider filterFormattingMapper;

		private Provider productDetailsApiServiceV3;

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
			return impl.addCartItemsUseCase();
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
			return new ScannerViewModel.ScannerViewModelFactory.Factory(createDataManager(), (ErrorHandler) errorHandler.get(), (Analytics) analytics.get());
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
			return impl.getCartItemsUseCase();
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
			return impl.getCheckoutUseCase();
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
			return impl.getInitUseCase();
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
		public LeaveQuestionComponent.Builder getLeaveQuestionBuilder() {
			return new LeaveQuestionComponentBuilder(self);
		}

		@Override
		public AnswerQuestionComponent.Builder registerAnswerQuestionComponent() {
			return new AnswerQuestionComponentBuilder(self);
		}

		@Override
		public ru.telbevia.app.di.catalog.product.installment.InstallmentComponent.Builder installmentComponentBuilder() {
			return new InstallmentComponentBuilder(self);
		}

		@Override
		public ru.telbevia.app.di.catalog.product.recommended_product.RecommendedProductsComponent.Builder recommendedProductsAddedBuilder() {
			return new RecommendedProductsComponentBuilder(self);
		}

		@Override
		public ru.telbevia.app.di.catalog.products.similarproducts.SimilarProductsComponent.Builder similarProductsBuilder() {
			return new SimilarProductsComponentBuilder(self);
		}

		@Override
		public void injectDeeplinkDiscounts(DeeplinkDiscounts deeplink) {
			injectDiscounts(deeplink);
		}

		@Override
		public void injectMapTabFragment(MapTabFragment obj) {
			injectMapTabFragment2(obj);
		}

		@Override
		public NotificationsListComponent.Builder getNotificationsListBuilder() {
			return new NotificationsListComponentBuilder(self);
		}

		@Override
		public RangeFastFiltersComponent.Factory getFastRangeFilters() {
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
			injectContactUsDialogFragment2(obj);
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
		public void injectDeeplinkShop(DeeplinkShop deeplink) {
			injectShop(deeplink);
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
			injectSplashUpdateDialogFragment2(obj);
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

		@Override
		public void injectDeeplinkServices(DeeplinkServices deeplink) {
			DeeplinkServices_MembersInjector.injectScreens(deeplink, (Screens) screens.get());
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

		@Override
		public void injectQratorErrorDialogFragment(QratorErrorDialogFragment obj) {
			obj.viewModelFactory = new QratorErrorViewModel.QratorErrorDialogViewModelFactory.Factory((Router) routerProvider.get(), (Analytics) analytics.get());
		}

		@Override
		public InputAddressComponent.Factory getInputAddressFactory() {
			return new InputAddressComponentFactory(self);
		}

    // Binding providers of the application graph, assigned by the initialization steps.
    private Provider provider1;

    private Provider provider2;

    private Provider provider3;

    private Provider provider4;

    private Provider provider5;

    private Provider provider6;

    private Provider provider7;

    private Provider provider8;

    private Provider provider9;

    private Provider provider10;

    private Provider provider11;

    private Provider provider12;

    private Provider provider13;

    private Provider provider14;

    private Provider provider15;

    private Provider provider16;

    private Provider provider17;

    private Provider provider18;

    private Provider provider19;

    private Provider provider20;

    private Provider provider21;

    private Provider provider22;

    private Provider provider23;

    private Provider provider24;

    private Provider provider25;

    private Provider provider26;

    private Provider provider27;

    private Provider provider28;

    private Provider provider29;

    private Provider provider30;

    private Provider provider31;

    private Provider provider32;

    private Provider provider33;

    private Provider provider34;

    private Provider provider35;

    private Provider provider36;

    private Provider provider37;

    private Provider provider38;

    private Provider provider39;

    private Provider provider40;

    private Provider provider41;

    private Provider provider42;

    private Provider provider43;

    private Provider provider44;

    private Provider provider45;

    private Provider provider46;

    private Provider provider47;

    private Provider provider48;

    private Provider provider49;

    private Provider provider50;

    private Provider provider51;

    private Provider provider52;

    private Provider provider53;

    private Provider provider54;

    private Provider provider55;

    private Provider provider56;

    private Provider provider57;

    private Provider provider58;

    private Provider provider59;

    private Provider provider60;

    private Provider provider61;

    private Provider provider62;

    private Provider provider63;

    private Provider provider64;

    private Provider provider65;

    private Provider provider66;

    private Provider provider67;

    private Provider provider68;

    private Provider provider69;

    private Provider provider70;

    private Provider provider71;

    private Provider provider72;

    private Provider provider73;

    private Provider provider74;

    private Provider provider75;

    private Provider provider76;

    private Provider provider77;

    private Provider provider78;

    private Provider provider79;

    private Provider provider80;

    private Provider provider81;

    private Provider provider82;

    private Provider provider83;

    private Provider provider84;

    private Provider provider85;

    private Provider provider86;

    private Provider provider87;

    private Provider provider88;

    private Provider provider89;

    private Provider provider90;

    private Provider provider91;

    private Provider provider92;

    private Provider provider93;

    private Provider provider94;

    private Provider provider95;

    private Provider provider96;

    private Provider provider97;

    private Provider provider98;

    private Provider provider99;

    private Provider provider100;

    private Provider provider101;

    private Provider provider102;

    private Provider provider103;

    private Provider provider104;

    private Provider provider105;

    private Provider provider106;

    private Provider provider107;

    @Override
    public void injectCameraActivity(CameraActivity activity) {
      // Each inject method forwards to a private helper whose name ends in 2. The public method
      // only fixes the parameter type seen by callers.
      injectCameraActivity2(activity);
    }

    @Override
    public MyCardsComponent.Builder getProfileMyCardsBuilder() {
      // Every call returns a new builder. Builders are not shared between callers, and each one
      // links back to this same graph.
      return new MyCardsComponentBuilder(self);
    }

    @Override
    public void injectDeeplinkSubEmail(DeeplinkSubEmail deeplinkSubEmail) {
      injectDeeplinkSubEmail2(deeplinkSubEmail);
    }

    @Override
    public void injectBaseDialogFragment(BaseDialogFragment baseDialogFragment) {
      injectBaseDialogFragment2(baseDialogFragment);
    }

    @Override
    public void injectDeeplinkAuth(DeeplinkAuth deeplinkAuth) {
      injectAuth(deeplinkAuth);
    }

    @Override
    public MenuCategoriesComponent.Builder getMenuCategoriesBuilder() {
      return new MenuCategoriesComponentBuilder(self);
    }

    @Override
    public CheckoutComponent.Factory getCheckoutFactory() {
      return new CheckoutComponentFactory(self);
    }

    @Override
    public void injectScannerActivity(ScannerActivity activity) {
      injectScannerActivity2(activity);
    }

    @Override
    public PickupDetailComponent.Factory getPickupDetailFactory() {
      return new PickupDetailComponentFactory(self);
    }

    @Override
    public void injectDeeplinkActions(DeeplinkActions deeplinkActions) {
      injectDeeplinkActions2(deeplinkActions);
    }

    @Override
    public void injectPickupTabFragment(PickupTabFragment pickupTabFragment) {
      injectPickupTabFragment2(pickupTabFragment);
    }

    @Override
    public AppealDetailsComponent.Builder getAppealDetailsBuilder() {
      return new AppealDetailsComponentBuilder(self);
    }

    @Override
    public void injectDeeplinkMainTab(DeeplinkMainTab deeplinkMainTab) {
      injectDeeplinkMainTab2(deeplinkMainTab);
    }

    @Override
    public InspirationComponent.Factory getInspirationFactory() {
      return new InspirationComponentFactory(self);
    }

    @Override
    public QuizComponent.Builder getQuizBuilder() {
      return new QuizComponentBuilder(self);
    }

    @Override
    public ProductsComponent.Builder getProductsBuilder() {
      return new ProductsComponentBuilder(self);
    }

    @Override
    public SearchShopsComponent.Builder getSearchShopsBuilder() {
      return new SearchShopsComponentBuilder(self);
    }

    @Override
    public ThanksForOrderComponent.Factory getThanksForOrderFactory() {
      return new ThanksForOrderComponentFactory(self);
    }

    @Override
    public RateOrderComponent.Factory getRateOrderFactory() {
      return new RateOrderComponentFactory(self);
    }

    @Override
    public void injectMapActivity(MapActivity activity) {
      injectMapActivity2(activity);
    }

    @Override
    public void injectOnBoardingActivity(OnBoardingActivity onBoardingActivity) {
      injectOnBoardingActivity2(onBoardingActivity);
    }

    @Override
    public void injectNotificationBroadcastReceiver(NotificationBroadcastReceiver notificationBroadcastReceiver) {
      injectNotificationBroadcastReceiver2(notificationBroadcastReceiver);
    }

    @Override
    public void injectReviewFiltersDialogFragment(ReviewFiltersDialogFragment fragment) {
      // Nothing to inject.
    }

    @Override
    public CaptchaComponent.Factory getCaptchaFactory() {
      return new CaptchaComponentFactory(self);
    }

    @Override
    public RelatedProductsComponent.Builder getRelatedProductsBuilder() {
      return new RelatedProductsComponentBuilder(self);
    }

    @Override
    public void injectSuccessfullyRefundedBottomSheetFragment(SuccessfullyRefundedBottomSheetFragment fragment) {
      injectSuccessfullyRefundedBottomSheetFragment2(fragment);
    }

    @Override
    public ProfileComponent.Builder getProfileBuilder() {
      return new ProfileComponentBuilder(self);
    }

    @Override
    public CategoriesTabComponent.Factory getCategoriesTabFactory() {
      return new CategoriesTabComponentFactory(self);
    }

    @Override
    public PromoPlusServiceComponent.Builder getPromoPlusServiceBuilder() {
      return new PromoPlusServiceComponentBuilder(self);
    }

    @Override
    public void injectDeeplinkPvz(DeeplinkPvz deeplinkPvz) {
      injectDeeplinkPvz2(deeplinkPvz);
    }

    @Override
    public AppealDetailsMessagesComponent.Builder getAppealDetailsMessagesBuilder() {
      return new AppealDetailsMessagesComponentBuilder(self);
    }

    @Override
    public ReSendMessageComponent.Builder reSendMessageComponentBuilder() {
      return new ReSendMessageComponentBuilder(self);
    }

    @Override
    public void injectPickupActivity(PickupActivity activity) {
      injectPickupActivity2(activity);
    }

    @Override
    public SubscriptionsComponent.Factory getSubscriptionsFactory() {
      return new SubscriptionsComponentFactory(self);
    }

    @Override
    public void injectApp(App app) {
      injectApp2(app);
    }

    @Override
    public AddBonusCardComponent.Factory getAddBonusCardFactory() {
      return new AddBonusCardComponentFactory(self);
    }

    @Override
    public OrdersComponent.Builder getProfileMyOrdersBuilder() {
      return new OrdersComponentBuilder(self);
    }

    @Override
    public RefundInfoComponent.Builder getRefundInfoBuilder() {
      return new RefundInfoComponentBuilder(self);
    }

    @Override
    public void injectSplashInfoFragment(SplashInfoFragment splashInfoFragment) {
      injectSplashInfoFragment2(splashInfoFragment);
    }

    @Override
    public void injectDeeplinkMyOrders(DeeplinkMyOrders deeplinkMyOrders) {
      injectDeeplinkMyOrders2(deeplinkMyOrders);
    }

    @Override
    public FilterComponent.Factory getFilterFactory() {
      return new FilterComponentFactory(self);
    }

    @Override
    public void injectVideoActivity(VideoActivity activity) {
      injectVideoActivity2(activity);
    }

    @Override
    public void injectBaseFragment(BaseFragment baseFragment) {
      // Nothing to inject.
    }

    @Override
    public ProductGoodsInSetComponent.Builder getProductGoodsInSetBuilder() {
      return new ProductGoodsInSetComponentBuilder(self);
    }

    @Override
    public void injectProfileFragmentNew(ProfileFragmentNew fragment) {
      injectProfileFragmentNew2(fragment);
    }

    @Override
    public ShopLocationComponent.Builder getShopLocationBuilder() {
      return new ShopLocationComponentBuilder(self);
    }

    @Override
    public WebViewComponent.Builder getWebViewBuilder() {
      return new WebViewComponentBuilder(self);
    }

    @Override
    public CreateAppealStepComponent.Builder getCreateAppealStepBuilder() {
      return new CreateAppealStepComponentBuilder(self);
    }

    @Override
    public PvzDetailComponent.Factory getPvzDetailFactory() {
      return new PvzDetailComponentFactory(self);
    }

    @Override
    public PromocodeComponent.Factory getPromocodeFactory() {
      return new PromocodeComponentFactory(self);
    }

    @Override
    public SubcategoryComponent.Builder getSubcategoryBuilder() {
      return new SubcategoryComponentBuilder(self);
    }

    @Override
    public ShopTransportComponent.Builder getShopTransportBuilder() {
      return new ShopTransportComponentBuilder(self);
    }

    @Override
    public MyAddressFragmentComponent.Builder getMyAddressFragmentBuilder() {
      return new MyAddressFragmentComponentBuilder(self);
    }

    @Override
    public SuitableDialogComponent.Builder getSuitableDialogBuilder() {
      return new SuitableDialogComponentBuilder(self);
    }

    @Override
    public CategoriesBottomSheetComponent.Factory getFilterCategory() {
      return new CategoriesBottomSheetComponentFactory(self);
    }

    @Override
    public CreditInfoComponent.Builder getCreditInfoBuilder() {
      return new CreditInfoComponentBuilder(self);
    }

    @Override
    public BonusMoreInfoComponent.Builder getBonusMoreInfoBuilder() {
      return new BonusMoreInfoComponentBuilder(self);
    }

    @Override
    public void injectDeeplinkBonus(DeeplinkBonus deeplinkBonus) {
      injectBonus(deeplinkBonus);
    }

    @Override
    public PaymentComponent.Builder getPaymentBuilder() {
      return new PaymentComponentBuilder(self);
    }

    @Override
    public SearchProductsComponent.Builder getSearchProductsBuilder() {
      return new SearchProductsComponentBuilder(self);
    }

    @Override
    public void injectDeeplinkProduct(DeeplinkProduct deeplinkProduct) {
      injectDeeplinkProduct2(deeplinkProduct);
    }

    @Override
    public DateServiceFilterComponent.Builder getDateServiceFilterBuilder() {
      return new DateServiceFilterComponentBuilder(self);
    }

    @Override
    public DateFilterComponent.Builder filterDateComponentBuilder() {
      return new DateFilterComponentBuilder(self);
    }

    @Override
    public void injectDeeplinkFavorites(DeeplinkFavorites deeplinkFavorites) {
      injectFavorites(deeplinkFavorites);
    }

    @Override
    public void injectLocationSelectDialogFragment(LocationSelectDialogFragment fragment) {
      injectLocationSelectDialogFragment2(fragment);
    }

    @Override
    public void injectRubblesReceiver(RubblesReceiver receiver) {
      injectRubblesReceiver2(receiver);
    }

    @Override
    public void injectExponeaReceiver(ExponeaReceiver receiver) {
      ExponeaReceiver_MembersInjector.injectDeeplinkService(receiver,
          (DeeplinkService) deeplinkServiceProvider.get());
    }

    @Override
    public TabContainerComponent.Builder getTabContainerBuilder() {
      return new TabContainerComponentBuilder(self);
    }

    @Override
    public ProductDescriptionComponent.Builder getProductDescriptionBuilder() {
      return new ProductDescriptionComponentBuilder(self);
    }

    @Override
    public void injectDeeplinkCatalog(DeeplinkCatalog deeplinkCatalog) {
      injectCatalog(deeplinkCatalog);
    }

    @Override
    public void injectDeeplinkMyQuestions(DeeplinkMyQuestions deeplinkMyQuestions) {
      injectDeeplinkMyQuestions2(deeplinkMyQuestions);
    }

    @Override
    public SelectionFastFiltersComponent.Factory getFastSelectionFilters() {
      return new SelectionFastFiltersComponentFactory(self);
    }

    @Override
    public ReviewDetailsComponent.Builder getReviewDetailsBuilder() {
      return new ReviewDetailsComponentBuilder(self);
    }

    @Override
    public void injectBffAppRequestInterceptor(BffAppRequestInterceptor bffAppRequestInterceptor) {
      injectBffAppRequestInterceptor2(bffAppRequestInterceptor);
    }

    @Override
    public CharacteristicsComponent.Builder getCharacteristicsBuilder() {
      return new CharacteristicsComponentBuilder(self);
    }

    @Override
    public PromoProductsComponent.Builder getPromoProductsBuilder() {
      return new PromoProductsComponentBuilder(self);
    }

    @Override
    public void injectDeeplinkCollection(DeeplinkCollection deeplinkCollection) {
      injectCollection(deeplinkCollection);
    }

    @Override
    public InstructionsComponent.Builder getInstructionsBuilder() {
      return new InstructionsComponentBuilder(self);
    }

    @Override
    public BonusRegistrationComponent.Builder getBonusRegistrationBuilder() {
      return new BonusRegistrationComponentBuilder(self);
    }

    @Override
    public void injectDeeplinkAfterFurnitureBuyPlaining(
        DeeplinkAfterFurnitureBuyPlaining deeplinkAfterFurnitureBuyPlaining) {
      injectDeeplinkAfterFurnitureBuyPlaining2(deeplinkAfterFurnitureBuyPlaining);
    }

    @Override
    public void injectTabContainerFragment(TabContainerFragment tabContainerFragment) {
      injectTabContainerFragment2(tabContainerFragment);
    }

    @Override
    public void injectDeeplinkAtmosphere(DeeplinkAtmosphere deeplinkAtmosphere) {
      injectAtmosphere(deeplinkAtmosphere);
    }

    @Override
    public CartComponent.Factory getCartFactory() {
      return new CartComponentFactory(self);
    }

    @Override
    public WriteUsUserDataComponent.Builder getWriteUsUserDataBuilder() {
      return new WriteUsUserDataComponentBuilder(self);
    }

    @Override
    public void injectDeeplinkDelivery(DeeplinkDelivery deeplinkDelivery) {
      injectDelivery(deeplinkDelivery);
    }

    @Override
    public void injectMainActivity(MainActivity mainActivity) {
      injectMainActivity2(mainActivity);
    }

    @Override
    public void injectSplashLoadActivity(SplashLoadActivity splashLoadActivity) {
      injectSplashLoadActivity2(splashLoadActivity);
    }

    @Override
    public HomeComponent.Builder getHomeBuilder() {
      return new HomeComponentBuilder(self);
    }

    @Override
    public DiscountsComponent.Builder discountsComponent() {
      return new DiscountsComponentBuilder(self);
    }

    @Override
    public DetailedPromotionComponent.Builder getDetailedPromotionBuilder() {
      return new DetailedPromotionComponentBuilder(self);
    }

    @Override
    public PageCategoriesComponent.Builder pageCategoriesComponent() {
      return new PageCategoriesComponentBuilder(self);
    }

    @Override
    public ScannerCardsComponent.Builder getScannerCardsBuilder() {
      return new ScannerCardsComponentBuilder(self);
    }

    @Override
    public DateTimePickerComponent.Builder getDateTimePickerBuilder() {
      return new DateTimePickerComponentBuilder(self);
    }

    @Override
    public FiltersComponent.Builder filtersComponentBuilder() {
      return new FiltersComponentBuilder(self);
    }

    @Override
    public BonusesCardComponent.Builder getBonusesCardBuilder() {
      return new BonusesCardComponentBuilder(self);
    }

    @Override
    public DeliveryDestinationComponent.Builder getDeliveryDestinationBuilder() {
      return new DeliveryDestinationComponentBuilder(self);
    }

    @Override
    public OrderPayWithCardComponent.Builder getOrderPayWithCardBuilder() {
      return new OrderPayWithCardComponentBuilder(self);
    }

    @Override
    public BaseOrderComponent.Builder baseOrderComponentBuilder() {
      return new BaseOrderComponentBuilder(self);
    }

    @Override
    public OrderRegistrationThanksComponent.Builder orderRegistrationThanksComponent() {
      return new OrderRegistrationThanksComponentBuilder(self);
    }

    @Override
    public BonusPinComponent.Builder bonusPinComponentBuilder() {
      return new BonusPinComponentBuilder(self);
    }

    @Override
    public PvzDetailMvpComponent.Builder pvzDetailComponentBuilder() {
      return new PvzDetailMvpComponentBuilder(self);
    }

    /**
     * All modules and the context are supplied by the caller. The context is kept for the whole
     * life of the graph.
     */
    private AppComponentImpl(NetworkModule networkModule, AnalyticsModule analyticsModule,
        InitObjectHolderModule initObjectHolderModule, InitProfileModule initProfileModule,
        InitBasketModule initBasketModule, NavigationModule navigationModule,
        WorkManagerModule workManagerModule, CatalogModule catalogModule, PushTokenModule pushTokenModule,
        ProductModule productModule, Context context) {
      // The context field is assigned before any initialization step runs, so a step that reads it
      // through the instance finds it already set.
      this.context = context;
      // The four steps run in this fixed order and all receive the same modules and context. Each
      // provider field stays null until one of these steps assigns it, so no inject method or
      // builder getter may be used before the constructor returns.
      wireDependencies(networkModule, analyticsModule, initObjectHolderModule, initProfileModule, initBasketModule,
          navigationModule, workManagerModule, catalogModule, pushTokenModule, productModule, context);
      initializeProviders(networkModule, analyticsModule, initObjectHolderModule, initProfileModule, initBasketModule,
          navigationModule, workManagerModule, catalogModule, pushTokenModule, productModule, context);
      initProviders(networkModule, analyticsModule, initObjectHolderModule, initProfileModule, initBasketModule,
          navigationModule, workManagerModule, catalogModule, pushTokenModule, productModule, context);
      initialize(networkModule, analyticsModule, initObjectHolderModule, initProfileModule, initBasketModule,
          navigationModule, workManagerModule, catalogModule, pushTokenModule, productModule, context);
    }
  }

  /**
   * Child graph for the captcha screen. It adds one binding of its own, the Router given at
   * creation, and takes the rest from the parent graph.
   */
  private static final class CaptchaComponentImpl implements CaptchaComponent {
    private final AppComponentImpl appComponent;

    /**
     * Kept so that anything this subcomponent creates can refer back to this exact instance.
     */
    private final CaptchaComponentImpl self = this;

    /**
     * Fixed for the lifetime of this subcomponent. Every view model factory it builds shares this
     * router.
     */
    private final Router router;

    /**
     * The parent reference must be the graph that created this subcomponent, because all shared
     * bindings are read through it.
     */
    private CaptchaComponentImpl(AppComponentImpl appComponent, Router routerParam) {
      this.appComponent = appComponent;

      this.router = routerParam;
    }

    private CaptchaWebFragment injectCaptchaWebFragment(CaptchaWebFragment instance) {
      // A new CaptchaViewModelFactory.Factory is built for every injected fragment. It carries the
      // router given to this subcomponent, not one taken from the application graph.
      CaptchaWebFragment_MembersInjector.setViewModelFactory(instance, createCaptchaViewModelFactory());
      // The cast is checked only at run time. If this binding yields another type, the failure is
      // a ClassCastException during injection, not a compile error.
      CaptchaWebFragment_MembersInjector.setPreferenceStorage(instance,
          (PreferenceStorage) AppComponentImpl.accessAppSettings(appComponent).get());
      // Returned so that the caller can chain calls on the same fragment.
      return instance;
    }

    private CaptchaViewModel.CaptchaViewModelFactory.Factory createCaptchaViewModelFactory() {
      // The router comes from this subcomponent. The captcha manager and preference storage are
      // fetched from the parent graph each time this method is called.
      return new CaptchaViewModel.CaptchaViewModelFactory.Factory(router,
          (CaptchaManager) AppComponentImpl.getCaptchaManagerProvider(appComponent).get(),
          (PreferenceStorage) AppComponentImpl.accessAppSettings(appComponent).get());
    }

    @Override
    public void inject(CaptchaWebFragment captchaWebFragment) {
      // Fields are set on the passed fragment in place. The returned instance is the same object
      // and is discarded here.
      injectCaptchaWebFragment(captchaWebFragment);
    }
  }

  /**
   * Child graph for the promocodes screen. Both injected values come from the parent graph.
   */
  private static final class PromocodeComponentImpl implements PromocodeComponent {
    private final AppComponentImpl appComponent;

    /**
     * Kept so that anything this subcomponent creates can refer back to this exact instance.
     */
    private final PromocodeComponentImpl self = this;

    private PromocodeComponentImpl(AppComponentImpl appComponent, Router router) {
      this.appComponent = appComponent;
    }

    private PromocodesFragment injectPromocodesFragment(PromocodesFragment instance) {
      // The view model factory is taken from the parent graph, so nothing specific to this
      // subcomponent, such as the router passed to the constructor, reaches it.
      PromocodesFragment_MembersInjector.injectViewModelFactory(instance,
          (ViewModelProvider.Factory) AppComponentImpl.getViewModelFactoryProvider(appComponent).get());
      PromocodesFragment_MembersInjector.injectDeeplinkService(instance,
          (DeeplinkService) AppComponentImpl.getDeeplinkServiceProvider(appComponent).get());
      return instance;
    }

    @Override
    public void inject(PromocodesFragment promocodesFragment) {
      // Fields are set on the passed fragment in place. The returned instance is not needed by the
      // caller.
      injectPromocodesFragment(promocodesFragment);
    }
  }

  private static final class SubscriptionsComponentImpl implements SubscriptionsComponent {
    private final SubscriptionsComponentImpl self = this;

    private final AppComponentImpl appComponent;

        private SubscriptionsComponentImpl(AppComponentImpl appComponent, Router router) {
            this.appComponent = appComponent;
        }

        @Override
        public void inject(SubscriptionsFragment subscriptionsFragment) {
            injectSubscriptionsFragment(subscriptionsFragment);
        }

        /**
         * Both values are taken from the app-level providers on each call, so this component adds
         * no caching of its own.
         */
        private SubscriptionsFragment injectSubscriptionsFragment(SubscriptionsFragment instance) {
            SubscriptionsFragment_MembersInjector.injectScreens(instance, (Screens) AppComponentImpl.accessScreensProvider(this.appComponent).get());
            SubscriptionsFragment_MembersInjector.injectViewModelFactory(instance, (ViewModelProvider.Factory) AppComponentImpl.getViewModelFactoryProvider(this.appComponent).get());
            return instance;
        }
  }

    private static final class ConnectionErrorComponentImpl implements ConnectionErrorComponent {
        private final AppComponentImpl appComponent;

        private final ConnectionErrorComponentImpl self = this;

        private ConnectionErrorComponentImpl(AppComponentImpl appComponent, Router router) {
            this.appComponent = appComponent;
        }

        @Override
        public void inject(ConnectionErrorFragment connectionErrorFragment) {
            injectConnectionErrorFragment(connectionErrorFragment);
        }

        /**
         * Only the view-model factory is set. The fragment receives nothing else from this
         * component.
         */
        private ConnectionErrorFragment injectConnectionErrorFragment(ConnectionErrorFragment instance) {
            ConnectionErrorFragment_MembersInjector.setViewModelFactory(instance, (ViewModelProvider.Factory) AppComponentImpl.getViewModelFactoryProvider(this.appComponent).get());
            return instance;
        }
    }

    /**
     * Keeps the Router it was built with, because the view-model factory needs it and it is not
     * taken from the app component.
     */
    private static final class QratorComponentImpl implements QratorComponent {
        private final AppComponentImpl appComponent;

        private final Router router;

        private final QratorComponentImpl self = this;

        private QratorComponentImpl(AppComponentImpl appComponent, Router router) {
            this.appComponent = appComponent;
            this.router = router;
        }

        @Override
        public void inject(QratorErrorFragment qratorErrorFragment) {
            injectQratorErrorFragment(qratorErrorFragment);
        }

        /**
         * Builds a new factory on every injection, pairing the stored Router with the app-level
         * Analytics.
         */
        private QratorErrorViewModel.QratorErrorDialogViewModelFactory.Factory createFactory() {
            return new QratorErrorViewModel.QratorErrorDialogViewModelFactory.Factory(this.router, (Analytics) AppComponentImpl.accessAnalytics(this.appComponent).get());
        }

        private QratorErrorFragment injectQratorErrorFragment(QratorErrorFragment instance) {
            QratorErrorFragment_MembersInjector.setViewModelFactory(instance, createFactory());
            return instance;
        }
    }

    /**
     * Holds the arguments of one filter screen and hands them to the view-model factory.
     * productsInteractorProvider is not final because initialize assigns it after the constructor
     * has stored the other fields.
     */
    private static final class FilterComponentImpl implements FilterComponent {
        private Provider productsInteractorProvider;

        private final AppComponentImpl appComponent;

        private final String categoryId;

        private final SortParams data;

        private final FilterComponentImpl self = this;

        private final String selectedBrandIds;

        private final String selectedDeliveryType;

        private final List selectedItemsList;

        private final String selectedManufacturerId;

        private final FilterScreenType selectedScreen;

        private final String selectedText;

        private final HashMap filterValues;

        /**
         * The parameter order here differs from the field order. The several String parameters sit
         * next to each other, so swapping two of them still compiles and only surfaces as wrong
         * filter state.
         */
        private FilterComponentImpl(AppComponentImpl appComponent, String categoryId, String selectedText, String selectedManufacturerId, String selectedDeliveryType, String selectedBrandIds, SortParams data, HashMap filterValues, FilterScreenType selectedScreen, List selectedItemsList) {
            this.appComponent = appComponent;
            this.categoryId = categoryId;
            this.selectedText = selectedText;
            this.selectedManufacturerId = selectedManufacturerId;
            this.selectedDeliveryType = selectedDeliveryType;
            this.selectedBrandIds = selectedBrandIds;
            this.data = data;
            this.filterValues = filterValues;
            this.selectedScreen = selectedScreen;
            this.selectedItemsList = selectedItemsList;
            // Must stay the last statement. createFactory reads productsInteractorProvider, so any
            // inject call before this point would dereference null.
            initialize(categoryId, selectedText, selectedManufacturerId, selectedDeliveryType, selectedBrandIds, data, filterValues, selectedScreen, selectedItemsList);
        }

        @Override
        public void injectFilter(FilterFragment filterFragment) {
            injectFilterFragment(filterFragment);
        }

        /**
         * Positional arguments for FiltersViewModelFactory.Factory. The five leading Strings and
         * the trailing selectedItemsList must follow the constructor's order exactly, because the
         * compiler cannot catch a swap between values of the same type. Each call builds new use
         * cases, while the interactor is the one cached instance for this component.
         */
        private FilterViewModel.FiltersViewModelFactory.Factory createFactory() {
            return new FilterViewModel.FiltersViewModelFactory.Factory(this.categoryId, this.selectedText, this.selectedManufacturerId, this.selectedDeliveryType, this.selectedBrandIds, this.data, this.filterValues, this.selectedScreen, (UiErrorHandler) AppComponentImpl.uiErrorHandlerProvider(this.appComponent).get(), (ProductsInteractor) this.productsInteractorProvider.get(), createGetCategoryFiltersUseCase(), createGetSimilarFiltersUseCase(), createGetSearchFiltersUseCase(), createGetSearchProductsCountByFilterUseCase(), AppComponentImpl.getFavoritesInteractor(this.appComponent), (Analytics) AppComponentImpl.accessAnalytics(this.appComponent).get(), (KeyboardService) AppComponentImpl.getKeyboardServiceProvider(this.appComponent).get(), (FilterFormattingMapper) AppComponentImpl.getFilterFormattingMapperProvider(this.appComponent).get(), AppComponentImpl.accessSharedPreferenceStorage(this.appComponent), this.selectedItemsList);
        }

        /**
         * A new use case is made on every createFactory call; only the ApiService and
         * DispatcherProvider come from the app component.
         */
        private GetCategoryFiltersUseCase createGetCategoryFiltersUseCase() {
            return new GetCategoryFiltersUseCase((ApiService) AppComponentImpl.accessApiService(this.appComponent).get(), (DispatcherProvider) AppComponentImpl.accessDispatcherProvider(this.appComponent).get());
        }

        /**
         * Unlike the category and similar-filter use cases, this one also needs the shared
         * preference storage.
         */
        private GetSearchFiltersUseCase createGetSearchFiltersUseCase() {
            return new GetSearchFiltersUseCase((ApiService) AppComponentImpl.accessApiService(this.appComponent).get(), AppComponentImpl.accessSharedPreferenceStorage(this.appComponent), (DispatcherProvider) AppComponentImpl.accessDispatcherProvider(this.appComponent).get());
        }

        /**
         * Needs the search mapper and preference storage in addition to the API and dispatchers.
         */
        private GetSearchProductsCountByFilterUseCase createGetSearchProductsCountByFilterUseCase() {
            return new GetSearchProductsCountByFilterUseCase((ApiService) AppComponentImpl.accessApiService(this.appComponent).get(), (SearchProductSmallMapper) AppComponentImpl.getSearchProductSmallMapperProvider(this.appComponent).get(), AppComponentImpl.accessSharedPreferenceStorage(this.appComponent), (DispatcherProvider) AppComponentImpl.accessDispatcherProvider(this.appComponent).get());
        }

        private GetSimilarFiltersUseCase createGetSimilarFiltersUseCase() {
            return new GetSimilarFiltersUseCase((ApiService) AppComponentImpl.accessApiService(this.appComponent).get(), (DispatcherProvider) AppComponentImpl.accessDispatcherProvider(this.appComponent).get());
        }

        private FilterFragment injectFilterFragment(FilterFragment instance) {
            FilterFragment_MembersInjector.injectFactory(instance, createFactory());
            return instance;
        }

        /**
         * DoubleCheck memoizes the factory: the first get() creates a ProductsInteractor under a
         * lock and later calls return that same object. The cache belongs to this component
         * instance, so a different FilterComponentImpl gets its own interactor. The parameters are
         * already in fields and are not read here.
         */
        private void initialize(String categoryId, String selectedText, String selectedManufacturerId, String selectedDeliveryType, String selectedBrandIds, SortParams data, HashMap filterValues, FilterScreenType selectedScreen, List selectedItemsList) {
            this.productsInteractorProvider = DoubleCheck.provider(ProductsInteractor_Factory.create(AppComponentImpl.getCatalogRepositoryProvider(this.appComponent), AppComponentImpl.getProductsRepositoryProvider(this.appComponent), AppComponentImpl.accessBindSchedulersProvider(this.appComponent)));
        }
    }

    /**
     * Keeps the Router for the presenter. Every other dependency comes from the app component.
     */
    private static final class NotificationsListComponentImpl implements NotificationsListComponent {
        private final AppComponentImpl appComponent;

        private final Router router;

        private final NotificationsListComponentImpl self = this;

        private NotificationsListComponentImpl(AppComponentImpl appComponent, Router router) {
            this.appComponent = appComponent;
            this.router = router;
        }

        @Override
        public void inject(NotificationsListFragment notificationsListFragment) {
            injectNotificationsListFragment(notificationsListFragment);
        }

        /**
         * A new presenter per injection. The Router is this component's own; all the rest are
         * app-level bindings.
         */
        private NotificationsListPresenter createNotificationsListPresenter() {
            return new NotificationsListPresenter((SchedulersProvider) AppComponentImpl.accessBindSchedulersProvider(this.appComponent).get(), this.router, (Screens) AppComponentImpl.accessScreensProvider(this.appComponent).get(), (NotificationInteractor) AppComponentImpl.getNotificationInteractorProvider(this.appComponent).get(), (UiErrorHandler) AppComponentImpl.uiErrorHandlerProvider(this.appComponent).get(), (NotificationRepository) AppComponentImpl.getNotificationRepositoryProvider(this.appComponent).get(), (ProfileRepository) AppComponentImpl.getPersonalDataRepositoryProvider(this.appComponent).get(), AppComponentImpl.accessOrdersInteractor(this.appComponent), (GetUniversalLinkUseCase) AppComponentImpl.getUniversalLinkUseCaseProvider(this.appComponent).get(), (DeeplinkService) AppComponentImpl.getDeeplinkServiceProvider(this.appComponent).get(), (Analytics) AppComponentImpl.accessAnalytics(this.appComponent).get());
        }

        /**
         * Screens and the deeplink service are set on the fragment as well as passed to the
         * presenter, so both sides get them from the same providers.
         */
        private NotificationsListFragment injectNotificationsListFragment(NotificationsListFragment notificationsListFragment) {
            NotificationsListFragment_MembersInjector.injectScreens(notificationsListFragment, (Screens) AppComponentImpl.accessScreensProvider(this.appComponent).get());
            NotificationsListFragment_MembersInjector.injectDeeplinkService(notificationsListFragment, (DeeplinkService) AppComponentImpl.getDeeplinkServiceProvider(this.appComponent).get());
            NotificationsListFragment_MembersInjector.injectPresenter(notificationsListFragment, createNotificationsListPresenter());
            return notificationsListFragment;
        }
    }

    /**
     * Holds the URL, the block to open and the Router for one landing screen.
     * productsInteractorProvider is assigned in initialize and cached per component instance.
     */
    private static final class LandingComponentImpl implements LandingComponent {
        private Provider productsInteractorProvider;

        private final AppComponentImpl appComponent;

        private final String openUrl;

        private final LandingOpenBlock openBlock;

        private final Router router;

        private final LandingComponentImpl self = this;

        private LandingComponentImpl(AppComponentImpl appComponent, Router router, String openUrl, LandingOpenBlock openBlock) {
            this.appComponent = appComponent;
            this.openUrl = openUrl;
            this.openBlock = openBlock;
            this.router = router;
            // Must run after the fields are set and before any inject call, since
            // createLandingPresenter reads productsInteractorProvider.
            initialize(router, openUrl, openBlock);
        }

        @Override
        public void injectLanding(LandingFragment landingFragment) {
            injectLandingFragment(landingFragment);
        }

        /**
         * A new use case per presenter, wrapping the shared CartRepository.
         */
        private ChangeCartItemsQuantityUseCase createChangeCartItemsQuantityUseCase() {
            return new ChangeCartItemsQuantityUseCase((CartRepository) AppComponentImpl.accessCartRepository(this.appComponent).get());
        }

        /**
         * Two SharedDataNotifier arguments are passed in a row: the general notifier first, then
         * the landing-specific one. Both have the same type, so swapping them compiles silently.
         */
        private LandingPresenter createLandingPresenter() {
            return new LandingPresenter(this.openUrl, this.openBlock, this.router, (LandingRepository) AppComponentImpl.accessLandingRepositoryProvider(this.appComponent).get(), (ProductsInteractor) this.productsInteractorProvider.get(), AppComponentImpl.getAddCartItemsUseCase(this.appComponent), createChangeCartItemsQuantityUseCase(), (BasketGlobalModel) AppComponentImpl.basketGlobalModelProvider(this.appComponent).get(), (SharedDataNotifier) AppComponentImpl.getCartUpdatesNotifierProvider(this.appComponent).get(), (SharedDataNotifier) AppComponentImpl.favoritesSharedDataNotifierProvider(this.appComponent).get(), (DispatcherProvider) AppComponentImpl.accessDispatcherProvider(this.appComponent).get(), (UiErrorHandler) AppComponentImpl.uiErrorHandlerProvider(this.appComponent).get(), (PreferenceStorage) AppComponentImpl.accessAppSettings(this.appComponent).get(), (GetUniversalLinkUseCase) AppComponentImpl.getUniversalLinkUseCaseProvider(this.appComponent).get(), (Analytics) AppComponentImpl.accessAnalytics(this.appComponent).get(), (ProductSmallMapper) AppComponentImpl.getProductSmallMapperProvider(this.appComponent).get(), (DeeplinkService) AppComponentImpl.getDeeplinkServiceProvider(this.appComponent).get(), (Screens) AppComponentImpl.accessScreensProvider(this.appComponent).get());
        }

        /**
         * The presenter is created here, so every injected LandingFragment gets its own presenter.
         * They still share this component's single ProductsInteractor.
         */
        private LandingFragment injectLandingFragment(LandingFragment instance) {
            LandingFragment_MembersInjector.injectDeeplinkService(instance, (DeeplinkService) AppComponentImpl.getDeeplinkServiceProvider(this.appComponent).get());
            LandingFragment_MembersInjector.injectPresenter(instance, createLandingPresenter());
            LandingFragment_MembersInjector.injectPreferenceStorage(instance, (PreferenceStorage) AppComponentImpl.accessAppSettings(this.appComponent).get());
            return instance;
        }

        /**
         * Same per-component memoized ProductsInteractor as in the filter and related-products
         * components. Each of those instances holds its own copy, so the screens do not share one.
         */
        private void initialize(Router router, String openUrl, LandingOpenBlock openBlock) {
            this.productsInteractorProvider = DoubleCheck.provider(ProductsInteractor_Factory.create(AppComponentImpl.getCatalogRepositoryProvider(this.appComponent), AppComponentImpl.getProductsRepositoryProvider(this.appComponent), AppComponentImpl.accessBindSchedulersProvider(this.appComponent)));
        }
    }

    /**
     * Keeps only the Router; the presenter is rebuilt on each injection.
     */
    private static final class WebViewComponentImpl implements WebViewComponent {
        private final AppComponentImpl appComponent;

        private final Router router;

        private final WebViewComponentImpl self = this;

        private WebViewComponentImpl(AppComponentImpl appComponent, Fragment fragment, Router router) {
            this.appComponent = appComponent;
            this.router = router;
        }

        @Override
        public void inject(UrlWebFragment urlWebFragment) {
            injectUrlWebFragment(urlWebFragment);
        }

        private UrlWebPresenter createUrlWebPresenter() {
            return new UrlWebPresenter(this.router, (Analytics) AppComponentImpl.accessAnalytics(this.appComponent).get());
        }

        private UrlWebFragment injectUrlWebFragment(UrlWebFragment instance) {
            UrlWebFragment_MembersInjector.injectPresenter(instance, createUrlWebPresenter());
            return instance;
        }
    }

    /**
     * Has no per-screen arguments; it injects only Analytics.
     */
    private static final class ShopTransportComponentImpl implements ShopTransportComponent {
        private final AppComponentImpl appComponent;

        private final ShopTransportComponentImpl self = this;

        private ShopTransportComponentImpl(AppComponentImpl appComponent) {
            this.appComponent = appComponent;
        }

        /**
         * Named injectShopTransport rather than inject to match the ShopTransportComponent
         * interface.
         */
        @Override
        public void injectShopTransport(ShopTransportFragment shopTransportFragment) {
            injectShopTransportFragment(shopTransportFragment);
        }

        private ShopTransportFragment injectShopTransportFragment(ShopTransportFragment instance) {
            ShopTransportFragment_MembersInjector.injectAnalytics(instance, (Analytics) AppComponentImpl.accessAnalytics(this.appComponent).get());
            return instance;
        }
    }

    /**
     * Holds the appeal, message and edit flag for one messages screen. canEdit is a boxed Boolean
     * and reaches the presenter as-is, so null is not turned into false here.
     */
    private static final class ReSendMessageComponentBuilder implements ReSendMessageComponent.Builder {
        private final AppComponentImpl appComponent;

        private String appealId;

        private String customerId;

        private ReSendMessageComponentBuilder(AppComponentImpl appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public ReSendMessageComponentBuilder setAppealId(String appealId) {
            this.appealId = Preconditions.checkNotNull(appealId);
            return this;
        }

        @Override
        public ReSendMessageComponentBuilder setCustomerId(String customerId) {
            this.customerId = Preconditions.checkNotNull(customerId);
            return this;
        }

        @Override
        public ReSendMessageComponent build() {
            Preconditions.checkBuilderRequirement(appealId, String.class);
            Preconditions.checkBuilderRequirement(customerId, String.class);
            return new ReSendMessageComponentImpl(appComponent, appealId, customerId);
        }
    }

    /**
     * The message processor comes from the app's one interactor factory, which reuses the interactor
     * of this appeal and customer while something still holds it.
     */
    private static final class ReSendMessageComponentImpl implements ReSendMessageComponent {
        private final AppComponentImpl appComponent;

        private final String appealId;

        private final String customerId;

        private ReSendMessageComponentImpl(AppComponentImpl appComponent, String appealId, String customerId) {
            this.appComponent = appComponent;
            this.appealId = appealId;
            this.customerId = customerId;
        }

        private AppealRepeatMessagePresenter createAppealRepeatMessagePresenter() {
            return new AppealRepeatMessagePresenter(ReSendMessageModule_Companion_ProvideMessageProcessorFactory.provideMessageProcessor(this.appealId, this.customerId, AppComponentImpl.getAppealMessagesInteractorFactory(this.appComponent)), (Analytics) AppComponentImpl.accessAnalytics(this.appComponent).get());
        }

        @Override
        public void inject(MessageDeleteOrReSendFragment fragment) {
            MessageDeleteOrReSendFragment_MembersInjector.injectPresenter(fragment, createAppealRepeatMessagePresenter());
        }
    }

    private static final class AppealDetailsMessagesComponentImpl implements AppealDetailsMessagesComponent {
        private final AppComponentImpl appComponent;

        private final String appealId;

        private final Boolean canEdit;

        private final String messageId;

        private final Router router;

        private final ErrorView errorView;

        private final AppealDetailsMessagesComponentImpl self = this;

        private AppealDetailsMessagesComponentImpl(AppComponentImpl appComponent, Router router, ErrorView errorView, String appealId, String messageId, Boolean canEdit) {
            this.appComponent = appComponent;
            this.router = router;
            this.errorView = errorView;
            this.canEdit = canEdit;
            this.appealId = appealId;
            this.messageId = messageId;
        }

        @Override
        public void inject(AppealMessagesFragment appealMessagesFragment) {
            injectAppealMessagesFragment(appealMessagesFragment);
        }

        @Override
        public void inject(AppealEditMessagesFragment appealEditMessagesFragment) {
            AppealEditMessagesFragment_MembersInjector.injectPresenter(appealEditMessagesFragment, new AppealEditMessagePresenter(this.appealId, this.messageId, AppealDetailsMessagesModule_Companion_ProvideMessageEditorFactory.provideMessageEditor(this.appealId, this.messageId, AppComponentImpl.getAppealMessagesInteractorFactory(this.appComponent)), new AppealEditMessageContentBuilder(), (Analytics) AppComponentImpl.accessAnalytics(this.appComponent).get()));
            AppealEditMessagesFragment_MembersInjector.injectErrorView(appealEditMessagesFragment, this.errorView);
        }

        /**
         * Argument order follows the presenter constructor: router, canEdit, appealId, messageId.
         * appealId and messageId are both Strings, so swapping them still compiles. Both content
         * builders are created new for each presenter.
         */
        private AppealMessagesPresenter createAppealMessagesPresenter() {
            return new AppealMessagesPresenter(this.router, this.canEdit, this.appealId, this.messageId, (UiErrorHandler) AppComponentImpl.uiErrorHandlerProvider(this.appComponent).get(), new AppealMessagesContentBuilder(), (DownloadHelper) AppComponentImpl.getDownloadHelperProvider(this.appComponent).get(), (Analytics) AppComponentImpl.accessAnalytics(this.appComponent).get(), (KeyboardService) AppComponentImpl.getKeyboardServiceProvider(this.appComponent).get(), new AppealEditMessageContentBuilder(), (MessagesRepository) AppComponentImpl.getMessagesRepositoryProvider(this.appComponent).get(), (AppealMessagesMapper) AppComponentImpl.getAppealMessagesMapperProvider(this.appComponent).get(), (DeeplinkService) AppComponentImpl.getDeeplinkServiceProvider(this.appComponent).get(), (GetUniversalLinkUseCase) AppComponentImpl.getUniversalLinkUseCaseProvider(this.appComponent).get(), (Screens) AppComponentImpl.accessScreensProvider(this.appComponent).get());
        }

        /**
         * The presenter is set before the deeplink service. Each injection builds a fresh
         * presenter.
         */
        private AppealMessagesFragment injectAppealMessagesFragment(AppealMessagesFragment instance) {
            AppealMessagesFragment_MembersInjector.injectPresenter(instance, createAppealMessagesPresenter());
            AppealMessagesFragment_MembersInjector.injectDeeplinkService(instance, (DeeplinkService) AppComponentImpl.getDeeplinkServiceProvider(this.appComponent).get());
            return instance;
        }
    }

    /**
     * Serves two fragment classes for the same appeal. Each call to an inject method builds its
     * own AppealDetailsPresenter, so the two fragments never share one.
     */
    private static final class AppealDetailsComponentImpl implements AppealDetailsComponent {
        private final AppComponentImpl appComponent;

        private final String appealId;

        private final Router router;

        private final AppealDetailsComponentImpl self = this;

        private AppealDetailsComponentImpl(AppComponentImpl appComponent, Router router, String appealId) {
            this.appComponent = appComponent;
            this.router = router;
            this.appealId = appealId;
        }

        @Override
        public void injectAppealDetailsNew(AppealDetailsFragmentNew appealDetailsFragmentNew) {
            injectAppealDetailsFragmentNew(appealDetailsFragmentNew);
        }

        @Override
        public void injectAppealDetails(AppealDetailsFragment appealDetailsFragment) {
            injectAppealDetailsFragment(appealDetailsFragment);
        }

        /**
         * appealId is the fourth argument, after the error handler, and not next to the Router.
         */
        private AppealDetailsPresenter createAppealDetailsPresenter() {
            return new AppealDetailsPresenter(this.router, AppComponentImpl.accessProfileInteractor(this.appComponent), (UiErrorHandler) AppComponentImpl.uiErrorHandlerProvider(this.appComponent).get(), this.appealId, (Analytics) AppComponentImpl.accessAnalytics(this.appComponent).get(), (MessagesRepository) AppComponentImpl.getMessagesRepositoryProvider(this.appComponent).get(), (SchedulersProvider) AppComponentImpl.accessBindSchedulersProvider(this.appComponent).get(), new AppealEditMessageContentBuilder(), (Screens) AppComponentImpl.accessScreensProvider(this.appComponent).get());
        }

        /**
         * Only this fragment also receives SchedulersProvider directly, on top of the presenter.
         */
        private AppealDetailsFragmentNew injectAppealDetailsFragmentNew(AppealDetailsFragmentNew instance) {
            AppealDetailsFragmentNew_MembersInjector.injectPresenter(instance, createAppealDetailsPresenter());
            AppealDetailsFragmentNew_MembersInjector.injectSchedulersProvider(instance, (SchedulersProvider) AppComponentImpl.accessBindSchedulersProvider(this.appComponent).get());
            return instance;
        }

        private AppealDetailsFragment injectAppealDetailsFragment(AppealDetailsFragment instance) {
            AppealDetailsFragment_MembersInjector.injectPresenter(instance, createAppealDetailsPresenter());
            return instance;
        }
    }

    /**
     * Holds the button text, filters and page type for one related-products sheet.
     * productsInteractorProvider is assigned in initialize and cached per component instance.
     */
    private static final class RelatedProductsComponentImpl implements RelatedProductsComponent {
        private Provider productsInteractorProvider;

        private final String addButtonText;

        private final AppComponentImpl appComponent;

        private final PageType pageType;

        private final String filters;

        private final RelatedProductsComponentImpl self = this;

        private RelatedProductsComponentImpl(AppComponentImpl appComponent, String addButtonText, String filters, PageType pageType) {
            this.appComponent = appComponent;
            this.addButtonText = addButtonText;
            this.filters = filters;
            this.pageType = pageType;
            // Must run before injection, because createRelatedProductsPresenter reads
            // productsInteractorProvider.
            initialize(addButtonText, filters, pageType);
        }

        @Override
        public void inject(RelatedProductsBottomSheetFragment relatedProductsBottomSheetFragment) {
            injectRelatedProductsBottomSheetFragment(relatedProductsBottomSheetFragment);
        }

        private ChangeCartItemsQuantityUseCase createChangeCartItemsQuantityUseCase() {
            return new ChangeCartItemsQuantityUseCase((CartRepository) AppComponentImpl.accessCartRepository(this.appComponent).get());
        }

        private void initialize(String addButtonText, String filters, PageType pageType) {
            this.productsInteractorProvider = DoubleCheck.provider(ProductsInteractor_Factory.create(AppComponentImpl.getCatalogRepositoryProvider(this.appComponent), AppComponentImpl.getProductsRepositoryProvider(this.appComponent), AppComponentImpl.accessBindSchedulersProvider(this.appComponent)));
        }

        /**
         * addButtonText and filters are both Strings and lead the argument list, so swapping them
         * compiles. As in the landing presenter, the general SharedDataNotifier comes before the
         * related-products one, and both have the same type.
         */
        private RelatedProductsPresenter createRelatedProductsPresenter() {
            return new RelatedProductsPresenter(this.addButtonText, this.filters, (UiErrorHandler) AppComponentImpl.uiErrorHandlerProvider(this.appComponent).get(), (DispatcherProvider) AppComponentImpl.accessDispatcherProvider(this.appComponent).get(), this.pageType, (ProductsInteractor) this.productsInteractorProvider.get(), AppComponentImpl.getAddCartItemsUseCase(this.appComponent), createChangeCartItemsQuantityUseCase(), (BasketGlobalModel) AppComponentImpl.basketGlobalModelProvider(this.appComponent).get(), (SharedDataNotifier) AppComponentImpl.getCartUpdatesNotifierProvider(this.appComponent).get(), (SharedDataNotifier) AppComponentImpl.sharedDataNotifierProvider(this.appComponent).get(), (Analytics) AppComponentImpl.accessAnalytics(this.appComponent).get());
        }

        private RelatedProductsBottomSheetFragment injectRelatedProductsBottomSheetFragment(RelatedProductsBottomSheetFragment instance) {
            RelatedProductsBottomSheetFragment_MembersInjector.injectPresenter(instance, createRelatedProductsPresenter());
            return instance;
        }
    }

    private static final class RefundInfoComponentImpl implements RefundInfoComponent {
        private final AppComponentImpl appComponent;

        private final String orderId;

        private final String orderNumber;

        private final RefundInfoComponentImpl self = this;

        private List items;

        /**
         * Raw List, passed through unchanged to RefundInfoPresenter. The element type is only
         * checked where the presenter reads it.
         */
        private final List refundItems;

        /**
         * Stores the caller's list reference as it is, with no copy made here. A caller that later
         * changes the list changes what any presenter built from this component sees.
         */
        private RefundInfoComponentImpl(AppComponentImpl appComponent, String orderNumber, String orderId, List refundItems) {
            this.appComponent = appComponent;
            this.orderNumber = orderNumber;
            this.orderId = orderId;
            this.refundItems = refundItems;
        }

        /**
         * Builds a new presenter on every call; nothing is cached in this component. Injecting two
         * fragments gives them two separate presenters over the same order values.
         */
        private RefundInfoPresenter refundInfoPresenter() {
            return new RefundInfoPresenter(this.orderNumber, this.orderId, this.refundItems, (UiErrorHandler) AppComponentImpl.uiErrorHandlerProvider(this.appComponent).get(), AppComponentImpl.accessOrdersInteractor(this.appComponent));
        }

        /**
         * The fragment is handed back only so the method can be chained. The presenter is set on
         * the instance that was passed in.
         */
        private RefundInfoBottomSheetFragment injectRefundInfoBottomSheetFragment(RefundInfoBottomSheetFragment instance) {
            RefundInfoBottomSheetFragment_MembersInjector.injectPresenter(instance, this.refundInfoPresenter());

            return instance;
        }

        /**
         * The only entry point for this component. Calling it twice on the same fragment replaces
         * its presenter with a fresh one.
         */
        @Override
        public void inject(RefundInfoBottomSheetFragment fragment) {
            injectRefundInfoBottomSheetFragment(fragment);
        }
    }

    /**
     * Component shared by all the steps of the appeal-creation flow. Every step fragment injected
     * through it navigates with the same AppealsCreateDialogContract.Router.
     */
    private static final class CreateAppealStepComponentImpl implements CreateAppealStepComponent {
        private final AppComponentImpl appComponent;

        private final CreateAppealStepComponentImpl createAppealStepComponentImpl;

        /**
         * The contract router, not the navigation Router. Step presenters only reach it through
         * AppealsStepsContractDelegate.
         */
        private final AppealsCreateDialogContract.Router router;

        /**
         * Argument order matters here. The navigation Router comes before the contract router, and
         * only the contract router is stored.
         */
        private CreateAppealStepComponentImpl(AppComponentImpl appComponent, Router localRouter, AppealsCreateDialogContract.Router router) {
            this.createAppealStepComponentImpl = this;
            this.appComponent = appComponent;
            this.router = router;
        }

        /**
         * Unlike the other step presenters, this one gets only the interactor, with no error
         * handler, schedulers or step delegate.
         */
        private SelectFilesDialogPresenter selectFilesDialogPresenter() {
            return new SelectFilesDialogPresenter((CreateAppealInteractor) AppComponentImpl.createAppealInteractorProvider(this.appComponent).get());
        }

        /**
         * Each call also builds a new AppealsStepsContractDelegate. Step presenters therefore
         * never share a delegate instance, only the router and whatever the interactor provider
         * returns.
         */
        private SelectOrderDialogPresenter selectOrderDialogPresenter() {
            return new SelectOrderDialogPresenter((CreateAppealInteractor) AppComponentImpl.createAppealInteractorProvider(this.appComponent).get(), (Analytics) AppComponentImpl.accessAnalytics(this.appComponent).get(), (UiErrorHandler) AppComponentImpl.uiErrorHandlerProvider(this.appComponent).get(), (SchedulersProvider) AppComponentImpl.accessBindSchedulersProvider(this.appComponent).get(), this.appealsStepsContractDelegate());
        }

        private SelectPlaceDialogPresenter selectPlaceDialogPresenter() {
            return new SelectPlaceDialogPresenter((Analytics) AppComponentImpl.accessAnalytics(this.appComponent).get(), (CreateAppealInteractor) AppComponentImpl.createAppealInteractorProvider(this.appComponent).get(), (UiErrorHandler) AppComponentImpl.uiErrorHandlerProvider(this.appComponent).get(), (ErrorHandler) AppComponentImpl.accessErrorHandlerProvider(this.appComponent).get(), (SchedulersProvider) AppComponentImpl.accessBindSchedulersProvider(this.appComponent).get(), this.appealsStepsContractDelegate());
        }

        private SelectProblemDialogPresenter selectProblemDialogPresenter() {
            return new SelectProblemDialogPresenter((CreateAppealInteractor) AppComponentImpl.createAppealInteractorProvider(this.appComponent).get(), (UiErrorHandler) AppComponentImpl.uiErrorHandlerProvider(this.appComponent).get(), (SchedulersProvider) AppComponentImpl.accessBindSchedulersProvider(this.appComponent).get(), this.appealsStepsContractDelegate());
        }

        private SelectProductsDialogPresenter selectProductsDialogPresenter() {
            return new SelectProductsDialogPresenter((CreateAppealInteractor) AppComponentImpl.createAppealInteractorProvider(this.appComponent).get(), (Analytics) AppComponentImpl.accessAnalytics(this.appComponent).get(), (UiErrorHandler) AppComponentImpl.uiErrorHandlerProvider(this.appComponent).get(), (SchedulersProvider) AppComponentImpl.accessBindSchedulersProvider(this.appComponent).get(), this.appealsStepsContractDelegate());
        }

        private SelectClaimDialogPresenter selectClaimDialogPresenter() {
            return new SelectClaimDialogPresenter((CreateAppealInteractor) AppComponentImpl.createAppealInteractorProvider(this.appComponent).get(), (UiErrorHandler) AppComponentImpl.uiErrorHandlerProvider(this.appComponent).get(), (SchedulersProvider) AppComponentImpl.accessBindSchedulersProvider(this.appComponent).get(), this.appealsStepsContractDelegate());
        }

        /**
         * Built fresh for each presenter that needs it. Any state kept inside a delegate is not
         * seen by the other steps; state shared between steps has to live behind the router or the
         * interactor.
         */
        private AppealsStepsContractDelegate appealsStepsContractDelegate() {
            return new AppealsStepsContractDelegate(this.router, (CreateAppealInteractor) AppComponentImpl.createAppealInteractorProvider(this.appComponent).get());
        }

        /**
         * Presenter-backed step fragments get a new presenter plus Analytics. The presenter is
         * built before any field is set on the fragment.
         */
        private SelectPlaceBottomSheetFragment injectSelectPlaceBottomSheetFragment(SelectPlaceBottomSheetFragment instance) {
            SelectPlaceBottomSheetFragment_MembersInjector.injectPresenter(instance, this.selectPlaceDialogPresenter());
            SelectPlaceBottomSheetFragment_MembersInjector.injectAnalytics(instance, (Analytics) AppComponentImpl.accessAnalytics(this.appComponent).get());

            return instance;
        }

        /**
         * The informational steps have no presenter. They receive navigation screens and shared
         * objects directly and work with them themselves.
         */
        private OrderCacheAndCarryStep2BottomSheetFragment injectOrderCacheAndCarryStep2BottomSheetFragment(OrderCacheAndCarryStep2BottomSheetFragment instance) {
            OrderCacheAndCarryStep2BottomSheetFragment_MembersInjector.injectScreens(instance, (Screens) AppComponentImpl.accessScreensProvider(this.appComponent).get());
            OrderCacheAndCarryStep2BottomSheetFragment_MembersInjector.injectAnalytics(instance, (Analytics) AppComponentImpl.accessAnalytics(this.appComponent).get());
            OrderCacheAndCarryStep2BottomSheetFragment_MembersInjector.injectInteractor(instance, (CreateAppealInteractor) AppComponentImpl.createAppealInteractorProvider(this.appComponent).get());
            OrderCacheAndCarryStep2BottomSheetFragment_MembersInjector.injectInitHolder(instance, (InitHolder) AppComponentImpl.getInitHolderProvider(this.appComponent).get());

            return instance;
        }

        private SelectFilesDialogFragment injectSelectFilesDialogFragment(SelectFilesDialogFragment instance) {
            SelectFilesDialogFragment_MembersInjector.injectPresenter(instance, this.selectFilesDialogPresenter());

            return instance;
        }

        private OrderShouldBePayedBottomSheetFragment injectOrderShouldBePayedBottomSheetFragment(OrderShouldBePayedBottomSheetFragment instance) {
            OrderShouldBePayedBottomSheetFragment_MembersInjector.injectScreens(instance, (Screens) AppComponentImpl.accessScreensProvider(this.appComponent).get());
            OrderShouldBePayedBottomSheetFragment_MembersInjector.injectInteractor(instance, (CreateAppealInteractor) AppComponentImpl.createAppealInteractorProvider(this.appComponent).get());
            OrderShouldBePayedBottomSheetFragment_MembersInjector.injectAnalytics(instance, (Analytics) AppComponentImpl.accessAnalytics(this.appComponent).get());
            OrderShouldBePayedBottomSheetFragment_MembersInjector.injectInitHolder(instance, (InitHolder) AppComponentImpl.getInitHolderProvider(this.appComponent).get());

            return instance;
        }

        private FirstLineSupportBottomSheetFragment injectFirstLineSupportBottomSheetFragment(FirstLineSupportBottomSheetFragment instance) {
            FirstLineSupportBottomSheetFragment_MembersInjector.injectScreens(instance, (Screens) AppComponentImpl.accessScreensProvider(this.appComponent).get());
            FirstLineSupportBottomSheetFragment_MembersInjector.injectAnalytics(instance, (Analytics) AppComponentImpl.accessAnalytics(this.appComponent).get());
            FirstLineSupportBottomSheetFragment_MembersInjector.injectInteractor(instance, (CreateAppealInteractor) AppComponentImpl.createAppealInteractorProvider(this.appComponent).get());
            FirstLineSupportBottomSheetFragment_MembersInjector.injectInitHolder(instance, (InitHolder) AppComponentImpl.getInitHolderProvider(this.appComponent).get());

            return instance;
        }

        /**
         * This step receives only Screens and the interactor. It gets no Analytics or InitHolder,
         * so code in that fragment cannot rely on them being set.
         */
        private OrderCacheAndCarryStep1BottomSheetFragment injectOrderCacheAndCarryStep1BottomSheetFragment(OrderCacheAndCarryStep1BottomSheetFragment instance) {
            OrderCacheAndCarryStep1BottomSheetFragment_MembersInjector.injectScreens(instance, (Screens) AppComponentImpl.accessScreensProvider(this.appComponent).get());
            OrderCacheAndCarryStep1BottomSheetFragment_MembersInjector.injectInteractor(instance, (CreateAppealInteractor) AppComponentImpl.createAppealInteractorProvider(this.appComponent).get());

            return instance;
        }

        private SelectProblemBottomSheetFragment injectSelectProblemBottomSheetFragment(SelectProblemBottomSheetFragment instance) {
            SelectProblemBottomSheetFragment_MembersInjector.injectPresenter(instance, this.selectProblemDialogPresenter());
            SelectProblemBottomSheetFragment_MembersInjector.injectAnalytics(instance, (Analytics) AppComponentImpl.accessAnalytics(this.appComponent).get());

            return instance;
        }

        /**
         * The final steps take preference storage straight from AppComponentImpl's accessor rather
         * than through a provider.
         */
        private DoneBottomSheetFragment injectDoneBottomSheetFragment(DoneBottomSheetFragment instance) {
            DoneBottomSheetFragment_MembersInjector.injectScreens(instance, (Screens) AppComponentImpl.accessScreensProvider(this.appComponent).get());
            DoneBottomSheetFragment_MembersInjector.injectAnalytics(instance, (Analytics) AppComponentImpl.accessAnalytics(this.appComponent).get());
            DoneBottomSheetFragment_MembersInjector.injectPreferenceStorage(instance, AppComponentImpl.accessSharedPreferenceStorage(this.appComponent));

            return instance;
        }

        private AlreadyExistsBottomSheetFragment injectAlreadyExistsBottomSheetFragment(AlreadyExistsBottomSheetFragment instance) {
            AlreadyExistsBottomSheetFragment_MembersInjector.injectScreens(instance, (Screens) AppComponentImpl.accessScreensProvider(this.appComponent).get());
            AlreadyExistsBottomSheetFragment_MembersInjector.injectAnalytics(instance, (Analytics) AppComponentImpl.accessAnalytics(this.appComponent).get());
            AlreadyExistsBottomSheetFragment_MembersInjector.injectInteractor(instance, (CreateAppealInteractor) AppComponentImpl.createAppealInteractorProvider(this.appComponent).get());
            AlreadyExistsBottomSheetFragment_MembersInjector.injectPreferenceStorage(instance, AppComponentImpl.accessSharedPreferenceStorage(this.appComponent));

            return instance;
        }

        private SelectProductsBottomSheetFragment injectSelectProductsBottomSheetFragment(SelectProductsBottomSheetFragment instance) {
            SelectProductsBottomSheetFragment_MembersInjector.injectPresenter(instance, this.selectProductsDialogPresenter());
            SelectProductsBottomSheetFragment_MembersInjector.injectAnalytics(instance, (Analytics) AppComponentImpl.accessAnalytics(this.appComponent).get());

            return instance;
        }

        private SelectOrderBottomSheetFragment injectSelectOrderBottomSheetFragment(SelectOrderBottomSheetFragment instance) {
            SelectOrderBottomSheetFragment_MembersInjector.injectPresenter(instance, this.selectOrderDialogPresenter());
            SelectOrderBottomSheetFragment_MembersInjector.injectAnalytics(instance, (Analytics) AppComponentImpl.accessAnalytics(this.appComponent).get());

            return instance;
        }

        private SelectClaimBottomSheetFragment injectSelectClaimBottomSheetFragment(SelectClaimBottomSheetFragment instance) {
            SelectClaimBottomSheetFragment_MembersInjector.injectPresenter(instance, this.selectClaimDialogPresenter());
            SelectClaimBottomSheetFragment_MembersInjector.injectAnalytics(instance, (Analytics) AppComponentImpl.accessAnalytics(this.appComponent).get());

            return instance;
        }

        /**
         * The inject overloads are picked by the fragment's static type. A subclass passed as its
         * parent type gets the parent's fields only.
         */
        @Override
        public void inject(SelectProductsBottomSheetFragment fragment) {
            injectSelectProductsBottomSheetFragment(fragment);
        }

        @Override
        public void inject(DoneBottomSheetFragment fragment) {
            injectDoneBottomSheetFragment(fragment);
        }

        @Override
        public void inject(SelectClaimBottomSheetFragment fragment) {
            injectSelectClaimBottomSheetFragment(fragment);
        }

        @Override
        public void inject(SelectOrderBottomSheetFragment fragment) {
            injectSelectOrderBottomSheetFragment(fragment);
        }

        @Override
        public void inject(OrderCacheAndCarryStep2BottomSheetFragment fragment) {
            injectOrderCacheAndCarryStep2BottomSheetFragment(fragment);
        }

        @Override
        public void inject(OrderShouldBePayedBottomSheetFragment fragment) {
            injectOrderShouldBePayedBottomSheetFragment(fragment);
        }

        @Override
        public void inject(FirstLineSupportBottomSheetFragment fragment) {
            injectFirstLineSupportBottomSheetFragment(fragment);
        }

        @Override
        public void inject(AlreadyExistsBottomSheetFragment fragment) {
            injectAlreadyExistsBottomSheetFragment(fragment);
        }

        @Override
        public void inject(SelectPlaceBottomSheetFragment fragment) {
            injectSelectPlaceBottomSheetFragment(fragment);
        }

        @Override
        public void inject(SelectProblemBottomSheetFragment fragment) {
            injectSelectProblemBottomSheetFragment(fragment);
        }

        @Override
        public void inject(SelectFilesDialogFragment fragment) {
            injectSelectFilesDialogFragment(fragment);
        }

        @Override
        public void inject(OrderCacheAndCarryStep1BottomSheetFragment fragment) {
            injectOrderCacheAndCarryStep1BottomSheetFragment(fragment);
        }
    }

    /**
     * Component for the outer appeal-creation sheet. It is built with the same kinds of arguments
     * as CreateAppealStepComponentImpl but is a separate instance, so the two share a contract
     * router only if the caller passes the same one to both.
     */
    private static final class CreateAppealComponentImpl implements CreateAppealComponent {
        private final AppComponentImpl appComponent;

        private final CreateAppealComponentImpl createAppealComponentImpl;

        private final AppealsCreateDialogContract.Router router;

        private CreateAppealComponentImpl(AppComponentImpl appComponent, Router localRouter, AppealsCreateDialogContract.Router router) {
            this.createAppealComponentImpl = this;
            this.appComponent = appComponent;
            this.router = router;
        }

        /**
         * The outer presenter receives the contract router directly, while the step presenters
         * reach it through their delegate.
         */
        private AppealsCreateDialogPresenter appealsCreateDialogPresenter() {
            return new AppealsCreateDialogPresenter((Analytics) AppComponentImpl.accessAnalytics(this.appComponent).get(), this.router, (CreateAppealInteractor) AppComponentImpl.createAppealInteractorProvider(this.appComponent).get(), (UiErrorHandler) AppComponentImpl.uiErrorHandlerProvider(this.appComponent).get(), (ErrorHandler) AppComponentImpl.accessErrorHandlerProvider(this.appComponent).get(), (SchedulersProvider) AppComponentImpl.accessBindSchedulersProvider(this.appComponent).get());
        }

        /**
         * Presenter first, then Analytics. Both fields are set before inject returns, so the
         * fragment can use them from that point on.
         */
        private AppealCreateBottomSheetFragment injectAppealCreateBottomSheetFragment(AppealCreateBottomSheetFragment instance) {
            AppealCreateBottomSheetFragment_MembersInjector.injectPresenter(instance, this.appealsCreateDialogPresenter());
            AppealCreateBottomSheetFragment_MembersInjector.injectAnalytics(instance, (Analytics) AppComponentImpl.accessAnalytics(this.appComponent).get());

            return instance;
        }

        @Override
        public void inject(AppealCreateBottomSheetFragment fragment) {
            injectAppealCreateBottomSheetFragment(fragment);
        }
    }

    /**
     * Component for the payment screen. Here the navigation Router itself is kept and given to the
     * presenter.
     */
    private static final class PaymentComponentImpl implements PaymentComponent {
        private final AppComponentImpl appComponent;

        private final PaymentComponentImpl paymentComponentImpl;

        private final Router router;

        private PaymentComponentImpl(AppComponentImpl appComponent, Router router) {
            this.paymentComponentImpl = this;
            this.appComponent = appComponent;
            this.router = router;
        }

        /**
         * A new PaymentPresenter for each injected fragment. The router instance is shared across
         * them.
         */
        private PaymentPresenter paymentPresenter() {
            return new PaymentPresenter(this.router, AppComponentImpl.accessOrdersInteractor(this.appComponent), (Analytics) AppComponentImpl.accessAnalytics(this.appComponent).get());
        }

        private PaymentFragment injectPaymentFragment(PaymentFragment instance) {
            PaymentFragment_MembersInjector.injectPresenter(instance, this.paymentPresenter());

            return instance;
        }

        @Override
        public void inject(PaymentFragment fragment) {
            injectPaymentFragment(fragment);
        }
    }

    /**
     * Component for choosing a cancellation cause. It is bound to one order for its whole life; a
     * different order needs a new component.
     */
    private static final class OrderCancellationComponentImpl implements OrderCancellationComponent {
        private final AppComponentImpl appComponent;

        private final OrderCancellationComponentImpl orderCancellationComponentImpl;

        private final String orderNumber;

        private final String orderId;

        /**
         * Takes orderNumber before orderId, the same order the presenter expects. Both are
         * Strings, so a swapped call still compiles.
         */
        private OrderCancellationComponentImpl(AppComponentImpl appComponent, String orderNumber, String orderId) {
            this.orderCancellationComponentImpl = this;
            this.appComponent = appComponent;
            this.orderNumber = orderNumber;
            this.orderId = orderId;
        }

        /**
         * Beyond the order values, the presenter receives the profile and init holders. Those come
         * from AppComponentImpl's providers at the time of each call, not when the component is
         * created.
         */
        private OrderCancellationCausePresenter orderCancellationCausePresenter() {
            return new OrderCancellationCausePresenter(this.orderNumber, this.orderId, (ProfileGlobal) AppComponentImpl.accessProfileGlobal(this.appComponent).get(), (InitHolder) AppComponentImpl.getInitHolderProvider(this.appComponent).get(), (UiErrorHandler) AppComponentImpl.uiErrorHandlerProvider(this.appComponent).get(), (ErrorHandler) AppComponentImpl.accessErrorHandlerProvider(this.appComponent).get(), AppComponentImpl.accessOrdersInteractor(this.appComponent), (Analytics) AppComponentImpl.accessAnalytics(this.appComponent).get());
        }

        private OrderCancellationCauseBottomSheetFragment injectOrderCancellationCauseBottomSheetFragment(OrderCancellationCauseBottomSheetFragment instance) {
            OrderCancellationCauseBottomSheetFragment_MembersInjector.injectPresenter(instance, this.orderCancellationCausePresenter());

            return instance;
        }

        @Override
        public void inject(OrderCancellationCauseBottomSheetFragment fragment) {
            injectOrderCancellationCauseBottomSheetFragment(fragment);
        }
    }

    /**
     * Component for the storage-pass screen. The pass fields are fixed when it is built and are
     * the same for every fragment it injects.
     */
    private static final class StoragePassComponentImpl implements StoragePassComponent {
        private final AppComponentImpl appComponent;

        private final StoragePassComponentImpl storagePassComponentImpl;

        private final String orderNumber;

        private final String orderId;

        private final String passType;

        private final String passNumber;

        private final String passDate;

        private final Router router;

        /**
         * The parameter order here (orderId, then orderNumber) differs from the presenter's
         * (orderNumber, then orderId). All are Strings, so mixing them up compiles without any
         * warning. Match callers by name, not position.
         */
        private StoragePassComponentImpl(AppComponentImpl appComponent, String passId, String orderId, String orderNumber, String passType, String passNumber, String passDate, Router router) {
            this.storagePassComponentImpl = this;
            this.appComponent = appComponent;
            this.orderNumber = orderNumber;
            this.orderId = orderId;
            this.passType = passType;
            this.passNumber = passNumber;
            this.passDate = passDate;
            this.router = router;
        }

        /**
         * Passes orderNumber first and orderId second, the reverse of the constructor's order. The
         * router is passed last.
         */
        private StoragePassPresenter storagePassPresenter() {
            return new StoragePassPresenter(this.orderNumber, this.orderId, this.passType, this.passNumber, this.passDate, (UiErrorHandler) AppComponentImpl.uiErrorHandlerProvider(this.appComponent).get(), AppComponentImpl.accessOrdersInteractor(this.appComponent), (Analytics) AppComponentImpl.accessAnalytics(this.appComponent).get(), this.router);
        }

        /**
         * Each injected fragment gets its own StoragePassPresenter built from the stored pass
         * values.
         */
        private StoragePassFragment injectStoragePassFragment(StoragePassFragment instance) {
            StoragePassFragment_MembersInjector.injectPresenterImpl(instance, this.storagePassPresenter());

            return instance;
        }

        @Override
        public void inject(StoragePassFragment fragment) {
            injectStoragePassFragment(fragment);
        }
    }

    private static final class DateFilterComponentBuilder implements DateFilterComponent.Builder {
        private final AppComponentImpl appComponent;

        private String serviceId;

        private String serviceType;

        private DateFilterComponentBuilder(AppComponentImpl appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public DateFilterComponentBuilder setServiceId(String serviceId) {
            this.serviceId = Preconditions.checkNotNull(serviceId);
            return this;
        }

        @Override
        public DateFilterComponentBuilder setServiceType(String serviceType) {
            this.serviceType = Preconditions.checkNotNull(serviceType);
            return this;
        }

        @Override
        public DateFilterComponent build() {
            Preconditions.checkBuilderRequirement(serviceId, String.class);
            Preconditions.checkBuilderRequirement(serviceType, String.class);
            return new DateFilterComponentImpl(appComponent, serviceId, serviceType);
        }
    }

    /**
     * One service's date sheet: the presenter gets the bound service id and type and the app-wide
     * orders interactor.
     */
    private static final class DateFilterComponentImpl implements DateFilterComponent {
        private final AppComponentImpl appComponent;

        private final String serviceId;

        private final String serviceType;

        private DateFilterComponentImpl(AppComponentImpl appComponent, String serviceId, String serviceType) {
            this.appComponent = appComponent;
            this.serviceId = serviceId;
            this.serviceType = serviceType;
        }

        private FilterDatePresenter createFilterDatePresenter() {
            return new FilterDatePresenter(this.serviceId, this.serviceType, (UiErrorHandler) AppComponentImpl.uiErrorHandlerProvider(this.appComponent).get(), AppComponentImpl.accessOrdersInteractor(this.appComponent));
        }

        @Override
        public void inject(DateFilterBottomSheetFragment fragment) {
            DateFilterBottomSheetFragment_MembersInjector.injectPresenter(fragment, createFilterDatePresenter());
        }
    }

    private static final class DateServiceFilterComponentImpl implements DateServiceFilterComponent {
        private final DateServiceFilterComponentImpl dateServiceFilterComponentImpl = this;

        private final AppComponentImpl appComponent;

        private final String dateFrom;

        private final String dateTo;

        private FilterDateServicePresenter filterDateServicePresenter() {
            return new FilterDateServicePresenter(this.dateFrom, this.dateTo, AppComponentImpl.accessOrdersInteractor(this.appComponent));
        }

        /**
         * Injects a new presenter on every call. Two fragments injected through the same component
         * never share presenter state.
         */
        private DateServiceFilterBottomSheetFragment injectFragment(DateServiceFilterBottomSheetFragment fragment) {
            DateServiceFilterBottomSheetFragment_MembersInjector.injectPresenter(fragment, filterDateServicePresenter());
            return fragment;
        }

        @Override
        public void inject(DateServiceFilterBottomSheetFragment fragment) {
            injectFragment(fragment);
        }

        private DateServiceFilterComponentImpl(AppComponentImpl appComponent, String dateFrom, String dateTo) {
            this.appComponent = appComponent;
            this.dateFrom = dateFrom;
            this.dateTo = dateTo;
        }
    }

    /**
     * Scopes one order's rating screens. The fragments here get app-wide services, and only the
     * error dialog's factory sees orderId and orderNumber.
     */
    private static final class RateOrderComponentImpl implements RateOrderComponent {
        private final RateOrderComponentImpl self = this;

        private final AppComponentImpl appComponent;

        private final String orderId;

        private final String orderNumber;

        private RateOrderErrorDialogFragment injectErrorDialogFragment(RateOrderErrorDialogFragment fragment) {
            RateOrderErrorDialogFragment_MembersInjector.injectFactory(fragment, createErrorViewModelFactory());
            return fragment;
        }

        private RateOrderFragment injectRateOrderFragment(RateOrderFragment fragment) {
            // Screens and the ViewModel factory are fetched from the app component at injection
            // time. Whether each call returns the same instance depends on how the app component
            // scopes those providers, not on this class.
            RateOrderFragment_MembersInjector.injectScreens(fragment, (Screens) AppComponentImpl.accessScreensProvider(appComponent).get());
            RateOrderFragment_MembersInjector.injectViewModelFactory(fragment, (ViewModelProvider.Factory) AppComponentImpl.getViewModelFactoryProvider(appComponent).get());
            return fragment;
        }

        /**
         * A fresh factory is built per dialog injection, carrying the orderId and orderNumber
         * fixed when this component was created.
         */
        private RateOrderErrorViewModel.RateOrderErrorViewModelFactory.Factory createErrorViewModelFactory() {
            return new RateOrderErrorViewModel.RateOrderErrorViewModelFactory.Factory(AppComponentImpl.accessOrdersInteractor(appComponent),
                    (UiErrorHandler) AppComponentImpl.uiErrorHandlerProvider(appComponent).get(),
                    (AndroidResourceManager) AppComponentImpl.accessResourceManager(appComponent).get(), orderId, orderNumber);
        }

        @Override
        public void inject(RateOrderErrorDialogFragment fragment) {
            injectErrorDialogFragment(fragment);
        }

        @Override
        public void inject(RateOrderFragment fragment) {
            injectRateOrderFragment(fragment);
        }

        private RateOrderComponentImpl(AppComponentImpl appComponent, String orderId, String orderNumber) {
            this.appComponent = appComponent;
            this.orderId = orderId;
            this.orderNumber = orderNumber;
        }
    }

    /**
     * Scopes the orders list and a single order's detail screen. The router, appeals router and
     * order fields are fixed at creation and reused by every presenter and delegate this component
     * builds.
     */
    private static final class OrdersComponentImpl implements OrdersComponent {
        private final OrdersComponentImpl self = this;

        private final AppComponentImpl appComponent;

        private final Router router;

        private final AppealsCreateDialogContract.Router appealsRouter;

        private final String orderId;

        private final String orderNumber;

        private final String orderStatus;

        /**
         * Boxed Boolean. It is passed to OrderDetailPresenter without unboxing, so a null given at
         * creation reaches the presenter as null.
         */
        private final Boolean hasCourier;

        private final PageType pageType;

        private final String orderDate;

        /**
         * Returns a new delegate per call. MyOrdersPresenter and OrderDetailPresenter each get
         * their own instance, never a shared one.
         */
        private AppealsCreatePresenterDelegate createAppealsCreatePresenterDelegate() {
            return new AppealsCreatePresenterDelegate((CreateAppealInteractor) AppComponentImpl.createAppealInteractorProvider(appComponent).get(),
                    AppComponentImpl.getFeatureObserver(appComponent), (SchedulersProvider) AppComponentImpl.accessBindSchedulersProvider(appComponent).get(), appealsRouter,
                    (Analytics) AppComponentImpl.accessAnalytics(appComponent).get());
        }

        private CourierDelegate createCourierDelegate() {
            return new CourierDelegate((StatusDeliveryUseCase) AppComponentImpl.getStatusDeliveryUseCaseProvider(appComponent).get());
        }

        private MyOrdersFragment injectMyOrdersFragment(MyOrdersFragment fragment) {
            MyOrdersFragment_MembersInjector.injectPresenter(fragment, createMyOrdersPresenter());
            return fragment;
        }

        /**
         * All three members come from this component or its parent. None depends on another having
         * been set first.
         */
        private OrderDetailFragment injectOrderDetailFragment(OrderDetailFragment fragment) {
            OrderDetailFragment_MembersInjector.injectScreens(fragment, (Screens) AppComponentImpl.accessScreensProvider(appComponent).get());
            OrderDetailFragment_MembersInjector.injectPresenter(fragment, createOrderDetailPresenter());
            OrderDetailFragment_MembersInjector.injectPreferenceStorage(fragment, (PreferenceStorage) AppComponentImpl.accessAppSettings(appComponent).get());
            return fragment;
        }

        /**
         * MyOrdersContentBuilder is constructed directly rather than taken from a provider, so
         * every presenter gets its own builder.
         */
        private MyOrdersPresenter createMyOrdersPresenter() {
            return new MyOrdersPresenter(router, AppComponentImpl.accessOrdersInteractor(appComponent), (UiErrorHandler) AppComponentImpl.uiErrorHandlerProvider(appComponent).get(),
                    (Analytics) AppComponentImpl.accessAnalytics(appComponent).get(), (ProfileGlobal) AppComponentImpl.accessProfileGlobal(appComponent).get(),
                    (PreferenceStorage) AppComponentImpl.accessAppSettings(appComponent).get(), new MyOrdersContentBuilder(),
                    AppComponentImpl.getFeatureObserver(appComponent), createOrderPaymentDelegate(), createAppealsCreatePresenterDelegate(), (Screens) AppComponentImpl.accessScreensProvider(appComponent).get());
        }

        /**
         * Arguments are positional and several share a type. orderId, orderNumber, orderStatus and
         * orderDate are all Strings, and the primary and secondary SharedDataNotifier are the same
         * type, so reordering them compiles but mixes up the values.
         */
        private OrderDetailPresenter createOrderDetailPresenter() {
            return new OrderDetailPresenter((UiErrorHandler) AppComponentImpl.uiErrorHandlerProvider(appComponent).get(), AppComponentImpl.accessOrdersInteractor(appComponent),
                    AppComponentImpl.getAddCartItemsUseCase(appComponent), orderId, orderNumber, orderStatus, hasCourier, pageType, orderDate, router,
                    (BasketGlobalModel) AppComponentImpl.basketGlobalModelProvider(appComponent).get(),
                    (SharedDataNotifier) AppComponentImpl.getCartUpdatesNotifierProvider(appComponent).get(),
                    (SharedDataNotifier) AppComponentImpl.favoritesSharedDataNotifierProvider(appComponent).get(), (ResourceManager) AppComponentImpl.accessResourceManager(appComponent).get(),
                    AppComponentImpl.getFeatureObserver(appComponent), (Analytics) AppComponentImpl.accessAnalytics(appComponent).get(),
                    (PreferenceStorage) AppComponentImpl.accessAppSettings(appComponent).get(), (DispatcherProvider) AppComponentImpl.accessDispatcherProvider(appComponent).get(),
                    createOrderPaymentDelegate(), (SchedulersProvider) AppComponentImpl.accessBindSchedulersProvider(appComponent).get(), createAppealsCreatePresenterDelegate(), createCourierDelegate(),
                    (Screens) AppComponentImpl.accessScreensProvider(appComponent).get());
        }

        /**
         * Shares this component's router, so payment navigation happens in the same flow as the
         * screen that owns the delegate.
         */
        private OrderPaymentDelegate createOrderPaymentDelegate() {
            return new OrderPaymentDelegate(AppComponentImpl.accessOrdersInteractor(appComponent), router, (Screens) AppComponentImpl.accessScreensProvider(appComponent).get());
        }

        @Override
        public void inject(OrderDetailFragment fragment) {
            injectOrderDetailFragment(fragment);
        }

        @Override
        public void inject(MyOrdersFragment fragment) {
            injectMyOrdersFragment(fragment);
        }

        /**
         * The parameter order differs from the field order: orderDate comes before hasCourier, and
         * appealsRouter comes last. Callers must follow this signature, since the adjacent String
         * parameters would accept swapped values silently.
         */
        private OrdersComponentImpl(AppComponentImpl appComponent, Router router, String orderId, String orderNumber, String orderStatus, String orderDate, Boolean hasCourier,
                PageType pageType, AppealsCreateDialogContract.Router appealsRouter) {
            this.appComponent = appComponent;
            this.router = router;
            this.appealsRouter = appealsRouter;
            this.orderId = orderId;
            this.orderNumber = orderNumber;
            this.orderStatus = orderStatus;
            this.hasCourier = hasCourier;
            this.pageType = pageType;
            this.orderDate = orderDate;
        }
    }

    /**
     * Scopes a range fast-filter sheet to one FilterModel.Filter given at creation.
     */
    private static final class RangeFastFiltersComponentImpl implements RangeFastFiltersComponent {
        private final RangeFastFiltersComponentImpl self = this;

        private final AppComponentImpl appComponent;

        private final FilterModel.Filter filter;

        private RangeFastFilterBottomSheet injectSheet(RangeFastFilterBottomSheet sheet) {
            RangeFastFilterBottomSheet_MembersInjector.injectPresenter(sheet, createPresenter());
            return sheet;
        }

        /**
         * The presenter depends only on the filter. A new one is made per injected sheet, so
         * reinjecting a sheet replaces any presenter state it held.
         */
        private RangeFastFilterPresenter createPresenter() {
            return new RangeFastFilterPresenter(filter);
        }

        @Override
        public void inject(RangeFastFilterBottomSheet sheet) {
            injectSheet(sheet);
        }

        private RangeFastFiltersComponentImpl(AppComponentImpl appComponent, FilterModel.Filter filter) {
            this.appComponent = appComponent;
            this.filter = filter;
        }
    }

    /**
     * Scopes a selection fast-filter sheet. The strategy is supplied by the caller at creation
     * rather than looked up, so the same sheet class can behave differently per component.
     */
    private static final class SelectionFastFiltersComponentImpl implements SelectionFastFiltersComponent {
        private final SelectionFastFiltersComponentImpl self = this;

        private final AppComponentImpl appComponent;

        private final FilterModel.Filter filter;

        private final SelectionFastFilterStrategy strategy;

        private SelectionFastFilterBottomSheet injectSheet(SelectionFastFilterBottomSheet sheet) {
            SelectionFastFilterBottomSheet_MembersInjector.injectPresenter(sheet, createPresenter());
            return sheet;
        }

        private SelectionFastFilterPresenter createPresenter() {
            return new SelectionFastFilterPresenter(filter, strategy);
        }

        @Override
        public void inject(SelectionFastFilterBottomSheet sheet) {
            injectSheet(sheet);
        }

        private SelectionFastFiltersComponentImpl(AppComponentImpl appComponent, FilterModel.Filter filter,
                SelectionFastFilterStrategy strategy) {
            this.appComponent = appComponent;
            this.filter = filter;
            this.strategy = strategy;
        }
    }

    /**
     * Scopes the discounts category screen to one router.
     */
    private static final class HomeComponentImpl implements HomeComponent {
        private final HomeComponentImpl self = this;

        private final AppComponentImpl appComponent;

        private final Router router;

        /**
         * A new interactor is built for every presenter. No repository-level state is held here
         * beyond what the repository provider itself keeps.
         */
        private DiscountAndPromotionsInteractor createDiscountAndPromotionsInteractor() {
            return new DiscountAndPromotionsInteractor((DiscountAndPromotionsRepository) AppComponentImpl.getDiscountAndPromotionsRepositoryProvider(appComponent).get(),
                    (SchedulersProvider) AppComponentImpl.accessBindSchedulersProvider(appComponent).get());
        }

        private DiscountsCategoryPresenter createPresenter() {
            return new DiscountsCategoryPresenter(createDiscountAndPromotionsInteractor(), (GetUniversalLinkUseCase) AppComponentImpl.getUniversalLinkUseCaseProvider(appComponent).get(),
                    (DeeplinkService) AppComponentImpl.getDeeplinkServiceProvider(appComponent).get(), router, (UiErrorHandler) AppComponentImpl.uiErrorHandlerProvider(appComponent).get(),
                    (Analytics) AppComponentImpl.accessAnalytics(appComponent).get(), (DispatcherProvider) AppComponentImpl.accessDispatcherProvider(appComponent).get(),
                    (Screens) AppComponentImpl.accessScreensProvider(appComponent).get());
        }

        /**
         * The fragment and its presenter both receive a DeeplinkService from the same provider.
         * Whether they share one instance depends on that provider's scope.
         */
        private DiscountsCategoryFragment injectFragment(DiscountsCategoryFragment fragment) {
            DiscountsCategoryFragment_MembersInjector.injectDeeplinkService(fragment, (DeeplinkService) AppComponentImpl.getDeeplinkServiceProvider(appComponent).get());
            DiscountsCategoryFragment_MembersInjector.injectPresenter(fragment, createPresenter());
            return fragment;
        }

        @Override
        public void injectDiscountsCategory(DiscountsCategoryFragment fragment) {
            injectFragment(fragment);
        }

        private HomeComponentImpl(AppComponentImpl appComponent, Fragment fragment, Router router) {
            this.appComponent = appComponent;
            this.router = router;
        }
    }

    /**
     * The discounts screen's builder: a router, the screen's parameters and its fragment.
     */
    private static final class DiscountsComponentBuilder implements DiscountsComponent.Builder {
        private final AppComponentImpl appComponent;

        private Router router;

        private Fragment fragment;

        private DiscountsParameters parameters;

        private DiscountsComponentBuilder(AppComponentImpl appComponentImpl) {
            this.appComponent = appComponentImpl;
        }

        @Override
        public DiscountsComponentBuilder setRouter(Router router) {
            this.router = Preconditions.checkNotNull(router);
            return this;
        }

        @Override
        public DiscountsComponentBuilder setFragment(Fragment frag) {
            this.fragment = Preconditions.checkNotNull(frag);
            return this;
        }

        @Override
        public DiscountsComponentBuilder setParameters(DiscountsParameters parameters) {
            this.parameters = Preconditions.checkNotNull(parameters);
            return this;
        }

        @Override
        public DiscountsComponent build() {
            Preconditions.checkBuilderRequirement(router, Router.class);
            Preconditions.checkBuilderRequirement(fragment, Fragment.class);
            Preconditions.checkBuilderRequirement(parameters, DiscountsParameters.class);
            return new DiscountsComponentImpl(appComponent, router, parameters);
        }
    }

    /**
     * Each injection builds a new presenter over the discounts interactor.
     */
    private static final class DiscountsComponentImpl implements DiscountsComponent {
        private final AppComponentImpl appComponent;

        private final Router router;

        private final DiscountsParameters parameters;

        private DiscountsComponentImpl(AppComponentImpl appComponent, Router router, DiscountsParameters parameters) {
            this.appComponent = appComponent;
            this.router = router;
            this.parameters = parameters;
        }

        private DiscountsPresenter createPresenter() {
            return new DiscountsPresenter(parameters,
                    new DiscountAndPromotionsInteractor((DiscountAndPromotionsRepository) AppComponentImpl.getDiscountAndPromotionsRepositoryProvider(appComponent).get(),
                            (SchedulersProvider) AppComponentImpl.accessBindSchedulersProvider(appComponent).get()),
                    router, (UiErrorHandler) AppComponentImpl.uiErrorHandlerProvider(appComponent).get(),
                    (Analytics) AppComponentImpl.accessAnalytics(appComponent).get());
        }

        @Override
        public void inject(DiscountsFragment frag) {
            DiscountsFragment_MembersInjector.injectPresenter(frag, createPresenter());
        }
    }

    /**
     * The promotion screen's builder: only a router.
     */
    private static final class DetailedPromotionComponentBuilder implements DetailedPromotionComponent.Builder {
        private final AppComponentImpl appComponent;

        private Router router;

        private DetailedPromotionComponentBuilder(AppComponentImpl appComponentImpl) {
            this.appComponent = appComponentImpl;
        }

        @Override
        public DetailedPromotionComponentBuilder setRouter(Router router) {
            this.router = Preconditions.checkNotNull(router);
            return this;
        }

        @Override
        public DetailedPromotionComponent build() {
            Preconditions.checkBuilderRequirement(router, Router.class);
            return new DetailedPromotionComponentImpl(appComponent, router);
        }
    }

    /**
     * Each injection builds a new presenter over a new favorites interactor and click tracker.
     */
    private static final class DetailedPromotionComponentImpl implements DetailedPromotionComponent {
        private final AppComponentImpl appComponent;

        private final Router router;

        private DetailedPromotionComponentImpl(AppComponentImpl appComponent, Router router) {
            this.appComponent = appComponent;
            this.router = router;
        }

        private DetailedPromotionPresenter createPresenter() {
            return new DetailedPromotionPresenter(appComponent.createFavoritesInteractor(), new FavoritesClickTracking(), router,
                    (Analytics) AppComponentImpl.accessAnalytics(appComponent).get(),
                    (UiErrorHandler) AppComponentImpl.uiErrorHandlerProvider(appComponent).get());
        }

        @Override
        public void inject(DetailedPromotionFragment fragment) {
            DetailedPromotionFragment_MembersInjector.injectPresenter(fragment, createPresenter());
        }
    }

    /**
     * A catalog tab page's builder: only a router.
     */
    private static final class PageCategoriesComponentBuilder implements PageCategoriesComponent.Builder {
        private final AppComponentImpl appComponent;

        private Router router;

        private PageCategoriesComponentBuilder(AppComponentImpl appComponentImpl) {
            this.appComponent = appComponentImpl;
        }

        @Override
        public PageCategoriesComponentBuilder setRouter(Router router) {
            this.router = Preconditions.checkNotNull(router);
            return this;
        }

        @Override
        public PageCategoriesComponent build() {
            Preconditions.checkBuilderRequirement(router, Router.class);
            return new PageCategoriesComponentImpl(appComponent, router);
        }
    }

    /**
     * Each injection builds a new presenter over a new categories interactor.
     */
    private static final class PageCategoriesComponentImpl implements PageCategoriesComponent {
        private final AppComponentImpl appComponent;

        private final Router router;

        private PageCategoriesComponentImpl(AppComponentImpl appComponent, Router router) {
            this.appComponent = appComponent;
            this.router = router;
        }

        private PageCategoriesPresenter createPresenter() {
            return new PageCategoriesPresenter(router,
                    new CategoriesInteractor((CatalogRepository) AppComponentImpl.getCatalogRepositoryProvider(appComponent).get(),
                            (SchedulersProvider) AppComponentImpl.accessBindSchedulersProvider(appComponent).get()),
                    (UiErrorHandler) AppComponentImpl.uiErrorHandlerProvider(appComponent).get(),
                    (Analytics) AppComponentImpl.accessAnalytics(appComponent).get());
        }

        @Override
        public void injectPageCategories(PageCategoriesFragment frag) {
            PageCategoriesFragment_MembersInjector.injectPresenter(frag, createPresenter());
        }
    }

    /**
     * Scopes card registration and phone confirmation. Both presenters navigate with the single
     * router captured at creation.
     */
    private static final class CardRegistrationComponentImpl implements CardRegistrationComponent {
        private final CardRegistrationComponentImpl self = this;

        private final AppComponentImpl appComponent;

        private final Router router;

        private CardRegistrationPresenter createPresenter() {
            return new CardRegistrationPresenter((UiErrorHandler) AppComponentImpl.uiErrorHandlerProvider(appComponent).get(),
                    (PreferenceStorage) AppComponentImpl.accessAppSettings(appComponent).get(), router, (ResourceManager) AppComponentImpl.accessResourceManager(appComponent).get(),
                    AppComponentImpl.getBonusCardInteractor(appComponent), (ProfileGlobal) AppComponentImpl.accessProfileGlobal(appComponent).get(),
                    (Analytics) AppComponentImpl.accessAnalytics(appComponent).get(), (DispatcherProvider) AppComponentImpl.accessDispatcherProvider(appComponent).get(),
                    (Screens) AppComponentImpl.accessScreensProvider(appComponent).get());
        }

        private CardRegistrationFragment injectCardRegistrationFragment(CardRegistrationFragment fragment) {
            CardRegistrationFragment_MembersInjector.injectPresenter(fragment, createPresenter());
            return fragment;
        }

        private PhoneConfirmationFragment injectPhoneConfirmationFragment(PhoneConfirmationFragment fragment) {
            PhoneConfirmationFragment_MembersInjector.injectPresenter(fragment, createPhoneConfirmationPresenter());
            return fragment;
        }

        private PhoneConfirmationPresenter createPhoneConfirmationPresenter() {
            // Takes the same product summary repository getter as CardRegistrationPresenter,
            // called again here for this presenter.
            return new PhoneConfirmationPresenter(router, AppComponentImpl.getBonusCardInteractor(appComponent),
                    (ResourceManager) AppComponentImpl.accessResourceManager(appComponent).get(), (Analytics) AppComponentImpl.accessAnalytics(appComponent).get(),
                    (DispatcherProvider) AppComponentImpl.accessDispatcherProvider(appComponent).get(), (Screens) AppComponentImpl.accessScreensProvider(appComponent).get());
        }

        @Override
        public void inject(CardRegistrationFragment fragment) {
            injectCardRegistrationFragment(fragment);
        }

        @Override
        public void inject(PhoneConfirmationFragment fragment) {
            injectPhoneConfirmationFragment(fragment);
        }

        private CardRegistrationComponentImpl(AppComponentImpl appComponent, Router router) {
            this.appComponent = appComponent;
            this.router = router;
        }
    }

    /**
     * Scopes shop search to one router.
     */
    private static final class SearchShopsComponentImpl implements SearchShopsComponent {
        private final SearchShopsComponentImpl self = this;

        private final AppComponentImpl appComponent;

        private final Router router;

        private SearchShopsFragment injectFragment(SearchShopsFragment fragment) {
            SearchShopsFragment_MembersInjector.setPresenter(fragment, createPresenter());
            return fragment;
        }

        private SearchShopsPresenter createPresenter() {
            return new SearchShopsPresenter(router, (UiErrorHandler) AppComponentImpl.uiErrorHandlerProvider(appComponent).get(), createShopsInteractor(),
                    (Analytics) AppComponentImpl.accessAnalytics(appComponent).get(), (SearchShopMapper) AppComponentImpl.getSearchShopMapperProvider(appComponent).get(),
                    (SearchShopsMapper) AppComponentImpl.getSearchShopsMapperProvider(appComponent).get(), (SearchToShopMapper) AppComponentImpl.getSearchToShopMapperProvider(appComponent).get(),
                    (Screens) AppComponentImpl.accessScreensProvider(appComponent).get());
        }

        /**
         * A fresh interactor per presenter. Its shops repository comes from the app component's
         * provider.
         */
        private ShopsInteractor createShopsInteractor() {
            return new ShopsInteractor((ShopsRepository) AppComponentImpl.getShopsRepositoryProvider(appComponent).get(),
                    (SchedulersProvider) AppComponentImpl.accessBindSchedulersProvider(appComponent).get());
        }

        @Override
        public void injectSearchShops(SearchShopsFragment fragment) {
            injectFragment(fragment);
        }

        private SearchShopsComponentImpl(AppComponentImpl appComponent, Fragment fragment, Router router) {
            this.appComponent = appComponent;
            this.router = router;
        }
    }

    /**
     * Scopes product search to a router, a query and a page type fixed at creation. Only the
     * search interactor is held across injections; everything else is rebuilt per presenter.
     */
    private static final class SearchProductsComponentImpl implements SearchProductsComponent {
        /**
         * Held as a raw Provider. Reads from it return Object and must be cast, and it stays null
         * until initializeSearchInteractor runs.
         */
        private Provider provider;

        private final SearchProductsComponentImpl self = this;

        private final AppComponentImpl appComponent;

        private final Router router;

        private final String query;

        private final PageType pageType;

        private ChangeCartItemsQuantityUseCase createChangeCartItemsQuantityUseCase() {
            return new ChangeCartItemsQuantityUseCase((CartRepository) AppComponentImpl.accessCartRepository(appComponent).get());
        }

        private GetSearchProductsUseCase createGetSearchProductsUseCase() {
            return new GetSearchProductsUseCase((ApiService) AppComponentImpl.accessApiService(appComponent).get(),
                    (SearchProductSmallMapper) AppComponentImpl.getSearchProductSmallMapperProvider(appComponent).get(),
                    (DispatcherProvider) AppComponentImpl.accessDispatcherProvider(appComponent).get());
        }

        private GetSearchRecommendedBlocksUseCase createGetSearchRecommendedBlocksUseCase() {
            return new GetSearchRecommendedBlocksUseCase((ApiService) AppComponentImpl.accessApiService(appComponent).get(),
                    (ProductSmallMapper) AppComponentImpl.getProductSmallMapperProvider(appComponent).get(),
                    (DispatcherProvider) AppComponentImpl.accessDispatcherProvider(appComponent).get(), (BasketGlobalModel) AppComponentImpl.basketGlobalModelProvider(appComponent).get());
        }

        // The search interactor is created once and shared for the lifetime of this component.
        private void initializeSearchInteractor(Router routerParam, String queryParam, PageType pageTypeParam) {
            // DoubleCheck makes the first get() create the interactor and every later get() return
            // that same instance, even across threads. SearchInteractor is constructed from the
            // preference storage provider only.
            this.provider = DoubleCheck.provider(SearchInteractor_Factory.create(AppComponentImpl.accessAppSettings(appComponent)));
        }

        /**
         * Each injection builds a new presenter, but all of them share the single search
         * interactor held in provider.
         */
        private SearchProductsFragment injectFragment(SearchProductsFragment fragment) {
            SearchProductsFragment_MembersInjector.setPresenter(fragment, createPresenter());
            return fragment;
        }

        private QueryProductsUseCase createQueryProductsUseCase() {
            return new QueryProductsUseCase((ApiService) AppComponentImpl.accessApiService(appComponent).get(),
                    (SearchProductSmallMapper) AppComponentImpl.getSearchProductSmallMapperProvider(appComponent).get(),
                    (DispatcherProvider) AppComponentImpl.accessDispatcherProvider(appComponent).get());
        }

        /**
         * Requires initializeSearchInteractor to have run first; otherwise this.provider is null
         * and the call throws a NullPointerException. The cast on get() is needed because the
         * provider is raw.
         */
        private SearchProductsPresenter createPresenter() {
            return new SearchProductsPresenter(router, query, pageType, (SearchInteractor) this.provider.get(), createQueryProductsUseCase(), createGetSearchProductsUseCase(),
                    createGetSearchRecommendedBlocksUseCase(), createUpdateProductFavoriteUseCase(), AppComponentImpl.getAddCartItemsUseCase(appComponent),
                    createChangeCartItemsQuantityUseCase(), (UiErrorHandler) AppComponentImpl.uiErrorHandlerProvider(appComponent).get(),
                    (BasketGlobalModel) AppComponentImpl.basketGlobalModelProvider(appComponent).get(), (SharedDataNotifier) AppComponentImpl.getCartUpdatesNotifierProvider(appComponent).get(),
                    (SharedDataNotifier) AppComponentImpl.sharedDataNotifierProvider(appComponent).get(),
                    (SharedDataNotifier) AppComponentImpl.favoritesSharedDataNotifierProvider(appComponent).get(), (Analytics) AppComponentImpl.accessAnalytics(appComponent).get(),
                    (PreferenceStorage) AppComponentImpl.accessAppSettings(appComponent).get(),
                    (FilterFormattingMapper) AppComponentImpl.getFilterFormattingMapperProvider(appComponent).get(),
                    (AndroidResourceManager) AppComponentImpl.accessResourceManager(appComponent).get(), (Screens) AppComponentImpl.accessScreensProvider(appComponent).get());
        }

        /**
         * Builds a new use case on every call. Only the repository comes from the app-wide
         * provider.
         */
        private UpdateProductFavoriteUseCase createUpdateProductFavoriteUseCase() {
            return new UpdateProductFavoriteUseCase((MainRepository) AppComponentImpl.mainRepositoryProvider(appComponent).get());
        }

        @Override
        public void injectSearchProducts(SearchProductsFragment searchProductsFragment) {
            injectFragment(searchProductsFragment);
        }

        /**
         * Fields are assigned before the initializer runs, so anything it reads from this instance
         * is already set.
         */
        private SearchProductsComponentImpl(AppComponentImpl appComponent, Router routerParam, String queryParam, PageType pageType) {
            this.appComponent = appComponent;
            this.router = routerParam;
            this.query = queryParam;
            this.pageType = pageType;
            initializeSearchInteractor(routerParam, queryParam, pageType);
        }
    }

    /**
     * Favorites component: only the router belongs to this component, and every other dependency
     * is read from the app component when the presenter is built.
     */
    private static final class FavoritesComponentImpl implements FavoritesComponent {
        private final FavoritesComponentImpl self = this;

        private final AppComponentImpl appComponent;

        private final Router router;

        private ChangeCartItemsQuantityUseCase createChangeCartItemsQuantityUseCase() {
            return new ChangeCartItemsQuantityUseCase((CartRepository) AppComponentImpl.accessCartRepository(appComponent).get());
        }

        /**
         * Two arguments are both SharedDataNotifier, from two different app providers. Swapping
         * them still compiles but hands the presenter the wrong notifier, so keep this order in
         * line with the constructor. The casts are needed because the providers are raw and get()
         * returns Object.
         */
        private FavoritesPresenter createFavoritesPresenter() {
            return new FavoritesPresenter(router, AppComponentImpl.getFavoritesInteractor(appComponent), AppComponentImpl.accessLastViewedProductsUseCase(appComponent),
                    (CartRepository) AppComponentImpl.accessCartRepository(appComponent).get(), (UiErrorHandler) AppComponentImpl.uiErrorHandlerProvider(appComponent).get(),
                    (SharedDataNotifier) AppComponentImpl.getCartUpdatesNotifierProvider(appComponent).get(), (BasketGlobalModel) AppComponentImpl.basketGlobalModelProvider(appComponent).get(),
                    (SharedDataNotifier) AppComponentImpl.favoritesSharedDataNotifierProvider(appComponent).get(), AppComponentImpl.accessNetworkChecking(appComponent), AppComponentImpl.getAddCartItemsUseCase(appComponent),
                    createChangeCartItemsQuantityUseCase(), (ResourceManager) AppComponentImpl.accessResourceManager(appComponent).get(),
                    (PreferenceStorage) AppComponentImpl.accessAppSettings(appComponent).get(), (Analytics) AppComponentImpl.accessAnalytics(appComponent).get(),
                    (Screens) AppComponentImpl.accessScreensProvider(appComponent).get(), (FilterFormattingMapper) AppComponentImpl.getFilterFormattingMapperProvider(appComponent).get());
        }

        private FavoritesFragment injectFavoritesFragment(FavoritesFragment instance) {
            // Every injection creates a new presenter, so two fragment instances never share one.
            FavoritesFragment_MembersInjector.setPresenter(instance, createFavoritesPresenter());
            return instance;
        }

        @Override
        public void inject(FavoritesFragment fragment) {
            injectFavoritesFragment(fragment);
        }

        private FavoritesComponentImpl(AppComponentImpl appComponent, Router routerParam) {
            this.appComponent = appComponent;
            this.router = routerParam;
        }
    }

    /**
     * Bonus-info component: the router is per component and the rest comes from the app component.
     */
    private static final class BonusMoreInfoComponentImpl implements BonusMoreInfoComponent {
        private final BonusMoreInfoComponentImpl self = this;

        private final AppComponentImpl appComponent;

        private final Router router;

        /**
         * A new presenter per call. The bonus card interactor is taken directly from the app
         * component, not through a provider.
         */
        private BonusMoreInfoPresenter createBonusMoreInfoPresenter() {
            return new BonusMoreInfoPresenter(router, (Analytics) AppComponentImpl.accessAnalytics(appComponent).get(), AppComponentImpl.getBonusCardInteractor(appComponent),
                    (DispatcherProvider) AppComponentImpl.accessDispatcherProvider(appComponent).get());
        }

        private ProfileBonusMoreInfoFragment injectProfileBonusMoreInfoFragment(ProfileBonusMoreInfoFragment instance) {
            ProfileBonusMoreInfoFragment_MembersInjector.injectPresenter(instance, createBonusMoreInfoPresenter());
            return instance;
        }

        @Override
        public void inject(ProfileBonusMoreInfoFragment fragment) {
            injectProfileBonusMoreInfoFragment(fragment);
        }

        private BonusMoreInfoComponentImpl(AppComponentImpl appComponent, Router routerParam) {
            this.appComponent = appComponent;
            this.router = routerParam;
        }
    }

    /**
     * One SignInInteractor per component instance, shared by every registration presenter this
     * component builds. The user-information presenter does not use it.
     */
    private static final class BonusRegistrationComponentImpl implements BonusRegistrationComponent {
        private Provider signInInteractorProvider;

        private final BonusRegistrationComponentImpl self = this;

        private final AppComponentImpl appComponent;

        private final Router router;

        private final SelectorMethods selectorMethods;

        /**
         * A new presenter and a new ConfirmationCodeDelegate on every call. The sign-in interactor
         * is the memoized one from signInInteractorProvider, so that field must be set before any
         * injection.
         */
        private BonusRegistrationPresenter createBonusRegistrationPresenter() {
            return new BonusRegistrationPresenter(router, (UiErrorHandler) AppComponentImpl.uiErrorHandlerProvider(appComponent).get(), createConfirmationCodeDelegate(),
                    (SignInInteractor) signInInteractorProvider.get(), AppComponentImpl.getBonusCardInteractor(appComponent),
                    (LoyaltyCardBalanceUseCase) AppComponentImpl.loyaltyCardBalanceUseCaseProvider(appComponent).get(),
                    (ProfileGlobal) AppComponentImpl.accessProfileGlobal(appComponent).get(), (PreferenceStorage) AppComponentImpl.accessAppSettings(appComponent).get(),
                    (Analytics) AppComponentImpl.accessAnalytics(appComponent).get(), (UpdateProfileTracking) AppComponentImpl.updateProfileTrackingProvider(appComponent).get(), selectorMethods,
                    (DispatcherProvider) AppComponentImpl.accessDispatcherProvider(appComponent).get(), (CartRepository) AppComponentImpl.accessCartRepository(appComponent).get(),
                    (FinishAuthDelegateImpl) AppComponentImpl.getFinishAuthDelegateProvider(appComponent).get(), (Screens) AppComponentImpl.accessScreensProvider(appComponent).get());
        }

        /**
         * A new presenter per call. It takes the same app-wide providers as the registration
         * presenter, minus the sign-in and confirmation pieces.
         */
        private BonusUserInformationPresenter createBonusUserInformationPresenter() {
            return new BonusUserInformationPresenter((UiErrorHandler) AppComponentImpl.uiErrorHandlerProvider(appComponent).get(), router,
                    AppComponentImpl.getBonusCardInteractor(appComponent), (ProfileGlobal) AppComponentImpl.accessProfileGlobal(appComponent).get(),
                    (Analytics) AppComponentImpl.accessAnalytics(appComponent).get(), (PreferenceStorage) AppComponentImpl.accessAppSettings(appComponent).get(),
                    (DispatcherProvider) AppComponentImpl.accessDispatcherProvider(appComponent).get());
        }

        /**
         * Not cached: each registration presenter gets its own delegate.
         */
        private ConfirmationCodeDelegateImpl createConfirmationCodeDelegate() {
            return new ConfirmationCodeDelegateImpl((PreferenceStorage) AppComponentImpl.accessAppSettings(appComponent).get(),
                    (DispatcherProvider) AppComponentImpl.accessDispatcherProvider(appComponent).get(), (ru.telbevia.app.data.screens.auth.AuthRepository) AppComponentImpl.getAuthRepositoryProvider(appComponent).get());
        }

        /**
         * DoubleCheck memoizes: the first get() builds the interactor and later calls return that
         * same instance, with thread-safe locking. The factory is given providers, not values, so
         * the dependencies are resolved only on that first get().
         */
        private void initSignInInteractor(SelectorMethods selectorMethods, Router router) {
            this.signInInteractorProvider = DoubleCheck.provider(SignInInteractor_Factory.create(AppComponentImpl.getAuthRepositoryProvider(appComponent), AppComponentImpl.accessDispatcherProvider(appComponent),
                    AppComponentImpl.getSharedPreferenceStorageProvider(appComponent), AppComponentImpl.getBonusCardPolicyChecksProvider(appComponent)));
        }

        private BonusRegistrationFragment injectBonusRegistrationFragment(BonusRegistrationFragment instance) {
            BonusRegistrationFragment_MembersInjector.injectPresenter(instance, createBonusRegistrationPresenter());
            return instance;
        }

        private BonusUserInformationFragment injectBonusUserInformationFragment(BonusUserInformationFragment instance) {
            BonusUserInformationFragment_MembersInjector.injectPresenter(instance, createBonusUserInformationPresenter());
            return instance;
        }

        @Override
        public void injectBonusRegistration(BonusRegistrationFragment bonusRegistrationFragment) {
            injectBonusRegistrationFragment(bonusRegistrationFragment);
        }

        @Override
        public void injectBonusUserInformation(BonusUserInformationFragment bonusUserInformationFragment) {
            injectBonusUserInformationFragment(bonusUserInformationFragment);
        }

        /**
         * appComponent must be assigned before initSignInInteractor, because that method reads the
         * app providers through it.
         */
        private BonusRegistrationComponentImpl(AppComponentImpl appComponent, SelectorMethods selectorMethodsParam, Router routerParam) {
            this.appComponent = appComponent;
            this.router = routerParam;
            this.selectorMethods = selectorMethodsParam;
            initSignInInteractor(selectorMethodsParam, routerParam);
        }
    }

    /**
     * Gift card component: both fragments get the app-wide ViewModelProvider.Factory, so their
     * ViewModels come from the app-level factory, not one scoped to this component.
     */
    private static final class GiftCardComponentImpl implements GiftCardComponent {
        private final GiftCardComponentImpl self = this;

        private final AppComponentImpl appComponent;

        private AddGiftCardFragment injectAddGiftCardFragment(AddGiftCardFragment instance) {
            AddGiftCardFragment_MembersInjector.injectScreens(instance, (Screens) AppComponentImpl.accessScreensProvider(appComponent).get());
            AddGiftCardFragment_MembersInjector.injectFactory(instance, (ViewModelProvider.Factory) AppComponentImpl.getViewModelFactoryProvider(appComponent).get());
            return instance;
        }

        private GiftCardsFragment injectGiftCardsFragment(GiftCardsFragment instance) {
            GiftCardsFragment_MembersInjector.injectScreens(instance, (Screens) AppComponentImpl.accessScreensProvider(appComponent).get());
            GiftCardsFragment_MembersInjector.injectFactory(instance, (ViewModelProvider.Factory) AppComponentImpl.getViewModelFactoryProvider(appComponent).get());
            return instance;
        }

        /**
         * Each entry point injects screens and the ViewModel factory, in the same way for both
         * fragments.
         */
        @Override
        public void injectGiftCards(GiftCardsFragment fragment) {
            injectGiftCardsFragment(fragment);
        }

        @Override
        public void injectAddGiftCard(AddGiftCardFragment fragment) {
            injectAddGiftCardFragment(fragment);
        }

        private GiftCardComponentImpl(AppComponentImpl appComponent, Router routerParam) {
            this.appComponent = appComponent;
        }
    }

    /**
     * Payment web view component: it chains router and use-case providers into a ViewModel
     * factory, and the fragment receives that factory.
     */
    private static final class PaymentWebViewComponentImpl implements PaymentWebViewComponent {
        private Provider routerProvider;

        private Provider getOrderInfoUseCaseProvider;

        private PaymentWebViewViewModel_PaymentWebViewViewModelFactory_Factory paymentWebViewViewModelFactoryProvider;

        private Provider viewModelFactoryProvider;

        private final PaymentWebViewComponentImpl self = this;

        private final AppComponentImpl appComponent;

        /**
         * Each provider is assigned before it is passed to the next factory, and the factories
         * keep the references they were given. Moving a line up would hand a null provider to the
         * factory below it.
         */
        private void initialize(Router router) {
            // Dagger's InstanceFactory rejects a null instance, so a null router fails here at
            // component creation.
            this.routerProvider = InstanceFactory.create(router);
            // Unscoped factory: every get() builds a new GetOrderInfoUseCase from the checkout
            // repository.
            this.getOrderInfoUseCaseProvider = GetOrderInfoUseCase_Factory.create(AppComponentImpl.accessCheckoutRepositoryProvider(appComponent));
            this.paymentWebViewViewModelFactoryProvider = PaymentWebViewViewModel_PaymentWebViewViewModelFactory_Factory.create(routerProvider, getOrderInfoUseCaseProvider,
                    AppComponentImpl.accessResourceManager(appComponent), AppComponentImpl.uiErrorHandlerProvider(appComponent), AppComponentImpl.accessAnalytics(appComponent),
                    AppComponentImpl.accessAppSettings(appComponent), AppComponentImpl.accessScreensProvider(appComponent));
            // Adapts the generated factory to the nested Factory interface that the fragment's
            // injector expects.
            this.viewModelFactoryProvider = PaymentWebViewViewModel_PaymentWebViewViewModelFactory_Factory_Impl.create(paymentWebViewViewModelFactoryProvider);
        }

        private PaymentWebViewFragment injectPaymentWebViewFragment(PaymentWebViewFragment instance) {
            PaymentWebViewFragment_MembersInjector.injectInitHolder(instance, (InitHolder) AppComponentImpl.getInitHolderProvider(appComponent).get());
            PaymentWebViewFragment_MembersInjector.injectScreens(instance, (Screens) AppComponentImpl.accessScreensProvider(appComponent).get());
            // The fragment receives the factory, not a ViewModel. The ViewModel is built only when
            // the fragment calls that factory.
            PaymentWebViewFragment_MembersInjector.injectViewModelFactory(instance,
                    (PaymentWebViewViewModel.PaymentWebViewViewModelFactory.Factory) viewModelFactoryProvider.get());
            return instance;
        }

        @Override
        public void injectPaymentWebView(PaymentWebViewFragment fragment) {
            injectPaymentWebViewFragment(fragment);
        }

        /**
         * initialize reads app providers through appComponent, so the field has to be set first.
         */
        private PaymentWebViewComponentImpl(AppComponentImpl appComponent, Router routerParam) {
            this.appComponent = appComponent;
            initialize(routerParam);
        }
    }

    /**
     * Thanks-for-order component: the same router-to-factory chain as the payment web view, with
     * three use cases.
     */
    private static final class ThanksForOrderComponentImpl implements ThanksForOrderComponent {
        private Provider routerProvider;

        private Provider getOrderInfoUseCaseProvider;

        private Provider getPaymentMethodsUseCaseProvider;

        private Provider repaymentUseCaseProvider;

        private ThanksForOrderViewModel_ThanksForOrderViewModelFactory_Factory thanksForOrderViewModelFactoryProvider;

        private Provider viewModelFactoryProvider;

        private final ThanksForOrderComponentImpl self = this;

        private final AppComponentImpl appComponent;

        /**
         * Order matters for the same reason as in the payment web view: each provider field must
         * hold a value before the factory that uses it is created.
         */
        private void initialize(Router router) {
            this.routerProvider = InstanceFactory.create(router);
            this.getOrderInfoUseCaseProvider = GetOrderInfoUseCase_Factory.create(AppComponentImpl.accessCheckoutRepositoryProvider(appComponent));
            // Payment methods are read from the cart repository, while order info and repayment
            // use the checkout repository.
            this.getPaymentMethodsUseCaseProvider = GetPaymentMethodsUseCase_Factory.create(AppComponentImpl.accessCartRepository(appComponent));
            this.repaymentUseCaseProvider = RepaymentUseCase_Factory.create(AppComponentImpl.accessCheckoutRepositoryProvider(appComponent));
            // The argument order must match the factory's parameters. Several entries share
            // provider types, so a swap would not be caught by type alone.
            this.thanksForOrderViewModelFactoryProvider = ThanksForOrderViewModel_ThanksForOrderViewModelFactory_Factory.create(routerProvider, getOrderInfoUseCaseProvider,
                    getPaymentMethodsUseCaseProvider, repaymentUseCaseProvider, AppComponentImpl.accessAppSettings(appComponent), AppComponentImpl.accessResourceManager(appComponent),
                    AppComponentImpl.accessAnalytics(appComponent), AppComponentImpl.uiErrorHandlerProvider(appComponent), AppComponentImpl.getRequisiteFileProvider(appComponent),
                    AppComponentImpl.getBackFromThanksTrackerProvider(appComponent), AppComponentImpl.unpaidOrderRegistrarProvider(appComponent), AppComponentImpl.accessScreensProvider(appComponent));
            this.viewModelFactoryProvider = ThanksForOrderViewModel_ThanksForOrderViewModelFactory_Factory_Impl.create(thanksForOrderViewModelFactoryProvider);
        }

        /**
         * The ViewModel factory and the YandexPayService are injected independently, and neither
         * depends on the other.
         */
        private ThanksForOrderFragment injectThanksForOrderFragment(ThanksForOrderFragment instance) {
            ThanksForOrderFragment_MembersInjector.injectViewModelFactory(instance,
                    (ThanksForOrderViewModel.ThanksForOrderViewModelFactory.Factory) viewModelFactoryProvider.get());
            ThanksForOrderFragment_MembersInjector.injectYandexPayService(instance, (YandexPayService) AppComponentImpl.accessYandexPayServiceProvider(appComponent).get());
            return instance;
        }

        @Override
        public void injectThanksForOrder(ThanksForOrderFragment fragment) {
            injectThanksForOrderFragment(fragment);
        }

        private ThanksForOrderComponentImpl(AppComponentImpl appComponent, Router routerParam) {
            this.appComponent = appComponent;
            initialize(routerParam);
        }
    }

    /**
     * Bonus card PIN component: no provider fields. The ViewModel factory is built with new on
     * each injection.
     */
    private static final class BonusCardPinComponentImpl implements BonusCardPinComponent {
        private final BonusCardPinComponentImpl self = this;

        private final AppComponentImpl appComponent;

        private final Router router;

        /**
         * Java evaluates arguments left to right, so createWriteOffBonusesUseCase runs while this
         * list is built. Each factory gets its own use case, and the router is the one given at
         * construction.
         */
        private BonusCardPinViewModel.BonusCardPinViewModelFactory.Factory createBonusCardPinViewModelFactory() {
            return new BonusCardPinViewModel.BonusCardPinViewModelFactory.Factory(router,
                    (Analytics) AppComponentImpl.accessAnalytics(appComponent).get(), AppComponentImpl.getBonusCardInteractor(appComponent),
                    (UiErrorHandler) AppComponentImpl.uiErrorHandlerProvider(appComponent).get(), (ResourceManager) AppComponentImpl.accessResourceManager(appComponent).get(),
                    (BeginCheckout) AppComponentImpl.beginCheckoutProvider(appComponent).get(), createWriteOffBonusesUseCase(), (Screens) AppComponentImpl.accessScreensProvider(appComponent).get());
        }

        private BonusCardPinFragment injectBonusCardPinFragment(BonusCardPinFragment instance) {
            // Every injection creates a new factory, so fragment instances never share one.
            BonusCardPinFragment_MembersInjector.injectFactory(instance, createBonusCardPinViewModelFactory());
            return instance;
        }

        /**
         * Not cached: a new use case per factory, backed by the checkout repository from the app
         * provider.
         */
        private WriteOffBonusesUseCase createWriteOffBonusesUseCase() {
            return new WriteOffBonusesUseCase((CheckoutRepository) AppComponentImpl.accessCheckoutRepositoryProvider(appComponent).get());
        }

        @Override
        public void injectBonusCardPin(BonusCardPinFragment fragment) {
            injectBonusCardPinFragment(fragment);
        }

        private BonusCardPinComponentImpl(AppComponentImpl appComponent, Router routerParam) {
            this.appComponent = appComponent;
            this.router = routerParam;
        }
    }

    /**
     * Add bonus card component: the same router-to-factory chain, with addCartItemsUseCase taken
     * from the app component.
     */
    private static final class AddBonusCardComponentImpl implements AddBonusCardComponent {
        private Provider routerProvider;

        private AddBonusCardViewModel_AddBonusCardViewModelFactory_Factory addBonusCardViewModelFactoryProvider;

        private Provider viewModelFactoryProvider;

        private final AddBonusCardComponentImpl self = this;

        private final AppComponentImpl appComponent;

        /**
         * routerProvider must be assigned before the factory below is created, because the factory
         * keeps the reference it is given.
         */
        private void initialize(Router router) {
            this.routerProvider = InstanceFactory.create(router);
            this.addBonusCardViewModelFactoryProvider = AddBonusCardViewModel_AddBonusCardViewModelFactory_Factory.create(routerProvider, AppComponentImpl.bonusCardInteractorProvider(appComponent),
                    AppComponentImpl.uiErrorHandlerProvider(appComponent), AppComponentImpl.accessAnalytics(appComponent), AppComponentImpl.accessScreensProvider(appComponent));
            this.viewModelFactoryProvider = AddBonusCardViewModel_AddBonusCardViewModelFactory_Factory_Impl.create(addBonusCardViewModelFactoryProvider);
        }

        private AddBonusCardFragment injectAddBonusCardFragment(AddBonusCardFragment instance) {
            // The fragment gets the factory interface. The ViewModel is created when the fragment
            // calls it.
            AddBonusCardFragment_MembersInjector.injectFactory(instance,
                    (AddBonusCardViewModel.AddBonusCardViewModelFactory.Factory) viewModelFactoryProvider.get());
            return instance;
        }

        @Override
        public void injectAddBonusCard(AddBonusCardFragment fragment) {
            injectAddBonusCardFragment(fragment);
        }

        /**
         * appComponent is set before initialize, which reads app providers through it.
         */
        private AddBonusCardComponentImpl(AppComponentImpl appComponent, Router routerParam) {
            this.appComponent = appComponent;
            initialize(routerParam);
        }
    }

    /**
     * Address-pick component: only the address and the router are kept from the construction
     * arguments.
     */
    private static final class MyAddressFragmentComponentImpl implements MyAddressFragmentComponent {
        private final MyAddressFragmentComponentImpl self = this;

        private final AppComponentImpl appComponent;

        private final AddressNewUi address;

        private final Router router;

        /**
         * The presenter is injected first and then the app-wide LocationHelper. Each injection
         * builds a new presenter.
         */
        private PickAddressFragment injectPickAddressFragment(PickAddressFragment instance) {
            PickAddressFragment_MembersInjector.injectPresenter(instance, createPickAddressPresenter());
            PickAddressFragment_MembersInjector.injectLocationHelper(instance, (LocationHelper) AppComponentImpl.getLocationHelperProvider(appComponent).get());
            return instance;
        }

        /**
         * The address goes to the presenter as it was passed to the component. Every fragment
         * injected by this component sees that same object.
         */
        private PickAddressPresenter createPickAddressPresenter() {
            return new PickAddressPresenter(address, router, AppComponentImpl.accessMyAddressRegistrationInteractor(appComponent),
                    (ItemSelectionResult) AppComponentImpl.getItemSelectionResultProvider(appComponent).get(), (Analytics) AppComponentImpl.accessAnalytics(appComponent).get());
        }

        @Override
        public void injectPickAddress(PickAddressFragment fragment) {
            injectPickAddressFragment(fragment);
        }

        private MyAddressFragmentComponentImpl(AppComponentImpl appComponent, String addressIdParam, AddressNewUi myAddressNewUiParam, Boolean deliveryTypeParam,
                String addressCommentParam, Fragment fragmentParam, Router routerParam) {
            this.appComponent = appComponent;
            this.address = myAddressNewUiParam;
            this.router = routerParam;
        }
    }

    /**
     * Shop location component: both use cases take their LocationRepository from the same app
     * provider.
     */
    private static final class ShopLocationComponentImpl implements ShopLocationComponent {
        private final ShopLocationComponentImpl self = this;

        private final AppComponentImpl appComponent;

        private final Router router;

        private final Boolean enabled;

        /**
         * Builds a new use case per call. Only the repository comes from the app provider.
         */
        private ChangeLocationUseCase createChangeLocationUseCase() {
            return new ChangeLocationUseCase((LocationRepository) AppComponentImpl.locationRepositoryProvider(appComponent).get());
        }

        private GetLocationUseCase createGetLocationUseCase() {
            return new GetLocationUseCase((LocationRepository) AppComponentImpl.locationRepositoryProvider(appComponent).get());
        }

        @Override
        public void injectLocations(LocationsFragment fragment) {
            injectLocationsFragment(fragment);
        }

        /**
         * Each injection builds a new LocationsPresenter, so injecting the same fragment twice
         * replaces its presenter rather than reusing the old one.
         */
        private LocationsFragment injectLocationsFragment(LocationsFragment instance) {
            LocationsFragment_MembersInjector.injectPresenter(instance, createLocationsPresenter());
            LocationsFragment_MembersInjector.injectLocationHelper(instance,
                    (LocationHelper) AppComponentImpl.getLocationHelperProvider(appComponent).get());
            return instance;
        }

        /**
         * Arguments are positional and must follow the LocationsPresenter constructor order. Each
         * cast is checked only at run time, so a provider yielding another type throws
         * ClassCastException here rather than failing the build.
         */
        private LocationsPresenter createLocationsPresenter() {
            return new LocationsPresenter(router,
                    enabled,
                    (UiErrorHandler) AppComponentImpl.uiErrorHandlerProvider(appComponent).get(),
                    (Analytics) AppComponentImpl.accessAnalytics(appComponent).get(),
                    (PreferenceStorage) AppComponentImpl.accessAppSettings(appComponent).get(),
                    (DispatcherProvider) AppComponentImpl.accessDispatcherProvider(appComponent).get(),
                    createChangeLocationUseCase(),
                    createGetLocationUseCase(),
                    (SharedDataNotifier) AppComponentImpl.locationSharedDataNotifierProvider(appComponent).get(),
                    (ResourceManager) AppComponentImpl.accessResourceManager(appComponent).get());
        }

        /**
         * The fragment argument is accepted but not kept; only the app component, router and flag
         * are stored.
         */
        private ShopLocationComponentImpl(AppComponentImpl appComponent, Fragment fragment,
                                          Router router, Boolean enabled) {

            this.appComponent = appComponent;
            this.router = router;
            this.enabled = enabled;
        }
    }

    /**
     * Every create method below builds a new object on each call, so a fragment injected twice
     * gets a new view model factory and a fresh set of use cases. The repositories inside them
     * come from app component providers, and whether two use cases share one depends on those
     * providers.
     */
    private static final class CheckoutComponentImpl implements CheckoutComponent {
        private final Router router;

        private final AppComponentImpl appComponent;

        private final CheckoutComponentImpl checkoutComponent = this;

        @Override
        public void inject(CheckoutFragment fragment) {
            injectCheckoutFragment(fragment);
        }

        /**
         * The view model factory is injected first; the preference storage and pay service come
         * from app-level providers and do not depend on it.
         */
        private CheckoutFragment injectCheckoutFragment(CheckoutFragment instance) {
            CheckoutFragment_MembersInjector.injectFactory(instance, createCheckoutViewModelFactory());
            CheckoutFragment_MembersInjector.injectPrefs(instance,
                    (PreferenceStorage) AppComponentImpl.accessAppSettings(appComponent).get());
            CheckoutFragment_MembersInjector.injectYandexPayService(instance,
                    (YandexPayService) AppComponentImpl.accessYandexPayServiceProvider(appComponent).get());
            return instance;
        }

        /**
         * GetEntitySuggestionsUseCase and both pay use cases wrap the same two app dependencies,
         * but each call still yields a separate instance.
         */
        private GetEntitySuggestionsUseCase createGetEntitySuggestionsUseCase() {
            return new GetEntitySuggestionsUseCase(
                    (OrderRegistrationRepository) AppComponentImpl.getOrderRegistrationRepositoryProvider(appComponent).get(),
                    (SchedulersProvider) AppComponentImpl.accessBindSchedulersProvider(appComponent).get());
        }

        private PayWithGooglePayUseCase createPayWithGooglePayUseCase() {
            return new PayWithGooglePayUseCase(
                    (OrderRegistrationRepository) AppComponentImpl.getOrderRegistrationRepositoryProvider(appComponent).get(),
                    (SchedulersProvider) AppComponentImpl.accessBindSchedulersProvider(appComponent).get());
        }

        private PayWithSamsungPayUseCase createPayWithSamsungPayUseCase() {
            return new PayWithSamsungPayUseCase(
                    (OrderRegistrationRepository) AppComponentImpl.getOrderRegistrationRepositoryProvider(appComponent).get(),
                    (SchedulersProvider) AppComponentImpl.accessBindSchedulersProvider(appComponent).get());
        }

        /**
         * Every CheckoutRepository-based use case from here down is built the same way; adding one
         * means a new create method plus a matching slot in the factory call.
         */
        private SelectPaymentUseCase createSelectPaymentUseCase() {
            return new SelectPaymentUseCase(
                    (CheckoutRepository) AppComponentImpl.accessCheckoutRepositoryProvider(appComponent).get());
        }

        private SelectServiceUseCase createSelectServiceUseCase() {
            return new SelectServiceUseCase(
                    (CheckoutRepository) AppComponentImpl.accessCheckoutRepositoryProvider(appComponent).get());
        }

        private NeedGenerateBonusCardUseCase createNeedGenerateBonusCardUseCase() {
            return new NeedGenerateBonusCardUseCase(
                    (CheckoutRepository) AppComponentImpl.accessCheckoutRepositoryProvider(appComponent).get());
        }

        private RegisterCheckoutSessionUseCase createRegisterCheckoutSessionUseCase() {
            return new RegisterCheckoutSessionUseCase(
                    (CheckoutRepository) AppComponentImpl.accessCheckoutRepositoryProvider(appComponent).get());
        }

        private WriteOffBonusesUseCase createWriteOffBonusesUseCase() {
            return new WriteOffBonusesUseCase(
                    (CheckoutRepository) AppComponentImpl.accessCheckoutRepositoryProvider(appComponent).get());
        }

        private ChangeUserDataUseCase createChangeUserDataUseCase() {
            return new ChangeUserDataUseCase(
                    (CheckoutRepository) AppComponentImpl.accessCheckoutRepositoryProvider(appComponent).get());
        }

        private OrderConfirmUseCase createOrderConfirmUseCase() {
            return new OrderConfirmUseCase(
                    (CheckoutRepository) AppComponentImpl.accessCheckoutRepositoryProvider(appComponent).get());
        }

        private UpdateLegalProfileUseCase createUpdateLegalProfileUseCase() {
            return new UpdateLegalProfileUseCase(
                    (CheckoutRepository) AppComponentImpl.accessCheckoutRepositoryProvider(appComponent).get());
        }

        private UploadFileUseCase createUploadFileUseCase() {
            return new UploadFileUseCase(
                    (CheckoutRepository) AppComponentImpl.accessCheckoutRepositoryProvider(appComponent).get());
        }

        private DeleteFileUseCase createDeleteFileUseCase() {
            return new DeleteFileUseCase(
                    (CheckoutRepository) AppComponentImpl.accessCheckoutRepositoryProvider(appComponent).get());
        }

        private ApplyCouponUseCase createApplyCouponUseCase() {
            return new ApplyCouponUseCase(
                    (CheckoutRepository) AppComponentImpl.accessCheckoutRepositoryProvider(appComponent).get());
        }

        private ChangeCommentUseCase createChangeCommentUseCase() {
            return new ChangeCommentUseCase(
                    (CheckoutRepository) AppComponentImpl.accessCheckoutRepositoryProvider(appComponent).get());
        }

        /**
         * This component and the cart component each build their own GetOrderInfoUseCase, so no
         * instance is shared between the two screens.
         */
        private GetOrderInfoUseCase createGetOrderInfoUseCase() {
            return new GetOrderInfoUseCase(
                    (CheckoutRepository) AppComponentImpl.accessCheckoutRepositoryProvider(appComponent).get());
        }

        /**
         * The argument list is positional and long; a new constructor parameter has to go into the
         * same slot here. productDetailsApiServiceBff and productPromoApiService are passed
         * exactly as the accessors return them, with no get() call, unlike their neighbours.
         * getCheckoutUseCase is cast to the concrete ErrorHandlerImpl here, so that provider must
         * yield that class and not just some ErrorHandler.
         */
        private CheckoutViewModel.CheckoutViewModelFactory.Factory createCheckoutViewModelFactory() {
            return new CheckoutViewModel.CheckoutViewModelFactory.Factory(router,
                    createGetEntitySuggestionsUseCase(),
                    createGetOrderInfoUseCase(),
                    createPayWithGooglePayUseCase(),
                    createPayWithSamsungPayUseCase(),
                    AppComponentImpl.getCheckoutUseCase(appComponent),
                    AppComponentImpl.accessSelectDeliveryUseCase(appComponent),
                    createSelectPaymentUseCase(),
                    createSelectServiceUseCase(),
                    createOrderConfirmUseCase(),
                    createRegisterCheckoutSessionUseCase(),
                    createWriteOffBonusesUseCase(),
                    createChangeUserDataUseCase(),
                    createNeedGenerateBonusCardUseCase(),
                    createUpdateLegalProfileUseCase(),
                    createUploadFileUseCase(),
                    createDeleteFileUseCase(),
                    createApplyCouponUseCase(),
                    createChangeCommentUseCase(),
                    (UiErrorHandler) AppComponentImpl.uiErrorHandlerProvider(appComponent).get(),
                    (ErrorHandlerImpl) AppComponentImpl.getErrorHandlerImplProvider(appComponent).get(),
                    (ResourceManager) AppComponentImpl.accessResourceManager(appComponent).get(),
                    (Analytics) AppComponentImpl.accessAnalytics(appComponent).get(),
                    (PreferenceStorage) AppComponentImpl.accessAppSettings(appComponent).get(),
                    (InitHolder) AppComponentImpl.getInitHolderProvider(appComponent).get(),
                    (BasketGlobalModel) AppComponentImpl.basketGlobalModelProvider(appComponent).get(),
                    (SharedDataNotifier) AppComponentImpl.sharedDataNotifierProvider(appComponent).get(),
                    (ItemSelectionResult) AppComponentImpl.getItemSelectionResultProvider(appComponent).get(),
                    (BonusCardPolicyChecks) AppComponentImpl.getBonusCardPolicyChecksProvider(appComponent).get(),
                    (SamsungPayService) AppComponentImpl.accessSamsungPayServiceProvider(appComponent).get(),
                    (CartRepository) AppComponentImpl.accessCartRepository(appComponent).get(),
                    (UnpaidOrderRegistrar) AppComponentImpl.unpaidOrderRegistrarProvider(appComponent).get(),
                    (Screens) AppComponentImpl.accessScreensProvider(appComponent).get());
        }

        /**
         * The router is the only per-screen value; it is handed to every checkout view model
         * factory this component creates.
         */
        private CheckoutComponentImpl(AppComponentImpl appComponent, Router router) {

            this.appComponent = appComponent;
            this.router = router;
        }
    }

    /**
     * Builds the inspiration feed factory from per-call use cases plus shared app-level objects,
     * with the router fixed at creation.
     */
    private static final class InspirationComponentImpl implements InspirationComponent {
        private final Router router;

        private final AppComponentImpl appComponent;

        private final InspirationComponentImpl inspirationComponent = this;

        @Override
        public void injectInspirationFeed(InspirationFeedFragment fragment) {
            injectInspirationFeedFragment(fragment);
        }

        private AddProductToViewedUseCase createAddProductToViewedUseCase() {
            return new AddProductToViewedUseCase(
                    (ProductsRepository) AppComponentImpl.getProductsRepositoryProvider(appComponent).get());
        }

        private ChangeCartItemsQuantityUseCase createChangeCartItemsQuantityUseCase() {
            return new ChangeCartItemsQuantityUseCase(
                    (CartRepository) AppComponentImpl.accessCartRepository(appComponent).get());
        }

        /**
         * Only createGetProductUseCase calls this, so each GetProductUseCase owns its own
         * GetDeliveryOptionsUseCase.
         */
        private GetDeliveryOptionsUseCase createGetDeliveryOptionsUseCase() {
            return new GetDeliveryOptionsUseCase(
                    (ProductDetailsRepositoryImpl) AppComponentImpl.productDetailsRepositoryImplProvider(appComponent).get());
        }

        private GetInspirationsUseCase createGetInspirationsUseCase() {
            return new GetInspirationsUseCase((MainRepository) AppComponentImpl.mainRepositoryProvider(appComponent).get());
        }

        /**
         * Both this use case and the delivery options use case it wraps read from productProvider;
         * the nested use case is built before the outer one.
         */
        private GetProductUseCase createGetProductUseCase() {
            return new GetProductUseCase(
                    (ProductDetailsRepositoryImpl) AppComponentImpl.productDetailsRepositoryImplProvider(appComponent).get(),
                    createGetDeliveryOptionsUseCase());
        }

        private GetRBSimilarUseCase createGetRBSimilarUseCase() {
            return new GetRBSimilarUseCase(
                    (CatalogRepository) AppComponentImpl.getCatalogRepositoryProvider(appComponent).get());
        }

        private UpdateProductFavoriteUseCase createUpdateProductFavoriteUseCase() {
            return new UpdateProductFavoriteUseCase(
                    (MainRepository) AppComponentImpl.mainRepositoryProvider(appComponent).get());
        }

        /**
         * Four arguments share the type SharedDataNotifier but come from four different accessors
         * (updatesNotifierProvider, advicesMapper, dataChangeNotifierProvider, pushTokenProvider).
         * Swapping any two still compiles and silently wires the wrong notifier, so their order
         * must match the constructor exactly. getCheckoutUseCase is cast only to the ErrorHandler
         * interface here.
         */
        private InspirationFeedViewModel.InspirationsFeedViewModelFactory.Factory createInspirationsFeedViewModelFactory() {
            return new InspirationFeedViewModel.InspirationsFeedViewModelFactory.Factory(router,
                    (ResourceManager) AppComponentImpl.accessResourceManager(appComponent).get(),
                    createGetProductUseCase(),
                    createGetRBSimilarUseCase(),
                    createUpdateProductFavoriteUseCase(),
                    AppComponentImpl.getCartItemsUseCase(appComponent),
                    AppComponentImpl.getAddCartItemsUseCase(appComponent),
                    createChangeCartItemsQuantityUseCase(),
                    createAddProductToViewedUseCase(),
                    (SharedDataNotifier) AppComponentImpl.favoritesSharedDataNotifierProvider(appComponent).get(),
                    (BasketGlobalModel) AppComponentImpl.basketGlobalModelProvider(appComponent).get(),
                    (SharedDataNotifier) AppComponentImpl.getCartUpdatesNotifierProvider(appComponent).get(),
                    (SharedDataNotifier) AppComponentImpl.sharedDataNotifierProvider(appComponent).get(),
                    (SharedDataNotifier) AppComponentImpl.locationSharedDataNotifierProvider(appComponent).get(),
                    (CartRepository) AppComponentImpl.accessCartRepository(appComponent).get(),
                    createGetInspirationsUseCase(),
                    (PreferenceStorage) AppComponentImpl.accessAppSettings(appComponent).get(),
                    (Analytics) AppComponentImpl.accessAnalytics(appComponent).get(),
                    (UiErrorHandler) AppComponentImpl.uiErrorHandlerProvider(appComponent).get(),
                    (ErrorHandler) AppComponentImpl.accessErrorHandlerProvider(appComponent).get(),
                    (DispatcherProvider) AppComponentImpl.accessDispatcherProvider(appComponent).get(),
                    (Screens) AppComponentImpl.accessScreensProvider(appComponent).get());
        }

        /**
         * The only member set on the feed fragment is the factory, which is rebuilt on every
         * injection.
         */
        private InspirationFeedFragment injectInspirationFeedFragment(InspirationFeedFragment instance) {
            InspirationFeedFragment_MembersInjector.injectFactory(instance, createInspirationsFeedViewModelFactory());
            return instance;
        }

        private InspirationComponentImpl(AppComponentImpl appComponent, Router router) {

            this.appComponent = appComponent;
            this.router = router;
        }
    }

    /**
     * Cart screen wiring; as in checkout, every use case and the view model factory are recreated
     * on each injection.
     */
    private static final class CartComponentImpl implements CartComponent {
        private final Router router;

        private final AppComponentImpl appComponent;

        private final CartComponentImpl cartComponent = this;

        @Override
        public void injectCart(CartFragment fragment) {
            injectCartFragment(fragment);
        }

        private ChangeCartItemsQuantityUseCase createChangeCartItemsQuantityUseCase() {
            return new ChangeCartItemsQuantityUseCase(
                    (CartRepository) AppComponentImpl.accessCartRepository(appComponent).get());
        }

        private SelectCartItemsUseCase createSelectCartItemsUseCase() {
            return new SelectCartItemsUseCase(
                    (CartRepository) AppComponentImpl.accessCartRepository(appComponent).get());
        }

        private RepaymentUseCase createRepaymentUseCase() {
            return new RepaymentUseCase(
                    (CheckoutRepository) AppComponentImpl.accessCheckoutRepositoryProvider(appComponent).get());
        }

        private GetPaymentMethodsUseCase createGetPaymentMethodsUseCase() {
            return new GetPaymentMethodsUseCase(
                    (CartRepository) AppComponentImpl.accessCartRepository(appComponent).get());
        }

        private GetOrderInfoUseCase createGetOrderInfoUseCase() {
            return new GetOrderInfoUseCase(
                    (CheckoutRepository) AppComponentImpl.accessCheckoutRepositoryProvider(appComponent).get());
        }

        /**
         * Three SharedDataNotifier arguments come from different accessors and are told apart only
         * by position, so reordering them compiles but changes behaviour.
         * productDetailsApiServiceV4, productSummaryApiService, recBlocksApiService and quizMapper
         * are passed without get(). ChangeCartItemsQuantityUseCase and SelectCartItemsUseCase are
         * built here and not shared with the inspiration or instructions components.
         */
        private CartViewModel.CartViewModelFactory.Factory createCartViewModelFactory() {
            return new CartViewModel.CartViewModelFactory.Factory(router,
                    (Analytics) AppComponentImpl.accessAnalytics(appComponent).get(),
                    (PreferenceStorage) AppComponentImpl.accessAppSettings(appComponent).get(),
                    (CartRepository) AppComponentImpl.accessCartRepository(appComponent).get(),
                    AppComponentImpl.getCartItemsUseCase(appComponent),
                    AppComponentImpl.getAddCartItemsUseCase(appComponent),
                    createChangeCartItemsQuantityUseCase(),
                    createSelectCartItemsUseCase(),
                    AppComponentImpl.accessUnpaidOrdersUseCase(appComponent),
                    createRepaymentUseCase(),
                    createGetOrderInfoUseCase(),
                    createGetPaymentMethodsUseCase(),
                    (UiErrorHandler) AppComponentImpl.uiErrorHandlerProvider(appComponent).get(),
                    AppComponentImpl.accessNetworkChecking(appComponent),
                    (SharedDataNotifier) AppComponentImpl.getCartUpdatesNotifierProvider(appComponent).get(),
                    (SharedDataNotifier) AppComponentImpl.sharedDataNotifierProvider(appComponent).get(),
                    (SharedDataNotifier) AppComponentImpl.favoritesSharedDataNotifierProvider(appComponent).get(),
                    (BasketGlobalModel) AppComponentImpl.basketGlobalModelProvider(appComponent).get(),
                    (InitHolder) AppComponentImpl.getInitHolderProvider(appComponent).get(),
                    (ResourceManager) AppComponentImpl.accessResourceManager(appComponent).get(),
                    (DispatcherProvider) AppComponentImpl.accessDispatcherProvider(appComponent).get(),
                    (UnpaidOrderRegistrar) AppComponentImpl.unpaidOrderRegistrarProvider(appComponent).get(),
                    (Screens) AppComponentImpl.accessScreensProvider(appComponent).get());
        }

        /**
         * The init holder and preference storage are set before the view model factory is built;
         * nothing in this method makes one step depend on another, so the order has no effect on
         * the values injected.
         */
        private CartFragment injectCartFragment(CartFragment instance) {
            CartFragment_MembersInjector.injectInitHolder(instance,
                    (InitHolder) AppComponentImpl.getInitHolderProvider(appComponent).get());
            CartFragment_MembersInjector.injectPreferenceStorage(instance,
                    (PreferenceStorage) AppComponentImpl.accessAppSettings(appComponent).get());
            CartFragment_MembersInjector.injectViewModelFactory(instance, createCartViewModelFactory());
            CartFragment_MembersInjector.injectDeeplinkService(instance,
                    (DeeplinkService) AppComponentImpl.getDeeplinkServiceProvider(appComponent).get());
            CartFragment_MembersInjector.injectYandexPayService(instance,
                    (YandexPayService) AppComponentImpl.accessYandexPayServiceProvider(appComponent).get());
            return instance;
        }

        private CartComponentImpl(AppComponentImpl appComponent, Router router) {

            this.appComponent = appComponent;
            this.router = router;
        }
    }

    /**
     * Unlike the other subcomponents, this one keeps a single provider; everything else it hands
     * out is created again on each call.
     */
    private static final class InstructionsComponentImpl implements InstructionsComponent {
        /**
         * Not final because it is assigned in a helper called from the constructor; it is always
         * set before inject can run, so get() never sees null.
         */
        private Provider<CharacteristicsInteractor> characteristicsInteractorProvider;

        private final Router router;

        private final AppComponentImpl appComponent;

        private final InstructionsComponentImpl instructionsComponent = this;

        @Override
        public void inject(InstructionsFragment fragment) {
            injectInstructionsFragment(fragment);
        }

        /**
         * characteristicsInteractorProvider.get() returns the same CharacteristicsInteractor on
         * every call, so repeated injections share it while the state mapper, use case and footer
         * mapper are new each time.
         */
        private InstructionsViewModel.InstructionsViewModelFactory.Factory createInstructionsViewModelFactory() {
            return new InstructionsViewModel.InstructionsViewModelFactory.Factory(
                    (Analytics) AppComponentImpl.accessAnalytics(appComponent).get(),
                    (UiErrorHandler) AppComponentImpl.uiErrorHandlerProvider(appComponent).get(),
                    createInstructionsStateMapper(),
                    createGetProductSpecificationsUseCase(),
                    characteristicsInteractorProvider.get(),
                    (BasketGlobalModel) AppComponentImpl.basketGlobalModelProvider(appComponent).get(),
                    (SharedDataNotifier) AppComponentImpl.getCartUpdatesNotifierProvider(appComponent).get(),
                    (SharedDataNotifier) AppComponentImpl.sharedDataNotifierProvider(appComponent).get(),
                    (PreferenceStorage) AppComponentImpl.accessAppSettings(appComponent).get(),
                    createButtonsFooterMapper(),
                    router,
                    (Screens) AppComponentImpl.accessScreensProvider(appComponent).get());
        }

        /**
         * A second factory injected into the same fragment; it builds its own
         * ChangeCartItemsQuantityUseCase and shares no use case instance with the instructions
         * factory.
         */
        private AddToBasketViewModel.AddToBasketViewModelFactory.Factory createAddToBasketViewModelFactory() {
            return new AddToBasketViewModel.AddToBasketViewModelFactory.Factory(router,
                    (ResourceManager) AppComponentImpl.accessResourceManager(appComponent).get(),
                    AppComponentImpl.getAddCartItemsUseCase(appComponent),
                    createChangeCartItemsQuantityUseCase(),
                    (SharedDataNotifier) AppComponentImpl.getCartUpdatesNotifierProvider(appComponent).get(),
                    (Analytics) AppComponentImpl.accessAnalytics(appComponent).get(),
                    (UiErrorHandler) AppComponentImpl.uiErrorHandlerProvider(appComponent).get(),
                    (DispatcherProvider) AppComponentImpl.accessDispatcherProvider(appComponent).get(),
                    (PreferenceStorage) AppComponentImpl.accessAppSettings(appComponent).get(),
                    (Screens) AppComponentImpl.accessScreensProvider(appComponent).get());
        }

        private ChangeCartItemsQuantityUseCase createChangeCartItemsQuantityUseCase() {
            return new ChangeCartItemsQuantityUseCase(
                    (CartRepository) AppComponentImpl.accessCartRepository(appComponent).get());
        }

        private GetProductSpecificationsUseCase createGetProductSpecificationsUseCase() {
            return new GetProductSpecificationsUseCase(
                    (ProductsRepository) AppComponentImpl.getProductsRepositoryProvider(appComponent).get());
        }

        /**
         * Called twice per injection, once directly by the instructions factory and once through
         * createInstructionsStateMapper, so the view model and the state mapper hold two distinct
         * ButtonsFooterMapper instances.
         */
        private ButtonsFooterMapper createButtonsFooterMapper() {
            return new ButtonsFooterMapper((ResourceManager) AppComponentImpl.accessResourceManager(appComponent).get());
        }

        private InstructionsStateMapper createInstructionsStateMapper() {
            return new InstructionsStateMapper((ResourceManager) AppComponentImpl.accessResourceManager(appComponent).get(),
                    createButtonsFooterMapper());
        }

        // One CharacteristicsInteractor is shared for the lifetime of this component.
        private void initCharacteristicsInteractor(Fragment fragment, Router router, Product product, MiniKt mini,
                                                   RetailRocketType type) {
            // The factory receives the accessor providers themselves, not their values, so none of
            // the five dependencies is resolved until the first get(); DoubleCheck then caches
            // that instance and returns it on every later get().
            this.characteristicsInteractorProvider = DoubleCheck.provider(CharacteristicsInteractor_Factory.create(
                    AppComponentImpl.getProductsRepositoryProvider(appComponent),
                    AppComponentImpl.getCatalogRepositoryProvider(appComponent),
                    AppComponentImpl.accessBindSchedulersProvider(appComponent),
                    AppComponentImpl.loadProgressTrackingProvider(appComponent),
                    AppComponentImpl.accessResourceManager(appComponent)));
        }

        /**
         * Two separate factories go into one fragment: the instructions factory first, then the
         * add-to-basket factory.
         */
        private InstructionsFragment injectInstructionsFragment(InstructionsFragment instance) {
            InstructionsFragment_MembersInjector.injectViewModelFactory(instance, createInstructionsViewModelFactory());
            InstructionsFragment_MembersInjector.injectFactory(instance, createAddToBasketViewModelFactory());
            return instance;
        }

        private InstructionsComponentImpl(AppComponentImpl appComponent, Fragment fragment, Router router,
                                          Product product, MiniKt mini, RetailRocketType type) {

            this.appComponent = appComponent;
            this.router = router;
            // Must run before any inject call, because createInstructionsViewModelFactory reads
            // the provider it assigns.
            initCharacteristicsInteractor(fragment, router, product, mini, type);
        }
    }

    /**
     * Holds no per-screen values; it only forwards to the app component.
     */
    private static final class PvzDetailComponentImpl implements PvzDetailComponent {
        private final AppComponentImpl appComponent;

        private final PvzDetailComponentImpl self = this;

        @Override
        public ViewModelFactory getViewModelFactory() {
            // Cast to ViewModelFactory at run time; whether repeated calls return the same factory
            // depends on how deliveryMapper is scoped.
            return (ViewModelFactory) AppComponentImpl.getViewModelFactoryProvider(appComponent).get();
        }

        private PvzDetailComponentImpl(AppComponentImpl appComponent) {

            this.appComponent = appComponent;
        }
    }

    /**
     * Shares the deliveryMapper accessor with the pickup point detail component, so both screens
     * draw their view model factory from the same provider.
     */
    private static final class PickupListComponentImpl implements PickupListComponent {
        private final AppComponentImpl appComponent;

        private final PickupListComponentImpl self = this;

        @Override
        public ViewModelFactory getViewModelFactory() {
            return (ViewModelFactory) AppComponentImpl.getViewModelFactoryProvider(appComponent).get();
        }

        private PickupListFragment injectPickupListFragment(PickupListFragment instance) {
            PickupListFragment_MembersInjector.injectScreens(instance,
                    (Screens) AppComponentImpl.accessScreensProvider(appComponent).get());
            return instance;
        }

        private final PickupListComponentImpl pickupListComponentImpl = this;

        private PickupListComponentImpl(AppComponentImpl appComponent, Router routerParam) {
            this.appComponent = appComponent;
        }

        @Override // ru.telbevia.app.di.basket.pickup.PickupListComponent
        public void injectPickupList(PickupListFragment pickupListFragment) {
            injectPickupListFragment(pickupListFragment);
        }
    }

    /**
     * Component for the saved addresses screen. It injects Screens into the fragment and hands out
     * the shared ViewModelFactory, so this screen's view models come from that factory rather than
     * from this component.
     */
    private static final class MyAddressesComponentImpl implements MyAddressesComponent {
        private final MyAddressesComponentImpl myAddressesComponentImpl = this;

        private final AppComponentImpl appComponent;

        private MyAddressesComponentImpl(AppComponentImpl appComponent, Router routerParam) {
            this.appComponent = appComponent;
        }

        private MyAddressesFragment injectMyAddressesFragment(MyAddressesFragment instance) {
            // The cast relies on the provider's binding type. A mismatch fails with
            // ClassCastException when the fragment is injected, not when the component is built.
            MyAddressesFragment_MembersInjector.injectScreens(instance, (Screens) AppComponentImpl.accessScreensProvider(appComponent).get());
            return instance;
        }

        @Override // ru.telbevia.app.di.basket.myaddress.MyAddressesComponent
        public void injectMyAddresses(MyAddressesFragment myAddressesFragment) {
            injectMyAddressesFragment(myAddressesFragment);
        }

        /**
         * Each call asks the provider again. Whether the same factory comes back depends on how
         * that binding is scoped in the app component.
         */
        @Override // ru.telbevia.app.di.basket.myaddress.MyAddressesComponent
        public ViewModelFactory getViewModelFactory() {
            return (ViewModelFactory) AppComponentImpl.getViewModelFactoryProvider(appComponent).get();
        }
    }

    /**
     * Component for the address input screen. It is wired the same way as the saved addresses
     * component: Screens goes into the fragment and the ViewModelFactory is shared.
     */
    private static final class InputAddressComponentImpl implements InputAddressComponent {
        private final InputAddressComponentImpl inputAddressComponentImpl = this;

        private final AppComponentImpl appComponent;

        private InputAddressComponentImpl(AppComponentImpl appComponent, Router routerParam) {
            this.appComponent = appComponent;
        }

        private InputAddressFragment injectInputAddressFragment(InputAddressFragment instance) {
            InputAddressFragment_MembersInjector.injectScreens(instance, (Screens) AppComponentImpl.accessScreensProvider(appComponent).get());
            return instance;
        }

        @Override // ru.telbevia.app.di.basket.myaddress.InputAddressComponent
        public void injectInputAddress(InputAddressFragment inputAddressFragment) {
            injectInputAddressFragment(inputAddressFragment);
        }

        @Override // ru.telbevia.app.di.basket.myaddress.InputAddressComponent
        public ViewModelFactory getViewModelFactory() {
            return (ViewModelFactory) AppComponentImpl.getViewModelFactoryProvider(appComponent).get();
        }
    }

    /**
     * Component for the pickup point detail screen. It is wired the same way as the address
     * components.
     */
    private static final class PickupDetailComponentImpl implements PickupDetailComponent {
        private final PickupDetailComponentImpl pickupDetailComponentImpl = this;

        private final AppComponentImpl appComponent;

        private PickupDetailComponentImpl(AppComponentImpl appComponent, Router routerParam) {
            this.appComponent = appComponent;
        }

        private PickupDetailFragment injectPickupDetailFragment(PickupDetailFragment instance) {
            PickupDetailFragment_MembersInjector.injectScreens(instance, (Screens) AppComponentImpl.accessScreensProvider(appComponent).get());
            return instance;
        }

        @Override // ru.telbevia.app.di.basket.pickup.PickupDetailComponent
        public void injectPickupDetail(PickupDetailFragment pickupDetailFragment) {
            injectPickupDetailFragment(pickupDetailFragment);
        }

        @Override // ru.telbevia.app.di.basket.pickup.PickupDetailComponent
        public ViewModelFactory getViewModelFactory() {
            return (ViewModelFactory) AppComponentImpl.getViewModelFactoryProvider(appComponent).get();
        }
    }

    /**
     * Component for the pickup map. The router and both strings are captured once at creation and
     * reused for every presenter this component builds.
     */
    private static final class PickupMapComponentImpl implements PickupMapComponent {
        private final PickupMapComponentImpl pickupMapComponentImpl = this;

        private final String firstString;

        private final AppComponentImpl appComponent;

        private final String secondString;

        private final Router router;

        private PickupMapComponentImpl(AppComponentImpl appComponent, Fragment fragment, Router routerParam, String firstStringParam, String secondStringParam) {
            this.appComponent = appComponent;
            this.router = routerParam;
            firstString = firstStringParam;
            secondString = secondStringParam;
        }

        /**
         * A new presenter is made on every call. firstString and secondString are both String, so
         * swapping them still compiles; their order must match the PickupMapPresenter constructor.
         * The points and select-point use cases are passed as providers, not instances, so the
         * presenter decides when to obtain them.
         */
        private PickupMapPresenter createPickupMapPresenter() {
            return new PickupMapPresenter(router, firstString, secondString, AppComponentImpl.accessPointsUseCase(appComponent), AppComponentImpl.accessSelectPointUseCase(appComponent), (PreferenceStorage) AppComponentImpl.accessAppSettings(appComponent).get(), (DispatcherProvider) AppComponentImpl.accessDispatcherProvider(appComponent).get(), (UiErrorHandler) AppComponentImpl.uiErrorHandlerProvider(appComponent).get(), (Analytics) AppComponentImpl.accessAnalytics(appComponent).get(), (BeginCheckout) AppComponentImpl.beginCheckoutProvider(appComponent).get(), (ItemSelectionResult) AppComponentImpl.getItemSelectionResultProvider(appComponent).get(), (SharedDataNotifier) AppComponentImpl.locationSharedDataNotifierProvider(appComponent).get(), (Screens) AppComponentImpl.accessScreensProvider(appComponent).get());
        }

        /**
         * Each call builds a fresh presenter for the fragment; nothing from an earlier injection
         * is reused.
         */
        private PickupMapFragment injectPickupMapFragment(PickupMapFragment instance) {
            PickupMapFragment_MembersInjector.injectPresenter(instance, createPickupMapPresenter());
            PickupMapFragment_MembersInjector.injectLocationHelper(instance, (LocationHelper) AppComponentImpl.getLocationHelperProvider(appComponent).get());
            PickupMapFragment_MembersInjector.injectPreferenceStorage(instance, (PreferenceStorage) AppComponentImpl.accessAppSettings(appComponent).get());
            return instance;
        }

        @Override // ru.telbevia.app.di.basket.pickup.PickupMapComponent
        public void injectPickupMap(PickupMapFragment mapFragment) {
            injectPickupMapFragment(mapFragment);
        }
    }

    /**
     * One component serves the PVZ map, shops map and shop details screens. The router,
     * firstString and flag are fixed at creation, so every screen built from one instance sees the
     * same values.
     */
    private static final class ShopsMapComponentImpl implements ShopsMapComponent {
        private final ShopsMapComponentImpl shopsMapComponentImpl = this;

        private final String firstString;

        private final Boolean flag;

        private final AppComponentImpl appComponent;

        private final Router router;

        private ShopsMapComponentImpl(AppComponentImpl appComponent, Fragment fragment, Router routerParam, Boolean flagParam, String firstStringParam) {
            this.appComponent = appComponent;
            this.router = routerParam;
            firstString = firstStringParam;
            flag = flagParam;
        }

        /**
         * This is not memoized. Every call gives a new interactor, so the PVZ map and shops map
         * presenters never share one.
         */
        private ShopsInteractor createShopsInteractor() {
            return new ShopsInteractor((ShopsRepository) AppComponentImpl.getShopsRepositoryProvider(appComponent).get(), (SchedulersProvider) AppComponentImpl.accessBindSchedulersProvider(appComponent).get());
        }

        private GetPvzPointsUseCase createGetPvzPointsUseCase() {
            return new GetPvzPointsUseCase((PickupRepository) AppComponentImpl.getPickupRepositoryProvider(appComponent).get());
        }

        /**
         * flag is a boxed Boolean and is passed on as is, null included. It reaches only this
         * presenter, while firstString goes only to ShopsMapPresenter.
         */
        private PvzMapPresenter createPvzMapPresenter() {
            return new PvzMapPresenter(router, createShopsInteractor(), (ForwardGeocoder) AppComponentImpl.getForwardGeocoderProvider(appComponent).get(), createGetPvzPointsUseCase(), (DispatcherProvider) AppComponentImpl.accessDispatcherProvider(appComponent).get(), (UiErrorHandler) AppComponentImpl.uiErrorHandlerProvider(appComponent).get(), (Analytics) AppComponentImpl.accessAnalytics(appComponent).get(), (PreferenceStorage) AppComponentImpl.accessAppSettings(appComponent).get(), flag);
        }

        private PvzMapFragment injectPvzMapFragment(PvzMapFragment instance) {
            PvzMapFragment_MembersInjector.injectPresenter(instance, createPvzMapPresenter());
            PvzMapFragment_MembersInjector.injectLocationHelper(instance, (LocationHelper) AppComponentImpl.getLocationHelperProvider(appComponent).get());
            return instance;
        }

        private ShopsMapPresenter createShopsMapPresenter() {
            return new ShopsMapPresenter(router, createShopsInteractor(), (UiErrorHandler) AppComponentImpl.uiErrorHandlerProvider(appComponent).get(), (Analytics) AppComponentImpl.accessAnalytics(appComponent).get(), firstString, (Screens) AppComponentImpl.accessScreensProvider(appComponent).get());
        }

        /**
         * This uses the set-named methods that ShopsMapFragment_MembersInjector exposes, not
         * inject-named ones like the other fragments here.
         */
        private ShopsMapFragment injectShopsMapFragment(ShopsMapFragment instance) {
            ShopsMapFragment_MembersInjector.setPresenter(instance, createShopsMapPresenter());
            ShopsMapFragment_MembersInjector.setLocationHelper(instance, (LocationHelper) AppComponentImpl.getLocationHelperProvider(appComponent).get());
            return instance;
        }

        /**
         * Shop details gets no presenter from this component, only Screens and Analytics.
         */
        private ShopsDetailsFragment injectShopsDetailsFragment(ShopsDetailsFragment instance) {
            ShopsDetailsFragment_MembersInjector.setScreens(instance, (Screens) AppComponentImpl.accessScreensProvider(appComponent).get());
            ShopsDetailsFragment_MembersInjector.setAnalytics(instance, (Analytics) AppComponentImpl.accessAnalytics(appComponent).get());
            return instance;
        }

        @Override // ru.telbevia.app.di.home.shops.shopamap.ShopsMapComponent
        public void injectPvzMap(PvzMapFragment pvzMapFragment) {
            injectPvzMapFragment(pvzMapFragment);
        }

        @Override // ru.telbevia.app.di.home.shops.shopamap.ShopsMapComponent
        public void injectShopsMap(ShopsMapFragment shopsMapFragment) {
            injectShopsMapFragment(shopsMapFragment);
        }

        @Override // ru.telbevia.app.di.home.shops.shopamap.ShopsMapComponent
        public void injectShopsDetails(ShopsDetailsFragment shopsDetailsFragment) {
            injectShopsDetailsFragment(shopsDetailsFragment);
        }
    }

    /**
     * Component for the goods-in-stores screen. items is a raw ArrayList kept by reference. Every
     * presenter from this component receives that same list object, so changes made through one
     * are visible to later ones unless the presenter copies it.
     */
    private static final class GoodsInStoresComponentImpl implements GoodsInStoresComponent {
        private final GoodsInStoresComponentImpl goodsInStoresComponentImpl = this;

        private final ArrayList items;

        private final AppComponentImpl appComponent;

        private final Router router;

        private GoodsInStoresComponentImpl(AppComponentImpl appComponent, Router routerParam, ArrayList itemsParam) {
            this.appComponent = appComponent;
            this.router = routerParam;
            items = itemsParam;
        }

        /**
         * A new interactor is made per presenter; nothing is cached in this component.
         */
        private ProductDetailsInteractor createProductDetailsInteractor() {
            return new ProductDetailsInteractor((ProductsRepository) AppComponentImpl.getProductsRepositoryProvider(appComponent).get(), (SchedulersProvider) AppComponentImpl.accessBindSchedulersProvider(appComponent).get());
        }

        private GoodsInStoresPresenter createGoodsInStoresPresenter() {
            return new GoodsInStoresPresenter(router, createProductDetailsInteractor(), items, (Analytics) AppComponentImpl.accessAnalytics(appComponent).get(), (UiErrorHandler) AppComponentImpl.uiErrorHandlerProvider(appComponent).get());
        }

        private GoodsInStoresFragment injectGoodsInStoresFragment(GoodsInStoresFragment instance) {
            GoodsInStoresFragment_MembersInjector.injectPresenter(instance, createGoodsInStoresPresenter());
            return instance;
        }

        @Override // ru.telbevia.app.di.catalog.product.goodsinstores.GoodsInStoresComponent
        public void inject(GoodsInStoresFragment goodsInStoresFragment) {
            injectGoodsInStoresFragment(goodsInStoresFragment);
        }
    }

    /**
     * Component for the goods-in-set screen. It keeps one CharacteristicsInteractor for its whole
     * lifetime instead of building one per presenter.
     */
    private static final class ProductGoodsInSetComponentImpl implements ProductGoodsInSetComponent {
        private final ProductGoodsInSetComponentImpl productGoodsInSetComponentImpl = this;

        private final String firstString;

        private final String secondString;

        private Provider<CharacteristicsInteractor> characteristicsInteractorProvider;

        private final AppComponentImpl appComponent;

        private final Router router;

        private ProductGoodsInSetComponentImpl(AppComponentImpl appComponent, Router routerParam, String firstStringParam, String secondStringParam) {
            this.appComponent = appComponent;
            this.router = routerParam;
            this.firstString = firstStringParam;
            this.secondString = secondStringParam;
            // initialize reads appComponent, so it must run after that field is assigned. Moving
            // it earlier would hand the accessors a null app component.
            initialize(routerParam, firstStringParam, secondStringParam);
        }

        private void initialize(Router routerParam, String firstStringParam, String secondStringParam) {
            // DoubleCheck wraps the factory, so the interactor is created on the first get() and
            // the same instance is returned afterwards, across threads, for this component only. A
            // new component builds a new interactor. The factory receives providers, so the
            // repositories and resource manager are resolved when the interactor is first created,
            // not here.
            this.characteristicsInteractorProvider = DoubleCheck.provider(CharacteristicsInteractor_Factory.create(AppComponentImpl.getProductsRepositoryProvider(appComponent), AppComponentImpl.getCatalogRepositoryProvider(appComponent), AppComponentImpl.accessBindSchedulersProvider(appComponent), AppComponentImpl.loadProgressTrackingProvider(appComponent), AppComponentImpl.accessResourceManager(appComponent)));
        }

        /**
         * Each call gives a new use case over the CartRepository the provider returns.
         */
        private ChangeCartItemsQuantityUseCase createChangeCartItemsQuantityUseCase() {
            return new ChangeCartItemsQuantityUseCase((CartRepository) AppComponentImpl.accessCartRepository(appComponent).get());
        }

        private GoodsInSetPresenter createGoodsInSetPresenter() {
            // characteristicsInteractorProvider.get() returns the cached interactor, so every
            // presenter from this component shares it; the use case and TagsMapper are new per
            // presenter. The three SharedDataNotifier arguments share one type, so the compiler
            // does not check their order (cart, product, related products). The same holds for the
            // two strings.
            return new GoodsInSetPresenter(router, firstString, secondString, characteristicsInteractorProvider.get(), AppComponentImpl.getAddCartItemsUseCase(appComponent), createChangeCartItemsQuantityUseCase(), (BasketGlobalModel) AppComponentImpl.basketGlobalModelProvider(appComponent).get(), (SharedDataNotifier) AppComponentImpl.getCartUpdatesNotifierProvider(appComponent).get(), (SharedDataNotifier) AppComponentImpl.sharedDataNotifierProvider(appComponent).get(), (SharedDataNotifier) AppComponentImpl.favoritesSharedDataNotifierProvider(appComponent).get(), (PreferenceStorage) AppComponentImpl.accessAppSettings(appComponent).get(), (DispatcherProvider) AppComponentImpl.accessDispatcherProvider(appComponent).get(), (UiErrorHandler) AppComponentImpl.uiErrorHandlerProvider(appComponent).get(), (Analytics) AppComponentImpl.accessAnalytics(appComponent).get(), new TagsMapper(), (Screens) AppComponentImpl.accessScreensProvider(appComponent).get());
        }

        private GoodsInSetFragment injectGoodsInSetFragment(GoodsInSetFragment instance) {
            GoodsInSetFragment_MembersInjector.injectPresenter(instance, createGoodsInSetPresenter());
            return instance;
        }

        @Override // ru.telbevia.app.di.catalog.product.goodsinset.ProductGoodsInSetComponent
        public void inject(GoodsInSetFragment goodsInSetFragment) {
            injectGoodsInSetFragment(goodsInSetFragment);
        }
    }

    /**
     * Component for product delivery options. It holds the product and router for its presenter
     * and caches one interactor.
     */
    private static final class ProductDeliveryOptionsComponentImpl implements ProductDeliveryOptionsComponent {
        private Provider<ProductDeliveryOptionsInteractor> interactorProvider;

        private final ProductDeliveryOptionsComponentImpl productDeliveryOptionsComponentImpl = this;

        private final AppComponentImpl appComponent;

        private final Product product;

        private final Router router;

        private ProductDeliveryOptionsComponentImpl(AppComponentImpl appComponent, Router routerParam, Product productParam) {
            this.appComponent = appComponent;
            this.product = productParam;
            this.router = routerParam;
            // This runs last because initialize depends on appComponent being assigned.
            initialize(routerParam, productParam);
        }

        private void initialize(Router routerParam, Product productParam) {
            // One ProductDeliveryOptionsInteractor per component instance, created on first get()
            // and reused for every presenter after that.
            this.interactorProvider = DoubleCheck.provider(ProductDeliveryOptionsInteractor_Factory.create(AppComponentImpl.getProductsRepositoryProvider(appComponent), AppComponentImpl.accessBindSchedulersProvider(appComponent)));
        }

        private ProductDeliveryOptionsPresenter createProductDeliveryOptionsPresenter() {
            // DeliveryOptionsStateMapper is new for each presenter. The interactor is the cached
            // one.
            return new ProductDeliveryOptionsPresenter(product, new DeliveryOptionsStateMapper(), router, interactorProvider.get(), (UiErrorHandler) AppComponentImpl.uiErrorHandlerProvider(appComponent).get(), (Analytics) AppComponentImpl.accessAnalytics(appComponent).get());
        }

        private ProductDeliveryOptionsFragment injectProductDeliveryOptionsFragment(ProductDeliveryOptionsFragment instance) {
            ProductDeliveryOptionsFragment_MembersInjector.injectPresenter(instance, createProductDeliveryOptionsPresenter());
            return instance;
        }

        @Override // ru.telbevia.app.di.catalog.product.deliveryoptions.ProductDeliveryOptionsComponent
        public void inject(ProductDeliveryOptionsFragment productDeliveryOptionsFragment) {
            injectProductDeliveryOptionsFragment(productDeliveryOptionsFragment);
        }
    }

    /**
     * Component for product description. Product, mini, loyalty and router are kept for the
     * presenter, and one ProductDescriptionInteractor is cached.
     */
    private static final class ProductDescriptionComponentImpl implements ProductDescriptionComponent {
        private Provider<ProductDescriptionInteractor> interactorProvider;

        private final ProductDescriptionComponentImpl productDescriptionComponentImpl = this;

        private final MiniKt mini;

        private final Loyalty loyalty;

        private final AppComponentImpl appComponent;

        private final Product product;

        private final Router router;

        private ProductDescriptionComponentImpl(AppComponentImpl appComponent, Router routerParam, Product productParam, MiniKt miniParam, Loyalty loyaltyParam, RetailRocketType retailRocketTypeParam, String descriptionIdParam) {
            this.appComponent = appComponent;
            this.product = productParam;
            this.mini = miniParam;
            this.loyalty = loyaltyParam;
            this.router = routerParam;
            // This must stay after the appComponent assignment, since initialize reads it through
            // the accessors.
            initialize(routerParam, productParam, miniParam, loyaltyParam, retailRocketTypeParam, descriptionIdParam);
        }

        private void initialize(Router routerParam, Product productParam, MiniKt miniParam, Loyalty loyaltyParam, RetailRocketType retailRocketTypeParam, String descriptionIdParam) {
            // Cached per component, as for the other interactors here. Repeated presenters share
            // one instance.
            this.interactorProvider = DoubleCheck.provider(ProductDescriptionInteractor_Factory.create(AppComponentImpl.getProductsRepositoryProvider(appComponent), AppComponentImpl.accessBindSchedulersProvider(appComponent)));
        }

        private ChangeCartItemsQuantityUseCase createChangeCartItemsQuantityUseCase() {
            return new ChangeCartItemsQuantityUseCase((CartRepository) AppComponentImpl.accessCartRepository(appComponent).get());
        }

        /**
         * This builds the factory for AddToBasketViewModel. Each call yields a new factory with
         * its own ChangeCartItemsQuantityUseCase. The product summary service is passed as a
         * provider, so the factory resolves it when needed.
         */
        private AddToBasketViewModel.AddToBasketViewModelFactory.Factory createFactory() {
            return new AddToBasketViewModel.AddToBasketViewModelFactory.Factory(router, (ResourceManager) AppComponentImpl.accessResourceManager(appComponent).get(), AppComponentImpl.getAddCartItemsUseCase(appComponent), createChangeCartItemsQuantityUseCase(), (SharedDataNotifier) AppComponentImpl.getCartUpdatesNotifierProvider(appComponent).get(), (Analytics) AppComponentImpl.accessAnalytics(appComponent).get(), (UiErrorHandler) AppComponentImpl.uiErrorHandlerProvider(appComponent).get(), (DispatcherProvider) AppComponentImpl.accessDispatcherProvider(appComponent).get(), (PreferenceStorage) AppComponentImpl.accessAppSettings(appComponent).get(), (Screens) AppComponentImpl.accessScreensProvider(appComponent).get());
        }

        private ButtonsFooterMapper createButtonsFooterMapper() {
            return new ButtonsFooterMapper((ResourceManager) AppComponentImpl.accessResourceManager(appComponent).get());
        }

        private ProductDescriptionPresenter createProductDescriptionPresenter() {
            // The cart and product update notifiers share the SharedDataNotifier type, so the
            // compiler does not check their order; it must match the constructor.
            // ButtonsFooterMapper is new per presenter.
            return new ProductDescriptionPresenter(router, product, mini, loyalty, interactorProvider.get(), (UiErrorHandler) AppComponentImpl.uiErrorHandlerProvider(appComponent).get(), (Analytics) AppComponentImpl.accessAnalytics(appComponent).get(), (PreferenceStorage) AppComponentImpl.accessAppSettings(appComponent).get(), (BasketGlobalModel) AppComponentImpl.basketGlobalModelProvider(appComponent).get(), (SharedDataNotifier) AppComponentImpl.getCartUpdatesNotifierProvider(appComponent).get(), (SharedDataNotifier) AppComponentImpl.sharedDataNotifierProvider(appComponent).get(), createButtonsFooterMapper(), (Screens) AppComponentImpl.accessScreensProvider(appComponent).get());
        }

        /**
         * The presenter and the view model factory are built separately. They share only what the
         * app component providers return, not any object made in this component.
         */
        private ProductDescriptionFragment injectProductDescriptionFragment(ProductDescriptionFragment instance) {
            ProductDescriptionFragment_MembersInjector.injectPresenter(instance, createProductDescriptionPresenter());
            ProductDescriptionFragment_MembersInjector.injectFactory(instance, createFactory());
            return instance;
        }

        @Override // ru.telbevia.app.di.catalog.product.description.ProductDescriptionComponent
        public void inject(ProductDescriptionFragment productDescriptionFragment) {
            injectProductDescriptionFragment(productDescriptionFragment);
        }
    }

    /**
     * Component for the suitable-products dialog. product and pageType feed its presenter.
     */
    private static final class SuitableDialogComponentImpl implements SuitableDialogComponent {
        private final SuitableDialogComponentImpl suitableDialogComponentImpl = this;

        private final PageType pageType;

        private final AppComponentImpl appComponent;

        private final Product product;

        /**
         * A new interactor is made per presenter; unlike the description and delivery option
         * components, nothing is cached here.
         */
        private ProductDetailsInteractor createProductDetailsInteractor() {
            return new ProductDetailsInteractor((ProductsRepository) AppComponentImpl.getProductsRepositoryProvider(appComponent).get(), (SchedulersProvider) AppComponentImpl.accessBindSchedulersProvider(appComponent).get());
        }

        private ChangeCartItemsQuantityUseCase createChangeCartItemsQuantityUseCase() {
            return new ChangeCartItemsQuantityUseCase((CartRepository) AppComponentImpl.accessCartRepository(appComponent).get());
        }

        private SuitableDialogPresenter createSuitableDialogPresenter() {
            // The three SharedDataNotifier arguments are positional and of one type, so their
            // order (cart, product, related products) must match the constructor. The product
            // summary service goes in as a provider, not an instance.
            return new SuitableDialogPresenter(product, pageType, createProductDetailsInteractor(), AppComponentImpl.getAddCartItemsUseCase(appComponent), createChangeCartItemsQuantityUseCase(), (DispatcherProvider) AppComponentImpl.accessDispatcherProvider(appComponent).get(), (UiErrorHandler) AppComponentImpl.uiErrorHandlerProvider(appComponent).get(), (BasketGlobalModel) AppComponentImpl.basketGlobalModelProvider(appComponent).get(), (SharedDataNotifier) AppComponentImpl.getCartUpdatesNotifierProvider(appComponent).get(), (SharedDataNotifier) AppComponentImpl.sharedDataNotifierProvider(appComponent).get(), (SharedDataNotifier) AppComponentImpl.favoritesSharedDataNotifierProvider(appComponent).get(), (PreferenceStorage) AppComponentImpl.accessAppSettings(appComponent).get(), (Analytics) AppComponentImpl.accessAnalytics(appComponent).get());
        }

        private SuitableDialogBS injectSuitableDialogBS(SuitableDialogBS instance) {
            SuitableDialogBS_MembersInjector.injectPresenter(instance, createSuitableDialogPresenter());
            return instance;
        }

    /**
     * fragmentParam is not kept in a field. Only product and pageType are stored.
     */
    private SuitableDialogComponentImpl(
        AppComponentImpl appComponentImpl, Fragment fragmentParam, Product productParam, PageType pageTypeParam) {
      this.appComponent = appComponentImpl;
      this.product = productParam;
      this.pageType = pageTypeParam;
    }

    @Override
    public void inject(SuitableDialogBS dialog) {
      injectSuitableDialogBS(dialog);
    }
    }

  private static final class SubcategoryComponentNewImpl implements SubcategoryComponentNew {
    private final SubcategoryComponentNewImpl self = this;

    /**
     * The boxed Long and Integer are stored as given, including null. They are forwarded unchanged
     * to the presenter each time it is created.
     */
    private SubcategoryComponentNewImpl(AppComponentImpl appComponent, Router router, Long categoryId,
        String title, Integer position, CatalogCategories categories) {
      this.appComponent = appComponent;
      this.router = router;
      this.categoryId = categoryId;
      this.title = title;
      this.position = position;
      this.categories = categories;

    }

    private final AppComponentImpl appComponent;

    private final Router router;

    private final Long categoryId;

    private final String title;

    private final Integer position;

    private final CatalogCategories categories;

    private SubcategoryPresenter createPresenter() {
      // categoryId, title, position and categories are the same stored values for every fragment
      // this component injects. One component instance therefore always opens the same category.
      return new SubcategoryPresenter(router, categoryId, title, position, categories, (GetMenuSubCategoriesUseCase) AppComponentImpl.getMenuSubCategoriesUseCaseProvider(appComponent).get(), (GetProductShortUseCase) AppComponentImpl.getProductShortUseCaseProvider(appComponent).get(), (GetUniversalLinkUseCase) AppComponentImpl.getUniversalLinkUseCaseProvider(appComponent).get(), (DeeplinkService) AppComponentImpl.getDeeplinkServiceProvider(appComponent).get(), (Analytics) AppComponentImpl.accessAnalytics(appComponent).get(), (Screens) AppComponentImpl.accessScreensProvider(appComponent).get());
    }

    private SubcategoryFragment injectFragment(SubcategoryFragment instance) {
      SubcategoryFragment_MembersInjector.injectPresenter(instance, createPresenter());
      // DeeplinkService is injected into both the presenter and the fragment. Each gets whatever
      // the app-level provider returns at that moment.
      SubcategoryFragment_MembersInjector.injectDeeplinkService(instance, (DeeplinkService) AppComponentImpl.getDeeplinkServiceProvider(appComponent).get());
      return instance;
    }

    @Override
    public void injectSubcategoryNew(SubcategoryFragment instance) {
      injectFragment(instance);
    }
  }

  private static final class RoomSubcategoryComponentImpl implements RoomSubcategoryComponent {
    /**
     * Assigned in initialize rather than at declaration, so it is not final. The Provider is raw,
     * so every get() result is cast where it is used.
     */
    private Provider categoriesInteractorProvider;

    private final RoomSubcategoryComponentImpl self = this;

    private final AppComponentImpl appComponent;

    private final Router router;

    private final String subcategoryId;

    /**
     * appComponent must be assigned before initialize runs, because initialize reads the field,
     * not a parameter. Calling initialize first would hand null to the AppComponentImpl accessors.
     */
    private RoomSubcategoryComponentImpl(
        AppComponentImpl appComponentImpl, Router routerParam, String subcategoryIdParam) {
      this.appComponent = appComponentImpl;
      this.router = routerParam;
      this.subcategoryId = subcategoryIdParam;
      initialize(routerParam, subcategoryIdParam);
    }

    /**
     * Builds a new presenter on every call. The CategoriesInteractor is the one memoized for this
     * component. The other dependencies are whatever the app-level providers return.
     */
    private RoomSubcategoriesPresenter roomSubcategoriesPresenter() {
      return new RoomSubcategoriesPresenter(
          router,
          (CategoriesInteractor) categoriesInteractorProvider.get(),
          subcategoryId,
          (UiErrorHandler) AppComponentImpl.uiErrorHandlerProvider(appComponent).get(),
          (Analytics) AppComponentImpl.accessAnalytics(appComponent).get(),
          (Screens) AppComponentImpl.accessScreensProvider(appComponent).get());
    }

    private void initialize(final Router routerParam, final String subcategoryIdParam) {
      // DoubleCheck makes this lazy and memoized. Nothing is built until the first get(), and
      // later get() calls on this component return that same interactor, even across threads.
      // Another RoomSubcategoryComponentImpl gets its own interactor.
      this.categoriesInteractorProvider =
          DoubleCheck.provider(
              CategoriesInteractor_Factory.create(
                  AppComponentImpl.getCatalogRepositoryProvider(appComponent),
                  AppComponentImpl.accessBindSchedulersProvider(appComponent)));
    }

    /**
     * Returns the instance so the call can be chained. inject ignores the result.
     */
    private RoomSubcategoriesFragment injectFragment(RoomSubcategoriesFragment instance) {
      RoomSubcategoriesFragment_MembersInjector.injectPresenter(instance, roomSubcategoriesPresenter());
      return instance;
    }

    @Override
    public void injectRoomSubcategories(RoomSubcategoriesFragment fragment) {
      injectFragment(fragment);
    }
  }

  private static final class CategoriesBottomSheetComponentImpl
      implements CategoriesBottomSheetComponent {
    private final CategoriesBottomSheetComponentImpl self = this;

    private final AppComponentImpl appComponent;

    /**
     * A raw List, so element types are not checked here. The component passes on the reference it
     * received and makes no copy itself.
     */
    private final List categories;

    private final String title;

    /**
     * No null checks. Null categories or title reach the presenter unchanged.
     */
    private CategoriesBottomSheetComponentImpl(
        AppComponentImpl appComponentImpl,
        List categoriesParam,
        String titleParam) {
      this.appComponent = appComponentImpl;
      this.categories = categoriesParam;
      this.title = titleParam;
    }

    /**
     * A new presenter per call, built from the same stored list and title.
     */
    private CategoriesButtonSheetPresenter categoriesButtonSheetPresenter() {
      return new CategoriesButtonSheetPresenter(
          categories, title, (Analytics) AppComponentImpl.accessAnalytics(appComponent).get());
    }

    private CategoriesBottomSheetDialog injectDialog(CategoriesBottomSheetDialog instance) {
      CategoriesBottomSheetDialog_MembersInjector.injectPresenter(instance, categoriesButtonSheetPresenter());
      return instance;
    }

    @Override
    public void injectCategoriesBottomSheet(CategoriesBottomSheetDialog dialog) {
      injectDialog(dialog);
    }
  }

  private static final class CategoriesTabComponentImpl implements CategoriesTabComponent {
    private final CategoriesTabComponentImpl self = this;

    private final AppComponentImpl appComponent;

    private final Router router;

    /**
     * The boxed Long, Integer and the title may be null. They are stored and passed on without
     * checks or defaults.
     */
    private final Long categoryId;

    private final String title;

    private final Integer position;

    private final CatalogCategories categories;

    private CategoriesTabComponentImpl(
        AppComponentImpl appComponentImpl,
        Router routerParam,
        Long categoryIdParam,
        String titleParam,
        Integer positionParam,
        CatalogCategories categoriesParam) {
      this.appComponent = appComponentImpl;
      this.router = routerParam;
      this.categoryId = categoryIdParam;
      this.title = titleParam;
      this.position = positionParam;
      this.categories = categoriesParam;
    }

    /**
     * Arguments are positional and must match the presenter's constructor order. Router, Long,
     * String, Integer and CatalogCategories are distinct types, so a misplaced one fails to
     * compile.
     */
    private CategoriesTabPresenter categoriesTabPresenter() {
      return new CategoriesTabPresenter(
          router,
          categoryId,
          title,
          position,
          categories,
          (GetMenuSubCategoriesUseCase) AppComponentImpl.getMenuSubCategoriesUseCaseProvider(appComponent).get(),
          (Analytics) AppComponentImpl.accessAnalytics(appComponent).get(),
          (Screens) AppComponentImpl.accessScreensProvider(appComponent).get());
    }

    private CategoriesTabFragment injectFragment(CategoriesTabFragment instance) {
      CategoriesTabFragment_MembersInjector.injectPresenter(instance, categoriesTabPresenter());
      return instance;
    }

    @Override
    public void injectCategoriesTab(CategoriesTabFragment fragment) {
      injectFragment(fragment);
    }
  }

  private static final class ProductsComponentImpl implements ProductsComponent {
    /**
     * This interactor provider belongs only to this component. PromoProductsComponentImpl builds
     * its own from the same factory, so the two screens never share a ProductsInteractor.
     */
    private Provider productsInteractorProvider;

    private final ProductsComponentImpl self = this;

    private final AppComponentImpl appComponent;

    private final String bannerId;

    private final String extraParams;

    private final String collectionType;

    private final String params;

    private final Boolean searchHintEnabled;

    private final Integer categoriesCount;

    private final CatalogCategories catalogCategories;

    private final List beacons;

    private final String subtitle;

    private final String clusterId;

    private final String clusterName;

    private final Integer titleRes;

    private final Boolean productVisited;

    private final String brandId;

    private final String brandName;

    private final Router router;

    private final SortParams sortParams;

    private final HashMap attributes;

    private final File imageFile;

    private final String toolbarTitle;

    // imagePathParam is passed on to initialize only and is not kept in a field.
    private ProductsComponentImpl(
        AppComponentImpl appComponentImpl,
        Router routerParam,
        String bannerIdParam,
        String collectionTypeParam,
        SortParams sortParamsParam,
        Integer titleResParam,
        String paramsParam,
        String extraParamsParam,
        HashMap attributesParam,
        List beaconsParam,
        String brandIdParam,
        String brandNameParam,
        File imageFileParam,
        String imagePathParam,
        Boolean searchHintEnabledParam,
        Integer categoriesCountParam,
        CatalogCategories catalogCategoriesParam,
        String clusterIdParam,
        String clusterNameParam,
        String toolbarTitleParam,
        String subtitleParam,
        Boolean productVisitedParam) {
      // initialize runs only after every field here is set, and it relies on appComponent being
      // assigned.
      this.appComponent = appComponentImpl;
      this.bannerId = bannerIdParam;
      this.extraParams = extraParamsParam;
      this.collectionType = collectionTypeParam;
      this.params = paramsParam;
      this.searchHintEnabled = searchHintEnabledParam;
      this.categoriesCount = categoriesCountParam;
      this.catalogCategories = catalogCategoriesParam;
      this.beacons = beaconsParam;
      this.subtitle = subtitleParam;
      this.clusterId = clusterIdParam;
      this.clusterName = clusterNameParam;
      this.titleRes = titleResParam;
      this.productVisited = productVisitedParam;
      this.brandId = brandIdParam;
      this.brandName = brandNameParam;
      this.router = routerParam;
      this.sortParams = sortParamsParam;
      this.attributes = attributesParam;
      this.imageFile = imageFileParam;
      this.toolbarTitle = toolbarTitleParam;
      // initialize builds the interactor provider from appComponent alone, through the field set
      // above.
      initialize(routerParam, bannerIdParam, collectionTypeParam, sortParamsParam, titleResParam, paramsParam,
          extraParamsParam, attributesParam, beaconsParam, brandIdParam, brandNameParam, imageFileParam,
          imagePathParam, searchHintEnabledParam, categoriesCountParam, catalogCategoriesParam, clusterIdParam,
          clusterNameParam, toolbarTitleParam, subtitleParam, productVisitedParam);
    }

    /**
     * This and the other use-case builders below create a new object on every call. Each
     * ProductsPresenter therefore gets its own use cases, and only ProductsInteractor is shared
     * within this component.
     */
    private GetCollectionProductsUseCase getCollectionProductsUseCase() {
      return new GetCollectionProductsUseCase(
          (ApiService) AppComponentImpl.accessApiService(appComponent).get(),
          (ProductSmallMapper) AppComponentImpl.getProductSmallMapperProvider(appComponent).get(),
          (DispatcherProvider) AppComponentImpl.accessDispatcherProvider(appComponent).get());
    }

    private GetCategoryFiltersUseCase getCategoryFiltersUseCase() {
      return new GetCategoryFiltersUseCase(
          (ApiService) AppComponentImpl.accessApiService(appComponent).get(),
          (DispatcherProvider) AppComponentImpl.accessDispatcherProvider(appComponent).get());
    }

    private GetSearchProductsUseCase getSearchProductsUseCase() {
      return new GetSearchProductsUseCase(
          (ApiService) AppComponentImpl.accessApiService(appComponent).get(),
          (SearchProductSmallMapper) AppComponentImpl.getSearchProductSmallMapperProvider(appComponent).get(),
          (DispatcherProvider) AppComponentImpl.accessDispatcherProvider(appComponent).get());
    }

    private GetProductsListByIdUseCase getProductsListByIdUseCase() {
      return new GetProductsListByIdUseCase(
          (ApiService) AppComponentImpl.accessApiService(appComponent).get(),
          (ProductSmallMapper) AppComponentImpl.getProductSmallMapperProvider(appComponent).get(),
          (PreferenceStorage) AppComponentImpl.accessAppSettings(appComponent).get(),
          (DispatcherProvider) AppComponentImpl.accessDispatcherProvider(appComponent).get());
    }

    private GetProductByListUseCase getProductByListUseCase() {
      return new GetProductByListUseCase(
          (ApiService) AppComponentImpl.accessApiService(appComponent).get(),
          (ProductSmallMapper) AppComponentImpl.getProductSmallMapperProvider(appComponent).get(),
          (DispatcherProvider) AppComponentImpl.accessDispatcherProvider(appComponent).get());
    }

    private GetSearchProductsByImageUseCase getSearchProductsByImageUseCase() {
      return new GetSearchProductsByImageUseCase(
          (ApiService) AppComponentImpl.accessApiService(appComponent).get(),
          (DispatcherProvider) AppComponentImpl.accessDispatcherProvider(appComponent).get());
    }

    private ChangeImageScaleAnimationOnBoardingStatusUseCase
        changeImageScaleAnimationOnBoardingStatusUseCase() {
      return new ChangeImageScaleAnimationOnBoardingStatusUseCase(
          (PreferenceStorage) AppComponentImpl.accessAppSettings(appComponent).get());
    }

    /**
     * Separate from the identically named builders in the other components. Each reads
     * cartRepositoryProvider on its own.
     */
    private ChangeCartItemsQuantityUseCase changeCartItemsQuantityUseCase() {
      return new ChangeCartItemsQuantityUseCase(
          (CartRepository) AppComponentImpl.accessCartRepository(appComponent).get());
    }

    private ShouldShowScaleAnimationOnBoardingUseCase shouldShowScaleAnimationOnBoardingUseCase() {
      return new ShouldShowScaleAnimationOnBoardingUseCase(
          (PreferenceStorage) AppComponentImpl.accessAppSettings(appComponent).get());
    }

    /**
     * Every argument is positional. Many neighbours share a type (String bannerId, extraParams,
     * collectionType, params; Boolean and Integer pairs; three SharedDataNotifier). Swapping two
     * of the same type still compiles but wires the wrong value. The notifiers must stay in first,
     * second, third provider order.
     */
    private ProductsPresenter productsPresenter() {
      return new ProductsPresenter(
          bannerId,
          extraParams,
          collectionType,
          params,
          searchHintEnabled,
          categoriesCount,
          catalogCategories,
          beacons,
          subtitle,
          clusterId,
          clusterName,
          titleRes,
          productVisited,
          brandId,
          brandName,
          router,
          (ProductsInteractor) productsInteractorProvider.get(),
          AppComponentImpl.getFavoritesInteractor(appComponent),
          getCollectionProductsUseCase(),
          getCategoryFiltersUseCase(),
          getSearchProductsUseCase(),
          getProductsListByIdUseCase(),
          getProductByListUseCase(),
          getSearchProductsByImageUseCase(),
          AppComponentImpl.getAddCartItemsUseCase(appComponent),
          changeCartItemsQuantityUseCase(),
          sortParams,
          attributes,
          imageFile,
          (DispatcherProvider) AppComponentImpl.accessDispatcherProvider(appComponent).get(),
          (UiErrorHandler) AppComponentImpl.uiErrorHandlerProvider(appComponent).get(),
          (PreferenceStorage) AppComponentImpl.accessAppSettings(appComponent).get(),
          (BasketGlobalModel) AppComponentImpl.basketGlobalModelProvider(appComponent).get(),
          (SharedDataNotifier) AppComponentImpl.getCartUpdatesNotifierProvider(appComponent).get(),
          (SharedDataNotifier) AppComponentImpl.sharedDataNotifierProvider(appComponent).get(),
          (SharedDataNotifier) AppComponentImpl.favoritesSharedDataNotifierProvider(appComponent).get(),
          (ProductSmallMapper) AppComponentImpl.getProductSmallMapperProvider(appComponent).get(),
          (Analytics) AppComponentImpl.accessAnalytics(appComponent).get(),
          (FilterFormattingMapper) AppComponentImpl.getFilterFormattingMapperProvider(appComponent).get(),
          shouldShowScaleAnimationOnBoardingUseCase(),
          changeImageScaleAnimationOnBoardingStatusUseCase(),
          (AndroidResourceManager) AppComponentImpl.accessResourceManager(appComponent).get(),
          toolbarTitle,
          (Screens) AppComponentImpl.accessScreensProvider(appComponent).get());
    }

    private void initialize(
        final Router routerParam,
        final String bannerIdParam,
        final String collectionTypeParam,
        final SortParams sortParamsParam,
        final Integer titleResParam,
        final String paramsParam,
        final String extraParamsParam,
        final HashMap attributesParam,
        final List beaconsParam,
        final String brandIdParam,
        final String brandNameParam,
        final File imageFileParam,
        final String imagePathParam,
        final Boolean searchHintEnabledParam,
        final Integer categoriesCountParam,
        final CatalogCategories catalogCategoriesParam,
        final String clusterIdParam,
        final String clusterNameParam,
        final String toolbarTitleParam,
        final String subtitleParam,
        final Boolean productVisitedParam) {
      // Memoized per component as in the other initialize methods. The first productsPresenter
      // call creates the interactor, and later injections on this component reuse it.
      this.productsInteractorProvider =
          DoubleCheck.provider(
              ProductsInteractor_Factory.create(
                  AppComponentImpl.getCatalogRepositoryProvider(appComponent),
                  AppComponentImpl.getProductsRepositoryProvider(appComponent),
                  AppComponentImpl.accessBindSchedulersProvider(appComponent)));
    }

    /**
     * All dependencies are resolved when the presenter is built, at injection time, not when the
     * component is created.
     */
    private ProductsFragment injectFragment(ProductsFragment instance) {
      ProductsFragment_MembersInjector.injectPresenter(instance, productsPresenter());
      return instance;
    }

    @Override
    public void inject(ProductsFragment fragment) {
      injectFragment(fragment);
    }
  }

  private static final class PromoProductsComponentImpl implements PromoProductsComponent {
    private Provider productsInteractorProvider;

    private final PromoProductsComponentImpl self = this;

    private final AppComponentImpl appComponent;

    private final Router router;

    private final SortParams sortParams;

    private final String query;

    private final Integer limit;

    private final Boolean inStock;

    private final String brand;

    private final Integer offset;

    private final String sortOrder;

    /**
     * Optional here is the type from the coreimpl common package, not java.util.Optional.
     */
    private final Optional filters;

    private PromoProductsComponentImpl(
        AppComponentImpl appComponentImpl,
        Router routerParam,
        Optional filtersParam,
        String queryParam,
        Boolean inStockParam,
        String brandParam,
        Integer offsetParam,
        String sortOrderParam,
        SortParams sortParamsParam,
        Integer limitParam) {
      this.appComponent = appComponentImpl;
      this.router = routerParam;
      this.sortParams = sortParamsParam;
      this.query = queryParam;
      this.limit = limitParam;
      this.inStock = inStockParam;
      this.brand = brandParam;
      this.offset = offsetParam;
      this.sortOrder = sortOrderParam;
      this.filters = filtersParam;
      // Called after all fields are set, because it reads appComponent.
      initialize(routerParam, filtersParam, queryParam, inStockParam, brandParam, offsetParam, sortOrderParam, sortParamsParam, limitParam);
    }

    private ChangeCartItemsQuantityUseCase changeCartItemsQuantityUseCase() {
      return new ChangeCartItemsQuantityUseCase(
          (CartRepository) AppComponentImpl.accessCartRepository(appComponent).get());
    }

    /**
     * Builds a view model factory, not a view model. A new factory is made on every call, but it
     * carries the interactor memoized for this component.
     */
    private PromoProductsViewModel.PromoProductsViewModelFactory.Factory
        promoProductsViewModelFactory() {
      // Positional arguments with repeated types. query, brand and sortOrder are all String, and
      // limit and offset are both Integer, so swapping them compiles silently. The three
      // SharedDataNotifier arguments follow first, second, third provider order.
      return new PromoProductsViewModel.PromoProductsViewModelFactory.Factory(
          router,
          (PromoRepository) AppComponentImpl.getPromoRepositoryProvider(appComponent).get(),
          (UiErrorHandler) AppComponentImpl.uiErrorHandlerProvider(appComponent).get(),
          (PreferenceStorage) AppComponentImpl.accessAppSettings(appComponent).get(),
          (ProductsInteractor) productsInteractorProvider.get(),
          AppComponentImpl.getCartItemsUseCase(appComponent),
          (BasketGlobalModel) AppComponentImpl.basketGlobalModelProvider(appComponent).get(),
          (SharedDataNotifier) AppComponentImpl.getCartUpdatesNotifierProvider(appComponent).get(),
          (SharedDataNotifier) AppComponentImpl.sharedDataNotifierProvider(appComponent).get(),
          (SharedDataNotifier) AppComponentImpl.favoritesSharedDataNotifierProvider(appComponent).get(),
          AppComponentImpl.getAddCartItemsUseCase(appComponent),
          changeCartItemsQuantityUseCase(),
          (Analytics) AppComponentImpl.accessAnalytics(appComponent).get(),
          sortParams,
          query,
          limit,
          inStock,
          AppComponentImpl.getFavoritesInteractor(appComponent),
          brand,
          offset,
          sortOrder,
          filters,
          (Screens) AppComponentImpl.accessScreensProvider(appComponent).get());
    }

    private void initialize(
        final Router routerParam,
        final Optional filtersParam,
        final String queryParam,
        final Boolean inStockParam,
        final String brandParam,
        final Integer offsetParam,
        final String sortOrderParam,
        final SortParams sortParamsParam,
        final Integer limitParam) {
      // Its own memoized ProductsInteractor, separate from the one in ProductsComponentImpl.
      this.productsInteractorProvider =
          DoubleCheck.provider(
              ProductsInteractor_Factory.create(
                  AppComponentImpl.getCatalogRepositoryProvider(appComponent),
                  AppComponentImpl.getProductsRepositoryProvider(appComponent),
                  AppComponentImpl.accessBindSchedulersProvider(appComponent)));
    }

    private PromoProductsFragment injectFragment(PromoProductsFragment instance) {
      // The fragment receives a factory rather than a ready view model, so the view model is
      // created from it later.
      PromoProductsFragment_MembersInjector.injectFactory(instance, promoProductsViewModelFactory());
      return instance;
    }

    @Override
    public void inject(PromoProductsFragment fragment) {
      injectFragment(fragment);
    }
  }

  private static final class PromoPlusServiceComponentImpl implements PromoPlusServiceComponent {
    private final PromoPlusServiceComponentImpl self = this;

    private final AppComponentImpl appComponent;

    private final Router router;

    private final Product product;

    private final Product.Promo promo;

    private PromoPlusServiceComponentImpl(
        AppComponentImpl appComponentImpl, Router routerParam, Product productParam, Product.Promo promoParam) {
      this.appComponent = appComponentImpl;
      this.router = routerParam;
      this.product = productParam;
      this.promo = promoParam;
    }

    /**
     * A new PromoInteractor on every call. It is built when plusServiceViewModelFactory runs.
     */
    private PromoInteractor promoInteractor() {
      return new PromoInteractor(
          (PromoRepository) AppComponentImpl.getPromoRepositoryProvider(appComponent).get(),
          (SchedulersProvider) AppComponentImpl.accessBindSchedulersProvider(appComponent).get());
    }

    /**
     * Only the first SharedDataNotifier is passed here, unlike the products screens, which take
     * all three.
     */
    private PlusServiceViewModel.PlusServiceViewModelFactory.Factory plusServiceViewModelFactory() {
      return new PlusServiceViewModel.PlusServiceViewModelFactory.Factory(
          router,
          product,
          promo,
          AppComponentImpl.getAddCartItemsUseCase(appComponent),
          (PreferenceStorage) AppComponentImpl.accessAppSettings(appComponent).get(),
          (BasketGlobalModel) AppComponentImpl.basketGlobalModelProvider(appComponent).get(),
          (SharedDataNotifier) AppComponentImpl.getCartUpdatesNotifierProvider(appComponent).get(),
          (UiErrorHandler) AppComponentImpl.uiErrorHandlerProvider(appComponent).get(),
          promoInteractor(),
          (Analytics) AppComponentImpl.accessAnalytics(appComponent).get(),
          (Screens) AppComponentImpl.accessScreensProvider(appComponent).get());
    }

    private PromoPlusServiceFragment injectFragment(PromoPlusServiceFragment instance) {
      PromoPlusServiceFragment_MembersInjector.injectFactory(instance, plusServiceViewModelFactory());
      // screensProvider is read twice for this fragment: once inside the factory and once here.
      // The two are the same object only if that provider is scoped.
      PromoPlusServiceFragment_MembersInjector.injectScreens(
          instance, (Screens) AppComponentImpl.accessScreensProvider(appComponent).get());
      return instance;
    }

    @Override
    public void inject(PromoPlusServiceFragment fragment) {
      injectFragment(fragment);
    }
  }

  private static final class CharacteristicsComponentImpl implements CharacteristicsComponent {
    /**
     * Memoized per component. The presenter gets this interactor on every injection into this
     * component.
     */
    private Provider interactorProvider;

    private final CharacteristicsComponentImpl self = this;

    private final AppComponentImpl appComponent;

    private final Router router;

    private final Product product;

    private final MiniKt miniPrice;

    private final Loyalty loyalty;

    /**
     * fragmentParam and retailRocketTypeParam are passed on to initialize only and are not kept in
     * a field.
     */
    private CharacteristicsComponentImpl(
        AppComponentImpl appComponentImpl, Fragment fragmentParam, Router routerParam, Product productParam, MiniKt miniPriceParam, Loyalty loyaltyParam, RetailRocketType retailRocketTypeParam) {
      // appComponent is assigned first, because initialize reads it.
      this.appComponent = appComponentImpl;
      this.router = routerParam;
      this.product = productParam;
      this.miniPrice = miniPriceParam;
      this.loyalty = loyaltyParam;
      initialize(fragmentParam, routerParam, productParam, miniPriceParam, loyaltyParam, retailRocketTypeParam);
    }

    /**
     * Takes the first and second SharedDataNotifier, in that order, but not the third.
     * buttonsFooterMapper() is built fresh for each presenter.
     */
    private CharacteristicsPresenter characteristicsPresenter() {
      return new CharacteristicsPresenter(
          router,
          product,
          miniPrice,
          loyalty,
          (CharacteristicsInteractor) interactorProvider.get(),
          (AndroidResourceManager) AppComponentImpl.accessResourceManager(appComponent).get(),
          (UiErrorHandler) AppComponentImpl.uiErrorHandlerProvider(appComponent).get(),
          (Analytics) AppComponentImpl.accessAnalytics(appComponent).get(),
          (PreferenceStorage) AppComponentImpl.accessAppSettings(appComponent).get(),
          (BasketGlobalModel) AppComponentImpl.basketGlobalModelProvider(appComponent).get(),
          (SharedDataNotifier) AppComponentImpl.getCartUpdatesNotifierProvider(appComponent).get(),
          (SharedDataNotifier) AppComponentImpl.sharedDataNotifierProvider(appComponent).get(),
          buttonsFooterMapper(),
          (Screens) AppComponentImpl.accessScreensProvider(appComponent).get());
    }

    /**
     * The same resourceManagerProvider is cast to ResourceManager here but to
     * AndroidResourceManager in characteristicsPresenter. Only the latter cast can fail at
     * runtime.
     */
    private AddToBasketViewModel.AddToBasketViewModelFactory.Factory addToBasketViewModelFactory() {
      return new AddToBasketViewModel.AddToBasketViewModelFactory.Factory(
          router,
          (ResourceManager) AppComponentImpl.accessResourceManager(appComponent).get(),
          AppComponentImpl.getAddCartItemsUseCase(appComponent),
          changeCartItemsQuantityUseCase(),
          (SharedDataNotifier) AppComponentImpl.getCartUpdatesNotifierProvider(appComponent).get(),
          (Analytics) AppComponentImpl.accessAnalytics(appComponent).get(),
          (UiErrorHandler) AppComponentImpl.uiErrorHandlerProvider(appComponent).get(),
          (DispatcherProvider) AppComponentImpl.accessDispatcherProvider(appComponent).get(),
          (PreferenceStorage) AppComponentImpl.accessAppSettings(appComponent).get(),
          (Screens) AppComponentImpl.accessScreensProvider(appComponent).get());
    }

    /**
     * A new use case per call, so the view model factory gets its own instance.
     */
    private ChangeCartItemsQuantityUseCase changeCartItemsQuantityUseCase() {
      return new ChangeCartItemsQuantityUseCase(
          (CartRepository) AppComponentImpl.accessCartRepository(appComponent).get());
    }

    private ButtonsFooterMapper buttonsFooterMapper() {
      return new ButtonsFooterMapper(
          (ResourceManager) AppComponentImpl.accessResourceManager(appComponent).get());
    }

    private void initialize(Fragment fragmentParam, Router routerParam, Product productParam, MiniKt miniPriceParam, Loyalty loyaltyParam, RetailRocketType retailRocketTypeParam) {
      // CharacteristicsInteractor depends on five app-level providers. DoubleCheck builds it once,
      // on first use within this component.
      this.interactorProvider =
          DoubleCheck.provider(
              CharacteristicsInteractor_Factory.create(
                  AppComponentImpl.getProductsRepositoryProvider(appComponent),
                  AppComponentImpl.getCatalogRepositoryProvider(appComponent),
                  AppComponentImpl.accessBindSchedulersProvider(appComponent),
                  AppComponentImpl.loadProgressTrackingProvider(appComponent),
                  AppComponentImpl.accessResourceManager(appComponent)));
    }

    /**
     * The fragment gets both a presenter and a view model factory. Each is built fresh per
     * injection, while the interactor inside the presenter is shared for this component's
     * lifetime.
     */
    private CharacteristicsFragment injectFragment(CharacteristicsFragment instance) {
      CharacteristicsFragment_MembersInjector.injectPresenter(instance, characteristicsPresenter());
      CharacteristicsFragment_MembersInjector.injectFactory(instance, addToBasketViewModelFactory());
      return instance;
    }

    @Override
    public void inject(CharacteristicsFragment fragment) {
      injectFragment(fragment);
    }
  }

  /**
   * Holds the per-screen component implementations. Each one takes its shared bindings from the
   * AppComponentImpl it was built with, plus the Router and screen arguments given at creation.
   */
  private static final class MainComponentImpl implements MainComponent {
    private final AppComponentImpl appComponent;

    private final MainComponentImpl self;

    /**
     * The Router given here is the one every presenter and view model of this component navigates
     * with. It is fixed for the component's lifetime.
     */
    private MainComponentImpl(AppComponentImpl appComponent, Router router) {
      this.self = this;
      this.appComponent = appComponent;
      this.router = router;
    }

    private final Router router;

    private ChangeCartItemsQuantityUseCase createCartItemsQuantityUseCase() {
      // Builds a new use case on each call, but the repository comes from the app component's
      // provider. Whether the repository is shared depends on that provider's scope, not on this
      // method.
      return new ChangeCartItemsQuantityUseCase((CartRepository) AppComponentImpl.accessCartRepository(appComponent).get());
    }

    private ChangeLocationUseCase createChangeLocationUseCase() {
      // All three location use cases read the same locationRepositoryProvider. They see one
      // repository exactly when that provider returns one.
      return new ChangeLocationUseCase((LocationRepository) AppComponentImpl.locationRepositoryProvider(appComponent).get());
    }

    private GetLocationByCoordinatesUseCase createLocationByCoordinatesUseCase() {
      return new GetLocationByCoordinatesUseCase((LocationRepository) AppComponentImpl.locationRepositoryProvider(appComponent).get());
    }

    private GetLocationsMainUseCase createLocationsMainUseCase() {
      return new GetLocationsMainUseCase((LocationRepository) AppComponentImpl.locationRepositoryProvider(appComponent).get());
    }

    private GetMainBlocksUseCase createMainBlocksUseCase() {
      return new GetMainBlocksUseCase((MainRepository) AppComponentImpl.mainRepositoryProvider(appComponent).get());
    }

    private GetMainHeaderUseCase createMainHeaderUseCase() {
      return new GetMainHeaderUseCase((MainRepository) AppComponentImpl.mainRepositoryProvider(appComponent).get());
    }

    private GetMainOrdersUseCase createMainOrdersUseCase() {
      return new GetMainOrdersUseCase((MainRepository) AppComponentImpl.mainRepositoryProvider(appComponent).get());
    }

    private MainViewModel.MainViewModelFactory.Factory createMainViewModelFactory(
        ) {
      // Arguments are positional and must follow the factory constructor's parameter order. The
      // four SharedDataNotifier values (favorites, profile, cart, location) share one type, so
      // swapping two of them still compiles but connects the view model to the wrong notifier. The
      // same applies to any other repeated type in this list.
      return new MainViewModel.MainViewModelFactory.Factory(router, (ProfileGlobal) AppComponentImpl.accessProfileGlobal(appComponent).get(), createUpdateProductFavoriteUseCase(), (GetUniversalLinkUseCase) AppComponentImpl.getUniversalLinkUseCaseProvider(appComponent).get(), createMainBlocksUseCase(), createMainHeaderUseCase(), (GetBonusBalanceUseCase) AppComponentImpl.getBonusBalanceUseCaseProvider(appComponent).get(), (LoyaltyCardBalanceUseCase)AppComponentImpl.loyaltyCardBalanceUseCaseProvider(appComponent).get(), (GetProductShortUseCase) AppComponentImpl.getProductShortUseCaseProvider(appComponent).get(), AppComponentImpl.getCartItemsUseCase(appComponent), AppComponentImpl.getAddCartItemsUseCase(appComponent), createCartItemsQuantityUseCase(), createLocationByCoordinatesUseCase(), createLocationsMainUseCase(), createChangeLocationUseCase(), createMainOrdersUseCase(), (RecoBlockSeenUseCase)AppComponentImpl.recoBlockSeenUseCaseProvider(appComponent).get(), AppComponentImpl.getInitUseCase(appComponent), (BasketGlobalModel) AppComponentImpl.basketGlobalModelProvider(appComponent).get(), (SharedDataNotifier)AppComponentImpl.getCartUpdatesNotifierProvider(appComponent).get(), (SharedDataNotifier)AppComponentImpl.sharedDataNotifierProvider(appComponent).get(), (SharedDataNotifier)AppComponentImpl.favoritesSharedDataNotifierProvider(appComponent).get(), (SharedDataNotifier)AppComponentImpl.locationSharedDataNotifierProvider(appComponent).get(), (PreferenceStorage) AppComponentImpl.accessAppSettings(appComponent).get(), (Analytics) AppComponentImpl.accessAnalytics(appComponent).get(), (UiErrorHandler) AppComponentImpl.uiErrorHandlerProvider(appComponent).get(), (ErrorHandler) AppComponentImpl.accessErrorHandlerProvider(appComponent).get(), (DeeplinkService) AppComponentImpl.getDeeplinkServiceProvider(appComponent).get(), (UpdateProfileTracking) AppComponentImpl.updateProfileTrackingProvider(appComponent).get(), (CartRepository) AppComponentImpl.accessCartRepository(appComponent).get(), (InitHolder) AppComponentImpl.getInitHolderProvider(appComponent).get(), (DispatcherProvider) AppComponentImpl.accessDispatcherProvider(appComponent).get(), (Screens) AppComponentImpl.accessScreensProvider(appComponent).get(), (SessionManager) AppComponentImpl.sessionManagerProvider(appComponent).get(), (ResourceManager) AppComponentImpl.accessResourceManager(appComponent).get());
    }

    /**
     * Sets the members one after another before returning. The fragment must not read screens, the
     * factory or the services before injectMain has run.
     */
    private MainFragment injectFragment(MainFragment instance) {
      MainFragment_MembersInjector.setScreens(instance, (Screens)AppComponentImpl.accessScreensProvider(appComponent).get());
      // A new MainViewModel factory, with new use case instances, is created for each fragment
      // injected.
      MainFragment_MembersInjector.setViewModelFactory(instance, createMainViewModelFactory());
      MainFragment_MembersInjector.setSamsungPayService(instance, (SamsungPayService)AppComponentImpl.accessSamsungPayServiceProvider(appComponent).get());
      MainFragment_MembersInjector.setDeeplinkService(instance, (DeeplinkService) AppComponentImpl.getDeeplinkServiceProvider(appComponent).get());
      MainFragment_MembersInjector.setLocationHelper(instance, (LocationHelper) AppComponentImpl.getLocationHelperProvider(appComponent).get());
      return instance;
    }

    private UpdateProductFavoriteUseCase createUpdateProductFavoriteUseCase() {
      return new UpdateProductFavoriteUseCase((MainRepository) AppComponentImpl.mainRepositoryProvider(appComponent).get());
    }

    /**
     * Entry point used by MainFragment. It fills the fragment's fields in place and keeps no
     * reference to it.
     */
    @Override
    public void injectMain(MainFragment instance) {
      injectFragment(instance);
    }
  }

  private static final class MyCardsComponentImpl implements MyCardsComponent {
    private final AppComponentImpl appComponent;

    private final MyCardsComponentImpl self;

    private BonusCardViewModel_BonusCardViewModelFactory_Factory bonusCardViewModelFactoryFactory;

    private Provider<BonusCardViewModel.BonusCardViewModelFactory.Factory> bonusCardViewModelFactoryProvider;

    /**
     * isSelectMode and router are kept for presenter creation. The remaining arguments are
     * consumed only by initialize.
     */
    private MyCardsComponentImpl(AppComponentImpl appComponent, Boolean isSelectMode, Router router,
        Util.CardBonus cardType) {
      this.self = this;
      this.appComponent = appComponent;
      this.router = router;
      this.isSelectMode = isSelectMode;

      // Must run last in the constructor. The bonus card provider is null until it does, and
      // injectBonusCardFragment would then throw.
      initialize(isSelectMode, router, cardType);
    }

    private final Router router;

    private final Boolean isSelectMode;

    @SuppressWarnings("unchecked")
    private void initialize(final Boolean isSelectMode, final Router router,
        final Util.CardBonus cardType) {
      // The factory takes providers rather than resolved values, so the repository and handlers
      // are fetched only when a view model factory is actually built. This runs once per
      // MyCardsComponentImpl, from its constructor.
      this.bonusCardViewModelFactoryFactory = BonusCardViewModel_BonusCardViewModelFactory_Factory.create(AppComponentImpl.accessCardHistoryUseCase(appComponent), AppComponentImpl.accessResourceManager(appComponent), AppComponentImpl.uiErrorHandlerProvider(appComponent), AppComponentImpl.accessAnalytics(appComponent));
      // Wraps the generated factory so BonusCardFragment can get a BonusCardViewModelFactory and
      // supply its own runtime arguments when it creates the view model.
      this.bonusCardViewModelFactoryProvider = BonusCardViewModel_BonusCardViewModelFactory_Factory_Impl.createProvider(bonusCardViewModelFactoryFactory);
    }

    private BonusCardFragment injectBonusCardFragment(BonusCardFragment instance) {
      BonusCardFragment_MembersInjector.injectScreens(instance, (Screens)AppComponentImpl.accessScreensProvider(appComponent).get());
      // Called on every inject, but the provider was built once in initialize. Only what the
      // provider returns differs between injections.
      BonusCardFragment_MembersInjector.injectFactory(instance, bonusCardViewModelFactoryProvider.get());
      return instance;
    }

    private MyCardsFragment injectMyCardsFragment(MyCardsFragment instance) {
      // Every injection builds a new MyCardsPresenter, so a recreated fragment never shares
      // presenter state with its previous instance.
      MyCardsFragment_MembersInjector.injectPresenter(instance, createMyCardsPresenter());
      return instance;
    }

    private MyCardsPresenter createMyCardsPresenter() {
      // isSelectMode is the boxed value given when the component was created. It reaches the
      // presenter unchanged, including null.
      return new MyCardsPresenter(router, AppComponentImpl.getBonusCardInteractor(appComponent), (UiErrorHandler) AppComponentImpl.uiErrorHandlerProvider(appComponent).get(), (ProfileGlobal) AppComponentImpl.accessProfileGlobal(appComponent).get(), (Analytics) AppComponentImpl.accessAnalytics(appComponent).get(), (PreferenceStorage) AppComponentImpl.accessAppSettings(appComponent).get(), isSelectMode, (TransactionMapper) AppComponentImpl.transactionMapperProvider(appComponent).get(), (DispatcherProvider)AppComponentImpl.accessDispatcherProvider(appComponent).get(), (Screens)AppComponentImpl.accessScreensProvider(appComponent).get());
    }

    /**
     * Entry point for MyCardsFragment; a new presenter is made per call.
     */
    @Override
    public void inject(MyCardsFragment instance) {
      injectMyCardsFragment(instance);
    }

    /**
     * Entry point for BonusCardFragment; only the screens and the view model factory are set.
     */
    @Override
    public void inject(BonusCardFragment fragment) {
      injectBonusCardFragment(fragment);
    }
  }

  private static final class AuthComponentImpl implements AuthComponent {
    private final AppComponentImpl appComponent;

    private final AuthComponentImpl self = this;

    private final SelectorMethods selectorMethods;

    private final String entryPoint;

    private final Router router;

    private AuthPresenter createAuthPresenter() {
      // The VK and Yandex delegates come from local create methods, so each AuthPresenter gets its
      // own pair. The finish delegate, by contrast, comes from an app-level provider.
      return new AuthPresenter(router, (AuthInteractor) AppComponentImpl.authInteractorProvider(appComponent).get(), entryPoint, (CartRepository) AppComponentImpl.accessCartRepository(appComponent).get(), selectorMethods, (ResourceManager) AppComponentImpl.accessResourceManager(appComponent).get(), createVkAuthDelegate(), createYandexAuthDelegate(), (FinishAuthDelegateImpl) AppComponentImpl.getFinishAuthDelegateProvider(appComponent).get(), (Analytics) AppComponentImpl.accessAnalytics(appComponent).get(), (PreferenceStorage) AppComponentImpl.accessAppSettings(appComponent).get(), (SessionTracker) AppComponentImpl.sessionTrackerProvider(appComponent).get(), (Screens) AppComponentImpl.accessScreensProvider(appComponent).get(),(DispatcherProvider)AppComponentImpl.accessDispatcherProvider(appComponent).get(), (UiErrorHandler) AppComponentImpl.uiErrorHandlerProvider(appComponent).get(), (ProfileRepository) AppComponentImpl.getPersonalDataRepositoryProvider(appComponent).get(), (SessionManager) AppComponentImpl.sessionManagerProvider(appComponent).get());
    }

    private ConfirmDeactivateCodePresenter createConfirmDeactivateCodePresenter() {
      // Reads the interactor through the component-scoped provider. Repeated calls reuse the same
      // interactor, while the presenter itself is new on every call.
      return new ConfirmDeactivateCodePresenter(router, (DeactivateProfileInteractor) deactivateProfileInteractorProvider.get(), AppComponentImpl.accessProfileInteractor(appComponent), (ErrorHandler) AppComponentImpl.accessErrorHandlerProvider(appComponent).get(), (PreferenceStorage) AppComponentImpl.accessAppSettings(appComponent).get(), (ProfileGlobal) AppComponentImpl.accessProfileGlobal(appComponent).get(), (ResourceManager) AppComponentImpl.accessResourceManager(appComponent).get(), (SyncFavoritesTracking) AppComponentImpl.syncFavoritesTrackingProvider(appComponent).get(), (BasketGlobalModel) AppComponentImpl.basketGlobalModelProvider(appComponent).get(), (SharedDataNotifier)AppComponentImpl.sharedDataNotifierProvider(appComponent).get(), (UpdateProfileTracking) AppComponentImpl.updateProfileTrackingProvider(appComponent).get(), (Analytics) AppComponentImpl.accessAnalytics(appComponent).get(), (Screens)AppComponentImpl.accessScreensProvider(appComponent).get());
    }

    private Provider<DeactivateProfileInteractor> deactivateProfileInteractorProvider;

    @SuppressWarnings("unchecked")
    private void initialize(final SelectorMethods selectorMethods, final String entryPoint,
        final Router router) {
      // DoubleCheck memoizes the interactor, so every presenter created by this AuthComponentImpl
      // shares one DeactivateProfileInteractor. Creation is lazy and thread-safe on the first
      // get().
      this.deactivateProfileInteractorProvider = DoubleCheck.provider(DeactivateProfileInteractor_Factory.create(AppComponentImpl.getAuthRepositoryProvider(appComponent), AppComponentImpl.accessDispatcherProvider(appComponent)));
    }

    private AuthContainerFragment injectAuthContainerFragment(AuthContainerFragment instance) {
      AuthContainerFragment_MembersInjector.injectPresenter(instance,  createAuthPresenter());
      return instance;
    }

    private ConfirmDeactivateCodeFragment injectConfirmDeactivateCodeFragment(
        ConfirmDeactivateCodeFragment instance) {
      ConfirmDeactivateCodeFragment_MembersInjector.injectPresenter(instance,  createConfirmDeactivateCodePresenter());
      return instance;
    }

    private DeactivateConfirmationDialogFragment injectDeactivateConfirmationDialogFragment(
        DeactivateConfirmationDialogFragment instance) {
      // Only analytics is injected into the dialog. It has no presenter and no router dependency.
      DeactivateConfirmationDialogFragment_MembersInjector.injectAnalytics(instance, (Analytics) AppComponentImpl.accessAnalytics(appComponent).get());
      return instance;
    }

    private final String phone;

    private final String email;

    private AuthComponentImpl(DaggerAppComponent.AppComponentImpl appComponent,
        SelectorMethods selectorMethods, String entryPoint, Router router, String phone, String email) {
      this.phone = phone;
      this.email = email;

      // All fields are assigned before initialize runs, so anything initialize reads from this
      // object is already set.
      this.appComponent = appComponent;
      this.router = router;
      this.entryPoint = entryPoint;
      this.selectorMethods = selectorMethods;
      initialize(selectorMethods, entryPoint, router);
    }

    /**
     * A new VK delegate per call. It shares the app-level cart repository, session manager,
     * profile repository and FinishAuthDelegateImpl with the Yandex delegate, so the state both
     * sign-in paths update after login is the same.
     */
    private VkAuthDelegateImpl createVkAuthDelegate() {
      return new VkAuthDelegateImpl(DaggerAppComponent.AppComponentImpl.accessContext(this.appComponent), (ResourceManager) DaggerAppComponent.AppComponentImpl.accessResourceManager(this.appComponent).get(), this.router, (Analytics) DaggerAppComponent.AppComponentImpl.accessAnalytics(this.appComponent).get(), (PreferenceStorage) DaggerAppComponent.AppComponentImpl.accessAppSettings(this.appComponent).get(), (InitHolder) DaggerAppComponent.AppComponentImpl.getInitHolderProvider(this.appComponent).get(), DaggerAppComponent.AppComponentImpl.accessPushLocalFavoritesUseCase(this.appComponent), (CartRepository) DaggerAppComponent.AppComponentImpl.accessCartRepository(this.appComponent).get(), (AuthApiService) DaggerAppComponent.AppComponentImpl.getAuthApiServiceProvider(this.appComponent).get(), (UpdateProfileTracking) DaggerAppComponent.AppComponentImpl.updateProfileTrackingProvider(this.appComponent).get(), (SyncFavoritesTracking) DaggerAppComponent.AppComponentImpl.syncFavoritesTrackingProvider(this.appComponent).get(), (ProfileGlobal) DaggerAppComponent.AppComponentImpl.accessProfileGlobal(this.appComponent).get(), (SessionTracker) DaggerAppComponent.AppComponentImpl.sessionTrackerProvider(this.appComponent).get(), (FinishAuthDelegateImpl) DaggerAppComponent.AppComponentImpl.getFinishAuthDelegateProvider(this.appComponent).get(), (DispatcherProvider) DaggerAppComponent.AppComponentImpl.accessDispatcherProvider(this.appComponent).get(), (UiErrorHandler) DaggerAppComponent.AppComponentImpl.uiErrorHandlerProvider(this.appComponent).get(), (ProfileRepository) DaggerAppComponent.AppComponentImpl.getPersonalDataRepositoryProvider(this.appComponent).get(), (SessionManager) DaggerAppComponent.AppComponentImpl.sessionManagerProvider(this.appComponent).get(), (Screens) DaggerAppComponent.AppComponentImpl.accessScreensProvider(this.appComponent).get());
    }

    /**
     * Same shared dependencies as the VK delegate, plus the Yandex token exchanger. The argument
     * order differs from the VK constructor: the router comes second here and the resource manager
     * sixth, so the two delegate constructors cannot be swapped blindly.
     */
    private YandexAuthDelegateImpl createYandexAuthDelegate() {
      return new YandexAuthDelegateImpl(DaggerAppComponent.AppComponentImpl.accessContext(this.appComponent), this.router, (Analytics) DaggerAppComponent.AppComponentImpl.accessAnalytics(this.appComponent).get(), (PreferenceStorage) DaggerAppComponent.AppComponentImpl.accessAppSettings(this.appComponent).get(), (InitHolder) DaggerAppComponent.AppComponentImpl.getInitHolderProvider(this.appComponent).get(), (ResourceManager) DaggerAppComponent.AppComponentImpl.accessResourceManager(this.appComponent).get(), (YandexAuthExchanger) DaggerAppComponent.AppComponentImpl.getYandexAuthExchangerProvider(this.appComponent).get(), DaggerAppComponent.AppComponentImpl.accessPushLocalFavoritesUseCase(this.appComponent), (CartRepository) DaggerAppComponent.AppComponentImpl.accessCartRepository(this.appComponent).get(), (SessionTracker) DaggerAppComponent.AppComponentImpl.sessionTrackerProvider(this.appComponent).get(), (DispatcherProvider) DaggerAppComponent.AppComponentImpl.accessDispatcherProvider(this.appComponent).get(), (FinishAuthDelegateImpl) DaggerAppComponent.AppComponentImpl.getFinishAuthDelegateProvider(this.appComponent).get(), (UiErrorHandler) DaggerAppComponent.AppComponentImpl.uiErrorHandlerProvider(this.appComponent).get(), (ProfileRepository) DaggerAppComponent.AppComponentImpl.getPersonalDataRepositoryProvider(this.appComponent).get(), (SessionManager) DaggerAppComponent.AppComponentImpl.sessionManagerProvider(this.appComponent).get(), (Screens) DaggerAppComponent.AppComponentImpl.accessScreensProvider(this.appComponent).get());
    }

    @Override
    public void inject(DeactivateConfirmationDialogFragment deactivateConfirmationDialogFragment) {
      injectDeactivateConfirmationDialogFragment(deactivateConfirmationDialogFragment);
    }

    @Override
    public void inject(AuthContainerFragment authContainerFragment) {
      injectAuthContainerFragment(authContainerFragment);
    }

    @Override
    public void inject(SetNewPasswordFragment setNewPasswordFragment) {
      SetNewPasswordFragment_MembersInjector.injectPresenter(setNewPasswordFragment, createSetNewPasswordPresenter());
    }

    /**
     * The validator has no state of its own, so each presenter gets a new one.
     */
    private SetNewPasswordPresenter createSetNewPasswordPresenter() {
      return new SetNewPasswordPresenter(router, (AuthInteractor) AppComponentImpl.authInteractorProvider(appComponent).get(), (UiErrorHandler) AppComponentImpl.uiErrorHandlerProvider(appComponent).get(), (ProfileGlobal) AppComponentImpl.accessProfileGlobal(appComponent).get(), (Analytics) AppComponentImpl.accessAnalytics(appComponent).get(), new SignInValidator(new EmailValidator(), new CardNumberValidator(), new PasswordValidator()));
    }

    @Override
    public void inject(ConfirmDeactivateCodeFragment confirmDeactivateCodeFragment) {
      injectConfirmDeactivateCodeFragment(confirmDeactivateCodeFragment);
    }

    @Override
    public void inject(ru.telbevia.app.presentation.ui.profile.auth.ConfirmPhoneFragment confirmPhoneFragment) {
      ru.telbevia.app.presentation.ui.profile.auth.ConfirmPhoneFragment_MembersInjector.injectPresenter(confirmPhoneFragment, new ru.telbevia.app.presentation.mvp.profile.auth.ConfirmPhonePresenter(router, (ProfileGlobal) AppComponentImpl.accessProfileGlobal(appComponent).get(), selectorMethods, (Analytics) AppComponentImpl.accessAnalytics(appComponent).get(), (UiErrorHandler) AppComponentImpl.uiErrorHandlerProvider(appComponent).get(), createConfirmationCodeDelegate()));
    }

    @Override
    public void inject(ru.telbevia.app.presentation.ui.profile.auth.signup.SignUpFragment signUpFragment) {
      ru.telbevia.app.presentation.ui.profile.auth.signup.SignUpFragment_MembersInjector.injectGoogleAuthUtils(signUpFragment, new ru.telbevia.app.presentation.ui.profile.auth.utils.GoogleAuthUtils((SchedulersProvider) AppComponentImpl.accessBindSchedulersProvider(appComponent).get(), appComponent.featureObserver()));
      ru.telbevia.app.presentation.ui.profile.auth.signup.SignUpFragment_MembersInjector.injectPresenter(signUpFragment, new ru.telbevia.app.presentation.mvp.profile.auth.signup.SignUpPresenter(router, (UiErrorHandler) AppComponentImpl.uiErrorHandlerProvider(appComponent).get(), (Analytics) AppComponentImpl.accessAnalytics(appComponent).get(), (ResourceManager) AppComponentImpl.accessResourceManager(appComponent).get(), createConfirmationCodeDelegate(), createVkAuthDelegate(), createGoogleAuthDelegate()));
    }

    @Override
    public void inject(ru.telbevia.app.presentation.ui.profile.auth.linkphone.LinkPhoneFragment linkPhoneFragment) {
      ru.telbevia.app.presentation.ui.profile.auth.linkphone.LinkPhoneFragment_MembersInjector.injectPresenter(linkPhoneFragment, new ru.telbevia.app.presentation.mvp.profile.auth.linkphone.LinkPhonePresenter(router, (UiErrorHandler) AppComponentImpl.uiErrorHandlerProvider(appComponent).get(), (Analytics) AppComponentImpl.accessAnalytics(appComponent).get(), (ResourceManager) AppComponentImpl.accessResourceManager(appComponent).get(), createConfirmationCodeDelegate()));
    }

    @Override
    public void inject(ru.telbevia.app.presentation.ui.profile.auth.signin.SignInByEmailAndCodeFragment signInByEmailAndCodeFragment) {
      ru.telbevia.app.presentation.ui.profile.auth.signin.SignInByEmailAndCodeFragment_MembersInjector.injectPresenter(signInByEmailAndCodeFragment, new ru.telbevia.app.presentation.mvp.profile.auth.signin.SignInByEmailAndCodePresenter(router, createSignInInteractor(), (UiErrorHandler) AppComponentImpl.uiErrorHandlerProvider(appComponent).get(), new SignInValidator(new EmailValidator(), new CardNumberValidator(), new PasswordValidator()), (Analytics) AppComponentImpl.accessAnalytics(appComponent).get(), createConfirmationCodeDelegate(), entryPoint));
    }

    @Override
    public void inject(ru.telbevia.app.presentation.ui.profile.auth.signin.SignInByPhoneFragment signInByPhoneFragment) {
      ru.telbevia.app.presentation.ui.profile.auth.signin.SignInByPhoneFragment_MembersInjector.injectGoogleAuthUtils(signInByPhoneFragment, new ru.telbevia.app.presentation.ui.profile.auth.utils.GoogleAuthUtils((SchedulersProvider) AppComponentImpl.accessBindSchedulersProvider(appComponent).get(), appComponent.featureObserver()));
      ru.telbevia.app.presentation.ui.profile.auth.signin.SignInByPhoneFragment_MembersInjector.injectPresenter(signInByPhoneFragment, new ru.telbevia.app.presentation.mvp.profile.auth.signin.SignInByPhonePresenter(router, createSignInInteractor(), (UiErrorHandler) AppComponentImpl.uiErrorHandlerProvider(appComponent).get(), (Analytics) AppComponentImpl.accessAnalytics(appComponent).get(), createConfirmationCodeDelegate(), createVkAuthDelegate(), createGoogleAuthDelegate(), selectorMethods, appComponent.featureObserver(), (SchedulersProvider) AppComponentImpl.accessBindSchedulersProvider(appComponent).get(), entryPoint));
    }

    @Override
    public void inject(ru.telbevia.app.presentation.ui.profile.auth.signin.SignInByEmailFragment signInByEmailFragment) {
      ru.telbevia.app.domain.global.models.BasketGlobalModel basketGlobalModel = (ru.telbevia.app.domain.global.models.BasketGlobalModel) AppComponentImpl.basketGlobalModelProvider(appComponent).get();
      SchedulersProvider schedulers = (SchedulersProvider) AppComponentImpl.accessBindSchedulersProvider(appComponent).get();
      ru.telbevia.app.presentation.ui.profile.auth.signin.SignInByEmailFragment_MembersInjector.injectPushParamsHolder(signInByEmailFragment, (ru.telbevia.services.push.PushParamsHolder) appComponent.pushParamsHolderImplProvider.get());
      ru.telbevia.app.presentation.ui.profile.auth.signin.SignInByEmailFragment_MembersInjector.injectGoogleAuthUtils(signInByEmailFragment, new ru.telbevia.app.presentation.ui.profile.auth.utils.GoogleAuthUtils(schedulers, appComponent.featureObserver()));
      ru.telbevia.app.presentation.ui.profile.auth.signin.SignInByEmailFragment_MembersInjector.injectPresenter(signInByEmailFragment, new ru.telbevia.app.presentation.mvp.profile.auth.signin.SignInByEmailPresenter(router, createSignInInteractor(), (UiErrorHandler) AppComponentImpl.uiErrorHandlerProvider(appComponent).get(), (ResourceManager) AppComponentImpl.accessResourceManager(appComponent).get(), new SignInValidator(new EmailValidator(), new CardNumberValidator(), new PasswordValidator()), (Analytics) AppComponentImpl.accessAnalytics(appComponent).get(), (ProfileGlobal) AppComponentImpl.accessProfileGlobal(appComponent).get(), basketGlobalModel, new ru.telbevia.app.presentation.utills.BasketCountTracker(basketGlobalModel), (SyncFavoritesTracking) AppComponentImpl.syncFavoritesTrackingProvider(appComponent).get(), (ru.telbevia.app.data.global.locale.prefs.SharedPreferenceStorage) AppComponentImpl.getSharedPreferenceStorageProvider(appComponent).get(), new ru.telbevia.app.presentation.utills.addtobaskettracking.AddToBasketTracking(schedulers), (UpdateProfileTracking) AppComponentImpl.updateProfileTrackingProvider(appComponent).get(), (CartRepository) AppComponentImpl.accessCartRepository(appComponent).get(), createVkAuthDelegate(), createGoogleAuthDelegate()));
    }

    private SignInInteractor createSignInInteractor() {
      return SignInInteractor_Factory.create(AppComponentImpl.getAuthRepositoryProvider(appComponent), AppComponentImpl.accessDispatcherProvider(appComponent), AppComponentImpl.getSharedPreferenceStorageProvider(appComponent), AppComponentImpl.getBonusCardPolicyChecksProvider(appComponent)).get();
    }

    private ru.telbevia.app.presentation.mvp.profile.auth.delegates.GoogleAuthDelegateImpl createGoogleAuthDelegate() {
      return new ru.telbevia.app.presentation.mvp.profile.auth.delegates.GoogleAuthDelegateImpl(router, (Analytics) AppComponentImpl.accessAnalytics(appComponent).get(), (PreferenceStorage) AppComponentImpl.accessAppSettings(appComponent).get());
    }

    /**
     * Not cached: each sign-in presenter gets its own delegate.
     */
    private ConfirmationCodeDelegateImpl createConfirmationCodeDelegate() {
      return new ConfirmationCodeDelegateImpl((PreferenceStorage) AppComponentImpl.accessAppSettings(appComponent).get(), (DispatcherProvider) AppComponentImpl.accessDispatcherProvider(appComponent).get(), (ru.telbevia.app.data.screens.auth.AuthRepository) AppComponentImpl.getAuthRepositoryProvider(appComponent).get());
    }

    @Override
    public void inject(ConfirmAuthCodeFragment confirmAuthCodeFragment) {
      ConfirmAuthCodeFragment_MembersInjector.injectPresenter(confirmAuthCodeFragment, new ConfirmAuthCodePresenter(router, (ru.telbevia.app.data.screens.auth.AuthRepository) AppComponentImpl.getAuthRepositoryProvider(appComponent).get(), (ErrorHandler) AppComponentImpl.accessErrorHandlerProvider(appComponent).get(), (AuthInteractor) AppComponentImpl.authInteractorProvider(appComponent).get(), (PreferenceStorage) AppComponentImpl.accessAppSettings(appComponent).get(), (ResourceManager) AppComponentImpl.accessResourceManager(appComponent).get(), phone, email));
    }
  }

  private static final class SubcategoryComponentImpl implements SubcategoryComponent {
    private SubcategoryComponentImpl(AppComponentImpl appComponent, Router router,
        String subcategoryTitle) {
      this.self = this;
      this.appComponent = appComponent;
      this.router = router;
      this.subcategoryTitle = subcategoryTitle;
      // Runs after every final field is assigned. That way the interactor provider exists before
      // injectSubcategories can call createPresenter.
      initialize(router, subcategoryTitle);
    }

    private final AppComponentImpl appComponent;

    private final SubcategoryComponentImpl self;

    private final Router router;

    @SuppressWarnings("unchecked")
    private void initialize(final Router router, final String subcategoryTitle) {
      // DoubleCheck makes the CategoriesInteractor a single lazy instance for the lifetime of this
      // component. Two SubcategoriesFragments injected by the same component share it. Fragments
      // injected by different components do not.
      this.categoriesInteractorProvider = DoubleCheck.provider(CategoriesInteractor_Factory.create(AppComponentImpl.getCatalogRepositoryProvider(appComponent), AppComponentImpl.accessBindSchedulersProvider(appComponent)));
    }

    private final String subcategoryTitle;

    private Provider<CategoriesInteractor> categoriesInteractorProvider;

    private SubcategoriesPresenter createPresenter() {
      // subcategoryTitle fills two consecutive String parameters, so both get the same value. Both
      // are plain Strings, so swapping or changing one here would compile unnoticed.
      return new SubcategoriesPresenter(router, categoriesInteractorProvider.get(),  subcategoryTitle, subcategoryTitle, (UiErrorHandler) AppComponentImpl.uiErrorHandlerProvider(appComponent).get(), (Analytics) AppComponentImpl.accessAnalytics(appComponent).get(), (Screens)AppComponentImpl.accessScreensProvider(appComponent).get());
    }

    private SubcategoriesFragment injectFragment(SubcategoriesFragment instance) {
      SubcategoriesFragment_MembersInjector.injectPresenter(instance, createPresenter());
      return instance;
    }

    @Override
    public void injectSubcategories(SubcategoriesFragment instance) {
      injectFragment(instance);
    }
  }

  private static final class MenuCategoriesComponentImpl implements MenuCategoriesComponent {
    /**
     * Only appComponent and router are stored. Nothing here keeps a reference to parentFragment.
     */
    private MenuCategoriesComponentImpl(AppComponentImpl appComponent, Fragment parentFragment,
        Router router) {
      this.self = this;
      this.appComponent = appComponent;
      this.router = router;

    }

    private final AppComponentImpl appComponent;

    private final MenuCategoriesComponentImpl self;

    private final Router router;

    private CategoriesPresenter createPresenter() {
      // The two menu use cases come from app-level providers. A new presenter is built per
      // injection, but the use cases are shared exactly as those providers dictate.
      return new CategoriesPresenter(router, (Analytics) AppComponentImpl.accessAnalytics(appComponent).get(), (UiErrorHandler) AppComponentImpl.uiErrorHandlerProvider(appComponent).get(), (GetMenuCategoriesUseCase) AppComponentImpl.getMenuCategoriesUseCaseProvider(appComponent).get(), (FindMenuItemBySectionIdUseCase) AppComponentImpl.findMenuItemBySectionIdUseCaseProvider(appComponent).get(),  (Screens) AppComponentImpl.accessScreensProvider(appComponent).get() );
    }

    private CategoriesFragment injectFragment(CategoriesFragment instance) {
      CategoriesFragment_MembersInjector.injectPresenter(instance, createPresenter());
      return instance;
    }

    @Override
    public void injectCategories(CategoriesFragment instance) {
      injectFragment(instance);
    }
  }

  private static final class WriteUsUserDataComponentImpl implements WriteUsUserDataComponent {
    /**
     * The fragment argument is not stored; only appComponent and router are kept.
     */
    private WriteUsUserDataComponentImpl(AppComponentImpl appComponent, Fragment fragment,
        Router router) {
      this.self = this;
      this.appComponent = appComponent;
      this.router = router;

    }

    private final AppComponentImpl appComponent;

    private final WriteUsUserDataComponentImpl self;

    private final Router router;

    private WriteUsUserDataPresenter createPresenter() {
      return new WriteUsUserDataPresenter(router, AppComponentImpl.accessProfileInteractor(appComponent), (UiErrorHandler) AppComponentImpl.uiErrorHandlerProvider(appComponent).get(), (ResourceManager) AppComponentImpl.accessResourceManager(appComponent).get(), (PreferenceStorage) AppComponentImpl.accessAppSettings(appComponent).get(), (Analytics) AppComponentImpl.accessAnalytics(appComponent).get(), (Screens) AppComponentImpl.accessScreensProvider(appComponent).get());
    }

    private WriteUsUserDataFragment injectFragment(WriteUsUserDataFragment instance) {
      WriteUsUserDataFragment_MembersInjector.injectPresenter(instance, createPresenter());
      // The fragment receives ProfileGlobal and PreferenceStorage directly, besides the presenter
      // that also uses the profile interactor and preferences.
      WriteUsUserDataFragment_MembersInjector.injectProfileGlobal(instance, (ProfileGlobal) AppComponentImpl.accessProfileGlobal(appComponent).get());
      WriteUsUserDataFragment_MembersInjector.injectPreferenceStorage(instance, (PreferenceStorage) AppComponentImpl.accessAppSettings(appComponent).get());
      return instance;
    }

    /**
     * Entry point for WriteUsUserDataFragment; a new presenter is created per call.
     */
    @Override
    public void inject(WriteUsUserDataFragment instance) {
      injectFragment(instance);
    }
  }

  /**
   * Profile component: the router, phone, email, A/B test state and appeals router are fixed for
   * the life of one instance. Every presenter below is built anew on each call, so two fragments
   * injected by the same component never share a presenter. The only per-component singleton is
   * the sign-in interactor held in provider.
   */
  private static final class ProfileComponentImpl implements ProfileComponent {
    private final DaggerAppComponent.ProfileComponentImpl self = this;

    private final DaggerAppComponent.AppComponentImpl appComponent;

    private final Router router;

    private final String phone;

    private final String email;

    private final BSheetBonusCardABTestState abTestState;

    private final AppealsCreateDialogContract.Router appealsRouter;

    /**
     * Stays null until initSignInInteractor runs. createConfirmEmailMyInfoPresenter calls get() on
     * it without a check, so injecting a ConfirmEmailMyInfoFragment before that step throws
     * NullPointerException.
     */
    private Provider<SignInInteractor> provider;

    // Only the scoped sign-in interactor provider is set up here; the other arguments are not used.
    private void initSignInInteractor(Router router,
        BSheetBonusCardABTestState bSheetBonusCardABTestState, String str, String str2,
        BonusCardContract.LocalRouter localRouter, AppealsCreateDialogContract.Router router2) {
      // DoubleCheck makes the first get() build the interactor and every later get() return that
      // same object, with locking so concurrent first calls still produce one instance. The
      // factory is given providers rather than values, so the auth repository, dispatcher, sign-in
      // data and bonus-card checks are resolved only at that first get(). All
      // ConfirmEmailMyInfoPresenters from this component therefore share one SignInInteractor.
      this.provider = DoubleCheck.provider(SignInInteractor_Factory.create(DaggerAppComponent.AppComponentImpl.getAuthRepositoryProvider(this.appComponent), DaggerAppComponent.AppComponentImpl.accessDispatcherProvider(this.appComponent), DaggerAppComponent.AppComponentImpl.getSharedPreferenceStorageProvider(this.appComponent), DaggerAppComponent.AppComponentImpl.getBonusCardPolicyChecksProvider(this.appComponent)));
    }

    /**
     * Only this presenter takes the memoized sign-in interactor and the component's email. The
     * dispatcher comes from the app component, so its threading matches the rest of the app.
     */
    private ConfirmEmailMyInfoPresenter createConfirmEmailMyInfoPresenter() {
      return new ConfirmEmailMyInfoPresenter(this.router, this.provider.get(), (PersonalDataInteractor) DaggerAppComponent.AppComponentImpl.getPersonalDataInteractorProvider(this.appComponent).get(), (UiErrorHandler) DaggerAppComponent.AppComponentImpl.uiErrorHandlerProvider(this.appComponent).get(), (UpdateProfileTracking) DaggerAppComponent.AppComponentImpl.updateProfileTrackingProvider(this.appComponent).get(), (Analytics) DaggerAppComponent.AppComponentImpl.accessAnalytics(this.appComponent).get(), (PreferenceStorage) DaggerAppComponent.AppComponentImpl.accessAppSettings(this.appComponent).get(), (ProfileGlobal) DaggerAppComponent.AppComponentImpl.accessProfileGlobal(this.appComponent).get(), this.email, (DispatcherProvider) DaggerAppComponent.AppComponentImpl.accessDispatcherProvider(this.appComponent).get());
    }

    /**
     * Gets the component's phone, not email. The profile interactor comes from a direct accessor
     * rather than from a provider.
     */
    private ConfirmPhoneMyInfoPresenter createConfirmPhoneMyInfoPresenter() {
      return new ConfirmPhoneMyInfoPresenter(this.router, DaggerAppComponent.AppComponentImpl.accessProfileInteractor(this.appComponent), (UiErrorHandler) DaggerAppComponent.AppComponentImpl.uiErrorHandlerProvider(this.appComponent).get(), (UpdateProfileTracking) DaggerAppComponent.AppComponentImpl.updateProfileTrackingProvider(this.appComponent).get(), (Analytics) DaggerAppComponent.AppComponentImpl.accessAnalytics(this.appComponent).get(), (PreferenceStorage) DaggerAppComponent.AppComponentImpl.accessAppSettings(this.appComponent).get(), (PersonalDataInteractor) DaggerAppComponent.AppComponentImpl.getPersonalDataInteractorProvider(this.appComponent).get(), this.phone);
    }

    private MyMailingsPresenter createMyMailingsPresenter() {
      return new MyMailingsPresenter(this.router, (Analytics) DaggerAppComponent.AppComponentImpl.accessAnalytics(this.appComponent).get());
    }

    /**
     * No router here. The presenter's behaviour depends on the A/B test state passed in when this
     * component was created.
     */
    private BonusAfterSignPresenter createBonusAfterSignPresenter() {
      return new BonusAfterSignPresenter(this.abTestState, (PreferenceStorage) DaggerAppComponent.AppComponentImpl.accessAppSettings(this.appComponent).get(), (Analytics) DaggerAppComponent.AppComponentImpl.accessAnalytics(this.appComponent).get());
    }

    private MyInfoPresenter createMyInfoPresenter() {
      return new MyInfoPresenter(this.router, (ProfileGlobal) DaggerAppComponent.AppComponentImpl.accessProfileGlobal(this.appComponent).get(), (Analytics) DaggerAppComponent.AppComponentImpl.accessAnalytics(this.appComponent).get(), (PersonalDataInteractor) DaggerAppComponent.AppComponentImpl.getPersonalDataInteractorProvider(this.appComponent).get(), (KeyboardService) DaggerAppComponent.AppComponentImpl.getKeyboardServiceProvider(this.appComponent).get(), (Screens) DaggerAppComponent.AppComponentImpl.accessScreensProvider(this.appComponent).get());
    }

    private ProfileMenuPresenter createProfileMenuPresenter() {
      // The resource-manager provider's value is cast to the concrete AndroidResourceManager here
      // and in createAboutAppPresenter. That binding must therefore stay an
      // AndroidResourceManager, or these casts fail with ClassCastException. The auth delegates
      // only cast it to the ResourceManager interface.
      return new ProfileMenuPresenter(this.router, (AndroidResourceManager) DaggerAppComponent.AppComponentImpl.accessResourceManager(this.appComponent).get(), (Analytics) DaggerAppComponent.AppComponentImpl.accessAnalytics(this.appComponent).get(), (Screens) DaggerAppComponent.AppComponentImpl.accessScreensProvider(this.appComponent).get(), (InitHolder) DaggerAppComponent.AppComponentImpl.getInitHolderProvider(this.appComponent).get());
    }

    private MessageSubjectsPresenter createMessageSubjectsPresenter() {
      return new MessageSubjectsPresenter(this.router, DaggerAppComponent.AppComponentImpl.accessProfileInteractor(this.appComponent), (UiErrorHandler) DaggerAppComponent.AppComponentImpl.uiErrorHandlerProvider(this.appComponent).get(), (Analytics) DaggerAppComponent.AppComponentImpl.accessAnalytics(this.appComponent).get(), (Screens) DaggerAppComponent.AppComponentImpl.accessScreensProvider(this.appComponent).get());
    }

    /**
     * Each call also makes its own AppealsContentBuilder and its own appeals-create delegate.
     * Builder state and delegate state are never shared between two MyAppealsPresenters.
     */
    private MyAppealsPresenter createMyAppealsPresenter() {
      return new MyAppealsPresenter(this.router, DaggerAppComponent.AppComponentImpl.accessProfileInteractor(this.appComponent), (Analytics) DaggerAppComponent.AppComponentImpl.accessAnalytics(this.appComponent).get(), (ProfileGlobal) DaggerAppComponent.AppComponentImpl.accessProfileGlobal(this.appComponent).get(), DaggerAppComponent.AppComponentImpl.getFeatureObserver(this.appComponent), new AppealsContentBuilder(), createAppealsCreatePresenterDelegate(), (SchedulersProvider) DaggerAppComponent.AppComponentImpl.accessBindSchedulersProvider(this.appComponent).get(), (UiErrorHandler) DaggerAppComponent.AppComponentImpl.uiErrorHandlerProvider(this.appComponent).get(), (Screens) DaggerAppComponent.AppComponentImpl.accessScreensProvider(this.appComponent).get());
    }

    private HelpPresenter createHelpPresenter() {
      return new HelpPresenter(this.router, (Analytics) DaggerAppComponent.AppComponentImpl.accessAnalytics(this.appComponent).get(), (Screens) DaggerAppComponent.AppComponentImpl.accessScreensProvider(this.appComponent).get());
    }

    private SettingsPresenter createSettingsPresenter() {
      return new SettingsPresenter(this.router, (PreferenceStorage) DaggerAppComponent.AppComponentImpl.accessAppSettings(this.appComponent).get(), (Analytics) DaggerAppComponent.AppComponentImpl.accessAnalytics(this.appComponent).get(), (Screens) DaggerAppComponent.AppComponentImpl.accessScreensProvider(this.appComponent).get());
    }

    private AboutAppPresenter createAboutAppPresenter() {
      return new AboutAppPresenter(this.router, (AndroidResourceManager) DaggerAppComponent.AppComponentImpl.accessResourceManager(this.appComponent).get(), (Analytics) DaggerAppComponent.AppComponentImpl.accessAnalytics(this.appComponent).get(), (Screens) DaggerAppComponent.AppComponentImpl.accessScreensProvider(this.appComponent).get());
    }

    /**
     * Navigation from the create-appeal flow goes through appealsRouter, not the component's main
     * router. Swapping them would send create-dialog results to the wrong navigation stack.
     */
    private AppealsCreatePresenterDelegate createAppealsCreatePresenterDelegate() {
      return new AppealsCreatePresenterDelegate((CreateAppealInteractor) DaggerAppComponent.AppComponentImpl.createAppealInteractorProvider(this.appComponent).get(), DaggerAppComponent.AppComponentImpl.getFeatureObserver(this.appComponent), (SchedulersProvider) DaggerAppComponent.AppComponentImpl.accessBindSchedulersProvider(this.appComponent).get(), this.appealsRouter, (Analytics) DaggerAppComponent.AppComponentImpl.accessAnalytics(this.appComponent).get());
    }

    /**
     * Takes no router, unlike the other profile presenters. This presenter cannot navigate by
     * itself.
     */
    private RateAppPresenter createRateAppPresenter() {
      return new RateAppPresenter(DaggerAppComponent.AppComponentImpl.accessProfileInteractor(this.appComponent), (PreferenceStorage) DaggerAppComponent.AppComponentImpl.accessAppSettings(this.appComponent).get(), (Analytics) DaggerAppComponent.AppComponentImpl.accessAnalytics(this.appComponent).get(), (UiErrorHandler) DaggerAppComponent.AppComponentImpl.uiErrorHandlerProvider(this.appComponent).get());
    }

    @Override
    public void injectConfirmEmailMyInfo(ConfirmEmailMyInfoFragment confirmEmailMyInfoFragment) {
      // The fragment returned by the helper is the same object that was passed in, so the return
      // value is ignored.
      injectConfirmEmailMyInfo2(confirmEmailMyInfoFragment);
    }

    @Override
    public void injectWriteUsDetails(WriteUsDetailsFragment writeUsDetailsFragment) {
      injectWriteUsDetailsFragment(writeUsDetailsFragment);
    }

    /**
     * Each call builds a fresh presenter, so injecting the same fragment twice replaces its
     * presenter rather than reusing it.
     */
    private ConfirmEmailMyInfoFragment injectConfirmEmailMyInfo2(
        ConfirmEmailMyInfoFragment confirmEmailMyInfoFragment) {
      ConfirmEmailMyInfoFragment_MembersInjector.injectPresenterImpl(confirmEmailMyInfoFragment, createConfirmEmailMyInfoPresenter());
      ConfirmEmailMyInfoFragment_MembersInjector.injectScreens(confirmEmailMyInfoFragment, (Screens) DaggerAppComponent.AppComponentImpl.accessScreensProvider(this.appComponent).get());
      return confirmEmailMyInfoFragment;
    }

    @Override
    public void injectConfirmPhoneMyInfo(ConfirmPhoneMyInfoFragment confirmPhoneMyInfoFragment) {
      injectConfirmPhoneMyInfo2(confirmPhoneMyInfoFragment);
    }

    /**
     * Screens is set before the presenter here, while the email helper sets them the other way
     * round. Each setter only assigns one field, so the order does not change the result.
     */
    private ConfirmPhoneMyInfoFragment injectConfirmPhoneMyInfo2(
        ConfirmPhoneMyInfoFragment confirmPhoneMyInfoFragment) {
      ConfirmPhoneMyInfoFragment_MembersInjector.injectScreens(confirmPhoneMyInfoFragment, (Screens) DaggerAppComponent.AppComponentImpl.accessScreensProvider(this.appComponent).get());
      ConfirmPhoneMyInfoFragment_MembersInjector.injectPresenter(confirmPhoneMyInfoFragment, createConfirmPhoneMyInfoPresenter());
      return confirmPhoneMyInfoFragment;
    }

    /**
     * The bar-code dialog gets only screens and analytics and no presenter.
     */
    private BarCodeDialogFragment injectBarCodeDialog2(BarCodeDialogFragment barCodeDialogFragment) {
      BarCodeDialogFragment_MembersInjector.injectScreens(barCodeDialogFragment, (Screens) DaggerAppComponent.AppComponentImpl.accessScreensProvider(this.appComponent).get());
      BarCodeDialogFragment_MembersInjector.injectAnalytics(barCodeDialogFragment, (Analytics) DaggerAppComponent.AppComponentImpl.accessAnalytics(this.appComponent).get());
      return barCodeDialogFragment;
    }

    /**
     * The presenter is built from the A/B test state fixed at component creation. Bonus-after-sign
     * dialogs injected by one component all see the same state.
     */
    private BonusAfterSignDialogFragment injectBonusAfterSignDialog(
        BonusAfterSignDialogFragment bonusAfterSignDialogFragment) {
      BonusAfterSignDialogFragment_MembersInjector.injectScreens(bonusAfterSignDialogFragment, (Screens) DaggerAppComponent.AppComponentImpl.accessScreensProvider(this.appComponent).get());
      BonusAfterSignDialogFragment_MembersInjector.injectPresenter(bonusAfterSignDialogFragment, createBonusAfterSignPresenter());
      return bonusAfterSignDialogFragment;
    }

    /**
     * The init holder comes from the app component, so this fragment sees the same InitHolder as
     * the profile menu and help screens.
     */
    private MyMailingsFragment injectMyMailingsFragment(MyMailingsFragment myMailingsFragment) {
      MyMailingsFragment_MembersInjector.injectInitHolder(myMailingsFragment, (InitHolder) DaggerAppComponent.AppComponentImpl.getInitHolderProvider(this.appComponent).get());
      MyMailingsFragment_MembersInjector.injectScreens(myMailingsFragment, (Screens) DaggerAppComponent.AppComponentImpl.accessScreensProvider(this.appComponent).get());
      MyMailingsFragment_MembersInjector.injectMyMailingsPresenter(myMailingsFragment, createMyMailingsPresenter());
      return myMailingsFragment;
    }

    private ServicesFragment injectServicesFragment(ServicesFragment servicesFragment) {
      ServicesFragment_MembersInjector.injectScreens(servicesFragment, (Screens) DaggerAppComponent.AppComponentImpl.accessScreensProvider(this.appComponent).get());
      ServicesFragment_MembersInjector.injectAnalytics(servicesFragment, (Analytics) DaggerAppComponent.AppComponentImpl.accessAnalytics(this.appComponent).get());
      return servicesFragment;
    }

    /**
     * A new MyInfoPresenter per injection. It reads ProfileGlobal from the app component, so
     * profile data is shared while the presenter is not.
     */
    private MyInfoFragment injectMyInfoFragment(MyInfoFragment myInfoFragment) {
      MyInfoFragment_MembersInjector.injectPresenter(myInfoFragment, createMyInfoPresenter());
      MyInfoFragment_MembersInjector.injectAnalytics(myInfoFragment, (Analytics) DaggerAppComponent.AppComponentImpl.accessAnalytics(this.appComponent).get());
      MyInfoFragment_MembersInjector.injectScreens(myInfoFragment, (Screens) DaggerAppComponent.AppComponentImpl.accessScreensProvider(this.appComponent).get());
      return myInfoFragment;
    }

    private SubServiceFragment injectSubServiceFragment(SubServiceFragment subServiceFragment) {
      SubServiceFragment_MembersInjector.injectAnalytics(subServiceFragment, (Analytics) DaggerAppComponent.AppComponentImpl.accessAnalytics(this.appComponent).get());
      SubServiceFragment_MembersInjector.injectPreferenceStorage(subServiceFragment, (PreferenceStorage) DaggerAppComponent.AppComponentImpl.accessAppSettings(this.appComponent).get());
      SubServiceFragment_MembersInjector.injectScreens(subServiceFragment, (Screens) DaggerAppComponent.AppComponentImpl.accessScreensProvider(this.appComponent).get());
      return subServiceFragment;
    }

    private HelpFragment injectHelpFragment(HelpFragment helpFragment) {
      HelpFragment_MembersInjector.injectPresenter(helpFragment, createHelpPresenter());
      HelpFragment_MembersInjector.injectScreens(helpFragment, (Screens) DaggerAppComponent.AppComponentImpl.accessScreensProvider(this.appComponent).get());
      HelpFragment_MembersInjector.injectInitHolder(helpFragment, (InitHolder) DaggerAppComponent.AppComponentImpl.getInitHolderProvider(this.appComponent).get());
      return helpFragment;
    }

    private SettingsFragment injectSettingsFragment(SettingsFragment settingsFragment) {
      SettingsFragment_MembersInjector.injectScreens(settingsFragment, (Screens) DaggerAppComponent.AppComponentImpl.accessScreensProvider(this.appComponent).get());
      SettingsFragment_MembersInjector.injectPresenter(settingsFragment, createSettingsPresenter());
      return settingsFragment;
    }

    private RateAppDialogFragment injectRateAppDialog2(RateAppDialogFragment rateAppDialogFragment) {
      RateAppDialogFragment_MembersInjector.injectScreens(rateAppDialogFragment, (Screens) DaggerAppComponent.AppComponentImpl.accessScreensProvider(this.appComponent).get());
      RateAppDialogFragment_MembersInjector.injectPresenter(rateAppDialogFragment, createRateAppPresenter());
      return rateAppDialogFragment;
    }

    /**
     * The preference storage given to the fragment is the same app-level object the presenters
     * read, so values written through one are visible to the other.
     */
    private ProfileMenuFragment injectProfileMenuFragment(
        ProfileMenuFragment profileMenuFragment) {
      ProfileMenuFragment_MembersInjector.injectPreferenceStorage(profileMenuFragment, (PreferenceStorage) DaggerAppComponent.AppComponentImpl.accessAppSettings(this.appComponent).get());
      ProfileMenuFragment_MembersInjector.injectPresenter(profileMenuFragment, createProfileMenuPresenter());
      ProfileMenuFragment_MembersInjector.injectInitHolder(profileMenuFragment, (InitHolder) DaggerAppComponent.AppComponentImpl.getInitHolderProvider(this.appComponent).get());
      return profileMenuFragment;
    }

    private MessageSubjectFragment injectMessageSubjectFragment(
        MessageSubjectFragment messageSubjectFragment) {
      MessageSubjectFragment_MembersInjector.injectPresenter(messageSubjectFragment, createMessageSubjectsPresenter());
      MessageSubjectFragment_MembersInjector.injectScreens(messageSubjectFragment, (Screens) DaggerAppComponent.AppComponentImpl.accessScreensProvider(this.appComponent).get());
      MessageSubjectFragment_MembersInjector.injectPreferenceStorage(messageSubjectFragment, (PreferenceStorage) DaggerAppComponent.AppComponentImpl.accessAppSettings(this.appComponent).get());
      return messageSubjectFragment;
    }

    private WriteUsDetailsFragment injectWriteUsDetailsFragment(
        WriteUsDetailsFragment writeUsDetailsFragment) {
      WriteUsDetailsFragment_MembersInjector.injectScreens(writeUsDetailsFragment, (Screens) DaggerAppComponent.AppComponentImpl.accessScreensProvider(this.appComponent).get());
      WriteUsDetailsFragment_MembersInjector.injectAnalytics(writeUsDetailsFragment, (Analytics) DaggerAppComponent.AppComponentImpl.accessAnalytics(this.appComponent).get());
      return writeUsDetailsFragment;
    }

    private WriteUsSelectDetailsFragment injectWriteUsSelectDetailsFragment(
        WriteUsSelectDetailsFragment writeUsSelectDetailsFragment) {
      WriteUsSelectDetailsFragment_MembersInjector.injectScreens(writeUsSelectDetailsFragment, (Screens) DaggerAppComponent.AppComponentImpl.accessScreensProvider(this.appComponent).get());
      WriteUsSelectDetailsFragment_MembersInjector.injectAnalytics(writeUsSelectDetailsFragment, (Analytics) DaggerAppComponent.AppComponentImpl.accessAnalytics(this.appComponent).get());
      return writeUsSelectDetailsFragment;
    }

    private WriteUsThanksFragment injectWriteUsThanksFragment(
        WriteUsThanksFragment writeUsThanksFragment) {
      WriteUsThanksFragment_MembersInjector.injectScreens(writeUsThanksFragment, (Screens) DaggerAppComponent.AppComponentImpl.accessScreensProvider(this.appComponent).get());
      WriteUsThanksFragment_MembersInjector.injectAnalytics(writeUsThanksFragment, (Analytics) DaggerAppComponent.AppComponentImpl.accessAnalytics(this.appComponent).get());
      return writeUsThanksFragment;
    }

    /**
     * The presenter is created together with its appeals-create delegate, so one injection builds
     * both objects.
     */
    private MyAppealsFragment injectMyAppealsFragment(MyAppealsFragment myAppealsFragment) {
      MyAppealsFragment_MembersInjector.injectPresenter(myAppealsFragment, createMyAppealsPresenter());
      MyAppealsFragment_MembersInjector.injectScreens(myAppealsFragment, (Screens) DaggerAppComponent.AppComponentImpl.accessScreensProvider(this.appComponent).get());
      return myAppealsFragment;
    }

    private AboutAppFragment injectAboutAppFragment(AboutAppFragment aboutAppFragment) {
      AboutAppFragment_MembersInjector.injectScreens(aboutAppFragment, (Screens) DaggerAppComponent.AppComponentImpl.accessScreensProvider(this.appComponent).get());
      AboutAppFragment_MembersInjector.injectPresenter(aboutAppFragment, createAboutAppPresenter());
      return aboutAppFragment;
    }

    /**
     * Phone comes before email here, and both are Strings. They are matched by position, so a
     * caller that swaps them still compiles and silently exchanges the two values.
     */
    private ProfileComponentImpl(AppComponentImpl appComponentImpl, Router routerParam,
        BSheetBonusCardABTestState bSheetBonusCardABTestStateParam, String phoneParam,
        String emailParam, BonusCardContract.LocalRouter localRouterParam,
        AppealsCreateDialogContract.Router appealsCreateDialogContract$RouterParam) {
      // All fields are assigned before initialize runs, so anything initialize builds can already
      // read them. localRouterParam is never kept as a field; it reaches only initialize.
      this.appComponent = appComponentImpl;
      this.router = routerParam;
      this.phone = phoneParam;
      this.appealsRouter = appealsCreateDialogContract$RouterParam;
      this.email = emailParam;
      this.abTestState = bSheetBonusCardABTestStateParam;

      initSignInInteractor(routerParam, bSheetBonusCardABTestStateParam, phoneParam, emailParam,
          localRouterParam, appealsCreateDialogContract$RouterParam);
    }

    @Override
    public void injectBonusAfterSign(BonusAfterSignDialogFragment bonusAfterSignDialogFragment) {
      injectBonusAfterSignDialog(bonusAfterSignDialogFragment);
    }

    @Override
    public void injectBarCodeDialog(BarCodeDialogFragment barCodeDialogFragment) {
      injectBarCodeDialog2(barCodeDialogFragment);
    }

    @Override
    public void injectAboutApp(AboutAppFragment aboutAppFragment) {
      injectAboutAppFragment(aboutAppFragment);
    }

    @Override
    public void injectServices(ServicesFragment servicesFragment) {
      injectServicesFragment(servicesFragment);
    }

    @Override
    public void injectSettings(SettingsFragment settingsFragment) {
      injectSettingsFragment(settingsFragment);
    }

    @Override
    public void injectRateAppDialog(RateAppDialogFragment rateAppDialogFragment) {
      injectRateAppDialog2(rateAppDialogFragment);
    }

    @Override
    public void injectProfileMenu(ProfileMenuFragment profileMenuFragment) {
      injectProfileMenuFragment(profileMenuFragment);
    }

    @Override
    public void injectWriteUsThanks(WriteUsThanksFragment writeUsThanksFragment) {
      injectWriteUsThanksFragment(writeUsThanksFragment);
    }

    @Override
    public void injectMyMailings(MyMailingsFragment myMailingsFragment) {
      injectMyMailingsFragment(myMailingsFragment);
    }

    @Override
    public void injectWriteUsSelectDetails(WriteUsSelectDetailsFragment writeUsFragment) {
      injectWriteUsSelectDetailsFragment(writeUsFragment);
    }

    @Override
    public void injectMyAppeals(MyAppealsFragment myAppealsFragment) {
      injectMyAppealsFragment(myAppealsFragment);
    }

    @Override
    public void injectMyInfo(MyInfoFragment myInfoFragment) {
      injectMyInfoFragment(myInfoFragment);
    }

    @Override
    public void injectHelp(HelpFragment helpFragment) {
      injectHelpFragment(helpFragment);
    }

    @Override
    public void injectMessageSubject(MessageSubjectFragment messageSubjectFragment) {
      injectMessageSubjectFragment(messageSubjectFragment);
    }

    @Override
    public void injectSubService(SubServiceFragment subServiceFragment) {
      injectSubServiceFragment(subServiceFragment);
    }
  }

  /**
   * Scoped to one review-detail screen. The router and feedbackItem are captured once and go into
   * every presenter this component creates.
   */
  private static final class ReviewDetailsComponentImpl implements ReviewDetailsComponent {
    private final ReviewDetailsComponentImpl self = this;

    private final AppComponentImpl appComponent;

    private final Router router;

    private final Product.Feedback.FeedbackItem feedbackItem;

    private ReviewDetailsComponentImpl(AppComponentImpl appComponentImpl, Fragment fragmentParam,
        Router routerParam, Product.Feedback.FeedbackItem feedbackItemParam, Boolean isOwnReviewParam) {
      this.appComponent = appComponentImpl;
      this.router = routerParam;
      this.feedbackItem = feedbackItemParam;
    }

    /**
     * Builds a new presenter on every call. Injecting the same fragment twice gives it a second
     * presenter instead of reusing the first.
     */
    private ReviewDetailsFragment injectReviewDetails(ReviewDetailsFragment instance) {
      ReviewDetailsFragment_MembersInjector.injectPresenter(instance, createPresenter());
      return instance;
    }

    @Override
    public void inject(ReviewDetailsFragment fragment) {
      injectReviewDetails(fragment);
    }

    /**
     * Creates a separate interactor for each presenter. Only the repository and schedulers it
     * wraps come from the app component, so sharing depends on how those providers are scoped.
     */
    private ProductDetailsInteractor createInteractor() {
      return new ProductDetailsInteractor((ProductsRepository) AppComponentImpl.getProductsRepositoryProvider(appComponent).get(),
          (SchedulersProvider) AppComponentImpl.accessBindSchedulersProvider(appComponent).get());
    }

    private ReviewDetailsPresenter createPresenter() {
      // Each provider result is cast to the constructor's parameter type. A provider bound to a
      // different type throws ClassCastException here, when the fragment is injected, not at
      // compile time.
      return new ReviewDetailsPresenter(router, feedbackItem,
          (PreferenceStorage) AppComponentImpl.accessAppSettings(appComponent).get(), createInteractor(),
          AppComponentImpl.accessReviewsAndQuestionsInteractor(appComponent),
          (Analytics) AppComponentImpl.accessAnalytics(appComponent).get(),
          (UiErrorHandler) AppComponentImpl.uiErrorHandlerProvider(appComponent).get(),
          (Screens) AppComponentImpl.accessScreensProvider(appComponent).get());
    }
  }

  /**
   * One instance carries the arguments for the questions, reviews, leave-feedback and
   * question-success screens. Each presenter receives only the subset of fields it takes.
   */
  private static final class ReviewsAndQuestionsComponentImpl implements ReviewsAndQuestionsComponent {
    private final AppComponentImpl appComponent;

    private final ReviewsAndQuestionsComponentImpl self = this;

    private final Router router;

    private final String productId;

    private final String productTitle;

    /**
     * Boxed on purpose. A null showAll, or a null rating, is passed through unchanged, since
     * nothing in this class unboxes them.
     */
    private final Boolean showAll;

    private final FeedbackType feedbackType;

    private final AnswerType answerType;

    private final String authorName;

    private final String sourceScreen;

    private final String comment;

    private final Integer rating;

    private final Product.Feedback.FeedbackItem feedbackItem;

    /**
     * productId, productTitle and authorName are adjacent String parameters bound by position. A
     * call that reorders them still compiles and stores the wrong values in the wrong fields.
     */
    private ReviewsAndQuestionsComponentImpl(AppComponentImpl appComponentImpl,
        Fragment fragmentParam, Router routerParam, String productId, String productTitle,
        String authorName, FeedbackType feedbackType,
        AnswerType answerType, Boolean showAll, String sourceScreen,
        String comment, Integer rating, Product.Feedback.FeedbackItem feedbackItem) {
      this.appComponent = appComponentImpl;
      this.router = routerParam;
      this.productId = productId;
      this.productTitle = productTitle;
      this.showAll = showAll;
      this.feedbackType = feedbackType;
      this.answerType = answerType;
      this.authorName = authorName;
      this.sourceScreen = sourceScreen;
      this.comment = comment;
      this.rating = rating;
      this.feedbackItem = feedbackItem;
    }

    /**
     * The success screen receives only analytics; no presenter is created for it.
     */
    private QuestionSuccessFragment fillQuestionSuccess(QuestionSuccessFragment instance) {
      QuestionSuccessFragment_MembersInjector.injectAnalytics(instance,
          (Analytics) AppComponentImpl.accessAnalytics(appComponent).get());
      return instance;
    }

    @Override
    public void injectQuestionSuccess(QuestionSuccessFragment fragment) {
      fillQuestionSuccess(fragment);
    }

    private ReviewsFragment2 fillReviews(ReviewsFragment2 instance) {
      ReviewsFragment2_MembersInjector.injectPresenter(instance, createReviewsPresenter());
      return instance;
    }

    @Override
    public void injectReviews(ReviewsFragment2 fragment) {
      fillReviews(fragment);
    }

    private QuestionsFragment fillQuestions(QuestionsFragment instance) {
      QuestionsFragment_MembersInjector.injectResourceManager(instance,
          (ResourceManager) AppComponentImpl.accessResourceManager(appComponent).get());
      QuestionsFragment_MembersInjector.injectPresenter(instance, createQuestionsPresenter());
      return instance;
    }

    @Override
    public void injectQuestions(QuestionsFragment fragment) {
      fillQuestions(fragment);
    }

    /**
     * The presenter is built first, then the profile is injected. createLeaveFeedbackPresenter
     * builds its own ProductDetailsInteractor along the way.
     */
    private LeaveFeedbackFragment fillLeaveFeedback(LeaveFeedbackFragment instance) {
      LeaveFeedbackFragment_MembersInjector.injectPresenter(instance, createLeaveFeedbackPresenter());
      LeaveFeedbackFragment_MembersInjector.injectProfile(instance,
          (ProfileGlobal) AppComponentImpl.accessProfileGlobal(appComponent).get());
      return instance;
    }

    @Override
    public void injectLeaveFeedback(LeaveFeedbackFragment fragment) {
      fillLeaveFeedback(fragment);
    }

    /**
     * The articul travels in productTitle and the set flag in showAll, as the builder stores them.
     */
    @Override
    public void injectReviewAnswer(ReviewAnswerFragment fragment) {
      ReviewAnswerFragment_MembersInjector.injectProfileGlobal(fragment,
          (ProfileGlobal) AppComponentImpl.accessProfileGlobal(appComponent).get());
      ReviewAnswerFragment_MembersInjector.injectPresenter(fragment, new ReviewAnswerPresenter(productId, productTitle,
          showAll, feedbackItem, router, new ru.telbevia.app.domain.screens.reviews.ReviewsAndQuestionsInteractor(
              appComponent.createReviewsAndQuestionsRepository(),
              (SchedulersProvider) AppComponentImpl.accessBindSchedulersProvider(appComponent).get()),
          (ResourceManager) AppComponentImpl.accessResourceManager(appComponent).get(),
          (UiErrorHandler) AppComponentImpl.uiErrorHandlerProvider(appComponent).get(),
          (Analytics) AppComponentImpl.accessAnalytics(appComponent).get()));
    }

    private LeaveFeedBackPresenter createLeaveFeedbackPresenter() {
      // Arguments are positional, and five of them are Strings: productTitle, authorName,
      // productId, sourceScreen and comment. Their order must match the LeaveFeedBackPresenter
      // constructor exactly, because a swap among them still compiles.
      return new LeaveFeedBackPresenter(feedbackType, answerType, productTitle, authorName, productId, sourceScreen,
          comment, rating, feedbackItem, showAll, AppComponentImpl.accessReviewsAndQuestionsInteractor(appComponent),
          createProductDetailsInteractor(), router,
          (ResourceManager) AppComponentImpl.accessResourceManager(appComponent).get(),
          (UiErrorHandler) AppComponentImpl.uiErrorHandlerProvider(appComponent).get(),
          (Analytics) AppComponentImpl.accessAnalytics(appComponent).get(),
          (Screens) AppComponentImpl.accessScreensProvider(appComponent).get());
    }

    /**
     * Each call returns a separate instance, so the reviews, questions and leave-feedback
     * presenters never share an interactor with each other.
     */
    private ProductDetailsInteractor createProductDetailsInteractor() {
      return new ProductDetailsInteractor((ProductsRepository) AppComponentImpl.getProductsRepositoryProvider(appComponent).get(),
          (SchedulersProvider) AppComponentImpl.accessBindSchedulersProvider(appComponent).get());
    }

    private QuestionsPresenter createQuestionsPresenter() {
      // The product details interactor comes before the reviews-and-questions interactor here, the
      // reverse of createReviewsPresenter. The two have distinct types, so a mix-up fails to
      // compile rather than miswiring.
      return new QuestionsPresenter(router, productId, productTitle, showAll, createProductDetailsInteractor(),
          AppComponentImpl.accessReviewsAndQuestionsInteractor(appComponent),
          (UiErrorHandler) AppComponentImpl.uiErrorHandlerProvider(appComponent).get(),
          (PreferenceStorage) AppComponentImpl.accessAppSettings(appComponent).get(),
          (Analytics) AppComponentImpl.accessAnalytics(appComponent).get(),
          (Screens) AppComponentImpl.accessScreensProvider(appComponent).get());
    }

    private ReviewsPresenter createReviewsPresenter() {
      return new ReviewsPresenter(router, productId, productTitle, showAll,
          AppComponentImpl.accessReviewsAndQuestionsInteractor(appComponent), createProductDetailsInteractor(),
          (UiErrorHandler) AppComponentImpl.uiErrorHandlerProvider(appComponent).get(),
          (PreferenceStorage) AppComponentImpl.accessAppSettings(appComponent).get(),
          (Analytics) AppComponentImpl.accessAnalytics(appComponent).get(),
          (Screens) AppComponentImpl.accessScreensProvider(appComponent).get());
    }
  }

  /**
   * args and router are fixed for the life of this component and flow into the view model factory.
   * Everything else is rebuilt on each inject call.
   */
  private static final class ProductDetailsMVVMComponentImpl implements ProductDetailsMVVMComponent {
    private final AppComponentImpl appComponent;

    private final ProductDetailsMVVMComponentImpl selfComponent = this;

    private final ProductDetailsArgs args;

    private final Router router;

    private ProductDetailsMVVMComponentImpl(AppComponentImpl appComponentImpl,
        Router routerParam, ProductDetailsArgs args) {
      this.appComponent = appComponentImpl;
      this.args = args;
      this.router = routerParam;
    }

    /**
     * DeeplinkService is fetched twice from the same provider: once for the fragment and once
     * inside the view model factory. Whether both receive one instance depends on that provider's
     * scope.
     */
    private ProductDetailsMVVMFragment fillProductDetails(ProductDetailsMVVMFragment instance) {
      ProductDetailsMVVMFragment_MembersInjector.injectDeeplinkService(instance,
          (DeeplinkService) AppComponentImpl.getDeeplinkServiceProvider(appComponent).get());
      ProductDetailsMVVMFragment_MembersInjector.injectFactory(instance, createViewModelFactory());
      return instance;
    }

    @Override
    public void inject(ProductDetailsMVVMFragment fragment) {
      fillProductDetails(fragment);
    }

    private ProductDetailsInteractor createProductDetailsInteractor() {
      return new ProductDetailsInteractor((ProductsRepository) AppComponentImpl.getProductsRepositoryProvider(appComponent).get(),
          (SchedulersProvider) AppComponentImpl.accessBindSchedulersProvider(appComponent).get());
    }

    /**
     * Builds its own ButtonsFooterMapper. The screen mapper is the only user of
     * createButtonsFooterMapper in this component.
     */
    private ProductDetailsScreenMapper createScreenMapper() {
      return new ProductDetailsScreenMapper((ResourceManager) AppComponentImpl.accessResourceManager(appComponent).get(),
          createButtonsFooterMapper(), (PreferenceStorage) AppComponentImpl.accessAppSettings(appComponent).get());
    }

    /**
     * Takes the same two inputs as createSyncFavoritesUseCase, the basket model and preference
     * storage. Each gets its own instance, so the two never share state held inside a use case.
     */
    private SyncFavoritesAndQuantityForMainProductUseCase createSyncFavoritesForMainProductUseCase(
        ) {
      return new SyncFavoritesAndQuantityForMainProductUseCase(
          (BasketGlobalModel) AppComponentImpl.basketGlobalModelProvider(appComponent).get(),
          (PreferenceStorage) AppComponentImpl.accessAppSettings(appComponent).get());
    }

    private SyncFavoritesAndQuantityUseCase createSyncFavoritesUseCase() {
      return new SyncFavoritesAndQuantityUseCase(
          (BasketGlobalModel) AppComponentImpl.basketGlobalModelProvider(appComponent).get(),
          (PreferenceStorage) AppComponentImpl.accessAppSettings(appComponent).get());
    }

    private GetSummaryUseCase createSummaryUseCase() {
      return new GetSummaryUseCase((ProductSummaryRepository) AppComponentImpl.productSummaryRepositoryProvider(appComponent).get());
    }

    private GetPromoRecommendUseCase createPromoRecommendUseCase() {
      return new GetPromoRecommendUseCase((ProductPromoRepository) AppComponentImpl.productPromoRepositoryProvider(appComponent).get());
    }

    private GetLoyaltyUseCase createLoyaltyUseCase() {
      return new GetLoyaltyUseCase((ProductDetailsRepository) AppComponentImpl.productDetailsRepositoryProvider(appComponent).get());
    }

    private ButtonsFooterMapper createButtonsFooterMapper() {
      return new ButtonsFooterMapper((ResourceManager) AppComponentImpl.accessResourceManager(appComponent).get());
    }

    private GetMiniKtUseCase createMiniKtUseCase() {
      return new GetMiniKtUseCase((ProductDetailsRepository) AppComponentImpl.productDetailsRepositoryProvider(appComponent).get());
    }

    private AddProductToViewedUseCase createAddProductToViewedUseCase() {
      return new AddProductToViewedUseCase((ProductsRepository) AppComponentImpl.getProductsRepositoryProvider(appComponent).get());
    }

    private GetAllCollectionRecBlockUseCase createAllCollectionRecBlockUseCase() {
      return new GetAllCollectionRecBlockUseCase((RecBlocksRepository) AppComponentImpl.recBlocksRepositoryProvider(appComponent).get());
    }

    private GetAppropriateRecBlockUseCase createAppropriateRecBlockUseCase() {
      return new GetAppropriateRecBlockUseCase((RecBlocksRepository) AppComponentImpl.recBlocksRepositoryProvider(appComponent).get());
    }

    private ChangeCartItemsQuantityUseCase createChangeCartItemsQuantityUseCase() {
      return new ChangeCartItemsQuantityUseCase((CartRepository) AppComponentImpl.accessCartRepository(appComponent).get());
    }

    private ChangeCartUseCase createChangeCartUseCase() {
      // Uses the order notifier, the same provider the view model factory receives as its first
      // SharedDataNotifier. The cart quantity use case it wraps is built fresh.
      return new ChangeCartUseCase(AppComponentImpl.getAddCartItemsUseCase(appComponent), createChangeCartItemsQuantityUseCase(),
          (SharedDataNotifier) AppComponentImpl.getCartUpdatesNotifierProvider(appComponent).get(),
          (Analytics) AppComponentImpl.accessAnalytics(appComponent).get());
    }

    private ChangeLocationUseCase createChangeLocationUseCase() {
      return new ChangeLocationUseCase((LocationRepository) AppComponentImpl.locationRepositoryProvider(appComponent).get());
    }

    private GetDeliveryDataUseCase createDeliveryDataUseCase() {
      return new GetDeliveryDataUseCase((ProductDetailsRepository) AppComponentImpl.productDetailsRepositoryProvider(appComponent).get());
    }

    private GetLocationsMainUseCase createLocationsMainUseCase() {
      return new GetLocationsMainUseCase((LocationRepository) AppComponentImpl.locationRepositoryProvider(appComponent).get());
    }

    private GetProductQuestionsUseCase createProductQuestionsUseCase() {
      return new GetProductQuestionsUseCase((ProductFeedbackRepository) AppComponentImpl.productFeedbackRepositoryProvider(appComponent).get());
    }

    private GetProductReviewsUseCase createProductReviewsUseCase() {
      return new GetProductReviewsUseCase((ProductFeedbackRepository) AppComponentImpl.productFeedbackRepositoryProvider(appComponent).get());
    }

    private GetRRRecBlockUseCase createRRRecBlockUseCase() {
      return new GetRRRecBlockUseCase((RecBlocksRepository) AppComponentImpl.recBlocksRepositoryProvider(appComponent).get());
    }

    private GetRecBlockUseCase createRecBlockUseCase() {
      return new GetRecBlockUseCase((RecBlocksRepository) AppComponentImpl.recBlocksRepositoryProvider(appComponent).get(),
          (PreferenceStorage) AppComponentImpl.accessAppSettings(appComponent).get());
    }

    private SyncProductWithPromoFlagsUseCase createSyncProductWithPromoFlagsUseCase() {
      return new SyncProductWithPromoFlagsUseCase((PreferenceStorage) AppComponentImpl.accessAppSettings(appComponent).get());
    }

    private VoteFeedbackUseCase createVoteFeedbackUseCase() {
      return new VoteFeedbackUseCase((ProductFeedbackRepository) AppComponentImpl.productFeedbackRepositoryProvider(appComponent).get());
    }

    /**
     * Reads the concrete ProductDetailsRepositoryImpl binding, which is separate from
     * productDetailsRepositoryProvider used by the loyalty, mini and delivery data use cases.
     * GetProductUseCase also receives its own GetDeliveryOptionsUseCase, which reads the same
     * concrete binding.
     */
    private GetProductUseCase createProductUseCase() {
      return new GetProductUseCase(
          (ProductDetailsRepositoryImpl) AppComponentImpl.productDetailsRepositoryImplProvider(appComponent).get(),
          createDeliveryOptionsUseCase());
    }

    private GetDeliveryOptionsUseCase createDeliveryOptionsUseCase() {
      return new GetDeliveryOptionsUseCase(
          (ProductDetailsRepositoryImpl) AppComponentImpl.productDetailsRepositoryImplProvider(appComponent).get());
    }

    /**
     * Every dependency is built eagerly here, when the fragment is injected, not when the view
     * model is first used. The four SharedDataNotifier arguments share one type and go in the
     * order: order, shared, aux, extra. A swap among them compiles and hands each notifier to the
     * wrong parameter.
     */
    private ProductDetailsViewModel.ProductDetailsViewModelFactory.Factory createViewModelFactory() {
      return new ProductDetailsViewModel.ProductDetailsViewModelFactory.Factory(args,
          (DispatcherProvider) AppComponentImpl.accessDispatcherProvider(appComponent).get(),
          (UiErrorHandler) AppComponentImpl.uiErrorHandlerProvider(appComponent).get(), router,
          (PreferenceStorage) AppComponentImpl.accessAppSettings(appComponent).get(),
          (Analytics) AppComponentImpl.accessAnalytics(appComponent).get(),
          (ResourceManager) AppComponentImpl.accessResourceManager(appComponent).get(), createProductDetailsInteractor(),
          (BasketGlobalModel) AppComponentImpl.basketGlobalModelProvider(appComponent).get(),
          (SharedDataNotifier) AppComponentImpl.getCartUpdatesNotifierProvider(appComponent).get(),
          (SharedDataNotifier) AppComponentImpl.sharedDataNotifierProvider(appComponent).get(),
          (SharedDataNotifier) AppComponentImpl.favoritesSharedDataNotifierProvider(appComponent).get(),
          (SharedDataNotifier) AppComponentImpl.locationSharedDataNotifierProvider(appComponent).get(),
          createChangeLocationUseCase(), createLocationsMainUseCase(),
          (GetUniversalLinkUseCase) AppComponentImpl.getUniversalLinkUseCaseProvider(appComponent).get(),
          createVoteFeedbackUseCase(),
          (DeeplinkService) AppComponentImpl.getDeeplinkServiceProvider(appComponent).get(), createProductUseCase(),
          createSyncProductWithPromoFlagsUseCase(), createDeliveryDataUseCase(), createProductReviewsUseCase(),
          createProductQuestionsUseCase(), createPromoRecommendUseCase(), createRecBlockUseCase(),
          createAllCollectionRecBlockUseCase(), createAppropriateRecBlockUseCase(), createRRRecBlockUseCase(),
          createChangeCartUseCase(), createSyncFavoritesUseCase(), createSyncFavoritesForMainProductUseCase(),
          createSummaryUseCase(), createScreenMapper(), createLoyaltyUseCase(), createMiniKtUseCase(),
          createAddProductToViewedUseCase(), AppComponentImpl.getFeatureObserver(appComponent),
          (Screens) AppComponentImpl.accessScreensProvider(appComponent).get());
    }
  }

  private static final class DeliveryInfoComponentImpl implements DeliveryInfoComponent {
    private final AppComponentImpl appComponent;

    private final DeliveryInfoComponentImpl selfComponent = this;

    private final Product product;

    private final Boolean isDelivery;

    private final Router router;

    /**
     * Returns a new mapper on each call. Only the resource manager comes from the app component.
     */
    private DeliveryInfoStateMapper createStateMapper() {
      return new DeliveryInfoStateMapper((ResourceManager) AppComponentImpl.accessResourceManager(appComponent).get());
    }

    /**
     * Each injection builds a new view-model factory, so two fragments injected from this
     * component do not share a factory instance.
     */
    private DeliveryInfoFragment injectDeliveryInfoFragment(DeliveryInfoFragment instance) {
      DeliveryInfoFragment_MembersInjector.injectFactory(instance, quizViewModelFactoryFactory());
      return instance;
    }

    /**
     * isDelivery is a boxed Boolean and is handed over as-is. Nothing here unboxes it, so a null
     * reaches the factory untouched.
     */
    private DeliveryInfoViewModel.QuizViewModelFactory.Factory quizViewModelFactoryFactory() {
      return new DeliveryInfoViewModel.QuizViewModelFactory.Factory(product, isDelivery, createStateMapper(), router);
    }

    @Override
    public void inject(DeliveryInfoFragment arg0) {
      injectDeliveryInfoFragment(arg0);
    }

    /**
     * The router is the second parameter but is assigned last. Fields are set by name, so the
     * assignment order has no effect.
     */
    private DeliveryInfoComponentImpl(AppComponentImpl appComponentImpl, Router routerParam,
        Product productParam, Boolean isDeliveryParam) {
      this.appComponent = appComponentImpl;
      this.product = productParam;
      this.isDelivery = isDeliveryParam;
      this.router = routerParam;
    }
  }

  /**
   * Scoped to one quiz. quizId is a boxed Integer and goes unchanged, as the last argument, into
   * the view-model factory.
   */
  private static final class QuizComponentImpl implements QuizComponent {
    private final QuizComponentImpl quizComponentImpl = this;

    private final AppComponentImpl appComponent;

    private final Router router;

    private final Integer quizId;

    /**
     * A new use case is built on every call. Only the repository comes from the app component.
     */
    private GetQuizUseCase getQuizUseCase() {
      return new GetQuizUseCase((QuizRepository) AppComponentImpl.getQuizRepository(appComponent).get());
    }

    private QuizFragment injectQuizFragment(QuizFragment instance) {
      QuizFragment_MembersInjector.injectFactory(instance, quizViewModelFactoryFactory());
      return instance;
    }

    /**
     * Builds a new mapper tree on every call. Only UserAnswersItemMapper needs a dependency
     * (ResourceManager); the answer and question mappers are created bare.
     */
    private QuizStateMapper createStateMapper() {
      return new QuizStateMapper(new AnswerItemMapper(), new QuestionItemMapper(), createUserAnswersItemMapper());
    }

    /**
     * The arguments are positional and must match the factory constructor's order. ResourceManager
     * is fetched twice per call: once here and once inside createUserAnswersItemMapper.
     */
    private QuizViewModel.QuizViewModelFactory.Factory quizViewModelFactoryFactory() {
      return new QuizViewModel.QuizViewModelFactory.Factory(getQuizUseCase(),
          (GetUniversalLinkUseCase) AppComponentImpl.getUniversalLinkUseCaseProvider(appComponent).get(), createStateMapper(),
          (Analytics) AppComponentImpl.accessAnalytics(appComponent).get(),
          (ResourceManager) AppComponentImpl.accessResourceManager(appComponent).get(),
          (UiErrorHandler) AppComponentImpl.uiErrorHandlerProvider(appComponent).get(), router,
          (Screens) AppComponentImpl.accessScreensProvider(appComponent).get(), quizId);
    }

    private UserAnswersItemMapper createUserAnswersItemMapper() {
      return new UserAnswersItemMapper((ResourceManager) AppComponentImpl.accessResourceManager(appComponent).get());
    }

    @Override
    public void inject(QuizFragment arg0) {
      injectQuizFragment(arg0);
    }

    private QuizComponentImpl(AppComponentImpl appComponentImpl, Router routerParam,
        Integer quizIdParam) {
      this.appComponent = appComponentImpl;
      this.router = routerParam;
      this.quizId = quizIdParam;
    }
  }

  /**
   * Scoped to one product's credit info. productId and the router come from the caller.
   */
  private static final class CreditInfoComponentImpl implements CreditInfoComponent {
    private final CreditInfoComponentImpl creditInfoComponentImpl = this;

    private final AppComponentImpl appComponent;

    private final String productId;

    private final Router router;

    private CreditInfoStateMapper createStateMapper() {
      return new CreditInfoStateMapper((ResourceManager) AppComponentImpl.accessResourceManager(appComponent).get());
    }

    /**
     * Assembles the view-model factory with a new state mapper and a new GetCreditInfoUseCase on
     * each call. DeeplinkService is fetched here separately from the fragment's own field.
     */
    private CreditInfoViewModel.CreditViewModelFactory.Factory creditViewModelFactoryFactory() {
      return new CreditInfoViewModel.CreditViewModelFactory.Factory(productId,
          (Analytics) AppComponentImpl.accessAnalytics(appComponent).get(),
          (ResourceManager) AppComponentImpl.accessResourceManager(appComponent).get(),
          (UiErrorHandler) AppComponentImpl.uiErrorHandlerProvider(appComponent).get(), createStateMapper(),
          getCreditInfoUseCase(), (GetUniversalLinkUseCase) AppComponentImpl.getUniversalLinkUseCaseProvider(appComponent).get(),
          (DeeplinkService) AppComponentImpl.getDeeplinkServiceProvider(appComponent).get(), router,
          (Screens) AppComponentImpl.accessScreensProvider(appComponent).get());
    }

    private GetCreditInfoUseCase getCreditInfoUseCase() {
      return new GetCreditInfoUseCase((ProductDetailsRepository) AppComponentImpl.productDetailsRepositoryProvider(appComponent).get());
    }

    /**
     * The sheet gets two DeeplinkService references: one in its own field and one inside the
     * view-model factory. Each comes from a separate get() call.
     */
    private CreditInfoBS injectCreditInfoBS(CreditInfoBS instance) {
      CreditInfoBS_MembersInjector.injectDeeplinkService(instance, (DeeplinkService) AppComponentImpl.getDeeplinkServiceProvider(appComponent).get());
      CreditInfoBS_MembersInjector.injectFactory(instance, creditViewModelFactoryFactory());
      return instance;
    }

    @Override
    public void inject(CreditInfoBS arg0) {
      injectCreditInfoBS(arg0);
    }

    /**
     * The constructor takes the router before productId. The fields are assigned by name, so the
     * order of the lines does not matter.
     */
    private CreditInfoComponentImpl(AppComponentImpl appComponentImpl, Router routerParam,
        String productIdParam) {
      this.appComponent = appComponentImpl;
      this.productId = productIdParam;
      this.router = routerParam;
    }
  }

  /**
   * Scoped to the advices block of one product. The retailRocketType chooses nothing here; it is
   * only forwarded to the view-model factory.
   */
  private static final class ProductAdvicesComponentImpl implements ProductAdvicesComponent {
    private final ProductAdvicesComponentImpl productAdvicesComponentImpl = this;

    private final AppComponentImpl appComponent;

    private final Router router;

    private final String productId;

    private final String productName;

    private final RetailRocketType retailRocketType;

    /**
     * The last three arguments are productId, productName and retailRocketType. productId and
     * productName are both Strings, so swapping them would still compile and silently mis-wire the
     * screen.
     */
    private AdvicesViewModel.AdvicesViewModelFactory.Factory advicesViewModelFactoryFactory() {
      return new AdvicesViewModel.AdvicesViewModelFactory.Factory(getProductDetailsInteractor(),
          (Analytics) AppComponentImpl.accessAnalytics(appComponent).get(),
          (ResourceManager) AppComponentImpl.accessResourceManager(appComponent).get(),
          (UiErrorHandler) AppComponentImpl.uiErrorHandlerProvider(appComponent).get(), router,
          new AdvicesStateMapper(), (Screens) AppComponentImpl.accessScreensProvider(appComponent).get(), productId, productName,
          retailRocketType);
    }

    private ProductAdvicesFragment injectProductAdvicesFragment(ProductAdvicesFragment instance) {
      ProductAdvicesFragment_MembersInjector.injectFactory(instance, advicesViewModelFactoryFactory());
      return instance;
    }

    /**
     * Same construction as the interactor in ProductDetailsComponentImpl. Each component, and each
     * call, gets its own instance over the shared repository and schedulers.
     */
    private ProductDetailsInteractor getProductDetailsInteractor() {
      return new ProductDetailsInteractor((ProductsRepository) AppComponentImpl.getProductsRepositoryProvider(appComponent).get(),
          (SchedulersProvider) AppComponentImpl.accessBindSchedulersProvider(appComponent).get());
    }

    @Override
    public void injectProductAdvices(ProductAdvicesFragment arg0) {
      injectProductAdvicesFragment(arg0);
    }

    /**
     * The parameter order here (name, then id) differs from the factory call above (id, then
     * name). Keep each value tied to its field name when editing.
     */
    private ProductAdvicesComponentImpl(AppComponentImpl appComponentImpl, Router routerParam,
        String productNameParam, String productIdParam, RetailRocketType retailRocketTypeParam) {
      this.appComponent = appComponentImpl;
      this.router = routerParam;
      this.productId = productIdParam;
      this.productName = productNameParam;
      this.retailRocketType = retailRocketTypeParam;
    }
  }

  /**
   * Scoped to one opened product. It injects both the details fragment and the 360 preview
   * fragment, so both use the same openView360Track and router.
   */
  private static final class ProductDetailsComponentImpl implements ProductDetailsComponent {
    private final ProductDetailsComponentImpl productDetailsComponentImpl = this;

    private final AppComponentImpl appComponent;

    private final String productId;

    private final String productName;

    private final RetailRocketType retailRocketType;

    private final String productCode;

    private final String productUrl;

    private final Parcelable parcelableArgs;

    private final String categoryId;

    private final String categoryName;

    private final String brandId;

    private final String brandName;

    private final String sku;

    private final String regionCode;

    private final String sourceScreen;

    private final String sourceTag;

    private final String sourceLink;

    private final Router router;

    private final TrackOpenView360 openView360Track;

    private ButtonsFooterMapper getButtonsFooterMapper() {
      return new ButtonsFooterMapper((ResourceManager) AppComponentImpl.accessResourceManager(appComponent).get());
    }

    private ChangeCartItemsQuantityUseCase getChangeCartItemsQuantityUseCase() {
      return new ChangeCartItemsQuantityUseCase((CartRepository) AppComponentImpl.accessCartRepository(appComponent).get());
    }

    private ChangeLocationUseCase getChangeLocationUseCase() {
      return new ChangeLocationUseCase((LocationRepository) AppComponentImpl.locationRepositoryProvider(appComponent).get());
    }

    private GetAllCollectionRecBlockUseCase getGetAllCollectionRecBlockUseCase() {
      return new GetAllCollectionRecBlockUseCase((RecBlocksRepository) AppComponentImpl.recBlocksRepositoryProvider(appComponent).get());
    }

    private GetAppropriateRecBlockUseCase getGetAppropriateRecBlockUseCase() {
      return new GetAppropriateRecBlockUseCase((RecBlocksRepository) AppComponentImpl.recBlocksRepositoryProvider(appComponent).get());
    }

    private GetLocationsMainUseCase getGetLocationsMainUseCase() {
      return new GetLocationsMainUseCase((LocationRepository) AppComponentImpl.locationRepositoryProvider(appComponent).get());
    }

    private GetLoyaltyUseCase getGetLoyaltyUseCase() {
      return new GetLoyaltyUseCase((ProductDetailsRepository) AppComponentImpl.productDetailsRepositoryProvider(appComponent).get());
    }

    private GetMiniKtUseCase getGetMiniKtUseCase() {
      return new GetMiniKtUseCase((ProductDetailsRepository) AppComponentImpl.productDetailsRepositoryProvider(appComponent).get());
    }

    private GetRRRecBlockUseCase getGetRRRecBlockUseCase() {
      return new GetRRRecBlockUseCase((RecBlocksRepository) AppComponentImpl.recBlocksRepositoryProvider(appComponent).get());
    }

    /**
     * The only rec-block use case that also takes PreferenceStorage. The other three get only the
     * repository, each from its own get() call.
     */
    private GetRecBlockUseCase getRecBlockUseCase() {
      return new GetRecBlockUseCase((RecBlocksRepository) AppComponentImpl.recBlocksRepositoryProvider(appComponent).get(),
          (PreferenceStorage) AppComponentImpl.accessAppSettings(appComponent).get());
    }

    private GetSummaryUseCase getGetSummaryUseCase() {
      return new GetSummaryUseCase((ProductSummaryRepository) AppComponentImpl.productSummaryRepositoryProvider(appComponent).get());
    }

    /**
     * The presenter is injected last. It is built fresh here, so re-injecting the same fragment
     * replaces its presenter with a new one.
     */
    private ProductDetailsFragment injectProductDetailsFragment(ProductDetailsFragment instance) {
      ProductDetailsFragment_MembersInjector.injectDeeplinkService(instance, (DeeplinkService) AppComponentImpl.getDeeplinkServiceProvider(appComponent).get());
      ProductDetailsFragment_MembersInjector.injectResourceManager(instance, (ResourceManager) AppComponentImpl.accessResourceManager(appComponent).get());
      ProductDetailsFragment_MembersInjector.injectPresenter(instance, productDetailsPresenter());
      return instance;
    }

    private WebView360Fragment injectWebView360Fragment(WebView360Fragment instance) {
      WebView360Fragment_MembersInjector.injectPresenter(instance, webView360Presenter());
      return instance;
    }

    /**
     * A new interactor per call. productDetailsPresenter() calls this once per presenter.
     */
    private ProductDetailsInteractor getProductDetailsInteractor() {
      return new ProductDetailsInteractor((ProductsRepository) AppComponentImpl.getProductsRepositoryProvider(appComponent).get(),
          (SchedulersProvider) AppComponentImpl.accessBindSchedulersProvider(appComponent).get());
    }

    /**
     * Every argument is positional and many share a type. The fourteen leading values are all
     * Strings except retailRocketType and parcelableArgs, and the four SharedDataNotifier values
     * come from four different accessors. Reordering any of them compiles cleanly but hands the
     * presenter the wrong data.
     */
    private ProductDetailsPresenter productDetailsPresenter() {
      return new ProductDetailsPresenter(productId, productName, retailRocketType, productCode, productUrl,
          parcelableArgs, categoryId, categoryName, brandId, brandName, sku, regionCode, sourceScreen, sourceTag,
          sourceLink, router, getProductDetailsInteractor(),
          AppComponentImpl.getCartItemsUseCase(appComponent), AppComponentImpl.getAddCartItemsUseCase(appComponent),
          getChangeCartItemsQuantityUseCase(), getChangeLocationUseCase(), getGetLocationsMainUseCase(),
          getGetSummaryUseCase(), getGetLoyaltyUseCase(), getGetMiniKtUseCase(),
          (ResourceManager) AppComponentImpl.accessResourceManager(appComponent).get(),
          (UiErrorHandler) AppComponentImpl.uiErrorHandlerProvider(appComponent).get(),
          (DispatcherProvider) AppComponentImpl.accessDispatcherProvider(appComponent).get(),
          (BasketGlobalModel) AppComponentImpl.basketGlobalModelProvider(appComponent).get(),
          (SharedDataNotifier) AppComponentImpl.getCartUpdatesNotifierProvider(appComponent).get(),
          (SharedDataNotifier) AppComponentImpl.sharedDataNotifierProvider(appComponent).get(),
          (SharedDataNotifier) AppComponentImpl.favoritesSharedDataNotifierProvider(appComponent).get(),
          (SharedDataNotifier) AppComponentImpl.locationSharedDataNotifierProvider(appComponent).get(),
          (PreferenceStorage) AppComponentImpl.accessAppSettings(appComponent).get(),
          (Analytics) AppComponentImpl.accessAnalytics(appComponent).get(),
          (GetUniversalLinkUseCase) AppComponentImpl.getUniversalLinkUseCaseProvider(appComponent).get(),
          getRecBlockUseCase(), getGetAllCollectionRecBlockUseCase(), getGetRRRecBlockUseCase(),
          getGetAppropriateRecBlockUseCase(), getSyncFavoritesAndQuantityUseCase(),
          (DeeplinkService) AppComponentImpl.getDeeplinkServiceProvider(appComponent).get(), getPromoInteractor(),
          AppComponentImpl.getFeatureObserver(appComponent), getButtonsFooterMapper(),
          (Screens) AppComponentImpl.accessScreensProvider(appComponent).get());
    }

    private PromoInteractor getPromoInteractor() {
      return new PromoInteractor((PromoRepository) AppComponentImpl.getPromoRepositoryProvider(appComponent).get(),
          (SchedulersProvider) AppComponentImpl.accessBindSchedulersProvider(appComponent).get());
    }

    private SyncFavoritesAndQuantityUseCase getSyncFavoritesAndQuantityUseCase() {
      return new SyncFavoritesAndQuantityUseCase((BasketGlobalModel) AppComponentImpl.basketGlobalModelProvider(appComponent).get(),
          (PreferenceStorage) AppComponentImpl.accessAppSettings(appComponent).get());
    }

    /**
     * The track object is fixed when this component is created. Every 360 presenter built here
     * reports through that same instance.
     */
    private WebView360Presenter webView360Presenter() {
      return new WebView360Presenter((Analytics) AppComponentImpl.accessAnalytics(appComponent).get(), openView360Track);
    }

    @Override
    public void injectWebView360(WebView360Fragment arg0) {
      injectWebView360Fragment(arg0);
    }

    @Override
    public void injectProductDetails(ProductDetailsFragment arg0) {
      injectProductDetailsFragment(arg0);
    }

    // ignoredParam and otherIgnoredParam are accepted but not bound to any field
    private ProductDetailsComponentImpl(AppComponentImpl appComponentImpl, Router routerParam,
        String ignoredParam, String categoryIdParam, String brandNameParam, String brandIdParam,
        String productNameParam, String productIdParam, RetailRocketType retailRocketTypeParam,
        String productCodeParam, String categoryNameParam, String productUrlParam,
        Parcelable parcelableArgsParam, String otherIgnoredParam, TrackOpenView360 openView360TrackParam,
        String skuParam, String regionCodeParam, String sourceScreenParam, String sourceTagParam,
        String sourceLinkParam) {
      this.appComponent = appComponentImpl;
      this.productId = productIdParam;
      this.productName = productNameParam;
      this.retailRocketType = retailRocketTypeParam;
      this.productCode = productCodeParam;
      this.productUrl = productUrlParam;
      this.parcelableArgs = parcelableArgsParam;
      this.categoryId = categoryIdParam;
      this.categoryName = categoryNameParam;
      this.brandId = brandIdParam;
      this.brandName = brandNameParam;
      this.sku = skuParam;
      this.regionCode = regionCodeParam;
      this.sourceScreen = sourceScreenParam;
      this.sourceTag = sourceTagParam;
      this.sourceLink = sourceLinkParam;
      this.router = routerParam;
      this.openView360Track = openView360TrackParam;
    }
  }

  /**
   * Has no per-screen state; it only forwards app-level bindings into BaseContainerFragment.
   */
  private static final class TabContainerComponentImpl implements TabContainerComponent {
    private final TabContainerComponentImpl tabContainerComponentImpl = this;

    private final AppComponentImpl appComponent;

    /**
     * getFeatureObserver is used without get(), so it hands over a direct instance. The other four
     * fields are read from providers at injection time.
     */
    private BaseContainerFragment injectMembers(BaseContainerFragment instance) {
      BaseContainerFragment_MembersInjector.injectCiceroneHolder(instance, (LocalCiceroneHolder) AppComponentImpl.getLocalCiceroneHolderProvider(appComponent).get());
      BaseContainerFragment_MembersInjector.injectPreferenceStorage(instance, (PreferenceStorage) AppComponentImpl.accessAppSettings(appComponent).get());
      BaseContainerFragment_MembersInjector.injectFeatureObserver(instance, AppComponentImpl.getFeatureObserver(appComponent));
      BaseContainerFragment_MembersInjector.injectSchedulersProvider(instance, (SchedulersProvider) AppComponentImpl.accessBindSchedulersProvider(appComponent).get());
      BaseContainerFragment_MembersInjector.injectInitHolder(instance, (InitHolder) AppComponentImpl.getInitHolderProvider(appComponent).get());
      return instance;
    }

    @Override
    public void injectBaseContainerFragment(BaseContainerFragment arg0) {
      injectMembers(arg0);
    }

    private TabContainerComponentImpl(AppComponentImpl appComponentImpl) {
      this.appComponent = appComponentImpl;
    }
  }

  /**
   * Has no per-screen state, like TabContainerComponentImpl, and injects through the setter-style
   * members injector.
   */
  private static final class MainFlowComponentImpl implements MainFlowComponent {
    private final MainFlowComponentImpl mainFlowComponentImpl = this;

    private final AppComponentImpl appComponent;

    /**
     * getInAppMessagesHelper and getBottomNavViewModelFactory are passed without get(), as direct
     * instances from the app component.
     */
    private MainFlowFragment injectMembers(MainFlowFragment instance) {
      MainFlowFragment_MembersInjector.setPreferenceStorage(instance, (PreferenceStorage) AppComponentImpl.accessAppSettings(appComponent).get());
      MainFlowFragment_MembersInjector.setScreens(instance, (Screens) AppComponentImpl.accessScreensProvider(appComponent).get());
      MainFlowFragment_MembersInjector.setDeeplinkService(instance, (DeeplinkService) AppComponentImpl.getDeeplinkServiceProvider(appComponent).get());
      MainFlowFragment_MembersInjector.setInAppMessagesHelper(instance, AppComponentImpl.accessInAppMessagesHelper(appComponent));
      MainFlowFragment_MembersInjector.setViewModelFactory(instance, AppComponentImpl.accessMainFlowViewModelFactory(appComponent));
      return instance;
    }

    @Override
    public void injectMainFlowFragment(MainFlowFragment arg0) {
      injectMembers(arg0);
    }

    private MainFlowComponentImpl(AppComponentImpl appComponentImpl) {
      this.appComponent = appComponentImpl;
    }
  }

  /**
   * Each create call returns a new subcomponent bound to the given router. The app component is
   * shared by all of them.
   */
  private static final class CaptchaComponentFactory implements CaptchaComponent.Factory {
    private final AppComponentImpl appComponent;

    @Override
    public CaptchaComponent create(Router router) {
      Preconditions.checkNotNull(router);
      return new CaptchaComponentImpl(appComponent, router);
    }

    private CaptchaComponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponent = appComponentImpl;
    }
  }

  private static final class PromocodeComponentFactory implements PromocodeComponent.Factory {
    private final AppComponentImpl appComponent;

    @Override
    public PromocodeComponent create(Router router) {
      Preconditions.checkNotNull(router);
      return new PromocodeComponentImpl(appComponent, router);
    }

    private PromocodeComponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponent = appComponentImpl;
    }
  }

  private static final class SubscriptionsComponentFactory implements SubscriptionsComponent.Factory {
    private final AppComponentImpl appComponent;

    @Override
    public SubscriptionsComponent create(Router router) {
      Preconditions.checkNotNull(router);
      return new SubscriptionsComponentImpl(appComponent, router);
    }

    private SubscriptionsComponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponent = appComponentImpl;
    }
  }

  private static final class ConnectionErrorComponentFactory implements ConnectionErrorComponent.Factory {
    private final AppComponentImpl appComponent;

    @Override
    public ConnectionErrorComponent create(Router router) {
      Preconditions.checkNotNull(router);
      return new ConnectionErrorComponentImpl(appComponent, router);
    }

    private ConnectionErrorComponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponent = appComponentImpl;
    }
  }

  private static final class QratorComponentFactory implements QratorComponent.Factory {
    private final AppComponentImpl appComponent;

    @Override
    public QratorComponent create(Router router) {
      Preconditions.checkNotNull(router);
      return new QratorComponentImpl(appComponent, router);
    }

    private QratorComponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponent = appComponentImpl;
    }
  }

  /**
   * Builds a filter subcomponent from nine caller-supplied values plus the shared app component.
   */
  private static final class FilterComponentFactory implements FilterComponent.Factory {
    private final AppComponentImpl appComponent;

    /**
     * filterParams and filterResponses are raw HashMap and List. Their element types are not
     * constrained at this boundary.
     */
    @Override
    public FilterComponent create(String categoryId, String query, String brandId,
        String categoryCode, String sourceText, SortParams sortParams,
        HashMap filterParams, FilterScreenType filterType,
        List filterResponses) {
      // Every argument goes through Preconditions.b, in declaration order, before anything is
      // constructed. A rejected value therefore leaves no partial component behind.
      Preconditions.checkNotNull(categoryId);
      Preconditions.checkNotNull(query);
      Preconditions.checkNotNull(brandId);
      Preconditions.checkNotNull(categoryCode);
      Preconditions.checkNotNull(sourceText);
      Preconditions.checkNotNull(sortParams);
      Preconditions.checkNotNull(filterParams);
      Preconditions.checkNotNull(filterType);
      Preconditions.checkNotNull(filterResponses);
      // The constructor arguments follow the same order as the create parameters. Several adjacent
      // ones are Strings, so a swap would not be caught by the compiler.
      return new FilterComponentImpl(appComponent, categoryId, query, brandId, categoryCode, sourceText, sortParams, filterParams, filterType, filterResponses);
    }

    private FilterComponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponent = appComponentImpl;
    }
  }

  /**
   * Holds the router and the shared app component for building a notifications-list subcomponent.
   */
  private static final class NotificationsListComponentBuilder implements NotificationsListComponent.Builder {
    private Router router;

    private final AppComponentImpl appComponent;

        private NotificationsListComponentBuilder(
                AppComponentImpl appComponentImpl) {
            this.appComponent = appComponentImpl;
        }

        @Override
        public NotificationsListComponentBuilder setRouter(Router router) {
            this.router = Preconditions.checkNotNull(router);
            return this;
        }

        @Override
        public NotificationsListComponent build() {
            Preconditions.checkBuilderRequirement(router, Router.class);
            return new NotificationsListComponentImpl(appComponent, router);
        }
  }

    /**
     * The router, the id and the open block are all required. The setId value is passed as
     * landingPath.
     */
    private static final class LandingComponentBuilder implements LandingComponent.Builder {
        private final AppComponentImpl appComponent;

        private String landingPath;

        private LandingOpenBlock openBlock;

        private Router router;

        private LandingComponentBuilder(AppComponentImpl appComponentImpl) {
            this.appComponent = appComponentImpl;
        }

        @Override
        public LandingComponent build() {
            // The checks run in this order, so when several values are missing, the router is the
            // one reported.
            Preconditions.checkBuilderRequirement(router, Router.class);
            Preconditions.checkBuilderRequirement(landingPath, String.class);
            Preconditions.checkBuilderRequirement(openBlock, LandingOpenBlock.class);
            return new LandingComponentImpl(appComponent, router, landingPath, openBlock);
        }

        @Override
        public LandingComponentBuilder setId(String landingPath) {
            this.landingPath = Preconditions.checkNotNull(landingPath);
            return this;
        }

        @Override
        public LandingComponentBuilder setOpenBlock(LandingOpenBlock openBlock) {
            this.openBlock = Preconditions.checkNotNull(openBlock);
            return this;
        }

        @Override
        public LandingComponentBuilder setRouter(Router router) {
            this.router = Preconditions.checkNotNull(router);
            return this;
        }
    }

    /**
     * The fragment and the router are both required. A null argument fails in the setter, and an
     * unset one fails in build().
     */
    private static final class WebViewComponentBuilder implements WebViewComponent.Builder {
        private final AppComponentImpl appComponent;

        private Fragment fragment;

        private Router router;

        private WebViewComponentBuilder(AppComponentImpl appComponentImpl) {
            this.appComponent = appComponentImpl;
        }

        @Override
        public WebViewComponent build() {
            Preconditions.checkBuilderRequirement(fragment, Fragment.class);
            Preconditions.checkBuilderRequirement(router, Router.class);
            return new WebViewComponentImpl(appComponent, fragment, router);
        }

        @Override
        public WebViewComponentBuilder setFragment(Fragment fragment) {
            this.fragment = Preconditions.checkNotNull(fragment);
            return this;
        }

        @Override
        public WebViewComponentBuilder setRouter(Router router) {
            this.router = Preconditions.checkNotNull(router);
            return this;
        }
    }

    /**
     * This component takes no inputs, so build() cannot fail. Each call returns a new instance.
     */
    private static final class ShopTransportComponentBuilder implements ShopTransportComponent.Builder {
        private final AppComponentImpl appComponent;

        private ShopTransportComponentBuilder(AppComponentImpl appComponentImpl) {
            this.appComponent = appComponentImpl;
        }

        @Override
        public ShopTransportComponent build() {
            return new ShopTransportComponentImpl(appComponent);
        }
    }

    /**
     * All five values are required. A setter that is never called makes build() throw, and a null
     * argument makes the setter throw at once.
     */
    private static final class AppealDetailsMessagesComponentBuilder implements AppealDetailsMessagesComponent.Builder {
        private final AppComponentImpl appComponent;

        private String appealId;

        private ErrorView errorView;

        private String appealNumber;

        private Boolean enabled;

        private Router router;

        private AppealDetailsMessagesComponentBuilder(AppComponentImpl appComponentImpl) {
            this.appComponent = appComponentImpl;
        }

        @Override
        public AppealDetailsMessagesComponent build() {
            Preconditions.checkBuilderRequirement(router, Router.class);
            Preconditions.checkBuilderRequirement(errorView, ErrorView.class);
            Preconditions.checkBuilderRequirement(appealId, String.class);
            Preconditions.checkBuilderRequirement(appealNumber, String.class);
            Preconditions.checkBuilderRequirement(enabled, Boolean.class);
            // The value from setCustomerId goes in as appealNumber and the value from setReadOnly
            // goes in as enabled, in that slot order after appealId.
            return new AppealDetailsMessagesComponentImpl(appComponent, router, errorView, appealId, appealNumber, enabled);
        }

        @Override
        public AppealDetailsMessagesComponentBuilder setAppealId(String appealId) {
            this.appealId = Preconditions.checkNotNull(appealId);
            return this;
        }

        @Override
        public AppealDetailsMessagesComponentBuilder setCustomerId(String appealNumber) {
            this.appealNumber = Preconditions.checkNotNull(appealNumber);
            return this;
        }

        @Override
        public AppealDetailsMessagesComponentBuilder setErrorView(ErrorView errorView) {
            this.errorView = Preconditions.checkNotNull(errorView);
            return this;
        }

        /**
         * The primitive argument is boxed before the check, so this check never fails. What
         * matters is that the setter was called, which build() enforces.
         */
        @Override
        public AppealDetailsMessagesComponentBuilder setReadOnly(boolean enabled) {
            this.enabled = Preconditions.checkNotNull(enabled);
            return this;
        }

        @Override
        public AppealDetailsMessagesComponentBuilder setRouter(Router router) {
            this.router = Preconditions.checkNotNull(router);
            return this;
        }
    }

    /**
     * The router and the appeal id are both required.
     */
    private static final class AppealDetailsComponentBuilder implements AppealDetailsComponent.Builder {
        private final AppComponentImpl appComponent;

        private String appealId;

        private Router router;

        private AppealDetailsComponentBuilder(AppComponentImpl appComponentImpl) {
            this.appComponent = appComponentImpl;
        }

        @Override
        public AppealDetailsComponent build() {
            Preconditions.checkBuilderRequirement(router, Router.class);
            Preconditions.checkBuilderRequirement(appealId, String.class);
            return new AppealDetailsComponentImpl(appComponent, router, appealId);
        }

        @Override
        public AppealDetailsComponentBuilder setAppealId(String appealId) {
            this.appealId = Preconditions.checkNotNull(appealId);
            return this;
        }

        @Override
        public AppealDetailsComponentBuilder setRouter(Router router) {
            this.router = Preconditions.checkNotNull(router);
            return this;
        }
    }

    /**
     * Only the product name and screen type are required. The articul is optional and may stay
     * null.
     */
    private static final class RelatedProductsComponentBuilder implements RelatedProductsComponent.Builder {
        private final AppComponentImpl appComponent;

        private String queryKey;

        private String pageId;

        private PageType pageType;

        private RelatedProductsComponentBuilder(AppComponentImpl appComponentImpl) {
            this.appComponent = appComponentImpl;
        }

        /**
         * This setter has no null check, so a null articul is stored and passed to the component
         * as queryKey.
         */
        @Override
        public RelatedProductsComponentBuilder setArticul(String articul) {
            this.queryKey = articul;
            return this;
        }

        @Override
        public RelatedProductsComponent build() {
            // queryKey is left out of these checks on purpose, so build() succeeds even if
            // setArticul was never called.
            Preconditions.checkBuilderRequirement(pageId, String.class);
            Preconditions.checkBuilderRequirement(pageType, PageType.class);
            return new RelatedProductsComponentImpl(appComponent, queryKey, pageId, pageType);
        }

        @Override
        public RelatedProductsComponentBuilder setProductName(String pageId) {
            this.pageId = Preconditions.checkNotNull(pageId);
            return this;
        }

        @Override
        public RelatedProductsComponentBuilder setScreenType(PageType pageType) {
            this.pageType = Preconditions.checkNotNull(pageType);
            return this;
        }
    }

    /**
     * The order id and the claim id list are required. The setPreOrderUID value is optional and is
     * passed in the reason slot.
     */
    private static final class RefundInfoComponentBuilder implements RefundInfoComponent.Builder {
        private final AppComponentImpl appComponent;

        private String orderId;

        private String reason;

        /**
         * The list is raw, so this builder does not check its element type. An empty list passes
         * the requirement check, which only rejects null or unset.
         */
        private List items;

        private RefundInfoComponentBuilder(AppComponentImpl appComponentImpl) {
            this.appComponent = appComponentImpl;
        }

        @Override
        public RefundInfoComponent build() {
            Preconditions.checkBuilderRequirement(orderId, String.class);
            Preconditions.checkBuilderRequirement(items, List.class);
            return new RefundInfoComponentImpl(appComponent, orderId, reason, items);
        }

        @Override
        public RefundInfoComponentBuilder setClaimIDs(List claimIds) {
            this.items = Preconditions.checkNotNull(claimIds);
            return this;
        }

        @Override
        public RefundInfoComponentBuilder setOrderId(String orderId) {
            this.orderId = Preconditions.checkNotNull(orderId);
            return this;
        }

        /**
         * This value is stored unchecked, so null is allowed and reaches the component as reason.
         */
        @Override
        public RefundInfoComponentBuilder setPreOrderUID(String preOrderUid) {
            this.reason = preOrderUid;
            return this;
        }
    }

    /**
     * This component needs both the global router and the dialog router from setLocalRouter, and
     * neither may be null.
     */
    private static final class CreateAppealStepComponentBuilder implements CreateAppealStepComponent.Builder {
        private final AppComponentImpl appComponent;

        private Router router;

        private AppealsCreateDialogContract.Router appealsRouter;

        private CreateAppealStepComponentBuilder(AppComponentImpl appComponentImpl) {
            this.appComponent = appComponentImpl;
        }

        @Override
        public CreateAppealStepComponentBuilder setLocalRouter(AppealsCreateDialogContract.Router appealsRouter) {
            this.appealsRouter = Preconditions.checkNotNull(appealsRouter);
            return this;
        }

        @Override
        public CreateAppealStepComponent build() {
            Preconditions.checkBuilderRequirement(router, Router.class);
            Preconditions.checkBuilderRequirement(appealsRouter, AppealsCreateDialogContract.Router.class);
            return new CreateAppealStepComponentImpl(appComponent, router, appealsRouter);
        }

        @Override
        public CreateAppealStepComponentBuilder setRouter(Router router) {
            this.router = Preconditions.checkNotNull(router);
            return this;
        }
    }

    /**
     * The requirements match CreateAppealStepComponentBuilder: both routers must be set and
     * non-null.
     */
    private static final class CreateAppealComponentBuilder implements CreateAppealComponent.Builder {
        private final AppComponentImpl appComponent;

        private Router router;

        private AppealsCreateDialogContract.Router appealsRouter;

        private CreateAppealComponentBuilder(AppComponentImpl appComponentImpl) {
            this.appComponent = appComponentImpl;
        }

        @Override
        public CreateAppealComponent build() {
            Preconditions.checkBuilderRequirement(router, Router.class);
            Preconditions.checkBuilderRequirement(appealsRouter, AppealsCreateDialogContract.Router.class);
            return new CreateAppealComponentImpl(appComponent, router, appealsRouter);
        }

        @Override
        public CreateAppealComponentBuilder setRouter(Router router) {
            this.router = Preconditions.checkNotNull(router);
            return this;
        }

        @Override
        public CreateAppealComponentBuilder setLocalRouter(AppealsCreateDialogContract.Router appealsRouter) {
            this.appealsRouter = Preconditions.checkNotNull(appealsRouter);
            return this;
        }
    }

    /**
     * This builder needs only a router.
     */
    private static final class PaymentComponentBuilder implements PaymentComponent.Builder {
        private final AppComponentImpl appComponent;

        private Router router;

        private PaymentComponentBuilder(AppComponentImpl appComponentImpl) {
            this.appComponent = appComponentImpl;
        }

        @Override
        public PaymentComponentBuilder setRouter(Router router) {
            this.router = Preconditions.checkNotNull(router);
            return this;
        }

        @Override
        public PaymentComponent build() {
            Preconditions.checkBuilderRequirement(router, Router.class);
            return new PaymentComponentImpl(appComponent, router);
        }
    }

    /**
     * There are no checks at all here, so build() never fails. Both ids may be null, and the
     * setPreOrderUID value is passed as reason.
     */
    private static final class OrderCancellationComponentBuilder implements OrderCancellationComponent.Builder {
        private final AppComponentImpl appComponent;

        private String orderId;

        private String reason;

        private OrderCancellationComponentBuilder(AppComponentImpl appComponentImpl) {
            this.appComponent = appComponentImpl;
        }

        @Override
        public OrderCancellationComponentBuilder setOrderId(String orderId) {
            this.orderId = orderId;
            return this;
        }

        /**
         * The builder is not cleared after build(), so calling it again creates another component
         * with the same values.
         */
        @Override
        public OrderCancellationComponent build() {
            return new OrderCancellationComponentImpl(appComponent, orderId, reason);
        }

        @Override
        public OrderCancellationComponentBuilder setPreOrderUID(String preOrderUid) {
            this.reason = preOrderUid;
            return this;
        }
    }

    /**
     * Every setter here stores its value without a null check and only the router is required, so
     * any of the six strings may reach the component as null.
     */
    private static final class StoragePassComponentBuilder implements StoragePassComponent.Builder {
        private final AppComponentImpl appComponent;

        private String passId;

        private String passCode;

        private String passDate;

        private String passPlace;

        private String passTitle;

        private String passNote;

        private Router router;

        private StoragePassComponentBuilder(AppComponentImpl appComponentImpl) {
            this.appComponent = appComponentImpl;
        }

        @Override
        public StoragePassComponent build() {
            Preconditions.checkBuilderRequirement(router, Router.class);
            // The strings go to the component in this slot order: setOrderId, setOrderUID,
            // setOrderType, setPickUpDate, setPickUpTime, setPickUpTimeId. For example, the value
            // given to setOrderType is passed third, as passDate.
            return new StoragePassComponentImpl(appComponent, passId, passCode, passDate, passPlace, passTitle, passNote, router);
        }

        @Override
        public StoragePassComponentBuilder setOrderId(String orderId) {
            this.passId = orderId;
            return this;
        }

        @Override
        public StoragePassComponentBuilder setOrderType(String orderType) {
            // The setOrderType value is stored in passDate, not in a field named after order type.
            this.passDate = orderType;
            return this;
        }

        @Override
        public StoragePassComponentBuilder setOrderUID(String orderUid) {
            this.passCode = orderUid;
            return this;
        }

        @Override
        public StoragePassComponentBuilder setPickUpDate(String pickUpDate) {
            this.passPlace = pickUpDate;
            return this;
        }

        @Override
        public StoragePassComponentBuilder setPickUpTime(String pickUpTime) {
            this.passTitle = pickUpTime;
            return this;
        }

        @Override
        public StoragePassComponentBuilder setPickUpTimeId(String pickUpTimeId) {
            this.passNote = pickUpTimeId;
            return this;
        }

        @Override
        public StoragePassComponentBuilder setRouter(Router router) {
            this.router = Preconditions.checkNotNull(router);
            return this;
        }
    }

    /**
     * Both dates are required, and each setter rejects null at once.
     */
    private static final class DateServiceFilterComponentBuilder implements DateServiceFilterComponent.Builder {
        private final AppComponentImpl appComponent;

        private String startDate;

        private String endDate;

        private DateServiceFilterComponentBuilder(AppComponentImpl appComponentImpl) {
            this.appComponent = appComponentImpl;
        }

        /**
         * The setOrderType value becomes startDate, the first string passed to the component.
         */
        @Override
        public DateServiceFilterComponentBuilder setOrderType(String startDate) {
            this.startDate = Preconditions.checkNotNull(startDate);
            return this;
        }

        /**
         * The setOrderUID value becomes endDate, the second string passed to the component.
         */
        @Override
        public DateServiceFilterComponentBuilder setOrderUID(String orderUid) {
            this.endDate = Preconditions.checkNotNull(orderUid);
            return this;
        }

        @Override
        public DateServiceFilterComponent build() {
            Preconditions.checkBuilderRequirement(startDate, String.class);
            Preconditions.checkBuilderRequirement(endDate, String.class);
            return new DateServiceFilterComponentImpl(appComponent, startDate, endDate);
        }
    }

    /**
     * Unlike the factories below, create() does not check its arguments, so null strings are
     * passed straight to the component.
     */
    private static final class RateOrderComponentFactory implements RateOrderComponent.Factory {
        private final AppComponentImpl appComponent;

        private RateOrderComponentFactory(AppComponentImpl appComponentImpl) {
            this.appComponent = appComponentImpl;
        }

        @Override
        public RateOrderComponent create(String appealUid, String appealNumber) {
            return new RateOrderComponentImpl(appComponent, appealUid, appealNumber);
        }
    }

    /**
     * Only the two routers are required. The six other values are stored as given, so each may be
     * null when the component is built.
     */
    private static final class OrdersComponentBuilder implements OrdersComponent.Builder {
        private final AppComponentImpl appComponent;

        private String orderNumber;

        private String orderStatus;

        private String orderDate;

        private String orderSum;

        private Boolean archived;

        private PageType pageType;

        private Router router;

        private AppealsCreateDialogContract.Router appealsRouter;

        private OrdersComponentBuilder(AppComponentImpl appComponentImpl) {
            this.appComponent = appComponentImpl;
        }

        @Override
        public OrdersComponent build() {
            Preconditions.checkBuilderRequirement(router, Router.class);
            Preconditions.checkBuilderRequirement(appealsRouter, AppealsCreateDialogContract.Router.class);
            // The optional values reach the component in this order: setOrderId, setOrderUID,
            // setPreOrderUID, setStatusTitleFromMain, setActive, setLastScreen. The two routers
            // come first and last.
            return new OrdersComponentImpl(appComponent, router, orderNumber, orderStatus, orderDate, orderSum, archived, pageType, appealsRouter);
        }

        @Override
        public OrdersComponentBuilder setLocalRouter(AppealsCreateDialogContract.Router appealsRouter) {
            this.appealsRouter = Preconditions.checkNotNull(appealsRouter);
            return this;
        }

        /**
         * The nullable Boolean given to setActive is kept in the field named archived and passed
         * on as it is, null included.
         */
        @Override
        public OrdersComponentBuilder setActive(Boolean active) {
            this.archived = active;
            return this;
        }

        @Override
        public OrdersComponentBuilder setLastScreen(PageType lastScreen) {
            this.pageType = lastScreen;
            return this;
        }

        @Override
        public OrdersComponentBuilder setOrderId(String orderId) {
            this.orderNumber = orderId;
            return this;
        }

        @Override
        public OrdersComponentBuilder setOrderUID(String orderUid) {
            this.orderStatus = orderUid;
            return this;
        }

        @Override
        public OrdersComponentBuilder setPreOrderUID(String preOrderUid) {
            this.orderDate = preOrderUid;
            return this;
        }

        @Override
        public OrdersComponentBuilder setRouter(Router router) {
            this.router = Preconditions.checkNotNull(router);
            return this;
        }

        @Override
        public OrdersComponentBuilder setStatusTitleFromMain(String statusTitleFromMain) {
            this.orderSum = statusTitleFromMain;
            return this;
        }
    }

    /**
     * This factory checks its argument when create() is called, rather than through builder
     * requirements.
     */
    private static final class RangeFastFiltersComponentFactory implements RangeFastFiltersComponent.Factory {
        private final AppComponentImpl appComponent;

        private RangeFastFiltersComponentFactory(AppComponentImpl appComponentImpl) {
            this.appComponent = appComponentImpl;
        }

        @Override
        public RangeFastFiltersComponent create(FilterModel.Filter filter) {
            // The return value is ignored here. The call only serves to throw NullPointerException
            // on a null filter before any component is created.
            Preconditions.checkNotNull(filter);
            return new RangeFastFiltersComponentImpl(appComponent, filter);
        }
    }

    /**
     * Both the filter and the strategy must be non-null. A null in either throws before the
     * component is constructed.
     */
    private static final class SelectionFastFiltersComponentFactory implements SelectionFastFiltersComponent.Factory {
        private final AppComponentImpl appComponent;

        private SelectionFastFiltersComponentFactory(AppComponentImpl appComponentImpl) {
            this.appComponent = appComponentImpl;
        }

        @Override
        public SelectionFastFiltersComponent create(FilterModel.Filter filter, SelectionFastFilterStrategy selectionFastFilterStrategy) {
            Preconditions.checkNotNull(filter);
            Preconditions.checkNotNull(selectionFastFilterStrategy);
            return new SelectionFastFiltersComponentImpl(appComponent, filter, selectionFastFilterStrategy);
        }
    }

    /**
     * The fragment and the router are both required.
     */
    private static final class HomeComponentBuilder implements HomeComponent.Builder {
        private final AppComponentImpl appComponent;

        private Fragment fragment;

        private Router router;

        private HomeComponentBuilder(AppComponentImpl appComponentImpl) {
            this.appComponent = appComponentImpl;
        }

        @Override
        public HomeComponent build() {
            Preconditions.checkBuilderRequirement(fragment, Fragment.class);
            Preconditions.checkBuilderRequirement(router, Router.class);
            return new HomeComponentImpl(appComponent, fragment, router);
        }

        @Override
        public HomeComponentBuilder setFragment(Fragment fragment) {
            this.fragment = Preconditions.checkNotNull(fragment);
            return this;
        }

        @Override
        public HomeComponentBuilder setRouter(Router router) {
            this.router = Preconditions.checkNotNull(router);
            return this;
        }
    }

    /**
     * The router and the fragment are required; the order model may be null.
     */
    private static final class OrderPayWithCardComponentBuilder implements OrderPayWithCardComponent.Builder {
        private final AppComponentImpl appComponent;

        private Fragment fragment;

        private Router router;

        private BaseOrderUiModel orderModel;

        private OrderPayWithCardComponentBuilder(AppComponentImpl appComponentImpl) {
            this.appComponent = appComponentImpl;
        }

        @Override
        public OrderPayWithCardComponentBuilder fragment(Fragment frag) {
            this.fragment = Preconditions.checkNotNull(frag);
            return this;
        }

        @Override
        public OrderPayWithCardComponentBuilder router(Router router) {
            this.router = Preconditions.checkNotNull(router);
            return this;
        }

        @Override
        public OrderPayWithCardComponentBuilder orderModel(BaseOrderUiModel orderModel) {
            this.orderModel = orderModel;
            return this;
        }

        @Override
        public OrderPayWithCardComponent build() {
            Preconditions.checkBuilderRequirement(fragment, Fragment.class);
            Preconditions.checkBuilderRequirement(router, Router.class);
            return new OrderPayWithCardComponentImpl(appComponent, router, orderModel);
        }
    }

    /**
     * A new presenter per injection; the init holder is the app-wide one.
     */
    private static final class OrderPayWithCardComponentImpl implements OrderPayWithCardComponent {
        private final AppComponentImpl appComponent;

        private final Router router;

        private final BaseOrderUiModel orderModel;

        private OrderPayWithCardComponentImpl(AppComponentImpl appComponent, Router routerParam,
            BaseOrderUiModel orderModelParam) {
            this.appComponent = appComponent;
            this.router = routerParam;
            this.orderModel = orderModelParam;
        }

        private OrderPayWithCardPresenter createPresenter() {
            return new OrderPayWithCardPresenter(router, (ResourceManager) AppComponentImpl.accessResourceManager(appComponent).get(), (InitHolder) AppComponentImpl.getInitHolderProvider(appComponent).get(), orderModel);
        }

        @Override
        public void inject(OrderPayWithCardFragment frag) {
            OrderPayWithCardFragment_MembersInjector.injectInitHolder(frag, (InitHolder) AppComponentImpl.getInitHolderProvider(appComponent).get());
            OrderPayWithCardFragment_MembersInjector.injectByOneClickUiModelMapper(frag, new ByOneClickUiModelMapper());
            OrderPayWithCardFragment_MembersInjector.injectPresenter(frag, createPresenter());
        }
    }

    /**
     * The router and the fragment are required; the purchase to track may be null.
     */
    private static final class OrderRegistrationThanksComponentBuilder implements OrderRegistrationThanksComponent.Builder {
        private final AppComponentImpl appComponent;

        private Fragment fragment;

        private Router router;

        private ModelTrackCompletePurchase modelForTrack;

        private OrderRegistrationThanksComponentBuilder(AppComponentImpl appComponentImpl) {
            this.appComponent = appComponentImpl;
        }

        @Override
        public OrderRegistrationThanksComponentBuilder fragment(Fragment frag) {
            this.fragment = Preconditions.checkNotNull(frag);
            return this;
        }

        @Override
        public OrderRegistrationThanksComponentBuilder router(Router router) {
            this.router = Preconditions.checkNotNull(router);
            return this;
        }

        @Override
        public OrderRegistrationThanksComponentBuilder modelForTrack(ModelTrackCompletePurchase modelForTrack) {
            this.modelForTrack = modelForTrack;
            return this;
        }

        @Override
        public OrderRegistrationThanksComponent build() {
            Preconditions.checkBuilderRequirement(fragment, Fragment.class);
            Preconditions.checkBuilderRequirement(router, Router.class);
            return new OrderRegistrationThanksComponentImpl(appComponent, modelForTrack);
        }
    }

    /**
     * A new presenter per injection over a new order registration interactor; its add-to-basket
     * tracker is its own, the back-from-thanks tracker the app-wide one.
     */
    private static final class OrderRegistrationThanksComponentImpl implements OrderRegistrationThanksComponent {
        private final AppComponentImpl appComponent;

        private final ModelTrackCompletePurchase modelForTrack;

        private OrderRegistrationThanksComponentImpl(AppComponentImpl appComponent,
            ModelTrackCompletePurchase modelForTrackParam) {
            this.appComponent = appComponent;
            this.modelForTrack = modelForTrackParam;
        }

        private OrderRegistrationThanksPresenter createPresenter() {
            return new OrderRegistrationThanksPresenter(
                OrderRegistrationInteractor_Factory.newInstance(
                    (OrderRegistrationRepository) AppComponentImpl.getOrderRegistrationRepositoryProvider(appComponent).get(),
                    (SchedulersProvider) AppComponentImpl.accessBindSchedulersProvider(appComponent).get(),
                    (DispatcherProvider) AppComponentImpl.accessDispatcherProvider(appComponent).get(),
                    (PreferenceStorage) AppComponentImpl.accessAppSettings(appComponent).get()),
                (PreferenceStorage) AppComponentImpl.accessAppSettings(appComponent).get(),
                new AddToBasketTracking((SchedulersProvider) AppComponentImpl.accessBindSchedulersProvider(appComponent).get()),
                (RequisiteGlobalModel) AppComponentImpl.getRequisiteFileProvider(appComponent).get(),
                (BackFromThanksTracker) AppComponentImpl.getBackFromThanksTrackerProvider(appComponent).get(),
                (Analytics) AppComponentImpl.accessAnalytics(appComponent).get(),
                modelForTrack);
        }

        @Override
        public void injectThanksFragment(OrderRegistrationThanksFragment frag) {
            OrderRegistrationThanksFragment_MembersInjector.injectPresenter(frag, createPresenter());
        }
    }

    /**
     * Only the router is required; the bonus limits are taken as given and not read by the presenter.
     */
    private static final class BonusPinComponentBuilder implements BonusPinComponent.Builder {
        private final AppComponentImpl appComponent;

        private Router router;

        private BonusPinComponentBuilder(AppComponentImpl appComponentImpl) {
            this.appComponent = appComponentImpl;
        }

        @Override
        public BonusPinComponentBuilder router(Router router) {
            this.router = Preconditions.checkNotNull(router);
            return this;
        }

        @Override
        public BonusPinComponentBuilder allowedPayWithBonus(boolean allowedPayWithBonus) {
            return this;
        }

        @Override
        public BonusPinComponentBuilder bonusesForBuy(int bonusesForBuy) {
            return this;
        }

        @Override
        public BonusPinComponentBuilder maxSumForBonusPay(double maxSumForBonusPay) {
            return this;
        }

        @Override
        public BonusPinComponent build() {
            Preconditions.checkBuilderRequirement(router, Router.class);
            return new BonusPinComponentImpl(appComponent, router);
        }
    }

    /**
     * A new presenter per injection, on the app-wide bonus card interactor and begin-checkout flag.
     */
    private static final class BonusPinComponentImpl implements BonusPinComponent {
        private final AppComponentImpl appComponent;

        private final Router router;

        private BonusPinComponentImpl(AppComponentImpl appComponent, Router routerParam) {
            this.appComponent = appComponent;
            this.router = routerParam;
        }

        private BonusPinPresenter createPresenter() {
            return new BonusPinPresenter(router, (Analytics) AppComponentImpl.accessAnalytics(appComponent).get(),
                    AppComponentImpl.getBonusCardInteractor(appComponent),
                    (UiErrorHandler) AppComponentImpl.uiErrorHandlerProvider(appComponent).get(),
                    (ResourceManager) AppComponentImpl.accessResourceManager(appComponent).get(),
                    (BeginCheckout) AppComponentImpl.beginCheckoutProvider(appComponent).get(),
                    BonusBalanceUiMapper_Factory.newInstance());
        }

        @Override
        public void inject(BonusPinFragment frag) {
            BonusPinFragment_MembersInjector.injectPresenter(frag, createPresenter());
        }
    }

    /**
     * The router and the point id are required; the coordinates are taken as given and not read by
     * the presenter.
     */
    private static final class PvzDetailMvpComponentBuilder implements PvzDetailMvpComponent.Builder {
        private final AppComponentImpl appComponent;

        private Router router;

        private String pointId;

        private PvzDetailMvpComponentBuilder(AppComponentImpl appComponentImpl) {
            this.appComponent = appComponentImpl;
        }

        @Override
        public PvzDetailMvpComponentBuilder router(Router router) {
            this.router = Preconditions.checkNotNull(router);
            return this;
        }

        @Override
        public PvzDetailMvpComponentBuilder pointId(String pointId) {
            this.pointId = Preconditions.checkNotNull(pointId);
            return this;
        }

        @Override
        public PvzDetailMvpComponentBuilder coordinatesUiModel(CoordinatesUiModel coordinatesUiModel) {
            return this;
        }

        @Override
        public PvzDetailMvpComponent build() {
            Preconditions.checkBuilderRequirement(router, Router.class);
            Preconditions.checkBuilderRequirement(pointId, String.class);
            return new PvzDetailMvpComponentImpl(appComponent, router, pointId);
        }
    }

    /**
     * A new presenter per injection over a new pickup interactor on the app-wide pickup repository and
     * the app-wide selected item.
     */
    private static final class PvzDetailMvpComponentImpl implements PvzDetailMvpComponent {
        private final AppComponentImpl appComponent;

        private final Router router;

        private final String pointId;

        private PvzDetailMvpComponentImpl(AppComponentImpl appComponent, Router routerParam, String pointIdParam) {
            this.appComponent = appComponent;
            this.router = routerParam;
            this.pointId = pointIdParam;
        }

        private PvzDetailPresenter createPresenter() {
            return new PvzDetailPresenter(router,
                    new PickupInteractor((PickupRepository) AppComponentImpl.getPickupRepositoryProvider(appComponent).get(),
                            (SchedulersProvider) AppComponentImpl.accessBindSchedulersProvider(appComponent).get()),
                    (UiErrorHandler) AppComponentImpl.uiErrorHandlerProvider(appComponent).get(),
                    (Analytics) AppComponentImpl.accessAnalytics(appComponent).get(),
                    (ResourceManager) AppComponentImpl.accessResourceManager(appComponent).get(),
                    (ItemSelectionResult) AppComponentImpl.getItemSelectionResultProvider(appComponent).get(),
                    pointId,
                    (PreferenceStorage) AppComponentImpl.accessAppSettings(appComponent).get(),
                    CoordinatesUiModelMapper_Factory.newInstance(),
                    PickupMapper_Factory.newInstance());
        }

        @Override
        public void inject(PvzDetailFragment frag) {
            PvzDetailFragment_MembersInjector.injectPresenter(frag, createPresenter());
        }
    }

    /**
     * The router and the fragment are required; the order model may be null.
     */
    private static final class BaseOrderComponentBuilder implements BaseOrderComponent.Builder {
        private final AppComponentImpl appComponent;

        private Fragment fragment;

        private Router router;

        private BaseOrderUiModel orderModel;

        private BaseOrderComponentBuilder(AppComponentImpl appComponentImpl) {
            this.appComponent = appComponentImpl;
        }

        @Override
        public BaseOrderComponentBuilder fragment(Fragment frag) {
            this.fragment = Preconditions.checkNotNull(frag);
            return this;
        }

        @Override
        public BaseOrderComponentBuilder router(Router router) {
            this.router = Preconditions.checkNotNull(router);
            return this;
        }

        @Override
        public BaseOrderComponentBuilder orderModel(BaseOrderUiModel orderModel) {
            this.orderModel = orderModel;
            return this;
        }

        @Override
        public BaseOrderComponent build() {
            Preconditions.checkBuilderRequirement(fragment, Fragment.class);
            Preconditions.checkBuilderRequirement(router, Router.class);
            return new BaseOrderComponentImpl(appComponent, router, orderModel);
        }
    }

    /**
     * A new presenter over a new order registration interactor per injection; the init holder is the app-wide one.
     */
    private static final class BaseOrderComponentImpl implements BaseOrderComponent {
        private final AppComponentImpl appComponent;

        private final Router router;

        private final BaseOrderUiModel orderModel;

        private BaseOrderComponentImpl(AppComponentImpl appComponent, Router routerParam,
            BaseOrderUiModel orderModelParam) {
            this.appComponent = appComponent;
            this.router = routerParam;
            this.orderModel = orderModelParam;
        }

        private OrderRegistrationInteractor createInteractor() {
            return OrderRegistrationInteractor_Factory.newInstance(
                (OrderRegistrationRepository) AppComponentImpl.getOrderRegistrationRepositoryProvider(appComponent).get(),
                (SchedulersProvider) AppComponentImpl.accessBindSchedulersProvider(appComponent).get(),
                (DispatcherProvider) AppComponentImpl.accessDispatcherProvider(appComponent).get(),
                (PreferenceStorage) AppComponentImpl.accessAppSettings(appComponent).get());
        }

        private CreditLineWebViewPresenter createPresenter() {
            return new CreditLineWebViewPresenter(router, createInteractor(),
                (UiErrorHandler) AppComponentImpl.uiErrorHandlerProvider(appComponent).get(),
                orderModel, new ByOneClickUiModelMapper());
        }

        @Override
        public void inject(CreditLineWebViewFragment frag) {
            CreditLineWebViewFragment_MembersInjector.injectInitHolder(frag, (InitHolder) AppComponentImpl.getInitHolderProvider(appComponent).get());
            CreditLineWebViewFragment_MembersInjector.injectPresenter(frag, createPresenter());
        }

        @Override
        public void inject(GiftCardCheckFragment frag) {
            GiftCardCheckFragment_MembersInjector.injectFactory(frag,
                GiftCardCheckViewModel_GiftCardViewModelFactory_Factory_Impl.create(
                    GiftCardCheckViewModel_GiftCardViewModelFactory_Factory.create(
                        InstanceFactory.create(router),
                        AppComponentImpl.accessResourceManager(appComponent),
                        AppComponentImpl.uiErrorHandlerProvider(appComponent),
                        this::createInteractor,
                        GiftCardUiModelMapper::new)).get());
        }

        @Override
        public void inject(GiftCardApplyFragment frag) {
            GiftCardApplyFragment_MembersInjector.injectFactory(frag,
                GiftCardApplyViewModel_GiftCardViewModelFactory_Factory_Impl.create(
                    GiftCardApplyViewModel_GiftCardViewModelFactory_Factory.create(
                        InstanceFactory.create(router),
                        AppComponentImpl.accessResourceManager(appComponent),
                        AppComponentImpl.uiErrorHandlerProvider(appComponent),
                        this::createInteractor,
                        AppComponentImpl.getRequisiteFileProvider(appComponent),
                        AppComponentImpl.getInitHolderProvider(appComponent),
                        ByOneClickUiModelMapper::new,
                        () -> BaseOrderUiModelMapper_Factory.newInstance(new ByOneClickUiModelMapper()),
                        AppComponentImpl.accessAppSettings(appComponent))).get());
        }

        @Override
        public void inject(OrderCompletionDetailsFragment frag) {
            OrderCompletionDetailsFragment_MembersInjector.injectAnalytics(frag, (Analytics) AppComponentImpl.accessAnalytics(appComponent).get());
        }

        @Override
        public void inject(OrderCompletionFragment frag) {
            OrderCompletionFragment_MembersInjector.injectPresenter(frag, new OrderCompletionPresenter(router, orderModel,
                (InitHolder) AppComponentImpl.getInitHolderProvider(appComponent).get(),
                (SamsungPayService) AppComponentImpl.accessSamsungPayServiceProvider(appComponent).get(),
                createInteractor(),
                (ResourceManager) AppComponentImpl.accessResourceManager(appComponent).get(),
                (UiErrorHandler) AppComponentImpl.uiErrorHandlerProvider(appComponent).get(),
                (Analytics) AppComponentImpl.accessAnalytics(appComponent).get(),
                new ByOneClickUiModelMapper()));
        }
    }

    /**
     * Both the router and the fragment are required; the fragment is bound but no binding reads it.
     */
    private static final class BonusesCardComponentBuilder implements BonusesCardComponent.Builder {
        private final AppComponentImpl appComponent;

        private Router router;

        private Fragment fragment;

        private BonusesCardComponentBuilder(AppComponentImpl appComponentImpl) {
            this.appComponent = appComponentImpl;
        }

        @Override
        public BonusesCardComponentBuilder setRouter(Router router) {
            this.router = Preconditions.checkNotNull(router);
            return this;
        }

        @Override
        public BonusesCardComponentBuilder setFragment(Fragment frag) {
            this.fragment = Preconditions.checkNotNull(frag);
            return this;
        }

        @Override
        public BonusesCardComponent build() {
            Preconditions.checkBuilderRequirement(router, Router.class);
            Preconditions.checkBuilderRequirement(fragment, Fragment.class);
            return new BonusesCardComponentImpl(appComponent, router, fragment);
        }
    }

    /**
     * A new presenter per injection, on the app-wide bonus card interactor. The info screen has no
     * injected members.
     */
    private static final class BonusesCardComponentImpl implements BonusesCardComponent {
        private final AppComponentImpl appComponent;

        private final Router router;

        private final Fragment fragment;

        private BonusesCardComponentImpl(AppComponentImpl appComponent, Router routerParam,
            Fragment fragmentParam) {
            this.appComponent = appComponent;
            this.router = routerParam;
            this.fragment = fragmentParam;
        }

        private BonusesCardPresenter createBonusesCardPresenter() {
            return new BonusesCardPresenter(router, AppComponentImpl.getBonusCardInteractor(appComponent), (UiErrorHandler) AppComponentImpl.uiErrorHandlerProvider(appComponent).get(), (Analytics) AppComponentImpl.accessAnalytics(appComponent).get(), (PreferenceStorage) AppComponentImpl.accessAppSettings(appComponent).get());
        }

        private BonusesCardPinPresenter createBonusesCardPinPresenter() {
            return new BonusesCardPinPresenter(router, AppComponentImpl.getBonusCardInteractor(appComponent), (UiErrorHandler) AppComponentImpl.uiErrorHandlerProvider(appComponent).get(), (Analytics) AppComponentImpl.accessAnalytics(appComponent).get(), BonusBalanceUiMapper_Factory.newInstance());
        }

        @Override
        public void injectBonusesCardInfo(BonusesCardInfoFragment frag) {
        }

        @Override
        public void injectBonusesCardPin(BonusesCardPinFragment frag) {
            BonusesCardPinFragment_MembersInjector.injectPresenter(frag, createBonusesCardPinPresenter());
        }

        @Override
        public void injectBonusesCard(BonusesCardFragment frag) {
            BonusesCardFragment_MembersInjector.injectPresenter(frag, createBonusesCardPresenter());
        }
    }

    /**
     * The four ids may be null; only the router is required.
     */
    private static final class DeliveryDestinationComponentBuilder implements DeliveryDestinationComponent.Builder {
        private final AppComponentImpl appComponent;

        private String orderId;

        private String orderUID;

        private String preOrderId;

        private String preOrderUID;

        private Router router;

        private DeliveryDestinationComponentBuilder(AppComponentImpl appComponentImpl) {
            this.appComponent = appComponentImpl;
        }

        @Override
        public DeliveryDestinationComponentBuilder setOrderId(String orderId) {
            this.orderId = orderId;
            return this;
        }

        @Override
        public DeliveryDestinationComponentBuilder setOrderUid(String orderUID) {
            this.orderUID = orderUID;
            return this;
        }

        @Override
        public DeliveryDestinationComponentBuilder setPreOrderId(String preOrderId) {
            this.preOrderId = preOrderId;
            return this;
        }

        @Override
        public DeliveryDestinationComponentBuilder setPreOrderUid(String preOrderUID) {
            this.preOrderUID = preOrderUID;
            return this;
        }

        @Override
        public DeliveryDestinationComponentBuilder setRouter(Router router) {
            this.router = Preconditions.checkNotNull(router);
            return this;
        }

        @Override
        public DeliveryDestinationComponent build() {
            Preconditions.checkBuilderRequirement(router, Router.class);
            return new DeliveryDestinationComponentImpl(appComponent, orderId, orderUID, preOrderId, preOrderUID, router);
        }
    }

    /**
     * A new presenter per injection, on the app-wide orders interactor.
     */
    private static final class DeliveryDestinationComponentImpl implements DeliveryDestinationComponent {
        private final AppComponentImpl appComponent;

        private final String orderId;

        private final String orderUID;

        private final String preOrderId;

        private final String preOrderUID;

        private final Router router;

        private DeliveryDestinationComponentImpl(AppComponentImpl appComponent, String orderIdParam,
            String orderUIDParam, String preOrderIdParam, String preOrderUIDParam, Router routerParam) {
            this.appComponent = appComponent;
            this.orderId = orderIdParam;
            this.orderUID = orderUIDParam;
            this.preOrderId = preOrderIdParam;
            this.preOrderUID = preOrderUIDParam;
            this.router = routerParam;
        }

        private DeliveryDestinationPresenter createPresenter() {
            return new DeliveryDestinationPresenter(orderId, preOrderId, preOrderUID, orderUID, (UiErrorHandler) AppComponentImpl.uiErrorHandlerProvider(appComponent).get(), AppComponentImpl.accessOrdersInteractor(appComponent), router);
        }

        @Override
        public void inject(DeliveryDestinationFragment fragment) {
            DeliveryDestinationFragment_MembersInjector.injectPresenter(fragment, createPresenter());
        }
    }

    /**
     * The screen type, ids, query, offers and filters are required; the sort may be null.
     */
    private static final class FiltersComponentBuilder implements FiltersComponent.Builder {
        private final AppComponentImpl appComponent;

        private FilterScreenType type;

        private String id;

        private String productId;

        private String query;

        private String offers;

        private String articul;

        private HashMap<String, String> filters;

        private SortParams sortParams;

        private FiltersComponentBuilder(AppComponentImpl appComponentImpl) {
            this.appComponent = appComponentImpl;
        }

        @Override
        public FiltersComponentBuilder setType(FilterScreenType type) {
            this.type = Preconditions.checkNotNull(type);
            return this;
        }

        @Override
        public FiltersComponentBuilder setId(String id) {
            this.id = Preconditions.checkNotNull(id);
            return this;
        }

        @Override
        public FiltersComponentBuilder setProductId(String productId) {
            this.productId = Preconditions.checkNotNull(productId);
            return this;
        }

        @Override
        public FiltersComponentBuilder query(String query) {
            this.query = Preconditions.checkNotNull(query);
            return this;
        }

        @Override
        public FiltersComponentBuilder setOffers(String offers) {
            this.offers = Preconditions.checkNotNull(offers);
            return this;
        }

        @Override
        public FiltersComponentBuilder setArticul(String articul) {
            this.articul = Preconditions.checkNotNull(articul);
            return this;
        }

        @Override
        public FiltersComponentBuilder setFilters(HashMap<String, String> filters) {
            this.filters = Preconditions.checkNotNull(filters);
            return this;
        }

        @Override
        public FiltersComponentBuilder setSortParams(SortParams sortParams) {
            this.sortParams = sortParams;
            return this;
        }

        @Override
        public FiltersComponent build() {
            Preconditions.checkBuilderRequirement(type, FilterScreenType.class);
            Preconditions.checkBuilderRequirement(id, String.class);
            Preconditions.checkBuilderRequirement(productId, String.class);
            Preconditions.checkBuilderRequirement(query, String.class);
            Preconditions.checkBuilderRequirement(offers, String.class);
            Preconditions.checkBuilderRequirement(articul, String.class);
            Preconditions.checkBuilderRequirement(filters, HashMap.class);
            return new FiltersComponentImpl(appComponent, type, id, productId, query, offers, articul, filters, sortParams);
        }
    }

    /**
     * Each injection builds a new presenter over a new products interactor.
     */
    private static final class FiltersComponentImpl implements FiltersComponent {
        private final AppComponentImpl appComponent;

        private final FilterScreenType type;

        private final String id;

        private final String productId;

        private final String query;

        private final String offers;

        private final String articul;

        private final HashMap<String, String> filters;

        private final SortParams sortParams;

        private FiltersComponentImpl(AppComponentImpl appComponent, FilterScreenType type, String id,
            String productId, String query, String offers, String articul, HashMap<String, String> filters,
            SortParams sortParams) {
            this.appComponent = appComponent;
            this.type = type;
            this.id = id;
            this.productId = productId;
            this.query = query;
            this.offers = offers;
            this.articul = articul;
            this.filters = filters;
            this.sortParams = sortParams;
        }

        private FiltersPresenter createPresenter() {
            return new FiltersPresenter(productId, articul, offers, query, id, sortParams, filters, type,
                (UiErrorHandler) AppComponentImpl.uiErrorHandlerProvider(appComponent).get(),
                ProductsInteractor_Factory.newInstance(
                    (CatalogRepository) AppComponentImpl.getCatalogRepositoryProvider(appComponent).get(),
                    (ProductsRepository) AppComponentImpl.getProductsRepositoryProvider(appComponent).get(),
                    (SchedulersProvider) AppComponentImpl.accessBindSchedulersProvider(appComponent).get()),
                (Analytics) AppComponentImpl.accessAnalytics(appComponent).get(),
                (KeyboardService) AppComponentImpl.getKeyboardServiceProvider(appComponent).get());
        }

        @Override
        public void injectFiltersDialog(FiltersDialogFragment frag) {
            FiltersDialogFragment_MembersInjector.injectPresenter(frag, createPresenter());
        }
    }

    /**
     * The picker mode and quota type are required; the quote and the request may be null.
     */
    private static final class DateTimePickerComponentBuilder implements DateTimePickerComponent.Builder {
        private final AppComponentImpl appComponent;

        private Boolean isDatePicker;

        private QuotasServiceModel.QuoteMapped quotas;

        private QuotaServiceRequestModel model;

        private QuotaType quotaType;

        private DateTimePickerComponentBuilder(AppComponentImpl appComponentImpl) {
            this.appComponent = appComponentImpl;
        }

        @Override
        public DateTimePickerComponentBuilder setDatePicker(boolean isDatePicker) {
            this.isDatePicker = isDatePicker;
            return this;
        }

        @Override
        public DateTimePickerComponentBuilder setQuotas(QuotasServiceModel.QuoteMapped quotas) {
            this.quotas = quotas;
            return this;
        }

        @Override
        public DateTimePickerComponentBuilder setRequestModel(QuotaServiceRequestModel model) {
            this.model = model;
            return this;
        }

        @Override
        public DateTimePickerComponentBuilder setQuotaType(QuotaType quotaType) {
            this.quotaType = Preconditions.checkNotNull(quotaType);
            return this;
        }

        @Override
        public DateTimePickerComponent build() {
            Preconditions.checkBuilderRequirement(isDatePicker, Boolean.class);
            Preconditions.checkBuilderRequirement(quotaType, QuotaType.class);
            return new DateTimePickerComponentImpl(appComponent, isDatePicker, quotas, model, quotaType);
        }
    }

    /**
     * Each injection builds a new presenter over a new order registration interactor.
     */
    private static final class DateTimePickerComponentImpl implements DateTimePickerComponent {
        private final AppComponentImpl appComponent;

        private final boolean isDatePicker;

        private final QuotasServiceModel.QuoteMapped quotas;

        private final QuotaServiceRequestModel model;

        private final QuotaType quotaType;

        private DateTimePickerComponentImpl(AppComponentImpl appComponent, boolean isDatePicker,
            QuotasServiceModel.QuoteMapped quotas, QuotaServiceRequestModel model, QuotaType quotaType) {
            this.appComponent = appComponent;
            this.isDatePicker = isDatePicker;
            this.quotas = quotas;
            this.model = model;
            this.quotaType = quotaType;
        }

        private DateTimePickerPresenter createPresenter() {
            return new DateTimePickerPresenter(isDatePicker, model, quotaType, quotas,
                (UiErrorHandler) AppComponentImpl.uiErrorHandlerProvider(appComponent).get(),
                OrderRegistrationInteractor_Factory.newInstance(
                    (OrderRegistrationRepository) AppComponentImpl.getOrderRegistrationRepositoryProvider(appComponent).get(),
                    (SchedulersProvider) AppComponentImpl.accessBindSchedulersProvider(appComponent).get(),
                    (DispatcherProvider) AppComponentImpl.accessDispatcherProvider(appComponent).get(),
                    (PreferenceStorage) AppComponentImpl.accessAppSettings(appComponent).get()),
                (Analytics) AppComponentImpl.accessAnalytics(appComponent).get(),
                (ResourceManager) AppComponentImpl.accessResourceManager(appComponent).get());
        }

        @Override
        public void injectDateTimePicker(DateTimePickerBottomSheetFragment fragment) {
            DateTimePickerBottomSheetFragment_MembersInjector.injectPresenter(fragment, createPresenter());
        }
    }

    /**
     * This builder needs only a router.
     */
    private static final class ScannerCardsComponentBuilder implements ScannerCardsComponent.Builder {
        private final AppComponentImpl appComponent;

        private Router router;

        private ScannerCardsComponentBuilder(AppComponentImpl appComponentImpl) {
            this.appComponent = appComponentImpl;
        }

        @Override
        public ScannerCardsComponentBuilder setRouter(Router router) {
            this.router = Preconditions.checkNotNull(router);
            return this;
        }

        @Override
        public ScannerCardsComponent build() {
            Preconditions.checkBuilderRequirement(router, Router.class);
            return new ScannerCardsComponentImpl(appComponent, router);
        }
    }

    /**
     * Each injection builds a new presenter on the app-wide profile update tracker.
     */
    private static final class ScannerCardsComponentImpl implements ScannerCardsComponent {
        private final AppComponentImpl appComponent;

        private final Router router;

        private ScannerCardsComponentImpl(AppComponentImpl appComponent, Router routerParam) {
            this.appComponent = appComponent;
            this.router = routerParam;
        }

        private ScannerCardsPresenter createPresenter() {
            return new ScannerCardsPresenter((UpdateProfileTracking) AppComponentImpl.updateProfileTrackingProvider(appComponent).get(), router);
        }

        @Override
        public void inject(ScannerCardsFragment fragment) {
            ScannerCardsFragment_MembersInjector.injectPresenter(fragment, createPresenter());
        }
    }

    /**
     * This builder needs only a router.
     */
    private static final class CardRegistrationComponentBuilder implements CardRegistrationComponent.Builder {
        private final AppComponentImpl appComponent;

        private Router router;

        private CardRegistrationComponentBuilder(AppComponentImpl appComponentImpl) {
            this.appComponent = appComponentImpl;
        }

        @Override
        public CardRegistrationComponentBuilder setRouter(Router router) {
            this.router = Preconditions.checkNotNull(router);
            return this;
        }

        @Override
        public CardRegistrationComponent build() {
            Preconditions.checkBuilderRequirement(router, Router.class);
            return new CardRegistrationComponentImpl(appComponent, router);
        }
    }

    /**
     * The fragment and the router are both required.
     */
    private static final class SearchShopsComponentBuilder implements SearchShopsComponent.Builder {
        private final AppComponentImpl appComponent;

        private Fragment fragment;

        private Router router;

        private SearchShopsComponentBuilder(AppComponentImpl appComponentImpl) {
            this.appComponent = appComponentImpl;
        }

        @Override
        public SearchShopsComponent build() {
            Preconditions.checkBuilderRequirement(fragment, Fragment.class);
            Preconditions.checkBuilderRequirement(router, Router.class);
            return new SearchShopsComponentImpl(appComponent, fragment, router);
        }

        @Override
        public SearchShopsComponentBuilder setFragment(Fragment fragment) {
            this.fragment = Preconditions.checkNotNull(fragment);
            return this;
        }

        @Override
        public SearchShopsComponentBuilder setRouter(Router router) {
            this.router = Preconditions.checkNotNull(router);
            return this;
        }
    }

    /**
     * The router, query and last screen are all required. An empty query string passes, because
     * the checks reject only null.
     */
    private static final class SearchProductsComponentBuilder implements SearchProductsComponent.Builder {
        private final AppComponentImpl appComponent;

        private Router router;

        private String query;

        private PageType pageType;

        private SearchProductsComponentBuilder(AppComponentImpl appComponentImpl) {
            this.appComponent = appComponentImpl;
        }

        @Override
        public SearchProductsComponentBuilder setInitialSearchQuery(String initialSearchQuery) {
            this.query = Preconditions.checkNotNull(initialSearchQuery);
            return this;
        }

        @Override
        public SearchProductsComponent build() {
            Preconditions.checkBuilderRequirement(router, Router.class);
            Preconditions.checkBuilderRequirement(query, String.class);
            Preconditions.checkBuilderRequirement(pageType, PageType.class);
            return new SearchProductsComponentImpl(appComponent, router, query, pageType);
        }

        @Override
        public SearchProductsComponentBuilder setLastScreen(PageType lastScreen) {
            this.pageType = Preconditions.checkNotNull(lastScreen);
            return this;
        }

        @Override
        public SearchProductsComponentBuilder setRouter(Router router) {
            this.router = Preconditions.checkNotNull(router);
            return this;
        }
    }

    /**
     * This builder needs only a router.
     */
    private static final class FavoritesComponentBuilder implements FavoritesComponent.Builder {
        private final AppComponentImpl appComponent;

        private Router router;

        private FavoritesComponentBuilder(AppComponentImpl appComponentImpl) {
            this.appComponent = appComponentImpl;
        }

        @Override
        public FavoritesComponentBuilder setRouter(Router router) {
            this.router = Preconditions.checkNotNull(router);
            return this;
        }

        @Override
        public FavoritesComponent build() {
            Preconditions.checkBuilderRequirement(router, Router.class);
            return new FavoritesComponentImpl(appComponent, router);
        }
    }

    /**
     * This builder needs only a router. The argument named parentRouter is stored as the router.
     */
    private static final class BonusMoreInfoComponentBuilder implements BonusMoreInfoComponent.Builder {
        private final AppComponentImpl appComponent;

        private Router router;

        private BonusMoreInfoComponentBuilder(AppComponentImpl appComponentImpl) {
            this.appComponent = appComponentImpl;
        }

        @Override
        public BonusMoreInfoComponentBuilder setRouter(Router parentRouter) {
            this.router = Preconditions.checkNotNull(parentRouter);
            return this;
        }

        @Override
        public BonusMoreInfoComponent build() {
            Preconditions.checkBuilderRequirement(router, Router.class);
            return new BonusMoreInfoComponentImpl(appComponent, router);
        }
    }

    /**
     * Only the router is required. The SelectorMethods value from setWhereFrom is optional.
     */
    private static final class BonusRegistrationComponentBuilder implements BonusRegistrationComponent.Builder {
        private final AppComponentImpl appComponent;

        private SelectorMethods selectorMethods;

        private Router router;

        private BonusRegistrationComponentBuilder(AppComponentImpl appComponentImpl) {
            this.appComponent = appComponentImpl;
        }

        @Override
        public BonusRegistrationComponent build() {
            Preconditions.checkBuilderRequirement(router, Router.class);
            return new BonusRegistrationComponentImpl(appComponent, selectorMethods, router);
        }

        @Override
        public BonusRegistrationComponentBuilder setRouter(Router router) {
            this.router = Preconditions.checkNotNull(router);
            return this;
        }

        /**
         * This value is stored without a null check, so a null value is passed to the component as
         * is.
         */
        @Override
        public BonusRegistrationComponentBuilder setWhereFrom(SelectorMethods selectorMethods) {
            this.selectorMethods = selectorMethods;
            return this;
        }
    }

    /**
     * create() rejects a null router with NullPointerException before building the component.
     */
    private static final class GiftCardComponentFactory implements GiftCardComponent.Factory {
        private final AppComponentImpl appComponent;

        private GiftCardComponentFactory(AppComponentImpl appComponentImpl) {
            this.appComponent = appComponentImpl;
        }

        @Override
        public GiftCardComponent create(Router router) {
            Preconditions.checkNotNull(router);
            return new GiftCardComponentImpl(appComponent, router);
        }
    }

    /**
     * create() rejects a null router before building the component.
     */
    private static final class PaymentWebViewComponentFactory implements PaymentWebViewComponent.Factory {
        private final AppComponentImpl appComponent;

        private PaymentWebViewComponentFactory(AppComponentImpl appComponentImpl) {
            this.appComponent = appComponentImpl;
        }

        @Override
        public PaymentWebViewComponent create(Router router) {
            Preconditions.checkNotNull(router);
            return new PaymentWebViewComponentImpl(appComponent, router);
        }
    }

    /**
     * create() rejects a null router before building the component.
     */
    private static final class ThanksForOrderComponentFactory implements ThanksForOrderComponent.Factory {
        private final AppComponentImpl appComponent;

        private ThanksForOrderComponentFactory(AppComponentImpl appComponentImpl) {
            this.appComponent = appComponentImpl;
        }

        @Override
        public ThanksForOrderComponent create(Router router) {
            Preconditions.checkNotNull(router);
            return new ThanksForOrderComponentImpl(appComponent, router);
        }
    }

    private static final class BonusCardPinComponentFactory implements BonusCardPinComponent.Factory {
        private final AppComponentImpl appComponent;

        private BonusCardPinComponentFactory(AppComponentImpl appComponentImpl) {
            this.appComponent = appComponentImpl;
        }

        @Override
        public BonusCardPinComponent create(Router router) {
            // A null router throws NullPointerException here, before any component object is
            // created. Each create call returns a new instance.
            Preconditions.checkNotNull(router);
            return new BonusCardPinComponentImpl(appComponent, router);
        }
    }

    private static final class AddBonusCardComponentFactory implements AddBonusCardComponent.Factory {
        private final AppComponentImpl appComponent;

        @Override
        public AddBonusCardComponent create(Router router) {
            Preconditions.checkNotNull(router);
            return new AddBonusCardComponentImpl(appComponent, router);
        }

        private AddBonusCardComponentFactory(AppComponentImpl appComponent) {
            this.appComponent = appComponent;
        }
    }

    /**
     * fragment and router are required. address and addressId are optional and reach the component
     * as null when not set.
     */
    private static final class MyAddressFragmentComponentBuilder implements MyAddressFragmentComponent.Builder {
        @Override
        public MyAddressFragmentComponent build() {
            // checkBuilderRequirement throws IllegalStateException naming the class when the field
            // was never set. When both fields are missing, fragment is reported first.
            Preconditions.checkBuilderRequirement(fragment, Fragment.class);
            Preconditions.checkBuilderRequirement(router, Router.class);
            // Every build call creates a new component from the fields' current values. Calling a
            // setter again before another build overwrites the earlier value.
            return new MyAddressFragmentComponentImpl(
                    appComponent,
                    addressId,
                    address,
                    isNewAddress,
                    addressComment,
                    fragment,
                    router
            );
        }

        private AddressNewUi address;

        @Override
        public MyAddressFragmentComponentBuilder setAddress(AddressNewUi address) {
            this.address = address;
            return this;
        }

        private String addressComment;

        @Override
        public MyAddressFragmentComponentBuilder setDeliveryId(String addressId) {
            this.addressId = addressId;
            return this;
        }

        private String addressId;

        private Fragment fragment;

        @Override
        public MyAddressFragmentComponentBuilder setFragment(Fragment fragment) {
            // Because null is refused here, a required field can be missing at build time only
            // when its setter was never called.
            this.fragment = Preconditions.checkNotNull(fragment);
            return this;
        }

        private Boolean isNewAddress;

        private Router router;

        @Override
        public MyAddressFragmentComponentBuilder setRouter(Router router) {
            this.router = Preconditions.checkNotNull(router);
            return this;
        }

        private final AppComponentImpl appComponent;

        private MyAddressFragmentComponentBuilder(AppComponentImpl appComponent) {
            this.appComponent = appComponent;
        }
    }

    /**
     * All three inputs are required and build fails if any setter was skipped.
     */
    private static final class ShopLocationComponentBuilder implements ShopLocationComponent.Builder {
        @Override
        public ShopLocationComponent build() {
            Preconditions.checkBuilderRequirement(fragment, Fragment.class);
            Preconditions.checkBuilderRequirement(router, Router.class);
            // isMapMode can only be null if setFirstEntry was never called, because the setter
            // takes a primitive. This check is the only place that catches a missing call.
            Preconditions.checkBuilderRequirement(isMapMode, Boolean.class);
            return new ShopLocationComponentImpl(
                    appComponent,
                    fragment,
                    router,
                    isMapMode
            );
        }

        @Override
        public ShopLocationComponentBuilder setFragment(Fragment fragment) {
            this.fragment = Preconditions.checkNotNull(fragment);
            return this;
        }

        private Fragment fragment;

        @Override
        public ShopLocationComponentBuilder setFirstEntry(boolean isMapMode) {
            // The primitive boolean is autoboxed, so this checkNotNull can never fail. Whatever is
            // passed as the first-entry flag is stored as isMapMode.
            this.isMapMode = Preconditions.checkNotNull(isMapMode);
            return this;
        }

        private Boolean isMapMode;

        @Override
        public ShopLocationComponentBuilder setRouter(Router router) {
            this.router = Preconditions.checkNotNull(router);
            return this;
        }

        private Router router;

        private final AppComponentImpl appComponent;

        private ShopLocationComponentBuilder(AppComponentImpl appComponent) {
            this.appComponent = appComponent;
        }
    }

    private static final class CheckoutComponentFactory implements CheckoutComponent.Factory {
        private final AppComponentImpl appComponent;

        @Override
        public CheckoutComponent create(Router router) {
            Preconditions.checkNotNull(router);
            return new CheckoutComponentImpl(
                    appComponent,
                    router
            );
        }

        private CheckoutComponentFactory(AppComponentImpl appComponent) {
            this.appComponent = appComponent;
        }
    }

    private static final class InspirationComponentFactory implements InspirationComponent.Factory {
        private final AppComponentImpl appComponent;

        @Override
        public InspirationComponent create(Router router) {
            Preconditions.checkNotNull(router);
            return new InspirationComponentImpl(appComponent, router);
        }

        private InspirationComponentFactory(AppComponentImpl appComponent) {
            this.appComponent = appComponent;
        }
    }

    private static final class CartComponentFactory implements CartComponent.Factory {
        private final AppComponentImpl appComponent;

        @Override
        public CartComponent create(Router router) {
            Preconditions.checkNotNull(router);
            return new CartComponentImpl(appComponent, router);
        }

        private CartComponentFactory(AppComponentImpl appComponent) {
            this.appComponent = appComponent;
        }
    }

    /**
     * fragment and router are required. product, mini and retailRocketType may stay null and are
     * passed on as null.
     */
    private static final class InstructionsComponentBuilder implements InstructionsComponent.Builder {
        @Override
        public InstructionsComponent build() {
            Preconditions.checkBuilderRequirement(fragment, Fragment.class);
            Preconditions.checkBuilderRequirement(router, Router.class);
            return new InstructionsComponentImpl(
                    appComponent,
                    fragment,
                    router,
                    product,
                    mini,
                    retailRocketType
            );
        }

        private Fragment fragment;

        @Override
        public InstructionsComponentBuilder setFragment(Fragment fragment) {
            this.fragment = Preconditions.checkNotNull(fragment);
            return this;
        }

        @Override
        public InstructionsComponentBuilder setMini(MiniKt mini) {
            this.mini = mini;
            return this;
        }

        private MiniKt mini;

        @Override
        public InstructionsComponentBuilder setProduct(Product product) {
            this.product = product;
            return this;
        }

        private Product product;

        @Override
        public InstructionsComponentBuilder setRetailRocketType(RetailRocketType retailRocketType) {
            this.retailRocketType = retailRocketType;
            return this;
        }

        private RetailRocketType retailRocketType;

        @Override
        public InstructionsComponentBuilder setRouter(Router router) {
            this.router = Preconditions.checkNotNull(router);
            return this;
        }

        private Router router;

        private final AppComponentImpl appComponent;

        private InstructionsComponentBuilder(AppComponentImpl appComponent) {
            this.appComponent = appComponent;
        }
    }

    /**
     * This factory takes no runtime input. Each create returns a new component bound only to
     * appComponent.
     */
    private static final class PvzDetailComponentFactory implements PvzDetailComponent.Factory {
        private final AppComponentImpl appComponent;

        @Override
        public PvzDetailComponent create() {
            return new PvzDetailComponentImpl(appComponent);
        }

        private PvzDetailComponentFactory(AppComponentImpl appComponent) {
            this.appComponent = appComponent;
        }
    }

    private static final class PickupListComponentFactory implements PickupListComponent.Factory {
        private final AppComponentImpl appComponent;

        @Override
        public PickupListComponent create(Router router) {
            Preconditions.checkNotNull(router);
            return new PickupListComponentImpl(
                    appComponent,
                    router
            );
        }

        private PickupListComponentFactory(AppComponentImpl appComponent) {
            this.appComponent = appComponent;
        }
    }

    private static final class MyAddressesComponentFactory implements MyAddressesComponent.Factory {
        private final AppComponentImpl appComponent;

        @Override
        public MyAddressesComponent create(Router router) {
            Preconditions.checkNotNull(router);
            return new MyAddressesComponentImpl(
                    appComponent,
                    router
            );
        }

        private MyAddressesComponentFactory(AppComponentImpl appComponent) {
            this.appComponent = appComponent;
        }
    }

    private static final class InputAddressComponentFactory implements InputAddressComponent.Factory {
        private final AppComponentImpl appComponent;

        @Override
        public InputAddressComponent create(Router router) {
            Preconditions.checkNotNull(router);
            return new InputAddressComponentImpl(
                    appComponent,
                    router
            );
        }

        private InputAddressComponentFactory(AppComponentImpl appComponent) {
            this.appComponent = appComponent;
        }
    }

    private static final class PickupDetailComponentFactory implements PickupDetailComponent.Factory {
        private final AppComponentImpl appComponent;

        @Override
        public PickupDetailComponent create(Router router) {
            Preconditions.checkNotNull(router);
            return new PickupDetailComponentImpl(
                    appComponent,
                    router
            );
        }

        private PickupDetailComponentFactory(AppComponentImpl appComponent) {
            this.appComponent = appComponent;
        }
    }

    /**
     * fragment, router and pickupId are required; pickupPoint is optional.
     */
    private static final class PickupMapComponentBuilder implements PickupMapComponent.Builder {
        @Override
        public PickupMapComponent build() {
            Preconditions.checkBuilderRequirement(fragment, Fragment.class);
            Preconditions.checkBuilderRequirement(router, Router.class);
            Preconditions.checkBuilderRequirement(pickupId, String.class);
            // Both trailing arguments are Strings, so the order matters. setOrderUID fills
            // pickupPoint, which goes fourth, and setType fills pickupId, which goes fifth.
            // Swapping the two setters or the two arguments still compiles but silently exchanges
            // the values.
            return new PickupMapComponentImpl(
                    appComponent,
                    fragment,
                    router,
                    pickupPoint,
                    pickupId
            );
        }

        @Override
        public PickupMapComponentBuilder setFragment(Fragment fragment) {
            this.fragment = Preconditions.checkNotNull(fragment);
            return this;
        }

        private Fragment fragment;

        private String pickupId;

        @Override
        public PickupMapComponentBuilder setOrderUID(String orderUID) {
            this.pickupPoint = orderUID;
            return this;
        }

        private String pickupPoint;

        @Override
        public PickupMapComponentBuilder setRouter(Router router) {
            this.router = Preconditions.checkNotNull(router);
            return this;
        }

        private Router router;

        @Override
        public PickupMapComponentBuilder setType(String type) {
            this.pickupId = Preconditions.checkNotNull(type);
            return this;
        }

        private final AppComponentImpl appComponent;

        private PickupMapComponentBuilder(AppComponentImpl appComponent) {
            this.appComponent = appComponent;
        }
    }

    /**
     * Only fragment and router are required. isFiltered and shopQuery are passed through even when
     * null.
     */
    private static final class ShopsMapComponentBuilder implements ShopsMapComponent.Builder {
        @Override
        public ShopsMapComponent build() {
            Preconditions.checkBuilderRequirement(fragment, Fragment.class);
            Preconditions.checkBuilderRequirement(router, Router.class);
            return new ShopsMapComponentImpl(
                    appComponent,
                    fragment,
                    router,
                    isFiltered,
                    shopQuery
            );
        }

        @Override
        public ShopsMapComponentBuilder setFragment(Fragment fragment) {
            this.fragment = Preconditions.checkNotNull(fragment);
            return this;
        }

        private Fragment fragment;

        @Override
        public ShopsMapComponentBuilder setFlag(Boolean flag) {
            this.isFiltered = flag;
            return this;
        }

        private Boolean isFiltered;

        @Override
        public ShopsMapComponentBuilder setRouter(Router router) {
            this.router = Preconditions.checkNotNull(router);
            return this;
        }

        private Router router;

        @Override
        public ShopsMapComponentBuilder setSelectedShopId(String selectedShopId) {
            // The selected shop id is stored as shopQuery and may be null.
            this.shopQuery = selectedShopId;
            return this;
        }

        private String shopQuery;

        private final AppComponentImpl appComponent;

        private ShopsMapComponentBuilder(AppComponentImpl appComponent) {
            this.appComponent = appComponent;
        }
    }

    /**
     * There is no fragment here. Both router and the goods list must be set before build.
     */
    private static final class GoodsInStoresComponentBuilder implements GoodsInStoresComponent.Builder {
        @Override
        public GoodsInStoresComponent build() {
            Preconditions.checkBuilderRequirement(router, Router.class);
            Preconditions.checkBuilderRequirement(goodsList, ArrayList.class);
            return new GoodsInStoresComponentImpl(
                    appComponent,
                    router,
                    goodsList
            );
        }

        @Override
        public GoodsInStoresComponentBuilder setItems(ArrayList goods) {
            this.goodsList = Preconditions.checkNotNull(goods);
            return this;
        }

        private ArrayList goodsList;

        @Override
        public GoodsInStoresComponentBuilder setRouter(Router router) {
            this.router = Preconditions.checkNotNull(router);
            return this;
        }

        private Router router;

        private final AppComponentImpl appComponent;

        private GoodsInStoresComponentBuilder(AppComponentImpl appComponent) {
            this.appComponent = appComponent;
        }
    }

    /**
     * router and setId are required; setSuffix is optional.
     */
    private static final class ProductGoodsInSetComponentBuilder implements ProductGoodsInSetComponent.Builder {
        @Override
        public ProductGoodsInSetComponentBuilder setArticul(String articul) {
            // The articul value is stored in setSuffix, which is optional, so null passes through
            // to the component.
            this.setSuffix = articul;
            return this;
        }

        private String setSuffix;

        @Override
        public ProductGoodsInSetComponent build() {
            Preconditions.checkBuilderRequirement(router, Router.class);
            Preconditions.checkBuilderRequirement(setId, String.class);
            return new ProductGoodsInSetComponentImpl(
                    appComponent,
                    router,
                    setId,
                    setSuffix
            );
        }

        @Override
        public ProductGoodsInSetComponentBuilder setProductId(String productId) {
            // The product id becomes setId, the one String this builder requires. Null is rejected
            // here.
            this.setId = Preconditions.checkNotNull(productId);
            return this;
        }

        private String setId;

        @Override
        public ProductGoodsInSetComponentBuilder setRouter(Router router) {
            this.router = Preconditions.checkNotNull(router);
            return this;
        }

        private Router router;

        private final AppComponentImpl appComponent;

        private ProductGoodsInSetComponentBuilder(AppComponentImpl appComponent) {
            this.appComponent = appComponent;
        }
    }

    /**
     * Only router is required, and product may be null.
     */
    private static final class ProductDeliveryOptionsComponentBuilder implements ProductDeliveryOptionsComponent.Builder {
        @Override
        public ProductDeliveryOptionsComponentBuilder setProduct(Product product) {
            this.product = product;
            return this;
        }

        @Override
        public ProductDeliveryOptionsComponent build() {
            Preconditions.checkBuilderRequirement(router, Router.class);
            // A new component is created on every build call, and a null product is passed into it
            // unchanged.
            ProductDeliveryOptionsComponentImpl productsComponentImpl = new ProductDeliveryOptionsComponentImpl(
                    appComponent,
                    router,
                    product
            );
            return productsComponentImpl;
        }

        @Override
        public ProductDeliveryOptionsComponentBuilder setRouter(Router router) {
            this.router = Preconditions.checkNotNull(router);
            return this;
        }

        private Router router;

        private Product product;

        private final AppComponentImpl appComponent;

        private ProductDeliveryOptionsComponentBuilder(AppComponentImpl appComponent) {
            this.appComponent = appComponent;
        }
    }

    /**
     * Only router is checked. product, mini, loyalty, retailRocketType and discountId all reach
     * the component as null when not set.
     */
    private static final class ProductDescriptionComponentBuilder implements ProductDescriptionComponent.Builder {
        @Override
        public ProductDescriptionComponent build() {
            Preconditions.checkBuilderRequirement(router, Router.class);
            return new ProductDescriptionComponentImpl(
                    appComponent,
                    router,
                    product,
                    mini,
                    loyalty,
                    retailRocketType,
                    discountId
            );
        }

        private String discountId;

        @Override
        public ProductDescriptionComponentBuilder setDiscountId(String discountId) {
            this.discountId = discountId;
            return this;
        }

        private Loyalty loyalty;

        @Override
        public ProductDescriptionComponentBuilder setLoyalty(Loyalty loyalty) {
            this.loyalty = loyalty;
            return this;
        }

        private MiniKt mini;

        @Override
        public ProductDescriptionComponentBuilder setMini(MiniKt mini) {
            this.mini = mini;
            return this;
        }

        private Product product;

        @Override
        public ProductDescriptionComponentBuilder setProduct(Product product) {
            this.product = product;
            return this;
        }

        private RetailRocketType retailRocketType;

        @Override
        public ProductDescriptionComponentBuilder setRetailRocketType(RetailRocketType retailRocketType) {
            this.retailRocketType = retailRocketType;
            return this;
        }

        private Router router;

        @Override
        public ProductDescriptionComponentBuilder setRouter(Router router) {
            this.router = Preconditions.checkNotNull(router);
            return this;
        }

        private final AppComponentImpl appComponent;

        private ProductDescriptionComponentBuilder(AppComponentImpl appComponent) {
            this.appComponent = appComponent;
        }
    }

    /**
     * This builder takes no router; fragment is the only required input. product and pageType may
     * be null.
     */
    private static final class SuitableDialogComponentBuilder implements SuitableDialogComponent.Builder {
        @Override
        public SuitableDialogComponent build() {
            Preconditions.checkBuilderRequirement(fragment, Fragment.class);
            return new SuitableDialogComponentImpl(
                    appComponent,
                    fragment,
                    product,
                    pageType
            );
        }

        @Override
        public SuitableDialogComponentBuilder setFragment(Fragment fragment) {
            this.fragment = Preconditions.checkNotNull(fragment);
            return this;
        }

        private Fragment fragment;

        @Override
        public SuitableDialogComponentBuilder setPageType(PageType pageType) {
            this.pageType = pageType;
            return this;
        }

        private PageType pageType;

        @Override
        public SuitableDialogComponentBuilder setProduct(Product product) {
            this.product = product;
            return this;
        }

        private Product product;

        private final AppComponentImpl appComponent;

        private SuitableDialogComponentBuilder(AppComponentImpl appComponent) {
            this.appComponent = appComponent;
        }
    }

    /**
     * fragment and router are required. The four product-related values are optional and pass
     * through as null.
     */
    private static final class CharacteristicsComponentBuilder implements CharacteristicsComponent.Builder {
        @Override
        public CharacteristicsComponent build() {
            Preconditions.checkBuilderRequirement(fragment, Fragment.class);
            Preconditions.checkBuilderRequirement(router, Router.class);
            return new CharacteristicsComponentImpl(
                    appComponent,
                    fragment,
                    router,
                    product,
                    mini,
                    loyalty,
                    retailRocketType
            );
        }

        @Override
        public CharacteristicsComponentBuilder setFragment(Fragment fragment) {
            this.fragment = Preconditions.checkNotNull(fragment);
            return this;
        }

        private Fragment fragment;

        @Override
        public CharacteristicsComponentBuilder setLoyalty(Loyalty loyalty) {
            this.loyalty = loyalty;
            return this;
        }

        private Loyalty loyalty;

        @Override
        public CharacteristicsComponentBuilder setMini(MiniKt mini) {
            this.mini = mini;
            return this;
        }

        private MiniKt mini;

        @Override
        public CharacteristicsComponentBuilder setProduct(Product product) {
            this.product = product;
            return this;
        }

        private Product product;

        @Override
        public CharacteristicsComponentBuilder setRetailRocketType(RetailRocketType retailRocketType) {
            this.retailRocketType = retailRocketType;
            return this;
        }

        private RetailRocketType retailRocketType;

        @Override
        public CharacteristicsComponentBuilder setRouter(Router router) {
            this.router = Preconditions.checkNotNull(router);
            return this;
        }

        private Router router;

        private final AppComponentImpl appComponent;

        private CharacteristicsComponentBuilder(AppComponentImpl appComponent) {
            this.appComponent = appComponent;
        }
    }

    /**
     * Each value is guarded twice: a null argument fails in its setter, and a setter that was
     * never called fails in build.
     */
    private static final class PromoPlusServiceComponentBuilder implements PromoPlusServiceComponent.Builder {
        @Override
        public PromoPlusServiceComponent build() {
            Preconditions.checkBuilderRequirement(router, Router.class);
            Preconditions.checkBuilderRequirement(product, Product.class);
            Preconditions.checkBuilderRequirement(promo, Product.Promo.class);
            return new PromoPlusServiceComponentImpl(
                    appComponent,
                    router,
                    product,
                    promo
            );
        }

        @Override
        public PromoPlusServiceComponentBuilder setOpenedProduct(Product product) {
            this.product = Preconditions.checkNotNull(product);
            return this;
        }

        private Product product;

        @Override
        public PromoPlusServiceComponentBuilder setPromoData(Product.Promo promo) {
            this.promo = Preconditions.checkNotNull(promo);
            return this;
        }

        private Product.Promo promo;

        @Override
        public PromoPlusServiceComponentBuilder setRouter(Router router) {
            this.router = Preconditions.checkNotNull(router);
            return this;
        }

        private Router router;

        private final AppComponentImpl appComponent;

        private PromoPlusServiceComponentBuilder(AppComponentImpl appComponent) {
            this.appComponent = appComponent;
        }
    }

    /**
     * Every field except title is required. title may be null.
     */
    private static final class PromoProductsComponentBuilder implements PromoProductsComponent.Builder {
        private Router router;

        private Optional optional;

        private String title;

        private Boolean flag;

        private String promoId;

        private Integer page;

        private String categoryId;

        private SortParams sort;

        private Integer pageSize;

        private final AppComponentImpl appComponent;

        @Override
        public PromoProductsComponent build() {
            Preconditions.checkBuilderRequirement(router, Router.class);
            Preconditions.checkBuilderRequirement(optional, Optional.class);
            Preconditions.checkBuilderRequirement(flag, Boolean.class);
            Preconditions.checkBuilderRequirement(promoId, String.class);
            Preconditions.checkBuilderRequirement(page, Integer.class);
            Preconditions.checkBuilderRequirement(categoryId, String.class);
            Preconditions.checkBuilderRequirement(sort, SortParams.class);
            Preconditions.checkBuilderRequirement(pageSize, Integer.class);
            // Arguments are positional, with promoId and categoryId both Strings and page and
            // pageSize both Integers. Reordering any pair compiles and swaps values without an
            // error.
            return new PromoProductsComponentImpl(
                    appComponent, router, optional, title, flag, promoId, page, categoryId, sort, pageSize
            );
        }

        @Override
        public PromoProductsComponentBuilder setId(String title) {
            this.title = title;
            return this;
        }

        @Override
        public PromoProductsComponentBuilder setCategoryLevel(int pageSize) {
            this.pageSize = Preconditions.checkNotNull(pageSize);
            return this;
        }

        @Override
        public PromoProductsComponentBuilder setFromBasket(boolean flag) {
            this.flag = Preconditions.checkNotNull(flag);
            return this;
        }

        @Override
        public PromoProductsComponentBuilder setOpenedProduct(Optional optional) {
            this.optional = Preconditions.checkNotNull(optional);
            return this;
        }

        @Override
        public PromoProductsComponentBuilder setPromoId(int page) {
            this.page = Preconditions.checkNotNull(page);
            return this;
        }

        @Override
        public PromoProductsComponentBuilder setPromoName(String categoryId) {
            this.categoryId = Preconditions.checkNotNull(categoryId);
            return this;
        }

        @Override
        public PromoProductsComponentBuilder setPromoType(String promoId) {
            this.promoId = Preconditions.checkNotNull(promoId);
            return this;
        }

        @Override
        public PromoProductsComponentBuilder setRouter(Router router) {
            this.router = Preconditions.checkNotNull(router);
            return this;
        }

        @Override
        public PromoProductsComponentBuilder setSort(SortParams sort) {
            this.sort = Preconditions.checkNotNull(sort);
            return this;
        }

        private PromoProductsComponentBuilder(AppComponentImpl appComponent) {
            this.appComponent = appComponent;
        }
    }

    /**
     * router, sort, mainCategory, index, catalogCategories, styleName, query and lastViewedPage
     * must be set before build. Every other field is passed through even when null.
     */
    private static final class ProductsComponentBuilder implements ProductsComponent.Builder {
        private Router router;

        private String id;

        private String title;

        private SortParams sort;

        private Integer count;

        private String url;

        private String complexStyleProductId;

        private HashMap filterMap;

        private List list;

        private String action;

        private String label;

        private File imageFile;

        private String name;

        private Boolean mainCategory;

        private Integer index;

        private CatalogCategories catalogCategories;

        private String styleName;

        private String description;

        private String type;

        private String query;

        private Boolean lastViewedPage;

        private final AppComponentImpl appComponent;

        @Override
        public ProductsComponentBuilder setStyleName(String styleName) {
            this.styleName = Preconditions.checkNotNull(styleName);
            return this;
        }

        @Override
        public ProductsComponentBuilder setComplexStyleProductId(String complexStyleProductId) {
            this.complexStyleProductId = complexStyleProductId;
            return this;
        }

        @Override
        public ProductsComponentBuilder setFilterMap(HashMap filterMap) {
            this.filterMap = filterMap;
            return this;
        }

        @Override
        public ProductsComponentBuilder setFlag(boolean flag) {
            this.mainCategory = Preconditions.checkNotNull(flag);
            return this;
        }

        @Override
        public ProductsComponentBuilder setId(String id) {
            this.id = id;
            return this;
        }

        @Override
        public ProductsComponentBuilder setImageFile(File file) {
            this.imageFile = file;
            return this;
        }

        @Override
        public ProductsComponentBuilder setLastViewedPage(boolean flag) {
            // This setter is boxed like setFlag: the check never fails and any true or false is
            // kept.
            this.lastViewedPage = Preconditions.checkNotNull(flag);
            return this;
        }

        @Override
        public ProductsComponentBuilder query(String value) {
            this.query = Preconditions.checkNotNull(value);
            return this;
        }

        @Override
        public ProductsComponentBuilder setRouter(Router router) {
            this.router = Preconditions.checkNotNull(router);
            return this;
        }

        @Override
        public ProductsComponentBuilder setType(String type) {
            this.type = type;
            return this;
        }

        @Override
        public ProductsComponentBuilder setSort(SortParams sort) {
            this.sort = Preconditions.checkNotNull(sort);
            return this;
        }

        @Override
        public ProductsComponentBuilder setTitle(String title) {
            this.title = title;
            return this;
        }

        @Override
        public ProductsComponentBuilder setUrl(String url) {
            this.url = url;
            return this;
        }

        @Override
        public ProductsComponent build() {
            Preconditions.checkBuilderRequirement(router, Router.class);
            Preconditions.checkBuilderRequirement(sort, SortParams.class);
            Preconditions.checkBuilderRequirement(mainCategory, Boolean.class);
            Preconditions.checkBuilderRequirement(index, Integer.class);
            Preconditions.checkBuilderRequirement(catalogCategories, CatalogCategories.class);
            Preconditions.checkBuilderRequirement(styleName, String.class);
            Preconditions.checkBuilderRequirement(query, String.class);
            Preconditions.checkBuilderRequirement(lastViewedPage, Boolean.class);
            // Twenty-two positional arguments with many neighbouring Strings. The order must match
            // the constructor exactly, because a swap of same-typed values compiles and fails only
            // at runtime behaviour.
            return new ProductsComponentImpl(
                    appComponent, router, id, title, sort, count, url, complexStyleProductId,
                    filterMap, list, action, label, imageFile, name, mainCategory,
                    index, catalogCategories, styleName, description, type, query, lastViewedPage
            );
        }

        @Override
        public ProductsComponentBuilder setAction(String action) {
            this.action = action;
            return this;
        }

        private ProductsComponentBuilder(AppComponentImpl appComponent) {
            this.appComponent = appComponent;
        }

        private CatalogCategories categories;

        private String brand;

        private String sourceTag;

        private List products;

        private String brand2;

        private Integer categoryIdForSimilar;

        private String region;

        private String categoryId;

        private String categoryPath;

        private Integer categoryLevel;

        @Override
        public ProductsComponentBuilder setCatalogCategory(CatalogCategories catalogCategory) {
            this.catalogCategories = Preconditions.checkNotNull(catalogCategory);
            return this;
        }

        @Override
        public ProductsComponentBuilder setCategoryIdForSimilar(Integer categoryIdForSimilar) {
            this.categoryIdForSimilar = categoryIdForSimilar;
            return this;
        }

        @Override
        public ProductsComponentBuilder setActionId(String actionId) {
            this.label = actionId;
            return this;
        }

        @Override
        public ProductsComponentBuilder setList(List products) {
            // The list is stored as given and may be null.
            this.list = products;
            return this;
        }

        @Override
        public ProductsComponentBuilder setArticul(String articul) {
            this.sourceTag = articul;
            return this;
        }

        @Override
        public ProductsComponentBuilder setCategoryLevel(int categoryLevel) {
            // The boxed int can never be null, so this only stores it as an Integer.
            this.index = Preconditions.checkNotNull(categoryLevel);
            return this;
        }
    }

    /**
     * Builder for the quiz screen. Both the router and the quiz id are required, and build() fails
     * until both have been set.
     */
    private static final class QuizComponentBuilder implements QuizComponent.Builder {
        private final AppComponentImpl appComponent;

        private Router router;

        private Integer quizId;

        @Override
        public QuizComponentBuilder setRouter(Router router) {
            this.router = Preconditions.checkNotNull(router);
            return this;
        }

        @Override
        public QuizComponentBuilder setQuizId(int quizId) {
            // The int is boxed, so this never throws. It only turns the value into an Integer, so
            // that build() can tell "never set" (null) apart from a real id such as 0.
            this.quizId = Preconditions.checkNotNull(quizId);
            return this;
        }

        @Override
        public QuizComponent build() {
            // checkBuilderRequirement throws IllegalStateException naming the missing type. A null
            // field here means the setter was never called, because the setters already reject
            // null.
            Preconditions.checkBuilderRequirement(router, Router.class);
            Preconditions.checkBuilderRequirement(quizId, Integer.class);
            // Each call makes a new QuizComponentImpl, so calling build() twice gives two separate
            // child graphs over the same parent.
            return new QuizComponentImpl(appComponent, router, quizId);
        }

        private QuizComponentBuilder(AppComponentImpl appComponent) {
            this.appComponent = appComponent;
        }
    }

    /**
     * Builder for the credit info screen. Both the router and the credit id string are required.
     */
    private static final class CreditInfoComponentBuilder implements CreditInfoComponent.Builder {
        private final AppComponentImpl appComponent;

        private Router router;

        private String creditInfo;

        @Override
        public CreditInfoComponentBuilder setRouter(Router router) {
            this.router = Preconditions.checkNotNull(router);
            return this;
        }

        @Override
        public CreditInfoComponentBuilder setCreditId(String creditId) {
            // The value passed as creditId is stored in the creditInfo field and reaches the
            // constructor as its third argument.
            this.creditInfo = Preconditions.checkNotNull(creditId);
            return this;
        }

        @Override
        public CreditInfoComponent build() {
            Preconditions.checkBuilderRequirement(router, Router.class);
            Preconditions.checkBuilderRequirement(creditInfo, String.class);
            return new CreditInfoComponentImpl(appComponent, router, creditInfo);
        }

        private CreditInfoComponentBuilder(AppComponentImpl appComponent) {
            this.appComponent = appComponent;
        }
    }

    /**
     * Builder for the product advices block. The router, articul and productId are required, while
     * retailRocketType is optional.
     */
    private static final class ProductAdvicesComponentBuilder implements ProductAdvicesComponent.Builder {
        private final AppComponentImpl appComponent;

        private Router router;

        private String productId;

        private String productSku;

        private RetailRocketType retailRocketType;

        @Override
        public ProductAdvicesComponentBuilder setRouter(Router router) {
            this.router = Preconditions.checkNotNull(router);
            return this;
        }

        @Override
        public ProductAdvicesComponentBuilder setArticul(String articul) {
            // The articul value is stored in the field named productId and goes out as the first
            // string argument.
            this.productId = Preconditions.checkNotNull(articul);
            return this;
        }

        @Override
        public ProductAdvicesComponentBuilder setProductId(String productId) {
            // The productId value is stored in the field named productSku and goes out as the
            // second string argument. Swapping these two setters at a call site swaps the
            // constructor arguments without any error.
            this.productSku = Preconditions.checkNotNull(productId);
            return this;
        }

        @Override
        public ProductAdvicesComponentBuilder setRetailRocketType(RetailRocketType retailRocketType) {
            // This is not null-checked and not required in build(), so the component may receive a
            // null retailRocketType.
            this.retailRocketType = retailRocketType;
            return this;
        }

        @Override
        public ProductAdvicesComponent build() {
            Preconditions.checkBuilderRequirement(router, Router.class);
            Preconditions.checkBuilderRequirement(productId, String.class);
            Preconditions.checkBuilderRequirement(productSku, String.class);
            return new ProductAdvicesComponentImpl(appComponent, router, productId, productSku, retailRocketType);
        }

        private ProductAdvicesComponentBuilder(AppComponentImpl appComponent) {
            this.appComponent = appComponent;
        }
    }

    /**
     * Builder for the old product details screen. Only the router and productId are required, and
     * every other input may stay null.
     */
    private static final class ProductDetailsComponentBuilder implements ProductDetailsComponent.Builder {
        private final AppComponentImpl appComponent;

        private Router router;

        private String productId;

        private String productSku;

        private String productName;

        private String productTitle;

        private String productCategory;

        private String productUrl;

        private RetailRocketType retailRocketType;

        private String userId;

        private String sourceRoute;

        private String sourceName;

        private Parcelable parcelableArgs;

        private String sourceTag;

        private TrackOpenView360 trackOpenView;

        private String referrer;

        private String analyticsSource;

        private String analyticsTag;

        private String analyticsLabel;

        private String analyticsExtra;

        @Override
        public ProductDetailsComponentBuilder setRouter(Router router) {
            this.router = Preconditions.checkNotNull(router);
            return this;
        }

        @Override
        public ProductDetailsComponentBuilder setDiscountId(String discountId) {
            // The setter names do not match the field names. discountId goes into productId,
            // source into productSku, markupId into productName, blockId into productTitle,
            // articul into productCategory and productId into productUrl. The constructor receives
            // the values by field position, so keep this mapping in mind when reading
            // ProductDetailsComponentImpl.
            this.productId = discountId;
            return this;
        }

        @Override
        public ProductDetailsComponentBuilder setArticul(String articul) {
            this.productCategory = articul;
            return this;
        }

        @Override
        public ProductDetailsComponentBuilder setProductId(String productId) {
            // This is the only product input that is null-checked. It is also the one build()
            // requires, under the field name productUrl.
            this.productUrl = Preconditions.checkNotNull(productId);
            return this;
        }

        @Override
        public ProductDetailsComponentBuilder setAction(String action) {
            this.referrer = action;
            return this;
        }

        @Override
        public ProductDetailsComponentBuilder setActionId(String actionId) {
            this.analyticsSource = actionId;
            return this;
        }

        @Override
        public ProductDetailsComponentBuilder setNavigateFrom(Parcelable navigateFrom) {
            this.parcelableArgs = navigateFrom;
            return this;
        }

        @Override
        public ProductDetailsComponentBuilder setSearchQuery(String searchQuery) {
            this.analyticsExtra = searchQuery;
            return this;
        }

        @Override
        public ProductDetailsComponentBuilder setMarkupId(String markupId) {
            this.productName = markupId;
            return this;
        }

        @Override
        public ProductDetailsComponentBuilder setPinSource(String pinSource) {
            this.sourceName = pinSource;
            return this;
        }

        @Override
        public ProductDetailsComponentBuilder setBlockId(String blockId) {
            this.productTitle = blockId;
            return this;
        }

        @Override
        public ProductDetailsComponentBuilder setBannerBlockId(String bannerBlockId) {
            this.analyticsTag = bannerBlockId;
            return this;
        }

        @Override
        public ProductDetailsComponentBuilder setRetailSource(String retailSource) {
            this.userId = retailSource;
            return this;
        }

        @Override
        public ProductDetailsComponentBuilder setOpenView360Model(TrackOpenView360 openView360Model) {
            this.trackOpenView = openView360Model;
            return this;
        }

        @Override
        public ProductDetailsComponentBuilder setSource(String source) {
            this.productSku = source;
            return this;
        }

        @Override
        public ProductDetailsComponentBuilder setRetailRocketType(RetailRocketType retailRocketType) {
            this.retailRocketType = retailRocketType;
            return this;
        }

        @Override
        public ProductDetailsComponentBuilder setOrigin(String origin) {
            this.sourceRoute = origin;
            return this;
        }

        @Override
        public ProductDetailsComponentBuilder setLastScreenSource(String lastScreenSource) {
            this.sourceTag = lastScreenSource;
            return this;
        }

        @Override
        public ProductDetailsComponentBuilder setBannerBlockName(String bannerBlockName) {
            this.analyticsLabel = bannerBlockName;
            return this;
        }

        @Override
        public ProductDetailsComponent build() {
            // The router and productUrl (set through productId) are the only requirements. A
            // details screen opened with nothing but these two gets nulls for all the analytics
            // and source fields.
            Preconditions.checkBuilderRequirement(router, Router.class);
            Preconditions.checkBuilderRequirement(productUrl, String.class);
            // The arguments are positional and follow the field order above. Inserting a new field
            // means updating this call in exactly the matching slot, because many neighbours share
            // the type String and a misplaced one still compiles.
            return new ProductDetailsComponentImpl(appComponent, router, productId, productSku, productName, productTitle, productCategory, productUrl, retailRocketType, userId, sourceRoute, sourceName, parcelableArgs, sourceTag, trackOpenView, referrer, analyticsSource, analyticsTag, analyticsLabel, analyticsExtra);
        }

        private ProductDetailsComponentBuilder(AppComponentImpl appComponent) {
            this.appComponent = appComponent;
        }
    }

    /**
     * Builder for the MVVM product details screen. All product data travels in one
     * ProductDetailsArgs object, and both it and the router are required.
     */
    private static final class ProductDetailsMVVMComponentBuilder implements ProductDetailsMVVMComponent.Builder {
        private final AppComponentImpl appComponent;

        private Router router;

        private ProductDetailsArgs args;

        @Override
        public ProductDetailsMVVMComponentBuilder setRouter(Router router) {
            this.router = Preconditions.checkNotNull(router);
            return this;
        }

        @Override
        public ProductDetailsMVVMComponentBuilder setArgs(ProductDetailsArgs args) {
            this.args = Preconditions.checkNotNull(args);
            return this;
        }

        @Override
        public ProductDetailsMVVMComponent build() {
            Preconditions.checkBuilderRequirement(router, Router.class);
            Preconditions.checkBuilderRequirement(args, ProductDetailsArgs.class);
            return new ProductDetailsMVVMComponentImpl(appComponent, router, args);
        }

        private ProductDetailsMVVMComponentBuilder(AppComponentImpl appComponent) {
            this.appComponent = appComponent;
        }
    }

    /**
     * Builder for a room subcategory screen. Only the router is required, and the id may be null.
     */
    private static final class RoomSubcategoryComponentBuilder implements RoomSubcategoryComponent.Builder {
        private final AppComponentImpl appComponent;

        private Router router;

        private String subcategoryId;

        @Override
        public RoomSubcategoryComponentBuilder setRouter(Router router) {
            this.router = Preconditions.checkNotNull(router);
            return this;
        }

        @Override
        public RoomSubcategoryComponentBuilder setId(String id) {
            this.subcategoryId = id;
            return this;
        }

        @Override
        public RoomSubcategoryComponent build() {
            Preconditions.checkBuilderRequirement(router, Router.class);
            // subcategoryId is passed through unchecked, so a missing id reaches
            // RoomSubcategoryComponentImpl as null.
            return new RoomSubcategoryComponentImpl(appComponent, router, subcategoryId);
        }

        private RoomSubcategoryComponentBuilder(AppComponentImpl appComponent) {
            this.appComponent = appComponent;
        }
    }

    /**
     * Factory variant. All inputs arrive in one create() call instead of separate setters, so
     * there is no partially built state to check.
     */
    private static final class CategoriesBottomSheetComponentFactory implements CategoriesBottomSheetComponent.Factory {
        private final AppComponentImpl appComponent;

        @Override
        public CategoriesBottomSheetComponent create(List categoriesParam, String titleParam) {
            // The list and the title must be non-null. An empty list or an empty title still
            // passes.
            Preconditions.checkNotNull(categoriesParam);
            Preconditions.checkNotNull(titleParam);
            return new CategoriesBottomSheetComponentImpl(appComponent, categoriesParam, titleParam);
        }

        private CategoriesBottomSheetComponentFactory(AppComponentImpl appComponent) {
            this.appComponent = appComponent;
        }
    }

    /**
     * Factory for a categories tab, which takes the category coordinates and the full category
     * tree in one call.
     */
    private static final class CategoriesTabComponentFactory implements CategoriesTabComponent.Factory {
        private final AppComponentImpl appComponent;

        @Override
        public CategoriesTabComponent create(Router router, long categoryId, String categoryName,
                int categoryLevel, CatalogCategories categories) {
            Preconditions.checkNotNull(router);
            // categoryId and categoryLevel are primitives that get boxed here, so these two checks
            // never throw. Only router, categoryName and categories can fail.
            Preconditions.checkNotNull(categoryId);
            Preconditions.checkNotNull(categoryName);
            Preconditions.checkNotNull(categoryLevel);
            Preconditions.checkNotNull(categories);
            return new CategoriesTabComponentImpl(appComponent, router, categoryId, categoryName, categoryLevel, categories);
        }

        private CategoriesTabComponentFactory(AppComponentImpl appComponent) {
            this.appComponent = appComponent;
        }
    }

    /**
     * Same inputs and checks as CategoriesTabComponentFactory, but it produces a
     * SubcategoryComponentNew.
     */
    private static final class SubcategoryComponentNewFactory implements SubcategoryComponentNew.Factory {
        private final AppComponentImpl appComponent;

        @Override
        public SubcategoryComponentNew create(Router router, long categoryId, String categoryName,
                int categoryLevel, CatalogCategories categories) {
            Preconditions.checkNotNull(router);
            // The boxed long and int checks never throw. Only the three reference arguments are
            // really checked.
            Preconditions.checkNotNull(categoryId);
            Preconditions.checkNotNull(categoryName);
            Preconditions.checkNotNull(categoryLevel);
            Preconditions.checkNotNull(categories);
            return new SubcategoryComponentNewImpl(appComponent, router, categoryId, categoryName, categoryLevel, categories);
        }

        private SubcategoryComponentNewFactory(AppComponentImpl appComponent) {
            this.appComponent = appComponent;
        }
    }

    /**
     * Builder for the subcategory screen. Only the router is required, and the id may be null.
     */
    private static final class SubcategoryComponentBuilder implements SubcategoryComponent.Builder {
        private final AppComponentImpl appComponent;

        private Router router;

        private String subcategoryId;

        @Override
        public SubcategoryComponent build() {
            Preconditions.checkBuilderRequirement(router, Router.class);
            return new SubcategoryComponentImpl(appComponent, router, subcategoryId);
        }

        @Override
        public SubcategoryComponentBuilder setId(String id) {
            this.subcategoryId = id;
            return this;
        }

        @Override
        public SubcategoryComponentBuilder setRouter(Router router) {
            this.router = Preconditions.checkNotNull(router);
            return this;
        }

        private SubcategoryComponentBuilder(AppComponentImpl appComponent) {
            this.appComponent = appComponent;
        }
    }

    /**
     * Builder for the menu categories screen. Both the hosting Fragment and the router are
     * required.
     */
    private static final class MenuCategoriesComponentBuilder implements MenuCategoriesComponent.Builder {
        private final AppComponentImpl appComponent;

        private Fragment fragment;

        private Router router;

        @Override
        public MenuCategoriesComponent build() {
            // The fragment is checked before the router, so when both are missing the error names
            // Fragment.
            Preconditions.checkBuilderRequirement(fragment, Fragment.class);
            Preconditions.checkBuilderRequirement(router, Router.class);
            return new MenuCategoriesComponentImpl(appComponent, fragment, router);
        }

        @Override
        public MenuCategoriesComponentBuilder setFragment(Fragment fragment) {
            this.fragment = Preconditions.checkNotNull(fragment);
            return this;
        }

        @Override
        public MenuCategoriesComponentBuilder setRouter(Router router) {
            this.router = Preconditions.checkNotNull(router);
            return this;
        }

        private MenuCategoriesComponentBuilder(AppComponentImpl appComponent) {
            this.appComponent = appComponent;
        }
    }

    /**
     * Factory for the main screen component. The router is its only input and must not be null.
     */
    private static final class MainComponentFactory implements MainComponent.Factory {
        private final AppComponentImpl appComponent;

        @Override
        public MainComponent create(Router router) {
            Preconditions.checkNotNull(router);
            return new MainComponentImpl(appComponent, router);
        }

        private MainComponentFactory(AppComponentImpl appComponent) {
            this.appComponent = appComponent;
        }
    }

    /**
     * Builder for the cards screen. Only the router is required, and flag may stay null.
     */
    private static final class MyCardsComponentBuilder implements MyCardsComponent.Builder {
        private final AppComponentImpl appComponent;

        private Boolean flag;

        private Router router;

        private Util.CardBonus cardBonus;

        @Override
        public MyCardsComponent build() {
            Preconditions.checkBuilderRequirement(router, Router.class);
            // flag is a Boolean that may be null, so the component must treat an unset flag as
            // distinct from false.
            return new MyCardsComponentImpl(appComponent, flag, router, cardBonus);
        }

        @Override
        public MyCardsComponentBuilder setFromAddCard(Boolean flag) {
            this.flag = flag;
            return this;
        }

        @Override
        public MyCardsComponentBuilder setRouter(Router router) {
            this.router = Preconditions.checkNotNull(router);
            return this;
        }

        private MyCardsComponentBuilder(AppComponentImpl appComponent) {
            this.appComponent = appComponent;
        }
    }

    /**
     * Builder for the "write us" user data screen. Both the Fragment and the router are required.
     */
    private static final class WriteUsUserDataComponentBuilder implements WriteUsUserDataComponent.Builder {
        private final AppComponentImpl appComponent;

        private Fragment fragment;

        private Router router;

        @Override
        public WriteUsUserDataComponent build() {
            Preconditions.checkBuilderRequirement(fragment, Fragment.class);
            Preconditions.checkBuilderRequirement(router, Router.class);
            return new WriteUsUserDataComponentImpl(appComponent, fragment, router);
        }

        @Override
        public WriteUsUserDataComponentBuilder setFragment(Fragment fragment) {
            this.fragment = Preconditions.checkNotNull(fragment);
            return this;
        }

        @Override
        public WriteUsUserDataComponentBuilder setRouter(Router router) {
            this.router = Preconditions.checkNotNull(router);
            return this;
        }

        private WriteUsUserDataComponentBuilder(AppComponentImpl appComponent) {
            this.appComponent = appComponent;
        }
    }

    /**
     * Builder for the auth flow. Only the router is required, and selectorMethods and extra may be
     * null.
     */
    private static final class AuthComponentBuilder implements AuthComponent.Builder {
        private final AppComponentImpl appComponent;

        private SelectorMethods selectorMethods;

        private String extra;

        private Router router;

        @Override
        public AuthComponent build() {
            Preconditions.checkBuilderRequirement(router, Router.class);
            return new AuthComponentImpl(appComponent, selectorMethods, extra, router, phone, email);
        }

        @Override
        public AuthComponentBuilder setParam(String extra) {
            this.extra = extra;
            return this;
        }

        @Override
        public AuthComponentBuilder setRouter(Router router) {
            this.router = Preconditions.checkNotNull(router);
            return this;
        }

        @Override
        public AuthComponentBuilder setWhereFrom(SelectorMethods selectorMethods) {
            this.selectorMethods = selectorMethods;
            return this;
        }

        private String phone;

        private String email;

        @Override
        public AuthComponentBuilder setPhone(String phone) {
            this.phone = phone;
            return this;
        }

        @Override
        public AuthComponentBuilder setEmail(String email) {
            this.email = email;
            return this;
        }

        private AuthComponentBuilder(AppComponentImpl appComponent) {
            this.appComponent = appComponent;
        }
    }

    /**
     * Builder for the profile screen. It needs the main router plus two screen-level routers,
     * while the A/B test state and both extras are optional.
     */
    private static final class ProfileComponentBuilder implements ProfileComponent.Builder {
        private final AppComponentImpl appComponent;

        private Router router;

        private BSheetBonusCardABTestState bonusCardABTestState;

        private String firstExtra;

        private String secondExtra;

        private BonusCardContract.LocalRouter bonusCardLocalRouter;

        private AppealsCreateDialogContract.Router appealsCreateRouter;

        @Override
        public ProfileComponentBuilder setAbValue(BSheetBonusCardABTestState bonusCardABTestState) {
            this.bonusCardABTestState = bonusCardABTestState;
            return this;
        }

        @Override
        public ProfileComponent build() {
            // All three routers must be set before build(). A profile component built without the
            // bonus card or appeal dialog router fails here with IllegalStateException.
            Preconditions.checkBuilderRequirement(router, Router.class);
            Preconditions.checkBuilderRequirement(bonusCardLocalRouter, BonusCardContract.LocalRouter.class);
            Preconditions.checkBuilderRequirement(appealsCreateRouter, AppealsCreateDialogContract.Router.class);
            return new ProfileComponentImpl(appComponent, router, bonusCardABTestState, firstExtra, secondExtra, bonusCardLocalRouter, appealsCreateRouter);
        }

        @Override
        public ProfileComponentBuilder setAppealsRouter(AppealsCreateDialogContract.Router router) {
            this.appealsCreateRouter = Preconditions.checkNotNull(router);
            return this;
        }

        @Override
        public ProfileComponentBuilder setEmail(String secondExtra) {
            this.secondExtra = secondExtra;
            return this;
        }

        @Override
        public ProfileComponentBuilder setBonusCardRouter(BonusCardContract.LocalRouter router) {
            this.bonusCardLocalRouter = Preconditions.checkNotNull(router);
            return this;
        }

        @Override
        public ProfileComponentBuilder setPhone(String firstExtra) {
            this.firstExtra = firstExtra;
            return this;
        }

        @Override
        public ProfileComponentBuilder setRouter(Router router) {
            this.router = Preconditions.checkNotNull(router);
            return this;
        }

        private ProfileComponentBuilder(AppComponentImpl appComponent) {
            this.appComponent = appComponent;
        }
    }

    /**
     * Builder for a single review's details. The Fragment and router are required, and the
     * feedback item and flag may be null.
     */
    private static final class ReviewDetailsComponentBuilder implements ReviewDetailsComponent.Builder {
        private final AppComponentImpl appComponent;

        private Fragment fragment;

        private Router router;

        private Product.Feedback.FeedbackItem feedbackItem;

        private Boolean flag;

        @Override
        public ReviewDetailsComponent build() {
            Preconditions.checkBuilderRequirement(fragment, Fragment.class);
            Preconditions.checkBuilderRequirement(router, Router.class);
            return new ReviewDetailsComponentImpl(appComponent, fragment, router, feedbackItem, flag);
        }

        @Override
        public ReviewDetailsComponentBuilder setFragment(Fragment fragment) {
            this.fragment = Preconditions.checkNotNull(fragment);
            return this;
        }

        @Override
        public ReviewDetailsComponentBuilder setFeedbackItem(Product.Feedback.FeedbackItem feedbackItem) {
            this.feedbackItem = feedbackItem;
            return this;
        }

        @Override
        public ReviewDetailsComponentBuilder setRouter(Router router) {
            this.router = Preconditions.checkNotNull(router);
            return this;
        }

        private ReviewDetailsComponentBuilder(AppComponentImpl appComponent) {
            this.appComponent = appComponent;
        }
    }

    /**
     * Builder for the reviews and questions screen. Only the Fragment and router are required. The
     * other eleven inputs are optional and are passed through as they are, including null.
     */
    private static final class LeaveQuestionComponentBuilder implements LeaveQuestionComponent.Builder {
        private final AppComponentImpl appComponent;

        private Router router;

        private String productId;

        private String articul;

        private Boolean isSet;

        private Fragment fragment;

        private LeaveQuestionComponentBuilder(AppComponentImpl appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public LeaveQuestionComponentBuilder router(Router router) {
            this.router = Preconditions.checkNotNull(router);
            return this;
        }

        @Override
        public LeaveQuestionComponentBuilder productId(String productId) {
            this.productId = productId;
            return this;
        }

        @Override
        public LeaveQuestionComponentBuilder articul(String articul) {
            this.articul = articul;
            return this;
        }

        @Override
        public LeaveQuestionComponentBuilder isSet(Boolean isSet) {
            this.isSet = isSet;
            return this;
        }

        @Override
        public LeaveQuestionComponentBuilder fragment(Fragment fragment) {
            this.fragment = Preconditions.checkNotNull(fragment);
            return this;
        }

        @Override
        public LeaveQuestionComponent build() {
            Preconditions.checkBuilderRequirement(router, Router.class);
            Preconditions.checkBuilderRequirement(fragment, Fragment.class);
            return new LeaveQuestionComponentImpl(appComponent, router, productId, articul, isSet);
        }
    }

    private static final class LeaveQuestionComponentImpl implements LeaveQuestionComponent {
        private final AppComponentImpl appComponent;

        private final Router router;

        private final String productId;

        private final String articul;

        private final Boolean isSet;

        private LeaveQuestionComponentImpl(AppComponentImpl appComponent, Router router, String productId,
            String articul, Boolean isSet) {
            this.appComponent = appComponent;
            this.router = router;
            this.productId = productId;
            this.articul = articul;
            this.isSet = isSet;
        }

        private LeaveQuestionPresenter createPresenter() {
            SchedulersProvider schedulers = (SchedulersProvider) AppComponentImpl.accessBindSchedulersProvider(appComponent).get();
            return new LeaveQuestionPresenter(productId, articul, isSet,
                (Analytics) AppComponentImpl.accessAnalytics(appComponent).get(), router,
                (ResourceManager) AppComponentImpl.accessResourceManager(appComponent).get(),
                new ru.telbevia.app.domain.screens.reviews.ReviewsAndQuestionsInteractor(appComponent.createReviewsAndQuestionsRepository(), schedulers),
                new ProductDetailsInteractor((ProductsRepository) AppComponentImpl.getProductsRepositoryProvider(appComponent).get(), schedulers),
                (UiErrorHandler) AppComponentImpl.uiErrorHandlerProvider(appComponent).get());
        }

        @Override
        public void inject(LeaveQuestionFragment fragment) {
            LeaveQuestionFragment_MembersInjector.injectProfileGlobal(fragment, (ProfileGlobal) AppComponentImpl.accessProfileGlobal(appComponent).get());
            LeaveQuestionFragment_MembersInjector.injectPreferenceStorage(fragment, (PreferenceStorage) AppComponentImpl.accessAppSettings(appComponent).get());
            LeaveQuestionFragment_MembersInjector.injectPresenter(fragment, createPresenter());
        }
    }

    /**
     * Builder for the answer screen. The router and the parent fragment are required; the review,
     * product and source may be null and are passed on as they are.
     */
    private static final class AnswerQuestionComponentBuilder implements AnswerQuestionComponent.Builder {
        private final AppComponentImpl appComponent;

        private Product.Feedback.FeedbackItem review;

        private Router router;

        private String productId;

        private String articul;

        private SuccessFrom from;

        private Boolean isSet;

        private Fragment fragment;

        private AnswerQuestionComponentBuilder(AppComponentImpl appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public AnswerQuestionComponentBuilder review(Product.Feedback.FeedbackItem review) {
            this.review = review;
            return this;
        }

        @Override
        public AnswerQuestionComponentBuilder router(Router router) {
            this.router = Preconditions.checkNotNull(router);
            return this;
        }

        @Override
        public AnswerQuestionComponentBuilder productId(String productId) {
            this.productId = productId;
            return this;
        }

        @Override
        public AnswerQuestionComponentBuilder articul(String articul) {
            this.articul = articul;
            return this;
        }

        @Override
        public AnswerQuestionComponentBuilder setFrom(SuccessFrom from) {
            this.from = from;
            return this;
        }

        @Override
        public AnswerQuestionComponentBuilder isSet(Boolean isSet) {
            this.isSet = isSet;
            return this;
        }

        @Override
        public AnswerQuestionComponentBuilder provideParentViewBase(Fragment fragment) {
            this.fragment = Preconditions.checkNotNull(fragment);
            return this;
        }

        @Override
        public AnswerQuestionComponent build() {
            Preconditions.checkBuilderRequirement(router, Router.class);
            Preconditions.checkBuilderRequirement(fragment, Fragment.class);
            return new AnswerQuestionComponentImpl(appComponent, review, router, productId, articul, from, isSet);
        }
    }

    private static final class AnswerQuestionComponentImpl implements AnswerQuestionComponent {
        private final AppComponentImpl appComponent;

        private final Product.Feedback.FeedbackItem review;

        private final Router router;

        private final String productId;

        private final String articul;

        private final SuccessFrom from;

        private final Boolean isSet;

        private AnswerQuestionComponentImpl(AppComponentImpl appComponent, Product.Feedback.FeedbackItem review,
            Router router, String productId, String articul, SuccessFrom from, Boolean isSet) {
            this.appComponent = appComponent;
            this.review = review;
            this.router = router;
            this.productId = productId;
            this.articul = articul;
            this.from = from;
            this.isSet = isSet;
        }

        private AnswerPresenter createPresenter() {
            SchedulersProvider schedulers = (SchedulersProvider) AppComponentImpl.accessBindSchedulersProvider(appComponent).get();
            return new AnswerPresenter(productId, articul, from, isSet, router, review,
                (ResourceManager) AppComponentImpl.accessResourceManager(appComponent).get(),
                new ru.telbevia.app.domain.screens.reviews.ReviewsAndQuestionsInteractor(appComponent.createReviewsAndQuestionsRepository(), schedulers),
                (UiErrorHandler) AppComponentImpl.uiErrorHandlerProvider(appComponent).get(),
                (Analytics) AppComponentImpl.accessAnalytics(appComponent).get());
        }

        @Override
        public void inject(AnswerFragment fragment) {
            AnswerFragment_MembersInjector.injectProfileGlobal(fragment, (ProfileGlobal) AppComponentImpl.accessProfileGlobal(appComponent).get());
            AnswerFragment_MembersInjector.injectPreferenceStorage(fragment, (PreferenceStorage) AppComponentImpl.accessAppSettings(appComponent).get());
            AnswerFragment_MembersInjector.injectPresenter(fragment, createPresenter());
        }
    }

    /**
     * The installment sheet's product is required; its presenter adds to the cart through the
     * built CartRepository.
     */
    private static final class InstallmentComponentBuilder implements ru.telbevia.app.di.catalog.product.installment.InstallmentComponent.Builder {
        private final AppComponentImpl appComponent;

        private ru.telbevia.app.domain.global.models.InstallmentProduct product;

        private InstallmentComponentBuilder(AppComponentImpl appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public InstallmentComponentBuilder setProduct(ru.telbevia.app.domain.global.models.InstallmentProduct product) {
            this.product = Preconditions.checkNotNull(product);
            return this;
        }

        @Override
        public ru.telbevia.app.di.catalog.product.installment.InstallmentComponent build() {
            Preconditions.checkBuilderRequirement(product, ru.telbevia.app.domain.global.models.InstallmentProduct.class);
            return new InstallmentComponentImpl(appComponent, product);
        }
    }

    private static final class InstallmentComponentImpl implements ru.telbevia.app.di.catalog.product.installment.InstallmentComponent {
        private final AppComponentImpl appComponent;

        private final ru.telbevia.app.domain.global.models.InstallmentProduct product;

        private InstallmentComponentImpl(AppComponentImpl appComponent, ru.telbevia.app.domain.global.models.InstallmentProduct product) {
            this.appComponent = appComponent;
            this.product = product;
        }

        @Override
        public void injectInstallmentBottomSheet(ru.telbevia.app.presentation.ui.catalog.installment.InstallmentBottomSheetDialogFragment fragment) {
            ru.telbevia.app.presentation.ui.catalog.installment.InstallmentBottomSheetDialogFragment_MembersInjector.injectPresenter(fragment,
                new ru.telbevia.app.presentation.mvp.catalog.installment.InstallmentPresenter(product,
                    (CartRepository) AppComponentImpl.accessCartRepository(appComponent).get(),
                    new ru.telbevia.app.presentation.utills.addtobaskettracking.AddToBasketTracking((SchedulersProvider) AppComponentImpl.accessBindSchedulersProvider(appComponent).get()),
                    (UiErrorHandler) AppComponentImpl.uiErrorHandlerProvider(appComponent).get()));
        }
    }

    /**
     * The recommended-products sheet's products may be an empty list; its interactor changes the
     * cart through the built CartRepository.
     */
    private static final class RecommendedProductsComponentBuilder implements ru.telbevia.app.di.catalog.product.recommended_product.RecommendedProductsComponent.Builder {
        private final AppComponentImpl appComponent;

        private List<ru.telbevia.app.domain.screens.productdetails.recommended.RecommendedProductModel> products;

        private RecommendedProductsComponentBuilder(AppComponentImpl appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public RecommendedProductsComponentBuilder setProducts(List<ru.telbevia.app.domain.screens.productdetails.recommended.RecommendedProductModel> products) {
            this.products = Preconditions.checkNotNull(products);
            return this;
        }

        @Override
        public ru.telbevia.app.di.catalog.product.recommended_product.RecommendedProductsComponent build() {
            Preconditions.checkBuilderRequirement(products, List.class);
            return new RecommendedProductsComponentImpl(appComponent, products);
        }
    }

    private static final class RecommendedProductsComponentImpl implements ru.telbevia.app.di.catalog.product.recommended_product.RecommendedProductsComponent {
        private final AppComponentImpl appComponent;

        private final List<ru.telbevia.app.domain.screens.productdetails.recommended.RecommendedProductModel> products;

        private RecommendedProductsComponentImpl(AppComponentImpl appComponent, List<ru.telbevia.app.domain.screens.productdetails.recommended.RecommendedProductModel> products) {
            this.appComponent = appComponent;
            this.products = products;
        }

        @Override
        public void injectRecommendedProductsDialog(ru.telbevia.app.presentation.ui.recommended.RecommendedProductsAddedBottomSheetDialog fragment) {
            ru.telbevia.app.presentation.ui.recommended.RecommendedProductsAddedBottomSheetDialog_MembersInjector.injectPresenter(fragment,
                new ru.telbevia.app.presentation.ui.recommended.RecommendedProductsAddedPresenter(
                    new ru.telbevia.app.domain.screens.productdetails.recommended.RecommendedProductsAddedInteractor(products,
                        (CartRepository) AppComponentImpl.accessCartRepository(appComponent).get(),
                        new ru.telbevia.app.presentation.utills.addtobaskettracking.AddToBasketTracking((SchedulersProvider) AppComponentImpl.accessBindSchedulersProvider(appComponent).get()))));
        }
    }

    /**
     * The router and the product id are required; the articul may be null.
     */
    private static final class SimilarProductsComponentBuilder implements ru.telbevia.app.di.catalog.products.similarproducts.SimilarProductsComponent.Builder {
        private final AppComponentImpl appComponent;

        private Router router;

        private String id;

        private String articul;

        private SimilarProductsComponentBuilder(AppComponentImpl appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public SimilarProductsComponentBuilder setRouter(Router router) {
            this.router = Preconditions.checkNotNull(router);
            return this;
        }

        @Override
        public SimilarProductsComponentBuilder setId(String id) {
            this.id = Preconditions.checkNotNull(id);
            return this;
        }

        @Override
        public SimilarProductsComponentBuilder setArticul(String articul) {
            this.articul = articul;
            return this;
        }

        @Override
        public ru.telbevia.app.di.catalog.products.similarproducts.SimilarProductsComponent build() {
            Preconditions.checkBuilderRequirement(router, Router.class);
            Preconditions.checkBuilderRequirement(id, String.class);
            return new SimilarProductsComponentImpl(appComponent, router, id, articul);
        }
    }

    /**
     * Each injection builds a new presenter over a new products interactor; it changes the cart
     * through the built CartRepository.
     */
    private static final class SimilarProductsComponentImpl implements ru.telbevia.app.di.catalog.products.similarproducts.SimilarProductsComponent {
        private final AppComponentImpl appComponent;

        private final Router router;

        private final String id;

        private final String articul;

        private SimilarProductsComponentImpl(AppComponentImpl appComponent, Router router, String id, String articul) {
            this.appComponent = appComponent;
            this.router = router;
            this.id = id;
            this.articul = articul;
        }

        @Override
        public void inject(ru.telbevia.app.presentation.ui.catalog.product.nested.similarproducts.SimilarProductsFragment frag) {
            ru.telbevia.app.domain.global.models.BasketGlobalModel basketGlobalModel = (ru.telbevia.app.domain.global.models.BasketGlobalModel) AppComponentImpl.basketGlobalModelProvider(appComponent).get();
            ru.telbevia.app.presentation.ui.catalog.product.nested.similarproducts.SimilarProductsFragment_MembersInjector.injectPresenter(frag,
                new ru.telbevia.app.presentation.mvp.catalog.productdetails.similarproducts.SimilarProductsPresenter(id, articul, router,
                    ProductsInteractor_Factory.newInstance(
                        (CatalogRepository) AppComponentImpl.getCatalogRepositoryProvider(appComponent).get(),
                        (ProductsRepository) AppComponentImpl.getProductsRepositoryProvider(appComponent).get(),
                        (SchedulersProvider) AppComponentImpl.accessBindSchedulersProvider(appComponent).get()),
                    (UiErrorHandler) AppComponentImpl.uiErrorHandlerProvider(appComponent).get(),
                    basketGlobalModel,
                    new ru.telbevia.app.presentation.utills.BasketCountTracker(basketGlobalModel),
                    new ru.telbevia.app.presentation.utills.addtobaskettracking.AddToBasketTracking((SchedulersProvider) AppComponentImpl.accessBindSchedulersProvider(appComponent).get()),
                    new ru.telbevia.app.presentation.utills.favoritesclicktracking.FavoritesClickTracking(),
                    (Analytics) AppComponentImpl.accessAnalytics(appComponent).get(),
                    (CartRepository) AppComponentImpl.accessCartRepository(appComponent).get()));
        }
    }

    private static final class ReviewsAndQuestionsComponentBuilder implements ReviewsAndQuestionsComponent.Builder {
        private final AppComponentImpl appComponent;

        private Fragment fragment;

        private Router router;

        private String id;

        private String name;

        private String title;

        private FeedbackType feedbackType;

        private AnswerType answerType;

        private Boolean flag;

        private String source;

        private String tag;

        private Integer number;

        private Product.Feedback.FeedbackItem feedbackItem;

        @Override
        public ReviewsAndQuestionsComponent build() {
            Preconditions.checkBuilderRequirement(fragment, Fragment.class);
            Preconditions.checkBuilderRequirement(router, Router.class);
            // The constructor arguments are positional, and several neighbours share the type
            // String (id, name, title, source, tag). Keep this order in step with
            // ReviewsAndQuestionsComponentImpl.
            return new ReviewsAndQuestionsComponentImpl(appComponent, fragment, router, id, name, title, feedbackType, answerType, flag, source, tag, number, feedbackItem);
        }

        @Override
        public ReviewsAndQuestionsComponentBuilder setAnswerType(AnswerType answerType) {
            this.answerType = answerType;
            return this;
        }

        @Override
        public ReviewsAndQuestionsComponentBuilder setArticul(String name) {
            this.name = name;
            return this;
        }

        @Override
        public ReviewsAndQuestionsComponentBuilder setFragment(Fragment fragment) {
            this.fragment = Preconditions.checkNotNull(fragment);
            return this;
        }

        @Override
        public ReviewsAndQuestionsComponentBuilder setFeedbackType(FeedbackType feedbackType) {
            this.feedbackType = feedbackType;
            return this;
        }

        @Override
        public ReviewsAndQuestionsComponentBuilder setSet(Boolean flag) {
            this.flag = flag;
            return this;
        }

        @Override
        public ReviewsAndQuestionsComponentBuilder setFeedbackItem(Product.Feedback.FeedbackItem feedbackItem) {
            this.feedbackItem = feedbackItem;
            return this;
        }

        @Override
        public ReviewsAndQuestionsComponentBuilder setParentId(String title) {
            this.title = title;
            return this;
        }

        @Override
        public ReviewsAndQuestionsComponentBuilder setProductId(String id) {
            this.id = id;
            return this;
        }

        @Override
        public ReviewsAndQuestionsComponentBuilder setProductImage(String tag) {
            this.tag = tag;
            return this;
        }

        @Override
        public ReviewsAndQuestionsComponentBuilder setProductName(String source) {
            this.source = source;
            return this;
        }

        @Override
        public ReviewsAndQuestionsComponentBuilder setProductRating(Integer number) {
            this.number = number;
            return this;
        }

        @Override
        public ReviewsAndQuestionsComponentBuilder setRouter(Router router) {
            this.router = Preconditions.checkNotNull(router);
            return this;
        }

        private ReviewsAndQuestionsComponentBuilder(AppComponentImpl appComponent) {
            this.appComponent = appComponent;
        }
    }

    /**
     * Builder for the delivery info screen. The router, the product and the flag are all required.
     */
    private static final class DeliveryInfoComponentBuilder implements DeliveryInfoComponent.Builder {
        private final AppComponentImpl appComponent;

        private Router router;

        private Product product;

        private Boolean flag;

        @Override
        public DeliveryInfoComponent build() {
            Preconditions.checkBuilderRequirement(router, Router.class);
            Preconditions.checkBuilderRequirement(product, Product.class);
            // flag starts as a null Boolean, so this fails unless flag(...) was called, even
            // though false would be a valid value.
            Preconditions.checkBuilderRequirement(flag, Boolean.class);
            return new DeliveryInfoComponentImpl(appComponent, router, product, flag);
        }

        @Override
        public DeliveryInfoComponentBuilder setDeliveryByCourier(boolean flag) {
            // Boxing a primitive boolean never yields null. This call only stores it as a Boolean.
            this.flag = Preconditions.checkNotNull(flag);
            return this;
        }

        @Override
        public DeliveryInfoComponentBuilder setProduct(Product product) {
            this.product = Preconditions.checkNotNull(product);
            return this;
        }

        @Override
        public DeliveryInfoComponentBuilder setRouter(Router router) {
            this.router = Preconditions.checkNotNull(router);
            return this;
        }

        private DeliveryInfoComponentBuilder(AppComponentImpl appComponent) {
            this.appComponent = appComponent;
        }
    }

    /**
     * Builder with no inputs. Every build() returns a fresh TabContainerComponentImpl bound to the
     * same parent.
     */
    private static final class TabContainerComponentBuilder implements TabContainerComponent.Builder {
        private final AppComponentImpl appComponent;

        @Override
        public TabContainerComponent build() {
            return new TabContainerComponentImpl(appComponent);
        }

        private TabContainerComponentBuilder(AppComponentImpl appComponent) {
            this.appComponent = appComponent;
        }
    }

    /**
     * Builder with no inputs. Every build() returns a fresh MainFlowComponentImpl bound to the
     * same parent.
     */
    private static final class MainFlowComponentBuilder implements MainFlowComponent.Builder {
        private final AppComponentImpl appComponent;

        @Override
        public MainFlowComponent build() {
            return new MainFlowComponentImpl(appComponent);
        }

        private MainFlowComponentBuilder(AppComponentImpl appComponent) {
            this.appComponent = appComponent;
        }
    }
}
