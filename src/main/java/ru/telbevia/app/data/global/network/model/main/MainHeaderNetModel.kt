/*
 * Declares the JSON shape of a main header: a search block with a type string and an optional
 * payload of promo texts, colors, images, a timer and an ad, decoded with kotlinx.serialization.
 */
package ru.telbevia.app.data.global.network.model.main

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ru.telbevia.app.data.global.network.model.AdNetModel

@Serializable
data class MainHeaderNetModel(
    val search: SearchHeaderNetModel,
) {
    /**
     * headerType has no default, so a response without it fails to decode; the payload is read
     * from the JSON key item and is null when absent.
     */
    @Serializable
    data class SearchHeaderNetModel(
        val headerType: String,
        @SerialName("item") val data: SearchHeaderDataNetModel? = null,
    )

    @Serializable
    data class SearchHeaderDataNetModel(
        val labelTheme: String? = null,
        val promoId: Long? = null,
        val title1: String? = null,
        val title2: String? = null,
        val fillType: String? = null,
        val image: String? = null,
        val primaryColor: String? = null,
        val secondaryColor: String? = null,
        val promoImage: String? = null,
        val labelType: String? = null,
        val labelText: String? = null,
        val targetUrl: String? = null,
        val timer: TimerNetModel? = null,
        val ad: AdNetModel? = null,
    )

    /**
     * Dates stay raw strings; these models do not parse them.
     */
    @Serializable
    data class TimerNetModel(
        val isActive: Boolean? = null,
        val startDate: String? = null,
        val endDate: String? = null,
    )
}
