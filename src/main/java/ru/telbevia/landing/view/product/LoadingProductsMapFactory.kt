/*
 * Returns a new, empty HashMap with untyped keys and values each time it is invoked.
 */
package ru.telbevia.landing.view.product

object LoadingProductsMapFactory : () -> HashMap<Any, Any> {
    override fun invoke(): HashMap<Any, Any> = HashMap()
}
