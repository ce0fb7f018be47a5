package ru.telbevia.app.di.global.components;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import com.github.terrakok.cicerone.Router;
import dagger.internal.DoubleCheck;
import dagger.internal.Provider;
import java.util.HashMap;
import java.util.List;

import ru.telbevia.analytics_api.Analytics;
import ru.telbevia.app.data.global.mappers.AppealMessagesMapper;
import ru.telbevia.app.data.global.mappers.ProductSmallMapper;
import ru.telbevia.app.data.global.mappers.SearchProductSmallMapper;
import ru.telbevia.app.data.global.network.ApiService;
import ru.telbevia.app.data.screens.cart.CartRepository;
import ru.telbevia.app.data.screens.landing.LandingRepository;
import ru.telbevia.app.data.screens.profile.profilepersonal.ProfileRepository;
import ru.telbevia.app.data.screens.profile.profilepersonal.notifications.NotificationRepository;
import ru.telbevia.app.di.catalog.filters.FilterComponent;
import ru.telbevia.app.di.catalog.relatedproducts.RelatedProductsComponent;
import ru.telbevia.app.di.error.ConnectionErrorComponent;
import ru.telbevia.app.di.error.QratorComponent;
import ru.telbevia.app.di.home.shops.shoptransport.ShopTransportComponent;
import ru.telbevia.app.di.landing.LandingComponent;
import ru.telbevia.app.di.profile.appealdetails.AppealDetailsComponent;
import ru.telbevia.app.di.profile.appealdetails.messages.AppealDetailsMessagesComponent;
import ru.telbevia.app.di.profile.profilepersonal.myorders.refundinfo.RefundInfoComponent;
import ru.telbevia.app.di.profile.profilepersonal.notifications.NotificationsListComponent;
import ru.telbevia.app.di.profile.profilepersonal.subscriptions.SubscriptionsComponent;
import ru.telbevia.app.di.webview.WebViewComponent;
import ru.telbevia.app.domain.screens.catalog.products.ProductsInteractor;
import ru.telbevia.app.domain.screens.catalog.products.ProductsInteractor_Factory;
import ru.telbevia.app.domain.screens.profile.profilepersonal.appeals.details.messages.MessagesRepository;
import ru.telbevia.app.domain.screens.profile.profilepersonal.notification.NotificationInteractor;
import ru.telbevia.app.domain.useCase.cart.ChangeCartItemsQuantityUseCase;
import ru.telbevia.app.domain.useCase.catalog.GetCategoryFiltersUseCase;
import ru.telbevia.app.domain.useCase.catalog.GetSimilarFiltersUseCase;
import ru.telbevia.app.domain.useCase.link.GetUniversalLinkUseCase;
import ru.telbevia.app.domain.useCase.search.GetSearchFiltersUseCase;
import ru.telbevia.app.domain.useCase.search.GetSearchProductsCountByFilterUseCase;
import ru.telbevia.app.library.coreimpl.common.DispatcherProvider;
import ru.telbevia.app.library.coreimpl.common.SchedulersProvider;
import ru.telbevia.app.library.coreui.error.UiErrorHandler;
import ru.telbevia.app.presentation.mappers.FilterFormattingMapper;
import ru.telbevia.app.presentation.mvp.catalog.relatedproducts.RelatedProductsPresenter;
import ru.telbevia.app.presentation.mvp.profile.profilepersonal.appeals.details.AppealDetailsPresenter;
import ru.telbevia.app.presentation.mvp.profile.profilepersonal.appeals.details.messages.AppealMessagesContentBuilder;
import ru.telbevia.app.presentation.mvp.profile.profilepersonal.appeals.details.messages.AppealMessagesPresenter;
import ru.telbevia.app.presentation.mvp.profile.profilepersonal.appeals.details.messages.DownloadHelper;
import ru.telbevia.app.presentation.mvp.profile.profilepersonal.appeals.details.messages.edit.AppealEditMessageContentBuilder;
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
import ru.telbevia.app.presentation.ui.profile.profilepersonal.appeals.details.messages.AppealMessagesFragment;
import ru.telbevia.app.presentation.ui.profile.profilepersonal.appeals.details.messages.AppealMessagesFragment_MembersInjector;
import ru.telbevia.app.presentation.ui.profile.profilepersonal.notifications.NotificationsListFragment;
import ru.telbevia.app.presentation.ui.profile.profilepersonal.notifications.NotificationsListFragment_MembersInjector;
import ru.telbevia.app.presentation.ui.profile.profilepersonal.subscriptions.SubscriptionsFragment;
import ru.telbevia.app.presentation.ui.profile.profilepersonal.subscriptions.SubscriptionsFragment_MembersInjector;
import ru.telbevia.app.presentation.ui.urlwebview.UrlWebFragment;
import ru.telbevia.app.presentation.ui.urlwebview.UrlWebFragment_MembersInjector;
import ru.telbevia.app.presentation.utills.SharedDataNotifier;
import ru.telbevia.app.presentation.utills.errorview.ErrorView;
import ru.telbevia.app.presentation.utills.keyboard.KeyboardService;
import ru.telbevia.app.presentation.utills.navigation.deeplink.DeeplinkService;
import ru.telbevia.domain.models.domain.LandingOpenBlock;
import ru.telbevia.domain.models.domain.PageType;
import ru.telbevia.domain.models.domain.SortParams;
import ru.telbevia.domain.models.presentation.BasketGlobalModel;
import ru.telbevia.domain.models.presentation.FilterScreenType;
import ru.telbevia.localstorage_api.PreferenceStorage;
import ru.telbevia.navigation_api.Screens;

