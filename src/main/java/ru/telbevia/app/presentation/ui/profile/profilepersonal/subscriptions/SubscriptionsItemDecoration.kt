package ru.telbevia.app.presentation.ui.profile.profilepersonal.subscriptions

import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import ru.telbevia.adapterdelegates.library.adapter.AsyncListDifferDelegationAdapter
import ru.telbevia.app.R
import ru.telbevia.core_ui.getDimenPixelSize

class SubscriptionsItemDecoration(
    private val regularDrawable: Drawable?,
    private val endingDrawable: Drawable?,
) : RecyclerView.ItemDecoration() {

    private fun drawDrawable(
        canvas: Canvas,
        drawable: Drawable,
        parentLeft: Int,
        parentTop: Int,
        parentRight: Int,
        parentBottom: Int,
    ) {
        drawable.setBounds(parentLeft, parentTop, parentRight, parentBottom)
        drawable.draw(canvas)
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        // Offsets apply only with this adapter type. Any other adapter gets the default offsets.
        val adapter = parent.adapter as? AsyncListDifferDelegationAdapter<Any> ?: return
        val currentList = adapter.currentList
        val position = parent.getChildAdapterPosition(view)
        val item = currentList.getOrNull(position)
        // Section titles get no divider
        if (item is SubscriptionsTitleSectionItem) {
            return
        }
        // The last position reserves the ending drawable's height below it. Every other position
        // reserves the regular drawable's height above it.
        if (position == adapter.itemCount - 1) {
            endingDrawable?.let { drawable ->
                outRect.bottom = drawable.intrinsicHeight
            }
        } else {
            regularDrawable?.let { drawable ->
                outRect.top = drawable.intrinsicHeight
            }
        }
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val childCount = parent.childCount
        val adapter = parent.adapter as? AsyncListDifferDelegationAdapter<Any> ?: return
        for (index in 0 until childCount) {
            val child = parent.getChildAt(index)
            val position = parent.getChildAdapterPosition(child)
            // Children without an adapter position, such as views being removed, are skipped.
            if (position == RecyclerView.NO_POSITION) {
                continue
            }
            val layoutParams = child.layoutParams as RecyclerView.LayoutParams
            val currentList = adapter.currentList
            val item = currentList.getOrNull(position)
            if (item is SubscriptionsTitleSectionItem) {
                continue
            }
            // A position past the end of the current list gives null and draws nothing.
            if (item == null) {
                continue
            }
            // The ending drawable spans the full width inside the padding. The regular one is
            // inset by the 16 dimen on both sides.
            if (position == adapter.itemCount - 1) {
                endingDrawable?.let { drawable ->
                    val padding = parent.paddingLeft
                    val width = parent.width - parent.paddingRight
                    val y = child.bottom + layoutParams.bottomMargin
                    drawDrawable(canvas, drawable, padding, y, width, y + drawable.intrinsicHeight)
                }
            } else {
                val horizontalMargin = parent.context.getDimenPixelSize(R.dimen.dimen_16)
                regularDrawable?.let { drawable ->
                    val padding = parent.paddingLeft + horizontalMargin
                    val width = parent.width - parent.paddingRight - horizontalMargin
                    // The divider starts just below the child's bottom margin. For example, bottom
                    // 100 with margin 4 and height 2 gives bounds 104..106.
                    val y = child.bottom + layoutParams.bottomMargin
                    drawDrawable(canvas, drawable, padding, y, width, y + drawable.intrinsicHeight)
                }
            }
        }
    }
}
