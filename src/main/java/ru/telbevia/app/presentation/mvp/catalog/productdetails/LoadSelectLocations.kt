/*
 * Fetches the main locations and opens the location selection dialog with them.
 */
package ru.telbevia.app.presentation.mvp.catalog.productdetails

suspend fun ProductDetailsPresenter.loadSelectLocations() {
    viewState.showSelectLocationDialog(getLocationsMainUseCase.getMainLocations())
}
