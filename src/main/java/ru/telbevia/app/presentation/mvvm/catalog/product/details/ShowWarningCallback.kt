/*
 * Function object that turns a warning message into a ShowWarning side effect sent through the
 * view model.
 */
package ru.telbevia.app.presentation.mvvm.catalog.product.details

import ru.telbevia.app.presentation.mvvm.catalog.product.details.sideeffect.ShowWarning

internal class ShowWarningCallback(private val model: ProductDetailsViewModel) : (String) -> Unit {
    /**
     * Calling the object and calling showWarning directly have the same effect.
     */
    override fun invoke(msg: String) {
        showWarning(msg)
    }

    fun showWarning(msg: String) {
        model.sendEffect(ShowWarning(msg))
    }
}
