/*
 * Sets per-item spacing for the instructions RecyclerView by item type. It reads the adapter's
 * current list, takes the item at the view's position and the item after it, and picks the offsets
 * from those. Every item except a separator gets 16-unit side padding. Instructions, headers and
 * boxes get bottom gaps. The last position always gets a large bottom gap that replaces any other.
 * Dimensions are read from resources on first use and truncated to whole pixels.
 */
package ru.telbevia.app.presentation.ui.catalog.product.nested.instructions

import android.content.res.Resources
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import ru.telbevia.adapterdelegates.dsl.diff.Diffable
import ru.telbevia.adapterdelegates.library.adapter.AsyncListDifferDelegationAdapter
import ru.telbevia.app.R
import ru.telbevia.app.presentation.ui.catalog.product.common.adapterdelegates.items.HeaderItem
import ru.telbevia.app.presentation.ui.catalog.product.nested.instructions.adapterdelegates.BoxItem
import ru.telbevia.app.presentation.ui.catalog.product.nested.instructions.adapterdelegates.InstructionItem
import ru.telbevia.app.presentation.ui.catalog.product.nested.instructions.adapterdelegates.PackageItem
import ru.telbevia.app.presentation.ui.catalog.product.nested.instructions.adapterdelegates.SeparatorItem

class InstructionsScreenItemDecoration(private val resources: Resources) :
    RecyclerView.ItemDecoration() {

    private val space8 by lazy { resources.getDimension(R.dimen.dimen_8).toInt() }

    private val space16 by lazy { resources.getDimension(R.dimen.dimen_16).toInt() }

    private val space24 by lazy { resources.getDimension(R.dimen.dimen_24).toInt() }

    private val space32 by lazy { resources.getDimension(R.dimen.dimen_32).toInt() }

    private val dimen96 by lazy { resources.getDimension(R.dimen.dimen_96).toInt() }

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        super.getItemOffsets(outRect, view, parent, state)

        // Only an AsyncListDifferDelegationAdapter of Diffable items is handled. With any other
        // adapter, or before a list is submitted, the rect stays as super left it.
        val adapter = (parent.adapter as? AsyncListDifferDelegationAdapter<Diffable<*>>) ?: return
        val items = (adapter.currentList ?: return)

        val position = parent.getChildAdapterPosition(view)
        // Views being removed or not yet bound report NO_POSITION (-1). Those views, and positions
        // past the list, get no offsets.
        if (position < 0 || position >= items.size) return

        // getOrNull gives null past the end, so the final box matches neither branch below.
        val nextItem = items.getOrNull(position + 1)
        val item = items[position]

        // Separators span the full width, everything else gets side paddings
        if (item !is SeparatorItem) {
            outRect.right = space16
            outRect.left = space16
        }

        when (item) {
            is InstructionItem -> {
                outRect.bottom = space8
            }

            is HeaderItem -> {
                // Only a header at position 0 gets top space, which pushes the list's opening
                // header down from the top edge.
                if (position == 0) {
                    outRect.top = space32
                }
                outRect.bottom = space24
            }

            is BoxItem -> {
                // A box followed by another box gets a bottom gap of 32. A box followed by a
                // package gets 24. Anything else leaves the bottom at zero.
                when (nextItem) {
                    is BoxItem -> outRect.bottom = space32

                    is PackageItem -> outRect.bottom = space24
                }
            }
        }

        // This runs after the type rules, so it overwrites their bottom value. It checks against
        // state.itemCount, not items.size.
        if (position == state.itemCount - 1) {
            outRect.bottom = dimen96
        }
    }
}
