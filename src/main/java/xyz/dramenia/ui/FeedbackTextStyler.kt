/*
 * Converts FeedbackTextStyle markers into Compose SpanStyle values, carrying state from one call
 * to the next. A Size marker sets the text style type and scale that every later span's font size
 * reads, and it clears recorded links. Link and LinkStrike markers record their spans so
 * linkHandler can map a tapped character offset back to a target. Calls must therefore follow
 * document order, with each Size marker placed before the spans it governs.
 */
package xyz.dramenia.ui

import android.content.res.Resources
import android.graphics.Typeface
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.sp
import androidx.core.graphics.TypefaceCompat

internal class FeedbackTextStyler(
    private val defaultFont: TextStyle2,
    private val color: IntValueSource,
    private val linkColor: IntValueSource,
    val feedbackTheme: ThemeSpec,
    private val itemCallback: ((Any) -> Unit)?
) {

    /**
     * Set only by the bold and italic branches, and read by resolveFontFamily during the same
     * toSpanStyle call.
     */
    private var typeface: Typeface? = null
    private val links = mutableListOf<FeedbackTextStyle.LinkSpan>()

    /**
     * Bounds are inclusive, so a span with start 3 and end 7 fires for offsets 3 through 7.
     * Overlapping spans each fire, and nothing fires when itemCallback is null.
     */
    val linkHandler: (Int) -> Unit = { offset ->
        links.forEach {
            if (it.start <= offset && it.end >= offset) {
                itemCallback?.invoke(it.target)
            }
        }
    }

    private var textSizeOption = TextStyleType.Default
    private var textScale = 1f

    /**
     * Default falls back to the constructor font; the other types pick a text style from the
     * theme.
     */
    private fun resolveFont(): TextStyle2 = when(textSizeOption) {
        TextStyleType.Default -> defaultFont
        TextStyleType.H1 -> feedbackTheme.headerTextSize
        TextStyleType.H2 -> feedbackTheme.titleTextSize
        TextStyleType.P1 -> feedbackTheme.bodyTextSize
    }

    fun toSpanStyle(textStyle: FeedbackTextStyle): SpanStyle {
        // Each span starts without a custom typeface
        typeface = null
        return when (textStyle) {
            is FeedbackTextStyle.Bold -> {
                // FontWeight.Bold.weight is 700, applied here without italic.
                typeface = TypefaceCompat.create(
                    FeedbackSdk2.SdkLauncher.getSdkComponent().context,
                    resolveFont().withTypeface(Typeface.DEFAULT),
                    FontWeight.Bold.weight, false
                )
                SpanStyle(fontSize = resolveFontSize(), fontFamily = resolveFontFamily())
            }

            is FeedbackTextStyle.Italic -> {
                typeface = TypefaceCompat.create(
                    FeedbackSdk2.SdkLauncher.getSdkComponent().context,
                    resolveFont().withTypeface(Typeface.DEFAULT),
                    resolveFont().color, true
                )
                SpanStyle(fontSize = resolveFontSize(), fontFamily = resolveFontFamily())
            }

            is FeedbackTextStyle.BoldItalic -> {
                typeface = TypefaceCompat.create(
                    FeedbackSdk2.SdkLauncher.getSdkComponent().context,
                    resolveFont().withTypeface(Typeface.DEFAULT),
                    FontWeight.Bold.weight, true
                )
                SpanStyle(fontSize = resolveFontSize(), fontFamily = resolveFontFamily())
            }

            is FeedbackTextStyle.Link -> {
                // No font size or family is set here, so those are left to whatever style this
                // span is merged with.
                links.add(textStyle)
                SpanStyle(
                    color = linkColor.toColor(),
                    textDecoration = TextDecoration.Underline
                )
            }

            is FeedbackTextStyle.Strike -> {
                SpanStyle(
                    fontSize = resolveFontSize(),
                    textDecoration = TextDecoration.LineThrough,
                )
            }

            is FeedbackTextStyle.LinkStrike -> {
                links.add(textStyle)
                SpanStyle(
                    color = linkColor.toColor(),
                    fontSize = resolveFontSize(),
                    textDecoration = TextDecoration.LineThrough + TextDecoration.Underline
                )
            }

            is FeedbackTextStyle.Size -> {
                // Links recorded before this marker stop responding to linkHandler.
                links.clear()
                // Normal, and the Default type, always give 1; for example, Large with H2 gives
                // 1.10 and Small with P1 gives 0.88.
                textScale = when(textStyle.scale) {
                    SizeMode.Small -> when (textStyle.type) {
                        TextStyleType.Default -> 1f
                        TextStyleType.H1 -> 0.91f
                        TextStyleType.H2 -> 0.90f
                        TextStyleType.P1 -> 0.88f
                    }
                    SizeMode.Normal -> 1f
                    SizeMode.Large -> when (textStyle.type) {
                        TextStyleType.Default -> 1f
                        TextStyleType.H1 -> 1.09f
                        TextStyleType.H2 -> 1.10f
                        TextStyleType.P1 -> 1.13f
                    }
                }
                textSizeOption = textStyle.type
                SpanStyle(color = color.toColor(), fontSize = resolveFontSize(), fontFamily = resolveFontFamily())
            }

            is FeedbackTextStyle.Plain -> {
                // Plain text is coloured with the theme's errorColor, not the color passed to the
                // constructor.
                SpanStyle(color = feedbackTheme.errorColor.toColor(), fontSize = resolveFontSize(), fontFamily = resolveFontFamily())
            }
        }
    }

    private fun resolveFontFamily() = typeface?.let { FontFamily(it) } ?: run {
        FontFamily(resolveFont().withTypeface(Typeface.DEFAULT))
    }

    /**
     * Converts the resolved size to pixels, scales it, then divides by density and truncates: 48px
     * at scale 1.1 and density 3 gives 17.6, so the result is 17.sp.
     */
    private fun resolveFontSize() = with(resolveFont().size) {
        (toPx() * textScale / Resources.getSystem().displayMetrics.density).toInt()
            .sp
    }
}
