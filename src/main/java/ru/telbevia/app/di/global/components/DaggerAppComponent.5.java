package ru.telbevia.app.di.global.components;

import android.content.Context;
import dagger.internal.DoubleCheck;
import dagger.internal.MapProviderFactory;
import dagger.internal.Provider;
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
import ru.telbevia.app.data.mappers.TagsMapper_Factory;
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
import ru.telbevia.app.di.catalog.CatalogModule;
import ru.telbevia.app.di.global.modules.AnalyticsModule;
import ru.telbevia.app.di.global.modules.AppModule_ProvideBeginCheckoutFactory;
import ru.telbevia.app.di.global.modules.AppModule_ProvideSamsungPayServiceFactory;
import ru.telbevia.app.di.global.modules.InitBasketModule;
import ru.telbevia.app.di.global.modules.InitObjectHolderModule;
import ru.telbevia.app.di.global.modules.InitProfileModule;
import ru.telbevia.app.di.global.modules.NavigationModule;
import ru.telbevia.app.di.global.modules.NetworkModule;
import ru.telbevia.app.di.global.modules.ProductModule;
import ru.telbevia.app.di.global.modules.PushTokenModule;
import ru.telbevia.app.di.global.modules.WorkManagerModule;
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
import ru.telbevia.app.presentation.utills.SharedDataNotifier_Factory;
import ru.telbevia.app.presentation.utills.syncfavoritestracker.SyncFavoritesTracking_Factory;
import ru.telbevia.services.remoteconfig.FeatureObserverImpl_Factory;

/*
 * Dagger-generated component: the private implementation holding the provider fields,
 * and the method that builds and wires the dependency graph.
 */
public abstract class DaggerAppComponent {

    /**
     * Holds one Provider per binding of the app graph. A field wrapped in DoubleCheck.provider
     * gives the same instance for the whole life of this component. That instance is built lazily
     * on the first get() and is safe to reach from several threads. A plain factory field builds a
     * new object on every get(). Which of the two a field is decides whether callers share state,
     * so changing the wrapping changes behaviour, not only cost.
     */
    private static final class AppComponentImpl implements AppComponent {
        private Provider rateOrderViewModel;
        private Provider cornerMapper;
        private Provider analytics;
        private Provider profileInteractor;
        private Provider bindingMapper;
        private Provider sessionProvider;
        private Provider initResponseMapper;
        private Provider syncFavoritesTracking;
        private Provider typesBindingMapper;
        private Provider appSettings;
        private Provider loyaltyCardBalanceRepository;
        private Provider priceMapper;
        private Provider loyaltyCardBalanceUseCase;
        private Provider popupGoodMapper;
        private Provider loadMyOrdersUseCase;
        private Provider popupMapper;
        private Provider baseModelPhoneMapper;
        private Provider suitableProductsPopupMapper;
        private Provider featureParamsHolder;
        private Provider bonusCardRepository;
        private Provider sizeMapper;
        private Provider bonusCardInteractor;
        private Provider sizesMapper;
        private Provider finishAuthDelegate;
        private Provider relationMapper;
        private Provider schedulersProvider;
        private Provider profileViewModel;
        private Provider imageHeaderMapper;
        private Provider apiService;
        private Provider featureManagerProvider;
        private Provider connectionErrorViewModel;
        private Provider installmentMapper;
        private Provider sharedDataNotifier;
        private Provider favoritesRepository;
        private Provider priceBlockMapper;
        private Provider authRepository;
        private Provider notifications;
        private Provider favoritesInteractor;
        private Provider ratingBlockMapper;
        private Provider getLastViewedProductsByOffersUseCase;
        private Provider productStatusMapper;
        private Provider favoritesSharedDataNotifier;
        private Provider remainMapper;
        private Provider addCartItemsUseCase;
        private Provider showroomMapper;
        private Provider favoritesViewModel;
        private Provider deliveryStatusItemMapper;
        private Provider profileGlobalFetcher;
        private Provider subscriptionsRepository;
        private Provider deliveryStatusMapper;
        private Provider bffApi;
        private Provider personalDataRepository;
        private Provider subscriptionsInteractor;
        private Provider subscriptionsViewModel;
        private Provider appErrorHandler;
        private Provider checkoutRepository;
        private Provider bonusCardApi;
        private Provider applyGiftCardUseCase;
        private Provider mainBannerWithPinsMapper;
        private Provider addGiftCardViewModel;
        private Provider analytics2;
        private Provider mainBannersMapper;
        private Provider getCheckoutUseCase;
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
        private Provider profileGlobal;
        private Provider mainPopularCategoriesMapper;
        private Provider itemSelectionResult;
        private Provider cardHistoryRepository2;
        private Provider profileMapper;
        private Provider mainPopularCategoriesBentoMapper;
        private Provider beginCheckout;
        private Provider mainStocksMapper;
        private Provider pickupDetailViewModel;
        private Provider productColorMapper;
        private Provider myAddressRegistrationRepository;
        private Provider productSmallMapper;
        private Provider reverseGeocoderProvider;
        private Provider mainRecoBlocksMapper;
        private Provider myAddressRegistrationInteractor;
        private Provider mainRecommendedCtmMapper;
        private Provider selectDeliveryUseCase;
        private Provider deeplinkActionsProvider;
        private Provider mainContentResponseMapper;
        private Provider inputAddressViewModel;
        private Provider inspirationsResponseMapper;
        private Provider myAddressesViewModel;
        private Provider inspirationsDetailResponseMapper;
        private Provider pickupRepository;
        private Provider dispatcherProvider;
        private Provider mainRepository;
        private Provider getPointsUseCase;
        private Provider cartSharedDataNotifier;
        private Provider pickupListViewModel;
        private Provider cartRepository;
        private Provider getDetailPvzPointUseCase;
        private Provider getUnpaidOrdersUseCase;
        private Provider pvzDetailViewModel;
        private Provider sessionManager;
        private Provider unpaidOrderRegistrar;
        private Provider promocodeRepository;
        private Provider screens;
        private Provider samsungPayService;
        private Provider promocodeUseCase;
        private Provider myOrdersDatePreferenceUseCase;
        private Provider promocodesViewModel;
        private Provider initHolder;
        private Provider myOrdersMapper;
        private Provider viewModelMapProvider;
        private Provider basketGlobalModel2;
        private Provider featureObserver;
        private Provider viewModelFactory;
        private Provider bonusCardPolicyChecks;
        private Provider ordersRepository;
        private Provider feedbackMapper;
        private Provider ordersInteractor;
        private Provider setMapper;
        private Provider reviewsAndQuestionsRepository;
        private Provider informerItemMapper;
        private Provider reviewsAndQuestionsInteractor;
        private Provider cornerTypeMapper;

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
        }
    }
}
