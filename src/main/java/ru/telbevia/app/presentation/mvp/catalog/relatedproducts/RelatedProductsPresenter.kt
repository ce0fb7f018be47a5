/*
 * Shows a popup of products related to the given articul and lets the user add or remove units,
 * keeping the shown quantities in step with the shared cart model. On first attach it logs screen
 * analytics, then loads products through an Rx call and copies cart quantities onto them.
 * changeProductQuantity checks the pending flag and the product's quantity state, then
 * setProductQuantity runs a coroutine that calls a cart use case, updates basketGlobalModel, emits
 * tracking and calls syncProductQuantities, which rewrites the local list from the cart and pushes
 * it to the view. The products list and the pendingRequest flag are state shared by these calls.
 */
package ru.telbevia.app.presentation.mvp.catalog.relatedproducts

import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import moxy.InjectViewState
import ru.telbevia.analytics_api.Analytics
import ru.telbevia.app.R
import ru.telbevia.app.domain.screens.catalog.products.ProductsInteractor
import ru.telbevia.app.domain.useCase.cart.AddCartItemsUseCase
import ru.telbevia.app.domain.useCase.cart.ChangeCartItemsQuantityUseCase
import ru.telbevia.app.library.coreimpl.common.DispatcherProvider
import ru.telbevia.app.library.coreui.error.UiErrorHandler
import ru.telbevia.app.presentation.global.base.BasePresenter
import ru.telbevia.app.presentation.mappers.cartUiToTracking
import ru.telbevia.app.presentation.mvp.catalog.productdetails.isQuantityLow
import ru.telbevia.app.presentation.mvp.catalog.productdetails.toAddToCart
import ru.telbevia.app.presentation.utills.SharedDataNotifier
import ru.telbevia.app.presentation.utills.extension.orFalse
import ru.telbevia.domain.mappers.toCartUiModel
import ru.telbevia.domain.models.data.cart.AddCartItemsRequest
import ru.telbevia.domain.models.domain.PageType
import ru.telbevia.domain.models.domain.ProductSmall
import ru.telbevia.domain.models.domain.RetailRocketType
import ru.telbevia.domain.models.presentation.BasketGlobalModel
import ru.telbevia.domain.models.presentation.datanotifier.AddToBasketClick

