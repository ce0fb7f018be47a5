/*
 * State reducer for a successful city lookup: it ends city loading and shows the found city's name
 * and id in profile info.
 */
package ru.telbevia.app.presentation.ui.home.main.mvvm

import ru.telbevia.app.data.global.network.model.ShopLocationModel
import ru.telbevia.app.presentation.ui.home.main.MainState

internal class CityFetched(
  private val model: ShopLocationModel,
) : (MainState) -> MainState {
  override fun invoke(state: MainState): MainState =
    state.copy(
      profileInfo = state.profileInfo.copy(
        isLoadingCity = false,
        cityName = model.name,
        cityId = model.id,
      ),
    )
}
