package ru.telbevia.app.di.global.components;

import androidx.fragment.app.Fragment;
import com.github.terrakok.cicerone.Router;
import dagger.internal.Provider;

import ru.telbevia.analytics_api.Analytics;
import ru.telbevia.app.data.screens.cart.CartRepository;
import ru.telbevia.app.data.screens.catalog.product.details.ProductDetailsRepositoryImpl;
import ru.telbevia.app.data.screens.location.LocationRepository;
import ru.telbevia.app.data.screens.products.ProductsRepository;
import ru.telbevia.app.di.catalog.product.delivery_info.DeliveryInfoComponent;
import ru.telbevia.app.di.catalog.product.productdetails.ProductDetailsMVVMComponent;
import ru.telbevia.app.di.catalog.product.reviews.ReviewsAndQuestionsComponent;
import ru.telbevia.app.di.catalog.product.reviews.reviewdetails.ReviewDetailsComponent;
import ru.telbevia.app.di.profile.ProfileComponent;
import ru.telbevia.app.domain.global.enums.BSheetBonusCardABTestState;
import ru.telbevia.app.domain.screens.catalog.product.details.ProductDetailsInteractor;
import ru.telbevia.app.domain.screens.catalog.product.details.ProductDetailsRepository;
import ru.telbevia.app.domain.screens.catalog.product.feedback.ProductFeedbackRepository;
import ru.telbevia.app.domain.screens.catalog.product.feedback.ProductSummaryRepository;
import ru.telbevia.app.domain.screens.catalog.product.promo.ProductPromoRepository;
import ru.telbevia.app.domain.screens.catalog.reckblocks.RecBlocksRepository;
import ru.telbevia.app.domain.useCase.cart.ChangeCartItemsQuantityUseCase;
import ru.telbevia.app.domain.useCase.catalog.product.details.AddProductToViewedUseCase;
import ru.telbevia.app.domain.useCase.catalog.product.details.ChangeCartUseCase;
import ru.telbevia.app.domain.useCase.catalog.product.details.GetDeliveryDataUseCase;
import ru.telbevia.app.domain.useCase.catalog.product.details.GetDeliveryOptionsUseCase;
import ru.telbevia.app.domain.useCase.catalog.product.details.GetLoyaltyUseCase;
import ru.telbevia.app.domain.useCase.catalog.product.details.GetMiniKtUseCase;
import ru.telbevia.app.domain.useCase.catalog.product.details.GetProductUseCase;
import ru.telbevia.app.domain.useCase.catalog.product.details.SyncProductWithPromoFlagsUseCase;
import ru.telbevia.app.domain.useCase.catalog.product.feedback.GetProductQuestionsUseCase;
import ru.telbevia.app.domain.useCase.catalog.product.feedback.GetProductReviewsUseCase;
import ru.telbevia.app.domain.useCase.catalog.product.feedback.GetSummaryUseCase;
import ru.telbevia.app.domain.useCase.catalog.product.feedback.VoteFeedbackUseCase;
import ru.telbevia.app.domain.useCase.catalog.product.promo.GetPromoRecommendUseCase;
import ru.telbevia.app.domain.useCase.catalog.recblocks.GetAllCollectionRecBlockUseCase;
import ru.telbevia.app.domain.useCase.catalog.recblocks.GetAppropriateRecBlockUseCase;
import ru.telbevia.app.domain.useCase.catalog.recblocks.GetRRRecBlockUseCase;
import ru.telbevia.app.domain.useCase.catalog.recblocks.GetRecBlockUseCase;
import ru.telbevia.app.domain.useCase.catalog.recblocks.SyncFavoritesAndQuantityForMainProductUseCase;
import ru.telbevia.app.domain.useCase.catalog.recblocks.SyncFavoritesAndQuantityUseCase;
import ru.telbevia.app.domain.useCase.link.GetUniversalLinkUseCase;
import ru.telbevia.app.domain.useCase.location.ChangeLocationUseCase;
import ru.telbevia.app.domain.useCase.location.GetLocationsMainUseCase;
import ru.telbevia.app.library.coreapi.common.ResourceManager;
import ru.telbevia.app.library.coreimpl.common.DispatcherProvider;
import ru.telbevia.app.library.coreimpl.common.SchedulersProvider;
import ru.telbevia.app.library.coreui.error.UiErrorHandler;
import ru.telbevia.app.presentation.mvp.catalog.productdetails.questions.QuestionsPresenter;
import ru.telbevia.app.presentation.mvp.catalog.productdetails.reviews.ReviewsPresenter;
import ru.telbevia.app.presentation.mvp.catalog.productdetails.reviews.leavefeedback.LeaveFeedBackPresenter;
import ru.telbevia.app.presentation.mvp.catalog.productdetails.reviews.reviewdetail.ReviewDetailsPresenter;
import ru.telbevia.app.presentation.mvp.profile.profilepersonal.appeals.create.AppealsCreateDialogContract$Router;
import ru.telbevia.app.presentation.mvp.profile.profilepersonal.bonus_card.BonusCardContract$LocalRouter;
import ru.telbevia.app.presentation.mvvm.catalog.product.buttonsfooter.ButtonsFooterMapper;
import ru.telbevia.app.presentation.mvvm.catalog.product.details.ProductDetailsArgs;
import ru.telbevia.app.presentation.mvvm.catalog.product.details.ProductDetailsScreenMapper;
import ru.telbevia.app.presentation.mvvm.catalog.product.details.ProductDetailsViewModel;
import ru.telbevia.app.presentation.mvvm.catalog.product.nested.delivery_info.DeliveryInfoStateMapper;
import ru.telbevia.app.presentation.ui.catalog.product.details.ProductDetailsMVVMFragment;
import ru.telbevia.app.presentation.ui.catalog.product.details.ProductDetailsMVVMFragment_MembersInjector;
import ru.telbevia.app.presentation.ui.catalog.product.nested.questions.QuestionsFragment;
import ru.telbevia.app.presentation.ui.catalog.product.nested.questions.QuestionsFragment_MembersInjector;
import ru.telbevia.app.presentation.ui.catalog.product.nested.questions.success.QuestionSuccessFragment;
import ru.telbevia.app.presentation.ui.catalog.product.nested.questions.success.QuestionSuccessFragment_MembersInjector;
import ru.telbevia.app.presentation.ui.catalog.product.nested.reviews.ReviewsFragment2;
import ru.telbevia.app.presentation.ui.catalog.product.nested.reviews.ReviewsFragment2_MembersInjector;
import ru.telbevia.app.presentation.ui.catalog.product.nested.reviews.leavefeedback.LeaveFeedbackFragment;
import ru.telbevia.app.presentation.ui.catalog.product.nested.reviews.leavefeedback.LeaveFeedbackFragment_MembersInjector;
import ru.telbevia.app.presentation.ui.catalog.product.nested.reviews.reviewdetails.ReviewDetailsFragment;
import ru.telbevia.app.presentation.ui.catalog.product.nested.reviews.reviewdetails.ReviewDetailsFragment_MembersInjector;
import ru.telbevia.app.presentation.ui.profile.aboutapp.AboutAppFragment;
import ru.telbevia.app.presentation.ui.profile.bonusaftersign.BonusAfterSignDialogFragment;
import ru.telbevia.app.presentation.ui.profile.help.HelpFragment;
import ru.telbevia.app.presentation.ui.profile.profilemenu.ProfileMenuFragment;
import ru.telbevia.app.presentation.ui.profile.profilepersonal.appeals.MyAppealsFragment;
import ru.telbevia.app.presentation.ui.profile.profilepersonal.bonus_card.dialogs.BarCodeDialogFragment;
import ru.telbevia.app.presentation.ui.profile.profilepersonal.mailings.MyMailingsFragment;
import ru.telbevia.app.presentation.ui.profile.profilepersonal.myinfo.MyInfoFragment;
import ru.telbevia.app.presentation.ui.profile.services.ServicesFragment;
import ru.telbevia.app.presentation.ui.profile.services.subservice.SubServiceFragment;
import ru.telbevia.app.presentation.ui.profile.settings.SettingsFragment;
import ru.telbevia.app.presentation.ui.profile.settings.rateapp.RateAppDialogFragment;
import ru.telbevia.app.presentation.ui.profile.writeus.details.selectiondetails.WriteUsSelectDetailsFragment;
import ru.telbevia.app.presentation.ui.profile.writeus.messagesubjects.MessageSubjectFragment;
import ru.telbevia.app.presentation.ui.profile.writeus.thanks.WriteUsThanksFragment;
import ru.telbevia.app.presentation.utills.SharedDataNotifier;
import ru.telbevia.app.presentation.utills.navigation.deeplink.DeeplinkService;
import ru.telbevia.domain.models.domain.Product;
import ru.telbevia.domain.models.domain.ProfileGlobal;
import ru.telbevia.domain.models.presentation.AnswerType;
import ru.telbevia.domain.models.presentation.BasketGlobalModel;
import ru.telbevia.domain.models.presentation.FeedbackType;
import ru.telbevia.localstorage_api.PreferenceStorage;
import ru.telbevia.navigation_api.Screens;

