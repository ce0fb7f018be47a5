/*
 * Deserializes a response body whose items key holds a list of small product models.
 */
package ru.telbevia.app.data.global.network.model

import kotlinx.serialization.Serializable

@Serializable
data class MainListNetModel(
    val items: List<ProductSmallNetModel>
)
