/*
 * Flips the chosen state of every available cart item with one select request, then applies the
 * returned cart.
 */
package ru.telbevia.app.presentation.cart.mvvm

import ru.telbevia.domain.mappers.toCartUiModel
import ru.telbevia.domain.models.data.cart.SelectCartItemsRequest

internal suspend fun CartViewModel.changeAllItemsDelayedStateCoroutine() {
    // Negates the current flag, so a cart whose available items are all selected sends false and
    // deselects every item.
    val isAllItemsSelected =
        mutableState.value.isAllAvailableSelected.takeIf { it }?.let { false } ?: true

    analytics.trackSelectAllItems(isAllItemsSelected)

    // The analytics event is already sent when a missing cart model returns here, before any
    // loading state is set.
    val selectedItems =
        mutableState.value.cartUiModel?.availableItems
            ?: return

    val itemsRequest = selectedItems.map {
        SelectCartItemsRequest(itemId = it.id, article = it.article, isChosen = isAllItemsSelected)
    }

    setLoadingState()

    applyCartModel(
        selectCartItemsUseCase
            .selectCartItems(selectCartItems = itemsRequest)
            .toCartUiModel(
                deliveryCostsFrom = preferenceStorage.getDeliveryCostsFrom(),
                deliveryCostsFreeFrom = preferenceStorage.getDeliveryCostsFreeFrom(),
            ),
        false
    )
}
