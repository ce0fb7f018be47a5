/*
 * Toggles whether one available cart item is selected. It finds the item in the current state by
 * id and article, reports its old selection to analytics and shows loading. It then sends the
 * inverted flag to the select use case and applies the cart that comes back.
 */
package ru.telbevia.app.presentation.cart.mvvm

import ru.telbevia.domain.mappers.toCartUiModel
import ru.telbevia.domain.models.data.cart.SelectCartItemsRequest

class ChangeItemDelayedStateBlock(
    private val viewModel: CartViewModel,
    private val id: String,
    private val article: String
) {

    suspend fun run() {
        val cartUiModel = (viewModel.mutableState.value).cartUiModel ?: return
        // Returns without any request when the state has no cart, or when no available item
        // matches both the id and the article.
        val item = cartUiModel.availableItems?.firstOrNull { it.id == id && it.article == article } ?: return

        viewModel.analytics.trackCartItemSelection(item.isSelected)
        viewModel.setLoadingState()

        val updatedCart = viewModel.selectCartItemsUseCase.selectCartItems(
            listOf(
                SelectCartItemsRequest(
                    cartCode = item.id,
                    article = item.article,
                    isSelect = !item.isSelected
                )
            )
        )
        // The mapped cart is passed with false as applyCart's second argument.
        viewModel.applyCart(
            updatedCart.toCartUiModel(
                viewModel.preferenceStorage.sendLocationAnalytics(),
                viewModel.preferenceStorage.getCurrentCart()
            ),
            false
        )
    }
}
