/*
 * Closed set of four UI states for adding a bonus card, of which only Error carries data: a
 * message string.
 */
package ru.telbevia.app.presentation.bonuscard.addbonuscard

/**
 * Состояния UI добавления бонусной карты.
 */
sealed interface AddBonusCardState {
    object Idle : AddBonusCardState
    object Loading : AddBonusCardState
    object Success : AddBonusCardState
    data class Error(val message: String) : AddBonusCardState
}
