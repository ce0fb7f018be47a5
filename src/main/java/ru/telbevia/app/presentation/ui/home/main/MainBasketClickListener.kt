/*
 * Sends a basket click for a product to the main view model, with isRemove always true and no
 * block details.
 */
package ru.telbevia.app.presentation.ui.home.main

import ru.telbevia.domain.models.domain.ProductSmall

internal class MainBasketClickListener(
    private val fragment: MainFragment
) : (ProductSmall) -> Unit {

    override fun invoke(product: ProductSmall) {
        fragment.mainViewModel.onEvent(
            event = MainEvents.OnClickBasket(
                isRemove = true,
                product = product
            )
        )
    }
}
