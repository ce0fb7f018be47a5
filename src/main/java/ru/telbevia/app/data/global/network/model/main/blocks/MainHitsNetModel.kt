/*
 * Describes the JSON shape of a "hits" block for kotlinx serialization: the block wraps optional
 * data holding a title, background styling, a link, an optional timer and a product list.
 */
package ru.telbevia.app.data.global.network.model.main.blocks

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ru.telbevia.app.data.global.network.model.PriceNetModel
import ru.telbevia.app.data.global.network.model.main.MainNetItem
import ru.telbevia.domain.models.data.TagNetModel

/**
 * The serial name "hits" is what kotlinx serialization uses to identify this MainNetItem subtype
 * when decoding polymorphically; a missing data key decodes to null.
 */
@Serializable
@SerialName("hits")
data class MainHitsNetModel(
    val data: HitsDataNetModel? = null,
) : MainNetItem() {

    /**
     * The JSON key "products" is read into items; every other field is optional and falls back to
     * null when absent.
     */
    @Serializable
    data class HitsDataNetModel(
        val title: String? = null,
        val bgColor: String? = null,
        val bgImage: String? = null,
        val targetUrl: String? = null,
        val titleType: String? = null,
        val timer: MainHitsTimerNetModel? = null,
        @SerialName(value = "products")
        val items: List<HitsItemNetModel>? = null,
    )

    /**
     * id has no default, so a product without it fails decoding, while image entries themselves
     * may be null.
     */
    @Serializable
    data class HitsItemNetModel(
        val id: String,
        val articul: String? = null,
        val name: String? = null,
        val rating: Double? = null,
        val url: String? = null,
        val reviewsCount: Int? = null,
        val prices: PriceNetModel? = null,
        val maxDiscount: Float? = null,
        val images: List<String?>? = null,
        val amount: Int? = null,
        val totalAmount: Int? = null,
        val tags: List<TagNetModel>? = null,
    )

    /**
     * endDate stays a raw string here; nothing in this model parses it.
     */
    @Serializable
    data class MainHitsTimerNetModel(
        val isActive: Boolean? = null,
        val endDate: String? = null,
    )
}
