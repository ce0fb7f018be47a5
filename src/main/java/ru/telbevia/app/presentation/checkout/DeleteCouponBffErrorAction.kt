/*
 * Handles a BFF error from coupon deletion by switching the checkout state to a popup that shows
 * the error's message and an OK button wired to the model's popup click handler.
 */
package ru.telbevia.app.presentation.checkout

import kotlinx.coroutines.flow.update

import ru.telbevia.app.R
import ru.telbevia.app.library.coreimpl.network.error.BffError

class DeleteCouponBffErrorAction(private val model: CheckoutViewModel) : (BffError) -> Unit {
    override fun invoke(bffError: BffError) {
        model.stateFlow.update {
            it.copy(
                checkoutState = CheckoutState.ErrorState.PopupError(
                    bffError.message,
                    model.resources.getString(R.string.chooser_ok),
                    { model.onErrorPopupButtonClick() },
                ),
            )
        }
    }
}
