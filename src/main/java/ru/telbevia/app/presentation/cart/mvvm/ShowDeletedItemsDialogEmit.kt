/*
 * Builds the confirmation dialog for deleting cart items and emits it as an event. The view model
 * counts the items based on allSelected, the count becomes a plural phrase from resources, and
 * that phrase fills the confirmation template.
 */
package ru.telbevia.app.presentation.cart.mvvm

import ru.telbevia.app.R

internal class ShowDeletedItemsDialogEmit(
    private val viewModel: CartViewModel,
    private val allSelected: Boolean,
) {
    suspend fun emit() {
        val allDeletedItemsCount = viewModel.countCartItemsFor(allSelected)
        val title = String.format(
            viewModel.resourceManager.getString(R.string.cart_delete_confirm),
            viewModel.resourceManager.getQuantityString(
                R.plurals.checkout_products_count,
                allDeletedItemsCount
            )
        )
        // The dialog is sent through mutableEvents as a copy of the current state; mutableState
        // itself is left unchanged.
        viewModel.mutableEvents.emit(
            viewModel.mutableState.value.copy(
                state = CartState.ShowDeleteSelectedItemsDialog(
                    itemsCount = allDeletedItemsCount,
                    title = title,
                    itemsDeleteAll = allSelected
                )
            )
        )
    }
}
