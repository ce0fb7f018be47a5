/*
 * Sends a tapped stock item and its position to the main view model as navigation to a category;
 * the title is not forwarded.
 */
package ru.telbevia.app.presentation.ui.home.main

import ru.telbevia.domain.models.domain.StockContentModel

private class OpenStockCategoryAction(
    private val fragment: MainFragment
) : Function3<StockContentModel, Int, String?, Unit> {
    override fun invoke(item: StockContentModel, position: Int, title: String?) {
        fragment.mainViewModel.onEvent(
            MainEvents.OnNavigateStocksToCategory(item, position)
        )
    }
}
