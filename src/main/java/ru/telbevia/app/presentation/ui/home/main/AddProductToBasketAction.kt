/*
 * Sends a basket tap on a small product to the main view model as an add, with isRemove = false.
 */
package ru.telbevia.app.presentation.ui.home.main

import ru.telbevia.domain.models.domain.ProductSmall

private class AddProductToBasketAction(
    private val fragment: MainFragment
) : Function1<ProductSmall, Unit> {
    override fun invoke(product: ProductSmall) {
        fragment.mainViewModel.onEvent(
            MainEvents.OnClickBasket(
                isRemove = false,
                product = product
            )
        )
    }
}
