/*
 * State reducer for a confirmed city change: it stops city loading and puts the new city's name
 * and id into profile info.
 */
package ru.telbevia.app.presentation.ui.home.main.mvvm

import ru.telbevia.app.presentation.ui.home.main.MainState
import ru.telbevia.domain.models.presentation.datanotifier.CityChangeModel

internal class ConfirmLocationApplied(
  private val model: MainViewModel,
  private val cityChange: CityChangeModel,
) : (MainState) -> MainState {
  override fun invoke(state: MainState): MainState =
    state.copy(
      cityId = model.prefs.cityId,
      profileInfo = state.profileInfo.copy(
        isLoadingCity = false,
        cityName = cityChange.cityName,
        cityId = cityChange.cityId,
      ),
    )
}
