/*
 * Hands a fetch failure to the view model's error target, with a FetchDataWarningHandler.
 */
package ru.telbevia.app.presentation.mvvm.catalog.product.details

internal fun handleFetchError(model: ProductDetailsViewModel, exception: Throwable) {
    model.errorTarget.handle(exception, FetchDataWarningHandler(model))
}
