/*
 * Sends a basket click with isRemove false for the more-products block. The id goes to
 * retailBlock, the title goes to recoSource, and blockName comes from the more_products string
 * resource.
 */
package ru.telbevia.app.presentation.ui.home.main

import ru.telbevia.app.R
import ru.telbevia.domain.models.domain.ProductSmall

internal class MainMoreProductsBasketClickListener(
    private val fragment: MainFragment
) : (ProductSmall, String?, String?) -> Unit {

    override fun invoke(product: ProductSmall, id: String?, title: String?) {
        // Reading fragment.resources requires the fragment to be attached to a context, or it
        // throws.
        fragment.mainViewModel.onEvent(
            event = MainEvents.OnClickBasket(
                isRemove = false,
                product = product,
                retailBlock = id,
                recoSource = title,
                blockName = fragment.resources.getString(R.string.more_products)
            )
        )
    }
}
