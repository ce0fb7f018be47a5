package ru.telbevia.app.di.global.components;

import androidx.fragment.app.Fragment;
import com.github.terrakok.cicerone.Router;
import dagger.internal.DoubleCheck;
import dagger.internal.Provider;

import ru.telbevia.analytics_api.Analytics;
import ru.telbevia.app.data.global.mappers.bonus_card.TransactionMapper;
import ru.telbevia.app.data.global.network.SessionManager;
import ru.telbevia.app.data.screens.cart.CartRepository;
import ru.telbevia.app.data.screens.location.LocationRepository;
import ru.telbevia.app.data.screens.main.MainRepository;
import ru.telbevia.app.data.screens.profile.profilepersonal.ProfileRepository;
import ru.telbevia.app.di.catalog.categories.MenuCategoriesComponent;
import ru.telbevia.app.di.catalog.categories.SubcategoryComponent;
import ru.telbevia.app.di.catalog.categories.SubcategoryComponentNew;
import ru.telbevia.app.di.home.main.MainComponent;
import ru.telbevia.app.di.profile.auth.AuthComponent;
import ru.telbevia.app.di.profile.profilepersonal.mycards.MyCardsComponent;
import ru.telbevia.app.di.profile.writeususerdata.WriteUsUserDataComponent;
import ru.telbevia.app.domain.global.models.InitHolder;
import ru.telbevia.app.domain.screens.auth.AuthInteractor;
import ru.telbevia.app.domain.screens.auth.DeactivateProfileInteractor;
import ru.telbevia.app.domain.screens.auth.DeactivateProfileInteractor_Factory;
import ru.telbevia.app.domain.screens.catalog.categories.CategoriesInteractor;
import ru.telbevia.app.domain.screens.catalog.categories.CategoriesInteractor_Factory;
import ru.telbevia.app.domain.screens.menu.FindMenuItemBySectionIdUseCase;
import ru.telbevia.app.domain.screens.menu.GetMenuCategoriesUseCase;
import ru.telbevia.app.domain.screens.menu.GetMenuSubCategoriesUseCase;
import ru.telbevia.app.domain.screens.menu.GetProductShortUseCase;
import ru.telbevia.app.domain.useCase.bonus.GetBonusBalanceUseCase;
import ru.telbevia.app.domain.useCase.cart.ChangeCartItemsQuantityUseCase;
import ru.telbevia.app.domain.useCase.favorites.UpdateProductFavoriteUseCase;
import ru.telbevia.app.domain.useCase.link.GetUniversalLinkUseCase;
import ru.telbevia.app.domain.useCase.location.ChangeLocationUseCase;
import ru.telbevia.app.domain.useCase.location.GetLocationByCoordinatesUseCase;
import ru.telbevia.app.domain.useCase.location.GetLocationsMainUseCase;
import ru.telbevia.app.domain.useCase.main.GetMainBlocksUseCase;
import ru.telbevia.app.domain.useCase.main.GetMainHeaderUseCase;
import ru.telbevia.app.domain.useCase.main.GetMainOrdersUseCase;
import ru.telbevia.app.domain.useCase.main.RecoBlockSeenUseCase;
import ru.telbevia.app.domain.useCase.profilepersonal.loyalty.balance.LoyaltyCardBalanceUseCase;
import ru.telbevia.app.library.coreapi.common.ErrorHandler;
import ru.telbevia.app.library.coreapi.common.ResourceManager;
import ru.telbevia.app.library.coreimpl.common.DispatcherProvider;
import ru.telbevia.app.library.coreui.error.UiErrorHandler;
import ru.telbevia.app.presentation.mvp.catalog.categories.SubcategoriesPresenter;
import ru.telbevia.app.presentation.mvp.profile.auth.AuthPresenter;
import ru.telbevia.app.presentation.mvp.profile.auth.deactivate.ConfirmDeactivateCodePresenter;
import ru.telbevia.app.presentation.mvp.profile.auth.delegates.FinishAuthDelegateImpl;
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
import ru.telbevia.app.presentation.utills.SessionTracker;
import ru.telbevia.app.presentation.utills.SharedDataNotifier;
import ru.telbevia.app.presentation.utills.location.LocationHelper;
import ru.telbevia.app.presentation.utills.navigation.deeplink.DeeplinkService;
import ru.telbevia.app.presentation.utills.payservices.samsungpay.SamsungPayService;
import ru.telbevia.app.presentation.utills.syncfavoritestracker.SyncFavoritesTracking;
import ru.telbevia.app.presentation.utills.updateprofiletracker.UpdateProfileTracking;
import ru.telbevia.domain.models.analytic.SelectorMethods;
import ru.telbevia.domain.models.domain.CatalogCategories;
import ru.telbevia.domain.models.domain.ProfileGlobal;
import ru.telbevia.domain.models.presentation.BasketGlobalModel;
import ru.telbevia.localstorage_api.PreferenceStorage;
import ru.telbevia.navigation_api.Screens;
import ru.telbevia.utils.Util;

