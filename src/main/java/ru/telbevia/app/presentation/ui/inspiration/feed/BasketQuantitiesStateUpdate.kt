/*
 * Reducer that replaces basketQuantities with a new map from each basket item's articul to its
 * quantity. If two items share an articul, the last one wins.
 */
package ru.telbevia.app.presentation.ui.inspiration.feed

internal class BasketQuantitiesStateUpdate(
    private val viewModel: InspirationFeedViewModel
) : (InspirationsFeedState) -> InspirationsFeedState {
    override fun invoke(state: InspirationsFeedState): InspirationsFeedState =
        state.copy(
            basketQuantities = viewModel.basketGlobalModel.items.associate { it.articul to it.quantity }.toMutableMap()
        )
}
