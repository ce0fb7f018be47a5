package ru.telbevia.app.data.global.network.model.orders

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class OrderDetailResponse {

    @Serializable
    class Total {
        /**
         * JSON key "discountName" fills description; absent keys decode as null.
         */
        @Serializable
        data class Discount(
            @SerialName("discountName")
            val description: String? = null,
            @SerialName("discountAmount")
            val discountAmount: Float? = null
        )
    }
}