public abstract class DaggerAppComponent {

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
      return new ChangeCartItemsQuantityUseCase((CartRepository) AppComponentImpl.cartRepositoryProvider(appComponent).get());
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
      return new MainViewModel.MainViewModelFactory.Factory(router, (ProfileGlobal) AppComponentImpl.profileGlobalProvider(appComponent).get(), createUpdateProductFavoriteUseCase(), (GetUniversalLinkUseCase) AppComponentImpl.getUniversalLinkUseCaseProvider(appComponent).get(), createMainBlocksUseCase(), createMainHeaderUseCase(), (GetBonusBalanceUseCase) AppComponentImpl.getBonusBalanceUseCaseProvider(appComponent).get(), (LoyaltyCardBalanceUseCase)AppComponentImpl.loyaltyCardBalanceUseCaseProvider(appComponent).get(), (GetProductShortUseCase) AppComponentImpl.getProductShortUseCaseProvider(appComponent).get(), AppComponentImpl.favoritesInteractor(appComponent), AppComponentImpl.cartInteractor(appComponent), createCartItemsQuantityUseCase(), createLocationByCoordinatesUseCase(), createLocationsMainUseCase(), createChangeLocationUseCase(), createMainOrdersUseCase(), (RecoBlockSeenUseCase)AppComponentImpl.recoBlockSeenUseCaseProvider(appComponent).get(), AppComponentImpl.recoBlocksInteractor(appComponent), (BasketGlobalModel) AppComponentImpl.basketGlobalModelProvider(appComponent).get(), (SharedDataNotifier)AppComponentImpl.favoritesSharedDataNotifierProvider(appComponent).get(), (SharedDataNotifier)AppComponentImpl.profileSharedDataNotifierProvider(appComponent).get(), (SharedDataNotifier)AppComponentImpl.cartSharedDataNotifierProvider(appComponent).get(), (SharedDataNotifier)AppComponentImpl.locationSharedDataNotifierProvider(appComponent).get(), (PreferenceStorage) AppComponentImpl.preferenceStorageProvider(appComponent).get(), (Analytics) AppComponentImpl.analyticsProvider(appComponent).get(), (UiErrorHandler) AppComponentImpl.uiErrorHandlerProvider(appComponent).get(), (ErrorHandler) AppComponentImpl.errorHandlerProvider(appComponent).get(), (DeeplinkService) AppComponentImpl.deeplinkServiceProvider(appComponent).get(), (UpdateProfileTracking) AppComponentImpl.updateProfileTrackingProvider(appComponent).get(), (CartRepository) AppComponentImpl.cartRepositoryProvider(appComponent).get(), (InitHolder) AppComponentImpl.initHolderProvider(appComponent).get(), (DispatcherProvider) AppComponentImpl.dispatcherProviderProvider(appComponent).get(), (Screens) AppComponentImpl.screensProvider(appComponent).get(), (SessionManager) AppComponentImpl.sessionManagerProvider(appComponent).get(), (ResourceManager) AppComponentImpl.resourceManagerProvider(appComponent).get());
    }

    /**
     * Sets the members one after another before returning. The fragment must not read screens, the
     * factory or the services before injectMain has run.
     */
    private MainFragment injectFragment(MainFragment instance) {
      MainFragment_MembersInjector.injectScreens(instance, (Screens)AppComponentImpl.screensProvider(appComponent).get());
      // A new MainViewModel factory, with new use case instances, is created for each fragment
      // injected.
      MainFragment_MembersInjector.injectViewModelFactory(instance, createMainViewModelFactory());
      MainFragment_MembersInjector.injectSamsungPayService(instance, (SamsungPayService)AppComponentImpl.samsungPayServiceProvider(appComponent).get());
      MainFragment_MembersInjector.injectDeeplinkService(instance, (DeeplinkService) AppComponentImpl.deeplinkServiceProvider(appComponent).get());
      MainFragment_MembersInjector.injectLocationHelper(instance, (LocationHelper) AppComponentImpl.locationHelperProvider(appComponent).get());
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
      this.bonusCardViewModelFactoryFactory = BonusCardViewModel_BonusCardViewModelFactory_Factory.create(AppComponentImpl.bonusCardRepositoryProvider(appComponent), AppComponentImpl.resourceManagerProvider(appComponent), AppComponentImpl.uiErrorHandlerProvider(appComponent), AppComponentImpl.analyticsProvider(appComponent));
      // Wraps the generated factory so BonusCardFragment can get a BonusCardViewModelFactory and
      // supply its own runtime arguments when it creates the view model.
      this.bonusCardViewModelFactoryProvider = BonusCardViewModel_BonusCardViewModelFactory_Factory_Impl.createFactoryProvider(bonusCardViewModelFactoryFactory);
    }

    private BonusCardFragment injectBonusCardFragment(BonusCardFragment instance) {
      BonusCardFragment_MembersInjector.injectScreens(instance, (Screens)AppComponentImpl.screensProvider(appComponent).get());
      // Called on every inject, but the provider was built once in initialize. Only what the
      // provider returns differs between injections.
      BonusCardFragment_MembersInjector.injectViewModelFactory(instance, bonusCardViewModelFactoryProvider.get());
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
      return new MyCardsPresenter(router, AppComponentImpl.myCardsInteractor(appComponent), (UiErrorHandler) AppComponentImpl.uiErrorHandlerProvider(appComponent).get(), (ProfileGlobal) AppComponentImpl.profileGlobalProvider(appComponent).get(), (Analytics) AppComponentImpl.analyticsProvider(appComponent).get(), (PreferenceStorage) AppComponentImpl.preferenceStorageProvider(appComponent).get(), isSelectMode, (TransactionMapper) AppComponentImpl.transactionMapperProvider(appComponent).get(), (DispatcherProvider)AppComponentImpl.dispatcherProviderProvider(appComponent).get(), (Screens)AppComponentImpl.screensProvider(appComponent).get());
    }

    /**
     * Entry point for MyCardsFragment; a new presenter is made per call.
     */
    @Override
    public void injectMyCards(MyCardsFragment instance) {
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
      return new AuthPresenter(router, (AuthInteractor) AppComponentImpl.authInteractorProvider(appComponent).get(), entryPoint, (CartRepository) AppComponentImpl.cartRepositoryProvider(appComponent).get(), selectorMethods, (ResourceManager) AppComponentImpl.resourceManagerProvider(appComponent).get(), createVkAuthDelegate(), createYandexAuthDelegate(), (FinishAuthDelegateImpl) AppComponentImpl.finishAuthDelegateProvider(appComponent).get(), (Analytics) AppComponentImpl.analyticsProvider(appComponent).get(), (PreferenceStorage) AppComponentImpl.preferenceStorageProvider(appComponent).get(), (SessionTracker) AppComponentImpl.sessionTrackerProvider(appComponent).get(), (Screens) AppComponentImpl.screensProvider(appComponent).get(),(DispatcherProvider)AppComponentImpl.dispatcherProviderProvider(appComponent).get(), (UiErrorHandler) AppComponentImpl.uiErrorHandlerProvider(appComponent).get(), (ProfileRepository) AppComponentImpl.profileRepositoryProvider(appComponent).get(), (SessionManager) AppComponentImpl.sessionManagerProvider(appComponent).get());
    }

    private ConfirmDeactivateCodePresenter createConfirmDeactivateCodePresenter() {
      // Reads the interactor through the component-scoped provider. Repeated calls reuse the same
      // interactor, while the presenter itself is new on every call.
      return new ConfirmDeactivateCodePresenter(router, (DeactivateProfileInteractor) deactivateProfileInteractorProvider.get(), AppComponentImpl.profileInteractor(appComponent), (ErrorHandler) AppComponentImpl.errorHandlerProvider(appComponent).get(), (PreferenceStorage) AppComponentImpl.preferenceStorageProvider(appComponent).get(), (ProfileGlobal) AppComponentImpl.profileGlobalProvider(appComponent).get(), (ResourceManager) AppComponentImpl.resourceManagerProvider(appComponent).get(), (SyncFavoritesTracking) AppComponentImpl.syncFavoritesTrackingProvider(appComponent).get(), (BasketGlobalModel) AppComponentImpl.basketGlobalModelProvider(appComponent).get(), (SharedDataNotifier)AppComponentImpl.profileSharedDataNotifierProvider(appComponent).get(), (UpdateProfileTracking) AppComponentImpl.updateProfileTrackingProvider(appComponent).get(), (Analytics) AppComponentImpl.analyticsProvider(appComponent).get(), (Screens)AppComponentImpl.screensProvider(appComponent).get());
    }

    private Provider<DeactivateProfileInteractor> deactivateProfileInteractorProvider;

    @SuppressWarnings("unchecked")
    private void initialize(final SelectorMethods selectorMethods, final String entryPoint,
        final Router router) {
      // DoubleCheck memoizes the interactor, so every presenter created by this AuthComponentImpl
      // shares one DeactivateProfileInteractor. Creation is lazy and thread-safe on the first
      // get().
      this.deactivateProfileInteractorProvider = DoubleCheck.provider(DeactivateProfileInteractor_Factory.create(AppComponentImpl.deactivateProfileRepositoryProvider(appComponent), AppComponentImpl.dispatcherProviderProvider(appComponent)));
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
      DeactivateConfirmationDialogFragment_MembersInjector.injectAnalytics(instance, (Analytics) AppComponentImpl.analyticsProvider(appComponent).get());
      return instance;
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
      this.categoriesInteractorProvider = DoubleCheck.provider(CategoriesInteractor_Factory.create(AppComponentImpl.categoriesRepositoryProvider(appComponent), AppComponentImpl.categoriesMapperProvider(appComponent)));
    }

    private final String subcategoryTitle;

    private Provider<CategoriesInteractor> categoriesInteractorProvider;

    private SubcategoriesPresenter createPresenter() {
      // subcategoryTitle fills two consecutive String parameters, so both get the same value. Both
      // are plain Strings, so swapping or changing one here would compile unnoticed.
      return new SubcategoriesPresenter(router, categoriesInteractorProvider.get(),  subcategoryTitle, subcategoryTitle, (UiErrorHandler) AppComponentImpl.uiErrorHandlerProvider(appComponent).get(), (Analytics) AppComponentImpl.analyticsProvider(appComponent).get(), (Screens)AppComponentImpl.screensProvider(appComponent).get());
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
      return new CategoriesPresenter(router, (Analytics) AppComponentImpl.analyticsProvider(appComponent).get(), (UiErrorHandler) AppComponentImpl.uiErrorHandlerProvider(appComponent).get(), (GetMenuCategoriesUseCase) AppComponentImpl.getMenuCategoriesUseCaseProvider(appComponent).get(), (FindMenuItemBySectionIdUseCase) AppComponentImpl.findMenuItemBySectionIdUseCaseProvider(appComponent).get(),  (Screens) AppComponentImpl.screensProvider(appComponent).get() );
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
  private static final class SubcategoryComponentNewImpl implements
      SubcategoryComponentNew {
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
      return new SubcategoryPresenter(router, categoryId, title, position, categories, (GetMenuSubCategoriesUseCase) AppComponentImpl.getMenuSubCategoriesUseCaseProvider(appComponent).get(), (GetProductShortUseCase) AppComponentImpl.getProductShortUseCaseProvider(appComponent).get(), (GetUniversalLinkUseCase) AppComponentImpl.getUniversalLinkUseCaseProvider(appComponent).get(), (DeeplinkService) AppComponentImpl.deeplinkServiceProvider(appComponent).get(), (Analytics) AppComponentImpl.analyticsProvider(appComponent).get(), (Screens) AppComponentImpl.screensProvider(appComponent).get());
    }

    private SubcategoryFragment injectFragment(SubcategoryFragment instance) {
      SubcategoryFragment_MembersInjector.injectPresenter(instance, createPresenter());
      // DeeplinkService is injected into both the presenter and the fragment. Each gets whatever
      // the app-level provider returns at that moment.
      SubcategoryFragment_MembersInjector.injectDeeplinkService(instance, (DeeplinkService) AppComponentImpl.deeplinkServiceProvider(appComponent).get());
      return instance;
    }

    @Override
    public void injectSubcategoryNew(SubcategoryFragment instance) {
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
      return new WriteUsUserDataPresenter(router, AppComponentImpl.profileInteractor(appComponent), (UiErrorHandler) AppComponentImpl.uiErrorHandlerProvider(appComponent).get(), (ResourceManager) AppComponentImpl.resourceManagerProvider(appComponent).get(), (PreferenceStorage) AppComponentImpl.preferenceStorageProvider(appComponent).get(), (Analytics) AppComponentImpl.analyticsProvider(appComponent).get(), (Screens) AppComponentImpl.screensProvider(appComponent).get());
    }

    private WriteUsUserDataFragment injectFragment(WriteUsUserDataFragment instance) {
      WriteUsUserDataFragment_MembersInjector.injectPresenter(instance, createPresenter());
      // The fragment receives ProfileGlobal and PreferenceStorage directly, besides the presenter
      // that also uses the profile interactor and preferences.
      WriteUsUserDataFragment_MembersInjector.injectProfileGlobal(instance, (ProfileGlobal) AppComponentImpl.profileGlobalProvider(appComponent).get());
      WriteUsUserDataFragment_MembersInjector.injectPreferenceStorage(instance, (PreferenceStorage) AppComponentImpl.preferenceStorageProvider(appComponent).get());
      return instance;
    }

    /**
     * Entry point for WriteUsUserDataFragment; a new presenter is created per call.
     */
    @Override
    public void injectWriteUsUserData(WriteUsUserDataFragment instance) {
      injectFragment(instance);
    }
  }
}
