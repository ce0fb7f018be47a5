/*
 * Wraps a nullable callback as a non-null function that does nothing when the callback is null.
 */
package ru.telbevia.app.presentation.cart.mvvm

internal class OptionalCallback(
    private val callback: (() -> Unit)?
) : () -> Unit {

    override fun invoke() {
        callback?.invoke()
    }

}
