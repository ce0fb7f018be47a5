/*
 * Removes a favorite through the cart repository, then emits a FavoritesClick with isDelayed false
 * for the same id and article.
 */
package ru.telbevia.app.presentation.cart.mvvm

import kotlinx.coroutines.rx2.await

import ru.telbevia.domain.models.presentation.datanotifier.FavoritesClick

class DeleteFavoriteBlock(
    private val viewModel: CartViewModel,
    private val id: String,
    private val article: String
) {
    suspend fun run() {
        // Suspends until the Rx call finishes; if it fails, await throws and no click is emitted.
        viewModel.cartRepository.removeFavorite(id, article).await()
        viewModel.favoritesNotifier.emit(
            FavoritesClick(
                article = article,
                id = id,
                isDelayed = false
            )
        )
    }
}
