/*
 * Serializable content block with a title, product list and category id; a missing link or
 * backgroundColor decodes as null.
 */
package ru.telbevia.app.data.global.network.model

import kotlinx.serialization.Serializable

@Serializable
data class NewStockContentNetModel(
    val categoryId: String,
    val link: String? = null,
    val title: String,
    val backgroundColor: String? = null,
    val products: List<StockProductNetModel>,
)
