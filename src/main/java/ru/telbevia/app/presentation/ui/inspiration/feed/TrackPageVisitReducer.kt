/*
 * Reducer that sets seenScrollInspirationItemsBottomDetailed to true and copies every other state
 * field unchanged.
 */
package ru.telbevia.app.presentation.ui.inspiration.feed

internal class TrackPageVisitReducer() : (InspirationsFeedState) -> InspirationsFeedState {
    override fun invoke(currentState: InspirationsFeedState): InspirationsFeedState {
        return currentState.copy(
            seenScrollInspirationItemsBottomDetailed = true
        )
    }
}
