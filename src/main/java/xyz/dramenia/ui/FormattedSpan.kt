package xyz.dramenia.ui

/**
 * What renderFormattedText reports: first the Header with the text left once the tags are cut out
 * and its block style, then the styled spans, each from start up to end (exclusive) in that text.
 */
sealed class FormattedSpan {
    data class Header(
        val text: String,
        val textStyle: TextStyleType,
        val sizeMode: SizeMode,
        val alignment: Alignment2,
    ) : FormattedSpan()

    data class Emphasis(val start: Int, val end: Int) : FormattedSpan()
    data class Strong(val start: Int, val end: Int) : FormattedSpan()
    data class EmphasisClose(val start: Int, val end: Int) : FormattedSpan()
    data class Strike(val start: Int, val end: Int) : FormattedSpan()
    data class Required(val start: Int, val end: Int) : FormattedSpan()
    data class LinkOpen(val start: Int, val end: Int, val metaData: String) : FormattedSpan()
    data class LinkClose(val start: Int, val end: Int, val metaData: String) : FormattedSpan()
}
