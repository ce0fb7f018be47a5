/*
 * Flips a product's favourite status: true removes it, false adds it. The opposite state is
 * emitted only after the interactor call returns.
 */
package ru.telbevia.app.presentation.ui.catalog.products.aplusb.viewmodel

import ru.telbevia.domain.models.presentation.datanotifier.FavoritesClick

private suspend fun updateFavorite(
    model: PromoProductsViewModel,
    productId: String,
    articul: String,
    isFavorite: Boolean
) {
    if (isFavorite) model.productsInteractor.removeFromFavorites(productId, articul)
    else model.productsInteractor.addToFavorites(productId, articul)
    model.favoritesNotifier.emit(FavoritesClick(articul, productId, !isFavorite))
}
