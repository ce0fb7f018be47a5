/*
 * A MainNetItem subtype whose optional payload holds a title and two banner strings, each of which
 * decodes to null when its key is missing.
 */
package ru.telbevia.app.data.global.network.model.main.blocks

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ru.telbevia.app.data.global.network.model.main.MainNetItem

/**
 * Polymorphic decoding picks this subtype when the type discriminator reads inspirationFeed.
 */
@Serializable
@SerialName("inspirationFeed")
data class MainInspirationNetModel(
    val data: MainInspirationDataNetModel? = null
) : MainNetItem() {

    @Serializable
    data class MainInspirationDataNetModel(
        val title: String? = null,
        val bannerAnimated: String? = null,
        val banner: String? = null,
    )
}
