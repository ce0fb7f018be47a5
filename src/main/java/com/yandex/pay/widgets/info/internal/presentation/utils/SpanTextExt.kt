/*
 * Turns every Annotation span in a text into a clickable, coloured range.
 * applyClickableAnnotations copies the text into a SpannableString and, for each annotation, calls
 * setClickableSpan with that annotation's start and end. All ranges share the one onClick
 * callback, and annotation keys and values are ignored.
 */
package com.yandex.pay.widgets.info.internal.presentation.utils

import android.text.Annotation
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannedString
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View

internal fun applyClickableAnnotations(
    rawText: CharSequence,
    color: Int,
    onClick: () -> Unit
): CharSequence {
    // A plain String has no spans, so it comes back with no clickable ranges.
    val styledText = SpannedString(rawText)

    return SpannableString(styledText).apply {

        val annotations =
            styledText.getSpans(0, styledText.length, Annotation::class.java)

        annotations?.forEach { annotation ->
            setClickableSpan(
                spanStart = styledText.getSpanStart(annotation),
                spanEnd = styledText.getSpanEnd(annotation),
                clickableSpan = object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        onClick.invoke()
                    }

                    // Overriding without calling super also skips the default link colour, so the
                    // ForegroundColorSpan alone sets the colour.
                    override fun updateDrawState(ds: TextPaint) {
                        ds.isUnderlineText = false
                    }
                },
                color = color
            )
        }
    }
}

internal fun SpannableString.setClickableSpan(
    spanStart: Int,
    spanEnd: Int,
    clickableSpan: ClickableSpan,
    color: Int
) {
    this.setSpan(
        clickableSpan,
        spanStart,
        spanEnd,
        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
    )

    this.setSpan(
        ForegroundColorSpan(color),
        spanStart,
        spanEnd,
        0
    )
}
