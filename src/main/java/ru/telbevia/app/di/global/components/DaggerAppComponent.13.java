package ru.telbevia.app.di.global.components;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import com.github.terrakok.cicerone.Router;
import dagger.internal.DoubleCheck;
import dagger.internal.Provider;

import ru.telbevia.analytics_api.Analytics;
import ru.telbevia.app.data.global.mappers.ProductSmallMapper;
import ru.telbevia.app.data.global.mappers.SearchProductSmallMapper;
import ru.telbevia.app.data.global.mappers.SearchShopMapper;
import ru.telbevia.app.data.global.mappers.SearchShopsMapper;
import ru.telbevia.app.data.global.mappers.SearchToShopMapper;
import ru.telbevia.app.data.global.network.ApiService;
import ru.telbevia.app.data.screens.cart.CartRepository;
import ru.telbevia.app.data.screens.discountandpromotions.DiscountAndPromotionsRepository;
import ru.telbevia.app.data.screens.shops.ShopsRepository;
import ru.telbevia.app.di.catalog.products.fastfilters.RangeFastFiltersComponent;
import ru.telbevia.app.di.catalog.products.fastfilters.SelectionFastFiltersComponent;
import ru.telbevia.app.di.home.HomeComponent;
import ru.telbevia.app.di.home.searchproducts.SearchProductsComponent;
import ru.telbevia.app.di.home.shops.searchshops.SearchShopsComponent;
import ru.telbevia.app.di.profile.electriccard.CardRegistrationComponent;
import ru.telbevia.app.di.profile.profilepersonal.myorders.OrdersComponent;
import ru.telbevia.app.di.profile.profilepersonal.myorders.RateOrderComponent;
import ru.telbevia.app.di.profile.profilepersonal.myorders.dateservicefiltercomponent.DateServiceFilterComponent;
import ru.telbevia.app.domain.global.models.FilterModel;
import ru.telbevia.app.domain.screens.discountandpromotions.DiscountAndPromotionsInteractor;
import ru.telbevia.app.domain.screens.profile.profilepersonal.appeals.create.CreateAppealInteractor;
import ru.telbevia.app.domain.screens.profile.profilepersonal.delivery.StatusDeliveryUseCase;
import ru.telbevia.app.domain.screens.searchproducts.SearchInteractor;
import ru.telbevia.app.domain.screens.searchproducts.SearchInteractor_Factory;
import ru.telbevia.app.domain.screens.shops.ShopsInteractor;
import ru.telbevia.app.domain.useCase.cart.ChangeCartItemsQuantityUseCase;
import ru.telbevia.app.domain.useCase.link.GetUniversalLinkUseCase;
import ru.telbevia.app.domain.useCase.search.GetSearchProductsUseCase;
import ru.telbevia.app.domain.useCase.search.GetSearchRecommendedBlocksUseCase;
import ru.telbevia.app.domain.useCase.search.QueryProductsUseCase;
import ru.telbevia.app.library.coreapi.common.ResourceManager;
import ru.telbevia.app.library.coreimpl.common.AndroidResourceManager;
import ru.telbevia.app.library.coreimpl.common.DispatcherProvider;
import ru.telbevia.app.library.coreimpl.common.SchedulersProvider;
import ru.telbevia.app.library.coreui.error.UiErrorHandler;
import ru.telbevia.app.presentation.mappers.FilterFormattingMapper;
import ru.telbevia.app.presentation.mvp.home.searchproducts.SearchProductsPresenter;
import ru.telbevia.app.presentation.mvp.home.shops.searchshops.SearchShopsPresenter;
import ru.telbevia.app.presentation.mvp.home.stocks.discountsandpromotions.DiscountsCategoryPresenter;
import ru.telbevia.app.presentation.mvp.profile.profilepersonal.appeals.create.AppealsCreateDialogContract$Router;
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
import ru.telbevia.app.presentation.utills.SharedDataNotifier;
import ru.telbevia.app.presentation.utills.navigation.deeplink.DeeplinkService;
import ru.telbevia.domain.models.domain.PageType;
import ru.telbevia.domain.models.domain.ProfileGlobal;
import ru.telbevia.domain.models.presentation.BasketGlobalModel;
import ru.telbevia.localstorage_api.PreferenceStorage;
import ru.telbevia.navigation_api.Screens;

/**
 * Holds the subcomponent implementations. Each one is private and built only through its private
 * constructor, so all instances come from inside this class.
 */
