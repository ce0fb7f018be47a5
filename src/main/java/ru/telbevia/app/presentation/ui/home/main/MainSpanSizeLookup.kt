/*
 * Sets grid span sizes for the main screen's concatenated list. Each position is first mapped to
 * the adapter that owns it. Items from the fragment's adapterOf take one span when they are
 * ProductCardItem and two spans otherwise, and items from any other adapter take two spans.
 */
package ru.telbevia.app.presentation.ui.home.main

import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.GridLayoutManager
import ru.telbevia.app.presentation.ui.home.main.blocks.product_card.ProductCardItem

class MainSpanSizeLookup(
    private val adapter: ConcatAdapter,
    private val fragment: MainFragment
) : GridLayoutManager.SpanSizeLookup() {

    override fun getSpanSize(position: Int): Int {
        val positionItem = adapter.getWrappedAdapterAndPosition(position)

        // A reference-equality check picks out the fragment's adapterOf among the wrapped
        // adapters.
        if (positionItem.first === fragment.adapterOf) {
            val viewType = fragment.adapterOf.peek(position)
            return when (viewType) {
                is ProductCardItem -> 1
                else -> 2
            }
        }
        return 2
    }
}
