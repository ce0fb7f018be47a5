package ru.telbevia.app.data.global.network.model.landingmodels

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class LandingResponse {

    @Serializable
    class Content {

        /**
         * "text" has no default, so decoding fails if the key is absent.
         */
        @Serializable
        class Data(val text: String) {

            /**
             * A missing "prices" key decodes to an empty Prices with both values null; only an
             * explicit JSON null makes prices null.
             */
            @Serializable
            class Product(
                val prices: Prices? = Prices()
            ) {

                @Serializable
                data class Prices(
                    @SerialName("new") val new: Int? = null,
                    @SerialName("old") val old: Int? = null
                )

                @Serializable
                data class ProductTag(
                    @SerialName("text") val text: String? = null,
                    @SerialName("textColor") val textColor: String? = null,
                    @SerialName("bgColor") val bgColor: String? = null
                )
            }
        }
    }
}
