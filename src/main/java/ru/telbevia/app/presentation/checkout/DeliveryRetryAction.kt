/*
 * Popup button action for delivery errors; invoking it reloads the order registration from the
 * view model.
 */
package ru.telbevia.app.presentation.checkout

internal class DeliveryRetryAction(
    private val model: CheckoutViewModel
): Function0<Unit>
{
    override fun invoke() {
        model.getOrderRegistration()
    }
}
