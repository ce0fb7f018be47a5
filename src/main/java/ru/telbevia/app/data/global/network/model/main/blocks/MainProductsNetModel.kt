/*
 * Kotlinx serialization model for the main-screen block with serial name "listing", whose payload
 * nests product items with their source, title and recomBlockId.
 */
package ru.telbevia.app.data.global.network.model.main.blocks

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ru.telbevia.app.data.global.network.model.ProductSmallNetModel
import ru.telbevia.app.data.global.network.model.main.MainNetItem

@Serializable
@SerialName("listing")
data class MainProductsNetModel(
    @SerialName("data")
    val data: ProductsDataNetModel? = null
) : MainNetItem() {

    /**
     * Every field is nullable with a null default, so keys missing from the payload decode as null
     * instead of failing.
     */
    @Serializable
    data class ProductsDataNetModel(
        @SerialName("source")
        val source: String? = null,
        @SerialName("recomBlockId")
        val recomBlockId: String? = null,
        @SerialName("title")
        val title: String? = null,
        @SerialName("items")
        val items: List<ProductSmallNetModel>? = null
    )
}
