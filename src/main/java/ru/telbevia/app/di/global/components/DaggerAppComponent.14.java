package ru.telbevia.app.di.global.components;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import com.github.terrakok.cicerone.Router;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

import ru.telbevia.analytics_api.Analytics;
import ru.telbevia.app.data.global.network.model.itemselection.ItemSelectionResult;
import ru.telbevia.app.data.screens.cart.CartRepository;
import ru.telbevia.app.data.screens.checkout.CheckoutRepository;
import ru.telbevia.app.data.screens.location.LocationRepository;
import ru.telbevia.app.data.screens.main.MainRepository;
import ru.telbevia.app.di.basket.bonuscard.bonuses.BonusRegistrationComponent;
import ru.telbevia.app.di.basket.giftcard.GiftCardComponent;
import ru.telbevia.app.di.basket.myaddress.MyAddressFragmentComponent;
import ru.telbevia.app.di.basket.paymentwebview.PaymentWebViewComponent;
import ru.telbevia.app.di.basket.thanksfororder.ThanksForOrderComponent;
import ru.telbevia.app.di.bonuscard.addbonuscard.AddBonusCardComponent;
import ru.telbevia.app.di.bonuscard.pin.BonusCardPinComponent;
import ru.telbevia.app.di.favorites.FavoritesComponent;
import ru.telbevia.app.di.home.searchproducts.SearchProductsComponent;
import ru.telbevia.app.di.home.shoplocation.ShopLocationComponent;
import ru.telbevia.app.di.profile.profilepersonal.bonus_more_info.BonusMoreInfoComponent;
import ru.telbevia.app.domain.global.models.BeginCheckout;
import ru.telbevia.app.domain.global.models.InitHolder;
import ru.telbevia.app.domain.screens.auth.signin.SignInInteractor;
import ru.telbevia.app.domain.screens.auth.signin.SignInInteractor_Factory;
import ru.telbevia.app.domain.useCase.cart.ChangeCartItemsQuantityUseCase;
import ru.telbevia.app.domain.useCase.cart.thanksfororder.GetOrderInfoUseCase_Factory;
import ru.telbevia.app.domain.useCase.checkout.bff.GetPaymentMethodsUseCase_Factory;
import ru.telbevia.app.domain.useCase.checkout.bff.RepaymentUseCase_Factory;
import ru.telbevia.app.domain.useCase.checkout.bff.WriteOffBonusesUseCase;
import ru.telbevia.app.domain.useCase.favorites.UpdateProductFavoriteUseCase;
import ru.telbevia.app.domain.useCase.location.ChangeLocationUseCase;
import ru.telbevia.app.domain.useCase.location.GetLocationUseCase;
import ru.telbevia.app.domain.useCase.profilepersonal.loyalty.balance.LoyaltyCardBalanceUseCase;
import ru.telbevia.app.library.coreapi.common.ResourceManager;
import ru.telbevia.app.library.coreimpl.common.DispatcherProvider;
import ru.telbevia.app.library.coreui.error.UiErrorHandler;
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
import ru.telbevia.app.presentation.mappers.FilterFormattingMapper;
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
import ru.telbevia.app.presentation.ui.home.searchproducts.SearchProductsFragment;
import ru.telbevia.app.presentation.ui.profile.profilepersonal.bonus_more_info.ProfileBonusMoreInfoFragment;
import ru.telbevia.app.presentation.ui.profile.profilepersonal.bonus_more_info.ProfileBonusMoreInfoFragment_MembersInjector;
import ru.telbevia.app.presentation.ui.profile.profilepersonal.bonuses.refactor.BonusRegistrationFragment;
import ru.telbevia.app.presentation.ui.profile.profilepersonal.bonuses.refactor.BonusRegistrationFragment_MembersInjector;
import ru.telbevia.app.presentation.ui.profile.profilepersonal.bonuses.refactor.BonusUserInformationFragment;
import ru.telbevia.app.presentation.ui.profile.profilepersonal.bonuses.refactor.BonusUserInformationFragment_MembersInjector;
import ru.telbevia.app.presentation.utills.SharedDataNotifier;
import ru.telbevia.app.presentation.utills.location.LocationHelper;
import ru.telbevia.app.presentation.utills.payservices.yandexpay.YandexPayService;
import ru.telbevia.app.presentation.utills.updateprofiletracker.UpdateProfileTracking;
import ru.telbevia.domain.models.analytic.SelectorMethods;
import ru.telbevia.domain.models.domain.PageType;
import ru.telbevia.domain.models.domain.ProfileGlobal;
import ru.telbevia.domain.models.presentation.AddressNewUi;
import ru.telbevia.domain.models.presentation.BasketGlobalModel;
import ru.telbevia.localstorage_api.PreferenceStorage;
import ru.telbevia.navigation_api.Screens;

