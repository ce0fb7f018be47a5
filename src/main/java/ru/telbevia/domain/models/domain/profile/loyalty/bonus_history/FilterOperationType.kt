/*
 * Filter choices for bonus history: ALL plus every OperationType value.
 */
package ru.telbevia.domain.models.domain.profile.loyalty.bonus_history

import kotlinx.serialization.Serializable

@Serializable
enum class FilterOperationType(){
    ALL, ACCRUAL, WRITE_OFF, EXPIRATION
}
