/*
 * Callable wrapper that runs the optional control lambda, doing nothing when null.
 */
package ru.telbevia.app.presentation.bonuscard.pin

internal class HandleErrorAction(private val control: (() -> Unit)?) : () -> Unit {
    override fun invoke() {
        control?.invoke()
    }
}