// Nested component implementations that wire up search, favorites, bonus registration and cards,
// gift cards, payment web view, thanks-for-order, bonus PIN, adding a bonus card, address picking
// and shop location.
public abstract class DaggerAppComponent {

    /**
     * Component for one search screen. The router, query and page type are fixed when the
     * component is built, so a new query needs a new component.
     */
    private static final class SearchProductsComponentImpl implements SearchProductsComponent {
        private Provider provider;
        private final SearchProductsComponentImpl self = this;

        private final AppComponentImpl appComponent;
        private final Router router;
        private final String query;
        private final PageType pageType;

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
            return new ChangeCartItemsQuantityUseCase((CartRepository) AppComponentImpl.cartRepositoryProvider(appComponent).get());
        }

        /**
         * Two arguments are both SharedDataNotifier, from two different app providers. Swapping
         * them still compiles but hands the presenter the wrong notifier, so keep this order in
         * line with the constructor. The casts are needed because the providers are raw and get()
         * returns Object.
         */
        private FavoritesPresenter createFavoritesPresenter() {
            return new FavoritesPresenter(router, AppComponentImpl.productDetailsApiServiceV3(appComponent), AppComponentImpl.productDetailsRepository(appComponent),
                    (CartRepository) AppComponentImpl.cartRepositoryProvider(appComponent).get(), (UiErrorHandler) AppComponentImpl.uiErrorHandlerProvider(appComponent).get(),
                    (SharedDataNotifier) AppComponentImpl.sharedDataNotifierProvider(appComponent).get(), (BasketGlobalModel) AppComponentImpl.basketGlobalModelProvider(appComponent).get(),
                    (SharedDataNotifier) AppComponentImpl.secondSharedDataNotifierProvider(appComponent).get(), AppComponentImpl.quizMapper(appComponent), AppComponentImpl.productSummaryApiService(appComponent),
                    createChangeCartItemsQuantityUseCase(), (ResourceManager) AppComponentImpl.resourceManagerProvider(appComponent).get(),
                    (PreferenceStorage) AppComponentImpl.preferenceStorageProvider(appComponent).get(), (Analytics) AppComponentImpl.analyticsProvider(appComponent).get(),
                    (Screens) AppComponentImpl.screensProvider(appComponent).get(), (FilterFormattingMapper) AppComponentImpl.filterFormattingMapperProvider(appComponent).get());
        }

