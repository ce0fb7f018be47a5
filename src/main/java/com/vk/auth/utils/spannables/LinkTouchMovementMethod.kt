/*
 * Follows which TouchableSpan is under the finger. On press, it marks that span selected and
 * selects its text range. On move, it drops the highlight once the finger leaves the span. On any
 * other action, it clears the highlight and passes the event to LinkMovementMethod, which fires
 * the span's click on release.
 */
package com.vk.auth.utils.spannables

import android.text.Selection
import android.text.Spannable
import android.text.method.LinkMovementMethod
import android.view.MotionEvent
import android.widget.TextView

internal class LinkTouchMovementMethod : LinkMovementMethod() {
    private var activeSpan: TouchableSpan? = null

    override fun onTouchEvent(textView: TextView, spannable: Spannable, event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                // Touch coordinates are turned into layout coordinates by removing padding and
                // adding scroll, so the offset lookup works in scrolled or padded views.
                val x = event.x.toInt() - textView.totalPaddingLeft + textView.scrollX
                val y = event.y.toInt() - textView.totalPaddingTop + textView.scrollY
                val layout = textView.layout
                val off = layout.getOffsetForHorizontal(layout.getLineForVertical(y), x.toFloat())
                // When spans overlap, only the first is used.
                activeSpan = spannable.getSpans(off, off, TouchableSpan::class.java).firstOrNull()
                activeSpan?.apply {
                    setSelected(true)
                    Selection.setSelection(spannable, spannable.getSpanStart(this), spannable.getSpanEnd(this))
                }
            }
            MotionEvent.ACTION_MOVE -> {
                val x = event.x.toInt() - textView.totalPaddingLeft + textView.scrollX
                val y = event.y.toInt() - textView.totalPaddingTop + textView.scrollY
                val layout = textView.layout
                val off = layout.getOffsetForHorizontal(layout.getLineForVertical(y), x.toFloat())
                val span = spannable.getSpans(off, off, TouchableSpan::class.java).firstOrNull()
                // This only clears the highlight. Moving back onto the span does not select it
                // again before release.
                if (activeSpan != null && activeSpan != span) {
                    activeSpan?.setSelected(false)
                    activeSpan = null
                    Selection.removeSelection(spannable)
                }
            }
            else -> {
                // This covers UP, CANCEL and any other action. The highlight is cleared before the
                // super call.
                activeSpan?.setSelected(false)
                super.onTouchEvent(textView, spannable, event)
                activeSpan = null
                Selection.removeSelection(spannable)
            }
        }
        // Every event is consumed, even outside any span.
        return true
    }
}
