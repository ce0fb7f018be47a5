/*
 * Confirms the phone with the interactor, moves the state from Loading to Success, then opens the
 * phone screen.
 */
package ru.telbevia.app.presentation.bonuscard.pin

internal suspend fun confirmPhoneForCardLaunch(model: BonusCardPinViewModel, phone: String, code: String) {
    model.mutableState.value = BonusCardPinState.Loading
    // If this throws, the state stays Loading and Success and navigation are skipped.
    model.interactor.confirmPhone(phone, code)
    model.mutableState.value = BonusCardPinState.Success
    model.openPhoneScreen(phone)
}
