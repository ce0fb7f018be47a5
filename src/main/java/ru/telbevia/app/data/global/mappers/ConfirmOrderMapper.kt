package ru.telbevia.app.data.global.mappers

import ru.telbevia.domain.models.data.ConfirmOrderResponse
import ru.telbevia.domain.models.domain.BaseOrderModel

/**
 * A null or non-numeric orderId gives 0, while orderIdString keeps the raw string, or empty. An
 * unparsable status becomes null.
 */
fun ConfirmOrderResponse.toBaseOrderModel(): BaseOrderModel {
    return BaseOrderModel(
        code = this.status?.toLongOrNull(),
        message = this.message.orEmpty(),
        paymentUrl2 = this.paymentUrl,
        token = null,
        orderId = this.orderId?.toLongOrNull() ?: 0,
        orderIdString = this.orderId.orEmpty(),
        orderSum = null,
        orderSumPaymentLeft = null,
        orderInfo = null,
    )
}
