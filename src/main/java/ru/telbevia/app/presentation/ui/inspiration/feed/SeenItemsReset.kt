/*
 * Reducer that replaces the detailed seen-scroll map with a new empty mutable map, discarding
 * every entry recorded so far.
 */
package ru.telbevia.app.presentation.ui.inspiration.feed

internal object SeenItemsReset : (InspirationsFeedState) -> InspirationsFeedState {
    override fun invoke(state: InspirationsFeedState): InspirationsFeedState =
        state.copy(seenScrollInspirationItemsDetailed = mutableMapOf())
}
