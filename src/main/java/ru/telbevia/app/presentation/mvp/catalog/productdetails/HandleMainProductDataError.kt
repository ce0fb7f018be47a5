/*
 * Handles a failed main product load by hiding progress, then passing the error to the presenter's
 * onLoadError.
 */
package ru.telbevia.app.presentation.mvp.catalog.productdetails

internal fun handleMainProductDataError(e: Throwable, presenter: ProductDetailsPresenter) {
    presenter.viewState.hideProgress()
    presenter.onLoadError(e)
}
