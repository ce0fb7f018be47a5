/*
 * Holds the arguments of one add-to-cart call as a no-argument function value, so the same call
 * can be repeated later by invoking it. Each invoke calls CartViewModel.addCartItems with the
 * stored values and nothing else.
 */
package ru.telbevia.app.presentation.cart.mvvm

import ru.telbevia.app.presentation.cart.ui.adapterdelegates.ReplacementCartItem
import ru.telbevia.domain.models.domain.ProductSmall

/**
 * isEmptyCart is not among the captured values, so invoke never passes it. The lambda keeps the
 * view model reachable for as long as the lambda itself is held.
 */
internal class AddCartItemsLambda(viewModel: CartViewModel,
                                  itemId: String, article: String,
                                  position: Int, recommendedProduct: ProductSmall?,
                                  replacementItem: ReplacementCartItem?,
                                  updateRemoved: Boolean, cartId: String) : () -> Unit {

    private val viewModel: CartViewModel = viewModel

    private val itemId: String = itemId
    private val article: String = article
    private val position: Int = position
    private val recommendedProduct: ProductSmall? = recommendedProduct
    private val replacementItem: ReplacementCartItem? = replacementItem
    private val updateRemoved: Boolean = updateRemoved
    private val cartId: String = cartId

    /**
     * Every call forwards identical arguments, so invoking twice sends the request twice.
     */
    override fun invoke() {
        viewModel.addCartItems(
            itemId = itemId,
            article = article,
            position = position,
            recommendedProduct = recommendedProduct,
            replacementItem = replacementItem,
            updateRemoved = updateRemoved,
            cartId = cartId,
        )
    }
}
