/*
 * Sends a product-details navigation event for a product and passes the given RetailRocketType and
 * block name unchanged.
 */
package ru.telbevia.app.presentation.ui.home.main

import ru.telbevia.domain.models.domain.ProductSmall
import ru.telbevia.domain.models.domain.RetailRocketType
import ru.telbevia.domain.models.domain.RetailSource

internal class MainNavigateToProductDetailsListener(
    private val fragment: MainFragment
) : (ProductSmall, RetailRocketType, String, String?) -> Unit {

    override fun invoke(product: ProductSmall, retailRocketType: RetailRocketType, blockName: String, eventLabel: String?) {
        // recoSource uses eventLabel when it is present. For example, a label "x" is sent as "x",
        // while a null label is replaced by the value of RetailSource.RR.
        fragment.mainViewModel.onEvent(
            event = MainEvents.OnNavigateToProductDetails(
                articul = product.articul,
                id = product.id,
                retailType = retailRocketType,
                recoSource = eventLabel ?: RetailSource.RR.value,
                blockName = blockName
            )
        )
    }
}
