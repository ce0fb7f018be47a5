/*
 * Retry callback for failed product queries: re-requests products for the presenter's current
 * query as a product request.
 */
package ru.telbevia.app.presentation.mvp.home.searchproducts

class RetryQueryAction(
    private val presenter: SearchProductsPresenter,
) : (String) -> Unit {
    override fun invoke(query: String) {
        presenter.retryQueryProducts(
            isProductRequest = true,
            query = presenter.currentQuery,
        )
    }
}
