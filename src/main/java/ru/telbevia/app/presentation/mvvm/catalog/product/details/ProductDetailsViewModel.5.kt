package ru.telbevia.app.presentation.mvvm.catalog.product.details

import com.github.terrakok.cicerone.Router
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.rx2.await
import ru.telbevia.analytics_api.Analytics
import ru.telbevia.app.domain.global.enums.FeedbackFilterType
import ru.telbevia.app.domain.screens.catalog.product.details.ProductDetailsInteractor
import ru.telbevia.app.domain.useCase.catalog.product.details.AddProductToViewedUseCase
import ru.telbevia.app.domain.useCase.catalog.product.details.ChangeCartUseCase
import ru.telbevia.app.domain.useCase.catalog.product.details.GetLoyaltyUseCase
import ru.telbevia.app.domain.useCase.catalog.product.details.GetMiniKtUseCase
import ru.telbevia.app.domain.useCase.catalog.product.details.GetProductUseCase
import ru.telbevia.app.domain.useCase.catalog.product.details.SyncProductWithPromoFlagsUseCase
import ru.telbevia.app.domain.useCase.catalog.product.feedback.GetProductQuestionsUseCase
import ru.telbevia.app.domain.useCase.catalog.product.feedback.GetProductReviewsUseCase
import ru.telbevia.app.domain.useCase.catalog.product.feedback.VoteFeedbackUseCase
import ru.telbevia.app.domain.useCase.catalog.recblocks.GetAppropriateRecBlockUseCase
import ru.telbevia.app.domain.useCase.catalog.recblocks.GetRRRecBlockUseCase
import ru.telbevia.app.domain.useCase.catalog.recblocks.SyncFavoritesAndQuantityForMainProductUseCase
import ru.telbevia.app.domain.useCase.link.GetUniversalLinkUseCase
import ru.telbevia.app.domain.useCase.location.ChangeLocationUseCase
import ru.telbevia.app.library.coreapi.common.ResourceManager
import ru.telbevia.app.library.coreimpl.common.DispatcherProvider
import ru.telbevia.app.library.coreui.error.UiErrorHandler
import ru.telbevia.app.presentation.mvvm.BaseViewModel
import ru.telbevia.app.presentation.mvvm.catalog.product.details.actions.OnScrollToQuestionsClick
import ru.telbevia.app.presentation.mvvm.catalog.product.details.actions.OnScrollToReviewsClick
import ru.telbevia.app.presentation.mvvm.catalog.product.details.actions.OnSearchCleared
import ru.telbevia.app.presentation.mvvm.catalog.product.details.actions.OnSearchClick
import ru.telbevia.app.presentation.mvvm.catalog.product.details.sideeffect.ScrollToItemByType
import ru.telbevia.app.presentation.ui.catalog.product.details.adapterdelagates.items.ProductFeedbackBlockItem
import ru.telbevia.app.presentation.utills.SharedDataNotifier
import ru.telbevia.app.presentation.utills.navigation.deeplink.DeeplinkService
import ru.telbevia.domain.models.domain.PageType
import ru.telbevia.domain.models.domain.Product
import ru.telbevia.domain.models.domain.loyalty.Loyalty
import ru.telbevia.domain.models.domain.price.MiniKt
import ru.telbevia.domain.models.presentation.BasketGlobalModel
import ru.telbevia.localstorage_api.PreferenceStorage
import ru.telbevia.navigation_api.Screens
import ru.telbevia.services.remoteconfig.Feature
import ru.telbevia.services.remoteconfig.FeatureObserver

