/*
 * Resends the SMS code for the phone, showing RetryLoading during the request, then returns to
 * Idle and finishes analytics.
 */
package ru.telbevia.app.presentation.bonuscard.pin

internal suspend fun sendRepeatSmsLaunch(model: BonusCardPinViewModel, phone: String, checkPhone: Boolean, validatePhone: Boolean) {
    model.mutableState.value = BonusCardPinState.RetryLoading
    // checkPhone wins over validatePhone; for example, false and true calls setPhoneValidate.
    if (checkPhone) {
        model.interactor.checkPhone(phone)
    } else {
        if (validatePhone) {
            model.interactor.setPhoneValidate(phone)
        } else {
            model.interactor.setCardValidate(phone)
        }
    }
    // Skipped if the interactor call throws, leaving RetryLoading.
    model.mutableState.value = BonusCardPinState.Idle
    val analytics = model.analytics
    analytics.finish()
}
