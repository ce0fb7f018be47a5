/*
 * Retry callback for basket errors. It ignores the message and reloads search results for the
 * presenter's currentQuery with shouldUpdateBasket = true.
 */
package ru.telbevia.app.presentation.mvp.home.searchproducts

class ReloadBasketAction(
    private val presenter: SearchProductsPresenter
) : (String) -> Unit {

    override fun invoke(message: String) {
        presenter.loadSearchResults(shouldUpdateBasket = true, query = presenter.currentQuery)
    }
}
