/*
 * Runs a product-only query and reports the result to the presenter.
 */
package ru.telbevia.app.presentation.mvp.home.searchproducts

suspend fun runQueryProducts(
    presenter: SearchProductsPresenter,
    query: String
) {
    // An empty query keeps the current products; any other query starts from an empty list.
    val currProducts = if (query.isEmpty()) presenter.currentProducts else emptyList()

    val result = presenter.queryProductsUseCase.execute(query)
    presenter.callQueryProductsSuccess(result, currProducts, query, false)

    presenter.viewState.hideProgress()
}
