/*
 * Callback whose invoke has no effect, with no state and no arguments.
 */
package ru.telbevia.app.presentation.cart.ui

internal class EmptyCartAction : () -> Unit {
    override fun invoke() {
        /* do nothing */
    }
}
