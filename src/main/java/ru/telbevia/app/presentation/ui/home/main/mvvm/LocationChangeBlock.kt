/*
 * Suspend block, run in a coroutine scope, that marks the city as loading and asks the view
 * model's change-location use case to switch cities. It then stores the returned location in
 * preferences and broadcasts it as a CityChangeModel. The loading flag set first is not cleared
 * inside this block.
 */
package ru.telbevia.app.presentation.ui.home.main.mvvm

import kotlinx.coroutines.CoroutineScope
import ru.telbevia.app.presentation.ui.start.selectlocation.CitySelectionType
import ru.telbevia.core_ui.isNotNullOrEmpty
import ru.telbevia.domain.models.presentation.datanotifier.CityChangeModel

class LocationChangeBlock(
    private val viewModel: MainViewModel,
    private val cityId: String?,
    private val type: CitySelectionType
) : suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(coroutineScope: CoroutineScope) {
        // Set before the request, so the flag is already on if changeLocation throws.
        viewModel.updateState(LocationLoadingStarted)
        // Without an explicit city, use the one in the current state, else the default "19"
        val result = viewModel.changeLocationUseCase.changeLocation(
            locationId = cityId ?: if (viewModel.currentState?.profileInfo?.cityId.isNotNullOrEmpty()) {
                viewModel.currentState?.profileInfo?.cityId.orEmpty()
            } else
                "19"
        )
        val location = result.orderRegistrationModel.location
        // When the result has no location, nothing is saved and no CityChangeModel is emitted.
        if (location != null) {
            viewModel.preferenceStorage.setRegionCode(location.id)
            viewModel.preferenceStorage.setCityName(location.name)
            // A null kladrId is stored as an empty string, while the emitted model keeps it null.
            viewModel.preferenceStorage.setCityKladrId(location.kladrId.orEmpty())
        }
        if (location != null) {
            // Preferences are already updated when this event goes out; the two positional
            // arguments are passed as 0 and an empty string.
            viewModel.sharedDataNotifier.emit(
                CityChangeModel(
                    id = location.id,
                    name = location.name,
                    kladrId = location.kladrId,
                    0,
                    "",
                    type = type.name
                )
            )
        }
    }
}
