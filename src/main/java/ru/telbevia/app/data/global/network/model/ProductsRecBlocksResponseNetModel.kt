/*
 * Holds one decoded recommendation-block response: its status, block id, products and errors, plus
 * optional name, articuls, title, totalCount and markupId fields.
 */
package ru.telbevia.app.data.global.network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Decoding fails if status, products, blockId or errors is missing from the JSON, because they
 * have no defaults; the other fields become null when absent.
 */
@Serializable
data class ProductsRecBlocksResponseNetModel(
    @SerialName("status")
    val status: Int,
    @SerialName("name")
    val name: String? = null,
    @SerialName("articuls")
    val articuls: String? = null,
    @SerialName("title")
    val title: String? = null,
    @SerialName("products")
    val products: List<ProductSmallNetModel>,
    @SerialName("totalCount")
    val totalCount: Int? = null,
    @SerialName("blockId")
    val blockId: String,
    @SerialName("markupId")
    val markupId: String? = null,
    @SerialName("errors")
    val errors: List<ProductsRecBlocksResponseErrorNetModel>
)
