/*
 * State reducer that stores the given set as the selected tags without copying it. It rebuilds
 * quantities from the basket items, keeping the last quantity when articuls repeat.
 */
package ru.telbevia.app.presentation.ui.inspiration.feed

internal class SetQuantitiesAndSelectedTags(
    private val viewModel: InspirationFeedViewModel,
    private val selectedTags: MutableSet<String>
) : ((InspirationsFeedState) -> InspirationsFeedState) {
    override fun invoke(state: InspirationsFeedState): InspirationsFeedState {
        return state.copy(
            quantityList = viewModel.basketGlobalModel.items.map { it.articul to it.quantity }.toMap().toMutableMap(),
            selectedTags = selectedTags
        )
    }
}
