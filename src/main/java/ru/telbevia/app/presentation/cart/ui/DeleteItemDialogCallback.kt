/*
 * Wraps a no-argument action so that invoking this object runs it.
 */
package ru.telbevia.app.presentation.cart.ui

private class DeleteItemDialogCallback(
    private val action: () -> Unit
) : () -> Unit {
    override fun invoke() {
        this.action.invoke()
    }
}
