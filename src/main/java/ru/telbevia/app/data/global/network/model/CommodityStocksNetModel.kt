/*
 * A decoded JSON block holding a type string and nested block models.
 */
package ru.telbevia.app.data.global.network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Either key may be absent and then decodes to null.
 */
@Serializable
data class CommodityStocksNetModel(
    @SerialName("block_type") val blockType: String? = null,
    @SerialName("contents") val contents: List<BlockNetModel>? = null,
)