/**
 * Holder for the component implementations below; it is abstract and only nests private classes,
 * so it is never created itself. Every nested implementation reaches shared bindings through
 * AppComponentImpl's static accessors. Those providers are raw Dagger Provider types, so each
 * get() returns Object and is cast at the call site; a provider wired to the wrong type compiles
 * and only fails with ClassCastException when that dependency is first requested.
 */
public abstract class DaggerAppComponent {

    /**
     * Injects SubscriptionsFragment with the shared Screens and ViewModelProvider.Factory. The
     * component keeps no per-screen state, so any number of fragments can be injected through one
     * instance.
     */
    private static final class SubscriptionsComponentImpl implements SubscriptionsComponent {
        private final AppComponentImpl appComponent;
        private final SubscriptionsComponentImpl self = this;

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
            SubscriptionsFragment_MembersInjector.injectScreens(instance, (Screens) AppComponentImpl.getScreensProvider(this.appComponent).get());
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
            return new QratorErrorViewModel.QratorErrorDialogViewModelFactory.Factory(this.router, (Analytics) AppComponentImpl.getAnalyticsProvider(this.appComponent).get());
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
        public void inject(FilterFragment filterFragment) {
            injectFilterFragment(filterFragment);
        }

        /**
         * Positional arguments for FiltersViewModelFactory.Factory. The five leading Strings and
         * the trailing selectedItemsList must follow the constructor's order exactly, because the
         * compiler cannot catch a swap between values of the same type. Each call builds new use
         * cases, while the interactor is the one cached instance for this component.
         */
        private FilterViewModel.FiltersViewModelFactory.Factory createFactory() {
            return new FilterViewModel.FiltersViewModelFactory.Factory(this.categoryId, this.selectedText, this.selectedManufacturerId, this.selectedDeliveryType, this.selectedBrandIds, this.data, this.filterValues, this.selectedScreen, (UiErrorHandler) AppComponentImpl.getUiErrorHandlerProvider(this.appComponent).get(), (ProductsInteractor) this.productsInteractorProvider.get(), createGetCategoryFiltersUseCase(), createGetSimilarFiltersUseCase(), createGetSearchFiltersUseCase(), createGetSearchProductsCountByFilterUseCase(), AppComponentImpl.getProductDetailsApiServiceV3(this.appComponent), (Analytics) AppComponentImpl.getAnalyticsProvider(this.appComponent).get(), (KeyboardService) AppComponentImpl.getKeyboardServiceProvider(this.appComponent).get(), (FilterFormattingMapper) AppComponentImpl.getFilterFormattingMapperProvider(this.appComponent).get(), AppComponentImpl.getSharedPreferenceStorage(this.appComponent), this.selectedItemsList);
        }

