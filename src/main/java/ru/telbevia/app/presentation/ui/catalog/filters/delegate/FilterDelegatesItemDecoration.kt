/*
 * Adds spacing around filter list rows according to the type of item at each position. It reads
 * the items from an AsyncListDifferDelegationAdapter's current list; with any other adapter no
 * offsets are added. Every valid row starts with horizontalSpacing on both sides, then a per-type
 * branch sets top and bottom and, for range and selected-chip rows, narrows the sides to spacing.
 */
package ru.telbevia.app.presentation.ui.catalog.filters.delegate

import android.content.Context
import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import ru.telbevia.adapterdelegates.library.adapter.AsyncListDifferDelegationAdapter
import ru.telbevia.app.R
import ru.telbevia.core_ui.getDimenPixelSize

internal class FilterDelegatesItemDecoration(context: Context) : RecyclerView.ItemDecoration() {

    /**
     * The four spacings are read once from dimension resources when the decoration is built, so a
     * new decoration is needed to pick up changed resources.
     */
    private val horizontalSpacing = context.getDimenPixelSize(R.dimen.dimen_16)
    private val spacing = context.getDimenPixelSize(R.dimen.dimen_8)
    private val smallSpacing = context.getDimenPixelSize(R.dimen.dimen_4)
    private val tinySpacing = context.getDimenPixelSize(R.dimen.dimen_2)

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        // The base call resets outRect to zero, so any side not set below stays at zero, for
        // example the top of a SelectedChipCardItem row.
        super.getItemOffsets(outRect, view, parent, state)
        ((parent.adapter as? AsyncListDifferDelegationAdapter<*>)
            ?.currentList
            ?.let { items ->
                val position = parent.getChildAdapterPosition(view)
                // getChildAdapterPosition returns NO_POSITION (-1) for views being removed, and
                // the upper bound keeps an index past the current list from throwing; both cases
                // keep the zeroed offsets.
                if (position >= 0 && position < items.size) {
                    outRect.apply {
                        left = horizontalSpacing
                        right = horizontalSpacing
                    }
                    when (items[position]) {
                        is ChipCardItem -> {
                            outRect.apply {
                                top = spacing
                                bottom = spacing
                            }
                        }
                        is RangeCardItem -> {
                            outRect.apply {
                                top = spacing
                                // Range rows replace the horizontal padding set above with the
                                // narrower spacing.
                                left = spacing
                                right = spacing
                                bottom = smallSpacing
                            }
                        }
                        is SelectedChipCardItem -> {
                            outRect.apply {
                                right = spacing
                                left = spacing
                                bottom = tinySpacing
                            }
                        }
                        is CheckboxCardItem -> {
                            outRect.apply {
                                top = spacing
                                bottom = spacing
                            }
                        }
                        is CategoriesListItem -> {
                            // Categories rows keep the horizontal padding and only gain bottom
                            // spacing; item types with no branch keep just the horizontal padding.
                            outRect.apply {
                                bottom = spacing
                            }
                        }
                    }
                }
            })
    }
}
