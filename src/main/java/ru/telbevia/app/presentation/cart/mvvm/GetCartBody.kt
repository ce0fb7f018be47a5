/*
 * Loads the cart from the use case and maps it to the UI model using pending items and login
 * state. It publishes the basket summary, renders the cart, then loads unpaid orders and, if
 * asked, tracks a cart view.
 */
package ru.telbevia.app.presentation.cart.mvvm

import ru.telbevia.app.presentation.mappers.toBasketGlobalModel
import ru.telbevia.domain.mappers.toCartUiModel
import ru.telbevia.domain.models.analytic.cart.createTrackViewCart

internal suspend fun CartViewModel.loadCartBody(
    refresh: Boolean,
    track: Boolean,
    fromPush: Boolean,
) {
    setLoadingStateFor()
    val cartResponse = cartItemsUseCase.getCartItems()
    val cartUiModel = cartResponse.toCartUiModel(preferenceStorage.getPendingItems(), preferenceStorage.isLoggedIn())
    // Read before the new summary is emitted; hasCartChangesFor compares these items with the
    // freshly loaded model.
    val oldItems = basketGlobalModel.items
    val cartFlow = cartUiModel.toBasketGlobalModel()
    basketCountNotifier.emit(cartFlow)

    // The check runs once per set flag: the flag is cleared whether or not navigation happened,
    // and with no changes the recovery checkout screen opens.
    if (preferenceStorage.shouldCheckCartChanges()) {
        val hasChanges = hasCartChangesFor(oldItems, cartUiModel)
        if (!hasChanges) {
            router.navigateTo(screens.recoveryCheckoutScreen())
        }
        preferenceStorage.setCheckCartChanges(false)
    }

    renderCart(
        model = cartUiModel,
        forceRefresh = refresh,
    )
    loadUnpaidOrdersFor()
    if (track) {
        analytics.track(
            trackModel =
                cartUiModel.createTrackViewCart(
                    hasPendingPromo(),
                    fromPush,
                    preferenceStorage.isRepaymentAllowed(),
                ),
        )
    }
}
