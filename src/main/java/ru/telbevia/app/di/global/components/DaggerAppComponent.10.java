package ru.telbevia.app.di.global.components;

import android.content.Context;
import androidx.lifecycle.ViewModelProvider;
import com.github.terrakok.cicerone.Router;
import dagger.internal.Provider;
import ru.telbevia.app.App;
import ru.telbevia.app.di.basket.bonuscard.bonuses.BonusRegistrationComponent;
import ru.telbevia.app.di.basket.myaddress.MyAddressFragmentComponent;
import ru.telbevia.app.di.basket.pickup.PickupDetailComponent;
import ru.telbevia.app.di.basket.pvzdetail.PvzDetailComponent;
import ru.telbevia.app.di.basket.thanksfororder.ThanksForOrderComponent;
import ru.telbevia.app.di.bonuscard.addbonuscard.AddBonusCardComponent;
import ru.telbevia.app.di.cart.CartComponent;
import ru.telbevia.app.di.catalog.CatalogModule;
import ru.telbevia.app.di.catalog.categories.CategoriesBottomSheetComponent;
import ru.telbevia.app.di.catalog.categories.CategoriesTabComponent;
import ru.telbevia.app.di.catalog.categories.MenuCategoriesComponent;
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
import ru.telbevia.app.di.global.modules.AnalyticsModule;
import ru.telbevia.app.di.global.modules.InitBasketModule;
import ru.telbevia.app.di.global.modules.InitObjectHolderModule;
import ru.telbevia.app.di.global.modules.InitProfileModule;
import ru.telbevia.app.di.global.modules.NavigationModule;
import ru.telbevia.app.di.global.modules.NetworkModule;
import ru.telbevia.app.di.global.modules.ProductModule;
import ru.telbevia.app.di.global.modules.PushTokenModule;
import ru.telbevia.app.di.global.modules.WorkManagerModule;
import ru.telbevia.app.di.home.HomeComponent;
import ru.telbevia.app.di.home.searchproducts.SearchProductsComponent;
import ru.telbevia.app.di.home.shoplocation.ShopLocationComponent;
import ru.telbevia.app.di.home.shops.searchshops.SearchShopsComponent;
import ru.telbevia.app.di.home.shops.shoptransport.ShopTransportComponent;
import ru.telbevia.app.di.inspiration.InspirationComponent;
import ru.telbevia.app.di.profile.ProfileComponent;
import ru.telbevia.app.di.profile.appealdetails.AppealDetailsComponent;
import ru.telbevia.app.di.profile.appealdetails.messages.AppealDetailsMessagesComponent;
import ru.telbevia.app.di.profile.profilepersonal.appeals.create.CreateAppealStepComponent;
import ru.telbevia.app.di.profile.profilepersonal.bonus_more_info.BonusMoreInfoComponent;
import ru.telbevia.app.di.profile.profilepersonal.mycards.MyCardsComponent;
import ru.telbevia.app.di.profile.profilepersonal.myorders.OrdersComponent;
import ru.telbevia.app.di.profile.profilepersonal.myorders.RateOrderComponent;
import ru.telbevia.app.di.profile.profilepersonal.myorders.dateservicefiltercomponent.DateServiceFilterComponent;
import ru.telbevia.app.di.profile.profilepersonal.myorders.payment.PaymentComponent;
import ru.telbevia.app.di.profile.profilepersonal.myorders.refundinfo.RefundInfoComponent;
import ru.telbevia.app.di.profile.profilepersonal.promocode.PromocodeComponent;
import ru.telbevia.app.di.profile.profilepersonal.subscriptions.SubscriptionsComponent;
import ru.telbevia.app.di.profile.writeususerdata.WriteUsUserDataComponent;
import ru.telbevia.app.di.webview.WebViewComponent;
import ru.telbevia.app.library.coreimpl.network.interceptors.BffAppRequestInterceptor;
import ru.telbevia.app.library.coreimpl.network.interceptors.CaptchaManager;
import ru.telbevia.app.notification.NotificationBroadcastReceiver;
import ru.telbevia.app.presentation.global.base.BaseFragment;
import ru.telbevia.app.presentation.ui.basket.orderregistration.pickup.PickupActivity;
import ru.telbevia.app.presentation.ui.basket.orderregistration.pickup.PickupTabFragment;
import ru.telbevia.app.presentation.ui.catalog.product.nested.reviews.filters.ReviewFiltersDialogFragment;
import ru.telbevia.app.presentation.ui.core.MainActivity;
import ru.telbevia.app.presentation.ui.core.TabContainerFragment;
import ru.telbevia.app.presentation.ui.error.captcha.CaptchaViewModel;
import ru.telbevia.app.presentation.ui.error.captcha.CaptchaWebFragment;
import ru.telbevia.app.presentation.ui.error.captcha.CaptchaWebFragment_MembersInjector;
import ru.telbevia.app.presentation.ui.home.customcamera.CameraActivity;
import ru.telbevia.app.presentation.ui.home.locationselectdialog.LocationSelectDialogFragment;
import ru.telbevia.app.presentation.ui.home.shops.shopsmap.MapActivity;
import ru.telbevia.app.presentation.ui.profile.profilepersonal.loyalty.promocode.PromocodesFragment;
import ru.telbevia.app.presentation.ui.profile.profilepersonal.loyalty.promocode.PromocodesFragment_MembersInjector;
import ru.telbevia.app.presentation.ui.profile.profilepersonal.myorders.orderdetail.cancellation.done.SuccessfullyRefundedBottomSheetFragment;
import ru.telbevia.app.presentation.ui.profile.profilepersonal.screen.ProfileFragmentNew;
import ru.telbevia.app.presentation.ui.scanner.ScannerActivity;
import ru.telbevia.app.presentation.ui.start.onboarding.OnBoardingActivity;
import ru.telbevia.app.presentation.ui.start.splash.SplashInfoFragment;
import ru.telbevia.app.presentation.ui.video.VideoActivity;
import ru.telbevia.app.presentation.uijava.base.BaseDialogFragment;
import ru.telbevia.app.presentation.utills.navigation.deeplink.DeeplinkActions;
import ru.telbevia.app.presentation.utills.navigation.deeplink.DeeplinkAfterFurnitureBuyPlaining;
import ru.telbevia.app.presentation.utills.navigation.deeplink.DeeplinkAtmosphere;
import ru.telbevia.app.presentation.utills.navigation.deeplink.DeeplinkAuth;
import ru.telbevia.app.presentation.utills.navigation.deeplink.DeeplinkBonus;
import ru.telbevia.app.presentation.utills.navigation.deeplink.DeeplinkCatalog;
import ru.telbevia.app.presentation.utills.navigation.deeplink.DeeplinkCollection;
import ru.telbevia.app.presentation.utills.navigation.deeplink.DeeplinkDelivery;
import ru.telbevia.app.presentation.utills.navigation.deeplink.DeeplinkFavorites;
import ru.telbevia.app.presentation.utills.navigation.deeplink.DeeplinkMainTab;
import ru.telbevia.app.presentation.utills.navigation.deeplink.DeeplinkMyOrders;
import ru.telbevia.app.presentation.utills.navigation.deeplink.DeeplinkMyQuestions;
import ru.telbevia.app.presentation.utills.navigation.deeplink.DeeplinkProduct;
import ru.telbevia.app.presentation.utills.navigation.deeplink.DeeplinkPvz;
import ru.telbevia.app.presentation.utills.navigation.deeplink.DeeplinkService;
import ru.telbevia.app.presentation.utills.navigation.deeplink.DeeplinkSubEmail;
import ru.telbevia.app.presentation.utills.navigation.deeplink.RubblesReceiver;
import ru.telbevia.localstorage_api.PreferenceStorage;

