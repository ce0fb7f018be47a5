package ru.telbevia.app.presentation.mvvm.catalog.product.details

import androidx.lifecycle.viewModelScope
import com.github.terrakok.cicerone.Router
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import org.koin.core.component.inject
import ru.telbevia.analytics_api.Analytics
import ru.telbevia.app.R
import ru.telbevia.app.domain.screens.catalog.product.details.DeliveryModel
import ru.telbevia.app.domain.useCase.catalog.product.details.GetDeliveryDataUseCase
import ru.telbevia.app.domain.useCase.catalog.product.feedback.GetProductQuestionsUseCase
import ru.telbevia.app.domain.useCase.catalog.product.feedback.GetProductReviewsUseCase
import ru.telbevia.app.domain.useCase.catalog.product.feedback.GetSummaryUseCase
import ru.telbevia.app.domain.useCase.catalog.recblocks.GetAllCollectionRecBlockUseCase
import ru.telbevia.app.domain.useCase.catalog.recblocks.GetRecBlockUseCase
import ru.telbevia.app.domain.useCase.location.ChangeLocationUseCase
import ru.telbevia.app.library.coreapi.common.ResourceManager
import ru.telbevia.app.library.coreimpl.common.DispatcherProvider
import ru.telbevia.app.library.coreui.error.UiErrorHandler
import ru.telbevia.app.presentation.mvvm.BaseViewModel
import ru.telbevia.app.presentation.mvvm.catalog.product.details.actions.OnChangeFavoriteStatusClick
import ru.telbevia.app.presentation.mvvm.catalog.product.details.actions.OnSelectLocationCLick
import ru.telbevia.app.presentation.mvvm.catalog.product.details.actions.OnServiceClick
import ru.telbevia.app.presentation.mvvm.catalog.product.details.actions.OnShareClick
import ru.telbevia.app.presentation.mvvm.catalog.product.details.actions.OnShowArInstructionsClick
import ru.telbevia.app.presentation.mvvm.catalog.product.details.actions.OnShowCertificateDocumentsClick
import ru.telbevia.app.presentation.mvvm.catalog.product.details.actions.OnSwipeProductImage
import ru.telbevia.app.presentation.mvvm.catalog.product.details.sideeffect.Share
import ru.telbevia.app.presentation.mvvm.catalog.product.details.sideeffect.ShowProductCertificatesPopup
import ru.telbevia.app.presentation.ui.catalog.product.details.adapterdelagates.items.CollectionBannerItem
import ru.telbevia.app.presentation.ui.catalog.product.details.adapterdelagates.items.ProductFeedbackSummaryBlockItem
import ru.telbevia.app.presentation.ui.catalog.product.details.adapterdelagates.items.RecommendationBlockItem
import ru.telbevia.app.presentation.utills.SharedDataNotifier
import ru.telbevia.app.presentation.utills.extension.orZeroInt
import ru.telbevia.app.presentation.utills.navigation.deeplink.DeeplinkService
import ru.telbevia.domain.models.domain.PageType
import ru.telbevia.domain.models.domain.Product
import ru.telbevia.domain.models.domain.RetailRocketType
import ru.telbevia.localstorage_api.PreferenceStorage

/**
 * Holds the product screen state. Actions that need the product read the cached product field
 * rather than the state.
 */
