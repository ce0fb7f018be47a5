package ru.telbevia.domain.models.domain.profile.loyalty.bonus_history

import kotlinx.serialization.Serializable

/**
 * Serialized by constant name, so renaming a constant changes its wire value.
 */
@Serializable
enum class OperationType {
    ACCRUAL, // Бонусы начислены
    WRITE_OFF, // Бонусы списаны
    EXPIRATION // Бонусы сгорают
}
