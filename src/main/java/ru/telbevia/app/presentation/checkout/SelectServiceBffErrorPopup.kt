/*
 * Callback that shows a BffError as a popup. It rewrites checkoutState with the error's message
 * and an OK button whose only action is dismissError, and it leaves the rest of the state
 * unchanged.
 */
package ru.telbevia.app.presentation.checkout

import kotlinx.coroutines.flow.update
import ru.telbevia.app.R
import ru.telbevia.app.library.coreimpl.network.error.BffError

class SelectServiceBffErrorPopup(private val model: CheckoutViewModel) : (BffError) -> Unit {
    override fun invoke(bffError: BffError) {
        model.stateFlow.update {
            it.copy(
                checkoutState = CheckoutState.ErrorState.PopupError(
                    error = bffError.message,
                    reloadText = model.resources.getString(R.string.chooser_ok),
                    onReload = {
                        model.dismissError()
                    }
                )
            )
        }
    }
}
