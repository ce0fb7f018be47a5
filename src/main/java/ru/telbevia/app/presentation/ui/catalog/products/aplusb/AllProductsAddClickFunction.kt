/*
 * Turns a product add click into a basket update on the fragment's view model.
 */
package ru.telbevia.app.presentation.ui.catalog.products.aplusb

import ru.telbevia.domain.models.domain.PromoProductSmall

private class AllProductsAddClickFunction(
    private val fragment: PromoProductsFragment
) : (PromoProductSmall) -> Unit {
    override fun invoke(product: PromoProductSmall) {
        // The extra true argument sets this call apart from the plain product click, which calls
        // updateBasket with the product alone.
        fragment.viewModel.updateBasket(product, true)
    }
}
