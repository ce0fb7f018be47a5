/*
 * Retry callback for favorites errors. It ignores the message and makes the same loadSearchResults
 * call as ReloadBasketAction, including shouldUpdateBasket = true.
 */
package ru.telbevia.app.presentation.mvp.home.searchproducts

class ReloadFavoritesAction(
    private val presenter: SearchProductsPresenter
) : (String) -> Unit {

    override fun invoke(message: String) {
        presenter.loadSearchResults(shouldUpdateBasket = true, query = presenter.currentQuery)
    }
}
