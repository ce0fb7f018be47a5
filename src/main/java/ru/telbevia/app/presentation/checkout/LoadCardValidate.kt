/*
 * Starts card validation for an entered value. It first marks checkout as loading, then passes the
 * input and details from the current order registration to proceedCardValidate.
 */
package ru.telbevia.app.presentation.checkout

import kotlinx.coroutines.flow.update

internal fun CheckoutViewModel.loadCardValidate(
    inputValue: String,
    inputType: Int
) {
    stateFlow.update {
        it.copy(
            checkoutState = CheckoutState.Loading
        )
    }

    // orderId becomes an empty string, and loyaltyCodeInterval becomes null, when the registration
    // or any nested part of it is missing.
    proceedCardValidate(
        barcode = inputValue,
        barcodeType = inputType,
        orderId = stateFlow.value.orderRegistration?.cartRecover?.orderId.orEmpty(),
        loyaltyCodeInterval = stateFlow.value.orderRegistration?.bonusCard?.data?.loyaltyCodeInterval
    )
}
