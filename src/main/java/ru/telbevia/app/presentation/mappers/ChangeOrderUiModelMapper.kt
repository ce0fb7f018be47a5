/*
 * Turns an order-change result into its screen model, copying the code, message, notice and phone
 * directly. The nested order registration is converted by the injected
 * OrderRegistrationUiModelMapper.
 */
package ru.telbevia.app.presentation.mappers

import ru.telbevia.domain.models.domain.ChangeOrderModel
import ru.telbevia.domain.models.presentation.ChangeOrderUiModel

/**
 * Takes the registration mapper in its constructor so that both mappers can be built and wired
 * from outside.
 */
class ChangeOrderUiModelMapper(
    private val orderRegistrationUiModelMapper: OrderRegistrationUiModelMapper
) {
    /**
     * The nested registration model is passed on without a null check.
     */
    fun toUiModel(model: ChangeOrderModel): ChangeOrderUiModel {
        return ChangeOrderUiModel(
            code = model.code,
            message = model.message,
            notice = model.notice,
            orderRegistrationModel = orderRegistrationUiModelMapper.toUiModel(model.orderRegistrationModel),
            contactPhone = model.contactPhone
        )
    }
}
