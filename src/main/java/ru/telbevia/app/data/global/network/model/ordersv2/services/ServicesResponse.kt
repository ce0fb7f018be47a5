/*
 * Jackson target for a services reply: a required delivery block holding the delivery type list,
 * and a nullable sessid.
 */
package ru.telbevia.app.data.global.network.model.ordersv2.services

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonProperty

@Keep
data class ServicesResponse(
    @JsonProperty("delivery") val delivery: Delivery,
    @JsonProperty("sessid") val sessid: String?
) {

    @Keep
    data class Delivery(
        @JsonProperty("deliveryTypeList") val deliveryTypeList: List<DeliveryTypeResponse>
    )
}
