/*
 * Wraps a confirm lambda so that each invoke runs that lambda once.
 */
package ru.telbevia.app.presentation.cart.ui

internal class DeleteConfirmAction(private val onConfirm: () -> Unit) : () -> Unit {
    override fun invoke() {
        onConfirm()
    }
}
