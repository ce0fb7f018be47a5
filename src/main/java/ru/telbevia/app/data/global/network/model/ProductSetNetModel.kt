/*
 * Maps a product set from JSON via kotlinx.serialization into titles plus a base and an additional
 * block, each decoded into the nested block type.
 */
package ru.telbevia.app.data.global.network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ProductSetNetModel(
    val title: String,
    @SerialName("notification_title")
    val notificationTitle: String,
    @SerialName("base_items")
    val baseProductsBlock: ProductsBlockNetModel,
    @SerialName("additional_items")
    val additionalProductsBlock: ProductsBlockNetModel
) {

    /**
     * Both blocks share this shape, and the JSON key "items" fills products.
     */
    @Serializable
    data class ProductsBlockNetModel(
        val title: String,
        @SerialName("items")
        val products: List<ProductSmallNetModel>
    )
}
