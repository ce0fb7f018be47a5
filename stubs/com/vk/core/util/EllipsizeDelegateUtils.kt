// Stand-in for com.vk.core.util.EllipsizeDelegateUtils of the VK core libraries, which no registry
// serves. Only the members the carried code calls.
package com.vk.core.util

import android.text.Spannable
import android.text.Spanned
import android.text.TextPaint

object EllipsizeDelegateUtils {

    /** No smart ellipsizing here: null tells the caller to ellipsize the plain way. */
    @JvmStatic
    fun ellipsizeWithEnd(
        paint: TextPaint,
        width: Int,
        maxLines: Int,
        text: CharSequence,
        textEnd: CharSequence
    ): CharSequence? = null

    /** Copies the source's spans onto the target, clipped to the target's length. */
    @JvmStatic
    fun copySpans(source: CharSequence, target: Spannable) {
        if (source !is Spanned) return
        for (span in source.getSpans(0, source.length, Any::class.java)) {
            val start = source.getSpanStart(span)
            val end = minOf(source.getSpanEnd(span), target.length)
            if (start < end) target.setSpan(span, start, end, source.getSpanFlags(span))
        }
    }
}