@InjectViewState
class RelatedProductsPresenter(
    private val articul: String?,
    private val productName: String,
    private val errorHandler: UiErrorHandler,
    private val dispatchers: DispatcherProvider,
    private val screenType : ru.telbevia.domain.models.domain.PageType,
    private val interactor: ProductsInteractor,
    private val addCartItemsUseCase: AddCartItemsUseCase,
    private val changeCartItemsQuantityUseCase: ChangeCartItemsQuantityUseCase,
    private val basketGlobalModel: BasketGlobalModel,
    private val addToBasketTracker: SharedDataNotifier<AddToBasketClick>,
    private val basketCountNotifier: SharedDataNotifier<BasketGlobalModel>,
    private val analytics: Analytics
) : BasePresenter<RelatedProductsView>() {
    /**
     * Set only for requests started outside the adapter; while true, further non-adapter calls are
     * ignored until showRequestResult clears it.
     */
    private var pendingRequest: Boolean = false
    /**
     * Holds every loaded product; syncProductQuantities edits these objects in place before
     * passing the list to updateData.
     */
    private val products: ArrayList<ProductSmall> by lazy { arrayListOf() }

    override fun onFirstViewAttach() {
        analytics.trackScreenView(PageType.toName(PageType.RelatedProducts).orEmpty())
        analytics.trackScreenOpened(screen = screenType)
        loadRetailRocketProducts()
    }

    /**
     * Hides the loader that matches where the request started and clears pendingRequest; it runs
     * on both success and error, so the flag cannot stay set after a finished request.
     */
    private fun showRequestResult(fromAdapter: Boolean) {
        if (!fromAdapter) {
            viewState.hideAddToBasketLoading()
        } else {
            viewState.hideProgressLoading()
        }
        pendingRequest = false
    }

    /**
     * The skeleton is shown on subscribe and hidden in doFinally, so it disappears on both success
     * and error.
     */
    private fun loadRetailRocketProducts() {
        interactor.sendRetailRocketEvent(
            popupName = RETAIL_ROCKET_POPUP_NAME,
            articul = articul,
            operation = RetailRocketType.BUY_WITH_THIS_PRODUCT_CART_POPUP.operation
        )
            .doOnSubscribe {
                viewState.showSkeletonLoading()
            }
            .doFinally {
                viewState.hideSkeletonLoading()
            }
            .map {
                // Copy the cart quantities onto the loaded products
                basketGlobalModel.items.forEach { basket ->
                    it.products.firstOrNull { it.articul ?: it.id == basket.articul }
                        ?.quantity = basket.quantity
                }
                // The same response is passed on, changed in place; products are matched by
                // articul, or by id when articul is null, and products not in the cart keep their
                // loaded quantity.
                return@map it
            }
            .subscribeBy(
                onError = { errorHandler.handleError(it, viewState::showError) },
                onSuccess = {
                    products.addAll(it.products)
                    viewState.applyData(it.products)
                }
            )
            .addTo(compositeDisposable)
    }

    private fun setProductQuantity(
        product: ProductSmall,
        blockName: String,
        removeCartItem: Boolean,
        fromAdapter: Boolean
    ) {
        // The request carries the target quantity when removing, for example quantity 3 gives 2,
        // and a fixed 1 when adding.
        val requestItem = listOf(
            AddCartItemsRequest(product.id,product.articul, if (removeCartItem) product.quantity - 1 else 1)
        )
        // The handler relaunches on Dispatchers.Main so the loader reset and the error display
        // reach the view on the main thread.
        presenterScope.launch(CoroutineExceptionHandler { _, throwable ->
            presenterScope.launch(Dispatchers.Main) {
                showRequestResult(fromAdapter)
                errorHandler.handleError(throwable, viewState::showError)
            }
        } + dispatchers.main){
            val retailRocket = RetailRocketType.BUY_WITH_THIS_PRODUCT_CART_POPUP
            if (!fromAdapter) {
                viewState.showAddToBasketLoading()
            }
            // Adding goes through the add use case; removing sets the reduced quantity through the
            // change use case.
            val response = if (!removeCartItem)
                addCartItemsUseCase.addCartItems(requestItem)
            else
                changeCartItemsQuantityUseCase.changeCartItemsQuantity(requestItem)
            val cart = response.toCartUiModel()
            // Loaders are hidden as soon as the cart response arrives, before tracking and list
            // updates.
            showRequestResult(fromAdapter)
            if (!removeCartItem) {
                val cartItemArticuls = cart.availableItems.map { it.article }
                    .plus(cart.unavailableItems.map { it.article })
                // product.quantity still holds the value from before this request, because
                // syncProductQuantities runs later; 0 is tracked as an add-to-cart event, and 2,
                // for example, only logs the AddProductPopup screen.
                if (product.quantity == 0) {
                    trackAddToCart(
                        product = product,
                        blockName = blockName,
                        retailRocketType = retailRocket,
                        cartSize = cart.itemsQuantity,
                        cartFinalPrice = cart.totals.withDiscount ?: cart.totals.withoutDiscount,
                        cartItemArticuls = cartItemArticuls
                    )
                } else {
                    logScreenOpen(openScreen = "AddProductPopup")
                }
            }
            // The shared model must be updated here, before syncProductQuantities reads its items.
            basketGlobalModel.map(cartUiToTracking(cart).cart)
            addToBasketTracker.emit(
                AddToBasketClick(
                    productResponse = cartUiToTracking(cart)
                )
            )
            syncProductQuantities()
            // Close the dialog when the product is no longer among the available cart items
            if (cart.availableItems.find { it.article == product.articul ?: product.id } == null && !fromAdapter) {
                // Only requests started outside the adapter close the dialog.
                viewState.closeDialog()
            }
        }
    }

    /**
     * Entry point for quantity buttons; removeCartItem and fromAdapter default to adding from the
     * popup itself.
     */
    fun changeProductQuantity(
        product: ProductSmall, blockName: String, removeCartItem: Boolean = false, fromAdapter: Boolean = false
    ) {
        // Adapter requests skip this guard, so several can run at once.
        if (pendingRequest && !fromAdapter) return
        // When isQuantityLow is not true and this is an add, no request is sent; the flag is
        // cleared and the progress hidden before the toast.
        if (!product.isQuantityLow().orFalse() && !removeCartItem) {
            pendingRequest = false
            viewState.hideProgressLoading()
            viewState.showToast(R.string.product_details_no_available_product_toast)
            return
        }
        if (!fromAdapter) {
            pendingRequest = true
        }
        setProductQuantity(product, blockName, removeCartItem, fromAdapter)
    }

    /**
     * First copies cart quantities onto matching products, then zeroes products missing from the
     * cart; with cart {A:2} and products A(1), B(3), the result is A=2, B=0.
     */
    private fun syncProductQuantities() {
        basketGlobalModel.items.forEach { cart ->
            products.firstOrNull { it.articul ?: it.id == cart.articul }?.quantity = cart.quantity
        }
        products.forEach { product ->
            if (basketGlobalModel.items.find { product.articul ?: product.id == it.articul } == null) {
                product.quantity = 0
            }
        }
        val productCurrent = basketGlobalModel.items.find {
            it.articul == articul
        }
        // The quantity of the product this popup was opened for, or 0 when it is not in the cart.
        val productCurrentQuantity =
            productCurrent?.quantity ?: 0

        // Publishes the updated cart model to other listeners.
        presenterScope.launch {
            basketCountNotifier.emit(basketGlobalModel)
        }
        viewState.updateData(products, productCurrentQuantity)
    }

    fun logPageView() {
        analytics.trackPageView(pageType = screenType)
    }

    fun logProductView() {
        analytics.trackRelatedProductView(articul = articul, name = productName)
    }

    fun logPageClose() {
        analytics.trackScreenClosed(screen = screenType)
    }

    fun logPageAmount(amount: Int) {
        analytics.trackScreenAmount(screen = screenType, amount = amount)
    }

    private fun logScreenOpen(openScreen: String) {
        analytics.trackScreenOpen(openScreen)
    }

    private companion object {
        /**
         * Passed as popupName with the related-products operation when loading.
         */
        private const val RETAIL_ROCKET_POPUP_NAME = "buyWithThisProduct"
    }

    /**
     * Builds the add-to-cart event with lastScreen fixed to ItemDetails; setProductQuantity leaves
     * removeCartItem and markupId at their defaults.
     */
    internal fun trackAddToCart(
        product: ProductSmall,
        removeCartItem: Boolean = false,
        markupId: String? = null,
        blockName: String? = null,
        retailRocketType: RetailRocketType? = null,
        cartSize: Int? = null,
        cartFinalPrice: Int? = null,
        cartItemArticuls: List<String>? = null
    ) {
        analytics.addToCart(
            product.toAddToCart(
                isRemove = removeCartItem,
                blockName = blockName,
                markupId = markupId,
                lastScreen = PageType.toName(pageType = PageType.ItemDetails),
                cartSize = cartSize,
                cartFinalPrice = cartFinalPrice,
                cartItemArticuls = cartItemArticuls,
                retailRocketType = retailRocketType
            )
        )
    }
}
