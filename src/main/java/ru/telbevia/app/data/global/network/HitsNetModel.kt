/*
 * Describes the network payload for a "hits" block as kotlinx.serialization data classes: block
 * heading, link, colours, an optional timer and a list of products. Every property except a
 * product's id defaults to null, so absent JSON keys decode as null, while a product without id
 * fails decoding.
 */
package ru.telbevia.app.data.global.network

import kotlinx.serialization.Serializable
import ru.telbevia.app.data.global.network.model.PriceNetModel
import ru.telbevia.domain.models.data.TagNetModel

/**
 * Both products and its elements are nullable, so readers must handle a missing list and null
 * entries separately.
 */
@Serializable
data class HitsNetModel(
    val title: String? = null,
    val targetUrl: String? = null,
    val titleType: String? = null,
    val timer: HitsTimerNetModel? = null,
    val bgColor: String? = null,
    val bgImage: String? = null,
    val products: List<HitsProductNetModel?>? = null
) {
    /**
     * Модель товаров для блока ХИТЫ
     */
    @Serializable
    data class HitsProductNetModel(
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
     * Модель таймера для блока ХИТЫ
     */
    @Serializable
    data class HitsTimerNetModel(
        val isActive: Boolean? = null,
        val endDate: String? = null,
    )
}
