/*
 * Serializable response with two shop lists, where the JSON keys nearestShops and cityShops map to
 * the renamed properties shops and cityNetModels.
 */
package ru.telbevia.app.data.global.network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class HelpShopNetModel(
    @SerialName("nearestShops") val shops: List<SearchShopNetModel>,
    @SerialName("cityShops") val cityNetModels: List<ShopByCityNetModel>
) {
    /**
     * Each group pairs a city string with that city's shops.
     */
    @Serializable
    data class ShopByCityNetModel(
        val city: String,
        val shops: List<SearchShopNetModel>
    )
}
