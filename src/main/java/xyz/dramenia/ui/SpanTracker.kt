/*
 * Tracks markup tags as they are cut from a string one at a time, and reports through callbacks
 * the ranges of the remaining text that each tag pair covered. Call extractText before every
 * handler. It removes the tag and sets currentRange, which each handler reads. openTags maps a tag
 * key to where it opened. A handler's first call for a key opens it, and a later call closes it
 * and emits start..currentRange.first.
 */
package xyz.dramenia.ui

internal class SpanTracker {
    /**
     * Total characters removed so far. It maps positions in the original string onto the shortened
     * text.
     */
    var offset: Int = 0

    var currentRange: IntRange = IntRange.EMPTY
        private set

    /**
     * Keys are the literal strings "<a>", "<s>", "<em>" and "<str>". A present key means that tag
     * is open.
     */
    val openTags = mutableMapOf<String, IntRange>()

    fun extractText(text: String, intRange: IntRange): String {
        // Shifts the match back by everything already removed: with offset 3, a match at 5..8
        // becomes 2..5.
        currentRange = (intRange.first - offset)..(intRange.last - offset)
        // Adds the removed length, 4 for 5..8, so the next match shifts further.
        offset += intRange.last - intRange.first + 1
        return text.removeRange(currentRange)
    }

    fun handleLinkSpan(callback: ClickCallback) {
        when {
            // strike containing and link is null - open link tag
            openTags.containsKey("<s>")
                && !openTags.containsKey("<a>") -> {
                    // A link opening inside a strike is only recorded here.
                    openTags["<a>"] = currentRange
            }
            // strike and link not null - apply range to link tag
            openTags.containsKey("<s>")
                && openTags.containsKey("<a>") -> {
                    val linkRange = openTags["<a>"]
                    linkRange?.let {
                        // Reports the link as lying inside the strike, via the second argument.
                        callback.invoke(
                            null,
                            linkRange.first..currentRange.first
                        )
                    }
                    // Collapses the strike's start to one point, so handleStrikeSpan skips its
                    // callback when that strike closes. The "<a>" entry stays in the map.
                    openTags["<s>"] = currentRange.first..currentRange.first
                    return
            }
            // strike is null and link not null - apply range to link tag
            openTags.containsKey("<a>") -> {
                val linkRange = openTags["<a>"]
                linkRange?.let {
                    // Reports a link outside any strike, via the first argument.
                    callback.invoke(
                        linkRange.first..currentRange.first,
                        null
                    )
                }
                openTags.remove("<a>")
            }
            // strike is null and link is null - open new tag
            else -> openTags["<a>"] = currentRange
        }
    }

    fun handleStrikeSpan(callback: StrikeSpanCallback) {
        when {
            // link and strike not null - apply range to strike tag
            openTags.containsKey("<a>")
                && openTags.containsKey("<s>") -> {
                    val strikeRange = openTags["<s>"]
                    strikeRange?.let {
                        // A collapsed range (first == last) marks a strike already split by a
                        // link. Nothing is emitted for it.
                        if (it.first != it.last) {
                            callback.invoke(strikeRange.first..currentRange.first)
                        }
                    }
                    openTags.remove("<s>")
                    return
            }
            // link is null and strike not null - apply range to strike tag
            openTags.containsKey("<s>") -> {
                val strikeRange = openTags["<s>"]
                    strikeRange?.let {
                    if (it.first != it.last) {
                        callback.invoke(strikeRange.first..currentRange.first)
                    }
                }
                openTags.remove("<s>")
                return
            }
            // strike is null - open new tag
            else -> openTags["<s>"] = currentRange
        }
    }

    fun handleEmphasisSpan(callback: EmphasisSpanCallback) {
        when {
            openTags.containsKey("<str>") -> {
                // The key was just checked, so this returns the stored opening range.
                val stringTag = openTags["<str>"]!!
                if (openTags.containsKey("<em>")) {
                    val emTag = openTags["<em>"]
                    if (emTag != null) {
                        // Third argument: emphasis nested in strong text.
                        callback.invoke(
                            null,
                            null,
                            emTag.first..currentRange.first
                        )
                    }
                    // Restarts the strong span at the emphasis close, so later strong output
                    // begins after the emphasis.
                    openTags["<str>"] = currentRange.first..currentRange.first+4
                    openTags.remove("<em>")
                    return
                }
                // Opens emphasis inside strong text. Strong text before it is reported only when
                // non-empty.
                openTags["<em>"] = currentRange
                if (stringTag.first != currentRange.first) {
                        callback.invoke(
                            null,
                            stringTag.first..currentRange.first,
                            null
                        )
                }
            }
            openTags.containsKey("<em>") -> {
                val emTag = openTags["<em>"]
                if (emTag != null) {
                    // First argument: emphasis with no strong tag open.
                    callback.invoke(
                        emTag.first..currentRange.first,
                        null,
                        null
                    )
                }
                openTags.remove("<em>")
            }
            else -> openTags["<em>"] = currentRange
        }
    }

    fun handleStrongSpan(callback: StrongSpanCallback) {
        when {
            openTags.containsKey("<str>") -> {
                val stringTag = openTags["<str>"]
                if (stringTag != null) {
                    // Equal starts mean no text lies between the open and close tags, so no
                    // callback runs.
                    if (stringTag.first != currentRange.first) {
                        callback.invoke(
                            stringTag.first..currentRange.first
                        )
                    }
                }
                openTags.remove("<str>")
            }
            else -> openTags["<str>"] = currentRange
        }
    }

}

/** A link outside a strike, or a link inside one; one of the two is null. */
internal typealias ClickCallback = (IntRange?, IntRange?) -> Unit

/**
 * Receives start..closing-tag position of a strike whose opening range was not collapsed.
 */
internal typealias StrikeSpanCallback = (IntRange) -> Unit

/** Emphasis alone, strong text before an emphasis opens, emphasis inside strong; one is non-null. */
internal typealias EmphasisSpanCallback = (IntRange?, IntRange?, IntRange?) -> Unit

internal typealias StrongSpanCallback = (IntRange) -> Unit
