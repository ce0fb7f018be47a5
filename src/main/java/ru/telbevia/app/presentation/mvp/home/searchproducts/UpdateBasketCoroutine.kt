/*
 * Applies a basket change for a recommended product and reports it to the presenter. execute picks
 * the quantity-change use case or the add-items use case based on isQuantityChange. It then maps
 * the resulting CartModel to a UI model, clears the item's progress indicator, sets
 * shouldShowAddedProduct and passes the result to callBasketUpdate.
 */
package ru.telbevia.app.presentation.mvp.home.searchproducts

import ru.telbevia.domain.mappers.toCartUiModel
import ru.telbevia.domain.models.domain.CartItem
import ru.telbevia.domain.models.domain.CartModel
import ru.telbevia.domain.models.domain.ProductSmall

class UpdateBasketCoroutine(
    private val presenter: SearchProductsPresenter,
    private val isQuantityChange: Boolean,
    private val cartItems: List<CartItem>,
    private val blockPosition: Int,
    private val itemPosition: Int,
    private val product: ProductSmall,
    private val source: String
) {

    suspend fun execute() {
        // With isQuantityChange = true, cartItems are sent as updated quantities; with false, they
        // are added as new items. If either call throws, none of the later steps run, and the
        // progress stays visible until an error callback clears it.
        val cartModel: CartModel =
            if (isQuantityChange) presenter.changeCartItemsQuantityUseCase.changeCartItemsQuantity(
                updatedCartItems = cartItems
            )
            else presenter.addCartItemsUseCase.addCartItems(
                addCartItems = cartItems,
            )
        val cartUiModel = cartModel.toCartUiModel()
        presenter.viewState.showRecProductBasketProgress(
            false,
            blockPosition = blockPosition,
            itemPosition = itemPosition
        )
        // Set before callBasketUpdate, so that call already sees the flag as true.
        presenter.shouldShowAddedProduct = true
        presenter.callBasketUpdate(
            cartModel = cartUiModel,
            addedProduct = product,
            isQuantityChange = isQuantityChange,
            source = source
        )
    }
}
