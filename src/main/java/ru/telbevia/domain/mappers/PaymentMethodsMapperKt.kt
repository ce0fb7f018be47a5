/*
 * Turns a list of payment method responses into domain models one for one, keeping list order.
 * sortOrder is only copied, so the result is not re-sorted by it.
 */
package ru.telbevia.domain.mappers

import ru.telbevia.domain.models.data.checkout.PaymentMethodResponse
import ru.telbevia.domain.models.domain.checkout.PaymentMethodModel

fun List<PaymentMethodResponse>.toPaymentMethodModels(): List<PaymentMethodModel> =
    map { paymentMethodResponse ->
        PaymentMethodModel(
            id = paymentMethodResponse.id,
            name = paymentMethodResponse.name,
            isSelected = paymentMethodResponse.isSelected,
            sortOrder = paymentMethodResponse.sortOrder
        )
    }