class ProductDetailsViewModel(
    private val args: ProductDetailsArgs,
    private val dispatchers: DispatcherProvider,
    private val errorHandler: UiErrorHandler,
    private val router: Router,
    private val preferenceStorage: PreferenceStorage,
    private val analytics: Analytics,
    private val resourceManager: ResourceManager,
    private val favoritesNotifier: SharedDataNotifier,
    private val changeLocationUseCase: ChangeLocationUseCase,
    private val deeplinkService: DeeplinkService,
    private val getDeliveryDataUseCase: GetDeliveryDataUseCase,
    private val getProductReviewsUseCase: GetProductReviewsUseCase,
    private val getProductQuestionsUseCase: GetProductQuestionsUseCase,
    private val getRecBlockUseCase: GetRecBlockUseCase,
    private val getAllCollectionRecBlockUseCase: GetAllCollectionRecBlockUseCase,
    private val getSummaryUseCase: GetSummaryUseCase,
) : BaseViewModel() {

    private var product: Product? = null
    private var deliveryModel: DeliveryModel? = null

    private val mutableState = MutableStateFlow<ProductDetailsState>(ProductDetailsState.Loading)
    val state = mutableState.asStateFlow()

    val flow by inject<Flow<*>>()
    private val stateFlow by inject<StateFlow<*>>()

    private val productRouter by inject<ProductDetailsRouter>()

    private fun onSelectLocationCLick(action: OnSelectLocationCLick) {
        val scope = viewModelScope
        scope.launch(
            // Failures of this action are ignored.
            CoroutineExceptionHandler { _, _ -> } + dispatchers.Main
        ) {
            // Each step runs only if the one before it succeeded. Regions are refreshed before
            // delivery data, and a failure anywhere silently skips the rest.
            changeLocationUseCase.run(ChangeLocationUseCase.Params())
            updateMyRegions()
            updateDeliveryData()
        }
    }

    private fun onServiceClick(action: OnServiceClick) {
        val productCategoryTitle = product?.categoryTitle.orEmpty()
        // Other codes open the link without an analytics event.
        when (action.code) {
            "kitchen_measure" -> analytics.kitchenMeasureClick(PageType.toName(PageType.ItemDetails), productCategoryTitle)
            "kitchen_pon_bd", "kitchen_pon_kt" -> analytics.kitchenServiceClick(PageType.toName(PageType.ItemDetails), productCategoryTitle)
        }
        openLink(action.link)
    }

    private fun getRecBlock(type: RetailRocketType) {
        // No request is made until the product is loaded.
        val product = product ?: return
        val scope = viewModelScope
        scope.launch(
            CoroutineExceptionHandler { _, throwable ->
                scope.launch(Dispatchers.Main) { handleException(throwable) }
            } + Dispatchers.IO
        ) {
            val response = getRecBlockUseCase.run(
                GetRecBlockUseCase.Params(
                    type = type,
                    cityId = preferenceStorage.cityId,
                    productArticule = product.articul,
                )
            )
            // State is read again after the request, so a result that arrives while the screen is
            // Loading or Error is discarded.
            mutableState.value.let { state ->
                if (state is ProductDetailsState.Content) {
                    // Only blocks that are already in the body get filled. If none exists, or none
                    // has this type's placementId, the response is dropped and nothing is added.
                    val newBody = if (state.body.any { (it is RecommendationBlockItem) || (it is CollectionBannerItem) }) {
                        state.body.map { item ->
                            when (item) {
                                is RecommendationBlockItem -> {
                                    if (item.placementId == type.placementId) {
                                        RecommendationBlockItem(item.placementId, item.title, response)
                                    } else {
                                        item
                                    }
                                }
                                is CollectionBannerItem -> {
                                    if (item.placementId == type.placementId) {
                                        item.copy(items = response)
                                    } else {
                                        item
                                    }
                                }
                                else -> item
                            }
                        }
                    } else {
                        state.body
                    }
                    mutableState.value = state.copy(
                        body = newBody,
                    )
                }
            }
        }
    }

    private fun onShareClick(action: OnShareClick) {
        // This does nothing before the product is loaded. A product without a url shares an empty
        // string.
        product?.let {
            analytics.shareProductClick(it)
            emitSideEffect(Share(it.url ?: ""))
        }
    }

    private fun onShowArInstructionsClick(action: OnShowArInstructionsClick) {
        showArOnboarding()
    }

    private fun onShowCertificateDocumentsClick(action: OnShowCertificateDocumentsClick) {
        emitSideEffect(ShowProductCertificatesPopup(action.certificates))
    }

    private suspend fun getSummary() {
        // Any failure yields null for both texts. The summary block still leaves its loading state
        // with no texts instead of spinning forever.
        val (positive, negative) = try {
            // Before the product is loaded, a null articul and an empty productId are passed.
            val summary = getSummaryUseCase.getSummary(product?.articul, product?.productId.orEmpty())
            // An empty text becomes null, so no prefix is shown without content.
            summary.positive.takeIf { it.isNotEmpty() }
                ?.let {
                    resourceManager.getString(R.string.positives_prefix) + it
                } to summary.negative.takeIf { it.isNotEmpty() }
                ?.let {
                    resourceManager.getString(R.string.negatives_prefix) + it
                }
        } catch (e: Exception) {
            null to null
        }
        // If the screen is no longer Content, the summary is dropped.
        val contentState = mutableState.value as? ProductDetailsState.Content ?: return
        // The body is only rewritten when it holds a summary block. Otherwise the same list is set
        // again.
        val newBody = if (contentState.body.any { it is ProductFeedbackSummaryBlockItem }) {
            contentState.body.map {
                if (it is ProductFeedbackSummaryBlockItem) {
                    it.copy(
                        positive = positive,
                        negative = negative,
                        isLoading = false
                    )
                } else {
                    it
                }
            }
        } else {
            contentState.body
        }
        mutableState.value = contentState.copy(body = newBody)
    }

    private fun onSwipeProductImage(action: OnSwipeProductImage) {
        // Positions are 0-based, so position + 1 is the number of images reached. Only a new
        // maximum counts: after reaching position 4 (max 5), swiping back to 2 logs nothing.
        if (action.position + 1 > flagsHelper.maxViewedImagePosition) {
            flagsHelper.maxViewedImagePosition = action.position + 1
            // The event fires only for products with at least 8 images, and only at positions 0,
            // 2, 4, 6 and 8. A missing product or image list counts as 0 images, so nothing is
            // sent.
            if ((product?.images?.size).orZeroInt() >= 8 &&
                action.position <= 8 && action.position % 2 == 0) {
                product?.run {
                    analytics.productImageSwipe(productId, name, categoryId, categoryTitle, images.size, action.position)
                }
            }
        }
    }

    fun onChangeFavoriteStatusClick(action: OnChangeFavoriteStatusClick) {
        val scope = viewModelScope
        scope.launch(
            CoroutineExceptionHandler { _, throwable ->
                scope.launch(Dispatchers.Main) { handleException(throwable) }
            } + dispatchers.Main
        ) {
            favoritesNotifier.notify(
                FavoriteChangeStatusEvent(
                    articul = action.product.articul,
                    cityOfProducts = preferenceStorage.cityId,
                    isFavorite = action.product.isFavorite,
                )
            )
        }
    }

    /**
     * When errorHandler yields a message, it replaces the whole screen, including loaded content,
     * with Error. This path is used by the rec-block and favorite actions.
     */
    override fun handleException(throwable: Throwable) {
        super.handleException(throwable)
        errorHandler.handle(throwable, { message ->
            mutableState.value = ProductDetailsState.Error(message)
        })
    }
}
