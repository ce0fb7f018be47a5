package ru.telbevia.app.presentation.ui.home.main.mvvm

/**
 * Ignores the error and only clears the city-loading flag, leaving the city unchanged.
 */
internal fun MainViewModel.resetDefaultLocationOnError(error: Throwable) {
    updateState(SetDefaultLocationClearCityState)
}
