/*
 * Loads the checkout after any running checkout job has finished, showing the Loading state in the
 * meantime, then publishes the result and applies it.
 */
package ru.telbevia.app.presentation.checkout

import kotlinx.coroutines.flow.update

import ru.telbevia.app.data.global.mappers.toOrderRegistrationUiModel

internal suspend fun CheckoutViewModel.loadOrderRegistration() =
    checkoutJob?.join().also {
        stateFlow.update { it.copy(checkoutState = CheckoutState.Loading) }
    }.let {
        val newOrderReg = toOrderRegistrationUiModel(checkoutUseCase.getCheckout())

        updateProps(newOrderReg.props)
        // Only the payment option with id jurPerson supplies these props; if there is no such
        // option, null is passed.
        updateJurPersonProps(newOrderReg.payment.available.firstOrNull { it.id == "jurPerson" }?.props)

        // A saved coupon code is read once and the flag is cleared, so a later load does not reuse
        // it; the code is attached only when the checkout has a coupon.
        val savedCouponCode = if (couponPrefs.isCouponSaved()) couponPrefs.getSavedCoupon() else null
        couponPrefs.setCouponSaved(false)
        stateFlow.update {
            it.copy(
                checkoutState = CheckoutState.Success,
                checkout = newOrderReg.copy(
                    coupon = newOrderReg.coupon?.copy(savedCode = savedCouponCode),
                ),
                samsungPayStatus = samsungPayStatus,
                isSamsungPayStarted = isSamsungPayStarted,
                isCheckoutLoaded = true,
            )
        }
        // Runs after the state already holds the current Samsung Pay status fields.
        refreshSamsungPay()

        applyOrderRegistration(newOrderReg)
    }
