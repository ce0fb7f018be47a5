/*
 * Handles a failed coupon request reported as a BffError. It replaces the checkout state with a
 * popup that shows the error message and an OK button; the button's CouponRetryAction reloads the
 * order registration. It then reports the failure to analytics, using the source and coupon code
 * it was built with.
 */
package ru.telbevia.app.presentation.checkout

import kotlinx.coroutines.flow.update
import ru.telbevia.app.R
import ru.telbevia.app.library.coreimpl.network.error.BffError

internal class CouponFailureCallback(
    private val model: CheckoutViewModel,
    private val eventSource: String,
    private val couponCode: String
) : Function1<BffError, Unit> {
    override fun invoke(bffError: BffError) {
        model.mutableState.update {
            it.copy(
                state = CheckoutState.ErrorState.PopupError(
                    errorText = bffError.message,
                    buttonText = model.resourceManager.getString(R.string.chooser_ok),
                    onButtonClick = CouponRetryAction(model)
                ),
            )
        }

        // The analytics reason is the same error message the popup shows.
        model.analytics.trackCouponApply(
            buttonText = eventSource,
            result = "error",
            reason = bffError.message,
            coupon = couponCode
        )
    }
}
