/*
 * Reducer that drops the loaded blocks and viewed inspiration ids but leaves the refresh flag as
 * it is.
 */
package ru.telbevia.app.presentation.ui.inspiration.feed

internal object DetailCleared : (InspirationsFeedState) -> InspirationsFeedState {
    override fun invoke(state: InspirationsFeedState): InspirationsFeedState =
        state.copy(blocks = null, viewedInspirationIds = null)
}
