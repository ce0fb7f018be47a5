/*
 * Deserializable product-search reply: a type string plus a Data payload decoded by
 * SearchProductsDataSerializer instead of Data's default serializer.
 */
package ru.telbevia.app.data.global.network.model

import kotlinx.serialization.Serializable
import ru.telbevia.app.data.global.network.SearchProductsDataSerializer

@Serializable
data class SearchProductsResponse(
    val type: String,
    @Serializable(with = SearchProductsDataSerializer::class)
    val data: Data
)
