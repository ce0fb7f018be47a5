/*
 * Decodes a set's goods with kotlinx.serialization: a title, filters, products, and optional hints
 * and an all-products summary, whose null defaults let missing keys decode.
 */
package ru.telbevia.app.data.global.network.model

import kotlinx.serialization.Serializable

@Serializable
data class GoodsInSetNetModel(
    val title: String,
    val hints: List<Hint>? = null,
    val filters: List<Filter>,
    val productList: List<ProductSmallNetModel>,
    val allProducts: AllProducts? = null
) {
    @Serializable
    data class Hint(
        val title: String,
        val attributes: List<String>,
    )

    @Serializable
    data class Filter(
        val name: String,
        val categoryId: String,
        val filter: HashMap<String, String>? = null
    )

    /**
     * Only offers and filter have defaults here, so input lacking title, categoryId or quantity
     * fails to decode.
     */
    @Serializable
    data class AllProducts(
        val title: String,
        val categoryId: String,
        val offers: ArrayList<String>? = null,
        val filter: HashMap<String, String>? = null,
        val quantity: Int
    )
}
