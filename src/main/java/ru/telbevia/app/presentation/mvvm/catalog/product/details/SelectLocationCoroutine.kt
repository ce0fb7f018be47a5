/*
 * Fetches the main locations, then sends a side effect that shows them in the select-location
 * popup. If the fetch throws, no popup is sent.
 */
package ru.telbevia.app.presentation.mvvm.catalog.product.details

import ru.telbevia.app.presentation.mvvm.catalog.product.details.sideeffect.ShowSelectLocationPopup

suspend fun ProductDetailsViewModel.selectLocationCoroutine(){
    val result = locationsMainUseCase().getMainLocations()

    sendSideEffect(ShowSelectLocationPopup(result))
}