/**
 * Holds the per-screen component implementations. Shared bindings are read through
 * AppComponentImpl's static accessors. Every create method below builds a new object on each call,
 * so only what those providers return can be shared between screens.
 */
public abstract class DaggerAppComponent {
  /**
   * Each public inject method forwards to a private helper with a matching name. The public names
   * form the ProfileComponent contract, so renaming them breaks callers of the interface.
   */
  private static final class ProfileComponentImpl implements ProfileComponent {
    private final AppComponentImpl appComponent;

    private final ProfileComponentImpl self = this;

    /**
     * Not final and not assigned in the constructor body, so it stays null until something else
     * assigns it.
     */
    private Provider signInInteractorProvider;

    private final Router router;

    private final String phone;

    private final AppealsCreateDialogContract$Router appealsCreateDialogRouter;

    private final String email;

    private final BSheetBonusCardABTestState bSheetBonusCardABTestState;

    /**
     * Phone comes before email here, and both are Strings. They are matched by position, so a
     * caller that swaps them still compiles and silently exchanges the two values.
     */
    private ProfileComponentImpl(AppComponentImpl appComponentImpl, Router routerParam,
        BSheetBonusCardABTestState bSheetBonusCardABTestStateParam, String phoneParam,
        String emailParam, BonusCardContract$LocalRouter localRouterParam,
        AppealsCreateDialogContract$Router appealsCreateDialogContract$RouterParam) {
      // All fields are assigned before initialize runs, so anything initialize builds can already
      // read them. localRouterParam is never kept as a field; it reaches only initialize.
      this.appComponent = appComponentImpl;
      this.router = routerParam;
      this.phone = phoneParam;
      this.appealsCreateDialogRouter = appealsCreateDialogContract$RouterParam;
      this.email = emailParam;
      this.bSheetBonusCardABTestState = bSheetBonusCardABTestStateParam;

      initialize(routerParam, bSheetBonusCardABTestStateParam, phoneParam, emailParam,
          localRouterParam, appealsCreateDialogContract$RouterParam);
    }

