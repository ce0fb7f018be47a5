/*
 * Retry action that, when invoked, reloads the order registration through the checkout view model.
 */
package ru.telbevia.app.presentation.checkout

internal class CompoundRetryAction(
    private val model: CheckoutViewModel
): Function0<Unit> {
    override fun invoke() {
        model.getOrderRegistration()
    }
}
