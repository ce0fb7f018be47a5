/*
 * Completes a city confirmation: updates state, logs the selection to analytics, then signals a
 * location change.
 */
package ru.telbevia.app.presentation.ui.home.main.mvvm

import ru.telbevia.domain.models.presentation.datanotifier.CityChangeModel

internal fun MainViewModel.onLocationConfirmed(cityChange: CityChangeModel) {
  updateState(ConfirmLocationApplied(this, cityChange))

  analytics.trackCitySelected(
    city = cityChange.cityName,
    method = cityChange.citySelectionType?.lowercase() ?: "MANUAL".lowercase(),
  )
  onLocationChanged()
}
