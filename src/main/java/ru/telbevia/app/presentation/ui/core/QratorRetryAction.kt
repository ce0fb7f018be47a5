/*
 * Wraps a callback, so invoking this object runs the wrapped action.
 */
package ru.telbevia.app.presentation.ui.core

internal class QratorRetryAction(private val action: () -> Unit) : () -> Unit {
    override fun invoke() {
        action()
    }
}
