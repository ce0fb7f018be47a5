/*
 * Applies a chosen city for the product details screen. It hides the geo popup and asks the
 * location use case to change location. It then stores the returned location in preferences and
 * emits a city change notice tagged with the selection type.
 */
package ru.telbevia.app.presentation.mvp.catalog.productdetails

import ru.telbevia.app.presentation.ui.start.selectlocation.CitySelectionType
import ru.telbevia.domain.models.presentation.datanotifier.CityChangeModel

private suspend fun applyLocation(presenter: ProductDetailsPresenter, s: String?, type: CitySelectionType) {
    presenter.viewState.hideGeoPopup()
    // falls back to the default city id when none is given
    val id = s ?: "19"
    val cluc = presenter.changeLocationUseCase
    val order = cluc.changeLocation(id)
    val location = order.orderRegistrationModel.location
    // With no location in the result, nothing is stored or emitted.
    if (location != null) {
        presenter.preferenceStorage.regionCode = location.id
        presenter.preferenceStorage.cityName = location.name
        // A missing kladrId is saved as an empty string, but the emitted notice receives it
        // unchanged, possibly null.
        presenter.preferenceStorage.cityKladrId = location.kladrId ?: ""
    }
    if (location != null) {
        presenter.favoritesSharedDataNotifier.emit(CityChangeModel(location.id, location.name, location.kladrId, 0, "", type.name))
    }
}
