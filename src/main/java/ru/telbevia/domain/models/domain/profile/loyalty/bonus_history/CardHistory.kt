/*
 * Wraps one card, its operation list and pagination under a single data field.
 */
package ru.telbevia.domain.models.domain.profile.loyalty.bonus_history

data class CardHistory(
    val data: Data
) {
    data class Data(
        val card: BonusCard,
        val history: List<OperationItem>,
        val pagination: Pagination
    )
}
