/*
 * One bonus-history entry typed by OperationType, with date kept as String.
 */
package ru.telbevia.domain.models.domain.profile.loyalty.bonus_history

data class OperationItem(
    val operationType: OperationType,
    val header: String,
    val description: String,
    val date: String,
    val amount: Int
)