    @Override
    public void injectBonusAfterSign(BonusAfterSignDialogFragment bonusAfterSignDialogFragment) {
      injectBonusAfterSignDialog(bonusAfterSignDialogFragment);
    }

    @Override
    public void injectBarCodeDialog(BarCodeDialogFragment barCodeDialogFragment) {
      injectBarCodeDialog2(barCodeDialogFragment);
    }

    @Override
    public void injectAboutApp(AboutAppFragment aboutAppFragment) {
      injectAboutAppFragment(aboutAppFragment);
    }

    @Override
    public void injectService(ServicesFragment servicesFragment) {
      injectServiceFragment(servicesFragment);
    }

    @Override
    public void injectSettings(SettingsFragment settingsFragment) {
      injectSettingsFragment(settingsFragment);
    }

    @Override
    public void injectRateAppDialog(RateAppDialogFragment rateAppDialogFragment) {
      injectRateAppDialog2(rateAppDialogFragment);
    }

    @Override
    public void injectProfileMenu(ProfileMenuFragment profileMenuFragment) {
      injectProfileMenuFragment(profileMenuFragment);
    }

    @Override
    public void injectWriteUsThanks(WriteUsThanksFragment writeUsThanksFragment) {
      injectWriteUsThanksFragment(writeUsThanksFragment);
    }

    @Override
    public void injectMyMailings(MyMailingsFragment myMailingsFragment) {
      injectMyMailingsFragment(myMailingsFragment);
    }

    @Override
    public void injectWriteUsSelectDetails(WriteUsSelectDetailsFragment writeUsFragment) {
      injectWriteUsSelectDetailsFragment(writeUsFragment);
    }

