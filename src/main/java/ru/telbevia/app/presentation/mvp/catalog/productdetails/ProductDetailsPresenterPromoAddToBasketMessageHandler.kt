package ru.telbevia.app.presentation.mvp.catalog.productdetails

/** Shows a message in the view when a promo is added to the basket. */
internal class ProductDetailsPresenterPromoAddToBasketMessageHandler(private val presenter: ProductDetailsPresenter) {
    /**
     * Routed through showError, so every message is shown as an error.
     */
    fun showMessage(msg: String) = presenter.viewState.showError(msg)
}