        /**
         * A new use case is made on every createFactory call; only the ApiService and
         * DispatcherProvider come from the app component.
         */
        private GetCategoryFiltersUseCase createGetCategoryFiltersUseCase() {
            return new GetCategoryFiltersUseCase((ApiService) AppComponentImpl.getApiServiceProvider(this.appComponent).get(), (DispatcherProvider) AppComponentImpl.getDispatcherProvider(this.appComponent).get());
        }

        /**
         * Unlike the category and similar-filter use cases, this one also needs the shared
         * preference storage.
         */
        private GetSearchFiltersUseCase createGetSearchFiltersUseCase() {
            return new GetSearchFiltersUseCase((ApiService) AppComponentImpl.getApiServiceProvider(this.appComponent).get(), AppComponentImpl.getSharedPreferenceStorage(this.appComponent), (DispatcherProvider) AppComponentImpl.getDispatcherProvider(this.appComponent).get());
        }

        /**
         * Needs the search mapper and preference storage in addition to the API and dispatchers.
         */
        private GetSearchProductsCountByFilterUseCase createGetSearchProductsCountByFilterUseCase() {
            return new GetSearchProductsCountByFilterUseCase((ApiService) AppComponentImpl.getApiServiceProvider(this.appComponent).get(), (SearchProductSmallMapper) AppComponentImpl.getSearchProductSmallMapperProvider(this.appComponent).get(), AppComponentImpl.getSharedPreferenceStorage(this.appComponent), (DispatcherProvider) AppComponentImpl.getDispatcherProvider(this.appComponent).get());
        }

        private GetSimilarFiltersUseCase createGetSimilarFiltersUseCase() {
            return new GetSimilarFiltersUseCase((ApiService) AppComponentImpl.getApiServiceProvider(this.appComponent).get(), (DispatcherProvider) AppComponentImpl.getDispatcherProvider(this.appComponent).get());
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
            this.productsInteractorProvider = DoubleCheck.provider(ProductsInteractor_Factory.create(AppComponentImpl.getProductsRepositoryProvider(this.appComponent), AppComponentImpl.getVideoMapperProvider(this.appComponent), AppComponentImpl.getSchedulersProvider(this.appComponent)));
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
            return new NotificationsListPresenter((SchedulersProvider) AppComponentImpl.getSchedulersProvider(this.appComponent).get(), this.router, (Screens) AppComponentImpl.getScreensProvider(this.appComponent).get(), (NotificationInteractor) AppComponentImpl.getNotificationInteractorProvider(this.appComponent).get(), (UiErrorHandler) AppComponentImpl.getUiErrorHandlerProvider(this.appComponent).get(), (NotificationRepository) AppComponentImpl.getNotificationRepositoryProvider(this.appComponent).get(), (ProfileRepository) AppComponentImpl.getProfileRepositoryProvider(this.appComponent).get(), AppComponentImpl.getQuizRepository(this.appComponent), (GetUniversalLinkUseCase) AppComponentImpl.getUniversalLinkUseCaseProvider(this.appComponent).get(), (DeeplinkService) AppComponentImpl.getDeeplinkServiceProvider(this.appComponent).get(), (Analytics) AppComponentImpl.getAnalyticsProvider(this.appComponent).get());
        }

