/*
 * Copies a RepaymentResponse's four fields, in order, into a RepaymentModel.
 */
package ru.telbevia.app.data.global.mappers

import ru.telbevia.domain.models.data.RepaymentResponse
import ru.telbevia.domain.models.domain.RepaymentModel

fun RepaymentResponse.toRepaymentModel(): RepaymentModel =
    RepaymentModel(orderId, paymentLink, internalTransactionId, paymentTypeId)
