/*
 * Decodes a JSON page of product feedback, where both total and the items array may be null.
 */
package ru.telbevia.app.data.global.network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class QuestionsResponseNet(
    val total: Int?,
    @SerialName("items")
    val reviews: List<ProductNetModel.FeedbackNetModel.FeedbackItemNetModel>?
)
