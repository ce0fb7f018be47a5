/*
 * Callback that calls showBonusesInfoDialog on the stored fragment each time it runs.
 */
package ru.telbevia.app.presentation.cart.ui

internal class ShowBonusesInfoAltAction(private val fragment: CartFragment) : () -> Unit {

    override fun invoke() {
        with(fragment) { showBonusesInfoDialog() }
    }
}
