/*
 * Serializable model of an order-change response: a status code, optional message texts and
 * contact data, and the basket.
 */
package ru.telbevia.domain.models.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only code and the JSON key basket are required when decoding; every other property may be
 * missing and defaults to null.
 */
@Serializable
class ChangeOrderResponse(
    var code: Int,
    var message: String? = null,
    var notice: String? = null,
    @SerialName("basket")
    var orderRegistrationResponse: OrderRegistrationResponse,
    var contactPhone: String? = null,
    val businessUnit: BusinessUnitResponse? = null,
    val zoneRecId: String? = null,
)
