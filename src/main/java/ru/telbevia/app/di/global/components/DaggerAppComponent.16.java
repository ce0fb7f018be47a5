package ru.telbevia.app.di.global.components;

import androidx.fragment.app.Fragment;
import com.github.terrakok.cicerone.Router;
import dagger.internal.DoubleCheck;
import dagger.internal.Provider;
import java.util.ArrayList;

import ru.telbevia.analytics_api.Analytics;
import ru.telbevia.app.data.global.network.model.itemselection.ItemSelectionResult;
import ru.telbevia.app.data.mappers.TagsMapper;
import ru.telbevia.app.data.screens.cart.CartRepository;
import ru.telbevia.app.data.screens.pickup.PickupRepository;
import ru.telbevia.app.data.screens.products.ProductsRepository;
import ru.telbevia.app.data.screens.shops.ShopsRepository;
import ru.telbevia.app.di.basket.myaddress.InputAddressComponent;
import ru.telbevia.app.di.basket.myaddress.MyAddressesComponent;
import ru.telbevia.app.di.basket.pickup.PickupDetailComponent;
import ru.telbevia.app.di.basket.pickup.PickupListComponent;
import ru.telbevia.app.di.basket.pickup.PickupMapComponent;
import ru.telbevia.app.di.catalog.product.deliveryoptions.ProductDeliveryOptionsComponent;
import ru.telbevia.app.di.catalog.product.description.ProductDescriptionComponent;
import ru.telbevia.app.di.catalog.product.goodsinset.ProductGoodsInSetComponent;
import ru.telbevia.app.di.catalog.product.goodsinstores.GoodsInStoresComponent;
import ru.telbevia.app.di.catalog.product.suitabledialog.SuitableDialogComponent;
import ru.telbevia.app.di.home.shops.shopamap.ShopsMapComponent;
import ru.telbevia.app.di.viewmodel.ViewModelFactory;
import ru.telbevia.app.domain.global.models.BeginCheckout;
import ru.telbevia.app.domain.screens.basket.ForwardGeocoder;
import ru.telbevia.app.domain.screens.catalog.product.characteristics.CharacteristicsInteractor;
import ru.telbevia.app.domain.screens.catalog.product.characteristics.CharacteristicsInteractor_Factory;
import ru.telbevia.app.domain.screens.catalog.product.deliveryoptions.ProductDeliveryOptionsInteractor;
import ru.telbevia.app.domain.screens.catalog.product.deliveryoptions.ProductDeliveryOptionsInteractor_Factory;
import ru.telbevia.app.domain.screens.catalog.product.description.ProductDescriptionInteractor;
import ru.telbevia.app.domain.screens.catalog.product.description.ProductDescriptionInteractor_Factory;
import ru.telbevia.app.domain.screens.catalog.product.details.ProductDetailsInteractor;
import ru.telbevia.app.domain.screens.shops.ShopsInteractor;
import ru.telbevia.app.domain.useCase.cart.ChangeCartItemsQuantityUseCase;
import ru.telbevia.app.domain.useCase.checkout.bff.GetPvzPointsUseCase;
import ru.telbevia.app.library.coreapi.common.ResourceManager;
import ru.telbevia.app.library.coreimpl.common.DispatcherProvider;
import ru.telbevia.app.library.coreimpl.common.SchedulersProvider;
import ru.telbevia.app.library.coreui.error.UiErrorHandler;
import ru.telbevia.app.presentation.mvp.basket.orderregistration.pickup.PickupMapPresenter;
import ru.telbevia.app.presentation.mvp.catalog.product.AddToBasketViewModel;
import ru.telbevia.app.presentation.mvp.catalog.product.deliveryoptions.ProductDeliveryOptionsPresenter;
import ru.telbevia.app.presentation.mvp.catalog.product.description.ProductDescriptionPresenter;
import ru.telbevia.app.presentation.mvp.catalog.product.goodsinstores.GoodsInStoresPresenter;
import ru.telbevia.app.presentation.mvp.catalog.productdetails.goodsinset.GoodsInSetPresenter;
import ru.telbevia.app.presentation.mvp.catalog.productdetails.pvzmap.PvzMapPresenter;
import ru.telbevia.app.presentation.mvp.catalog.productdetails.suitabledialog.SuitableDialogPresenter;
import ru.telbevia.app.presentation.mvp.home.shops.shopsmap.ShopsMapPresenter;
import ru.telbevia.app.presentation.mvvm.catalog.product.buttonsfooter.ButtonsFooterMapper;
import ru.telbevia.app.presentation.mvvm.catalog.product.nested.delivery_options.DeliveryOptionsStateMapper;
import ru.telbevia.app.presentation.ui.basket.address.input_address.MyAddressesFragment;
import ru.telbevia.app.presentation.ui.basket.address.input_address.MyAddressesFragment_MembersInjector;
import ru.telbevia.app.presentation.ui.basket.orderregistration.delivery.inputaddress.InputAddressFragment;
import ru.telbevia.app.presentation.ui.basket.orderregistration.delivery.inputaddress.InputAddressFragment_MembersInjector;
import ru.telbevia.app.presentation.ui.basket.orderregistration.pickup.detail.PickupDetailFragment;
import ru.telbevia.app.presentation.ui.basket.orderregistration.pickup.detail.PickupDetailFragment_MembersInjector;
import ru.telbevia.app.presentation.ui.basket.orderregistration.pickup.list.PickupListFragment;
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
import ru.telbevia.app.presentation.utills.SharedDataNotifier;
import ru.telbevia.app.presentation.utills.location.LocationHelper;
import ru.telbevia.domain.models.domain.PageType;
import ru.telbevia.domain.models.domain.Product;
import ru.telbevia.domain.models.domain.RetailRocketType;
import ru.telbevia.domain.models.domain.loyalty.Loyalty;
import ru.telbevia.domain.models.domain.price.MiniKt;
import ru.telbevia.domain.models.presentation.BasketGlobalModel;
import ru.telbevia.localstorage_api.PreferenceStorage;
import ru.telbevia.navigation_api.Screens;

