package ru.telbevia.app.presentation.mvvm.catalog.product.details

import androidx.lifecycle.viewModelScope
import com.github.terrakok.cicerone.Router
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import ru.telbevia.analytics_api.Analytics
import ru.telbevia.app.domain.screens.catalog.product.details.DeliveryModel
import ru.telbevia.app.domain.useCase.catalog.product.details.GetDeliveryDataUseCase
import ru.telbevia.app.domain.useCase.catalog.product.feedback.GetProductQuestionsUseCase
import ru.telbevia.app.domain.useCase.catalog.product.feedback.GetProductReviewsUseCase
import ru.telbevia.app.domain.useCase.catalog.recblocks.GetAllCollectionRecBlockUseCase
import ru.telbevia.app.domain.useCase.location.ChangeLocationUseCase
import ru.telbevia.app.domain.useCase.location.GetLocationsMainUseCase
import ru.telbevia.app.library.coreapi.common.ResourceManager
import ru.telbevia.app.library.coreimpl.common.DispatcherProvider
import ru.telbevia.app.library.coreui.error.UiErrorHandler
import ru.telbevia.app.presentation.mvvm.BaseViewModel
import ru.telbevia.app.presentation.mvvm.catalog.product.details.actions.OnChangeFavoriteStatusClick
import ru.telbevia.app.presentation.mvvm.catalog.product.details.actions.OnInformerClick
import ru.telbevia.app.presentation.mvvm.catalog.product.details.actions.OnLickFromBnplClick
import ru.telbevia.app.presentation.mvvm.catalog.product.details.actions.OnLickFromMiniBannerClick
import ru.telbevia.app.presentation.mvvm.catalog.product.details.actions.OnLickFromTagDetailsClick
import ru.telbevia.app.presentation.mvvm.catalog.product.details.actions.OnLinkClickFromSpecialProperty
import ru.telbevia.app.presentation.mvvm.catalog.product.details.actions.OnMainProductFavoriteClick
import ru.telbevia.app.presentation.mvvm.catalog.product.details.actions.OnOpenArError
import ru.telbevia.app.presentation.mvvm.catalog.product.details.actions.OnOtherProductVariantClick
import ru.telbevia.app.presentation.mvvm.catalog.product.details.actions.OnPageVisit
import ru.telbevia.app.presentation.mvvm.catalog.product.details.actions.OnPreviewArClick
import ru.telbevia.app.presentation.mvvm.catalog.product.details.actions.OnProductImageClick
import ru.telbevia.app.presentation.mvvm.catalog.product.details.actions.OnQuizClick
import ru.telbevia.app.presentation.mvvm.catalog.product.details.actions.OnResume
import ru.telbevia.app.presentation.mvvm.catalog.product.details.actions.OnReviewsCountClick
import ru.telbevia.app.presentation.mvvm.catalog.product.details.actions.OnScreenScroll
import ru.telbevia.app.presentation.mvvm.catalog.product.details.sideeffect.CheckArCameraPermission
import ru.telbevia.app.presentation.mvvm.catalog.product.details.sideeffect.ScrollToItemByType
import ru.telbevia.app.presentation.mvvm.catalog.product.details.sideeffect.ShowAddReviewPopup
import ru.telbevia.app.presentation.mvvm.catalog.product.details.sideeffect.ShowImageSlider
import ru.telbevia.app.presentation.mvvm.catalog.product.details.sideeffect.SideEffect
import ru.telbevia.app.presentation.ui.catalog.product.details.adapterdelagates.items.ProductCollectionBlockItem
import ru.telbevia.app.presentation.ui.catalog.product.details.adapterdelagates.items.ProductDeliveryBlockItem
import ru.telbevia.app.presentation.ui.catalog.product.details.adapterdelagates.items.ProductEyezoneItem
import ru.telbevia.app.presentation.ui.catalog.product.details.adapterdelagates.items.ProductFeedbackBlockItem
import ru.telbevia.app.presentation.ui.catalog.product.details.adapterdelagates.items.ProductFeedbackSummaryBlockItem
import ru.telbevia.app.presentation.ui.catalog.product.details.adapterdelagates.items.ProductInformerBlockItem
import ru.telbevia.app.presentation.ui.catalog.product.details.adapterdelagates.items.ProductPromosBlockItem
import ru.telbevia.app.presentation.ui.catalog.product.details.adapterdelagates.items.recblock.RecBlockDI
import ru.telbevia.app.presentation.ui.catalog.product.details.adapterdelagates.mappers.ProductDeliveryBlockItemMapper
import ru.telbevia.app.presentation.utills.SharedDataNotifier
import ru.telbevia.app.presentation.utills.navigation.deeplink.DeeplinkService
import ru.telbevia.core_ui.designcomponents.incartovalbutton.InCartOvalButton
import ru.telbevia.domain.models.domain.Product
import ru.telbevia.domain.models.domain.ProductSmall
import ru.telbevia.domain.models.domain.RetailRocketType
import ru.telbevia.localstorage_api.PreferenceStorage

