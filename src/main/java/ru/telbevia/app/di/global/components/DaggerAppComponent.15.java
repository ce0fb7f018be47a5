package ru.telbevia.app.di.global.components;

import androidx.fragment.app.Fragment;
import com.github.terrakok.cicerone.Router;
import dagger.internal.DoubleCheck;
import dagger.internal.Provider;

import ru.telbevia.analytics_api.Analytics;
import ru.telbevia.app.data.global.network.model.itemselection.ItemSelectionResult;
import ru.telbevia.app.data.screens.basket.OrderRegistrationRepository;
import ru.telbevia.app.data.screens.cart.CartRepository;
import ru.telbevia.app.data.screens.catalog.CatalogRepository;
import ru.telbevia.app.data.screens.catalog.product.details.ProductDetailsRepositoryImpl;
import ru.telbevia.app.data.screens.checkout.CheckoutRepository;
import ru.telbevia.app.data.screens.main.MainRepository;
import ru.telbevia.app.data.screens.products.ProductsRepository;
import ru.telbevia.app.di.basket.pickup.PickupListComponent;
import ru.telbevia.app.di.basket.pvzdetail.PvzDetailComponent;
import ru.telbevia.app.di.cart.CartComponent;
import ru.telbevia.app.di.catalog.product.instructions.InstructionsComponent;
import ru.telbevia.app.di.checkout.CheckoutComponent;
import ru.telbevia.app.di.home.shoplocation.ShopLocationComponent;
import ru.telbevia.app.di.inspiration.InspirationComponent;
import ru.telbevia.app.di.viewmodel.ViewModelFactory;
import ru.telbevia.app.domain.global.models.BonusCardPolicyChecks;
import ru.telbevia.app.domain.global.models.InitHolder;
import ru.telbevia.app.domain.screens.catalog.product.characteristics.CharacteristicsInteractor;
import ru.telbevia.app.domain.screens.catalog.product.characteristics.CharacteristicsInteractor_Factory;
import ru.telbevia.app.domain.useCase.cart.ChangeCartItemsQuantityUseCase;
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
import ru.telbevia.app.domain.useCase.checkout.bff.WriteOffBonusesUseCase;
import ru.telbevia.app.domain.useCase.favorites.UpdateProductFavoriteUseCase;
import ru.telbevia.app.domain.useCase.inspiration.GetInspirationsUseCase;
import ru.telbevia.app.domain.useCase.inspiration.GetRBSimilarUseCase;
import ru.telbevia.app.library.coreapi.common.ErrorHandler;
import ru.telbevia.app.library.coreapi.common.ResourceManager;
import ru.telbevia.app.library.coreimpl.common.DispatcherProvider;
import ru.telbevia.app.library.coreimpl.common.ErrorHandlerImpl;
import ru.telbevia.app.library.coreimpl.common.SchedulersProvider;
import ru.telbevia.app.library.coreui.error.UiErrorHandler;
import ru.telbevia.app.notification.service.UnpaidOrderRegistrar;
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
import ru.telbevia.app.presentation.utills.SharedDataNotifier;
import ru.telbevia.app.presentation.utills.location.LocationHelper;
import ru.telbevia.app.presentation.utills.navigation.deeplink.DeeplinkService;
import ru.telbevia.app.presentation.utills.payservices.samsungpay.SamsungPayService;
import ru.telbevia.app.presentation.utills.payservices.yandexpay.YandexPayService;
import ru.telbevia.domain.models.domain.Product;
import ru.telbevia.domain.models.domain.RetailRocketType;
import ru.telbevia.domain.models.domain.price.MiniKt;
import ru.telbevia.domain.models.presentation.BasketGlobalModel;
import ru.telbevia.localstorage_api.PreferenceStorage;
import ru.telbevia.navigation_api.Screens;

/**
 * Holds the subcomponent implementations; each one keeps only a few values of its own and takes
 * every shared dependency from AppComponentImpl accessors.
 */
public abstract class DaggerAppComponent {

    /**
     * Scoped to one location screen: the router and the enabled flag are fixed when the component
     * is built and reused for every injection it performs.
     */
    private static final class ShopLocationComponentImpl implements ShopLocationComponent {
        private final Boolean enabled;

        private final Router router;

        private final AppComponentImpl appComponent;

