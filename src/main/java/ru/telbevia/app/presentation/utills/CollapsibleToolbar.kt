/*
 * Drives this MotionLayout's transition from the AppBarLayout that holds it. Once attached, it
 * registers for offset changes and turns each offset into a progress from 0 (expanded) to 1
 * (collapsed).
 */
package ru.telbevia.app.presentation.utills

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.motion.widget.MotionLayout
import com.google.android.material.appbar.AppBarLayout

/**
 * The collapsing header inside an AppBarLayout: its motion progress follows the bar's offset.
 */
class CollapsibleToolbar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : MotionLayout(context, attrs), AppBarLayout.OnOffsetChangedListener {

    override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
        // A bar that cannot scroll has a range of 0, which would make the division below divide by
        // zero.
        if (appBarLayout.totalScrollRange == 0) return
        // verticalOffset runs from 0 down to minus the range, so a range of 300 and an offset of
        // -150 give progress 0.5.
        progress = -verticalOffset / appBarLayout.totalScrollRange.toFloat()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        (parent as? AppBarLayout)?.addOnOffsetChangedListener(this)
    }
}
