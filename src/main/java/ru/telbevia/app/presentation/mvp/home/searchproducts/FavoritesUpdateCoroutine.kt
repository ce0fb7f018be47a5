/*
 * Toggles the favorite state of one product in three ordered steps: the presenter's
 * updateFavoriteUseCase call, tracking through callTrackAddToBasket, then a FavoritesClick emitted
 * on sharedDataNotifier. If the update throws, tracking and the emit are skipped.
 */
package ru.telbevia.app.presentation.mvp.home.searchproducts

import ru.telbevia.domain.models.domain.ProductSmall
import ru.telbevia.domain.models.presentation.datanotifier.FavoritesClick

class FavoritesUpdateCoroutine(
    private val presenter: SearchProductsPresenter,
    private val product: ProductSmall,
    private val isFavorite: Boolean,
    private val source: String
) {
    suspend fun execute() {
        presenter.updateFavoriteUseCase.updateFavorite(
            id = product.id,
            articul = product.articul,
            isFavorite = isFavorite
        )
        presenter.callTrackAddToBasket(product, isFavorite, source)
        // The emitted flag is the negation of isFavorite, so isFavorite = true yields
        // FavoritesClick(articul, id, false).
        presenter.sharedDataNotifier.emit(
            FavoritesClick(product.articul, product.id, !isFavorite)
        )
    }

}
