/*
 * Runs a dialog that lists products suited to the given product, where each one can be added to or
 * taken out of the basket and marked or unmarked as a favorite. The list is built once, when the
 * presenter is created, from the product's popup items, with quantities read from
 * basketGlobalModel and favorite flags from prefs. Basket and favorite changes are sent out
 * through shared notifiers. The collectors started by showPopup pick these up, update the same
 * list in place and send it back to the view. Analytics calls record adds, quantity increases,
 * favorite changes and popup events.
 */
package ru.telbevia.app.presentation.mvp.catalog.productdetails.suitabledialog

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.await
import moxy.InjectViewState
import ru.telbevia.analytics_api.Analytics
import ru.telbevia.app.R
import ru.telbevia.app.domain.screens.catalog.product.details.ProductDetailsInteractor
import ru.telbevia.app.domain.useCase.cart.AddCartItemsUseCase
import ru.telbevia.app.domain.useCase.cart.ChangeCartItemsQuantityUseCase
import ru.telbevia.app.library.coreimpl.common.DispatcherProvider
import ru.telbevia.app.library.coreui.error.UiErrorHandler
import ru.telbevia.app.presentation.global.base.BasePresenter
import ru.telbevia.app.presentation.mappers.cartUiToTracking
import ru.telbevia.app.presentation.mvp.catalog.productdetails.articulOrId
import ru.telbevia.app.presentation.mvp.catalog.productdetails.toAddToCart
import ru.telbevia.app.presentation.utills.SharedDataNotifier
import ru.telbevia.app.presentation.utills.extension.isNullOrZero
import ru.telbevia.app.presentation.utills.extension.orZeroInt
import ru.telbevia.domain.mappers.toCartUiModel
import ru.telbevia.domain.models.analytic.BedBase
import ru.telbevia.domain.models.data.cart.AddCartItemsRequest
import ru.telbevia.domain.models.domain.PageType
import ru.telbevia.domain.models.domain.Product
import ru.telbevia.domain.models.domain.ProductSmall
import ru.telbevia.domain.models.presentation.BasketGlobalModel
import ru.telbevia.domain.models.presentation.datanotifier.AddToBasketClick
import ru.telbevia.domain.models.presentation.datanotifier.FavoritesClick
import ru.telbevia.localstorage_api.PreferenceStorage

