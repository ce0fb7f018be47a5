/*
 * Deserializable search-by-photo reply whose offers field decodes into a list of strings.
 */
package ru.telbevia.app.data.global.network.model

import kotlinx.serialization.Serializable

@Serializable
data class SearchByPhotoResponse(
    val offers: ArrayList<String>
)
