/*
 * Sealed root type whose JSON decoding is delegated to SearchProductsDataSerializer.
 */
package ru.telbevia.app.data.global.network.model

import kotlinx.serialization.Serializable
import ru.telbevia.app.data.global.network.SearchProductsDataSerializer

@Serializable(with = SearchProductsDataSerializer::class)
sealed interface Data