    @Override
    public void injectMyAppeals(MyAppealsFragment myAppealsFragment) {
      injectMyAppealsFragment(myAppealsFragment);
    }

    @Override
    public void injectMyInfo(MyInfoFragment myInfoFragment) {
      injectMyInfoFragment(myInfoFragment);
    }

    @Override
    public void injectHelp(HelpFragment helpFragment) {
      injectHelpFragment(helpFragment);
    }

    @Override
    public void injectMessageSubject(MessageSubjectFragment messageSubjectFragment) {
      injectMessageSubjectFragment(messageSubjectFragment);
    }

    @Override
    public void injectSubService(SubServiceFragment subServiceFragment) {
      injectSubServiceFragment(subServiceFragment);
    }
  }

  /**
   * Scoped to one review-detail screen. The router and feedbackItem are captured once and go into
   * every presenter this component creates.
   */
  private static final class ReviewDetailsComponentImpl implements ReviewDetailsComponent {
    private final ReviewDetailsComponentImpl self = this;

    private final AppComponentImpl appComponent;

    private final Router router;

    private final Product.Feedback.FeedbackItem feedbackItem;

    private ReviewDetailsComponentImpl(AppComponentImpl appComponentImpl, Fragment fragmentParam,
        Router routerParam, Product.Feedback.FeedbackItem feedbackItemParam, Boolean isOwnReviewParam) {
      this.appComponent = appComponentImpl;
      this.router = routerParam;
      this.feedbackItem = feedbackItemParam;
    }

    /**
     * Builds a new presenter on every call. Injecting the same fragment twice gives it a second
     * presenter instead of reusing the first.
     */
    private ReviewDetailsFragment injectReviewDetails(ReviewDetailsFragment instance) {
      ReviewDetailsFragment_MembersInjector.injectPresenter(instance, createPresenter());
      return instance;
    }

    @Override
    public void inject(ReviewDetailsFragment fragment) {
      injectReviewDetails(fragment);
    }

    /**
     * Creates a separate interactor for each presenter. Only the repository and schedulers it
     * wraps come from the app component, so sharing depends on how those providers are scoped.
     */
    private ProductDetailsInteractor createInteractor() {
      return new ProductDetailsInteractor((ProductsRepository) AppComponentImpl.productsRepositoryProvider(appComponent).get(),
          (SchedulersProvider) AppComponentImpl.schedulersProviderProvider(appComponent).get());
    }

    private ReviewDetailsPresenter createPresenter() {
      // Each provider result is cast to the constructor's parameter type. A provider bound to a
      // different type throws ClassCastException here, when the fragment is injected, not at
      // compile time.
      return new ReviewDetailsPresenter(router, feedbackItem,
          (PreferenceStorage) AppComponentImpl.preferenceStorageProvider(appComponent).get(), createInteractor(),
          AppComponentImpl.reviewsAndQuestionsInteractor(appComponent),
          (Analytics) AppComponentImpl.analyticsProvider(appComponent).get(),
          (UiErrorHandler) AppComponentImpl.uiErrorHandlerProvider(appComponent).get(),
          (Screens) AppComponentImpl.screensProvider(appComponent).get());
    }
  }

  /**
   * One instance carries the arguments for the questions, reviews, leave-feedback and
   * question-success screens. Each presenter receives only the subset of fields it takes.
   */
  private static final class ReviewsAndQuestionsComponentImpl implements ReviewsAndQuestionsComponent {
    private final AppComponentImpl appComponent;

    private final ReviewsAndQuestionsComponentImpl self = this;

    private final Router router;

    private final String productId;

    private final String productTitle;

    /**
     * Boxed on purpose. A null showAll, or a null rating, is passed through unchanged, since
     * nothing in this class unboxes them.
     */
    private final Boolean showAll;

    private final FeedbackType feedbackType;

    private final AnswerType answerType;

    private final String authorName;

    private final String sourceScreen;

    private final String comment;

    private final Integer rating;

    private final Product.Feedback.FeedbackItem feedbackItem;

