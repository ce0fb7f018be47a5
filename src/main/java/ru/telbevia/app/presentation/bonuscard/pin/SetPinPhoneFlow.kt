/*
 * Sets the SMS phone with a code, shows Loading then Success, confirms in place or opens the bonus
 * card screen, then tracks card numbers.
 */
package ru.telbevia.app.presentation.bonuscard.pin

import kotlinx.coroutines.flow.update
import ru.telbevia.app.data.global.mappers.toBonusBalanceUi
import ru.telbevia.app.presentation.utills.BonusCardConfirmationState

internal suspend fun BonusCardPinViewModel.runSetPinPhone(
    phone: String,
    code: String,
    isConfirmation: Boolean
) {
    mutableState.update { BonusCardPinState.Loading }
    // If this call throws, the state stays Loading and Success is never set.
    val bonusUi = interactor.setSmsPhone(phone, code).toBonusBalanceUi()
    mutableState.update { BonusCardPinState.Success }
    if (isConfirmation) {
        updateLoyalty(bonusUi)
        BonusCardConfirmationState.setConfirmed(true)
    } else {
        openBonusCardScreen()
    }
    trackCardNumbers(bonusUi)
}
