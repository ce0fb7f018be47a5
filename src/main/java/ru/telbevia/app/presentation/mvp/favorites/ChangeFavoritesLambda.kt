/*
 * Toggles a product's favorite state: when favorite is true the product is removed, otherwise it
 * is added by articul and id. The Rx results are awaited, so later steps run only after the call
 * succeeds. It then flips the local flag, calls tracking and emits a FavoritesClick carrying the
 * new state, !favorite, to favoritesNotifier.
 */
package ru.telbevia.app.presentation.mvp.favorites

import kotlinx.coroutines.rx2.await
import ru.telbevia.app.presentation.utills.extension.awaitCompletable
import ru.telbevia.domain.models.domain.ProductSmall
import ru.telbevia.domain.models.presentation.datanotifier.FavoritesClick

class ChangeFavoritesLambda(
    private val favorite: Boolean,
    private val presenter: FavoritesPresenter,
    private val small: ProductSmall,
    private val articul: String,
    private val id: String

) {
    suspend operator fun invoke() {
        if (favorite) presenter.removeFromFavoritesTo(small).awaitCompletable()
        else presenter.interactor.addToFavorites(
            articul,
            id
        ).await()

        // Toggle the flag on the matching item of each list shown on screen.
        presenter.favorites.firstOrNull {
            // Items are matched by articulOrIdOf, and only the first match in each list is
            // flipped.
            presenter.articulOrIdOf(it) == presenter.articulOrIdOf(small)
        }?.let {
            it.favorites = !it.favorites
            presenter.viewState.updateFavorites()
        }
        presenter.relatedProducts.firstOrNull {
            presenter.articulOrIdOf(it) == presenter.articulOrIdOf(small)
        }?.let {
            it.favorites = !it.favorites
            presenter.viewState.updateFavorites()
        }
        presenter.trackFavoriteChange(small, favorite)

        presenter.favoritesNotifier.emit(
            FavoritesClick(
                small.articul,
                small.id,
                !favorite
            )
        )
    }
}
