/*
 * Models a block of small banners, made of a title plus image and link items, decoded as one kind
 * of MainNetItem.
 */
package ru.telbevia.app.data.global.network.model.main.blocks

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ru.telbevia.app.data.global.network.model.main.MainNetItem

/**
 * The serial name bannersMini marks this subtype when a MainNetItem is decoded polymorphically.
 */
@Serializable
@SerialName("bannersMini")
data class MainBannersMiniNetModel(
    val data: BannersMiniDataNetModel? = null
) : MainNetItem() {

    /**
     * Every field here and above defaults to null, so a key missing from the payload decodes
     * without failing.
     */
    @Serializable
    data class BannersMiniDataNetModel(
        val title: String? = null,
        val items: List<BannersMiniItemNetModel>? = null
    )

    @Serializable
    data class BannersMiniItemNetModel(
        val image: String? = null,
        val link: String? = null
    )
}
