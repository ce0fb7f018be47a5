/*
 * Opens details for a tapped reco product by sending its articul and id in a navigation event; the
 * title and source arguments stay out of the event.
 */
package ru.telbevia.app.presentation.ui.home.main

import ru.telbevia.domain.models.domain.ProductSmall

private class OpenRecoProductDetailsAction(
    private val fragment: MainFragment
) : Function3<ProductSmall, String?, String?, Unit> {
    override fun invoke(product: ProductSmall, title: String?, source: String?) {
        fragment.mainViewModel.onEvent(
            MainEvents.OnNavigateToProductDetails(
                articul = product.articul,
                id = product.id
            )
        )
    }
}
