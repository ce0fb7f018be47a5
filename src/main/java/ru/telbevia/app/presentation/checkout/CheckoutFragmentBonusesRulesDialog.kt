/*
 * Adapts CheckoutFragment.showBonusesRulesDialog into a () -> Unit callback; invoking it forwards
 * to that fragment method.
 */
package ru.telbevia.app.presentation.checkout

internal class CheckoutFragmentBonusesRulesDialog(
    private val receiver: CheckoutFragment
) : () -> Unit {
    fun callShowBonusesRulesDialog() {
        receiver.showBonusesRulesDialog();
    }

    override fun invoke() {
        callShowBonusesRulesDialog();
    }
}
