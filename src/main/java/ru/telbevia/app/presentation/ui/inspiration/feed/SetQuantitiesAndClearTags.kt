/*
 * State reducer that empties the selected tags and rebuilds quantities as articul to quantity from
 * the basket items. When articuls repeat, the last item wins.
 */
package ru.telbevia.app.presentation.ui.inspiration.feed

internal class SetQuantitiesAndClearTags(
    private val viewModel: InspirationFeedViewModel
) : ((InspirationsFeedState) -> InspirationsFeedState) {
    override fun invoke(state: InspirationsFeedState): InspirationsFeedState {
        val selectedTags = LinkedHashSet<String>()
        return state.copy(
            quantityList = viewModel.basketGlobalModel.items.map { it.articul to it.quantity }.toMap().toMutableMap(),
            selectedTags = selectedTags
        )
    }
}
