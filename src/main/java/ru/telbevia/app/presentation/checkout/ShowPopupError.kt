/*
 * Error callback that replaces the checkout state with a popup showing the given message and no
 * button text or action.
 */
package ru.telbevia.app.presentation.checkout

import kotlinx.coroutines.flow.update

internal class ShowPopupError(
    private val model: CheckoutViewModel
) : Function1<String, Unit> {
    override fun invoke(msg: String) {
        model.mutableState.update {
            it.copy(
                state = CheckoutState.ErrorState.PopupError(errorText = msg)
            )
        }
    }
}
