/*
 * Extension form of the order-to-UI conversion. It copies the response fields unchanged and
 * converts orderInfo with toByOneClickUiModel when it is present; a null orderInfo stays null.
 */
package ru.telbevia.app.presentation.mappers

import ru.telbevia.domain.models.domain.BaseOrderModel
import ru.telbevia.domain.models.presentation.BaseOrderUiModel

fun BaseOrderModel.toBaseOrderUiModel(): BaseOrderUiModel {
   return  BaseOrderUiModel(
        code = this.code,
        message =  this.message,
        paymentUrl2 =  this.paymentUrl2,
        token =  this.token,
        orderId =  this.orderId,
        orderSum =  this.orderSum,
        orderSumPaymentLeft =  this.orderSumPaymentLeft,
        orderInfo = this.orderInfo?.toByOneClickUiModel()
    )
}
