/*
 * Calls a no-argument callback whenever a motion event passes through this layout, and leaves
 * interception and consumption to ConstraintLayout unchanged.
 */
package ru.telbevia.app.presentation.ui.profile.profilepersonal.appeals.create.views

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.constraintlayout.widget.ConstraintLayout

class InterceptTouchConstraintLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    // Invoked on every touch, including those that are later dispatched to children.
    var ounTouchListener: () -> Unit = {}

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        ounTouchListener()
        return super.onInterceptTouchEvent(ev)
    }

    /**
     * An event that no child consumes can pass through both overrides, so the callback may run
     * twice for it, and it runs for each move event rather than once per gesture.
     */
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        ounTouchListener()
        return super.onTouchEvent(event)
    }
}
