/*
 * Hides progress, logs the failure to two analytics events, then passes it on.
 */
package ru.telbevia.app.presentation.mvp.home.searchproducts

internal fun SearchProductsPresenter.handleSearchError(
    throwable: Throwable,
    query: String,
    tracking: Boolean,
) {
    viewState.hideProgress()
    // A null exception message is sent as an empty string.
    analytics.trackSearchProductsError(throwable.message ?: "")
    analytics.trackSearchError(throwable.message ?: "")
    callProceedError(throwable, query, tracking)
}
