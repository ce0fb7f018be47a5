package xyz.dramenia.ui

/**
 * A formatting tag found in a text, with the range it takes in the text as found.
 */
sealed class FormatTag(val range: IntRange) {
    class Center(range: IntRange) : FormatTag(range)
    class Large(range: IntRange) : FormatTag(range)
    class Link(range: IntRange) : FormatTag(range)
    class Paragraph(range: IntRange) : FormatTag(range)
    class Strike(range: IntRange) : FormatTag(range)
    class Small(range: IntRange) : FormatTag(range)
    class Emphasis(range: IntRange) : FormatTag(range)
    class H1(range: IntRange) : FormatTag(range)
    class H2(range: IntRange) : FormatTag(range)
    class Required(range: IntRange) : FormatTag(range)
    class Strong(range: IntRange) : FormatTag(range)
    class Right(range: IntRange) : FormatTag(range)
}
