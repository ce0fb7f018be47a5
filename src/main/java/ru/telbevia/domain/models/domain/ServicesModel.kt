/*
 * Holds the list of delivery types with an optional session id.
 */
package ru.telbevia.domain.models.domain

data class ServicesModel(
    val delivery: Delivery,
    val sessid: String?
) {
    data class Delivery(
        val deliveryTypeList: List<DeliveryTypeModel>
    )
}
