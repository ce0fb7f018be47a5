/*
 * Opens product details from the more-products block by sending a navigation event with the
 * product's articul and id. The block name comes from the more_products string resource, so the
 * fragment must be attached.
 */
package ru.telbevia.app.presentation.ui.home.main

import ru.telbevia.app.R
import ru.telbevia.domain.models.domain.ProductSmall
import ru.telbevia.domain.models.domain.RetailRocketType
import ru.telbevia.domain.models.domain.RetailSource

internal class MainMoreProductsDetailsClickListener(
    private val fragment: MainFragment
) : (ProductSmall, String?, String?) -> Unit {

    override fun invoke(product: ProductSmall, rrType: String?, eventLabel: String?) {
        // retailType is the first RetailRocketType whose operation equals rrType, or null if none
        // matches. A null eventLabel falls back to the value of RetailSource.RR.
        fragment.mainViewModel.onEvent(
            event = MainEvents.OnNavigateToProductDetails(
                articul = product.articul,
                id = product.id,
                retailType = RetailRocketType.values().firstOrNull { item ->
                    item.operation == rrType
                },
                recoSource = eventLabel ?: RetailSource.RR.value,
                blockName = fragment.resources.getString(R.string.more_products)
            )
        )
    }
}
