/*
 * Restores the screen after a failed cart change by hiding progress and redrawing the product
 * list, then hands the error to the presenter's error handler with show-message and retry
 * callbacks.
 */
package ru.telbevia.app.presentation.mvp.favorites

import ru.telbevia.domain.models.domain.ProductSmall

class ChangeCartItemErrorLambda(
    private val error: Throwable,
    private val presenter: FavoritesPresenter,
    private val small: ProductSmall,
    private val articul: String
) {
    operator fun invoke() {
        presenter.viewState.hideProgress()
        presenter.viewState.showLastViewedProducts(presenter.products)
        presenter.errorHandler.handleError(
            throwable = error,
            onError = ChangeCartItemShowErrorLambda(presenter),
            onRetry = ChangeCartItemRetryLambda(presenter, small, articul)
        )
    }
}
