/*
 * Supplies a fresh FlagsHelper on every call, packaged as a function object.
 */
package ru.telbevia.app.presentation.mvvm.catalog.product.details

internal object DefaultFlagsHelperProvider : () -> FlagsHelper {
    override fun invoke(): FlagsHelper = FlagsHelper()
}
