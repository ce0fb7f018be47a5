/*
 * Sends the agreed flag to the repository, maps the reply to a cart model and shows it.
 */
package ru.telbevia.app.presentation.cart.mvvm

import ru.telbevia.domain.mappers.toCartUiModel

internal suspend fun CartViewModel.reloadCartAfterEdo(agreed: Boolean) {
    // Loading is shown before the suspending request starts.
    setLoadingState()
    val model = cartRepository.activateEdo(agreed)
        .toCartUiModel(
            preferenceStorage.sendLocationAnalytics(),
            preferenceStorage.getCurrentCart()
        )
    updateCart(model, false)
}
