package ru.telbevia.app.di.global.components;
import android.os.Parcelable;
import com.github.terrakok.cicerone.Router;
import dagger.internal.Preconditions;
import java.util.HashMap;
import java.util.List;

import ru.telbevia.analytics_api.Analytics;
import ru.telbevia.app.data.screens.basket.PromoRepository;
import ru.telbevia.app.data.screens.cart.CartRepository;
import ru.telbevia.app.data.screens.location.LocationRepository;
import ru.telbevia.app.data.screens.products.ProductsRepository;
import ru.telbevia.app.data.screens.quiz.QuizRepository;
import ru.telbevia.app.di.catalog.filters.FilterComponent;
import ru.telbevia.app.di.catalog.product.advices.ProductAdvicesComponent;
import ru.telbevia.app.di.catalog.product.credit_info.CreditInfoComponent;
import ru.telbevia.app.di.catalog.product.delivery_info.DeliveryInfoComponent;
import ru.telbevia.app.di.catalog.product.productdetails.ProductDetailsComponent;
import ru.telbevia.app.di.catalog.product.quiz.QuizComponent;
import ru.telbevia.app.di.error.CaptchaComponent;
import ru.telbevia.app.di.error.ConnectionErrorComponent;
import ru.telbevia.app.di.error.QratorComponent;
import ru.telbevia.app.di.profile.profilepersonal.notifications.NotificationsListComponent;
import ru.telbevia.app.di.profile.profilepersonal.promocode.PromocodeComponent;
import ru.telbevia.app.di.profile.profilepersonal.subscriptions.SubscriptionsComponent;
import ru.telbevia.app.domain.global.models.InitHolder;
import ru.telbevia.app.domain.screens.catalog.product.details.ProductDetailsInteractor;
import ru.telbevia.app.domain.screens.catalog.product.details.ProductDetailsRepository;
import ru.telbevia.app.domain.screens.catalog.product.details.PromoInteractor;
import ru.telbevia.app.domain.screens.catalog.product.feedback.ProductSummaryRepository;
import ru.telbevia.app.domain.screens.catalog.reckblocks.RecBlocksRepository;
import ru.telbevia.app.domain.useCase.cart.ChangeCartItemsQuantityUseCase;
import ru.telbevia.app.domain.useCase.catalog.product.credit.GetCreditInfoUseCase;
import ru.telbevia.app.domain.useCase.catalog.product.details.GetLoyaltyUseCase;
import ru.telbevia.app.domain.useCase.catalog.product.details.GetMiniKtUseCase;
import ru.telbevia.app.domain.useCase.catalog.product.feedback.GetSummaryUseCase;
import ru.telbevia.app.domain.useCase.catalog.recblocks.GetAllCollectionRecBlockUseCase;
import ru.telbevia.app.domain.useCase.catalog.recblocks.GetAppropriateRecBlockUseCase;
import ru.telbevia.app.domain.useCase.catalog.recblocks.GetRRRecBlockUseCase;
import ru.telbevia.app.domain.useCase.catalog.recblocks.GetRecBlockUseCase;
import ru.telbevia.app.domain.useCase.catalog.recblocks.SyncFavoritesAndQuantityUseCase;
import ru.telbevia.app.domain.useCase.link.GetUniversalLinkUseCase;
import ru.telbevia.app.domain.useCase.location.ChangeLocationUseCase;
import ru.telbevia.app.domain.useCase.location.GetLocationsMainUseCase;
import ru.telbevia.app.domain.useCase.quiz.GetQuizUseCase;
import ru.telbevia.app.library.coreapi.common.ResourceManager;
import ru.telbevia.app.library.coreimpl.common.DispatcherProvider;
import ru.telbevia.app.library.coreimpl.common.SchedulersProvider;
import ru.telbevia.app.library.coreui.error.UiErrorHandler;
import ru.telbevia.app.presentation.global.base.BaseContainerFragment;
import ru.telbevia.app.presentation.global.base.BaseContainerFragment_MembersInjector;
import ru.telbevia.app.presentation.mvp.catalog.productdetails.ProductDetailsPresenter;
import ru.telbevia.app.presentation.mvp.catalog.productdetails.preview360.WebView360Presenter;
import ru.telbevia.app.presentation.mvvm.catalog.product.buttonsfooter.ButtonsFooterMapper;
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
import ru.telbevia.app.presentation.ui.core.LocalCiceroneHolder;
import ru.telbevia.app.presentation.ui.core.MainFlowFragment;
import ru.telbevia.app.presentation.ui.core.MainFlowFragment_MembersInjector;
import ru.telbevia.app.presentation.utills.SharedDataNotifier;
import ru.telbevia.app.presentation.utills.navigation.deeplink.DeeplinkService;
import ru.telbevia.domain.models.analytic.TrackOpenView360;
import ru.telbevia.domain.models.domain.Product;
import ru.telbevia.domain.models.domain.RetailRocketType;
import ru.telbevia.domain.models.domain.SortParams;
import ru.telbevia.domain.models.presentation.BasketGlobalModel;
import ru.telbevia.domain.models.presentation.FilterScreenType;
import ru.telbevia.localstorage_api.PreferenceStorage;
import ru.telbevia.navigation_api.Screens;