public abstract class DaggerAppComponent {

    /**
     * Binds a date range, as two strings, to one injection scope. Both are Strings in the same
     * position pattern, so a caller that swaps dateFrom and dateTo still compiles and only
     * misbehaves at run time.
     */
    private static final class DateServiceFilterComponentImpl implements DateServiceFilterComponent {
        private final AppComponentImpl appComponent;
        private final String dateFrom;
        private final String dateTo;

        /**
         * Injects a new presenter on every call. Two fragments injected through the same component
         * never share presenter state.
         */
        private DateServiceFilterBottomSheetFragment injectFragment(DateServiceFilterBottomSheetFragment fragment) {
            DateServiceFilterBottomSheetFragment_MembersInjector.injectPresenter(fragment, createPresenter());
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
            RateOrderFragment_MembersInjector.injectScreens(fragment, (Screens) AppComponentImpl.getScreensProvider(appComponent).get());
            RateOrderFragment_MembersInjector.injectViewModelFactory(fragment, (ViewModelProvider.Factory) AppComponentImpl.getViewModelFactoryProvider(appComponent).get());
            return fragment;
        }

        /**
         * A fresh factory is built per dialog injection, carrying the orderId and orderNumber
         * fixed when this component was created.
         */
        private RateOrderErrorViewModel.RateOrderErrorViewModelFactory.Factory createErrorViewModelFactory() {
            return new RateOrderErrorViewModel.RateOrderErrorViewModelFactory.Factory(AppComponentImpl.getOrdersInteractor(appComponent),
                    (UiErrorHandler) AppComponentImpl.getUiErrorHandlerProvider(appComponent).get(),
                    (AndroidResourceManager) AppComponentImpl.getResourceManagerProvider(appComponent).get(), orderId, orderNumber);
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
        private final AppealsCreateDialogContract$Router appealsRouter;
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
            return new AppealsCreatePresenterDelegate((CreateAppealInteractor) AppComponentImpl.getCreateAppealInteractorProvider(appComponent).get(),
                    AppComponentImpl.getFeatureObserver(appComponent), (SchedulersProvider) AppComponentImpl.getSchedulersProvider(appComponent).get(), appealsRouter,
                    (Analytics) AppComponentImpl.getAnalyticsProvider(appComponent).get());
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
            OrderDetailFragment_MembersInjector.injectScreens(fragment, (Screens) AppComponentImpl.getScreensProvider(appComponent).get());
            OrderDetailFragment_MembersInjector.injectPresenter(fragment, createOrderDetailPresenter());
            OrderDetailFragment_MembersInjector.injectPreferenceStorage(fragment, (PreferenceStorage) AppComponentImpl.getPreferenceStorageProvider(appComponent).get());
            return fragment;
        }

        /**
         * MyOrdersContentBuilder is constructed directly rather than taken from a provider, so
         * every presenter gets its own builder.
         */
        private MyOrdersPresenter createMyOrdersPresenter() {
            return new MyOrdersPresenter(router, AppComponentImpl.getOrdersInteractor(appComponent), (UiErrorHandler) AppComponentImpl.getUiErrorHandlerProvider(appComponent).get(),
                    (Analytics) AppComponentImpl.getAnalyticsProvider(appComponent).get(), (ProfileGlobal) AppComponentImpl.getProfileGlobalProvider(appComponent).get(),
                    (PreferenceStorage) AppComponentImpl.getPreferenceStorageProvider(appComponent).get(), new MyOrdersContentBuilder(),
                    AppComponentImpl.getFeatureObserver(appComponent), createOrderPaymentDelegate(), createAppealsCreatePresenterDelegate(), (Screens) AppComponentImpl.getScreensProvider(appComponent).get());
        }