    /**
     * productId, productTitle and authorName are adjacent String parameters bound by position. A
     * call that reorders them still compiles and stores the wrong values in the wrong fields.
     */
    private ReviewsAndQuestionsComponentImpl(AppComponentImpl appComponentImpl,
        Fragment fragmentParam, Router routerParam, String productId, String productTitle,
        String authorName, FeedbackType feedbackType,
        AnswerType answerType, Boolean showAll, String sourceScreen,
        String comment, Integer rating, Product.Feedback.FeedbackItem feedbackItem) {
      this.appComponent = appComponentImpl;
      this.router = routerParam;
      this.productId = productId;
      this.productTitle = productTitle;
      this.showAll = showAll;
      this.feedbackType = feedbackType;
      this.answerType = answerType;
      this.authorName = authorName;
      this.sourceScreen = sourceScreen;
      this.comment = comment;
      this.rating = rating;
      this.feedbackItem = feedbackItem;
    }

    /**
     * The success screen receives only analytics; no presenter is created for it.
     */
    private QuestionSuccessFragment fillQuestionSuccess(QuestionSuccessFragment instance) {
      QuestionSuccessFragment_MembersInjector.injectAnalytics(instance,
          (Analytics) AppComponentImpl.analyticsProvider(appComponent).get());
      return instance;
    }

    @Override
    public void injectQuestionSuccess(QuestionSuccessFragment fragment) {
      fillQuestionSuccess(fragment);
    }

    private ReviewsFragment2 fillReviews(ReviewsFragment2 instance) {
      ReviewsFragment2_MembersInjector.injectPresenter(instance, createReviewsPresenter());
      return instance;
    }

    @Override
    public void injectReviews(ReviewsFragment2 fragment) {
      fillReviews(fragment);
    }

    private QuestionsFragment fillQuestions(QuestionsFragment instance) {
      QuestionsFragment_MembersInjector.injectResourceManager(instance,
          (ResourceManager) AppComponentImpl.resourceManagerProvider(appComponent).get());
      QuestionsFragment_MembersInjector.injectPresenter(instance, createQuestionsPresenter());
      return instance;
    }

    @Override
    public void injectQuestions(QuestionsFragment fragment) {
      fillQuestions(fragment);
    }

    /**
     * The presenter is built first, then the profile is injected. createLeaveFeedbackPresenter
     * builds its own ProductDetailsInteractor along the way.
     */
    private LeaveFeedbackFragment fillLeaveFeedback(LeaveFeedbackFragment instance) {
      LeaveFeedbackFragment_MembersInjector.injectPresenter(instance, createLeaveFeedbackPresenter());
      LeaveFeedbackFragment_MembersInjector.injectProfileGlobal(instance,
          (ProfileGlobal) AppComponentImpl.profileGlobalProvider(appComponent).get());
      return instance;
    }

    @Override
    public void injectLeaveFeedback(LeaveFeedbackFragment fragment) {
      fillLeaveFeedback(fragment);
    }

    private LeaveFeedBackPresenter createLeaveFeedbackPresenter() {
      // Arguments are positional, and five of them are Strings: productTitle, authorName,
      // productId, sourceScreen and comment. Their order must match the LeaveFeedBackPresenter
      // constructor exactly, because a swap among them still compiles.
      return new LeaveFeedBackPresenter(feedbackType, answerType, productTitle, authorName, productId, sourceScreen,
          comment, rating, feedbackItem, showAll, AppComponentImpl.reviewsAndQuestionsInteractor(appComponent),
          createProductDetailsInteractor(), router,
          (ResourceManager) AppComponentImpl.resourceManagerProvider(appComponent).get(),
          (UiErrorHandler) AppComponentImpl.uiErrorHandlerProvider(appComponent).get(),
          (Analytics) AppComponentImpl.analyticsProvider(appComponent).get(),
          (Screens) AppComponentImpl.screensProvider(appComponent).get());
    }

    /**
     * Each call returns a separate instance, so the reviews, questions and leave-feedback
     * presenters never share an interactor with each other.
     */
    private ProductDetailsInteractor createProductDetailsInteractor() {
      return new ProductDetailsInteractor((ProductsRepository) AppComponentImpl.productsRepositoryProvider(appComponent).get(),
          (SchedulersProvider) AppComponentImpl.schedulersProviderProvider(appComponent).get());
    }

