package ru.telbevia.app.presentation.mvp.catalog.productdetails

/** Shows a message in the view while loading questions and reviews. */
internal class ProductDetailsPresenterLoadQuestionsMessageHandler(private val presenter: ProductDetailsPresenter){
    /**
     * Routed through showError, so every message is shown as an error.
     */
    fun showMessage(msg: String) = presenter.viewState.showError(msg)
}
