/*
 * Saves a product's new favorite status, then updates that product in the screen's lists and
 * notifies shared listeners.
 */
package ru.telbevia.app.presentation.ui.home.main.mvvm

import ru.telbevia.app.presentation.ui.home.main.MainActions
import ru.telbevia.domain.models.domain.ProductSmall
import ru.telbevia.domain.models.presentation.datanotifier.FavoritesClick

// Coroutine body that updateProductFavorite runs through launchSafe.
internal suspend fun MainViewModel.updateProductFavoriteLaunchSafe(
    product: ProductSmall,
    newStatus: Boolean,
    source: String,
    blockTitle: String,
    blockId: String
) {
    // If this call throws, the snackbar, list update and notification below are all skipped.
    updateProductFavoriteUseCase.updateFavorite(product.id, product.articul, newStatus)
    // The snackbar is sent only when the product is removed from favorites.
    if (!newStatus) sendAction(MainActions.ShowFavoritesSnack(product))

    product.updateProductInList(
        source = source,
        blockTitle = blockTitle,
        blockId = blockId
    )

    // The emitted flag is the inverse of newStatus, so removing a favorite emits true.
    sharedDataNotifier.emit(FavoritesClick(product.articul, product.id, !newStatus))
}