    private QuestionsPresenter createQuestionsPresenter() {
      // The product details interactor comes before the reviews-and-questions interactor here, the
      // reverse of createReviewsPresenter. The two have distinct types, so a mix-up fails to
      // compile rather than miswiring.
      return new QuestionsPresenter(router, productId, productTitle, showAll, createProductDetailsInteractor(),
          AppComponentImpl.reviewsAndQuestionsInteractor(appComponent),
          (UiErrorHandler) AppComponentImpl.uiErrorHandlerProvider(appComponent).get(),
          (PreferenceStorage) AppComponentImpl.preferenceStorageProvider(appComponent).get(),
          (Analytics) AppComponentImpl.analyticsProvider(appComponent).get(),
          (Screens) AppComponentImpl.screensProvider(appComponent).get());
    }

    private ReviewsPresenter createReviewsPresenter() {
      return new ReviewsPresenter(router, productId, productTitle, showAll,
          AppComponentImpl.reviewsAndQuestionsInteractor(appComponent), createProductDetailsInteractor(),
          (UiErrorHandler) AppComponentImpl.uiErrorHandlerProvider(appComponent).get(),
          (PreferenceStorage) AppComponentImpl.preferenceStorageProvider(appComponent).get(),
          (Analytics) AppComponentImpl.analyticsProvider(appComponent).get(),
          (Screens) AppComponentImpl.screensProvider(appComponent).get());
    }
  }

  /**
   * args and router are fixed for the life of this component and flow into the view model factory.
   * Everything else is rebuilt on each inject call.
   */
  private static final class ProductDetailsMVVMComponentImpl implements ProductDetailsMVVMComponent {
    private final AppComponentImpl appComponent;

    private final ProductDetailsMVVMComponentImpl selfComponent = this;

    private final ProductDetailsArgs args;

    private final Router router;

    private ProductDetailsMVVMComponentImpl(AppComponentImpl appComponentImpl,
        Router routerParam, ProductDetailsArgs args) {
      this.appComponent = appComponentImpl;
      this.args = args;
      this.router = routerParam;
    }

    /**
     * DeeplinkService is fetched twice from the same provider: once for the fragment and once
     * inside the view model factory. Whether both receive one instance depends on that provider's
     * scope.
     */
    private ProductDetailsMVVMFragment fillProductDetails(ProductDetailsMVVMFragment instance) {
      ProductDetailsMVVMFragment_MembersInjector.injectDeeplinkService(instance,
          (DeeplinkService) AppComponentImpl.deeplinkServiceProvider(appComponent).get());
      ProductDetailsMVVMFragment_MembersInjector.injectViewModelFactory(instance, createViewModelFactory());
      return instance;
    }

    @Override
    public void inject(ProductDetailsMVVMFragment fragment) {
      fillProductDetails(fragment);
    }

    private ProductDetailsInteractor createProductDetailsInteractor() {
      return new ProductDetailsInteractor((ProductsRepository) AppComponentImpl.productsRepositoryProvider(appComponent).get(),
          (SchedulersProvider) AppComponentImpl.schedulersProviderProvider(appComponent).get());
    }

    /**
     * Builds its own ButtonsFooterMapper. The screen mapper is the only user of
     * createButtonsFooterMapper in this component.
     */
    private ProductDetailsScreenMapper createScreenMapper() {
      return new ProductDetailsScreenMapper((ResourceManager) AppComponentImpl.resourceManagerProvider(appComponent).get(),
          createButtonsFooterMapper(), (PreferenceStorage) AppComponentImpl.preferenceStorageProvider(appComponent).get());
    }

    /**
     * Takes the same two inputs as createSyncFavoritesUseCase, the basket model and preference
     * storage. Each gets its own instance, so the two never share state held inside a use case.
     */
    private SyncFavoritesAndQuantityForMainProductUseCase createSyncFavoritesForMainProductUseCase(
        ) {
      return new SyncFavoritesAndQuantityForMainProductUseCase(
          (BasketGlobalModel) AppComponentImpl.basketGlobalModelProvider(appComponent).get(),
          (PreferenceStorage) AppComponentImpl.preferenceStorageProvider(appComponent).get());
    }

    private SyncFavoritesAndQuantityUseCase createSyncFavoritesUseCase() {
      return new SyncFavoritesAndQuantityUseCase(
          (BasketGlobalModel) AppComponentImpl.basketGlobalModelProvider(appComponent).get(),
          (PreferenceStorage) AppComponentImpl.preferenceStorageProvider(appComponent).get());
    }

    private GetSummaryUseCase createSummaryUseCase() {
      return new GetSummaryUseCase((ProductSummaryRepository) AppComponentImpl.productSummaryRepositoryProvider(appComponent).get());
    }

