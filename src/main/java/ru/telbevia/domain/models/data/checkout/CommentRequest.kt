package ru.telbevia.domain.models.data.checkout

import kotlinx.serialization.Serializable

/**
 * Запрос с комментарием при оформлении заказа.
 *
 * @property comment Текст комментария
 */
@Serializable
data class CommentRequest(
    val comment: String
)
