package ru.telbevia.domain.models.data

import kotlinx.serialization.Serializable

@Serializable
class CheckoutResponse(
    val product: List<Product> ) {

    @Serializable
    class Service {

        @Serializable
        data class Product(
            val productId: String,
            val name: String,
            val isSelected: Boolean
        )

        /**
         * Every field except product is required, so decoding fails when one is missing; a missing
         * product key decodes as null.
         */
        @Serializable
        data class ServiceData(
            val id: String,
            val name: String,
            val remarkInfo: String,
            val remarkWarning: String,
            val allowChooseProduct: Boolean,
            val price: Int,
            val isSelected: Boolean,
            val product: List<Product>? = null
        )
    }
}
