/*
 * Carries a change-order result from the network response to the domain model and on to the screen
 * model. The nested order registration is handed to its own converters, and the business unit is
 * copied into a new object, or null when absent.
 */
package ru.telbevia.app.data.global.mappers

import ru.telbevia.domain.models.data.ChangeOrderResponse
import ru.telbevia.domain.models.domain.BusinessUnit
import ru.telbevia.domain.models.domain.ChangeOrderModel
import ru.telbevia.domain.models.presentation.BusinessUnitUi
import ru.telbevia.domain.models.presentation.ChangeOrderUiModel

internal fun ChangeOrderResponse.toChangeOrderModel(): ChangeOrderModel = ChangeOrderModel(
    code = this.code,
    message = this.message,
    notice = this.notice,
    orderRegistrationModel =
    this.orderRegistrationResponse.toOrderRegistrationModel(),
    contactPhone = this.contactPhone,
    businessUnit = this.businessUnit?.let {
        BusinessUnit(
            id = it.id,
            name = it.name
        )
    },
    zoneRecId = this.zoneRecId
)


/**
 * Mirrors toChangeOrderModel one layer up, with the same null handling for businessUnit.
 */
internal fun ChangeOrderModel.toChangeOrderUiModel(): ChangeOrderUiModel = ChangeOrderUiModel(
    code = this.code,
    message = this.message,
    notice = this.notice,
    orderRegistrationUiModel =
    this.orderRegistrationModel.toOrderRegistrationUiModel(),
    contactPhone = this.contactPhone,
    businessUnit = this.businessUnit?.let {
        BusinessUnitUi(
            id = it.id,
            name = it.name
        )
    },
    zoneRecId = this.zoneRecId
)

/**
 * Wraps the response extension so callers can convert through an injected instance; the call goes
 * straight to toChangeOrderModel.
 */
class ChangeOrderMapper(private val orderRegistrationMapper: OrderRegistrationMapper) {
    fun toChangeOrderModel(response: ChangeOrderResponse): ChangeOrderModel = response.toChangeOrderModel()
}
