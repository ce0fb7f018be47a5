/*
 * Retry callback given to the error handler. When invoked, it repeats the add-to-cart through the
 * view model with the same product, option, articul and similar flag.
 */
package ru.telbevia.app.presentation.ui.inspiration.feed

import ru.telbevia.domain.models.domain.Product
import ru.telbevia.domain.models.domain.ProductSmall

internal class RetryAddToBasket(
    private val viewModel: InspirationFeedViewModel,
    private val product: Product,
    private val small: ProductSmall,
    private val optionId: String?,
    private val articul: String,
    private val similar: Boolean
) : (() -> Unit) {
    override fun invoke() {
        viewModel.addToBasketBridging(
            product, small, optionId, articul, similar
        )
    }
}
