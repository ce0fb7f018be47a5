/*
 * Wraps one favorite-status change as a no-argument function, so invoking it later passes the
 * captured product, status and source to updateProductFavorite.
 */
package ru.telbevia.app.presentation.ui.home.main.mvvm

import ru.telbevia.domain.models.domain.ProductSmall

internal class UpdateProductFavoriteLambda(
    private val model: MainViewModel,
    private val product: ProductSmall,
    private val newStatus: Boolean,
    private val source: String
) : () -> Unit {
    override fun invoke() {
        model.updateProductFavorite(
            product = product,
            newStatus = newStatus,
            source = source
        )
    }
}
