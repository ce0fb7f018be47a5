/*
 * Models the main-screen block that kotlinx.serialization decodes as a MainNetItem subtype. Its
 * optional data holds a title and a list of stock items, each with display fields and optional
 * navigation targets such as link, category, filter, product id and sort options.
 */
package ru.telbevia.app.data.global.network.model.main.blocks

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ru.telbevia.app.data.global.network.model.AdNetModel
import ru.telbevia.app.data.global.network.model.TimerNetModel
import ru.telbevia.app.data.global.network.model.main.MainNetItem

/**
 * "stocks" is the polymorphic discriminator value. The null default lets a block without a data
 * key still decode.
 */
@Serializable
@SerialName("stocks")
data class MainStocksNetModel(
    val data: StocksDataNetModel? = null
) : MainNetItem() {

    @Serializable
    data class StocksDataNetModel(
        val title: String? = null,
        val items: List<StockItemNetModel>? = null
    )

    /**
     * name, image and type have no defaults, so decoding fails if an item lacks any of them. The
     * snake_case JSON keys map to camelCase properties through SerialName.
     */
    @Serializable
    data class StockItemNetModel(
        val name: String,
        val image: String,
        val imageRedesign: String? = null,
        val type: String,
        val articul: String? = null,
        val link: String? = null,
        val category: String? = null,
        val filter: List<HashMap<String, String>>? = null,
        @SerialName("product_id") val productId: String? = null,
        val id: String? = null,
        @SerialName("sort_by") val sortBy: String? = null,
        @SerialName("sort_type") val sortType: String? = null,
        val ad: AdNetModel? = null,
        val activeTo: String? = null,
        @SerialName("new_image") val newImage: String? = null,
        val timer: TimerNetModel? = null
    )
}
