/*
 * Deserialized rating, with the average kept as a string and the review count as an integer.
 */
package ru.telbevia.app.data.global.network.model.bff.minikt

import kotlinx.serialization.Serializable

@Serializable
data class RatingNetModel(
    val ratingAvg: String,
    val reviewQty: Int,
)
