package ru.telbevia.app.di.global.components;

import android.content.Context;
import dagger.internal.DoubleCheck;
import dagger.internal.Provider;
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
import ru.telbevia.app.data.mappers.TagsMapper_Factory;
import ru.telbevia.app.data.reviews.ReviewsAndQuestionsResponseMapper_Factory;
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
import ru.telbevia.app.di.catalog.CatalogModule;
import ru.telbevia.app.di.catalog.CatalogModule_ProvideMenuDaoFactory;
import ru.telbevia.app.di.catalog.CatalogModule_ProvideMenuDatabaseFactory;
import ru.telbevia.app.di.global.modules.AnalyticsModule;
import ru.telbevia.app.di.global.modules.AppModule_ProvideRequisiteFileFactory;
import ru.telbevia.app.di.global.modules.AppModule_ProvideYandexPayServiceFactory;
import ru.telbevia.app.di.global.modules.InitBasketModule;
import ru.telbevia.app.di.global.modules.InitObjectHolderModule;
import ru.telbevia.app.di.global.modules.InitProfileModule;
import ru.telbevia.app.di.global.modules.NavigationModule;
import ru.telbevia.app.di.global.modules.NetworkModule;
import ru.telbevia.app.di.global.modules.NetworkModule_ProvideCatalogApiServiceFactory;
import ru.telbevia.app.di.global.modules.NetworkModule_ProvideProductDetailsApiServiceBffFactory;
import ru.telbevia.app.di.global.modules.NetworkModule_ProvideProductDetailsApiServiceV3Factory;
import ru.telbevia.app.di.global.modules.NetworkModule_ProvideProductDetailsApiServiceV4Factory;
import ru.telbevia.app.di.global.modules.NetworkModule_ProvideProductFeedbackApiServiceFactory;
import ru.telbevia.app.di.global.modules.NetworkModule_ProvideProductPromoApiServiceFactory;
import ru.telbevia.app.di.global.modules.NetworkModule_ProvideProductSummaryApiServiceFactory;
import ru.telbevia.app.di.global.modules.NetworkModule_ProvideRecBlocksApiServiceFactory;
import ru.telbevia.app.di.global.modules.NetworkModule_ProvideRetrofitV4Factory;
import ru.telbevia.app.di.global.modules.ProductModule;
import ru.telbevia.app.di.global.modules.ProductModule_ProvideProductDetailsRepositoryFactory;
import ru.telbevia.app.di.global.modules.ProductModule_ProvideProductFeedbackRepositoryFactory;
import ru.telbevia.app.di.global.modules.ProductModule_ProvideProductPromoRepositoryFactory;
import ru.telbevia.app.di.global.modules.ProductModule_ProvideProductSummaryRepositoryFactory;
import ru.telbevia.app.di.global.modules.ProductModule_ProvideRecBlocksRepositoryFactory;
import ru.telbevia.app.di.global.modules.PushTokenModule;
import ru.telbevia.app.di.global.modules.WorkManagerModule;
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

/**
 * Holder for the generated AppComponent implementation. The class is abstract and only nests
 * AppComponentImpl, so it cannot be instantiated itself.
 */
public abstract class DaggerAppComponent {

    /**
     * Graph of app-wide bindings. Each field holds a Provider of one of two kinds. If it is
     * wrapped in DoubleCheck, it builds one instance on the first get() and returns that instance
     * for the life of this component. Otherwise it builds a new object on every get().
     */
    private static final class AppComponentImpl implements AppComponent {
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
        private Provider yandexPayServiceProvider;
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
        private Provider sessionManagerProvider;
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
        private Provider bffRetrofitProvider;
        private Provider personalDataRepositoryProvider;
        private Provider statusDateMapperProvider;
        private Provider createAppealRepositoryProvider;
        private Provider loyaltyApiServiceProvider;
        private Provider profileRepositoryProvider;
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
        private Provider contextProvider;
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
        private Provider dispatcherProvider;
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
        private Provider okHttpClientProvider;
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
        private void initializeDataProviders(NetworkModule networkModule, AnalyticsModule analyticsModule,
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
                    this.sessionManagerProvider));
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
                    this.basketRepositoryProvider, this.pushTokenRepositoryProvider, this.sessionManagerProvider,
                    this.analyticsTrackerProvider, this.pushLocalFavoritesUseCaseProvider));
            this.yandexAuthExchangerProvider = DoubleCheck.provider(YandexAuthExchanger_Factory.create(
                    this.authApiServiceProvider, this.yandexAuthSdkProvider, this.sessionManagerProvider,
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
        }
    }
}
