package ru.telbevia.app.data.global.network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Обертка для [EntitySuggestionsDetailsNet]
 */
@Serializable
data class EntitySuggestionNet(
    @SerialName("data")
    val entityDetails: EntitySuggestionsDetailsNet
)
