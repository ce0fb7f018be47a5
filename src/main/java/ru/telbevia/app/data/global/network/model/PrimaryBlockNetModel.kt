/*
 * Maps one serialized block, with its type, optional name and list of small products, through
 * kotlinx.serialization.
 */
package ru.telbevia.app.data.global.network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A missing block_type or contents makes decoding fail, and a missing block_name becomes null.
 */
@Serializable
data class PrimaryBlockNetModel(
    @SerialName("block_type")
    val blockType: String,
    @SerialName("block_name")
    val blockName: String? = null,
    @SerialName("contents")
    val contents: ArrayList<ProductSmallNetModel>
)
