package ru.telbevia.app.presentation.mvvm.catalog.product.details

import androidx.lifecycle.AbstractSavedStateViewModelFactory
import com.github.terrakok.cicerone.Router
import ru.telbevia.analytics_api.Analytics
import ru.telbevia.app.domain.screens.catalog.product.details.ProductDetailsInteractor
import ru.telbevia.app.domain.useCase.catalog.product.details.AddProductToViewedUseCase
import ru.telbevia.app.domain.useCase.catalog.product.details.ChangeCartUseCase
import ru.telbevia.app.domain.useCase.catalog.product.details.GetDeliveryDataUseCase
import ru.telbevia.app.domain.useCase.catalog.product.details.GetLoyaltyUseCase
import ru.telbevia.app.domain.useCase.catalog.product.details.GetMiniKtUseCase
import ru.telbevia.app.domain.useCase.catalog.product.details.GetProductUseCase
import ru.telbevia.app.domain.useCase.catalog.product.details.SyncProductWithPromoFlagsUseCase
import ru.telbevia.app.domain.useCase.catalog.product.feedback.GetProductQuestionsUseCase
import ru.telbevia.app.domain.useCase.catalog.product.feedback.GetProductReviewsUseCase
import ru.telbevia.app.domain.useCase.catalog.product.feedback.GetSummaryUseCase
import ru.telbevia.app.domain.useCase.catalog.product.feedback.VoteFeedbackUseCase
import ru.telbevia.app.domain.useCase.catalog.product.promo.GetPromoRecommendUseCase
import ru.telbevia.app.domain.useCase.catalog.recblocks.GetAllCollectionRecBlockUseCase
import ru.telbevia.app.domain.useCase.catalog.recblocks.GetAppropriateRecBlockUseCase
import ru.telbevia.app.domain.useCase.catalog.recblocks.GetRRRecBlockUseCase
import ru.telbevia.app.domain.useCase.catalog.recblocks.GetRecBlockUseCase
import ru.telbevia.app.domain.useCase.catalog.recblocks.SyncFavoritesAndQuantityForMainProductUseCase
import ru.telbevia.app.domain.useCase.catalog.recblocks.SyncFavoritesAndQuantityUseCase
import ru.telbevia.app.domain.useCase.link.GetUniversalLinkUseCase
import ru.telbevia.app.domain.useCase.location.ChangeLocationUseCase
import ru.telbevia.app.domain.useCase.location.GetLocationsMainUseCase
import ru.telbevia.app.library.coreapi.common.ResourceManager
import ru.telbevia.app.library.coreimpl.common.DispatcherProvider
import ru.telbevia.app.library.coreui.error.UiErrorHandler
import ru.telbevia.app.presentation.mvvm.BaseViewModel
import ru.telbevia.app.presentation.utills.SharedDataNotifier
import ru.telbevia.app.presentation.utills.navigation.deeplink.DeeplinkService
import ru.telbevia.domain.models.presentation.BasketGlobalModel
import ru.telbevia.localstorage_api.PreferenceStorage
import ru.telbevia.navigation_api.Screens
import ru.telbevia.services.remoteconfig.FeatureObserver

/**
 * All dependencies come in through the constructor, so the default no-argument ViewModelProvider
 * factory cannot create this class. ProductDetailsViewModelFactory must be used instead. Four
 * parameters share the type SharedDataNotifier: addToBasketTracker, basketCountNotifier,
 * favoritesNotifier and cityChangeModelNotifier. If two of them are swapped at a call site, the
 * code still compiles but the notifiers are wired to the wrong events, so keep their order
 * identical in every list that forwards them. The order of getRRRecBlockUseCase,
 * getAppropriateRecBlockUseCase and screenMapper here differs from the factory lists. Their types
 * differ, so a misplaced argument fails to compile rather than going unnoticed.
 */
