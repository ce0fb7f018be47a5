/*
 * Parses a string with inline tags such as <h1> or <a> into display text plus positioned spans,
 * and hands each span to a callback. A regex first collects every tag, in order, as a FormatTag
 * that keeps its match range in the original string. Each tag is then walked in turn: the working
 * text is replaced by SpanTracker.extractText, layout tags set one shared style value, and paired
 * tags become spans through the tracker's handlers. Last, a Header span with the remaining text
 * and the final style values is put first, and every span is passed to result in order.
 */
package xyz.dramenia.ui

import androidx.compose.runtime.Composable

@Composable
fun renderFormattedText(
    formatedText: String,
    result: (fmt: FormattedSpan) -> Unit,
): Unit {
    var workingText = formatedText
    // The pattern is non-greedy, so "<a>x<b>" yields the two matches "<a>" and "<b>" rather than
    // one match spanning both.
    val pattern = "(<.*?>)".toRegex()
    val firstMatch = pattern.find(workingText)
    val allTags = if (firstMatch != null) {
        buildList<FormatTag> {
            var currentResult: MatchResult? = firstMatch
            do {
                // The range is inclusive and indexes the original, unmodified string. The tracker
                // below receives it unchanged.
                val range = currentResult!!.range
                val wholeTag = currentResult.groups.firstOrNull()
                wholeTag?.let {
                    // Any tag text not listed here throws IllegalArgumentException. This happens
                    // before the try block, so the exception reaches the caller.
                    this.add(
                        when (it.value) {
                            "<center>" -> FormatTag.Center(range)
                            "<#>" -> FormatTag.Large(range)
                            "<a>" -> FormatTag.Link(range)
                            "<p>" -> FormatTag.Paragraph(range)
                            "<s>" -> FormatTag.Strike(range)
                            "<##>" -> FormatTag.Small(range)
                            "<em>" -> FormatTag.Emphasis(range)
                            "<h1>" -> FormatTag.H1(range)
                            "<h2>" -> FormatTag.H2(range)
                            "<req>" -> FormatTag.Required(range)
                            "<str>" -> FormatTag.Strong(range)
                            "<right>" -> FormatTag.Right(range)
                            else -> throw IllegalArgumentException(it.value)
                        }
                    )
                }
                // next() searches on from the end of the previous match. The loop stops once no
                // further tag exists.
                currentResult = currentResult.next()
            } while (currentResult != null)
        }
    } else {
        // A null list means the text has no tags, so only a Header with the untouched text and the
        // defaults below is emitted.
        null
    }

    // Layout tags overwrite these single values, so the last one of each kind wins. For example,
    // "<h1>…<h2>" ends as H2.
    val extractedSpans = mutableListOf<FormattedSpan>()
    var textStyle = TextStyleType.Default
    var sizeMode = SizeMode.Normal
    var alignment = Alignment2.Left

    // One tracker is shared by every tag. The link and required branches adjust its offset by the
    // number of characters they remove from or add to workingText.
    val tracker = SpanTracker()

    // Any exception while handling tags is swallowed. The spans gathered so far and the
    // workingText at that point are still emitted.
    try {
        allTags?.let { tags ->
            tags.forEach {
                workingText = tracker.extractText(workingText, it.range)
                when (it) {
                    is FormatTag.Center -> {
                        alignment = Alignment2.Center
                    }
                    is FormatTag.Emphasis -> {
                        // Each of the three ranges may be null. The middle range is emitted as a
                        // Strong span, not as emphasis.
                        tracker.handleEmphasisSpan { open: IntRange?, inner: IntRange?, close: IntRange? ->
                            open?.let { r ->
                                extractedSpans += FormattedSpan.Emphasis(r.first, r.last)
                            }
                            inner?.let { r ->
                                extractedSpans += FormattedSpan.Strong(r.first, r.last)
                            }
                            close?.let { r ->
                                extractedSpans += FormattedSpan.EmphasisClose(r.first, r.last)
                            }
                        }
                    }
                    is FormatTag.H1 -> {
                        textStyle = TextStyleType.H1
                    }
                    is FormatTag.H2 -> {
                        textStyle = TextStyleType.H2
                    }
                    is FormatTag.Large -> {
                        sizeMode = SizeMode.Large
                    }
                    is FormatTag.Link -> {
                        tracker.handleLinkSpan { open, close ->
                            open?.let { _open ->
                                val openTagText = workingText.substring(_open.first, _open.last)
                                // Without "|" both substringBefore and substringAfter return the
                                // whole text. For "ab", metaData is "ab" and the computed range is
                                // first..first-1, which is empty, so nothing is removed and offset
                                // is unchanged.
                                val metaData = openTagText.substringBefore("|")
                                val openTag = openTagText.substringAfter("|")
                                // This removes openTagText.length minus openTag.length characters;
                                // for "m|ab" that is 2, at offsets 0 and 1.
                                val extractRange: IntRange =
                                    IntRange(
                                        start = _open.first,
                                        endInclusive = _open.first + openTagText.length - openTag.length - 1
                                    )
                                // The count added equals the characters removed on the next line,
                                // which keeps the tracker's offset in step with workingText.
                                tracker.offset += extractRange.last - extractRange.first + 1
                                workingText =
                                    workingText.removeRange(
                                        range = extractRange
                                    )
                                // The span covers only the text left after the prefix was removed.
                                // For "m|ab" it starts at _open.first and ends two characters
                                // later.
                                extractedSpans += FormattedSpan.LinkOpen(
                                    _open.first,
                                    _open.first + openTag.length,
                                    metaData
                                )
                            }
                            // The closing side repeats the opening steps: it splits on "|",
                            // removes the prefix, and advances the offset by the removed length.
                            close?.let { _close ->
                                val openTagText = workingText.substring(_close.first, _close.last);
                                val metaData = openTagText.substringBefore("|");
                                val endTag = openTagText.substringAfter("|");
                                val extractRange: IntRange =
                                    IntRange(
                                        start = _close.first,
                                        endInclusive = _close.first + openTagText.length - endTag.length - 1
                                    )
                                tracker.offset += extractRange.last - extractRange.first + 1;
                                workingText = workingText.removeRange(range = extractRange);
                                extractedSpans += FormattedSpan.LinkClose(
                                    _close.first,
                                    _close.first + endTag.length,
                                    metaData
                                )
                            }
                        }
                    }
                    is FormatTag.Paragraph -> {
                        textStyle = TextStyleType.P1
                    }
                    is FormatTag.Required -> {
                        // The marker is added at the very start of workingText, not at the tag's
                        // position. The offset is lowered by its two characters to match.
                        tracker.offset -= 2;
                        workingText = "* " + workingText
                        extractedSpans += FormattedSpan.Required(
                            it.range.first,
                            it.range.first + 2
                        )
                    }

                    is FormatTag.Right -> {
                        alignment = Alignment2.Right;
                    }
                    is FormatTag.Small -> {
                        sizeMode = SizeMode.Small;
                    }
                    is FormatTag.Strike -> {
                        // The tracker supplies the range. Its first and last values are copied
                        // into the span as they are.
                        tracker.handleStrikeSpan {
                            extractedSpans += FormattedSpan.Strike(it.first, it.last);
                        }
                    }
                    is FormatTag.Strong -> {
                        tracker.handleStrongSpan {
                            extractedSpans += FormattedSpan.Strong(it.first, it.last)
                        }
                    }
                }
            }
        }
    } catch (e: Exception) {
    }

    // The Header goes in at index 0 so the callback sees it before any span. It carries the final
    // text and the last style, size and alignment that were set.
    extractedSpans.add(0, FormattedSpan.Header(workingText,textStyle,sizeMode,alignment))

    // The callback runs once per span, in list order.
    extractedSpans.forEach {
        result(it)
    }
}
