/*
 * Reducer built from an OnDetailPositionShow event that installs the event's inspiration as
 * blocks. It also resets the opened, detail-view, banner-lock and seen-scroll flags and clears the
 * selected option.
 */
package ru.telbevia.app.presentation.ui.inspiration.feed

internal class DetailPositionShown(
    private val events: InspirationsFeedEvents
) : (InspirationsFeedState) -> InspirationsFeedState {
    override fun invoke(state: InspirationsFeedState): InspirationsFeedState =
        state.copy(
            blocks = (events as InspirationsFeedEvents.OnDetailPositionShow).inspiration,
            isInspirationOpened = false,
            feedBannerSeenEventLocked = false,
            isDetailView = false,
            isSeenScrollInspirationItemsBottomDetailedFull = false,
            selectedOptionId = null
        )
}
