package ru.telbevia.app.presentation.basket.thanksfororder

import ru.telbevia.domain.models.domain.checkout.PaymentMethodModel

/**
 * One-off actions the thanks-for-order screen performs on the view model's request.
 */
sealed interface ThanksForOrderUiAction {
    object ShowTurnNotificationView : ThanksForOrderUiAction

    data class ShowSelectPaymentDialog(val paymentMethods: List<PaymentMethodModel>) : ThanksForOrderUiAction

    data class LaunchYandexPay(val paymentUrl: String) : ThanksForOrderUiAction

    data class SwitchTab(val tabIndex: Int) : ThanksForOrderUiAction
}