/**
 * Each nested class is one screen-level component. It keeps a reference to the app-wide
 * AppComponentImpl and reaches shared bindings through that class's static accessors, adding only
 * the values handed in when the component is built. Objects made with new here belong to one
 * presenter. Objects fetched through the accessors are whatever those providers return.
 */
public abstract class DaggerAppComponent {
    /**
     * Component for the pickup list screen. Only the app component is kept; the router passed in
     * is not stored.
     */
    private static final class PickupListComponentImpl implements PickupListComponent {
        private final PickupListComponentImpl pickupListComponentImpl = this;
        private final AppComponentImpl appComponent;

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
            MyAddressesFragment_MembersInjector.injectScreens(instance, (Screens) AppComponentImpl.getScreensProvider(appComponent).get());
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
            InputAddressFragment_MembersInjector.injectScreens(instance, (Screens) AppComponentImpl.getScreensProvider(appComponent).get());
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
            PickupDetailFragment_MembersInjector.injectScreens(instance, (Screens) AppComponentImpl.getScreensProvider(appComponent).get());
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
            return new PickupMapPresenter(router, firstString, secondString, AppComponentImpl.getPointsUseCaseProvider(appComponent), AppComponentImpl.getSelectPointUseCaseProvider(appComponent), (PreferenceStorage) AppComponentImpl.getPreferenceStorageProvider(appComponent).get(), (DispatcherProvider) AppComponentImpl.getDispatcherProvider(appComponent).get(), (UiErrorHandler) AppComponentImpl.getUiErrorHandlerProvider(appComponent).get(), (Analytics) AppComponentImpl.getAnalyticsProvider(appComponent).get(), (BeginCheckout) AppComponentImpl.getBeginCheckoutProvider(appComponent).get(), (ItemSelectionResult) AppComponentImpl.getItemSelectionResultProvider(appComponent).get(), (SharedDataNotifier) AppComponentImpl.getPickupPointNotifierProvider(appComponent).get(), (Screens) AppComponentImpl.getScreensProvider(appComponent).get());
        }

