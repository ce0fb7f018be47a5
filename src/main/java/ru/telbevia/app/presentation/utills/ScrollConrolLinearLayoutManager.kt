/*
 * A LinearLayoutManager whose vertical scrolling can be turned off at run time through a flag;
 * horizontal scrolling is not affected.
 */
package ru.telbevia.app.presentation.utills

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager

class ScrollConrolLinearLayoutManager(
    context: Context,
    orientation: Int,
    reverse: Boolean
) : LinearLayoutManager(context, orientation, reverse) {
    var scrollEnabled = true
    override fun canScrollVertically(): Boolean {
        // Vertical scrolling happens only when the flag is true and the base orientation allows
        // it.
        return scrollEnabled && super.canScrollVertically()
    }
}
