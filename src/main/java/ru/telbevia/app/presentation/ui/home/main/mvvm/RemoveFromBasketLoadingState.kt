/*
 * Reducer that marks a product as loading by appending its key to a copy of isLoadingList.
 */
package ru.telbevia.app.presentation.ui.home.main.mvvm

import ru.telbevia.app.presentation.ui.home.main.MainState
import ru.telbevia.domain.models.domain.ProductSmall

internal class RemoveFromBasketLoadingState(
    private val product: ProductSmall
) : (MainState) -> MainState {

    override fun invoke(state: MainState) = state.copy(
        isLoadingList = state.isLoadingList.toMutableList().apply {
            // The key is articul, falling back to id when articul is null.
            add(product.articul ?: product.id)
        }
    )
}
