/*
 * A no-argument function that repeats deleteFromFavorites on the presenter for the same product.
 */
package ru.telbevia.app.presentation.mvp.favorites

import ru.telbevia.domain.models.domain.ProductSmall

internal class DeleteFromFavoritesRetry(
    private val presenter: FavoritesPresenter,
    private val small: ProductSmall,
) : () -> Unit {
    override fun invoke() {
        presenter.deleteFromFavorites(small)
    }
}
