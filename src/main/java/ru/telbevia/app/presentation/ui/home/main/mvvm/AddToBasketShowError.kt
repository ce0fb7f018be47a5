/*
 * Error callback that forwards the message it receives to the screen as a ShowError action.
 */
package ru.telbevia.app.presentation.ui.home.main.mvvm

import ru.telbevia.app.presentation.ui.home.main.MainActions

internal class AddToBasketShowError(private val model: MainViewModel) :
    (String) -> Unit {
override fun invoke(message: String) {
model.sendAction(MainActions.ShowError(message))
}
}
