/*
 * Draws the survey's tagged text with ClickableText. renderFormattedText reports spans, and each
 * span becomes a FeedbackTextStyle. FeedbackTextStyler turns that style into a SpanStyle on the
 * AnnotatedString. Taps go to the styler's linkHandler.
 */
package xyz.dramenia.ui

import androidx.compose.foundation.text.ClickableText
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign

/**
 * A text with the survey's formatting tags (see renderFormattedText), drawn in [fontSize] and
 * [selectedTextColor], links in [borderColor]; a tapped link's address goes to [applyTextFormat].
 */
@Composable
fun FeedbackText(
    text: String,
    modifier: Modifier = Modifier,
    fontSize: TextStyle2,
    selectedTextColor: IntValueSource,
    borderColor: IntValueSource = selectedTextColor,
    applyTextFormat: ((String) -> Unit)? = null,
) {
    // The wrapper hands the tapped link's target on as text. With applyTextFormat null, the styler
    // gets no click function.
    val styler = FeedbackTextStyler(
        fontSize,
        selectedTextColor,
        borderColor,
        LocalFeedbackStore.current,
        applyTextFormat?.let { click -> { target: Any -> click(target.toString()) } }
    )
    // The alignment stays Start unless a header span sets another; each header overwrites it, so
    // the last one wins.
    var textAlign = TextAlign.Start
    val formatted = buildAnnotatedString {
        renderFormattedText(text) { span ->
            when (span) {
                is FormattedSpan.Header -> {
                    append(span.text)
                    textAlign = when (span.alignment) {
                        Alignment2.Center -> TextAlign.Center
                        Alignment2.Left -> TextAlign.Start
                        Alignment2.Right -> TextAlign.End
                    }
                    // The size style covers the range from 0 to the header's length; for a header
                    // "Hi" that is 0..2.
                    addStyle(styler, FeedbackTextStyle.Size(span.sizeMode, span.textStyle, 0, span.text.length))
                }
                is FormattedSpan.Emphasis -> addStyle(styler, FeedbackTextStyle.Italic(span.start, span.end))
                is FormattedSpan.Strong -> addStyle(styler, FeedbackTextStyle.Bold(span.start, span.end))
                is FormattedSpan.EmphasisClose -> addStyle(styler, FeedbackTextStyle.BoldItalic(span.start, span.end))
                is FormattedSpan.Strike -> addStyle(styler, FeedbackTextStyle.Strike(span.start, span.end))
                is FormattedSpan.Required -> addStyle(styler, FeedbackTextStyle.Plain(span.start, span.end))
                is FormattedSpan.LinkOpen -> addStyle(styler, FeedbackTextStyle.Link(span.start, span.end, span.metaData))
                is FormattedSpan.LinkClose ->
                    addStyle(styler, FeedbackTextStyle.LinkStrike(span.start, span.end, span.metaData))
            }
        }
    }
    // The TextStyle sets only the alignment; colours and sizes come from the span styles added
    // above.
    ClickableText(
        text = formatted,
        modifier = modifier,
        style = TextStyle(textAlign = textAlign),
        onClick = styler.linkHandler,
    )
}

/** Styles the span's range, kept inside the text built so far. */
private fun AnnotatedString.Builder.addStyle(styler: FeedbackTextStyler, style: FeedbackTextStyle) {
    // Offsets are clamped to the text built so far, so a span past the end never throws. With
    // length 10, a span of 4..15 becomes 4..10, and a span of 12..15 becomes an empty 10..10,
    // since end is never below start.
    val start = style.start.coerceIn(0, length)
    addStyle(styler.toSpanStyle(style), start, style.end.coerceIn(start, length))
}