@InjectViewState
class SuitableDialogPresenter(
    private val product: Product?,
    private val pageType: PageType?,
    private val interactor: ProductDetailsInteractor,
    private val addCartItemsUseCase: AddCartItemsUseCase,
    private val changeCartItemsQuantityUseCase: ChangeCartItemsQuantityUseCase,
    private val dispatchers: DispatcherProvider,
    private val errorHandler: UiErrorHandler,
    private val basketGlobalModel: BasketGlobalModel,
    private val addToBasketNotifier: SharedDataNotifier<AddToBasketClick>,
    private val basketCountNotifier: SharedDataNotifier<BasketGlobalModel>,
    private val favoritesNotifier: SharedDataNotifier<FavoritesClick>,
    private val prefs: PreferenceStorage,
    private val analytics: Analytics,
) : BasePresenter<SuitableDialogView>() {

    /**
     * Favorite ids come from prefs.favoritesList; a product counts as a favorite when its articul
     * or its id is in that set.
     */
    private fun getFavoriteIds() = prefs.favoritesList

    /**
     * Built only once. handleBasketChange and updateFavorites change these ProductSmall objects in
     * place, so every view update gets this same list. A null product or a missing popup gives an
     * empty list.
     */
    private val suitableProducts: List<ProductSmall> =
        product?.suitableProductsPopup?.items?.map { mapPopupGood(it) } ?: emptyList()

    /**
     * A false newStatus removes the favorite and true adds it; a null articul is sent as an empty
     * string. The emit runs only after the interactor call completes, so a failed call skips it
     * and goes to handleError instead.
     */
    fun updateFavoriteStatus(productId: String, articul: String?, newStatus: Boolean) {
        val scope = presenterScope
        scope.launch(
            // Failures are reported on the main thread
            CoroutineExceptionHandler { _, throwable ->
                scope.launch(Dispatchers.Main) { handleError(throwable) }
            } + Dispatchers.IO
        ) {
            if (!newStatus) {
                interactor.removeProductFromFavorites(productId, articul.orEmpty()).await()
            } else {
                interactor.addProductToFavorites(productId, articul.orEmpty()).await()
            }
            // The collector in initTrackers reacts to this emission by running updateFavorites,
            // which rereads prefs rather than using this event's fields.
            favoritesNotifier.emit(FavoritesClick(articul, productId, newStatus))
        }
    }

    /**
     * Clicks without a productResponse are ignored. The shared basket model is refreshed and
     * broadcast first. Then every quantity is reset to zero before the cart's quantities are
     * copied back, so products no longer in the cart drop to 0. For example, a cart holding only
     * articul A with quantity 2 leaves the product whose articulOrId() is A at 2 and all others at
     * 0.
     */
    private fun handleBasketChange(data: AddToBasketClick) {
        val productResponse = data.productResponse ?: return
        basketGlobalModel.map(productResponse.cart)
        presenterScope.launch { basketCountNotifier.emit(basketGlobalModel) }
        suitableProducts.forEach { it.quantity = 0 }
        data.productResponse?.cart?.forEach { item ->
            suitableProducts.find { it.articulOrId() == item.articul }?.quantity = item.quantity
        }
        viewState.updateProducts(suitableProducts)
        // Runs after the quantities change so the button switches between "continue" and "buy
        // without" as the basket fills or empties.
        updateButtonTitle()
    }

    private fun handleError(throwable: Throwable) {
        // Only the first callback does anything here: it shows the error in the view.
        errorHandler.handle(throwable, { viewState.showError(it) }, {})
    }

    /**
     * Recomputes every flag from prefs.favoritesList. A product is a favorite when its articul or
     * its id is in that list.
     */
    private fun updateFavorites() {
        suitableProducts.forEach { product ->
            product.favorites = prefs.favoritesList.any { it == product.articul || it == product.id }
        }
        viewState.updateFavorites(suitableProducts)
    }

    /**
     * Both collectors run in presenterScope. Each one keeps receiving basket and favorite events
     * from the notifiers until that scope ends.
     */
    private fun initTrackers() {
        presenterScope.launch {
            favoritesNotifier.flow.collect { updateFavorites() }
        }
        presenterScope.launch {
            addToBasketNotifier.flow.collect { handleBasketChange(it) }
        }
    }

    /**
     * A popup good matches a basket item when either its articul or its id equals the item's
     * articul. An unmatched good gets quantity 0 through orZeroInt. The rating becomes a Float,
     * the review count becomes a String, and the type is always "Furniture".
     */
    private fun mapPopupGood(it: Product.SuitableProductsPopup.PopupGood): ProductSmall {
        val inBasketItem =
            basketGlobalModel.items.find { item -> it.articul == item.articul || it.id == item.articul }
        val quantity = inBasketItem?.quantity.orZeroInt()
        val favorite = getFavoriteIds().any { id -> id == it.articul || id == it.id }

        return ProductSmall(
            it.id,
            it.name,
            it.prices,
            it.image,
            rating = it.rating.toFloat(),
            articul = it.articul,
            statusText = it.statusText,
            favorites = favorite,
            numberOfReviews = it.numberOfReviews.toString(),
            isAvailable = it.isAvailable,
            quantity = quantity,
            categoryId = it.categoryId,
            categoryTitle = it.categoryName,
            type = "Furniture",
            categoryType = it.categoryType
        )
    }

    /**
     * True as soon as any product has a quantity that is neither null nor zero.
     */
    fun hasCartItems() = suitableProducts.any { !it.quantity.isNullOrZero() }

    /**
     * With items in the basket the button uses a fixed string resource. Otherwise it uses the
     * popup's buttonTitle, or an empty string when that title is missing.
     */
    private fun updateButtonTitle() {
        if (hasCartItems()) {
            viewState.changeButtonTextAsContinue(R.string.dialog_continue)
        } else {
            viewState.changeButtonTextAsBuyWithout(product?.suitableProductsPopup?.popup?.buttonTitle.orEmpty())
        }
    }

    /**
     * Always asks for exactly one more unit of the product. onBasketChangeCompleted is called on
     * success and also in the exception handler, so the view is told the change has ended either
     * way.
     */
    fun addCartItems(productSmall: ProductSmall, blockName: String) {
        val scope = presenterScope
        scope.launch(
            CoroutineExceptionHandler { _, throwable ->
                scope.launch(Dispatchers.Main) {
                    viewState.onBasketChangeCompleted(productSmall.articulOrId())
                    handleError(throwable)
                }
            } + dispatchers.main
        ) {
            val cartModel = addCartItemsUseCase.addCartItems(
                listOf(
                    AddCartItemsRequest(
                        id = productSmall.id,
                        article = productSmall.articul,
                        quantity = 1
                    )
                )
            )

            val cartUiModel = cartModel.toCartUiModel(prefs.favoritesList, false)

            viewState.onBasketChangeCompleted(productSmall.articulOrId())
            // This emission reaches handleBasketChange through the collector, which updates the
            // list's quantities from the returned cart.
            addToBasketNotifier.emit(AddToBasketClick(cartUiToTracking(cartUiModel)))

            // A clicked product that showed quantity 0 is tracked as a first add to cart; any
            // other quantity is tracked as a quantity increase.
            if (productSmall.quantity == 0) {
                val cartQuantity = cartUiModel.availableItems.sumOf { it.quantity }
                // Counts and prices only available items. For example, items priced 100 × 2 and 50
                // × 1 give cartQuantity 3 and cartSum 250.
                val cartSum: Int = cartUiModel.availableItems.sumOf { it.summary.new * it.quantity }
                val articuleList = cartUiModel.availableItems.map { it.article }

                productSmall.toAddToCart(
                    isRemove = false,
                    blockName = blockName,
                    lastScreen = pageType?.let { PageType.toName(it) },
                    cartSize = cartQuantity,
                    cartFinalPrice = cartSum,
                    cartItemArticuls = articuleList
                ).let { toCartProperties ->
                    analytics.addToCart(toCartProperties)
                }
            } else {
                analytics.trackCartQuantityIncrease("ItemDetails")
            }
        }
    }

    /**
     * Sends the lowered quantity through the quantity-change use case instead of the add use case.
     * The same completion and error handling as in addCartItems applies.
     */
    fun decrementCartItems(productSmall: ProductSmall) {
        val scope = presenterScope
        scope.launch(
            CoroutineExceptionHandler { _, throwable ->
                scope.launch(Dispatchers.Main) {
                    viewState.onBasketChangeCompleted(productSmall.articulOrId())
                    handleError(throwable)
                }
            } + dispatchers.main
        ) {
            // This is the basket quantity minus one, matched by articul or id: 3 in the basket
            // sends 2, and a product absent from the basket sends -1.
            val quantity = (basketGlobalModel.items
                .find { it.articul == productSmall.articulOrId() }?.quantity ?: 0) - 1
            val cartModel = changeCartItemsQuantityUseCase.changeCartItemsQuantity(
                listOf(
                    AddCartItemsRequest(
                        id = productSmall.id,
                        article = productSmall.articul,
                        quantity = quantity
                    )
                )
            )

            val cartUiModel = cartModel.toCartUiModel()

            viewState.onBasketChangeCompleted(productSmall.articulOrId())
            // Shares the resulting cart so that the collector updates the list's quantities and
            // the button title.
            addToBasketNotifier.emit(AddToBasketClick(cartUiToTracking(cartUiModel)))
        }
    }

    /**
     * The trackers start even when the product has no popup; the button title and content are sent
     * only when suitableProductsPopup is present.
     */
    fun showPopup() {
        initTrackers()
        product?.suitableProductsPopup?.let {
            updateButtonTitle()
            viewState.showContent(
                it.popup.title,
                it.popup.subtitle,
                suitableProducts
            )
        }
    }

    /**
     * The review count is parsed back to an Int. lastScreen is always ItemDetails, whatever
     * pageType was passed in.
     */
    fun trackFavoriteChange(productSmall: ProductSmall, isRemove: Boolean) {
        analytics.addToFavorites(
            itemId = productSmall.id,
            itemName = productSmall.name,
            categoryId = productSmall.categoryId,
            categoryName = productSmall.categoryTitle,
            itemArticul = productSmall.articul,
            price = productSmall.prices.new,
            priceOld = productSmall.prices.old,
            isRemove = isRemove,
            rating = productSmall.rating,
            feedbackCount = productSmall.numberOfReviews?.toInt(),
            lastScreen = PageType.ItemDetails
        )
    }

    /**
     * The popup type is WITHOUT_GOODS only when no suitable products were built, for example when
     * the popup data was missing.
     */
    fun trackBedBaseClick(clickFrom: BedBase.BedBaseType) {
        analytics.trackBedBase(
            BedBase(
                clickFrom,
                if (suitableProducts.isEmpty()) BedBase.BedBasePopupType.WITHOUT_GOODS else BedBase.BedBasePopupType.WITH_GOODS
            )
        )
    }

    /**
     * Only records that the popup was shown; it does not change any state or the view.
     */
    fun trackPopupOpen() {
        analytics.trackSuitablePopupShow()
    }
}
