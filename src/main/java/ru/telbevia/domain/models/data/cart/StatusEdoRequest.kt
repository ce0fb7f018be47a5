package ru.telbevia.domain.models.data.cart

import kotlinx.serialization.Serializable

/**
 * Запрос на изменение статуса ЭДО (Электронный документооборот).
 *
 * @property statusEdo Новый статус ЭДО
 */
@Serializable
data class StatusEdoRequest(
    val statusEdo: Boolean
)
