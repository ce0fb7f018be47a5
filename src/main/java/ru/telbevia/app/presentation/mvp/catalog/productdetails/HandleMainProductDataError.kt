package ru.telbevia.app.presentation.mvp.catalog.productdetails

/**
 * Hides the progress indicator before handing the error to onLoadError.
 */
private fun handleMainProductDataError(e: Throwable, presenter: ProductDetailsPresenter) {
    presenter.viewState.hideProgress()
    presenter.onLoadError(e)
}
