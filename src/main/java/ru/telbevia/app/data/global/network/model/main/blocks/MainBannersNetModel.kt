/*
 * Describes the JSON shape of a "banners" block: a titled slider whose items and their fields
 * decode as null when absent.
 */
package ru.telbevia.app.data.global.network.model.main.blocks

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ru.telbevia.app.data.global.network.model.AdNetModel
import ru.telbevia.app.data.global.network.model.TimerNetModel
import ru.telbevia.app.data.global.network.model.main.MainNetItem

/**
 * "banners" is the serial name, so it selects this class when a MainNetItem is decoded
 * polymorphically.
 */
@Serializable
@SerialName("banners")
data class MainBannersNetModel(
    val data: BannerSliderDataNetModel? = null
) : MainNetItem() {

    /**
     * Both the list and its entries are nullable, so null array elements decode without failing.
     */
    @Serializable
    data class BannerSliderDataNetModel(
        val title: String? = null,
        val items: List<BannerSliderItemNetModel?>? = null

    )

    /**
     * Keys match property names except new_image and product_id.
     */
    @Serializable
    data class BannerSliderItemNetModel(
        val name: String? = null,
        val image: String? = null,
        val imageRedesign: String? = null,
        @SerialName("new_image")
        val newImage: String? = null,
        val type: String? = null,
        val articul: String? = null,
        val link: String? = null,
        val category: String? = null,
        @SerialName("product_id")
        val productId: String? = null,
        val id: String? = null,
        val ad: AdNetModel? = null,
        val timer: TimerNetModel? = null
    )

}
