/*
 * Nested kotlinx.serialization classes describe a landing payload. A Data node holds an optional
 * name and product list, plus price and tag shapes. Every property defaults to null, so absent
 * JSON keys decode to null instead of failing.
 */
package ru.telbevia.app.data.global.network.model.landingmodels

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class LandingResponse {
    @Serializable
    class Content {
        @Serializable
        class Data {
            val name: String? = null

            /**
             * The SerialName repeats the property name, so the JSON key stays "products" even if
             * the property is renamed.
             */
            @SerialName("products")
            val products: MutableList<Product>? = null

                /**
                 * Prices keep every amount as a string, so no numeric parsing happens during
                 * decoding.
                 */
                @Serializable
                data class Prices(
                    val fivePrice: FivePrice? = null,
                    val oldPriceS: String? = null,
                    val oldPriceT: String? = null,
                    val priceS: String? = null,
                    val priceT: String? = null,
                    val productsPricesDiff: String? = null
                ) {
                    @Serializable
                    data class FivePrice(
                        val hint: String? = null,
                        val price: String? = null
                    )
                }
                @Serializable
                data class ProductTag(
                    val category: String? = null,
                    val description: String? = null,
                    val id: String? = null,
                    val name: String? = null,
                    val color: String? = null
                )
        }
    }

}
