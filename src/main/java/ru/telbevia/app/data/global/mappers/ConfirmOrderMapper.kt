package ru.telbevia.app.data.global.mappers

import ru.telbevia.domain.models.data.ConfirmOrderResponse
import ru.telbevia.domain.models.domain.BaseOrderModel

/**
 * A null or non-numeric orderId gives 0, while orderRUID keeps the raw string, or empty. An
 * unparsable status becomes null.
 */
fun ConfirmOrderResponse.toBaseOrderModel(): BaseOrderModel {
    return BaseOrderModel(
        status = this.status?.toLongOrNull(),
        message = this.message.orEmpty(),
        paymentUrl = this.paymentUrl,
        orderId = this.orderId?.toLongOrNull() ?: 0,
        orderRUID = this.orderId.orEmpty(),
    )
}
