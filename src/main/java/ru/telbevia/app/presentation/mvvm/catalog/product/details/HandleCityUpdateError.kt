/*
 * Reports a failed city update through the view model's error handler and offers a retry that
 * reapplies the same city change.
 */
package ru.telbevia.app.presentation.mvvm.catalog.product.details

import ru.telbevia.domain.models.presentation.datanotifier.CityChangeModel

private suspend fun handleCityUpdateError(
    viewModel: ProductDetailsViewModel,
    throwable: Throwable,
    cityChange: CityChangeModel
) {
    viewModel.errorHandler.handleError(throwable, onRetry = {
        viewModel.applyCityChange(cityChange)
    })
}
