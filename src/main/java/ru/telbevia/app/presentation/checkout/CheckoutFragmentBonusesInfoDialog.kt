/*
 * Adapts CheckoutFragment.showBonusesInfoDialog into a () -> Unit callback; invoking it forwards
 * to that fragment method.
 */
package ru.telbevia.app.presentation.checkout

internal class CheckoutFragmentBonusesInfoDialog(
    private val receiver: CheckoutFragment
) : () -> Unit {
    fun callShowBonusesInfoDialog() {
        receiver.showBonusesInfoDialog();
    }

    override fun invoke() {
        callShowBonusesInfoDialog();
    }
}