/**
 * Holder for the Dagger component implementations of the application graph and its child
 * components.
 */
public abstract class DaggerAppComponent {
  /**
   * Application-wide graph holding the provider fields and the Context. Child components reach its
   * bindings through the reference passed to their builders and factories.
   */
  private static final class AppComponentImpl implements AppComponent {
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

    /**
     * This reference is handed to every child builder and factory, so each child component
     * resolves parent bindings from this one graph instance.
     */
    private final AppComponentImpl self = this;

    private final Context context;

    @Override
    public void injectCameraActivity(CameraActivity activity) {
      // Each inject method forwards to a private helper whose name ends in 2. The public method
      // only fixes the parameter type seen by callers.
      injectCameraActivity2(activity);
    }

    @Override
    public MyCardsComponent.Builder getMyCardsBuilder() {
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
      injectDeeplinkAuth2(deeplinkAuth);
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
    public OrdersComponent.Builder getOrdersBuilder() {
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
    public CategoriesBottomSheetComponent.Factory getCategoriesBottomSheetFactory() {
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
      injectDeeplinkBonus2(deeplinkBonus);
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
    public void injectDeeplinkFavorites(DeeplinkFavorites deeplinkFavorites) {
      injectDeeplinkFavorites2(deeplinkFavorites);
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
    public TabContainerComponent.Builder getTabContainerBuilder() {
      return new TabContainerComponentBuilder(self);
    }

    @Override
    public ProductDescriptionComponent.Builder getProductDescriptionBuilder() {
      return new ProductDescriptionComponentBuilder(self);
    }

    @Override
    public void injectDeeplinkCatalog(DeeplinkCatalog deeplinkCatalog) {
      injectDeeplinkCatalog2(deeplinkCatalog);
    }

    @Override
    public void injectDeeplinkMyQuestions(DeeplinkMyQuestions deeplinkMyQuestions) {
      injectDeeplinkMyQuestions2(deeplinkMyQuestions);
    }

    @Override
    public SelectionFastFiltersComponent.Factory getSelectionFastFiltersFactory() {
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
      injectDeeplinkCollection2(deeplinkCollection);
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
      injectDeeplinkAtmosphere2(deeplinkAtmosphere);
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
      injectDeeplinkDelivery2(deeplinkDelivery);
    }

    @Override
    public void injectMainActivity(MainActivity mainActivity) {
      injectMainActivity2(mainActivity);
    }

    @Override
    public HomeComponent.Builder getHomeBuilder() {
      return new HomeComponentBuilder(self);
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
      CaptchaWebFragment_MembersInjector.injectViewModelFactory(instance, createCaptchaViewModelFactory());
      // The cast is checked only at run time. If this binding yields another type, the failure is
      // a ClassCastException during injection, not a compile error.
      CaptchaWebFragment_MembersInjector.injectPreferenceStorage(instance,
          (PreferenceStorage) AppComponentImpl.getPreferenceStorageProvider(appComponent).get());
      // Returned so that the caller can chain calls on the same fragment.
      return instance;
    }

    private CaptchaViewModel.CaptchaViewModelFactory.Factory createCaptchaViewModelFactory() {
      // The router comes from this subcomponent. The captcha manager and preference storage are
      // fetched from the parent graph each time this method is called.
      return new CaptchaViewModel.CaptchaViewModelFactory.Factory(router,
          (CaptchaManager) AppComponentImpl.getCaptchaManagerProvider(appComponent).get(),
          (PreferenceStorage) AppComponentImpl.getPreferenceStorageProvider(appComponent).get());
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
  }
}