    private GetPromoRecommendUseCase createPromoRecommendUseCase() {
      return new GetPromoRecommendUseCase((ProductPromoRepository) AppComponentImpl.productPromoRepositoryProvider(appComponent).get());
    }

    private GetLoyaltyUseCase createLoyaltyUseCase() {
      return new GetLoyaltyUseCase((ProductDetailsRepository) AppComponentImpl.productDetailsRepositoryProvider(appComponent).get());
    }

    private ButtonsFooterMapper createButtonsFooterMapper() {
      return new ButtonsFooterMapper((ResourceManager) AppComponentImpl.resourceManagerProvider(appComponent).get());
    }

    private GetMiniKtUseCase createMiniKtUseCase() {
      return new GetMiniKtUseCase((ProductDetailsRepository) AppComponentImpl.productDetailsRepositoryProvider(appComponent).get());
    }

    private AddProductToViewedUseCase createAddProductToViewedUseCase() {
      return new AddProductToViewedUseCase((ProductsRepository) AppComponentImpl.productsRepositoryProvider(appComponent).get());
    }

    private GetAllCollectionRecBlockUseCase createAllCollectionRecBlockUseCase() {
      return new GetAllCollectionRecBlockUseCase((RecBlocksRepository) AppComponentImpl.recBlocksRepositoryProvider(appComponent).get());
    }

    private GetAppropriateRecBlockUseCase createAppropriateRecBlockUseCase() {
      return new GetAppropriateRecBlockUseCase((RecBlocksRepository) AppComponentImpl.recBlocksRepositoryProvider(appComponent).get());
    }

    private ChangeCartItemsQuantityUseCase createChangeCartItemsQuantityUseCase() {
      return new ChangeCartItemsQuantityUseCase((CartRepository) AppComponentImpl.cartRepositoryProvider(appComponent).get());
    }

    private ChangeCartUseCase createChangeCartUseCase() {
      // Uses the order notifier, the same provider the view model factory receives as its first
      // SharedDataNotifier. The cart quantity use case it wraps is built fresh.
      return new ChangeCartUseCase(AppComponentImpl.cartChangeDependency(appComponent), createChangeCartItemsQuantityUseCase(),
          (SharedDataNotifier) AppComponentImpl.orderSharedDataNotifierProvider(appComponent).get(),
          (Analytics) AppComponentImpl.analyticsProvider(appComponent).get());
    }

    private ChangeLocationUseCase createChangeLocationUseCase() {
      return new ChangeLocationUseCase((LocationRepository) AppComponentImpl.locationRepositoryProvider(appComponent).get());
    }

    private GetDeliveryDataUseCase createDeliveryDataUseCase() {
      return new GetDeliveryDataUseCase((ProductDetailsRepository) AppComponentImpl.productDetailsRepositoryProvider(appComponent).get());
    }

    private GetLocationsMainUseCase createLocationsMainUseCase() {
      return new GetLocationsMainUseCase((LocationRepository) AppComponentImpl.locationRepositoryProvider(appComponent).get());
    }

    private GetProductQuestionsUseCase createProductQuestionsUseCase() {
      return new GetProductQuestionsUseCase((ProductFeedbackRepository) AppComponentImpl.productFeedbackRepositoryProvider(appComponent).get());
    }

    private GetProductReviewsUseCase createProductReviewsUseCase() {
      return new GetProductReviewsUseCase((ProductFeedbackRepository) AppComponentImpl.productFeedbackRepositoryProvider(appComponent).get());
    }

    private GetRRRecBlockUseCase createRRRecBlockUseCase() {
      return new GetRRRecBlockUseCase((RecBlocksRepository) AppComponentImpl.recBlocksRepositoryProvider(appComponent).get());
    }

    private GetRecBlockUseCase createRecBlockUseCase() {
      return new GetRecBlockUseCase((RecBlocksRepository) AppComponentImpl.recBlocksRepositoryProvider(appComponent).get(),
          (PreferenceStorage) AppComponentImpl.preferenceStorageProvider(appComponent).get());
    }

    private SyncProductWithPromoFlagsUseCase createSyncProductWithPromoFlagsUseCase() {
      return new SyncProductWithPromoFlagsUseCase((PreferenceStorage) AppComponentImpl.preferenceStorageProvider(appComponent).get());
    }

