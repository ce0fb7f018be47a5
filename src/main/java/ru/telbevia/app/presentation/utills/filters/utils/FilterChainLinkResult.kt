package ru.telbevia.app.presentation.utills.filters.utils

/**
 * A sealed class for a result of an input filter.
 */
internal sealed class FilterChainLinkResult {

    /**
     * Says that cur result covered [source], and should be a final one.
     *
     * @param result
     * Result of an input filter.
     */
    data class Covered(
        val result: CharSequence?
    ) : FilterChainLinkResult()

    /**
     * Says that cur result not covered, and next link to check.
     */
    object TryNext : FilterChainLinkResult()
}
