/*
 * Removes the coupon from the current order. It shows loading, sends a coupon request for the
 * order id, stores the returned registration, then shows a message, clears the stored coupon and
 * passes on the new registration.
 */
package ru.telbevia.app.presentation.checkout

import kotlinx.coroutines.flow.update
import ru.telbevia.app.data.global.mappers.toOrderRegistrationUiModel
import ru.telbevia.domain.models.data.checkout.CouponRequest

private suspend fun CheckoutViewModel.checkoutDeleteCouponWork(couponCode: String) {
    // Loading is set first, so if applyCoupon throws, the state stays Loading until an error
    // handler replaces it.
    stateFlow.update { it.copy(checkoutState = CheckoutState.Loading) }

    val orderRegistration = applyCouponUseCase.applyCoupon(
        orderId = stateFlow.value.orderRegistration?.cartRecover?.orderId ?: "",
        request = CouponRequest(couponCode = "")
    ).toOrderRegistrationUiModel()

    stateFlow.update {
        it.copy(
            checkoutState = CheckoutState.Success,
            orderRegistration = orderRegistration,
        )
    }

    router.showCouponMessage(couponCode)

    // The stored coupon is cleared only after the server call has returned.
    checkoutStorage.setCoupon(null)

    updateOrderRegistration(orderRegistration)
}
