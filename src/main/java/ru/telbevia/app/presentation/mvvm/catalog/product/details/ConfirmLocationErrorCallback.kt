/*
 * Retry action for a failed location confirmation: calling it re-runs confirmLocation on the same
 * view model with the same click.
 */
package ru.telbevia.app.presentation.mvvm.catalog.product.details

import ru.telbevia.app.presentation.mvvm.catalog.product.details.actions.OnConfirmLocationClick

internal class ConfirmLocationErrorCallback(
    val model: ProductDetailsViewModel,
    val click: OnConfirmLocationClick
) : () -> Unit {
    override fun invoke() {
        model.confirmLocation(click)
    }
}
