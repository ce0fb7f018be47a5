/*
 * Lets a RecyclerView row be swiped only to the left, and paints a rounded background, a tinted
 * logout icon and a label into the strip the row uncovers. Colors, icon, font and text are
 * resolved once in init. Each onChildDraw call then reuses them and finishes with the default
 * drawing.
 */
package com.vk.auth.multiaccount

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.Drawable
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.vk.auth.common.R
import com.vk.core.extensions.getColorFromAttr
import com.vk.core.extensions.getFont
import com.vk.core.extensions.getTintedDrawable
import com.vk.core.util.Screen
import kotlin.math.abs

internal class MultiAccountTouchHelper(
    context: Context,
    private val adapterCallback: AdapterCallback
) : ItemTouchHelper.Callback() {

    private val logoutText: String
    /**
     * Null when the drawable can't be resolved; onChildDraw then skips the icon but still draws
     * the background and the label.
     */
    private val icon: Drawable?
    private val backgroundPaint: Paint
    private val textPaint: Paint

    init {
        // One accent color tints both the icon and the label, so they always match.
        val accentColor = context.getColorFromAttr(R.attr.vk_multiaccount_logout_tint)
        icon = context.getTintedDrawable(R.drawable.vk_icon_logout, accentColor)
        backgroundPaint = Paint().apply {
            color = context.getColorFromAttr(R.attr.vk_multiaccount_logout_background)
        }
        textPaint = Paint().apply {
            this.color = accentColor
            this.textSize = Screen.spToPx(12f).toFloat()
            this.typeface = context.getFont(R.font.vk_multiaccount_logout_font)
            // With centered alignment, drawText's x is the label's midpoint, so passing iconX puts
            // the label directly under the icon.
            this.textAlign = Paint.Align.CENTER
            this.letterSpacing = 0.01f
        }
        logoutText = context.getString(R.string.vk_multiaccount_logout)
    }

    /**
     * Returning false means rows never swap; drag flags are 0 anyway.
     */
    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ): Boolean = false

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
    }

    override fun isLongPressDragEnabled(): Boolean {
        return false
    }

    /**
     * Drag flags 0 and swipe flag LEFT only: rows can't be dragged or swiped right.
     */
    override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
        return makeMovementFlags(
            0,
            ItemTouchHelper.LEFT
        )
    }

    /**
     * The row must travel 80% of its width before a release counts as a swipe, for example 800px
     * on a 1000px row.
     */
    override fun getSwipeThreshold(viewHolder: RecyclerView.ViewHolder): Float {
        return 0.8f
    }

    override fun onChildDraw(
        canvas: Canvas,
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        dX: Float,
        dY: Float,
        actionState: Int,
        isCurrentlyActive: Boolean
    ) {
        val view = viewHolder.itemView
        val itemHeight = view.bottom - view.top
        val iconRadius = Screen.dpToPx(13)
        val iconTextPadding = Screen.dpToPx(4)

        // dX is negative while swiping left, so right + dX/2 is the middle of the uncovered strip;
        // the second term shifts the icon right by (width/|dX| - 1) radii, e.g. 0 at dX = -width
        // and 1 radius at dX = -width/2. At dX 0 the division gives infinity and the icon is
        // placed far past the right edge.
        val iconX = view.right + (dX / 2) + ((view.width / abs(dX)) - 1) * iconRadius
        // itemHeight/2 is integer division; the icon is nudged down by the padding from vertical
        // center.
        val iconY = view.top + (itemHeight / 2) - iconRadius + iconTextPadding

        // Covers only the uncovered strip, from the row's shifted left edge (right + dX) to its
        // original right edge.
        val background = RectF(
            view.right.toFloat() + dX,
            view.top.toFloat(),
            view.right.toFloat(),
            view.bottom.toFloat()
        )
        val cornerRadius = Screen.dpToPx(16).toFloat()

        canvas.drawRoundRect(background, cornerRadius, cornerRadius, backgroundPaint)
        icon?.bounds = Rect(
            (iconX - iconRadius).toInt(),
            iconY - iconRadius,
            (iconX + iconRadius).toInt(),
            iconY + iconRadius
        )
        icon?.draw(canvas)
        // Baseline sits a third of the height above the bottom, lowered by the font descent and
        // the padding, so the label falls below the icon.
        canvas.drawText(
            logoutText,
            iconX,
            view.bottom - (itemHeight / 3f) + textPaint.descent() + iconTextPadding,
            textPaint
        )

        // The default implementation applies dX as the row's translation; without it the row would
        // not follow the finger.
        super.onChildDraw(canvas, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive)
    }
}
