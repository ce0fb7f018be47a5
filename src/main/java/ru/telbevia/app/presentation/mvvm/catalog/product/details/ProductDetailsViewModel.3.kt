package ru.telbevia.app.presentation.mvvm.catalog.product.details

import androidx.lifecycle.viewModelScope
import com.github.terrakok.cicerone.Router
import kotlinx.coroutines.flow.MutableStateFlow
import ru.telbevia.adapterdelegates.dsl.diff.Diffable
import ru.telbevia.analytics_api.Analytics
import ru.telbevia.app.R
import ru.telbevia.app.domain.screens.catalog.product.details.DeliveryModel
import ru.telbevia.app.domain.screens.catalog.product.details.ProductDetailsInteractor
import ru.telbevia.app.domain.useCase.catalog.product.feedback.GetProductQuestionsUseCase
import ru.telbevia.app.domain.useCase.catalog.product.feedback.VoteFeedbackUseCase
import ru.telbevia.app.domain.useCase.catalog.recblocks.GetAppropriateRecBlockUseCase
import ru.telbevia.app.domain.useCase.catalog.recblocks.SyncFavoritesAndQuantityUseCase
import ru.telbevia.app.domain.useCase.location.ChangeLocationUseCase
import ru.telbevia.app.library.coreapi.common.ResourceManager
import ru.telbevia.app.library.coreimpl.common.DispatcherProvider
import ru.telbevia.app.library.coreui.error.UiErrorHandler
import ru.telbevia.app.presentation.mvvm.BaseViewModel
import ru.telbevia.app.presentation.mvvm.catalog.product.details.actions.OnCertificateDocumentClick
import ru.telbevia.app.presentation.mvvm.catalog.product.details.actions.OnChangeSetBlockExpandedState
import ru.telbevia.app.presentation.mvvm.catalog.product.details.actions.OnCheckArCameraPermissionResult
import ru.telbevia.app.presentation.mvvm.catalog.product.details.actions.OnCloseArInfoClick
import ru.telbevia.app.presentation.mvvm.catalog.product.details.actions.OnConfirmLocationClick
import ru.telbevia.app.presentation.mvvm.catalog.product.details.actions.OnCopyArticulClick
import ru.telbevia.app.presentation.mvvm.catalog.product.details.actions.OnDeliveryLocationClick
import ru.telbevia.app.presentation.mvvm.catalog.product.details.actions.OnEyezoneConnectClick
import ru.telbevia.app.presentation.mvvm.catalog.product.details.actions.OnEyezonePermissionsAgreed
import ru.telbevia.app.presentation.mvvm.catalog.product.details.actions.OnEyezonePermissionsDisagreed
import ru.telbevia.app.presentation.mvvm.catalog.product.details.actions.OnFeedbackByColorClick
import ru.telbevia.app.presentation.mvvm.catalog.product.details.sideeffect.CheckPermissionForEyezone
import ru.telbevia.app.presentation.mvvm.catalog.product.details.sideeffect.CopyArticul
import ru.telbevia.app.presentation.mvvm.catalog.product.details.sideeffect.HideEyezoneStreamButton
import ru.telbevia.app.presentation.mvvm.catalog.product.details.sideeffect.LaunchAr
import ru.telbevia.app.presentation.mvvm.catalog.product.details.sideeffect.ScrollToItemByType
import ru.telbevia.app.presentation.mvvm.catalog.product.details.sideeffect.ShowEyezone
import ru.telbevia.app.presentation.mvvm.catalog.product.details.sideeffect.ShowEyezoneStreamButton
import ru.telbevia.app.presentation.mvvm.catalog.product.details.sideeffect.ShowGeoPopup
import ru.telbevia.app.presentation.mvvm.catalog.product.details.sideeffect.ShowToastWithResId
import ru.telbevia.app.presentation.ui.catalog.product.details.adapterdelagates.items.ProductCollectionBlockItem
import ru.telbevia.app.presentation.ui.catalog.product.details.adapterdelagates.items.ProductSetBlockItem
import ru.telbevia.app.presentation.ui.catalog.product.details.adapterdelagates.items.recblock.RecBlockDI
import ru.telbevia.app.presentation.ui.catalog.product.details.adapterdelagates.items.recblock.RecBlockMapper
import ru.telbevia.app.presentation.ui.catalog.product.details.adapterdelagates.mappers.toSmallProductItems
import ru.telbevia.app.presentation.utills.SharedDataNotifier
import ru.telbevia.app.presentation.utills.navigation.deeplink.DeeplinkService
import ru.telbevia.domain.models.domain.PageType
import ru.telbevia.domain.models.domain.Product
import ru.telbevia.domain.models.domain.ProductSmall
import ru.telbevia.domain.models.domain.RetailRocketType
import ru.telbevia.domain.models.domain.loyalty.Loyalty
import ru.telbevia.domain.models.domain.price.MiniKt
import ru.telbevia.domain.models.presentation.BasketGlobalModel
import ru.telbevia.localstorage_api.PreferenceStorage
import ru.telbevia.navigation_api.Screens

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
    private val changeLocationUseCase: ChangeLocationUseCase,
    private val voteFeedbackUseCase: VoteFeedbackUseCase,
    private val deeplinkService: DeeplinkService,
    private val getProductQuestionsUseCase: GetProductQuestionsUseCase,
    private val getAppropriateRecBlockUseCase: GetAppropriateRecBlockUseCase,
    private val syncFavoritesAndQuantityUseCase: SyncFavoritesAndQuantityUseCase,
    private val screenMapper: ProductDetailsScreenMapper,
    private val screens: Screens,
) : BaseViewModel() {

    /**
     * These stay null until loaded, and handlers that read product return early while it is null.
     */
    private var product: Product? = null
    private var priceMini: MiniKt? = null
    private var loyalty: Loyalty? = null
    private var deliveryModel: DeliveryModel? = null

    private val mutableState: MutableStateFlow<ProductDetailsState>

    private fun updateRecBlockAfterProductsDownloaded(
        type: RetailRocketType,
        products: List<ProductSmall> = emptyList(),
        title: String? = null,
        markupId: String? = null
    ) {
        // Does nothing unless the screen already shows content, so results arriving during loading
        // or error are dropped.
        var content = mutableState.value as? ProductDetailsState.Content ?: return
        // Too few products to show the block: remove it from the screen
        if (products.size < 3) {
            mutableState.value = screenMapper.removeBodyItems(content) {
                if (isRetailRocketEnabled(type)) {
                    it is RecBlockDI && it.retailRocketType == type
                } else {
                    it is ProductCollectionBlockItem && it.retailRocketType == type
                }
            }
            return
        }
        with(mutableState) {
            if (isRetailRocketEnabled(type)) {
                if (content.body.any { (it as? RecBlockDI)?.retailRocketType == type }) {
                    content = content.copy(body = content.body.map {
                        if (it is RecBlockDI && it.retailRocketType == type) {
                            it.copy(
                                shimmerVisible = false,
                                title = title ?: it.title,
                                products = RecBlockMapper.mapProducts(products, resourceManager)
                            )
                        } else {
                            it
                        }
                    })
                }
            } else if (content.body.any { (it as? ProductCollectionBlockItem)?.retailRocketType == type }) {
                content = content.copy(body = content.body.map {
                    if (it is ProductCollectionBlockItem && it.retailRocketType == type) {
                        // The show event fires here on every call that fills a collection block,
                        // once for each matching block. The RecBlockDI path above sends no such
                        // event.
                        analytics.trackRecBlockShow(
                            it.blockName,
                            type.id,
                            PageType.toName(PageType.ItemDetails)
                        )
                        it.copy(
                            isShimmerVisible = false,
                            title = title ?: it.title,
                            markupId = markupId ?: it.markupId,
                            products = products.toSmallProductItems(
                                resourceManager,
                                type
                            )
                        )
                    } else {
                        it
                    }
                })
            }
            // This runs even when no block matched and content is unchanged. A StateFlow does not
            // re-emit a value equal to the current one.
            value = content
        }
    }

    private fun onCertificateDocumentClick(action: OnCertificateDocumentClick) {
        getLinkRouterHelper()?.openLink(action.url)
    }

    private fun updateRecBlockRedesign(
        bodyPredicate: (Diffable) -> Boolean = { true },
        blockTransform: (Diffable) -> Diffable
    ) {
        // A missing Content state makes this a no-op. With the default predicate, every RecBlockDI
        // in the body is transformed.
        var content = getContentState() ?: return
        with(mutableState) {
            // Other item types are never passed to blockTransform.
            if (content.body.any { it is RecBlockDI && bodyPredicate(it) }) {
                content = content.copy(body = content.body.map {
                    if (it is RecBlockDI && bodyPredicate(it)) blockTransform(it) else it
                })
            }
            value = content
        }
    }

    /**
     * Обработчик события расскрытия блока продуктов комплекта
     */
    private fun onChangeSetBlockExpandedState(
        action: OnChangeSetBlockExpandedState
    ) {
        val content = mutableState.value as? ProductDetailsState.Content ?: return
        mutableState.value = if (content.body.any { it is ProductSetBlockItem }) {
            content.copy(body = content.body.map {
                if (it is ProductSetBlockItem) it.copy(isProductListExpanded = action.isExpanded)
                else it
            })
        } else {
            content
        }
        // Only collapsing scrolls back to the set block. Expanding leaves the scroll position as
        // it is.
        if (!action.isExpanded) {
            emitSideEffect(ScrollToItemByType(ProductSetBlockItem::class))
        }
    }

    private fun onCheckArCameraPermissionResult(action: OnCheckArCameraPermissionResult) {
        if (action.isGranted) {
            // The flag is set before the preview is checked, so it is true even when no AR launch
            // follows.
            getFlagsHelper().isArActivityOpen = true
            product?.let {
                // Nothing launches while the product is not loaded or has no AR preview.
                it.previewAr?.let { previewAr -> emitSideEffect(LaunchAr(previewAr)) }
            }
        } else {
            emitSideEffect(ShowToastWithResId(R.string.product_details_ar_for_this_fun_need_camera))
        }
    }

    private fun onCloseArInfoClick(action: OnCloseArInfoClick) {
        analytics.trackCloseArInfoClick()
    }

    private fun onConfirmLocationClick(action: OnConfirmLocationClick) {
        viewModelScope.launchSafe {
            changeLocationUseCase.invoke(ChangeLocationUseCase.Params(action.location))
        }
    }

    private fun onCopyArticulClick(action: OnCopyArticulClick) {
        product?.let { product ->
            emitSideEffect(CopyArticul(articulOrProductId = action.articulOrProductId))
            analytics.trackCopyArticulClick(
                categoryId = product.categoryId,
                categoryName = product.categoryTitle,
                productId = product.productId,
                productName = product.name,
                productRating = product.ratingBlock.rating,
                productPrice = product.price.new,
                productStatus = product.status.text
            )
        }
    }

    private fun onDeliveryLocationClick(action: OnDeliveryLocationClick) {
        // A missing or empty city is replaced with "Москва" and written to storage, so the popup
        // always receives a non-empty city.
        if (preferenceStorage.city.isNullOrEmpty()) {
            preferenceStorage.city = "Москва"
        }
        emitSideEffect(ShowGeoPopup(preferenceStorage.city.orEmpty()))
    }

    private fun onEyezoneConnectClick(action: OnEyezoneConnectClick) {
        getFlagsHelper().eyezoneScreenType = action.eyezoneScreenType
        // The stored refusal flag goes to the view together with the permission check.
        // onEyezonePermissionsDisagreed is the only place here that sets it.
        emitSideEffect(CheckPermissionForEyezone(preferenceStorage.isEyezonePermissionsDisagreed))
    }

    private fun onEyezonePermissionsAgreed(action: OnEyezonePermissionsAgreed) {
        // Without a loaded product, nothing is tracked or connected.
        val product = product ?: return
        analytics.trackEyezoneConnect(
            productArticulOrId = product.articulOrProductId,
            screenName = getFlagsHelper().eyezoneScreenType
        )
        val eyezoneSdk = getEyezoneHelper()?.connect(
            product = EyezoneHelper.ProductData(
                productId = product.productId,
                name = product.name,
                productUrl = product.url,
                productButtonId = product.eyezon?.buttonId
            ),
            eventCallback = { event ->
                when {
                    (event.eventName.equals("CLOSE_WIDGET_BUTTON_CLICKED", ignoreCase = true)) -> {
                        getFlagsHelper().isViewModelEyezoneEventSent = false
                    }

                    event.eventName.equals("SENT_REQUEST", ignoreCase = true) -> {
                        emitSideEffect(ShowEyezoneStreamButton)
                    }

                    event.eventName.equals("CLIENT_FINISH_SESSION", ignoreCase = true) -> {
                        emitSideEffect(HideEyezoneStreamButton)
                    }

                    (event.eventName.equals("BUTTON_CLICKED", ignoreCase = true)
                            && !getFlagsHelper().isViewModelEyezoneEventSent) -> {
                        getFlagsHelper().isViewModelEyezoneEventSent = true
                        analytics.trackEyezoneButtonClick(
                            product.articulOrProductId,
                            getFlagsHelper().eyezoneScreenType
                        )
                    }
                }
            }
        )
        // Null when there is no helper or connect returns nothing; in that case no widget is
        // shown.
        eyezoneSdk?.let {
            emitSideEffect(ShowEyezone(it))
        }
    }

    private fun onEyezonePermissionsDisagreed(action: OnEyezonePermissionsDisagreed) {
        preferenceStorage.isEyezonePermissionsDisagreed = true
    }

    private fun onFeedbackByColorClick(action: OnFeedbackByColorClick) {
        // The product loaded at click time is captured, and the vote is skipped if nothing is
        // loaded yet.
        product?.let { product ->
            viewModelScope.launchSafe {
                val updatedFeedback = voteFeedbackUseCase.invoke(
                    params = VoteFeedbackUseCase.Params(
                        reviewId = action.feedback.id,
                        isVoteUp = action.isLike
                    )
                )
                // Both the feedback as clicked and the one returned by the vote are passed on.
                updateFeedbacks(
                    product = product,
                    feedback = action.feedback,
                    updatedFeedback = updatedFeedback
                )
            }
        }
    }
}