/**
 * Holder for the subcomponent implementations. Each one keeps the shared AppComponentImpl and
 * reads app-level bindings through its static accessors, calling get() at the point of use, so
 * nothing is cached on the subcomponent itself.
 */
public abstract class DaggerAppComponent {

  /**
   * Scoped to one delivery-info screen. The product, delivery flag and router come from the caller
   * and are passed to the view-model factory unchanged.
   */
  private static final class DeliveryInfoComponentImpl implements DeliveryInfoComponent {
    private final AppComponentImpl appComponent;

    private final Product product;

    private final Boolean isDelivery;

    private final Router router;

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
          (GetUniversalLinkUseCase) AppComponentImpl.getUniversalLinkUseCase(appComponent).get(), createStateMapper(),
          (Analytics) AppComponentImpl.getAnalytics(appComponent).get(),
          (ResourceManager) AppComponentImpl.getResourceManager(appComponent).get(),
          (UiErrorHandler) AppComponentImpl.getUiErrorHandler(appComponent).get(), router,
          (Screens) AppComponentImpl.getScreens(appComponent).get(), quizId);
    }

    private UserAnswersItemMapper createUserAnswersItemMapper() {
      return new UserAnswersItemMapper((ResourceManager) AppComponentImpl.getResourceManager(appComponent).get());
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
      return new CreditInfoStateMapper((ResourceManager) AppComponentImpl.getResourceManager(appComponent).get());
    }

    /**
     * Assembles the view-model factory with a new state mapper and a new GetCreditInfoUseCase on
     * each call. DeeplinkService is fetched here separately from the fragment's own field.
     */
    private CreditInfoViewModel.CreditViewModelFactory.Factory creditViewModelFactoryFactory() {
      return new CreditInfoViewModel.CreditViewModelFactory.Factory(productId,
          (Analytics) AppComponentImpl.getAnalytics(appComponent).get(),
          (ResourceManager) AppComponentImpl.getResourceManager(appComponent).get(),
          (UiErrorHandler) AppComponentImpl.getUiErrorHandler(appComponent).get(), createStateMapper(),
          getCreditInfoUseCase(), (GetUniversalLinkUseCase) AppComponentImpl.getUniversalLinkUseCase(appComponent).get(),
          (DeeplinkService) AppComponentImpl.getDeeplinkService(appComponent).get(), router,
          (Screens) AppComponentImpl.getScreens(appComponent).get());
    }

    private GetCreditInfoUseCase getCreditInfoUseCase() {
      return new GetCreditInfoUseCase((ProductDetailsRepository) AppComponentImpl.getProductDetailsRepository(appComponent).get());
    }

    /**
     * The sheet gets two DeeplinkService references: one in its own field and one inside the
     * view-model factory. Each comes from a separate get() call.
     */
    private CreditInfoBS injectCreditInfoBS(CreditInfoBS instance) {
      CreditInfoBS_MembersInjector.injectDeeplinkService(instance, (DeeplinkService) AppComponentImpl.getDeeplinkService(appComponent).get());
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
          (Analytics) AppComponentImpl.getAnalytics(appComponent).get(),
          (ResourceManager) AppComponentImpl.getResourceManager(appComponent).get(),
          (UiErrorHandler) AppComponentImpl.getUiErrorHandler(appComponent).get(), router,
          new AdvicesStateMapper(), (Screens) AppComponentImpl.getScreens(appComponent).get(), productId, productName,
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
      return new ProductDetailsInteractor((ProductsRepository) AppComponentImpl.getProductsRepository(appComponent).get(),
          (SchedulersProvider) AppComponentImpl.getSchedulersProvider(appComponent).get());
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
      return new ButtonsFooterMapper((ResourceManager) AppComponentImpl.getResourceManager(appComponent).get());
    }

    private ChangeCartItemsQuantityUseCase getChangeCartItemsQuantityUseCase() {
      return new ChangeCartItemsQuantityUseCase((CartRepository) AppComponentImpl.getCartRepository(appComponent).get());
    }

    private ChangeLocationUseCase getChangeLocationUseCase() {
      return new ChangeLocationUseCase((LocationRepository) AppComponentImpl.getLocationRepository(appComponent).get());
    }

    private GetAllCollectionRecBlockUseCase getGetAllCollectionRecBlockUseCase() {
      return new GetAllCollectionRecBlockUseCase((RecBlocksRepository) AppComponentImpl.getRecBlocksRepository(appComponent).get());
    }

    private GetAppropriateRecBlockUseCase getGetAppropriateRecBlockUseCase() {
      return new GetAppropriateRecBlockUseCase((RecBlocksRepository) AppComponentImpl.getRecBlocksRepository(appComponent).get());
    }

    private GetLocationsMainUseCase getGetLocationsMainUseCase() {
      return new GetLocationsMainUseCase((LocationRepository) AppComponentImpl.getLocationRepository(appComponent).get());
    }

    private GetLoyaltyUseCase getGetLoyaltyUseCase() {
      return new GetLoyaltyUseCase((ProductDetailsRepository) AppComponentImpl.getProductDetailsRepository(appComponent).get());
    }

    private GetMiniKtUseCase getGetMiniKtUseCase() {
      return new GetMiniKtUseCase((ProductDetailsRepository) AppComponentImpl.getProductDetailsRepository(appComponent).get());
    }

    private GetRRRecBlockUseCase getGetRRRecBlockUseCase() {
      return new GetRRRecBlockUseCase((RecBlocksRepository) AppComponentImpl.getRecBlocksRepository(appComponent).get());
    }

    /**
     * The only rec-block use case that also takes PreferenceStorage. The other three get only the
     * repository, each from its own get() call.
     */
    private GetRecBlockUseCase getRecBlockUseCase() {
      return new GetRecBlockUseCase((RecBlocksRepository) AppComponentImpl.getRecBlocksRepository(appComponent).get(),
          (PreferenceStorage) AppComponentImpl.getPreferenceStorage(appComponent).get());
    }

    private GetSummaryUseCase getGetSummaryUseCase() {
      return new GetSummaryUseCase((ProductSummaryRepository) AppComponentImpl.getProductSummaryRepository(appComponent).get());
    }

    /**
     * The presenter is injected last. It is built fresh here, so re-injecting the same fragment
     * replaces its presenter with a new one.
     */
    private ProductDetailsFragment injectProductDetailsFragment(ProductDetailsFragment instance) {
      ProductDetailsFragment_MembersInjector.injectDeeplinkService(instance, (DeeplinkService) AppComponentImpl.getDeeplinkService(appComponent).get());
      ProductDetailsFragment_MembersInjector.injectResourceManager(instance, (ResourceManager) AppComponentImpl.getResourceManager(appComponent).get());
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
      return new ProductDetailsInteractor((ProductsRepository) AppComponentImpl.getProductsRepository(appComponent).get(),
          (SchedulersProvider) AppComponentImpl.getSchedulersProvider(appComponent).get());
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
          AppComponentImpl.getProductMapper(appComponent), AppComponentImpl.getProductSummaryApiService(appComponent),
          getChangeCartItemsQuantityUseCase(), getChangeLocationUseCase(), getGetLocationsMainUseCase(),
          getGetSummaryUseCase(), getGetLoyaltyUseCase(), getGetMiniKtUseCase(),
          (ResourceManager) AppComponentImpl.getResourceManager(appComponent).get(),
          (UiErrorHandler) AppComponentImpl.getUiErrorHandler(appComponent).get(),
          (DispatcherProvider) AppComponentImpl.getDispatcherProvider(appComponent).get(),
          (BasketGlobalModel) AppComponentImpl.getBasketGlobalModel(appComponent).get(),
          (SharedDataNotifier) AppComponentImpl.getSharedDataNotifier(appComponent).get(),
          (SharedDataNotifier) AppComponentImpl.getSharedDataNotifier2(appComponent).get(),
          (SharedDataNotifier) AppComponentImpl.getSharedDataNotifier3(appComponent).get(),
          (SharedDataNotifier) AppComponentImpl.getSharedDataNotifier4(appComponent).get(),
          (PreferenceStorage) AppComponentImpl.getPreferenceStorage(appComponent).get(),
          (Analytics) AppComponentImpl.getAnalytics(appComponent).get(),
          (GetUniversalLinkUseCase) AppComponentImpl.getUniversalLinkUseCase(appComponent).get(),
          getRecBlockUseCase(), getGetAllCollectionRecBlockUseCase(), getGetRRRecBlockUseCase(),
          getGetAppropriateRecBlockUseCase(), getSyncFavoritesAndQuantityUseCase(),
          (DeeplinkService) AppComponentImpl.getDeeplinkService(appComponent).get(), getPromoInteractor(),
          AppComponentImpl.getFeatureObserver(appComponent), getButtonsFooterMapper(),
          (Screens) AppComponentImpl.getScreens(appComponent).get());
    }

    private PromoInteractor getPromoInteractor() {
      return new PromoInteractor((PromoRepository) AppComponentImpl.getPromoRepository(appComponent).get(),
          (SchedulersProvider) AppComponentImpl.getSchedulersProvider(appComponent).get());
    }

    private SyncFavoritesAndQuantityUseCase getSyncFavoritesAndQuantityUseCase() {
      return new SyncFavoritesAndQuantityUseCase((BasketGlobalModel) AppComponentImpl.getBasketGlobalModel(appComponent).get(),
          (PreferenceStorage) AppComponentImpl.getPreferenceStorage(appComponent).get());
    }

    /**
     * The track object is fixed when this component is created. Every 360 presenter built here
     * reports through that same instance.
     */
    private WebView360Presenter webView360Presenter() {
      return new WebView360Presenter((Analytics) AppComponentImpl.getAnalytics(appComponent).get(), openView360Track);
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
      BaseContainerFragment_MembersInjector.injectLocalCiceroneHolder(instance, (LocalCiceroneHolder) AppComponentImpl.getLocalCiceroneHolder(appComponent).get());
      BaseContainerFragment_MembersInjector.injectPreferenceStorage(instance, (PreferenceStorage) AppComponentImpl.getPreferenceStorage(appComponent).get());
      BaseContainerFragment_MembersInjector.injectFeatureObserver(instance, AppComponentImpl.getFeatureObserver(appComponent));
      BaseContainerFragment_MembersInjector.injectSchedulersProvider(instance, (SchedulersProvider) AppComponentImpl.getSchedulersProvider(appComponent).get());
      BaseContainerFragment_MembersInjector.injectInitHolder(instance, (InitHolder) AppComponentImpl.getInitHolder(appComponent).get());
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
      MainFlowFragment_MembersInjector.setPreferenceStorage(instance, (PreferenceStorage) AppComponentImpl.getPreferenceStorage(appComponent).get());
      MainFlowFragment_MembersInjector.setScreens(instance, (Screens) AppComponentImpl.getScreens(appComponent).get());
      MainFlowFragment_MembersInjector.setDeeplinkService(instance, (DeeplinkService) AppComponentImpl.getDeeplinkService(appComponent).get());
      MainFlowFragment_MembersInjector.setInAppMessagesHelper(instance, AppComponentImpl.getInAppMessagesHelper(appComponent));
      MainFlowFragment_MembersInjector.setViewModelFactory(instance, AppComponentImpl.getBottomNavViewModelFactory(appComponent));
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
      Preconditions.b(router);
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
      Preconditions.b(router);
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
      Preconditions.b(router);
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
      Preconditions.b(router);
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
      Preconditions.b(router);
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
      Preconditions.b(categoryId);
      Preconditions.b(query);
      Preconditions.b(brandId);
      Preconditions.b(categoryCode);
      Preconditions.b(sourceText);
      Preconditions.b(sortParams);
      Preconditions.b(filterParams);
      Preconditions.b(filterType);
      Preconditions.b(filterResponses);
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
  }
}
