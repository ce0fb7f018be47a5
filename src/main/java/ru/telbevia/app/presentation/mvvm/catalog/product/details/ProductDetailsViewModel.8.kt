package ru.telbevia.app.presentation.mvvm.catalog.product.details

import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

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
 * The screen's ViewModel receives every collaborator through its constructor, so it has to be
 * built by ProductDetailsViewModelFactory instead of the default provider factory. The four
 * SharedDataNotifier parameters share one type, so callers passing them by position must keep this
 * order. screens has no val, so it can be read only in property initializers and init blocks,
 * never from methods.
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
    screens: Screens
) : BaseViewModel() {

    // The suppression covers the `as T` cast in create, which is guarded by the class check there.
    // Every dependency is captured when the factory is built, so each ViewModel it creates shares
    // these instances, including args.
    @Suppress("UNCHECKED_CAST")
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
        private val getUniversalLink: GetUniversalLinkUseCase,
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
        private val screens: Screens
    ) : AbstractSavedStateViewModelFactory() {

        // ViewModelProvider calls this only when its store has no ViewModel for key yet. An
        // instance that survives a configuration change keeps the args and dependencies it was
        // first built with, even if a new factory carrying different values is supplied later.
        override fun <T : ViewModel> create(
            key: String,
            modelClass: Class<T>,
            handle: SavedStateHandle
        ): T {
            // This check is what makes the unchecked cast to T below sound. A request for any
            // other ViewModel class fails here with IllegalArgumentException rather than later
            // with a ClassCastException at the caller.
            require(modelClass == ProductDetailsViewModel::class.java)

            // Arguments are positional, so this list must follow the constructor's order, not the
            // order of this factory's properties. Differing types catch most slips at compile
            // time. The four SharedDataNotifier values share one type, though, so swapping
            // addToBasketTracker, basketCountNotifier, favoritesNotifier or
            // cityChangeModelNotifier would compile and silently wire the wrong notifier. The
            // names also differ in two places: prefs goes to preferenceStorage and
            // getUniversalLink goes to getUniversalLinkUseCase.
            return ProductDetailsViewModel(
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
                getRRRecBlockUseCase,
                getAppropriateRecBlockUseCase,
                changeCartUseCase,
                syncFavoritesAndQuantityUseCase,
                syncFavoritesAndQuantityForMainProductUseCase,
                getSummaryUseCase,
                getLoyaltyUseCase,
                getMiniKtUseCase,
                addProductToViewedUseCase,
                featureObserver,
                screenMapper,
                screens
            ) as T
        }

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
            private val screens: Screens
        )
    }
}
