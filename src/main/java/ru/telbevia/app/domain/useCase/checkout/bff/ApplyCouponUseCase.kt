/*
 * Applies a coupon to the order identified by orderUID by passing the request straight to the
 * checkout repository.
 */
package ru.telbevia.app.domain.useCase.checkout.bff

import ru.telbevia.app.data.screens.checkout.CheckoutRepository
import ru.telbevia.domain.models.data.checkout.CouponRequest

class ApplyCouponUseCase(
    private val repository: CheckoutRepository,
) {

    suspend fun applyCoupon(orderUID: String, request: CouponRequest) =
        repository.applyCoupon(orderUID, request)

}