/**
 * Screen state for product details. It starts as Loading, and getProduct sets it back to Loading
 * on every call.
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
    private val basketCountNotifier: SharedDataNotifier,
    private val cityChangeModelNotifier: SharedDataNotifier,
    private val changeLocationUseCase: ChangeLocationUseCase,
    private val getUniversalLinkUseCase: GetUniversalLinkUseCase,
    private val voteFeedbackUseCase: VoteFeedbackUseCase,
    private val deeplinkService: DeeplinkService,
    private val getProductUseCase: GetProductUseCase,
    private val syncProductWithPromoFlagsUseCase: SyncProductWithPromoFlagsUseCase,
    private val getProductReviewsUseCase: GetProductReviewsUseCase,
    private val getProductQuestionsUseCase: GetProductQuestionsUseCase,
    private val getRRRecBlockUseCase: GetRRRecBlockUseCase,
    private val getAppropriateRecBlockUseCase: GetAppropriateRecBlockUseCase,
    private val changeCartUseCase: ChangeCartUseCase,
    private val syncFavoritesAndQuantityForMainProductUseCase: SyncFavoritesAndQuantityForMainProductUseCase,
    private val getLoyaltyUseCase: GetLoyaltyUseCase,
    private val getMiniKtUseCase: GetMiniKtUseCase,
    private val addProductToViewedUseCase: AddProductToViewedUseCase,
    private val featureObserver: FeatureObserver,
    private val screenMapper: ProductDetailsScreenMapper,
    private val screens: Screens,
) : BaseViewModel() {
    companion object {
        /**
         * Questions are always fetched with this filter. Reviews take no filter and use
         * showCommentsByArticle instead.
         */
        private val defaultFeedbackFilter = FeedbackFilterType.NEGATIVE
    }

    private val _state = MutableStateFlow<ProductDetailsState>(ProductDetailsState.Loading)
    val state: StateFlow<ProductDetailsState> = _state.asStateFlow()

    // /////////////////////////////////
    // //////// STATE FIELDS //////////
    // ///////////////////////////////
    private val _searchQuery = MutableStateFlow<String?>(args.searchParam)

    // //////////////////////////////////////
    // //////// PROPRIETARY FIELDS //////////
    // /////////////////////////////////////
    private var product: Product? = null

    // Both this and loyalty stay null until getProduct finishes, and are set for whichever product
    // ends up displayed.
    private var miniPrice: MiniKt? = null

    private var loyalty: Loyalty? = null

    // ///////////////////////////////
    // //////// LAZY FIELDS //////////
    // ///////////////////////////////
    private val popupHelper by factory<PopupHelper>()

    private val linkRouterHelper by factory<LinkRouterHelper>()

    private val flagsHelper by factory<FlagsHelper>()

    // A null query, for example after clearSearch, is passed to search as an empty string.
    private fun openSearch(action: OnSearchClick) {
        val type = PageType.ItemDetails
        analytics.trackSearchClick(type)
        router.g(
            screens.toSearchProductScreen(
                query = _searchQuery.value ?: "",
                returnPageType = type,
            ),
        )
    }

    private fun clearSearch(action: OnSearchCleared) {
        analytics.trackSearchCleared()
        _searchQuery.value = null
    }

    // Reviews and questions both scroll to the same feedback block. Only the analytics label
    // differs.
    private fun scrollToReviews(action: OnScrollToReviewsClick) = emitSideEffect(
        ScrollToItemByType(ProductFeedbackBlockItem::class),
    ).also {
        analytics.trackScrollToFeedback("rating_review")
    }

    private fun scrollToQuestions(action: OnScrollToQuestionsClick) = emitSideEffect(
        ScrollToItemByType(ProductFeedbackBlockItem::class),
    ).also {
        analytics.trackScrollToFeedback("questions")
    }

    // Loads the first page of questions and then of reviews, one after the other. If either call
    // throws, neither the product nor the state changes.
    private suspend fun getFeedbackData(
        product: Product,
        showCommentsByArticle: Boolean,
    ) {
        val questions = getProductQuestionsUseCase.getQuestions(
            productId = product.productId,
            articul = product.articul,
            page = 1,
            feedbackFilter = defaultFeedbackFilter,
        )
        val reviews = getProductReviewsUseCase.getReviews(
            productId = product.productId,
            articul = product.articul,
            page = 1,
            showCommentsByArticle = showCommentsByArticle,
        )
        // Only the review and question lists are replaced. All other feedback statistics are kept
        // from the loaded product.
        val feedbackStatistics = product.feedback.copy(
            reviews = reviews.reviews,
            questions = questions.questions,
        )
        this.product = product.copy(feedback = feedbackStatistics)
        getContentState()?.let {
            // The feedback block is rebuilt only when the screen already shows one
            val content = if (it.body.any { item -> item is ProductFeedbackBlockItem }) {
                val replaced = it.body.map { body ->
                    if (body is ProductFeedbackBlockItem) {
                        ProductFeedbackUIMapper.toFeedbackBlockItem(
                            feedbackStatistics,
                            resourceManager,
                        )
                    } else {
                        body
                    }
                }
                it.copy(body = replaced)
            } else {
                it
            }
            // When nothing was replaced, this assigns an equal value, and StateFlow does not
            // re-emit equal values.
            _state.value = content
        }
    }

    // Loads the main product, then checks its MiniKt for a replacement. If there is one, the
    // replacement is loaded the same way and shown instead.
    private suspend fun getProduct(): Product {
        _state.value = ProductDetailsState.Loading
        val getProductArgs = GetProductUseCase.GetProductArgs(
            articul = args.articul,
            productId = args.sourceProductId,
            operationType = args.retailType?.operation,
            isHoffHost = isHoffHost(),
            forceUpdate = false,
        )
        val mainProduct = getProductUseCase.getProduct(getProductArgs)
            .let { syncFavoritesAndQuantityForMainProductUseCase.syncMainProduct(it) }
        val mainProductWithPromoFlags = syncProductWithPromoFlagsUseCase.sync(mainProduct)
        val replacementMiniKt = getMiniKtUseCase.getMiniKt(
            productId = mainProductWithPromoFlags.productId,
            articul = mainProductWithPromoFlags.articul,
        )

        val replacement = replacementMiniKt.replacement

        val replacementArticul = replacement?.productId ?: args.articul
        val replacementProductId = replacement?.productCardId ?: args.sourceProductId

        // The copy keeps operationType, isHoffHost and forceUpdate from the main request, so the
        // replacement is loaded under the same conditions.
        val replacementProductArgs = getProductArgs.copy(
            articul = replacementArticul,
            productId = replacementProductId,
        )
        handleSwitchVariantAnalytics()
        // Only the first emitted value is used. If the feature stream completes without emitting,
        // toSingle fails with NoSuchElementException and getProduct throws.
        val matrasCategoryIds = featureObserver.observeFeature(Feature.MATRAS_CATEGORY_IDS)
            .firstElement()
            .toSingle()
            .await()

        // The whole feature value becomes a single element of this list.
        val categories = listOf(matrasCategoryIds)

        // A replacement goes through the same favorites/quantity sync and promo-flag sync as the
        // main product.
        val replacementProduct = replacement?.let {
            val replacementNoPromo = getProductUseCase.getProduct(replacementProductArgs)
                .let { product ->
                    syncFavoritesAndQuantityForMainProductUseCase.syncMainProduct(product)
                }
            syncProductWithPromoFlagsUseCase.sync(replacementNoPromo)
        }

        // Without a replacement, the MiniKt already fetched for the main product is reused, which
        // saves a second request.
        val miniKt = if (replacementProduct == null) {
            replacementMiniKt
        } else {
            getMiniKtUseCase.getMiniKt(
                productId = replacementProduct.productId,
                articul = replacementProduct.articul,
            )
        }

        val resultProduct = replacementProduct ?: mainProductWithPromoFlags
        // Loyalty is computed for the displayed product, not the one originally requested.
        val resultLoyalty = getLoyaltyUseCase.getLoyalty(resultProduct)
        product = resultProduct
        miniPrice = miniKt.product
        loyalty = resultLoyalty
        // Products without an articul are never recorded as viewed.
        resultProduct.articul?.let { addProductToViewedUseCase.addProductToViewed(it) }
        if (replacement != null) {
            // The query is rewritten only when it exactly matches the requested articul. Any other
            // non-empty query is left as the user typed it.
            if (!_searchQuery.value.isNullOrEmpty() && _searchQuery.value == args.articul) {
                _searchQuery.value = resultProduct.articul
            }
        }
        // Built after the fields above are set, so they already match the new state.
        _state.value = screenMapper.buildState(
            product = resultProduct,
            miniPrice = miniKt.product,
            loyalty = resultLoyalty,
            categories = categories,
        )
        getUnitValue()
        return resultProduct
    }
}
