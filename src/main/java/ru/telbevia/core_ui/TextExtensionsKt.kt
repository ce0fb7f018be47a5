/*
 * Styling helpers for TextView. They paint text with a gradient, flash its colour, format prices
 * as spans with separate styles for the number and the ruble sign, and turn URLSpans into
 * callbacks. makeLinksClickable keeps one flag per call, shared by every link span and the view's
 * click listener, so a tap on a link does not also count as a tap on the whole text.
 */
package ru.telbevia.core_ui

import android.animation.ArgbEvaluator
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.LinearGradient
import android.graphics.Shader
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.TextAppearanceSpan
import android.text.style.URLSpan
import android.view.View
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.StyleRes
import androidx.core.content.ContextCompat

fun TextView.applyGradient(@ColorRes startColorRes: Int, @ColorRes endColorRes: Int) {
    val startColor = ContextCompat.getColor(context, startColorRes)
    val endColor = ContextCompat.getColor(context, endColorRes)
    // The gradient runs from the bottom-left (0, textSize) to the top-right (measured text width,
    // 0). CLAMP repeats the end colours beyond that box, and the width is measured once, so
    // changing the text later keeps the old span.
    val gradient = LinearGradient(
        0f, textSize, paint.measureText(text.toString()), 0f, startColor, endColor, Shader.TileMode.CLAMP
    )
    paint.shader = gradient
}

/**
 * With repeatCount 1 in REVERSE mode the colour goes color1 to color2 in 250 ms and then back, so
 * the text ends at color1 after 500 ms. ArgbEvaluator blends each channel instead of the raw int.
 */
fun TextView.animateTextColor(@ColorInt color1: Int, @ColorInt color2: Int) = ObjectAnimator
    .ofInt(this, "textColor", color1, color2).apply {
        duration = 250
        setEvaluator(ArgbEvaluator())
        repeatCount = 1
        repeatMode = ValueAnimator.REVERSE
    }.start()

fun formatPrice(
    context: Context,
    amount: Number,
    @StyleRes priceStyle: Int?,
    @StyleRes rubStyle: Int?
): SpannableString {
    val str = amount.formatNumberRu() + " ₽"
    val spannable = SpannableString(str)
    val indexRub = str.indexOf('₽')
    if (indexRub == -1) return spannable
    // indexRub - 1 is the space before the sign. For "100 ₽" indexRub is 4, so the price style
    // covers "100" (0..3) and the ruble style covers " ₽" (3..5). Either style may be null and is
    // then not applied.
    if (priceStyle != null) spannable.setSpan(
        TextAppearanceSpan(context, priceStyle),
        0,
        indexRub - 1,
        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
    )
    if (rubStyle != null) spannable.setSpan(
        TextAppearanceSpan(context, rubStyle),
        indexRub - 1,
        str.length,
        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
    )
    return spannable
}

fun TextView.makeLinksClickable(
    onLinkClick: ((String) -> Unit)? = null,
    onClick: (() -> Unit)? = null
) {
    // Each tap runs the span's onClick first and the view's click listener after it. The flag lets
    // the listener skip onClick when the tap hit a link.
    var urlClicked = false

    val spannable = SpannableStringBuilder.valueOf(text)

    val urls = spannable.getSpans(0, spannable.length, URLSpan::class.java)

    // Each URLSpan is swapped for a ClickableSpan over the same range, so a tap hands the URL to
    // onLinkClick instead of opening it.
    urls.forEach { urlSpan ->
        val span = object : ClickableSpan() {
            override fun onClick(view: View) {
                urlClicked = true
                onLinkClick?.invoke(urlSpan.url)
            }
        }
        spannable.setSpan(
            span,
            spannable.getSpanStart(urlSpan),
            spannable.getSpanEnd(urlSpan),
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )
        spannable.removeSpan(urlSpan)
    }

    text = spannable
    // LinkMovementMethod is what routes taps on the text to the ClickableSpans.
    movementMethod = LinkMovementMethod.getInstance()

    setOnClickListener {
        if (!urlClicked) {
            onClick?.invoke()
        }
        // Resetting after every click means only the tap that hit a link is skipped.
        urlClicked = false
    }
}

fun TextView.setHtmlText(text: String) = setText(text.toSpanned())

/**
 * Only links get a callback here; taps elsewhere on the text do nothing because onClick is null.
 */
fun TextView.setOnLinkClickListener(onLinkClick: (String) -> Unit) = makeLinksClickable(onLinkClick)

fun TextView.setPrice(
    amount: Number,
    @StyleRes priceStyle: Int?,
    @StyleRes rubStyle: Int?
) = setText(formatPrice(context, amount, priceStyle, rubStyle))

fun TextView.hideIfEmpty() {
    // Null text and empty text both count as empty and remove the view from layout.
    visibility = if (text.isNullOrEmpty()) View.GONE else View.VISIBLE
}
