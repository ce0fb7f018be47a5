/*
 * Models a landing-page response for decoding with kotlinx.serialization, nesting footer, content
 * and content data classes. Of their properties, only the products list in Data is public, so
 * other fields are unreadable outside their class.
 */
package ru.telbevia.app.data.global.network.model.landingmodels

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every constructor property defaults to null, so keys absent from the input decode as null
 * instead of failing. In Footer, the additional_description key maps to additionalDescription.
 */
@Serializable
class LandingResponse(
    private val title: String? = null,

    private val description: String? = null,

    private val footer: Footer? = null,

    private val seo: Seo? = null,

    private val uid: String? = null,
) {

    /**
     * Footer
     */
    @Serializable
    data class Footer(
        @SerialName("additional_description")
        private val additionalDescription: String? = null,

        private val image: Image? = null,
    )

    /**
     * Content
     */
    @Serializable
    class Content(
        private val `data`: Data? = null,

        private val type: String? = null,
    ) {

        /**
         * Data
         */
        @Serializable
        class Data(
            val products: List<Product>? = null,

            private val tag: Tag? = null,
        ) {
        }
    }
}
