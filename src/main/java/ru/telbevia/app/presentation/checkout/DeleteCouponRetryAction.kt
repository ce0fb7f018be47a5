/*
 * Retry callback that re-runs coupon deletion for the captured code.
 */
package ru.telbevia.app.presentation.checkout

class DeleteCouponRetryAction(
    private val model: CheckoutViewModel,
    private val code: String
) : () -> Unit {
    override fun invoke() = model.deleteCoupon(code)
}
