/*
 * Provides a shared callback that does nothing when invoked.
 */
package ru.telbevia.app.presentation.checkout

// No-op callback.
internal object EmptyCheckoutAction : () -> Unit {
    override fun invoke() = Unit
}
