/*
 * Events the payment web view screen handles. GetOrderInfo carries a ByOneClickUiModel and a
 * payment-selection dialog flag that defaults to false. The rest are tracking events, and two of
 * them carry a type string.
 */
package ru.telbevia.app.presentation.basket.paymentwebview

import ru.telbevia.domain.models.presentation.ByOneClickUiModel

sealed class PaymentWebViewEvent {
    data class GetOrderInfo(
        val orderInfo: ByOneClickUiModel,
        val showSelectPaymentDialog: Boolean = false
    ) : PaymentWebViewEvent()

    data class TrackOpenSberPayment(val type: String) : PaymentWebViewEvent()
    data class TrackCloseSberPayment(val type: String) : PaymentWebViewEvent()
    object TrackOpenWebViewSbp : PaymentWebViewEvent()
    object TrackCloseWebViewSbp : PaymentWebViewEvent()
    object TrackPageVisit : PaymentWebViewEvent()
}
