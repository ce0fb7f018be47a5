/*
 * Message callback that forwards any error text to the view model as a MainActions.ShowError
 * action.
 */
package ru.telbevia.app.presentation.ui.home.main.mvvm

import ru.telbevia.app.presentation.ui.home.main.MainActions

internal class RemoveFromBasketErrorHandler(
    private val viewModel: MainViewModel
) : (String) -> Unit {

    override fun invoke(message: String) {
        viewModel.sendAction(MainActions.ShowError(message))
    }
}