        /**
         * Arguments are positional and several share a type. orderId, orderNumber, orderStatus and
         * orderDate are all Strings, and the primary and secondary SharedDataNotifier are the same
         * type, so reordering them compiles but mixes up the values.
         */
        private OrderDetailPresenter createOrderDetailPresenter() {
            return new OrderDetailPresenter((UiErrorHandler) AppComponentImpl.getUiErrorHandlerProvider(appComponent).get(), AppComponentImpl.getOrdersInteractor(appComponent),
                    AppComponentImpl.getProductSummaryApiService(appComponent), orderId, orderNumber, orderStatus, hasCourier, pageType, orderDate, router,
                    (BasketGlobalModel) AppComponentImpl.getBasketGlobalModelProvider(appComponent).get(),
                    (SharedDataNotifier) AppComponentImpl.getPrimaryDataNotifierProvider(appComponent).get(),
                    (SharedDataNotifier) AppComponentImpl.getSecondaryDataNotifierProvider(appComponent).get(), (ResourceManager) AppComponentImpl.getResourceManagerProvider(appComponent).get(),
                    AppComponentImpl.getFeatureObserver(appComponent), (Analytics) AppComponentImpl.getAnalyticsProvider(appComponent).get(),
                    (PreferenceStorage) AppComponentImpl.getPreferenceStorageProvider(appComponent).get(), (DispatcherProvider) AppComponentImpl.getDispatcherProvider(appComponent).get(),
                    createOrderPaymentDelegate(), (SchedulersProvider) AppComponentImpl.getSchedulersProvider(appComponent).get(), createAppealsCreatePresenterDelegate(), createCourierDelegate(),
                    (Screens) AppComponentImpl.getScreensProvider(appComponent).get());
        }

        /**
         * Shares this component's router, so payment navigation happens in the same flow as the
         * screen that owns the delegate.
         */
        private OrderPaymentDelegate createOrderPaymentDelegate() {
            return new OrderPaymentDelegate(AppComponentImpl.getOrdersInteractor(appComponent), router, (Screens) AppComponentImpl.getScreensProvider(appComponent).get());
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
                PageType pageType, AppealsCreateDialogContract$Router appealsRouter) {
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
                    (SchedulersProvider) AppComponentImpl.getSchedulersProvider(appComponent).get());
        }

