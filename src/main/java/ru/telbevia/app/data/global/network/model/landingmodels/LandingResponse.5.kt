package ru.telbevia.app.data.global.network.model.landingmodels

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property defaults to null, so JSON missing any key still decodes, and callers must
 * null-check each level.
 */
@Serializable
data class LandingResponse(
    val content: Content? = null
) {
    @Serializable
    data class Content(
        val data: Data? = null
    ) {
        @Serializable
        data class Data(
            val description: String? = null,
            val link: String? = null,
            val title: String? = null,
            val subtitle: String? = null
        ) {
            /**
             * The JSON key "image" fills imageEntity while "img" fills img; snake_case keys map
             * through SerialName.
             */
            @Serializable
            data class Banner(
                val button: List<Button>? = null,
                val img: LandingResponse.Image? = null,
                val subtitle: String? = null,
                val title: String? = null,
                @SerialName("button_title") val buttonTitle: String? = null,
                @SerialName("button_url") val buttonUrl: String? = null,
                @SerialName("description_mobile") val descriptionMobile: String? = null,
                val description: String? = null,
                val timer: Timer? = null,
                val link: Link? = null,
                @SerialName("image") val imageEntity: Image? = null,
                val ad: Ad? = null
            )
        }
    }
}