        /**
         * Screens and the deeplink service are set on the fragment as well as passed to the
         * presenter, so both sides get them from the same providers.
         */
        private NotificationsListFragment injectNotificationsListFragment(NotificationsListFragment notificationsListFragment) {
            NotificationsListFragment_MembersInjector.injectScreens(notificationsListFragment, (Screens) AppComponentImpl.getScreensProvider(this.appComponent).get());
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
        public void inject(LandingFragment landingFragment) {
            injectLandingFragment(landingFragment);
        }

        /**
         * A new use case per presenter, wrapping the shared CartRepository.
         */
        private ChangeCartItemsQuantityUseCase createChangeCartItemsQuantityUseCase() {
            return new ChangeCartItemsQuantityUseCase((CartRepository) AppComponentImpl.getCartRepositoryProvider(this.appComponent).get());
        }

        /**
         * Two SharedDataNotifier arguments are passed in a row: the general notifier first, then
         * the landing-specific one. Both have the same type, so swapping them compiles silently.
         */
        private LandingPresenter createLandingPresenter() {
            return new LandingPresenter(this.openUrl, this.openBlock, this.router, (LandingRepository) AppComponentImpl.getLandingRepositoryProvider(this.appComponent).get(), (ProductsInteractor) this.productsInteractorProvider.get(), AppComponentImpl.getProductSummaryApiService(this.appComponent), createChangeCartItemsQuantityUseCase(), (BasketGlobalModel) AppComponentImpl.getBasketGlobalModelProvider(this.appComponent).get(), (SharedDataNotifier) AppComponentImpl.getSharedDataNotifierProvider(this.appComponent).get(), (SharedDataNotifier) AppComponentImpl.getLandingSharedDataNotifierProvider(this.appComponent).get(), (DispatcherProvider) AppComponentImpl.getDispatcherProvider(this.appComponent).get(), (UiErrorHandler) AppComponentImpl.getUiErrorHandlerProvider(this.appComponent).get(), (PreferenceStorage) AppComponentImpl.getPreferenceStorageProvider(this.appComponent).get(), (GetUniversalLinkUseCase) AppComponentImpl.getUniversalLinkUseCaseProvider(this.appComponent).get(), (Analytics) AppComponentImpl.getAnalyticsProvider(this.appComponent).get(), (ProductSmallMapper) AppComponentImpl.getProductSmallMapperProvider(this.appComponent).get(), (DeeplinkService) AppComponentImpl.getDeeplinkServiceProvider(this.appComponent).get(), (Screens) AppComponentImpl.getScreensProvider(this.appComponent).get());
        }

        /**
         * The presenter is created here, so every injected LandingFragment gets its own presenter.
         * They still share this component's single ProductsInteractor.
         */
        private LandingFragment injectLandingFragment(LandingFragment instance) {
            LandingFragment_MembersInjector.injectDeeplinkService(instance, (DeeplinkService) AppComponentImpl.getDeeplinkServiceProvider(this.appComponent).get());
            LandingFragment_MembersInjector.injectPresenter(instance, createLandingPresenter());
            LandingFragment_MembersInjector.injectPreferenceStorage(instance, (PreferenceStorage) AppComponentImpl.getPreferenceStorageProvider(this.appComponent).get());
            return instance;
        }

        /**
         * Same per-component memoized ProductsInteractor as in the filter and related-products
         * components. Each of those instances holds its own copy, so the screens do not share one.
         */
        private void initialize(Router router, String openUrl, LandingOpenBlock openBlock) {
            this.productsInteractorProvider = DoubleCheck.provider(ProductsInteractor_Factory.create(AppComponentImpl.getProductsRepositoryProvider(this.appComponent), AppComponentImpl.getVideoMapperProvider(this.appComponent), AppComponentImpl.getSchedulersProvider(this.appComponent)));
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
            return new UrlWebPresenter(this.router, (Analytics) AppComponentImpl.getAnalyticsProvider(this.appComponent).get());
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
            ShopTransportFragment_MembersInjector.injectAnalytics(instance, (Analytics) AppComponentImpl.getAnalyticsProvider(this.appComponent).get());
            return instance;
        }
    }

    /**
     * Holds the appeal, message and edit flag for one messages screen. canEdit is a boxed Boolean
     * and reaches the presenter as-is, so null is not turned into false here.
     */
    private static final class AppealDetailsMessagesComponentImpl implements AppealDetailsMessagesComponent {
        private final AppComponentImpl appComponent;
        private final String appealId;
        private final Boolean canEdit;
        private final String messageId;
        private final Router router;
        private final AppealDetailsMessagesComponentImpl self = this;

        private AppealDetailsMessagesComponentImpl(AppComponentImpl appComponent, Router router, ErrorView errorView, String appealId, String messageId, Boolean canEdit) {
            this.appComponent = appComponent;
            this.router = router;
            this.canEdit = canEdit;
            this.appealId = appealId;
            this.messageId = messageId;
        }

        @Override
        public void inject(AppealMessagesFragment appealMessagesFragment) {
            injectAppealMessagesFragment(appealMessagesFragment);
        }