        private DiscountsCategoryPresenter createPresenter() {
            return new DiscountsCategoryPresenter(createDiscountAndPromotionsInteractor(), (GetUniversalLinkUseCase) AppComponentImpl.getUniversalLinkUseCaseProvider(appComponent).get(),
                    (DeeplinkService) AppComponentImpl.getDeeplinkServiceProvider(appComponent).get(), router, (UiErrorHandler) AppComponentImpl.getUiErrorHandlerProvider(appComponent).get(),
                    (Analytics) AppComponentImpl.getAnalyticsProvider(appComponent).get(), (DispatcherProvider) AppComponentImpl.getDispatcherProvider(appComponent).get(),
                    (Screens) AppComponentImpl.getScreensProvider(appComponent).get());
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
        public void inject(DiscountsCategoryFragment fragment) {
            injectFragment(fragment);
        }

        private HomeComponentImpl(AppComponentImpl appComponent, Fragment fragment, Router router) {
            this.appComponent = appComponent;
            this.router = router;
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
            return new CardRegistrationPresenter((UiErrorHandler) AppComponentImpl.getUiErrorHandlerProvider(appComponent).get(),
                    (PreferenceStorage) AppComponentImpl.getPreferenceStorageProvider(appComponent).get(), router, (ResourceManager) AppComponentImpl.getResourceManagerProvider(appComponent).get(),
                    AppComponentImpl.getProductSummaryRepository(appComponent), (ProfileGlobal) AppComponentImpl.getProfileGlobalProvider(appComponent).get(),
                    (Analytics) AppComponentImpl.getAnalyticsProvider(appComponent).get(), (DispatcherProvider) AppComponentImpl.getDispatcherProvider(appComponent).get(),
                    (Screens) AppComponentImpl.getScreensProvider(appComponent).get());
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
            return new PhoneConfirmationPresenter(router, AppComponentImpl.getProductSummaryRepository(appComponent),
                    (ResourceManager) AppComponentImpl.getResourceManagerProvider(appComponent).get(), (Analytics) AppComponentImpl.getAnalyticsProvider(appComponent).get(),
                    (DispatcherProvider) AppComponentImpl.getDispatcherProvider(appComponent).get(), (Screens) AppComponentImpl.getScreensProvider(appComponent).get());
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
            return new SearchShopsPresenter(router, (UiErrorHandler) AppComponentImpl.getUiErrorHandlerProvider(appComponent).get(), createShopsInteractor(),
                    (Analytics) AppComponentImpl.getAnalyticsProvider(appComponent).get(), (SearchShopMapper) AppComponentImpl.getSearchShopMapperProvider(appComponent).get(),
                    (SearchShopsMapper) AppComponentImpl.getSearchShopsMapperProvider(appComponent).get(), (SearchToShopMapper) AppComponentImpl.getSearchToShopMapperProvider(appComponent).get(),
                    (Screens) AppComponentImpl.getScreensProvider(appComponent).get());
        }

        /**
         * A fresh interactor per presenter. Its shops repository comes from the app component's
         * provider.
         */
        private ShopsInteractor createShopsInteractor() {
            return new ShopsInteractor((ShopsRepository) AppComponentImpl.getShopsRepositoryProvider(appComponent).get(),
                    (SchedulersProvider) AppComponentImpl.getSchedulersProvider(appComponent).get());
        }

        @Override
        public void inject(SearchShopsFragment fragment) {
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
            return new ChangeCartItemsQuantityUseCase((CartRepository) AppComponentImpl.getCartRepositoryProvider(appComponent).get());
        }

        private GetSearchProductsUseCase createGetSearchProductsUseCase() {
            return new GetSearchProductsUseCase((ApiService) AppComponentImpl.getApiServiceProvider(appComponent).get(),
                    (SearchProductSmallMapper) AppComponentImpl.getSearchProductSmallMapperProvider(appComponent).get(),
                    (DispatcherProvider) AppComponentImpl.getDispatcherProvider(appComponent).get());
        }

        private GetSearchRecommendedBlocksUseCase createGetSearchRecommendedBlocksUseCase() {
            return new GetSearchRecommendedBlocksUseCase((ApiService) AppComponentImpl.getApiServiceProvider(appComponent).get(),
                    (ProductSmallMapper) AppComponentImpl.getProductSmallMapperProvider(appComponent).get(),
                    (DispatcherProvider) AppComponentImpl.getDispatcherProvider(appComponent).get(), (BasketGlobalModel) AppComponentImpl.getBasketGlobalModelProvider(appComponent).get());
        }

        // The search interactor is created once and shared for the lifetime of this component.
        private void initializeSearchInteractor(Router routerParam, String queryParam, PageType pageTypeParam) {
            // DoubleCheck makes the first get() create the interactor and every later get() return
            // that same instance, even across threads. SearchInteractor is constructed from the
            // preference storage provider only.
            this.provider = DoubleCheck.provider(SearchInteractor_Factory.create(AppComponentImpl.getPreferenceStorageProvider(appComponent)));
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
            return new QueryProductsUseCase((ApiService) AppComponentImpl.getApiServiceProvider(appComponent).get(),
                    (SearchProductSmallMapper) AppComponentImpl.getSearchProductSmallMapperProvider(appComponent).get(),
                    (DispatcherProvider) AppComponentImpl.getDispatcherProvider(appComponent).get());
        }

        /**
         * Requires initializeSearchInteractor to have run first; otherwise this.provider is null
         * and the call throws a NullPointerException. The cast on get() is needed because the
         * provider is raw.
         */
        private SearchProductsPresenter createPresenter() {
            return new SearchProductsPresenter(router, query, pageType, (SearchInteractor) this.provider.get(), createQueryProductsUseCase(), createGetSearchProductsUseCase(),
                    createGetSearchRecommendedBlocksUseCase(), createUpdateProductFavoriteUseCase(), AppComponentImpl.getProductSummaryApiService(appComponent),
                    createChangeCartItemsQuantityUseCase(), (UiErrorHandler) AppComponentImpl.getUiErrorHandlerProvider(appComponent).get(),
                    (BasketGlobalModel) AppComponentImpl.getBasketGlobalModelProvider(appComponent).get(), (SharedDataNotifier) AppComponentImpl.getPrimaryDataNotifierProvider(appComponent).get(),
                    (SharedDataNotifier) AppComponentImpl.getSearchDataNotifierProvider(appComponent).get(),
                    (SharedDataNotifier) AppComponentImpl.getSecondaryDataNotifierProvider(appComponent).get(), (Analytics) AppComponentImpl.getAnalyticsProvider(appComponent).get(),
                    (PreferenceStorage) AppComponentImpl.getPreferenceStorageProvider(appComponent).get(),
                    (FilterFormattingMapper) AppComponentImpl.getFilterFormattingMapperProvider(appComponent).get(),
                    (AndroidResourceManager) AppComponentImpl.getResourceManagerProvider(appComponent).get(), (Screens) AppComponentImpl.getScreensProvider(appComponent).get());
        }
    }
}
