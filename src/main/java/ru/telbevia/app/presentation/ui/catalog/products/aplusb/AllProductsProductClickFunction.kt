/*
 * Maps a product click to a basket update by calling the view model's updateBasket with only the
 * product argument.
 */
package ru.telbevia.app.presentation.ui.catalog.products.aplusb

import ru.telbevia.domain.models.domain.PromoProductSmall

private class AllProductsProductClickFunction(
    private val fragment: PromoProductsFragment
) : (PromoProductSmall) -> Unit {
    override fun invoke(product: PromoProductSmall) {
        fragment.viewModel.updateBasket(product)
    }
}
