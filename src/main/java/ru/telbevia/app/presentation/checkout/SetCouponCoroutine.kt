/*
 * Applies a coupon code to the current order. It sets Loading, calls the apply-coupon use case,
 * reports success or error to analytics, stores the returned order as Success and then notifies
 * the view model. An exception from the use case leaves invoke before any later step, so the state
 * stays at Loading.
 */
package ru.telbevia.app.presentation.checkout

import kotlinx.coroutines.flow.update
import ru.telbevia.app.data.global.mappers.toOrderRegistrationUiModel
import ru.telbevia.domain.models.data.checkout.CouponRequest

internal class SetCouponCoroutine(
    private val model: CheckoutViewModel,
    private val couponCode: String,
    private val eventSource: String
) {

    suspend operator fun invoke() {
        model.mutableState.update {
            it.copy(
                state = CheckoutState.Loading
            )
        }


        // A missing order registration gives an empty order id; the call is still made.
        val uiModel = model.applyCouponUseCase.applyCoupon(
            orderId = model.mutableState.value.orderRegistration?.cartRecover?.orderId.orEmpty(),
            request = CouponRequest(coupon = couponCode)
        ).toOrderRegistrationUiModel()

        // Counts as success only when the returned coupon name is non-empty. A null coupon, a null
        // name or "" all make the left side null or true, which is not false, so the result is
        // error.
        val result = if (uiModel.coupon?.name?.isNullOrEmpty() != false) "error" else "success"

        model.analytics.trackCouponApply(
            buttonText = eventSource,
            result = result,
            reason = if (uiModel.coupon?.name?.isNullOrEmpty() != false) uiModel.coupon?.warningText.orEmpty() else "",
            coupon = uiModel.coupon?.name ?: couponCode
        )

        // Each returned prop code is queued on the view model; null props add nothing.
        uiModel.props?.forEach { model.addPendingPropsCode(it.code) }

        model.mutableState.update {
            it.copy(
                state = CheckoutState.Success,
                orderRegistration = uiModel
            )
        }

        // Clears the saved coupon after any answer from the use case, even when the result above
        // was error.
        with(model) {
            preferenceStorage.saveCoupon(null)
            onOrderRegistrationUpdated(uiModel)
            onCouponUpdated(uiModel)
        }
    }
}
