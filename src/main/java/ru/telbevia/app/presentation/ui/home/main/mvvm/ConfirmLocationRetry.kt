/*
 * Retry action that keeps the view model and the city change, so invoking it applies that same
 * change again.
 */
package ru.telbevia.app.presentation.ui.home.main.mvvm

import ru.telbevia.domain.models.presentation.datanotifier.CityChangeModel

internal class ConfirmLocationRetry(
  private val model: MainViewModel,
  private val cityChange: CityChangeModel,
) : () -> Unit {
  override fun invoke() {
    model.applyCityChange(cityChange)
  }
}
