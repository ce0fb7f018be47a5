/*
 * Publishes a FavoritesClick on the presenter's favorites notifier with the inverse of added, so a
 * product currently added emits false.
 */
package ru.telbevia.app.presentation.mvp.favorites

import ru.telbevia.domain.models.presentation.datanotifier.FavoritesClick

suspend fun FavoritesPresenter.emitFavoriteClick(
    articul: String,
    id: String,
    added: Boolean
) {
    getFavoritesNotifier().emit(
        FavoritesClick(articul, id, !added)
    )
}
