/*
 * Sends a basket click with isRemove true and only the product to the main view model; the title
 * argument is never used.
 */
package ru.telbevia.app.presentation.ui.home.main

import ru.telbevia.domain.models.domain.ProductSmall

internal class MainBasketClickSimpleListener(
    private val fragment: MainFragment
) : (ProductSmall, String?) -> Unit {

    override fun invoke(product: ProductSmall, title: String?) {
        fragment.mainViewModel.onEvent(
            event = MainEvents.OnClickBasket(
                isRemove = true,
                product = product
            )
        )
    }
}
