/*
 * When invoked, repeats setPinPhone on the view model with the same phone, code and confirmation
 * flag.
 */
package ru.telbevia.app.presentation.bonuscard.pin

internal class SetPinPhoneRetry(
    private val model: BonusCardPinViewModel,
    private val phone: String,
    private val code: String,
    private val isConfirmation: Boolean
) : Function0<Unit> {

    override fun invoke() {
        model.setPinPhone(phone, code, isConfirmation)
    }
}
