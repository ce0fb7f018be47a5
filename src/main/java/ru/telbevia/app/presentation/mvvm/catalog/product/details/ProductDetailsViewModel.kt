package ru.telbevia.app.presentation.mvvm.catalog.product.details

import android.content.SharedPreferences
import androidx.lifecycle.viewModelScope
import com.github.terrakok.cicerone.Router
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import ru.telbevia.analytics_api.Analytics
import ru.telbevia.app.domain.global.enums.ArSupportedDeviceType
import ru.telbevia.app.domain.useCase.catalog.product.details.ChangeCartUseCase
import ru.telbevia.app.domain.useCase.catalog.product.details.GetLoyaltyUseCase
import ru.telbevia.app.domain.useCase.catalog.product.details.GetMiniKtUseCase
import ru.telbevia.app.domain.useCase.catalog.product.feedback.GetSummaryUseCase
import ru.telbevia.app.domain.useCase.catalog.product.feedback.VoteFeedbackUseCase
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
import ru.telbevia.app.presentation.mvvm.catalog.product.details.actions.OnSwitchFeedbackTabClick
import ru.telbevia.app.presentation.mvvm.catalog.product.details.actions.OnToCartClick
import ru.telbevia.app.presentation.mvvm.catalog.product.details.actions.OnVoteReviewClick
import ru.telbevia.app.presentation.mvvm.catalog.product.details.sideeffect.ShowArAdvertisingOnboardingPopup
import ru.telbevia.app.presentation.mvvm.catalog.product.details.sideeffect.ShowRelatedProductsPopup
import ru.telbevia.app.presentation.mvvm.catalog.product.details.sideeffect.SwitchTabToCart
import ru.telbevia.app.presentation.ui.catalog.product.details.adapterdelagates.items.ProductCollectionBlockItem
import ru.telbevia.app.presentation.ui.catalog.product.details.adapterdelagates.items.ProductDeliveryBlockItem
import ru.telbevia.app.presentation.ui.catalog.product.details.adapterdelagates.items.recblock.RecBlockDI
import ru.telbevia.app.presentation.utills.SharedDataNotifier
import ru.telbevia.app.presentation.utills.extension.isNullOrZero
import ru.telbevia.app.presentation.utills.navigation.deeplink.DeeplinkService
import ru.telbevia.core_ui.designcomponents.recblock.delegates.ProductItem
import ru.telbevia.core_ui.getLandingPath
import ru.telbevia.core_ui.isNotControlGroup
import ru.telbevia.domain.models.domain.PageType
import ru.telbevia.domain.models.domain.Product
import ru.telbevia.domain.models.domain.RetailRocketType
import ru.telbevia.domain.models.domain.loyalty.Loyalty
import ru.telbevia.domain.models.domain.price.MiniKt
import ru.telbevia.domain.models.presentation.BasketGlobalModel
import ru.telbevia.domain.models.presentation.datanotifier.AddToBasketClick
import ru.telbevia.domain.models.presentation.datanotifier.CityChangeModel
import ru.telbevia.domain.models.presentation.datanotifier.FavoritesClick
import ru.telbevia.localstorage_api.PreferenceStorage

/**
 * Screen state holder for product details. The product, miniPrice and loyalty fields below feed
 * the footer, favourite and popup updates.
 */
