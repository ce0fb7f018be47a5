/*
 * Shows the location picker by marking the city as loading, fetching the main locations, sending
 * them in a dialog action and then clearing the flag.
 */
package ru.telbevia.app.presentation.ui.home.main.mvvm

import ru.telbevia.app.presentation.ui.home.main.MainActions

internal suspend fun MainViewModel.loadSelectLocation() {
    updateState { it.copy(profileInfo = it.profileInfo.copy(isLoadingCity = true)) }
    val response = getLocationsMainUseCase().getMainLocations()
    sendAction(MainActions.ShowSelectLocationDialog(response))
    // If the fetch throws, this reset is skipped and the flag stays true unless an exception
    // handler clears it.
    updateState { it.copy(profileInfo = it.profileInfo.copy(isLoadingCity = false)) }
}
