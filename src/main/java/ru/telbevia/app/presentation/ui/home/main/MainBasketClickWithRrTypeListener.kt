/*
 * Sends a basket click with isRemove false to the main view model.
 */
package ru.telbevia.app.presentation.ui.home.main

import ru.telbevia.domain.models.domain.ProductSmall

internal class MainBasketClickWithRrTypeListener(
    private val fragment: MainFragment
) : (ProductSmall, String, String?, String?) -> Unit {

    /**
     * The rr type goes in as retailBlock, the section id as recoSource and the section title as
     * blockName, and the last two may be null.
     */
    override fun invoke(product: ProductSmall, rrType: String, sectionTitle: String?, sectionId: String?) {
        fragment.mainViewModel.onEvent(
            event = MainEvents.OnClickBasket(
                isRemove = false,
                product = product,
                retailBlock = rrType,
                recoSource = sectionId,
                blockName = sectionTitle
            )
        )
    }
}
