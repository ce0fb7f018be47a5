/*
 * Reports a page change in the stock block, together with the item now shown and its position.
 */
package ru.telbevia.app.presentation.ui.home.main

import ru.telbevia.domain.models.domain.StockContentModel

internal class StockChangePage(private val fragment: MainFragment) :
    Function3<StockContentModel, Int, String?, Unit> {
    override fun invoke(item: StockContentModel, position: Int, url: String?) {
        // let is not a safe call, so it also runs when url is null; url is sent as blockName, or
        // as an empty string if it is null.
        url.let { fragment.mainViewModel.onEvent(MainEvents.OnStockChangePage(blockName = it.orEmpty(), item = item, position = position)) }
    }

}
