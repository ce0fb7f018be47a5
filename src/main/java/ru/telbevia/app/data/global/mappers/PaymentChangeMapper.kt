/*
 * Converts a payment-change network response into the domain PaymentChangeModel by copying the
 * code and message and rebuilding the current payment's id, type and payment URL.
 */
package ru.telbevia.app.data.global.mappers

import ru.telbevia.app.data.global.network.responses.PaymentChangeResponse
import ru.telbevia.domain.models.domain.PaymentChangeModel

class PaymentChangeMapper {

    fun toModel(response: PaymentChangeResponse): PaymentChangeModel {
        return PaymentChangeModel(
            code = response.code,
            message = response.message,
            currentPayment = response.currentPayment?.let {
                // When the response has no currentPayment, the model's currentPayment stays null
                // because no empty CurrentPayment is built.
                PaymentChangeModel.CurrentPayment(
                    id = it.id,
                    type = it.type,
                    paymentUrl = it.paymentUrl
                )
            }
        )
    }
}
