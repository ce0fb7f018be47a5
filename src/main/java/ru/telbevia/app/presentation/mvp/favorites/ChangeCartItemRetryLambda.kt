/*
 * Retry callback given to the error handler; when invoked, it asks the presenter to repeat the
 * cart change for the same product and articul.
 */
package ru.telbevia.app.presentation.mvp.favorites

import ru.telbevia.domain.models.domain.ProductSmall

internal class ChangeCartItemRetryLambda(
    private val presenter: FavoritesPresenter,
    private val small: ProductSmall,
    private val articul: String,
) : () -> Unit {
    override fun invoke() {
        presenter.retryChangeCartItem(
            small = small,
            articul = articul,
        )
    }
}
