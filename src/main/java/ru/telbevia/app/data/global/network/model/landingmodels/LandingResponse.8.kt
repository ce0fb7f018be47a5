package ru.telbevia.app.data.global.network.model.landingmodels

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * content and data have no defaults, so a body missing either key fails decoding.
 */
@Serializable
data class LandingResponse(
    val content: Content
) {
    @Serializable
    data class Content(
        val data: Data
    ) {
        @Serializable
        data class Data(
            val link: String? = null,
            val title: String? = null,
            val images: List<Images>? = null
        ) {
            @Serializable
            data class Button(
                val link: String? = null,
                val title: String? = null
            )

            /**
             * The mobile image comes from the image_mobile key.
             */
            @Serializable
            data class Images(
                val image: Image? = null,
                @SerialName("image_mobile")
                val imageMobile: Image? = null
            )

            /**
             * retina reuses Image, so it may nest; absent fields decode as null.
             */
            @Serializable
            data class Image(
                val url: String? = null,
                val title: String? = null,
                val height: Int? = null,
                val width: Int? = null,
                val retina: Image? = null
            )
        }
    }
}
