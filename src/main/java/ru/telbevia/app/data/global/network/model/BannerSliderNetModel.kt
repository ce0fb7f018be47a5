/*
 * Holds the banner slider payload as it is decoded from the network with kotlinx.serialization.
 * Every property defaults to null, so a key missing from the payload becomes null instead of
 * failing decoding, and entries of items may be null too.
 */
package ru.telbevia.app.data.global.network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Модель слайдера в network слое
 * */
@Serializable
data class BannerSliderNetModel(
    val isActive: Boolean? = null,
    val items: List<BannerSliderItemNetModel?>? = null,
) {
    /**
     * One slide; only new_image and product_id map to differently named JSON keys, while every
     * other property uses its own name as the key.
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
        val timer: TimerNetModel? = null,
    )
}
