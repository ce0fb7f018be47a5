/*
 * Reports a tap on a stock item's link to the view model, together with the item and its position.
 */
package ru.telbevia.app.presentation.ui.home.main

import ru.telbevia.domain.models.domain.StockContentModel

internal class ClickStockLink(private val fragment: MainFragment) :
    Function3<StockContentModel, Int, String?, Unit> {
    override fun invoke(item: StockContentModel, position: Int, url: String?) {
        // let is not a safe call, so it also runs when url is null; url becomes blockName, or an
        // empty string if it is null.
        url.let { fragment.mainViewModel.onEvent(MainEvents.OnClickStockLink(blockName = it.orEmpty(), item = item, position = position)) }
    }
}
