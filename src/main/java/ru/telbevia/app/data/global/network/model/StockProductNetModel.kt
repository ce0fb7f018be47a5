/*
 * Serializable stock product from the network; only articul may be missing and defaults to null.
 */
package ru.telbevia.app.data.global.network.model

import kotlinx.serialization.Serializable

@Serializable
class StockProductNetModel(
    val id: String,
    val articul: String? = null,
    val image: String,
    val prices: PriceNetModel,
    val maxDiscount: Int
)
