/*
 * Recovers the feed after a failed add-to-cart and passes the error to the shared error handler,
 * with a message display action and a retry of the same request.
 */
package ru.telbevia.app.presentation.ui.inspiration.feed

import ru.telbevia.domain.models.domain.Product
import ru.telbevia.domain.models.domain.ProductSmall

class AddToBasketErrorCoroutine(
    private val exception: Throwable,
    private val viewModel: InspirationFeedViewModel,
    private val product: Product,
    private val small: ProductSmall,
    private val optionId: String?,
    private val articul: String,
    private val similar: Boolean
) {
    fun run() {
        // Clears all selected tags, not only this item's, and resyncs quantities from the basket
        // model.
        viewModel.updateState(SetQuantitiesAndClearTags(viewModel))
        viewModel.uiErrorHandler.handleError(
            exception,
            ShowErrorAction(viewModel),
            RetryAddToBasket(
                viewModel,
                product,
                small,
                optionId,
                articul,
                similar
            )
        )
    }
}
