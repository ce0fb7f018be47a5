/*
 * Turns an error message from coupon deletion into a PopupError checkout state, replacing whatever
 * checkoutState the view model held.
 */
package ru.telbevia.app.presentation.checkout

import kotlinx.coroutines.flow.update

/**
 * Внутренний тип для [CheckoutDeleteCouponErrorHandler].
 * Показывает ошибку удаления купона через PopupError.
 */
internal class CheckoutDeleteCouponShowCouponError(
    private val viewModel: CheckoutViewModel,
) : (String) -> Unit {
    override fun invoke(msg: String) {
        // update applies copy to the latest state, so fields other than checkoutState stay
        // untouched.
        viewModel.stateFlow.update {
            it.copy(
                checkoutState = CheckoutState.ErrorState.PopupError(
                    message = msg,
                )
            )
        }
    }
}