internal class ProductDetailsViewModel(
    //data
    private val args: ProductDetailsArgs,
    private val dispatchers: DispatcherProvider,
    private val errorHandler: UiErrorHandler,
    private val router: Router,
    private val preferenceStorage: PreferenceStorage,
    private val analytics: Analytics,
    private val resourceManager: ResourceManager,
    //utils
    private val basketGlobalModel: BasketGlobalModel,
    private val basketCountNotifier: SharedDataNotifier,
    private val changeLocationUseCase: ChangeLocationUseCase,
    private val getLocationsMainUseCase: GetLocationsMainUseCase,
    private val getUniversalLinkUseCase: GetUniversalLinkUseCase,
    private val voteFeedbackUseCase: VoteFeedbackUseCase,
    private val deeplinkService: DeeplinkService,
    //case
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
    //mappers
    private val screenMapper: ProductDetailsScreenMapper,
) : BaseViewModel() {

    //data
    private val mutableState: MutableStateFlow<ProductDetailsState> =
        MutableStateFlow(ProductDetailsState.Loading)
    // These stay null until loaded, and every handler that needs them returns early while they are
    // null.
    private var product: Product? = null
    private var miniPrice: MiniKt? = null
    private var loyalty: Loyalty? = null

    // Reloads the screen when the login state changes
    private val preferenceChangeListener =
        SharedPreferences.OnSharedPreferenceChangeListener { _, key ->
            when (key) {
                "PREF_IS_LOGGED" -> fetchData()
            }
        }

    //action handlers
    private fun handleBasketChange(data: AddToBasketClick) {
        // With no product response nothing is updated, so the to-cart button keeps its loading and
        // disabled state.
        val prodRes = data.productResponse ?: return
        basketGlobalModel.map(prodRes.cart)


        viewModelScope.launch {
            basketCountNotifier.emit(basketGlobalModel)
        }

        // The flag is paired with the added product's id so the UI can tell which product's button
        // finished loading.
        updateContent {
            copy(isToCartButtonMainButtonLoading = false to data.addedProduct?.id)
        }

        updateContentWithDefaults {
            copy(isToCartButtonMainButtonEnabled = true)
        }

        // Обновляем количество продукта в корзине
        product?.quantityInBasket = 0
        // The count was reset to 0 first, so a product missing from the returned cart shows 0
        // rather than its old count. A cart item matches on either articul or id.
        val cartItem = prodRes.cart.firstOrNull { filteritem ->
            filteritem.articul == product?.articul || filteritem.id == product?.productId
        }
        if (cartItem != null) {
            cartItem.quantity.let { product?.quantityInBasket = it }
        }

        // Without a product or a mini price, the footer refresh and both popups are skipped.
        val updatedProduct = product ?: return
        val price = miniPrice ?: return

        val currentContent = getContentState()
        val loyalty = loyalty
        // The footer is rebuilt only while content is shown and loyalty is loaded. Otherwise the
        // old footer stays.
        if (currentContent != null && loyalty != null) {
            mutableState.value = screenMapper.updateFooter(
                product = updatedProduct,
                miniPrice = price,
                loyalty = loyalty,
                currentContent = currentContent
            )
        }

        // Adding the main product opens the suitable-products popup. Adding any other product
        // opens the related-products popup only outside the control group, and only when
        // addedProduct is non-null.
        if (data.addedProduct?.id == updatedProduct.productId) {
            showSuitableProductsPopup(product = updatedProduct)
        } else if (isNotControlGroup(preferenceStorage.getEnvironment())) {
            emitSideEffect(
                sideEffect = ShowRelatedProductsPopup(product = data.addedProduct ?: return)
            )
        }
    }

    private fun handleSwitchFeedbackTab(action: OnSwitchFeedbackTabClick) {
        // A null or zero value is tracked as "feedback", any other value as "faq".
        val event = if (action.isReviewTab.isNullOrZero) {
            "feedback"
        } else {
            "faq"
        }
        analytics.trackFeedbackTabSwitch(event)
    }

    private fun trackProductShown() {
        // The flag is set before the product check, so if the product is still null, the view is
        // not tracked for this flags helper.
        if (getFlagsHelper().sentViewEyezone) return
        getFlagsHelper().sentViewEyezone = true

        val productItemId = product?.articulOrProductId ?: return
        analytics.trackProductView(productItemId)
    }

    private fun handleToCartClick(action: OnToCartClick) {
        emitSideEffect(SwitchTabToCart)
    }

    private fun handleFavoritesClick(action: FavoritesClick) {
        var state = getContentState() ?: return
        val product = product ?: return

        // Favourite marks are recomputed from the stored id list rather than toggled, so repeated
        // events give the same result.
        val wishListIds = preferenceStorage.getNotifications()

        // Null ids are skipped. The result is true if any given id is in the list.
        fun isAnyIdInList(list: List<String>, vararg ids: String?): Boolean {
            for (id in ids) {
                if (id != null && list.contains(id)) {
                    return true
                }
            }
            return false
        }

        if (state.body.any { it is ProductCollectionBlockItem }) {
            state = state.copy(
                body = state.body.map { item ->
                    if (item is ProductCollectionBlockItem) {
                        val products = item.products?.map {
                            val addToFavorite =
                                isAnyIdInList(wishListIds, it.articul?.toString(), it.productId.toString())
                            // Clears each item's favourite spinner as its mark is settled.
                            it.copy(mainCollectionFavorite = addToFavorite, isFavoriteLoading = false)
                        }
                        item.copy(products = products)
                    } else {
                        item
                    }
                }
            )
        }

        if (state.body.any { it is RecBlockDI }) {
            state = state.copy(
                body = state.body.map { item ->
                    if (item is RecBlockDI) {
                        // Rec block items get both the product flag and the favoriteStatus, so the
                        // two stay in step.
                        val products = item.products?.map { recItem ->
                            val addToFavorite =
                                isAnyIdInList(wishListIds, recItem.product?.articul, recItem.product?.id)
                            recItem.copy(
                                product = recItem.product?.copy(user_favourite = addToFavorite),
                                favoriteStatus = if (addToFavorite) {
                                    ProductItem.FavoriteStatus.SELECTED
                                } else {
                                    ProductItem.FavoriteStatus.UNSELECTED
                                }
                            )
                        }
                        item.copy(products = products)
                    } else {
                        item
                    }
                }
            )
        }

        // The main product counts as favourite when either its articul or productId is stored.
        val isMainProductFavorite = isAnyIdInList(wishListIds, product.articul, product.productId)
        this.product = product.copy(isFavorite = isMainProductFavorite)

        // Receives the state with both collection and rec blocks already updated.
        mutableState.value = screenMapper.updateFavorite(
            currentContent = state,
            isMainProductFavorite = isMainProductFavorite
        )
    }


    // Votes are ignored until the product is loaded. The call runs on IO and any error is sent to
    // errorHandler on Main.
    private fun onVoteReviewClick(action: OnVoteReviewClick) {
        product?.let { product ->
            viewModelScope.launch(
                CoroutineExceptionHandler { _, throwable ->
                    viewModelScope.launch(Dispatchers.Main) {
                        errorHandler.handle(throwable)
                    }
                } + Dispatchers.IO
            ) {
                voteFeedbackUseCase(product.productId, action.reviewId, action.isPositive)
            }
        }
    }

    private fun showArOnboardingIfNeeded(product: Product) {
        val arImageHeaderUrl = product.imageHeader.previewAr

        // Shown only when the header has an AR preview, preferenceStorage.apiKey equals the
        // SUPPORTED value, and isRefreshing is false.
        if (arImageHeaderUrl != null &&
            preferenceStorage.apiKey == ArSupportedDeviceType.SUPPORTED.value &&
            !preferenceStorage.isRefreshing
        ) {
            // Marked as shown before the popup is emitted.
            preferenceStorage.setArAdvertisingOnboardingShown(true)

            analytics.trackScreenView(PageType.ArAdvertisingOnboarding, false)

            emitSideEffect(ShowArAdvertisingOnboardingPopup(arImageHeaderUrl))
        }
    }

    //helpers
    private fun sendFirstVisitAnalytics() {
        // Sent once per flags helper.
        if (getFlagsHelper().sentSummaryShow) return
        getFlagsHelper().sentSummaryShow = true

        analytics.trackSummaryShow()
    }

    private fun openLink(link: String) {
        val landingPath = getLandingPath(link = link)
        // With no landing path, the link is resolved to a universal link on IO and opened through
        // the deeplink service. Any failure falls back to openLinkWithBlock on Main.
        if (landingPath == null) {
            viewModelScope.launch(
                CoroutineExceptionHandler { _, throwable ->
                    viewModelScope.launch(Dispatchers.Main) {
                        getLinkRouterHelper()?.openLinkWithBlock(link = link)
                    }
                } + dispatchers.io()
            ) {
                val universalLink = getUniversalLinkUseCase(link)
                deeplinkService.open(universalLink)
            }
        } else {
            getLinkRouterHelper()?.openLinkWithBlock(link = link)
        }
    }

    private fun sendRetailRocketAnalytics(blockId: RetailRocketType?, blockName: String) {
        // remove returns true only if blockId was still pending, so each block is tracked at most
        // once.
        if (!getFlagsHelper().recBlockAnalyticsList.remove(blockId)) return

        analytics.trackRecBlockShow(
            blockName = blockName,
            blockId = blockId?.id,
            pageType = PageType.toName(PageType.ItemDetails)
        )
    }

    // The delivery block shows the new city and a spinner at once. On failure the spinner is
    // cleared and the city name kept.
    private fun handleUpdateCity(model: CityChangeModel) {
        var content = getContentState()
        if (content != null) {
            if (content.body.any { it is ProductDeliveryBlockItem }) {
                content = content.copy(body = content.body.map { item ->
                    if (item is ProductDeliveryBlockItem) {
                        item.copy(
                            location = model.cityName,
                            deliveryInfoLoading = true,
                        )
                    } else {
                        item
                    }
                })
            }
            // Written even when no delivery block exists, in which case the content is unchanged.
            mutableState.value = content
        }
        product?.let { product ->
            viewModelScope.launch(
                CoroutineExceptionHandler { _, throwable ->
                    viewModelScope.launch(Dispatchers.Main) {
                        errorHandler.handle(throwable)
                        updateContent {
                            copy(body = body.map { item ->
                                if (item is ProductDeliveryBlockItem) {
                                    item.copy(
                                        location = model.cityName,
                                        deliveryInfoLoading = false,
                                    )
                                } else {
                                    item
                                }
                            })
                        }
                    }
                } + Dispatchers.IO
            ) {
                // On success only miniPrice is stored here. This assignment runs on the IO
                // dispatcher.
                miniPrice = getMiniKtUseCase(product)
            }
        }
    }

    private fun handleSwitchVariantAnalytics() {
        // The helper is cleared only after tracking. When no tracking is required, it stays for a
        // later call.
        getFlagsHelper().switchVariantAnalyticsHelper?.let { helper ->
            val product = product ?: return

            val needTracking = helper.isRequireAnalyticAfterSwitchVariant
            if (needTracking) {
                analytics.trackSwitchVariant(
                    product = product,
                    lastItemId = helper.lastItemId,
                    changedParam = helper.changedParam
                )

                // reset
                getFlagsHelper().switchVariantAnalyticsHelper = null
            }
        }
    }
}
