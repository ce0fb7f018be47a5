/*
 * Sealed set of cart states and one-shot events: objects carry no data, data classes carry what
 * the view needs, and a when over CartState can be exhaustive without an else branch.
 */
package ru.telbevia.app.presentation.cart.mvvm

import ru.telbevia.app.presentation.cart.ui.adapterdelegates.CartItem
import ru.telbevia.domain.models.domain.checkout.PaymentMethodModel
import ru.telbevia.domain.models.data.cart.AddCartItemsRequest
import ru.telbevia.domain.models.presentation.CartUiModel

sealed class CartState {

    data class ShowSelectPaymentDialog(
        val orderId: String,
        val paymentMethods: List<PaymentMethodModel>
    ) : CartState()

    object ShowMaxCountSnackbar : CartState()

    data class ShowProductDeletedSnack(val addCartItems: List<AddCartItemsRequest>) : CartState()

    data class ShowPromoInfoState(val promo: CartUiModel.Promo) : CartState()

    object Loading : CartState()

    object Success : CartState()

    /**
     * Only message is required; by default the error is a WARNING with no popup button text and a
     * click handler that does nothing.
     */
    data class Error(
        val message: String,
        val errorType: ErrorType = ErrorType.WARNING,
        val popupButtonText: String? = null,
        val popupButtonClick: () -> Unit = {}
    ) : CartState()

    data class LaunchYandexPay(val paymentLink: String) : CartState()

    data class ShowDeleteSetDialog(val item: CartItem) : CartState()

    data class ShowDeleteSelectedItemsDialog(
        val quantity: Int,
        val message: String,
        val shouldDeleteUnavailableItems: Boolean
    ) : CartState()
}
