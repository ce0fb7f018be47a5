/*
 * Applies SetDefaultLocationMoscowState through updateState, which sets the fixed default city.
 */
package ru.telbevia.app.presentation.ui.home.main.mvvm

internal fun MainViewModel.applyDefaultLocation() {
    updateState(SetDefaultLocationMoscowState)
}