    private VoteFeedbackUseCase createVoteFeedbackUseCase() {
      return new VoteFeedbackUseCase((ProductFeedbackRepository) AppComponentImpl.productFeedbackRepositoryProvider(appComponent).get());
    }

    /**
     * Reads the concrete ProductDetailsRepositoryImpl binding, which is separate from
     * productDetailsRepositoryProvider used by the loyalty, mini and delivery data use cases.
     * GetProductUseCase also receives its own GetDeliveryOptionsUseCase, which reads the same
     * concrete binding.
     */
    private GetProductUseCase createProductUseCase() {
      return new GetProductUseCase(
          (ProductDetailsRepositoryImpl) AppComponentImpl.productDetailsRepositoryImplProvider(appComponent).get(),
          createDeliveryOptionsUseCase());
    }

    private GetDeliveryOptionsUseCase createDeliveryOptionsUseCase() {
      return new GetDeliveryOptionsUseCase(
          (ProductDetailsRepositoryImpl) AppComponentImpl.productDetailsRepositoryImplProvider(appComponent).get());
    }

    /**
     * Every dependency is built eagerly here, when the fragment is injected, not when the view
     * model is first used. The four SharedDataNotifier arguments share one type and go in the
     * order: order, shared, aux, extra. A swap among them compiles and hands each notifier to the
     * wrong parameter.
     */
    private ProductDetailsViewModel.ProductDetailsViewModelFactory.Factory createViewModelFactory() {
      return new ProductDetailsViewModel.ProductDetailsViewModelFactory.Factory(args,
          (DispatcherProvider) AppComponentImpl.dispatcherProviderProvider(appComponent).get(),
          (UiErrorHandler) AppComponentImpl.uiErrorHandlerProvider(appComponent).get(), router,
          (PreferenceStorage) AppComponentImpl.preferenceStorageProvider(appComponent).get(),
          (Analytics) AppComponentImpl.analyticsProvider(appComponent).get(),
          (ResourceManager) AppComponentImpl.resourceManagerProvider(appComponent).get(), createProductDetailsInteractor(),
          (BasketGlobalModel) AppComponentImpl.basketGlobalModelProvider(appComponent).get(),
          (SharedDataNotifier) AppComponentImpl.orderSharedDataNotifierProvider(appComponent).get(),
          (SharedDataNotifier) AppComponentImpl.sharedDataNotifierProvider(appComponent).get(),
          (SharedDataNotifier) AppComponentImpl.auxSharedDataNotifierProvider(appComponent).get(),
          (SharedDataNotifier) AppComponentImpl.extraSharedDataNotifierProvider(appComponent).get(),
          createChangeLocationUseCase(), createLocationsMainUseCase(),
          (GetUniversalLinkUseCase) AppComponentImpl.universalLinkUseCaseProvider(appComponent).get(),
          createVoteFeedbackUseCase(),
          (DeeplinkService) AppComponentImpl.deeplinkServiceProvider(appComponent).get(), createProductUseCase(),
          createSyncProductWithPromoFlagsUseCase(), createDeliveryDataUseCase(), createProductReviewsUseCase(),
          createProductQuestionsUseCase(), createPromoRecommendUseCase(), createRecBlockUseCase(),
          createAllCollectionRecBlockUseCase(), createAppropriateRecBlockUseCase(), createRRRecBlockUseCase(),
          createChangeCartUseCase(), createSyncFavoritesUseCase(), createSyncFavoritesForMainProductUseCase(),
          createSummaryUseCase(), createScreenMapper(), createLoyaltyUseCase(), createMiniKtUseCase(),
          createAddProductToViewedUseCase(), AppComponentImpl.productDetailsViewModelDependency(appComponent),
          (Screens) AppComponentImpl.screensProvider(appComponent).get());
    }
  }

  private static final class DeliveryInfoComponentImpl implements DeliveryInfoComponent {
    private final AppComponentImpl appComponent;

    private final DeliveryInfoComponentImpl selfComponent = this;

    private final Product product;

    private final Boolean isDelivery;

    private final Router router;

    /**
     * Returns a new mapper on each call. Only the resource manager comes from the app component.
     */
    private DeliveryInfoStateMapper createStateMapper() {
      return new DeliveryInfoStateMapper((ResourceManager) AppComponentImpl.resourceManagerProvider(appComponent).get());
    }
  }
}
