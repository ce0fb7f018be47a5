/*
 * Describes one stock category and its products for kotlinx.serialization.
 */
package ru.telbevia.app.data.global.network.model

import kotlinx.serialization.Serializable

/**
 * A missing link or backgroundColor decodes as null, while the other fields must be present.
 */
@Serializable
data class StockContentNetModel(
    val categoryId: String,
    val link: String? = null,
    val title: String,
    val backgroundColor: String? = null,
    val products: List<StockProductNetModel>
)
