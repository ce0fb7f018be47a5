/*
 * Helpers for feature data: default entries, predicates matching by feature id, and in-place
 * replacement of matching list elements.
 */
package ru.telbevia.services.remoteconfig

private val debugChannels = listOf("dev")

/**
 * A channel of "dev" yields an enabled feature; any other channel, such as "release", yields a
 * disabled one.
 */
internal fun createFeatureData(feature: Feature, flavorChannel: String) =
    FeatureData(
        id = feature,
        isEnabled = flavorChannel in debugChannels,
    )

internal fun featurePredicate(feature: Feature): (FeatureData) -> Boolean = {
    it.id == feature
}

internal fun <T> MutableList<T>.replaceWhere(newElement: T, selector: (T) -> Boolean): List<T> {
    with(listIterator()) {
        while (hasNext()) {
            // Every matching element is replaced, not just the first, and the same mutated list is
            // returned.
            if (selector(next())) {
                set(newElement)
            }
        }
    }
    return this
}
