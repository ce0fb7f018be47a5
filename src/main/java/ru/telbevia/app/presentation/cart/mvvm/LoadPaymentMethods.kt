/*
 * Loads payment methods for one order, shows a loading state during the call and then opens the
 * selection dialog.
 */
package ru.telbevia.app.presentation.cart.mvvm

import kotlinx.coroutines.flow.update

internal suspend fun CartViewModel.loadPaymentMethods(orderNumber: String) {
    mutableState.update { it.copy(cartState = CartState.Loading) }

    val paymentMethods = paymentMethodsUseCase.getPaymentMethods(orderNumber)

    // If the use case throws, the state stays Loading here and no dialog is shown.
    mutableState.update { it.copy(cartState = CartState.Success) }
    showSelectPaymentDialogFor(orderNumber, paymentMethods)
}
