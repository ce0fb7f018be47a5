/*
 * Fetches the main header through the view model's use case and writes it into state.
 */
package ru.telbevia.app.presentation.ui.home.main.mvvm

internal class LoadHeaderInfoLoader(
    private val model: MainViewModel
) {

    suspend fun load() {
        val header = model.mainHeaderUseCase.getMainHeader()
        model.updateState { it.copy(header = header) }
    }
}
