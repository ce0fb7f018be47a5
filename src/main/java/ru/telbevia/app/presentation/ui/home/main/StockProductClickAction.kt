/*
 * Opens details for a tapped stock product by sending its articul, id, title, prices and source to
 * the main view model.
 */
package ru.telbevia.app.presentation.ui.home.main

import ru.telbevia.domain.models.domain.StockProductModel

internal class StockProductClickAction(
    private val fragment: MainFragment
) : Function3<StockProductModel, String, String?, Unit> {
    override fun invoke(product: StockProductModel, title: String, source: String?) {
        // A null articul falls back to the id and a null source becomes an empty string; price
        // takes the new price and oldPrice the old one.
        fragment.mainViewModel.onEvent(
            MainEvents.OnStockProductDetails(
                articul = product.articul ?: product.id,
                name = title,
                price = product.prices.new,
                id = product.id,
                pinSource = source ?: "",
                oldPrice = product.prices.old
            )
        )
    }
}
