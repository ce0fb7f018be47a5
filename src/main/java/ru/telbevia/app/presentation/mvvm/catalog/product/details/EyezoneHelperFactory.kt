/*
 * Returns a new EyezoneHelper each time it is invoked.
 */
package ru.telbevia.app.presentation.mvvm.catalog.product.details

internal object EyezoneHelperFactory : () -> EyezoneHelper {
    override fun invoke(): EyezoneHelper {
        return EyezoneHelper()
    }
}
