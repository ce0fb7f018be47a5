/*
 * Class form of the BaseOrderModel to BaseOrderUiModel conversion. The nested order info goes to
 * an injected ByOneClickUiModelMapper rather than an extension function. Scalar fields are copied
 * unchanged, and only a non-null orderInfo reaches the injected mapper.
 */
package ru.telbevia.app.presentation.mappers

import ru.telbevia.domain.models.domain.BaseOrderModel
import ru.telbevia.domain.models.presentation.BaseOrderUiModel

class BaseOrderUiModelMapper(
    private val byOneClickUiModelMapper: ByOneClickUiModelMapper
) {

    fun toUiModel(model: BaseOrderModel): BaseOrderUiModel {
        return BaseOrderUiModel(
            code = model.code,
            message = model.message,
            paymentUrl2 = model.paymentUrl2,
            token = model.token,
            orderId = model.orderId,
            orderSum = model.orderSum,
            orderSumPaymentLeft = model.orderSumPaymentLeft,
            orderInfo = model.orderInfo?.let {
                byOneClickUiModelMapper.toUiModel(it)
            }
        )

    }
}
