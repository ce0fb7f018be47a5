/*
 * Callback for coupon messages that keeps or clears the saved coupon by the error flag and logs an
 * error analytics event.
 */
package ru.telbevia.app.presentation.checkout

internal class SetCouponErrorCallback(
    private val couponCode: String,
    private val model: CheckoutViewModel,
    private val eventSource : String
) : Function2<String, Boolean, Unit> {
    override fun invoke(message: String, isError: Boolean) {
        // With isError true the code is saved, otherwise the saved coupon is cleared; analytics
        // records error in both cases.
        model.preferenceStorage.saveCoupon(if (isError) couponCode else null)
        model.analytics.trackCouponApply(buttonText = eventSource, result = "error", reason = message, coupon = couponCode)
    }
}
