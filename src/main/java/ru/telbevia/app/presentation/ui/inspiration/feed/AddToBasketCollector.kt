/*
 * Passes any cart in an add-to-basket click to the shared basket model, then rebuilds the feed's
 * per-articul quantities from that model.
 */
package ru.telbevia.app.presentation.ui.inspiration.feed

import kotlinx.coroutines.flow.FlowCollector
import ru.telbevia.domain.models.presentation.datanotifier.AddToBasketClick

internal class AddToBasketCollector(
    private val viewModel: InspirationFeedViewModel
) : FlowCollector<AddToBasketClick> {
    override suspend fun emit(click: AddToBasketClick) {
        // If the click has no response or cart, this step is skipped, but the quantities below are
        // still rebuilt from the basket as it stands.
        click.productResponse?.cart?.let { viewModel.basketGlobalModel.map(it) }
        viewModel.updateState(BasketQuantitiesStateUpdate(viewModel))
    }
}
