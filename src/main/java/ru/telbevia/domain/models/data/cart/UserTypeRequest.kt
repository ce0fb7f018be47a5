package ru.telbevia.domain.models.data.cart

import kotlinx.serialization.Serializable

/**
 * Запрос на изменение типа пользователя.
 *
 * @property userType Новый тип пользователя
 */
@Serializable
data class UserTypeRequest(
    val userType: String
)