        /**
         * Each call builds a fresh presenter for the fragment; nothing from an earlier injection
         * is reused.
         */
        private PickupMapFragment injectPickupMapFragment(PickupMapFragment instance) {
            PickupMapFragment_MembersInjector.injectPresenter(instance, createPickupMapPresenter());
            PickupMapFragment_MembersInjector.injectLocationHelper(instance, (LocationHelper) AppComponentImpl.getLocationHelperProvider(appComponent).get());
            PickupMapFragment_MembersInjector.injectPreferenceStorage(instance, (PreferenceStorage) AppComponentImpl.getPreferenceStorageProvider(appComponent).get());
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
            return new ShopsInteractor((ShopsRepository) AppComponentImpl.getShopsRepositoryProvider(appComponent).get(), (SchedulersProvider) AppComponentImpl.getSchedulersProvider(appComponent).get());
        }

        private GetPvzPointsUseCase createGetPvzPointsUseCase() {
            return new GetPvzPointsUseCase((PickupRepository) AppComponentImpl.getPickupRepositoryProvider(appComponent).get());
        }

        /**
         * flag is a boxed Boolean and is passed on as is, null included. It reaches only this
         * presenter, while firstString goes only to ShopsMapPresenter.
         */
        private PvzMapPresenter createPvzMapPresenter() {
            return new PvzMapPresenter(router, createShopsInteractor(), (ForwardGeocoder) AppComponentImpl.getForwardGeocoderProvider(appComponent).get(), createGetPvzPointsUseCase(), (DispatcherProvider) AppComponentImpl.getDispatcherProvider(appComponent).get(), (UiErrorHandler) AppComponentImpl.getUiErrorHandlerProvider(appComponent).get(), (Analytics) AppComponentImpl.getAnalyticsProvider(appComponent).get(), (PreferenceStorage) AppComponentImpl.getPreferenceStorageProvider(appComponent).get(), flag);
        }

        private PvzMapFragment injectPvzMapFragment(PvzMapFragment instance) {
            PvzMapFragment_MembersInjector.injectPresenter(instance, createPvzMapPresenter());
            PvzMapFragment_MembersInjector.injectLocationHelper(instance, (LocationHelper) AppComponentImpl.getLocationHelperProvider(appComponent).get());
            return instance;
        }

        private ShopsMapPresenter createShopsMapPresenter() {
            return new ShopsMapPresenter(router, createShopsInteractor(), (UiErrorHandler) AppComponentImpl.getUiErrorHandlerProvider(appComponent).get(), (Analytics) AppComponentImpl.getAnalyticsProvider(appComponent).get(), firstString, (Screens) AppComponentImpl.getScreensProvider(appComponent).get());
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
            ShopsDetailsFragment_MembersInjector.setScreens(instance, (Screens) AppComponentImpl.getScreensProvider(appComponent).get());
            ShopsDetailsFragment_MembersInjector.setAnalytics(instance, (Analytics) AppComponentImpl.getAnalyticsProvider(appComponent).get());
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
            return new ProductDetailsInteractor((ProductsRepository) AppComponentImpl.getProductsRepositoryProvider(appComponent).get(), (SchedulersProvider) AppComponentImpl.getSchedulersProvider(appComponent).get());
        }

        private GoodsInStoresPresenter createGoodsInStoresPresenter() {
            return new GoodsInStoresPresenter(router, createProductDetailsInteractor(), items, (Analytics) AppComponentImpl.getAnalyticsProvider(appComponent).get(), (UiErrorHandler) AppComponentImpl.getUiErrorHandlerProvider(appComponent).get());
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
            this.characteristicsInteractorProvider = DoubleCheck.provider(CharacteristicsInteractor_Factory.create(AppComponentImpl.getProductsRepositoryProvider(appComponent), AppComponentImpl.getCatalogRepositoryProvider(appComponent), AppComponentImpl.getSchedulersProvider(appComponent), AppComponentImpl.getCharacteristicsDependencyProvider(appComponent), AppComponentImpl.getResourceManagerProvider(appComponent)));
        }

