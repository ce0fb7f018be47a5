package ru.telbevia.app.presentation.utills.filters.utils

import android.text.Spanned

/**
 * A utility for concatenating a chain of order-dependant filters.
 *
 * @param defaultResult
 * Definition for a default return result of a filtering.
 *
 * @param links
 * List of the filters definition.
 */
internal class FilterChain(
    private val defaultResult: CharSequence?,
    vararg links: (FilterChainContext) -> FilterChainLinkResult
) {

    /**
     * A list of [links] of this chain.
     */
    private val links: List<(FilterChainContext) -> FilterChainLinkResult> = links.toList()

    /**
     * Filter the [source] and return result of the filtering.
     *
     * @return
     * "Covered" filtering as string, or [defaultResult] if no filters covered the [source].
     */
    fun filter(
        source: CharSequence?,
        start: Int,
        end: Int,
        dest: Spanned?,
        dstart: Int,
        dend: Int
    ): CharSequence? {
        val ctx = FilterChainContext(source, start, end, dest, dstart, dend)
        // Links run in declared order and the first Covered result ends the chain, so a later link
        // never sees input that an earlier one already covered.
        links.forEach { link ->
            val result = link.invoke(ctx)
            when (result) {
                is FilterChainLinkResult.Covered -> return result.result
                FilterChainLinkResult.TryNext -> Unit
            }
        }
        // Reached only when no link covered, including an empty chain; a Covered null is returned
        // as null, not replaced by this default.
        return defaultResult
    }
}
