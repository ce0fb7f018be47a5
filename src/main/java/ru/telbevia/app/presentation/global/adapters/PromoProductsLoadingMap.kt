/*
 * Factory that returns a new, empty HashMap on every call.
 */
package ru.telbevia.app.presentation.global.adapters

internal object PromoProductsLoadingMap : () -> HashMap<Any, Any> {
    override fun invoke(): HashMap<Any, Any> = hashMapOf()
}
