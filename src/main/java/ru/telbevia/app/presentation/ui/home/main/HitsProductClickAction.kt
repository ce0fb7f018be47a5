/*
 * Opens product details for a tapped hits product by sending a navigation event carrying block
 * name and id.
 */
package ru.telbevia.app.presentation.ui.home.main

import ru.telbevia.domain.models.domain.Hits

private class HitsProductClickAction(
    private val fragment: MainFragment
) : Function3<Hits.HitsProduct, String, String, Unit> {
    override fun invoke(product: Hits.HitsProduct, blockName: String, blockId: String) {
        // A null articul falls back to the product id, so the id fills both fields in that case.
        fragment.mainViewModel.onEvent(
            MainEvents.OnNavigateToProductDetails(
                articul = product.articul ?: product.id,
                id = product.id,
                blockName = blockName,
                blockId = blockId
            )
        )
    }
}
