/*
 * Passes a select-all failure to handleErrorFor with a ChangeAllItemsDelayedStateLambda for this
 * view model.
 */
package ru.telbevia.app.presentation.cart.mvvm

internal fun CartViewModel.changeAllItemsDelayedStateErrorHandling(exception: Throwable)
{
    handleErrorFor(exception, ChangeAllItemsDelayedStateLambda(this))
}
