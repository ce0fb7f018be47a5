/*
 * Switches the view into the last viewed state with only an empty favorites placeholder, then
 * shows progress while loading. The last viewed products are then loaded and displayed.
 */
package ru.telbevia.app.presentation.mvp.favorites

import ru.telbevia.app.presentation.ui.favorites.EmptyFavoritesItem

/**
 * Shows the empty favorites placeholder and loads the last viewed products.
 */
suspend fun FavoritesPresenter.loadLastViewedBlock() {
    viewState.lastViewedState()
    viewState.applyFavorites(
        listOf(
            EmptyFavoritesItem()
        )
    )
    viewState.showLastViewedProgress(true)

    // If this request throws, the lines below are skipped, so progress stays shown and the error
    // stays visible until the caller's error path handles them.
    val products = callLoadLastViewedProductsRequest()
    // Products are stored in the presenter before any view update, so they are present once the
    // list appears.
    setProductsFrom(products)
    viewState.hideError()
    viewState.showLastViewedProgress(false)
    viewState.showLastViewedProducts(products)
}
