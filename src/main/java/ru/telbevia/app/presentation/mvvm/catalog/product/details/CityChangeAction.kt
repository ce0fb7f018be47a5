/*
 * Wraps a city change as a no-argument action that applies it to the product details view model
 * when invoked.
 */
package ru.telbevia.app.presentation.mvvm.catalog.product.details

import ru.telbevia.domain.models.presentation.datanotifier.CityChangeModel

private class CityChangeAction(
    private val viewModel: ProductDetailsViewModel,
    private val cityChange: CityChangeModel
) : () -> Unit {
    override fun invoke() {
        viewModel.applyCityChange(cityChange)
    }
}
