/*
 * Serializable response that holds a list of entity suggestions decoded from JSON.
 */
package ru.telbevia.app.data.global.network.model

import kotlinx.serialization.Serializable

@Serializable
data class EntitySuggestionsResponseNet(
    val suggestions: List<EntitySuggestionNet>
)