        private FavoritesFragment injectFavoritesFragment(FavoritesFragment instance) {
            // Every injection creates a new presenter, so two fragment instances never share one.
            FavoritesFragment_MembersInjector.injectPresenter(instance, createFavoritesPresenter());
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
            return new BonusMoreInfoPresenter(router, (Analytics) AppComponentImpl.analyticsProvider(appComponent).get(), AppComponentImpl.bonusCardInteractor(appComponent),
                    (DispatcherProvider) AppComponentImpl.dispatcherProviderProvider(appComponent).get());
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
                    (SignInInteractor) signInInteractorProvider.get(), AppComponentImpl.bonusCardInteractor(appComponent),
                    (LoyaltyCardBalanceUseCase) AppComponentImpl.loyaltyCardBalanceUseCaseProvider(appComponent).get(),
                    (ProfileGlobal) AppComponentImpl.profileGlobalProvider(appComponent).get(), (PreferenceStorage) AppComponentImpl.preferenceStorageProvider(appComponent).get(),
                    (Analytics) AppComponentImpl.analyticsProvider(appComponent).get(), (UpdateProfileTracking) AppComponentImpl.updateProfileTrackingProvider(appComponent).get(), selectorMethods,
                    (DispatcherProvider) AppComponentImpl.dispatcherProviderProvider(appComponent).get(), (CartRepository) AppComponentImpl.cartRepositoryProvider(appComponent).get(),
                    (FinishAuthDelegateImpl) AppComponentImpl.finishAuthDelegateProvider(appComponent).get(), (Screens) AppComponentImpl.screensProvider(appComponent).get());
        }

        /**
         * A new presenter per call. It takes the same app-wide providers as the registration
         * presenter, minus the sign-in and confirmation pieces.
         */
        private BonusUserInformationPresenter createBonusUserInformationPresenter() {
            return new BonusUserInformationPresenter((UiErrorHandler) AppComponentImpl.uiErrorHandlerProvider(appComponent).get(), router,
                    AppComponentImpl.bonusCardInteractor(appComponent), (ProfileGlobal) AppComponentImpl.profileGlobalProvider(appComponent).get(),
                    (Analytics) AppComponentImpl.analyticsProvider(appComponent).get(), (PreferenceStorage) AppComponentImpl.preferenceStorageProvider(appComponent).get(),
                    (DispatcherProvider) AppComponentImpl.dispatcherProviderProvider(appComponent).get());
        }

        /**
         * Not cached: each registration presenter gets its own delegate.
         */
        private ConfirmationCodeDelegateImpl createConfirmationCodeDelegate() {
            return new ConfirmationCodeDelegateImpl((PreferenceStorage) AppComponentImpl.preferenceStorageProvider(appComponent).get(),
                    (DispatcherProvider) AppComponentImpl.dispatcherProviderProvider(appComponent).get());
        }

        /**
         * DoubleCheck memoizes: the first get() builds the interactor and later calls return that
         * same instance, with thread-safe locking. The factory is given providers, not values, so
         * the dependencies are resolved only on that first get().
         */
        private void initSignInInteractor(SelectorMethods selectorMethods, Router router) {
            this.signInInteractorProvider = DoubleCheck.provider(SignInInteractor_Factory.create(AppComponentImpl.favoritesRepository(appComponent), AppComponentImpl.dispatcherProviderProvider(appComponent),
                    AppComponentImpl.signInDependencyProvider(appComponent), AppComponentImpl.popupMapper(appComponent)));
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
            AddGiftCardFragment_MembersInjector.injectScreens(instance, (Screens) AppComponentImpl.screensProvider(appComponent).get());
            AddGiftCardFragment_MembersInjector.injectViewModelFactory(instance, (ViewModelProvider.Factory) AppComponentImpl.viewModelProviderFactoryProvider(appComponent).get());
            return instance;
        }

        private GiftCardsFragment injectGiftCardsFragment(GiftCardsFragment instance) {
            GiftCardsFragment_MembersInjector.injectScreens(instance, (Screens) AppComponentImpl.screensProvider(appComponent).get());
            GiftCardsFragment_MembersInjector.injectViewModelFactory(instance, (ViewModelProvider.Factory) AppComponentImpl.viewModelProviderFactoryProvider(appComponent).get());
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
            this.getOrderInfoUseCaseProvider = GetOrderInfoUseCase_Factory.create(AppComponentImpl.checkoutRepositoryProvider(appComponent));
            this.paymentWebViewViewModelFactoryProvider = PaymentWebViewViewModel_PaymentWebViewViewModelFactory_Factory.create(routerProvider, getOrderInfoUseCaseProvider,
                    AppComponentImpl.resourceManagerProvider(appComponent), AppComponentImpl.uiErrorHandlerProvider(appComponent), AppComponentImpl.analyticsProvider(appComponent),
                    AppComponentImpl.preferenceStorageProvider(appComponent), AppComponentImpl.screensProvider(appComponent));
            // Adapts the generated factory to the nested Factory interface that the fragment's
            // injector expects.
            this.viewModelFactoryProvider = PaymentWebViewViewModel_PaymentWebViewViewModelFactory_Factory_Impl.create(paymentWebViewViewModelFactoryProvider);
        }

        private PaymentWebViewFragment injectPaymentWebViewFragment(PaymentWebViewFragment instance) {
            PaymentWebViewFragment_MembersInjector.injectInitHolder(instance, (InitHolder) AppComponentImpl.initHolderProvider(appComponent).get());
            PaymentWebViewFragment_MembersInjector.injectScreens(instance, (Screens) AppComponentImpl.screensProvider(appComponent).get());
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
            this.getOrderInfoUseCaseProvider = GetOrderInfoUseCase_Factory.create(AppComponentImpl.checkoutRepositoryProvider(appComponent));
            // Payment methods are read from the cart repository, while order info and repayment
            // use the checkout repository.
            this.getPaymentMethodsUseCaseProvider = GetPaymentMethodsUseCase_Factory.create(AppComponentImpl.cartRepositoryProvider(appComponent));
            this.repaymentUseCaseProvider = RepaymentUseCase_Factory.create(AppComponentImpl.checkoutRepositoryProvider(appComponent));
            // The argument order must match the factory's parameters. Several entries share
            // provider types, so a swap would not be caught by type alone.
            this.thanksForOrderViewModelFactoryProvider = ThanksForOrderViewModel_ThanksForOrderViewModelFactory_Factory.create(routerProvider, getOrderInfoUseCaseProvider,
                    getPaymentMethodsUseCaseProvider, repaymentUseCaseProvider, AppComponentImpl.preferenceStorageProvider(appComponent), AppComponentImpl.resourceManagerProvider(appComponent),
                    AppComponentImpl.analyticsProvider(appComponent), AppComponentImpl.uiErrorHandlerProvider(appComponent), AppComponentImpl.freeDeliveryMapper(appComponent),
                    AppComponentImpl.favoritesInteractor(appComponent), AppComponentImpl.thanksForOrderDependencyProvider(appComponent), AppComponentImpl.screensProvider(appComponent));
            this.viewModelFactoryProvider = ThanksForOrderViewModel_ThanksForOrderViewModelFactory_Factory_Impl.create(thanksForOrderViewModelFactoryProvider);
        }

        /**
         * The ViewModel factory and the YandexPayService are injected independently, and neither
         * depends on the other.
         */
        private ThanksForOrderFragment injectThanksForOrderFragment(ThanksForOrderFragment instance) {
            ThanksForOrderFragment_MembersInjector.injectViewModelFactory(instance,
                    (ThanksForOrderViewModel.ThanksForOrderViewModelFactory.Factory) viewModelFactoryProvider.get());
            ThanksForOrderFragment_MembersInjector.injectYandexPayService(instance, (YandexPayService) AppComponentImpl.yandexPayServiceProvider(appComponent).get());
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
                    (Analytics) AppComponentImpl.analyticsProvider(appComponent).get(), AppComponentImpl.bonusCardInteractor(appComponent),
                    (UiErrorHandler) AppComponentImpl.uiErrorHandlerProvider(appComponent).get(), (ResourceManager) AppComponentImpl.resourceManagerProvider(appComponent).get(),
                    (BeginCheckout) AppComponentImpl.beginCheckoutProvider(appComponent).get(), createWriteOffBonusesUseCase(), (Screens) AppComponentImpl.screensProvider(appComponent).get());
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
            return new WriteOffBonusesUseCase((CheckoutRepository) AppComponentImpl.checkoutRepositoryProvider(appComponent).get());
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
            this.addBonusCardViewModelFactoryProvider = AddBonusCardViewModel_AddBonusCardViewModelFactory_Factory.create(routerProvider, AppComponentImpl.addCartItemsUseCase(appComponent),
                    AppComponentImpl.uiErrorHandlerProvider(appComponent), AppComponentImpl.analyticsProvider(appComponent), AppComponentImpl.screensProvider(appComponent));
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
            PickAddressFragment_MembersInjector.injectLocationHelper(instance, (LocationHelper) AppComponentImpl.locationHelperProvider(appComponent).get());
            return instance;
        }

        /**
         * The address goes to the presenter as it was passed to the component. Every fragment
         * injected by this component sees that same object.
         */
        private PickAddressPresenter createPickAddressPresenter() {
            return new PickAddressPresenter(address, router, AppComponentImpl.promoRepository(appComponent),
                    (ItemSelectionResult) AppComponentImpl.itemSelectionResultProvider(appComponent).get(), (Analytics) AppComponentImpl.analyticsProvider(appComponent).get());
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
    }

}