        /**
         * Each call gives a new use case over the CartRepository the provider returns.
         */
        private ChangeCartItemsQuantityUseCase createChangeCartItemsQuantityUseCase() {
            return new ChangeCartItemsQuantityUseCase((CartRepository) AppComponentImpl.getCartRepositoryProvider(appComponent).get());
        }

        private GoodsInSetPresenter createGoodsInSetPresenter() {
            // characteristicsInteractorProvider.get() returns the cached interactor, so every
            // presenter from this component shares it; the use case and TagsMapper are new per
            // presenter. The three SharedDataNotifier arguments share one type, so the compiler
            // does not check their order (cart, product, related products). The same holds for the
            // two strings.
            return new GoodsInSetPresenter(router, firstString, secondString, characteristicsInteractorProvider.get(), AppComponentImpl.getProductSummaryApiServiceProvider(appComponent), createChangeCartItemsQuantityUseCase(), (BasketGlobalModel) AppComponentImpl.getBasketGlobalModelProvider(appComponent).get(), (SharedDataNotifier) AppComponentImpl.getCartUpdatesNotifierProvider(appComponent).get(), (SharedDataNotifier) AppComponentImpl.getProductUpdatesNotifierProvider(appComponent).get(), (SharedDataNotifier) AppComponentImpl.getRelatedProductsNotifierProvider(appComponent).get(), (PreferenceStorage) AppComponentImpl.getPreferenceStorageProvider(appComponent).get(), (DispatcherProvider) AppComponentImpl.getDispatcherProvider(appComponent).get(), (UiErrorHandler) AppComponentImpl.getUiErrorHandlerProvider(appComponent).get(), (Analytics) AppComponentImpl.getAnalyticsProvider(appComponent).get(), new TagsMapper(), (Screens) AppComponentImpl.getScreensProvider(appComponent).get());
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
            this.interactorProvider = DoubleCheck.provider(ProductDeliveryOptionsInteractor_Factory.create(AppComponentImpl.getProductsRepositoryProvider(appComponent), AppComponentImpl.getSchedulersProvider(appComponent)));
        }

        private ProductDeliveryOptionsPresenter createProductDeliveryOptionsPresenter() {
            // DeliveryOptionsStateMapper is new for each presenter. The interactor is the cached
            // one.
            return new ProductDeliveryOptionsPresenter(product, new DeliveryOptionsStateMapper(), router, interactorProvider.get(), (UiErrorHandler) AppComponentImpl.getUiErrorHandlerProvider(appComponent).get(), (Analytics) AppComponentImpl.getAnalyticsProvider(appComponent).get());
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
            this.interactorProvider = DoubleCheck.provider(ProductDescriptionInteractor_Factory.create(AppComponentImpl.getProductsRepositoryProvider(appComponent), AppComponentImpl.getSchedulersProvider(appComponent)));
        }

        private ChangeCartItemsQuantityUseCase createChangeCartItemsQuantityUseCase() {
            return new ChangeCartItemsQuantityUseCase((CartRepository) AppComponentImpl.getCartRepositoryProvider(appComponent).get());
        }

