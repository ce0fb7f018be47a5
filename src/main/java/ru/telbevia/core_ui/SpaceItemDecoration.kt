/*
 * Adds fixed spacing around RecyclerView items. Each item gets the space after it along the chosen
 * axis, and before it too when needBothSides is set.
 */
package ru.telbevia.core_ui

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

open class SpaceItemDecoration(
    private val space: Int,
    private val orientation: Orientation,
    private val needBothSides: Boolean = false,
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        when (orientation) {
            Orientation.VERTICAL -> {
                outRect.apply {
                    bottom = space
                    // With both sides on, two neighbours are separated by twice the space. For
                    // space 8, each row gets 8 above and 8 below, so 16 px lie between rows and 8
                    // at each list edge.
                    if (needBothSides)
                        top = space
                }
            }
            Orientation.HORIZONTAL -> {
                outRect.apply {
                    right = space
                    if (needBothSides) {
                        left = space
                    }
                }
            }
        }
    }

    /**
     * Chooses the axis: VERTICAL fills bottom and top, HORIZONTAL fills right and left.
     */
    enum class Orientation {
        VERTICAL, HORIZONTAL
    }
}
