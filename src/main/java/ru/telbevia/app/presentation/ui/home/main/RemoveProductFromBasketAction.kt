package ru.telbevia.app.presentation.ui.home.main

import ru.telbevia.domain.models.domain.ProductSmall

/**
 * Same event as adding to the basket, but isRemove = true requests a decrement.
 */
private class RemoveProductFromBasketAction(
    private val fragment: MainFragment
) : Function3<ProductSmall, String?, String?, Unit> {
    override fun invoke(product: ProductSmall, title: String?, source: String?) {
        fragment.mainViewModel.onEvent(
            MainEvents.OnClickBasket(
                isRemove = true,
                product = product
            )
        )
    }
}
