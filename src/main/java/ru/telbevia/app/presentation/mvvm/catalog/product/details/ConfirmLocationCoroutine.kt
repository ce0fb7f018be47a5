/*
 * Closes the location popup, then switches the current location through the use case and, when a
 * location comes back, saves it to preferences and announces the city change. If the use case
 * returns no location, nothing is stored or emitted.
 */
package ru.telbevia.app.presentation.mvvm.catalog.product.details

import ru.telbevia.app.presentation.mvvm.catalog.product.details.actions.OnConfirmLocationClick
import ru.telbevia.app.presentation.mvvm.catalog.product.details.sideeffect.HideGeoPopup
import ru.telbevia.domain.models.presentation.datanotifier.CityChangeModel

suspend fun ProductDetailsViewModel.confirmLocationCoroutine(click: OnConfirmLocationClick){
    sendSideEffect(HideGeoPopup)
    // When the click carries no location id, this fixed id is sent instead.
    val id = click.locationsId ?: "19"
    useCase().let { result ->
        result.changeLocation(id).orderRegistrationModel.location?.let { location ->
            preferenceStorage.setRegionCode(location.id)
            // The preferences are written before the emit, so a collector that reads storage when
            // the change arrives already sees the new values.
            preferenceStorage.setCityName(location.name)
            // A null kladr id is stored as an empty string, but the emitted model below gets the
            // raw nullable value.
            preferenceStorage.setCityKladrId(location.kladrId ?: "")
            sharedDataNotifier.emit(
                CityChangeModel(
                    location.id,
                    location.name,
                    location.kladrId,
                    0,
                    "",
                    click.citySelectionType.name
                )
            )
        }
    }
}
