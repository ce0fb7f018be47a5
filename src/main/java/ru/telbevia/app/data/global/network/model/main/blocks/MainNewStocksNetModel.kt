/*
 * Decodes the main-screen block whose polymorphic type value is "newStocks" as a MainNetItem
 * subtype, nesting an optional title and item list, then items with their products.
 */
package ru.telbevia.app.data.global.network.model.main.blocks

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ru.telbevia.app.data.global.network.model.PriceNetModel
import ru.telbevia.app.data.global.network.model.main.MainNetItem

/**
 * Акции
 *
 * @property data контент
 */
@Serializable
@SerialName("newStocks")
data class MainNewStocksNetModel(
    val data: NewStocksDataNetModel? = null
) : MainNetItem() {

    /**
     * Both fields default to null, so a block without a title or items still decodes.
     */
    @Serializable
    data class NewStocksDataNetModel(
        val title: String? = null,
        val items: List<NewStockItemNetModel>? = null
    )

    /**
     * categoryId, title and products have no defaults, so decoding fails if any of them is
     * missing.
     */
    @Serializable
    data class NewStockItemNetModel(
        val categoryId: Int,
        val link: String? = null,
        val title: String,
        val backgroundColor: String? = null,
        val products: List<NewStockProductNetModel>
    )

    /**
     * The JSON key "discount" is read into maxDiscount, and id, image, prices and discount are
     * required.
     */
    @Serializable
    class NewStockProductNetModel(
        val id: String,
        val articul: String? = null,
        val image: String,
        val prices: PriceNetModel,
        @SerialName("discount") val maxDiscount: Double
    )
}
