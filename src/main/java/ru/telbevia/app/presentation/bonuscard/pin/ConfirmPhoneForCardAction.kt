/*
 * Callable wrapper that forwards the stored phone and code to the view model's
 * confirmPhoneForCard.
 */
package ru.telbevia.app.presentation.bonuscard.pin

internal class ConfirmPhoneForCardAction(
    private val model: BonusCardPinViewModel,
    private val phone: String,
    private val code: String
) : () -> Unit {
    override fun invoke() {
        model.confirmPhoneForCard(phone, code)
    }
}
