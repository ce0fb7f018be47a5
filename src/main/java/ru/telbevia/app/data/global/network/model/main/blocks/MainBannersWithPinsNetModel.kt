/*
 * A MainNetItem subtype holding an optional BannerWithPinsNetModel, which is null when the payload
 * is absent.
 */
package ru.telbevia.app.data.global.network.model.main.blocks

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ru.telbevia.app.data.global.network.model.BannerWithPinsNetModel
import ru.telbevia.app.data.global.network.model.main.MainNetItem

/**
 * Polymorphic decoding picks this subtype when the type discriminator reads customDesign.
 */
@Serializable
@SerialName("customDesign")
data class MainBannersWithPinsNetModel(
    val data: BannerWithPinsNetModel? = null
) : MainNetItem()
