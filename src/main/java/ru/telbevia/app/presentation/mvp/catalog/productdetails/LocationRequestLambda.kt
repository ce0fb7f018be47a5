/*
 * Wraps a presenter location request for a fixed location id and selection type as a no-argument
 * function. Each invoke runs the request again.
 */
package ru.telbevia.app.presentation.mvp.catalog.productdetails

import ru.telbevia.app.presentation.ui.start.selectlocation.CitySelectionType

private class LocationRequestLambda(private val presenter: ProductDetailsPresenter, private val locationId: String, private val type: CitySelectionType) : Function0<Unit> {
    override fun invoke() {
        presenter.requestLocation(locationId, type)
    }
}
