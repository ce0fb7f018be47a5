/*
 * Publishes a FavoritesClick for the product's articul and id with the flag fixed to false. This
 * is the same event emitFavoriteClick sends when added is true.
 */
package ru.telbevia.app.presentation.mvp.favorites

import ru.telbevia.domain.models.domain.ProductSmall
import ru.telbevia.domain.models.presentation.datanotifier.FavoritesClick

suspend fun FavoritesPresenter.emitFavoriteRemove(
    product: ProductSmall
) {
    getFavoritesNotifier().emit(
        FavoritesClick(product.articul, product.id, false)
    )
}
