/*
 * Lowers a product's basket quantity by one from the inspiration feed. It marks the item as
 * loading in the view model state, sends the new quantity through the cart quantity use case,
 * publishes the mapped cart to the cart repository, and then clears the loading mark. If the use
 * case throws, the final state update is not reached.
 */
package ru.telbevia.app.presentation.ui.inspiration.feed

import kotlinx.coroutines.CoroutineScope
import ru.telbevia.domain.mappers.toCartUiModel
import ru.telbevia.domain.models.data.cart.AddCartItemsRequest
import ru.telbevia.domain.models.domain.Product
import ru.telbevia.domain.models.domain.ProductSmall

internal class RemoveFromBasketBlock(
    val model: InspirationFeedViewModel,
    val first: String?,
    val second: String?,
    val product: Product?,
    val small: ProductSmall?
) {

    suspend operator fun invoke(scope: CoroutineScope) {
        // The loading key is the parent id when present, otherwise the product id. The same key is
        // removed after the cart update.
        model.updateState { state ->
            state.copy(
                loadingList = model.currentState?.loadingList?.apply { (second ?: first)?.let { add(it) } }
                    ?: mutableSetOf()
            )
        }
        // The full product's basket quantity takes priority, then the small product's quantity,
        // otherwise 0. For example, 3 in the basket sends a request for 2.
        val quantity = product?.quantityInBasket ?: small?.quantity ?: 0
        val result = model.changeCartQuantityUseCase
            .changeCartItemsQuantity(
                listOf(
                    AddCartItemsRequest(
                        productId = first,
                        parentId = second,
                        quantity = quantity - 1
                    )
                )
            )

        model.cartRepository.notifyCartUiModel(
            toCartUiModel(result)
        )
        model.updateState { state ->
            state.copy(
                loadingList = model.currentState?.loadingList?.apply { (second ?: first)?.let { remove(it) } }
                    ?: mutableSetOf()
            )
        }
    }
}
