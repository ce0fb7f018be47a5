/*
 * Plain-error callback for favorites failures that only shows the message through the presenter's
 * viewState.
 */
package ru.telbevia.app.presentation.mvp.home.searchproducts

class ShowFavoritesErrorAction(
    private val presenter: SearchProductsPresenter,
) : (String) -> Unit {

    override fun invoke(message: String) {
        presenter.viewState.showError(message)
    }

}
