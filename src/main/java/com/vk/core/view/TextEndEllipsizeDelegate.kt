/*
 * Builds text cut to a TextView's line limit, with an optional suffix placed right after the
 * ellipsis. It lays out the text and the suffix with StaticLayout at the view's inner width. Every
 * line before the last visible one is kept unchanged, and that last line is ellipsized into the
 * width left after the suffix. Spans from the source are then copied back onto the result. Callers
 * set text, textEnd, forceEnd and replaceWithEnd first, and lastWidth records the width of the
 * latest build.
 */
package com.vk.core.view

import android.text.Layout
import android.text.SpannableStringBuilder
import android.text.StaticLayout
import android.text.TextUtils
import android.widget.TextView
import com.vk.core.util.EllipsizeDelegateUtils

internal class TextEndEllipsizeDelegate(private val textView: TextView) {
    private val useSmartEllipsize: Boolean = false

    var text: CharSequence = ""
    var textEnd: CharSequence = ""
    var forceEnd: Boolean = false
    var replaceWithEnd: Boolean = false
    var lastWidth: Int = 0

    fun buildEllipsizedText(width: Int, maxLines: Int = textView.maxLines): CharSequence {
        this.lastWidth = width

        // The view's own ellipsizing is switched off because the truncation is done here.
        textView.ellipsize = null

        if (text.isEmpty()) {
            return text
        }

        if (useSmartEllipsize) {
            // Расчёт через EllipsizeDelegateUtils; при null используется алгоритм ниже
            val result = EllipsizeDelegateUtils.ellipsizeWithEnd(textView.paint, width, maxLines, text, textEnd)
            if (result != null) {
                return result
            }
        }

        // Width left for text after the compound paddings, clamped at 0 so a too-narrow view never
        // gives StaticLayout a negative width.
        val onLineWidth = Math.max(0, width - textView.compoundPaddingLeft - textView.compoundPaddingRight)

        val endWidth: Float
        if (TextUtils.isEmpty(textEnd)) {
            endWidth = 0f
        } else {
            val endLayout = StaticLayout(textEnd, textView.paint, onLineWidth,
                    Layout.Alignment.ALIGN_NORMAL, 1.0f, 0f, false)
            // Only the width of the suffix's first line is reserved.
            endWidth = endLayout.getLineWidth(0)
        }

        val layout = StaticLayout(text, textView.paint, onLineWidth,
                Layout.Alignment.ALIGN_NORMAL, 1.0f, 0f, false)

        // Start of the last visible line; for example, 5 laid-out lines with maxLines 3 gives the
        // start offset of line index 2.
        val lineStart = layout.getLineStart(Math.min(layout.lineCount, maxLines) - 1)
        var lineEnd = lineStart

        // Конец последней видимой строки — до ближайшего переноса
        while (lineEnd >= 0 && lineEnd < text.length && text[lineEnd] != '\n') {
            lineEnd++
        }

        // Text that fits in maxLines is returned as is, unless forceEnd asks for the suffix
        // anyway.
        if (maxLines >= layout.lineCount && !forceEnd) {
            return text
        }

        if (replaceWithEnd) {
            return textEnd
        }

        // Only the last visible line is ellipsized, into the width minus the suffix; for example,
        // 300 px minus a 60 px suffix leaves 240 px.
        val sequence = TextUtils.ellipsize(text.subSequence(lineStart, lineEnd),
                textView.paint, onLineWidth - endWidth, TextUtils.TruncateAt.END)
        // The suffix is wanted when the line was shortened, when lines were hidden, or when it is
        // forced.
        val hasEllipsis = sequence.length < text.length - lineStart || forceEnd
                || maxLines < layout.lineCount

        val ssb = SpannableStringBuilder()
        // The earlier lines are copied as a plain string, so their styling comes only from
        // copySpans below.
        ssb.append(text.toString(), 0, lineStart)
        if (!TextUtils.isEmpty(sequence)) {
            ssb.append(sequence.toString())
        }

        EllipsizeDelegateUtils.copySpans(text, ssb)

        if (!TextUtils.isEmpty(textEnd) && hasEllipsis) {
            ssb.append(textEnd)
        }

        return ssb
    }

}
