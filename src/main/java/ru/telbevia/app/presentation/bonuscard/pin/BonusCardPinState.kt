/*
 * States for a bonus card PIN screen: countdown timer ticks and finish, plus loading outcomes.
 */
package ru.telbevia.app.presentation.bonuscard.pin

/**
 * Sealed, so a when over these states needs no else branch.
 */
sealed interface BonusCardPinState {
    data class TimerUpdate(val text: String) : BonusCardPinState
    object TimerFinish : BonusCardPinState

    object Idle : BonusCardPinState
    object RetryLoading : BonusCardPinState
    object Loading : BonusCardPinState
    object Success : BonusCardPinState
    data class Error(val message: String) : BonusCardPinState

}