class ProductDetailsViewModel(
    private val args: ProductDetailsArgs,
    private val dispatchers: DispatcherProvider,
    private val errorHandler: UiErrorHandler,
    private val router: Router,
    private val preferenceStorage: PreferenceStorage,
    private val analytics: Analytics,
    private val resourceManager: ResourceManager,
    private val interactor: ProductDetailsInteractor,
    private val basketGlobalModel: BasketGlobalModel,
    private val addToBasketTracker: SharedDataNotifier,
    private val basketCountNotifier: SharedDataNotifier,
    private val favoritesNotifier: SharedDataNotifier,
    private val cityChangeModelNotifier: SharedDataNotifier,
    private val changeLocationUseCase: ChangeLocationUseCase,
    private val getLocationsMainUseCase: GetLocationsMainUseCase,
    private val getUniversalLinkUseCase: GetUniversalLinkUseCase,
    private val voteFeedbackUseCase: VoteFeedbackUseCase,
    private val deeplinkService: DeeplinkService,
    private val getProductUseCase: GetProductUseCase,
    private val syncProductWithPromoFlagsUseCase: SyncProductWithPromoFlagsUseCase,
    private val getDeliveryDataUseCase: GetDeliveryDataUseCase,
    private val getProductReviewsUseCase: GetProductReviewsUseCase,
    private val getProductQuestionsUseCase: GetProductQuestionsUseCase,
    private val getRecBlockUseCase: GetRecBlockUseCase,
    private val getAllCollectionRecBlockUseCase: GetAllCollectionRecBlockUseCase,
    private val getRRRecBlockUseCase: GetRRRecBlockUseCase,
    private val getAppropriateRecBlockUseCase: GetAppropriateRecBlockUseCase,
    private val changeCartUseCase: ChangeCartUseCase,
    private val syncFavoritesAndQuantityUseCase: SyncFavoritesAndQuantityUseCase,
    private val syncFavoritesAndQuantityForMainProductUseCase: SyncFavoritesAndQuantityForMainProductUseCase,
    private val getSummaryUseCase: GetSummaryUseCase,
    private val getLoyaltyUseCase: GetLoyaltyUseCase,
    private val getMiniKtUseCase: GetMiniKtUseCase,
    private val addProductToViewedUseCase: AddProductToViewedUseCase,
    private val featureObserver: FeatureObserver,
    private val screenMapper: ProductDetailsScreenMapper,
    private val screens: Screens,
) : BaseViewModel() {

    // Holds the view model's dependencies so that they outlive the view model. This lets the view
    // model be recreated with them when needed. Extending AbstractSavedStateViewModelFactory means
    // each created view model can be given a SavedStateHandle by the base class. The parameter
    // order here is not the view model's order: getAppropriateRecBlockUseCase comes before
    // getRRRecBlockUseCase, and screenMapper sits after getSummaryUseCase. Any positional call
    // must follow this list, not the view model's. The four SharedDataNotifier parameters are in
    // the same order as in the view model, and must stay so because the compiler cannot tell them
    // apart.
    class ProductDetailsViewModelFactory(
        private val args: ProductDetailsArgs,
        private val dispatchers: DispatcherProvider,
        private val errorHandler: UiErrorHandler,
        private val router: Router,
        private val prefs: PreferenceStorage,
        private val analytics: Analytics,
        private val resourceManager: ResourceManager,
        private val interactor: ProductDetailsInteractor,
        private val basketGlobalModel: BasketGlobalModel,
        private val addToBasketTracker: SharedDataNotifier,
        private val basketCountNotifier: SharedDataNotifier,
        private val favoritesNotifier: SharedDataNotifier,
        private val cityChangeModelNotifier: SharedDataNotifier,
        private val changeLocationUseCase: ChangeLocationUseCase,
        private val getLocationsMainUseCase: GetLocationsMainUseCase,
        private val getUniversalLinkUseCase: GetUniversalLinkUseCase,
        private val voteFeedbackUseCase: VoteFeedbackUseCase,
        private val deeplinkService: DeeplinkService,
        private val getProductUseCase: GetProductUseCase,
        private val syncProductWithPromoFlagsUseCase: SyncProductWithPromoFlagsUseCase,
        private val getDeliveryDataUseCase: GetDeliveryDataUseCase,
        private val getProductReviewsUseCase: GetProductReviewsUseCase,
        private val getProductQuestionsUseCase: GetProductQuestionsUseCase,
        private val getRecBlockUseCase: GetRecBlockUseCase,
        private val getAllCollectionRecBlockUseCase: GetAllCollectionRecBlockUseCase,
        private val getAppropriateRecBlockUseCase: GetAppropriateRecBlockUseCase,
        private val getRRRecBlockUseCase: GetRRRecBlockUseCase,
        private val changeCartUseCase: ChangeCartUseCase,
        private val syncFavoritesAndQuantityUseCase: SyncFavoritesAndQuantityUseCase,
        private val syncFavoritesAndQuantityForMainProductUseCase: SyncFavoritesAndQuantityForMainProductUseCase,
        private val getSummaryUseCase: GetSummaryUseCase,
        private val screenMapper: ProductDetailsScreenMapper,
        private val getLoyaltyUseCase: GetLoyaltyUseCase,
        private val getMiniKtUseCase: GetMiniKtUseCase,
        private val addProductToViewedUseCase: AddProductToViewedUseCase,
        private val featureObserver: FeatureObserver,
        private val screens: Screens,

        ) : AbstractSavedStateViewModelFactory() {

        // A nested class, not inner, so it can be created without an instance of the enclosing
        // factory. It keeps one more dependency than the factory it builds and forwards the rest
        // by position. The forwarding relies on build passing arguments in exactly the
        // ProductDetailsViewModelFactory parameter order. Adding or moving a parameter means
        // editing all three lists together. Each build call returns a new factory that shares the
        // same dependency references. Calling it twice does not copy the use cases or notifiers.
        // getUniversalLink is forwarded into the getUniversalLinkUseCase slot, and prefs into the
        // preferenceStorage slot.
        class Factory(
            private val args: ProductDetailsArgs,
            private val dispatchers: DispatcherProvider,
            private val errorHandler: UiErrorHandler,
            private val router: Router,
            private val prefs: PreferenceStorage,
            private val analytics: Analytics,
            private val resourceManager: ResourceManager,
            private val interactor: ProductDetailsInteractor,
            private val basketGlobalModel: BasketGlobalModel,
            private val addToBasketTracker: SharedDataNotifier,
            private val basketCountNotifier: SharedDataNotifier,
            private val favoritesNotifier: SharedDataNotifier,
            private val cityChangeModelNotifier: SharedDataNotifier,
            private val changeLocationUseCase: ChangeLocationUseCase,
            private val getLocationsMainUseCase: GetLocationsMainUseCase,
            private val getUniversalLink: GetUniversalLinkUseCase,
            private val voteFeedbackUseCase: VoteFeedbackUseCase,
            private val deeplinkService: DeeplinkService,
            private val getProductUseCase: GetProductUseCase,
            private val syncProductWithPromoFlagsUseCase: SyncProductWithPromoFlagsUseCase,
            private val getDeliveryDataUseCase: GetDeliveryDataUseCase,
            private val getProductReviewsUseCase: GetProductReviewsUseCase,
            private val getProductQuestionsUseCase: GetProductQuestionsUseCase,
            private val getPromoRecommendUseCase: GetPromoRecommendUseCase,
            private val getRecBlockUseCase: GetRecBlockUseCase,
            private val getAllCollectionRecBlockUseCase: GetAllCollectionRecBlockUseCase,
            private val getAppropriateRecBlockUseCase: GetAppropriateRecBlockUseCase,
            private val getRRRecBlockUseCase: GetRRRecBlockUseCase,
            private val changeCartUseCase: ChangeCartUseCase,
            private val syncFavoritesAndQuantityUseCase: SyncFavoritesAndQuantityUseCase,
            private val syncFavoritesAndQuantityForMainProductUseCase: SyncFavoritesAndQuantityForMainProductUseCase,
            private val getSummaryUseCase: GetSummaryUseCase,
            private val screenMapper: ProductDetailsScreenMapper,
            private val getLoyaltyUseCase: GetLoyaltyUseCase,
            private val getMiniKtUseCase: GetMiniKtUseCase,
            private val addProductToViewedUseCase: AddProductToViewedUseCase,
            private val featureObserver: FeatureObserver,
            private val screens: Screens,
        ) {
            // getPromoRecommendUseCase is held but not passed on to the view model factory.
            fun build(): ProductDetailsViewModelFactory = ProductDetailsViewModelFactory(
                args,
                dispatchers,
                errorHandler,
                router,
                prefs,
                analytics,
                resourceManager,
                interactor,
                basketGlobalModel,
                addToBasketTracker,
                basketCountNotifier,
                favoritesNotifier,
                cityChangeModelNotifier,
                changeLocationUseCase,
                getLocationsMainUseCase,
                getUniversalLink,
                voteFeedbackUseCase,
                deeplinkService,
                getProductUseCase,
                syncProductWithPromoFlagsUseCase,
                getDeliveryDataUseCase,
                getProductReviewsUseCase,
                getProductQuestionsUseCase,
                getRecBlockUseCase,
                getAllCollectionRecBlockUseCase,
                getAppropriateRecBlockUseCase,
                getRRRecBlockUseCase,
                changeCartUseCase,
                syncFavoritesAndQuantityUseCase,
                syncFavoritesAndQuantityForMainProductUseCase,
                getSummaryUseCase,
                screenMapper,
                getLoyaltyUseCase,
                getMiniKtUseCase,
                addProductToViewedUseCase,
                featureObserver,
                screens,
            )
        }
    }

}
