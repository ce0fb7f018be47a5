/*
 * Describes a popup notification decoded with kotlinx.serialization: an optional main block with
 * an id, texts, an image, a closable flag and one button. Every field may be absent.
 */
package ru.telbevia.app.data.global.network.model

import kotlinx.serialization.Serializable

@Serializable
data class PopupNotificationNetModel(
    val main: Main? = null,
) {
    @Serializable
    data class Main(
        val id: String? = null,
        val title: String? = null,
        val description: String? = null,
        val image: String? = null,
        val canClose: Boolean? = null,
        val buttonLink: ButtonLink? = null,
    ) {
        @Serializable
        data class ButtonLink(
            val text: String? = null,
            val link: String? = null,
        )
    }
}