class ProductDetailsViewModel(
    private val args: ProductDetailsArgs,
    private val dispatcherProvider: DispatcherProvider,
    private val errorHandler: UiErrorHandler,
    private val router: Router,
    private val preferenceStorage: PreferenceStorage,
    private val analytics: Analytics,
    private val resourceManager: ResourceManager,
    private val sharedDataNotifier: SharedDataNotifier,
    private val secondSharedDataNotifier: SharedDataNotifier,
    private val thirdSharedDataNotifier: SharedDataNotifier,
    private val fourthSharedDataNotifier: SharedDataNotifier,
    private val changeLocationUseCase: ChangeLocationUseCase,
    private val getLocationsMainUseCase: GetLocationsMainUseCase,
    private val deeplinkService: DeeplinkService,
    private val getDeliveryDataUseCase: GetDeliveryDataUseCase,
    private val getProductReviewsUseCase: GetProductReviewsUseCase,
    private val getProductQuestionsUseCase: GetProductQuestionsUseCase,
    private val getAllCollectionRecBlockUseCase: GetAllCollectionRecBlockUseCase,
    private val screenMapper: ProductDetailsScreenMapper
) : BaseViewModel() {

    /**
     * Stays null until the product is loaded. Handlers that read it then do nothing.
     */
    private var product: Product? = null

    /**
     * Keeps the latest delivery response even when the screen state could not be updated with it.
     */
    private var deliveryModel: DeliveryModel? = null

    private val mutableState: MutableStateFlow<ProductDetailsState> =
        MutableStateFlow(ProductDetailsState.default())

    /**
     * Created on first use only.
     */
    private val eyezoneHelper: EyezoneHelper by lazy { EyezoneHelper() }

    private fun handleInformerClick(action: OnInformerClick) {
        when (action.informer.type) {
            // Informer types other than these three are ignored.
            ProductInformerBlockItem.InformerType.ANCHOR.type ->
                getPopupHelper()?.createSideEffect(action)?.let { emitSideEffect(it) }
            ProductInformerBlockItem.InformerType.CATEGORY.type ->
                getProductRouter()?.dispatch(action)
            ProductInformerBlockItem.InformerType.URL.type ->
                openLink(action.informer.link)
        }
    }

    private fun handleBnplLinkClick(action: OnLickFromBnplClick) {
        getLinkRouterHelper()?.openWebPage(action.link)
    }

    private fun handleMiniBannerLinkClick(action: OnLickFromMiniBannerClick) {
        getLinkRouterHelper()?.openWebPage(action.link)
    }

    private fun handleTagDetailsLinkClick(action: OnLickFromTagDetailsClick) {
        getLinkRouterHelper()?.openWebPage(action.link)
    }

    private fun handleSpecialPropertyLinkClick(action: OnLinkClickFromSpecialProperty) {
        openLink(action.link)
    }

    /**
     * A missing or non-numeric actionId means no quiz is opened.
     */
    private fun openQuizFromArgs() {
        args.actionId
            ?.toIntOrNull()
            ?.let {
                getProductRouter()?.dispatch(OnQuizClick(it))
            }
    }

    private fun showReviewPopup() {
        product?.let { product ->
            analytics.trackAddReview(product)
            // A product without images gives the popup an empty image string.
            val image = product.images.firstOrNull().orEmpty()
            emitSideEffect(
                ShowAddReviewPopup(
                    product.name,
                    image
                )
            )
        }
    }

    /**
     * Does nothing until the product is loaded. It always requests favourite analytics.
     */
    private fun handleMainFavoriteClick(action: OnMainProductFavoriteClick) = product
        ?.toProductSmall()
        ?.let {
            onChangeFavoriteStatusClick(
                OnChangeFavoriteStatusClick(
                    product = it,
                    addAnalytics = true
                )
            )
        }

    private fun handleArErrorClick(action: OnOpenArError) = analytics.trackArError(action.error)

    /**
     * productId doubles as a marker for a screen to open next. Any value other than "reviews" or
     * "quiz" opens nothing.
     */
    private fun openPendingScreen() {
        when (args.productId) {
            "reviews" -> showReviewPopup()
            "quiz" -> openQuizFromArgs()
        }
    }

    private fun handleVariantClick(action: OnOtherProductVariantClick) {
        val articul = args.articul.orEmpty()
        // The block id and name are joined with no separator. For example, id "12" and name
        // "Similar" give "12Similar".
        getFlagsHelper().setSwitchVariantAnalyticsHelper(
            FlagsHelper.SwitchVariantAnalyticsHelper(
                isVariant = true,
                articulOrigin = articul,
                blockIdAndName = action.blockId + action.blockName
            )
        )
        // The articul is overwritten only after the original was captured for analytics above.
        // fetchData reads args.articul, so the new variant is what gets loaded.
        args.articul = action.articul
        fetchData()
    }

    private fun changeInCartBtnState(
        product: ProductSmall,
        state: InCartOvalButton.State,
        retailRocketType: RetailRocketType
    ) = when {
        // For the product shown on this screen, only the cart progress flag is switched on. The
        // passed state is applied to matching rec-block items in the other branches. If the screen
        // is not in Content, nothing changes.
        isCurrentProduct(product) -> getContentState()
            ?.let { content ->
                mutableState.value = screenMapper.withCartProgress(content, true)
            }
        // With the retail-rocket type enabled, every matching rec block is updated. Otherwise
        // updateRecBlock is used. In both cases only items with the same id get the new
        // inCartState.
        isRetailRocketEnabled(retailRocketType) -> {
            val isSameProduct = { item: ProductSmall -> item.id == product.id }
            updateRecBlocks(
                predicate = { products -> products.any(isSameProduct) },
                update = { item -> if (isSameProduct(item)) item.copy(inCartState = state) else item }
            )
        }
        else -> {
            val isSameProduct = { item: ProductSmall -> item.id == product.id }
            updateRecBlock(
                predicate = { products -> products.any(isSameProduct) },
                update = { item -> if (isSameProduct(item)) item.copy(inCartState = state) else item }
            )
        }
    }

    private fun handlePageVisit(action: OnPageVisit) {
        analytics.trackPageVisit(action.pageType, true)
    }

    /**
     * Each side effect is sent from its own coroutine in viewModelScope, so a pending send is
     * cancelled along with the ViewModel.
     */
    private fun emitSideEffect(sideEffect: SideEffect) {
        viewModelScope.launch { sideEffectChannel.send(sideEffect) }
    }

    private fun handlePreviewArClick(action: OnPreviewArClick) {
        product?.let { product ->
            product.previewAr?.let { previewArUrl ->
                if (!preferenceStorage.isPushRegistered()) {
                    showArOnboarding()
                } else {
                    analytics.trackPreviewAr(
                        product = product.toTrackOpenAr(),
                        fromComment = action.source == OnPreviewArClick.Source.AR_INFO_POPUP
                    )
                    emitSideEffect(CheckArCameraPermission(previewArUrl))
                }
            }
        }
    }

    /**
     * Loading runs on the IO dispatcher. Any failure is passed to errorHandler from a separate
     * coroutine on the main dispatcher.
     */
    private fun fetchData() {
        viewModelScope.launch(
            CoroutineExceptionHandler { _, throwable ->
                viewModelScope.launch(Dispatchers.Main) {
                    errorHandler.handleError(throwable)
                }
            } + Dispatchers.IO
        ) {
            // A null articul becomes an empty string rather than skipping the request.
            getDeliveryData(args.articul.orEmpty())
        }
    }

    private fun onProductImageClick(action: OnProductImageClick) {
        product?.let { product ->
            when {
                action.isUserImages -> { analytics.trackUserImages(product) }
                else -> analytics.trackImagesOpen(product)
            }
            // The swipe callback captures isUserImages, so swipe events report which gallery was
            // opened.
            val onSwipeImage = { position: Int ->
                analytics.trackImageSwipe(position, action.isUserImages)
            }
            emitSideEffect(
                ShowImageSlider(
                    startPosition = action.startPosition,
                    images = action.images,
                    onSwipe = onSwipeImage
                )
            )
            // Tracked in addition to the open event, only when the slider was opened from the
            // summary block.
            if (action.isFromSummaryBlock) analytics.trackUgcPhotos(valueFrom = "ugc_photos")
        }
    }

    private fun getContentState(): ProductDetailsState.Content? =
        mutableState.value as? ProductDetailsState.Content

    private fun handleResume(action: OnResume) {
        // Each flag is cleared before acting on it, so the AR-closed event and the
        // suitable-products popup fire once per time the flag is set.
        if (getFlagsHelper().isArActivityOpen()) {
            getFlagsHelper().setArActivityOpen(false)
            analytics.trackArClosed()
        }
        if (getFlagsHelper().getSuitableDialogShown()) {
            getFlagsHelper().setSuitableDialogShown(false)
            // The popup is skipped if the product has not loaded, but the flag is still cleared.
            product?.let { product ->
                showSuitableProductsPopup(product)
            }
        }
    }

    private suspend fun getDeliveryData(articulOrId: String) {
        val model = getDeliveryDataUseCase.getDeliveryData(articulOrId)
        deliveryModel = model
        val deliveryPrice = model.contents?.deliveryPrice
        val deliveryDate = model.contents?.deliveryDate
        val freePrice = model.contents?.freePrice
        // Delivery fields are merged only into a product that is already loaded and has an
        // extendedStatus. Otherwise product stays as it was. The free-delivery price is set only
        // when freeDelivery already exists.
        product = product?.let { currentProduct ->
            currentProduct.copy(
                extendedStatus = currentProduct.extendedStatus?.let { extendedStatus ->
                    extendedStatus.copy(
                        deliveryDate = deliveryDate,
                        freeDelivery = extendedStatus.freeDelivery?.copy(price = freePrice),
                        deliveryPrice = deliveryPrice
                    )
                }
            )
        }
        // Until the screen has reached the Content state, the delivery result is kept only in
        // deliveryModel and product, and nothing on screen changes.
        var content = getContentState() ?: return
        // Only existing delivery blocks are replaced, and their loading flag is cleared. If there
        // is no such block, the body list is left as it is.
        if (content.body.any { it is ProductDeliveryBlockItem }) {
            content = content.copy(
                body = content.body.map { item ->
                    if (item is ProductDeliveryBlockItem) {
                        item.copy(
                            isLoading = false,
                            delivery = ProductDeliveryBlockItemMapper.map(model, resourceManager)
                        )
                    } else {
                        item
                    }
                }
            )
        }
        // The delivery block is hidden when the delivery service is not active
        mutableState.value = if (model.contents?.isServiceActive != true) {
            screenMapper.removeBodyItems(content) { it is ProductDeliveryBlockItem }
        } else {
            content
        }
    }

    private fun handleReviewsCountClick(action: OnReviewsCountClick) =
        emitSideEffect(ScrollToItemByType(ProductFeedbackBlockItem::class))

    private fun handleScreenScroll(action: OnScreenScroll) {
        (mutableState.value as? ProductDetailsState.Content)?.body?.let { body ->
            if (body.size > action.position) {
                // Promo blocks, and any item type not listed, send no scroll analytics.
                when (val item = body[action.position]) {
                    is RecBlockDI -> {
                        val retailRocketType = item.retailRocketType
                        val blockName = item.title
                        sendRetailRocketAnalytics(
                            blockId = retailRocketType,
                            blockName = blockName
                        )
                    }
                    is ProductCollectionBlockItem -> {
                        val retailRocketType = item.retailRocketType
                        val blockName = item.title
                        sendRetailRocketAnalytics(
                            blockId = retailRocketType,
                            blockName = blockName
                        )
                    }
                    is ProductPromosBlockItem -> Unit
                    is ProductFeedbackSummaryBlockItem -> {
                        sendFirstVisitAnalytics()
                    }
                    is ProductEyezoneItem -> trackProductShown()
                }
            }
        }
    }

}
