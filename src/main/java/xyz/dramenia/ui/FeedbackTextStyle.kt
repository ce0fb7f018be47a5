package xyz.dramenia.ui

/**
 * A style FeedbackTextStyler turns into a SpanStyle, over the text from start up to end (exclusive).
 */
sealed class FeedbackTextStyle {
    abstract val start: Int
    abstract val end: Int

    /** A span that opens target when tapped. */
    sealed class LinkSpan : FeedbackTextStyle() {
        abstract val target: String
    }

    data class Bold(override val start: Int, override val end: Int) : FeedbackTextStyle()
    data class Italic(override val start: Int, override val end: Int) : FeedbackTextStyle()
    data class BoldItalic(override val start: Int, override val end: Int) : FeedbackTextStyle()
    data class Strike(override val start: Int, override val end: Int) : FeedbackTextStyle()
    data class Link(override val start: Int, override val end: Int, override val target: String) : LinkSpan()
    data class LinkStrike(override val start: Int, override val end: Int, override val target: String) : LinkSpan()

    /** The size and style type of the whole text. */
    data class Size(
        val scale: SizeMode,
        val type: TextStyleType,
        override val start: Int,
        override val end: Int,
    ) : FeedbackTextStyle()

    /** The required-field mark, drawn in the theme's error colour. */
    data class Plain(override val start: Int, override val end: Int) : FeedbackTextStyle()
}