        /**
         * This builds the factory for AddToBasketViewModel. Each call yields a new factory with
         * its own ChangeCartItemsQuantityUseCase. The product summary service is passed as a
         * provider, so the factory resolves it when needed.
         */
        private AddToBasketViewModel.AddToBasketViewModelFactory.Factory createFactory() {
            return new AddToBasketViewModel.AddToBasketViewModelFactory.Factory(router, (ResourceManager) AppComponentImpl.getResourceManagerProvider(appComponent).get(), AppComponentImpl.getProductSummaryApiServiceProvider(appComponent), createChangeCartItemsQuantityUseCase(), (SharedDataNotifier) AppComponentImpl.getCartUpdatesNotifierProvider(appComponent).get(), (Analytics) AppComponentImpl.getAnalyticsProvider(appComponent).get(), (UiErrorHandler) AppComponentImpl.getUiErrorHandlerProvider(appComponent).get(), (DispatcherProvider) AppComponentImpl.getDispatcherProvider(appComponent).get(), (PreferenceStorage) AppComponentImpl.getPreferenceStorageProvider(appComponent).get(), (Screens) AppComponentImpl.getScreensProvider(appComponent).get());
        }

        private ButtonsFooterMapper createButtonsFooterMapper() {
            return new ButtonsFooterMapper((ResourceManager) AppComponentImpl.getResourceManagerProvider(appComponent).get());
        }

        private ProductDescriptionPresenter createProductDescriptionPresenter() {
            // The cart and product update notifiers share the SharedDataNotifier type, so the
            // compiler does not check their order; it must match the constructor.
            // ButtonsFooterMapper is new per presenter.
            return new ProductDescriptionPresenter(router, product, mini, loyalty, interactorProvider.get(), (UiErrorHandler) AppComponentImpl.getUiErrorHandlerProvider(appComponent).get(), (Analytics) AppComponentImpl.getAnalyticsProvider(appComponent).get(), (PreferenceStorage) AppComponentImpl.getPreferenceStorageProvider(appComponent).get(), (BasketGlobalModel) AppComponentImpl.getBasketGlobalModelProvider(appComponent).get(), (SharedDataNotifier) AppComponentImpl.getCartUpdatesNotifierProvider(appComponent).get(), (SharedDataNotifier) AppComponentImpl.getProductUpdatesNotifierProvider(appComponent).get(), createButtonsFooterMapper(), (Screens) AppComponentImpl.getScreensProvider(appComponent).get());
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
            return new ProductDetailsInteractor((ProductsRepository) AppComponentImpl.getProductsRepositoryProvider(appComponent).get(), (SchedulersProvider) AppComponentImpl.getSchedulersProvider(appComponent).get());
        }

        private ChangeCartItemsQuantityUseCase createChangeCartItemsQuantityUseCase() {
            return new ChangeCartItemsQuantityUseCase((CartRepository) AppComponentImpl.getCartRepositoryProvider(appComponent).get());
        }

        private SuitableDialogPresenter createSuitableDialogPresenter() {
            // The three SharedDataNotifier arguments are positional and of one type, so their
            // order (cart, product, related products) must match the constructor. The product
            // summary service goes in as a provider, not an instance.
            return new SuitableDialogPresenter(product, pageType, createProductDetailsInteractor(), AppComponentImpl.getProductSummaryApiServiceProvider(appComponent), createChangeCartItemsQuantityUseCase(), (DispatcherProvider) AppComponentImpl.getDispatcherProvider(appComponent).get(), (UiErrorHandler) AppComponentImpl.getUiErrorHandlerProvider(appComponent).get(), (BasketGlobalModel) AppComponentImpl.getBasketGlobalModelProvider(appComponent).get(), (SharedDataNotifier) AppComponentImpl.getCartUpdatesNotifierProvider(appComponent).get(), (SharedDataNotifier) AppComponentImpl.getProductUpdatesNotifierProvider(appComponent).get(), (SharedDataNotifier) AppComponentImpl.getRelatedProductsNotifierProvider(appComponent).get(), (PreferenceStorage) AppComponentImpl.getPreferenceStorageProvider(appComponent).get(), (Analytics) AppComponentImpl.getAnalyticsProvider(appComponent).get());
        }

        private SuitableDialogBS injectSuitableDialogBS(SuitableDialogBS instance) {
            SuitableDialogBS_MembersInjector.injectPresenter(instance, createSuitableDialogPresenter());
            return instance;
        }
    }

}
