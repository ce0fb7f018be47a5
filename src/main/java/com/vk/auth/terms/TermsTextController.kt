/*
 * Turns HTML text with anchor tags into TextView text where each link is a debounced clickable
 * span that reports its URL to urlClickListener. setTermsTextView must be called first, because
 * without a bound view, applyUrlSpans and setTextWithUrlTags do nothing. removeLinkSpans empties
 * the span actions and forgets the view.
 */
package com.vk.auth.terms

import android.graphics.Color
import android.text.Html
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.style.URLSpan
import android.view.View
import android.widget.TextView
import androidx.annotation.ColorInt
import com.vk.auth.utils.spannables.LinkTouchMovementMethod
import com.vk.auth.utils.spannables.TouchableSpan
import com.vk.core.extensions.clickDebouncer

class TermsTextController(
    private val underlineLinks: Boolean = true,
    @ColorInt private val linksColor: Int = DEFAULT_COLOR,
    @ColorInt private val linkPressedBackgroundColor: Int = Color.TRANSPARENT,
    private val urlClickListener: (String) -> Unit
) {

    /**
     * Null before setTermsTextView and again after removeLinkSpans.
     */
    private var termsView: TextView? = null

    fun setTermsTextView(termsTextView: TextView) {
        // This movement method is what delivers touches to the spans.
        termsTextView.movementMethod = LinkTouchMovementMethod()
        termsTextView.linksClickable = true
        termsView = termsTextView
    }

    fun removeLinkSpans() {
        (termsView?.text as? Spannable)?.let { spannable ->
            spannable.getSpans(0, spannable.length, ClickableLinkSpan::class.java).forEach {
                // The action is cleared first, so a span still referenced elsewhere does nothing
                // if clicked.
                it.clearAction()
                spannable.removeSpan(it)
            }
        }
        termsView = null
    }

    fun applyUrlSpans(textWithUrlSpans: Spannable) {
        termsView?.let {
            val oldSpannable = it.text
            // Spans on the previous text lose their actions before that text is replaced.
            if (oldSpannable is Spannable) {
                oldSpannable.getSpans(0, oldSpannable.length, ClickableLinkSpan::class.java).forEach {
                    it.clearAction()
                    oldSpannable.removeSpan(it)
                }
            }

            // Each URLSpan is swapped for a ClickableLinkSpan over the same start and end. Its url
            // is captured before removal. The passed Spannable is modified in place.
            textWithUrlSpans.getSpans(0, textWithUrlSpans.length, URLSpan::class.java).forEach {
                val start = textWithUrlSpans.getSpanStart(it)
                val end = textWithUrlSpans.getSpanEnd(it)
                val url = it.url
                textWithUrlSpans.removeSpan(it)
                textWithUrlSpans.setSpan(
                    ClickableLinkSpan(underlineLinks, linksColor, linkPressedBackgroundColor, { urlClickListener(url) }),
                    start, end, 0
                )
            }
            it.text = textWithUrlSpans
        }
    }

    fun setTextWithUrlTags(textWithUrlTags: String) {
        // Wrapping in SpannableString makes the parsed spans editable.
        applyUrlSpans(SpannableString(Html.fromHtml(textWithUrlTags)))
    }

    private class ClickableLinkSpan(
        private val underlineText: Boolean,
        private val linkColor: Int,
        pressedBackgroundColor: Int,
        private var clickAction: (() -> Unit)?
    ) : TouchableSpan(linkColor, linkColor, pressedBackgroundColor) {

        fun clearAction() {
            clickAction = null
        }

        override fun onClick(widget: View) {
            // Clicks the debouncer rejects are dropped.
            if (clickDebouncer().shouldSkip()) return
            clickAction?.invoke()
        }

        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            ds.isUnderlineText = underlineText
            // A linkColor of 0 keeps the colour set by super. Since Color.TRANSPARENT is also 0, a
            // transparent link colour cannot be requested.
            if (linkColor != DEFAULT_COLOR) {
                ds.color = linkColor
            }
        }
    }

    companion object {
        private const val DEFAULT_COLOR: Int = 0
    }
}
