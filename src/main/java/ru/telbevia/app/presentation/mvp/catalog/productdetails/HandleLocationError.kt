/*
 * Sends a location error to analytics, then to the UI error handler. Its retry calls getLocation
 * with the same articul and city selection type, which is null when omitted.
 */
package ru.telbevia.app.presentation.mvp.catalog.productdetails

import ru.telbevia.app.presentation.ui.start.selectlocation.CitySelectionType

internal fun ProductDetailsPresenter.handleLocationError(
    throwable: Throwable,
    articulOfProduct: String,
    citySelectionType: CitySelectionType? = null
) {
    analytics.trackThrowable(throwable)
    uiErrorHandler.handleError(
        throwable = throwable,
        onRetry = {
            getLocation(
                articulOfProduct = articulOfProduct,
                citySelectionType = citySelectionType
            )
        }
    )
}
