/*
 * Shows a plain message from a failed coupon deletion as a popup error.
 */
package ru.telbevia.app.presentation.checkout

import kotlinx.coroutines.flow.update

import ru.telbevia.app.R

class DeleteCouponPopupErrorAction(private val model: CheckoutViewModel) : (String) -> Unit {
    override fun invoke(message: String) {
        model.stateFlow.update {
            it.copy(
                checkoutState = CheckoutState.ErrorState.PopupError(
                    message,
                    model.resources.getString(R.string.loading_error_update),
                    { model.onErrorPopupButtonClick() },
                ),
            )
        }
    }
}