        /**
         * Argument order follows the presenter constructor: router, canEdit, appealId, messageId.
         * appealId and messageId are both Strings, so swapping them still compiles. Both content
         * builders are created new for each presenter.
         */
        private AppealMessagesPresenter createAppealMessagesPresenter() {
            return new AppealMessagesPresenter(this.router, this.canEdit, this.appealId, this.messageId, (UiErrorHandler) AppComponentImpl.getUiErrorHandlerProvider(this.appComponent).get(), new AppealMessagesContentBuilder(), (DownloadHelper) AppComponentImpl.getDownloadHelperProvider(this.appComponent).get(), (Analytics) AppComponentImpl.getAnalyticsProvider(this.appComponent).get(), (KeyboardService) AppComponentImpl.getKeyboardServiceProvider(this.appComponent).get(), new AppealEditMessageContentBuilder(), (MessagesRepository) AppComponentImpl.getMessagesRepositoryProvider(this.appComponent).get(), (AppealMessagesMapper) AppComponentImpl.getAppealMessagesMapperProvider(this.appComponent).get(), (DeeplinkService) AppComponentImpl.getDeeplinkServiceProvider(this.appComponent).get(), (GetUniversalLinkUseCase) AppComponentImpl.getUniversalLinkUseCaseProvider(this.appComponent).get(), (Screens) AppComponentImpl.getScreensProvider(this.appComponent).get());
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
            return new AppealDetailsPresenter(this.router, AppComponentImpl.getProductFeedbackApiService(this.appComponent), (UiErrorHandler) AppComponentImpl.getUiErrorHandlerProvider(this.appComponent).get(), this.appealId, (Analytics) AppComponentImpl.getAnalyticsProvider(this.appComponent).get(), (MessagesRepository) AppComponentImpl.getMessagesRepositoryProvider(this.appComponent).get(), (SchedulersProvider) AppComponentImpl.getSchedulersProvider(this.appComponent).get(), new AppealEditMessageContentBuilder(), (Screens) AppComponentImpl.getScreensProvider(this.appComponent).get());
        }

        /**
         * Only this fragment also receives SchedulersProvider directly, on top of the presenter.
         */
        private AppealDetailsFragmentNew injectAppealDetailsFragmentNew(AppealDetailsFragmentNew instance) {
            AppealDetailsFragmentNew_MembersInjector.injectPresenter(instance, createAppealDetailsPresenter());
            AppealDetailsFragmentNew_MembersInjector.injectSchedulersProvider(instance, (SchedulersProvider) AppComponentImpl.getSchedulersProvider(this.appComponent).get());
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
            return new ChangeCartItemsQuantityUseCase((CartRepository) AppComponentImpl.getCartRepositoryProvider(this.appComponent).get());
        }

        private void initialize(String addButtonText, String filters, PageType pageType) {
            this.productsInteractorProvider = DoubleCheck.provider(ProductsInteractor_Factory.create(AppComponentImpl.getProductsRepositoryProvider(this.appComponent), AppComponentImpl.getVideoMapperProvider(this.appComponent), AppComponentImpl.getSchedulersProvider(this.appComponent)));
        }

        /**
         * addButtonText and filters are both Strings and lead the argument list, so swapping them
         * compiles. As in the landing presenter, the general SharedDataNotifier comes before the
         * related-products one, and both have the same type.
         */
        private RelatedProductsPresenter createRelatedProductsPresenter() {
            return new RelatedProductsPresenter(this.addButtonText, this.filters, (UiErrorHandler) AppComponentImpl.getUiErrorHandlerProvider(this.appComponent).get(), (DispatcherProvider) AppComponentImpl.getDispatcherProvider(this.appComponent).get(), this.pageType, (ProductsInteractor) this.productsInteractorProvider.get(), AppComponentImpl.getProductSummaryApiService(this.appComponent), createChangeCartItemsQuantityUseCase(), (BasketGlobalModel) AppComponentImpl.getBasketGlobalModelProvider(this.appComponent).get(), (SharedDataNotifier) AppComponentImpl.getSharedDataNotifierProvider(this.appComponent).get(), (SharedDataNotifier) AppComponentImpl.getRelatedSharedDataNotifierProvider(this.appComponent).get(), (Analytics) AppComponentImpl.getAnalyticsProvider(this.appComponent).get());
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
        private final List items;
    }
}
