/*
 * Error callback for an unauthorized basket check: it ignores the incoming message and shows the
 * fixed session_error_message string instead.
 */
package ru.telbevia.app.presentation.ui.home.main.mvvm

import ru.telbevia.app.R
import ru.telbevia.app.presentation.ui.home.main.MainActions

internal class CheckBasketSessionError(private val model: MainViewModel) :
    (String) -> Unit {
override fun invoke(message: String) {
model.sendAction(MainActions.ShowError(model.resourceContext.getString(R.string.session_error_message)))
}
}
