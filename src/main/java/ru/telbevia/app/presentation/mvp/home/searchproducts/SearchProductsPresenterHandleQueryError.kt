/*
 * Hides progress, then routes a query failure to the error handler with message and retry
 * callbacks.
 */
package ru.telbevia.app.presentation.mvp.home.searchproducts

internal fun SearchProductsPresenter.handleQueryError(throwable: Throwable) {
    viewState.hideProgress()
    errorHandler.handleError(
        throwable = throwable,
        onError = showMessageHandler(),
        onRetry = retryQueryHandler()
    )
}
