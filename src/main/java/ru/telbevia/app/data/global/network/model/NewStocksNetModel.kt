/*
 * Serializable top-level payload; a missing title or contents list decodes as null, not empty.
 */
package ru.telbevia.app.data.global.network.model

import kotlinx.serialization.Serializable

@Serializable
data class NewStocksNetModel(
    val title: String? = null,
    val contents: List<NewStockContentNetModel>? = null,
)