        private final ShopLocationComponentImpl self = this;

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
                    (LocationHelper) AppComponentImpl.locationHelperProvider(appComponent).get());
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
                    (UiErrorHandler) AppComponentImpl.productPriceMapper(appComponent).get(),
                    (Analytics) AppComponentImpl.cornerMapper(appComponent).get(),
                    (PreferenceStorage) AppComponentImpl.deeplinkProvider(appComponent).get(),
                    (DispatcherProvider) AppComponentImpl.productCategoryMapper(appComponent).get(),
                    createChangeLocationUseCase(),
                    createGetLocationUseCase(),
                    (SharedDataNotifier) AppComponentImpl.pushTokenProvider(appComponent).get(),
                    (ResourceManager) AppComponentImpl.finishAuthDelegate(appComponent).get());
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
            CheckoutFragment_MembersInjector.injectViewModelFactory(instance, createCheckoutViewModelFactory());
            CheckoutFragment_MembersInjector.injectPreferenceStorage(instance,
                    (PreferenceStorage) AppComponentImpl.deeplinkProvider(appComponent).get());
            CheckoutFragment_MembersInjector.injectYandexPayService(instance,
                    (YandexPayService) AppComponentImpl.colorMapper(appComponent).get());
            return instance;
        }

        /**
         * GetEntitySuggestionsUseCase and both pay use cases wrap the same two app dependencies,
         * but each call still yields a separate instance.
         */
        private GetEntitySuggestionsUseCase createGetEntitySuggestionsUseCase() {
            return new GetEntitySuggestionsUseCase(
                    (OrderRegistrationRepository) AppComponentImpl.promocodeUseCase(appComponent).get(),
                    (SchedulersProvider) AppComponentImpl.attributeMapper(appComponent).get());
        }

        private PayWithGooglePayUseCase createPayWithGooglePayUseCase() {
            return new PayWithGooglePayUseCase(
                    (OrderRegistrationRepository) AppComponentImpl.promocodeUseCase(appComponent).get(),
                    (SchedulersProvider) AppComponentImpl.attributeMapper(appComponent).get());
        }

        private PayWithSamsungPayUseCase createPayWithSamsungPayUseCase() {
            return new PayWithSamsungPayUseCase(
                    (OrderRegistrationRepository) AppComponentImpl.promocodeUseCase(appComponent).get(),
                    (SchedulersProvider) AppComponentImpl.attributeMapper(appComponent).get());
        }

        /**
         * Every CheckoutRepository-based use case from here down is built the same way; adding one
         * means a new create method plus a matching slot in the factory call.
         */
        private SelectPaymentUseCase createSelectPaymentUseCase() {
            return new SelectPaymentUseCase(
                    (CheckoutRepository) AppComponentImpl.subscriptionsViewModel(appComponent).get());
        }

        private SelectServiceUseCase createSelectServiceUseCase() {
            return new SelectServiceUseCase(
                    (CheckoutRepository) AppComponentImpl.subscriptionsViewModel(appComponent).get());
        }

        private NeedGenerateBonusCardUseCase createNeedGenerateBonusCardUseCase() {
            return new NeedGenerateBonusCardUseCase(
                    (CheckoutRepository) AppComponentImpl.subscriptionsViewModel(appComponent).get());
        }

        private RegisterCheckoutSessionUseCase createRegisterCheckoutSessionUseCase() {
            return new RegisterCheckoutSessionUseCase(
                    (CheckoutRepository) AppComponentImpl.subscriptionsViewModel(appComponent).get());
        }

        private WriteOffBonusesUseCase createWriteOffBonusesUseCase() {
            return new WriteOffBonusesUseCase(
                    (CheckoutRepository) AppComponentImpl.subscriptionsViewModel(appComponent).get());
        }

        private ChangeUserDataUseCase createChangeUserDataUseCase() {
            return new ChangeUserDataUseCase(
                    (CheckoutRepository) AppComponentImpl.subscriptionsViewModel(appComponent).get());
        }

        private OrderConfirmUseCase createOrderConfirmUseCase() {
            return new OrderConfirmUseCase(
                    (CheckoutRepository) AppComponentImpl.subscriptionsViewModel(appComponent).get());
        }

        private UpdateLegalProfileUseCase createUpdateLegalProfileUseCase() {
            return new UpdateLegalProfileUseCase(
                    (CheckoutRepository) AppComponentImpl.subscriptionsViewModel(appComponent).get());
        }

        private UploadFileUseCase createUploadFileUseCase() {
            return new UploadFileUseCase(
                    (CheckoutRepository) AppComponentImpl.subscriptionsViewModel(appComponent).get());
        }

        private DeleteFileUseCase createDeleteFileUseCase() {
            return new DeleteFileUseCase(
                    (CheckoutRepository) AppComponentImpl.subscriptionsViewModel(appComponent).get());
        }

        private ApplyCouponUseCase createApplyCouponUseCase() {
            return new ApplyCouponUseCase(
                    (CheckoutRepository) AppComponentImpl.subscriptionsViewModel(appComponent).get());
        }

        private ChangeCommentUseCase createChangeCommentUseCase() {
            return new ChangeCommentUseCase(
                    (CheckoutRepository) AppComponentImpl.subscriptionsViewModel(appComponent).get());
        }

        /**
         * This component and the cart component each build their own GetOrderInfoUseCase, so no
         * instance is shared between the two screens.
         */
        private GetOrderInfoUseCase createGetOrderInfoUseCase() {
            return new GetOrderInfoUseCase(
                    (CheckoutRepository) AppComponentImpl.subscriptionsViewModel(appComponent).get());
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
                    AppComponentImpl.productDetailsApiServiceBff(appComponent),
                    AppComponentImpl.productPromoApiService(appComponent),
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
                    (UiErrorHandler) AppComponentImpl.productPriceMapper(appComponent).get(),
                    (ErrorHandlerImpl) AppComponentImpl.getCheckoutUseCase(appComponent).get(),
                    (ResourceManager) AppComponentImpl.finishAuthDelegate(appComponent).get(),
                    (Analytics) AppComponentImpl.cornerMapper(appComponent).get(),
                    (PreferenceStorage) AppComponentImpl.deeplinkProvider(appComponent).get(),
                    (InitHolder) AppComponentImpl.installmentMapper(appComponent).get(),
                    (BasketGlobalModel) AppComponentImpl.imageHeaderMapper(appComponent).get(),
                    (SharedDataNotifier) AppComponentImpl.dataChangeNotifierProvider(appComponent).get(),
                    (ItemSelectionResult) AppComponentImpl.reverseGeocoderProvider(appComponent).get(),
                    (BonusCardPolicyChecks) AppComponentImpl.popupMapper(appComponent).get(),
                    (SamsungPayService) AppComponentImpl.extendedStatusMapper(appComponent).get(),
                    (CartRepository) AppComponentImpl.subscriptionsRepository(appComponent).get(),
                    (UnpaidOrderRegistrar) AppComponentImpl.mainFlowProvider(appComponent).get(),
                    (Screens) AppComponentImpl.collectionMapper(appComponent).get());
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
                    (ProductsRepository) AppComponentImpl.productVideoMapper(appComponent).get());
        }

        private ChangeCartItemsQuantityUseCase createChangeCartItemsQuantityUseCase() {
            return new ChangeCartItemsQuantityUseCase(
                    (CartRepository) AppComponentImpl.subscriptionsRepository(appComponent).get());
        }

        /**
         * Only createGetProductUseCase calls this, so each GetProductUseCase owns its own
         * GetDeliveryOptionsUseCase.
         */
        private GetDeliveryOptionsUseCase createGetDeliveryOptionsUseCase() {
            return new GetDeliveryOptionsUseCase(
                    (ProductDetailsRepositoryImpl) AppComponentImpl.productProvider(appComponent).get());
        }

        private GetInspirationsUseCase createGetInspirationsUseCase() {
            return new GetInspirationsUseCase((MainRepository) AppComponentImpl.orderDetailProvider(appComponent).get());
        }

        /**
         * Both this use case and the delivery options use case it wraps read from productProvider;
         * the nested use case is built before the outer one.
         */
        private GetProductUseCase createGetProductUseCase() {
            return new GetProductUseCase(
                    (ProductDetailsRepositoryImpl) AppComponentImpl.productProvider(appComponent).get(),
                    createGetDeliveryOptionsUseCase());
        }

        private GetRBSimilarUseCase createGetRBSimilarUseCase() {
            return new GetRBSimilarUseCase(
                    (CatalogRepository) AppComponentImpl.subscriptionsInteractor(appComponent).get());
        }

        private UpdateProductFavoriteUseCase createUpdateProductFavoriteUseCase() {
            return new UpdateProductFavoriteUseCase(
                    (MainRepository) AppComponentImpl.orderDetailProvider(appComponent).get());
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
                    (ResourceManager) AppComponentImpl.finishAuthDelegate(appComponent).get(),
                    createGetProductUseCase(),
                    createGetRBSimilarUseCase(),
                    createUpdateProductFavoriteUseCase(),
                    AppComponentImpl.productDetailsApiServiceV4(appComponent),
                    AppComponentImpl.productSummaryApiService(appComponent),
                    createChangeCartItemsQuantityUseCase(),
                    createAddProductToViewedUseCase(),
                    (SharedDataNotifier) AppComponentImpl.updatesNotifierProvider(appComponent).get(),
                    (BasketGlobalModel) AppComponentImpl.imageHeaderMapper(appComponent).get(),
                    (SharedDataNotifier) AppComponentImpl.advicesMapper(appComponent).get(),
                    (SharedDataNotifier) AppComponentImpl.dataChangeNotifierProvider(appComponent).get(),
                    (SharedDataNotifier) AppComponentImpl.pushTokenProvider(appComponent).get(),
                    (CartRepository) AppComponentImpl.subscriptionsRepository(appComponent).get(),
                    createGetInspirationsUseCase(),
                    (PreferenceStorage) AppComponentImpl.deeplinkProvider(appComponent).get(),
                    (Analytics) AppComponentImpl.cornerMapper(appComponent).get(),
                    (UiErrorHandler) AppComponentImpl.productPriceMapper(appComponent).get(),
                    (ErrorHandler) AppComponentImpl.getCheckoutUseCase(appComponent).get(),
                    (DispatcherProvider) AppComponentImpl.productCategoryMapper(appComponent).get(),
                    (Screens) AppComponentImpl.collectionMapper(appComponent).get());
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
                    (CartRepository) AppComponentImpl.subscriptionsRepository(appComponent).get());
        }

        private SelectCartItemsUseCase createSelectCartItemsUseCase() {
            return new SelectCartItemsUseCase(
                    (CartRepository) AppComponentImpl.subscriptionsRepository(appComponent).get());
        }

        private RepaymentUseCase createRepaymentUseCase() {
            return new RepaymentUseCase(
                    (CheckoutRepository) AppComponentImpl.subscriptionsViewModel(appComponent).get());
        }

        private GetPaymentMethodsUseCase createGetPaymentMethodsUseCase() {
            return new GetPaymentMethodsUseCase(
                    (CartRepository) AppComponentImpl.subscriptionsRepository(appComponent).get());
        }

        private GetOrderInfoUseCase createGetOrderInfoUseCase() {
            return new GetOrderInfoUseCase(
                    (CheckoutRepository) AppComponentImpl.subscriptionsViewModel(appComponent).get());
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
                    (Analytics) AppComponentImpl.cornerMapper(appComponent).get(),
                    (PreferenceStorage) AppComponentImpl.deeplinkProvider(appComponent).get(),
                    (CartRepository) AppComponentImpl.subscriptionsRepository(appComponent).get(),
                    AppComponentImpl.productDetailsApiServiceV4(appComponent),
                    AppComponentImpl.productSummaryApiService(appComponent),
                    createChangeCartItemsQuantityUseCase(),
                    createSelectCartItemsUseCase(),
                    AppComponentImpl.recBlocksApiService(appComponent),
                    createRepaymentUseCase(),
                    createGetOrderInfoUseCase(),
                    createGetPaymentMethodsUseCase(),
                    (UiErrorHandler) AppComponentImpl.productPriceMapper(appComponent).get(),
                    AppComponentImpl.quizMapper(appComponent),
                    (SharedDataNotifier) AppComponentImpl.advicesMapper(appComponent).get(),
                    (SharedDataNotifier) AppComponentImpl.dataChangeNotifierProvider(appComponent).get(),
                    (SharedDataNotifier) AppComponentImpl.updatesNotifierProvider(appComponent).get(),
                    (BasketGlobalModel) AppComponentImpl.imageHeaderMapper(appComponent).get(),
                    (InitHolder) AppComponentImpl.installmentMapper(appComponent).get(),
                    (ResourceManager) AppComponentImpl.finishAuthDelegate(appComponent).get(),
                    (DispatcherProvider) AppComponentImpl.productCategoryMapper(appComponent).get(),
                    (UnpaidOrderRegistrar) AppComponentImpl.mainFlowProvider(appComponent).get(),
                    (Screens) AppComponentImpl.collectionMapper(appComponent).get());
        }

        /**
         * The init holder and preference storage are set before the view model factory is built;
         * nothing in this method makes one step depend on another, so the order has no effect on
         * the values injected.
         */
        private CartFragment injectCartFragment(CartFragment instance) {
            CartFragment_MembersInjector.injectInitHolder(instance,
                    (InitHolder) AppComponentImpl.installmentMapper(appComponent).get());
            CartFragment_MembersInjector.injectPreferenceStorage(instance,
                    (PreferenceStorage) AppComponentImpl.deeplinkProvider(appComponent).get());
            CartFragment_MembersInjector.injectViewModelFactory(instance, createCartViewModelFactory());
            CartFragment_MembersInjector.injectDeeplinkService(instance,
                    (DeeplinkService) AppComponentImpl.deeplinkServiceProvider(appComponent).get());
            CartFragment_MembersInjector.injectYandexPayService(instance,
                    (YandexPayService) AppComponentImpl.colorMapper(appComponent).get());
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
                    (Analytics) AppComponentImpl.cornerMapper(appComponent).get(),
                    (UiErrorHandler) AppComponentImpl.productPriceMapper(appComponent).get(),
                    createInstructionsStateMapper(),
                    createGetProductSpecificationsUseCase(),
                    characteristicsInteractorProvider.get(),
                    (BasketGlobalModel) AppComponentImpl.imageHeaderMapper(appComponent).get(),
                    (SharedDataNotifier) AppComponentImpl.advicesMapper(appComponent).get(),
                    (SharedDataNotifier) AppComponentImpl.dataChangeNotifierProvider(appComponent).get(),
                    (PreferenceStorage) AppComponentImpl.deeplinkProvider(appComponent).get(),
                    createButtonsFooterMapper(),
                    router,
                    (Screens) AppComponentImpl.collectionMapper(appComponent).get());
        }

        /**
         * A second factory injected into the same fragment; it builds its own
         * ChangeCartItemsQuantityUseCase and shares no use case instance with the instructions
         * factory.
         */
        private AddToBasketViewModel.AddToBasketViewModelFactory.Factory createAddToBasketViewModelFactory() {
            return new AddToBasketViewModel.AddToBasketViewModelFactory.Factory(router,
                    (ResourceManager) AppComponentImpl.finishAuthDelegate(appComponent).get(),
                    AppComponentImpl.productSummaryApiService(appComponent),
                    createChangeCartItemsQuantityUseCase(),
                    (SharedDataNotifier) AppComponentImpl.advicesMapper(appComponent).get(),
                    (Analytics) AppComponentImpl.cornerMapper(appComponent).get(),
                    (UiErrorHandler) AppComponentImpl.productPriceMapper(appComponent).get(),
                    (DispatcherProvider) AppComponentImpl.productCategoryMapper(appComponent).get(),
                    (PreferenceStorage) AppComponentImpl.deeplinkProvider(appComponent).get(),
                    (Screens) AppComponentImpl.collectionMapper(appComponent).get());
        }

        private ChangeCartItemsQuantityUseCase createChangeCartItemsQuantityUseCase() {
            return new ChangeCartItemsQuantityUseCase(
                    (CartRepository) AppComponentImpl.subscriptionsRepository(appComponent).get());
        }

        private GetProductSpecificationsUseCase createGetProductSpecificationsUseCase() {
            return new GetProductSpecificationsUseCase(
                    (ProductsRepository) AppComponentImpl.productVideoMapper(appComponent).get());
        }

        /**
         * Called twice per injection, once directly by the instructions factory and once through
         * createInstructionsStateMapper, so the view model and the state mapper hold two distinct
         * ButtonsFooterMapper instances.
         */
        private ButtonsFooterMapper createButtonsFooterMapper() {
            return new ButtonsFooterMapper((ResourceManager) AppComponentImpl.finishAuthDelegate(appComponent).get());
        }

        private InstructionsStateMapper createInstructionsStateMapper() {
            return new InstructionsStateMapper((ResourceManager) AppComponentImpl.finishAuthDelegate(appComponent).get(),
                    createButtonsFooterMapper());
        }

        // One CharacteristicsInteractor is shared for the lifetime of this component.
        private void initCharacteristicsInteractor(Fragment fragment, Router router, Product product, MiniKt mini,
                                                   RetailRocketType type) {
            // The factory receives the accessor providers themselves, not their values, so none of
            // the five dependencies is resolved until the first get(); DoubleCheck then caches
            // that instance and returns it on every later get().
            this.characteristicsInteractorProvider = DoubleCheck.provider(CharacteristicsInteractor_Factory.create(
                    AppComponentImpl.productVideoMapper(appComponent),
                    AppComponentImpl.subscriptionsInteractor(appComponent),
                    AppComponentImpl.attributeMapper(appComponent),
                    AppComponentImpl.bffInterceptorProvider(appComponent),
                    AppComponentImpl.finishAuthDelegate(appComponent)));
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
            return (ViewModelFactory) AppComponentImpl.deliveryMapper(appComponent).get();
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
            return (ViewModelFactory) AppComponentImpl.deliveryMapper(appComponent).get();
        }

        private PickupListFragment injectPickupListFragment(PickupListFragment instance) {
            PickupListFragment_MembersInjector.injectScreens(instance,
                    (Screens) AppComponentImpl.collectionMapper(appComponent).get());
            return instance;
        }

        private PickupListComponentImpl(AppComponentImpl appComponent) {

            this.appComponent = appComponent;
        }
    }
}
