/*
 * List item holding an untyped stocks list; every instance shares one fixed resource id.
 */
package ru.telbevia.app.presentation.ui.home.main.blocks.stock

import ru.telbevia.adapterdelegates.dsl.diff.Diffable
import ru.telbevia.app.R

data class StockBlockItem(
    private val stocks: List<*>,
) : Diffable<Long> {
    override val id: Long = R.id.item_stock_block.toLong()

    companion object
}
