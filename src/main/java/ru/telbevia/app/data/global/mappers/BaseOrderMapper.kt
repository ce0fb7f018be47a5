/*
 * Maps a domain order result into its UI model. It offers a plain function and an extension
 * wrapper that only delegates to it. The nested order info is converted with toUiModel only when
 * it is present, and otherwise stays null.
 */
package ru.telbevia.app.data.global.mappers

import ru.telbevia.domain.models.domain.BaseOrderModel
import ru.telbevia.domain.models.presentation.BaseOrderUiModel

fun toBaseOrderUi(model: BaseOrderModel): BaseOrderUiModel =
    BaseOrderUiModel(
        code = model.code,
        message = model.message,
        paymentUrl2 = model.paymentUrl2,
        token = model.token,
        orderId = model.orderId,
        orderIdString = model.orderIdString,
        orderSum = model.orderSum,
        orderSumPaymentLeft = model.orderSumPaymentLeft,
        orderInfo = model.orderInfo?.toUiModel()
    )

/**
 * Both top-level functions compile to static methods taking a BaseOrderModel in the same file
 * class. This distinct JVM name keeps their signatures from clashing.
 */
@JvmName("toBaseOrderUiExtension")
fun BaseOrderModel.toBaseOrderUi(): BaseOrderUiModel = toBaseOrderUi(this)

class BaseOrderMapper(private val byOneClickMapper: ByOneClickMapper)
