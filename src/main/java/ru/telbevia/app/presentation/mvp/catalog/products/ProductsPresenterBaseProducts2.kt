/*
 * Supplies a new, empty mutable list of products each time the object is invoked.
 */
package ru.telbevia.app.presentation.mvp.catalog.products

import ru.telbevia.domain.models.domain.ProductSmall

private object ProductsPresenterBaseProducts2 : () -> MutableList<ProductSmall> {
    override fun invoke(): MutableList<ProductSmall> = mutableListOf()
}
