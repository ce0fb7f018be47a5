/*
 * Runs one search request and hands its result to response handling, managing the progress
 * indicator.
 */
package ru.telbevia.app.presentation.mvp.home.searchproducts

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ru.telbevia.domain.models.domain.SearchMethod

internal suspend fun SearchProductsPresenter.loadSearchProducts(
    query: String,
    text: String,
    search: SearchMethod,
    isTrackingSearch: Boolean,
) {
    // The spinner appears only when no products are merged yet, so loads with products already
    // shown keep them visible instead.
    if (mergedProducts.isEmpty()) {
        viewState.showProgress()
    }
    // The request runs on the IO dispatcher, and the result is handled back on the caller's
    // context.
    val response = withContext(Dispatchers.IO) { searchProductsResponse(query) }
    callSearchResponse(response, query, text, search, isTrackingSearch)
    viewState.hideProgress()
}
