/*
 * Error callback for removing a product from the basket. It first reports that product's basket
 * change to the view as completed, then passes the error to the presenter's UiErrorHandler.
 */
package ru.telbevia.app.presentation.mvp.home.main

import ru.telbevia.app.library.coreui.error.UiErrorHandler
import ru.telbevia.domain.models.domain.ProductSmall

internal class RemoveFromBasketErrorHandler(
    private val small: ProductSmall,
    private val presenter: MainPresenter,
    private val shouldNotify: Boolean
) : (Throwable) -> Unit {

    override fun invoke(t: Throwable) {
        // This step is skipped when articul is null, so the view gets no completion report then.
        small.articul?.let { articul -> view.onBasketChangeCompleted(articul) }
        // The action retries the removal of the same product
        errorHandler.handleError(
            error = t,
            displayErrorMessage = { view.error(it) },
            action = { presenter.removeFromBasket(small, shouldNotify) }
        )
    }

    private val view get() = presenter.viewState
    private val errorHandler: UiErrorHandler get() = presenter.errorHandler
}
