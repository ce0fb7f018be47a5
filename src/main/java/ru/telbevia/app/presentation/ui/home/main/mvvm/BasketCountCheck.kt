/*
 * Refreshes the basket count: syncs auth tokens, reloads cart items into the repository, then
 * copies its count into state.
 */
package ru.telbevia.app.presentation.ui.home.main.mvvm

import ru.telbevia.domain.mappers.toCartUiModel

internal suspend fun MainViewModel.checkBasketCount() {
    sessionManager.syncAuthTokens()
    cartRepository.updateCart(getCartItemsUseCase.getCartItems().toCartUiModel())
    updateState { state -> state.copy(basketCount = cartRepository.cartCount) }
}
