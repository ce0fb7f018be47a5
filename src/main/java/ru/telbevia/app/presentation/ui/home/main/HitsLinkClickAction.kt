/*
 * Forwards a tapped hits-block link, together with the block name and id, to the main view model
 * as a hits link event.
 */
package ru.telbevia.app.presentation.ui.home.main

private class HitsLinkClickAction(
    private val fragment: MainFragment
) : Function3<String, String, String, Unit> {
    override fun invoke(link: String, blockName: String, blockId: String) {
        fragment.mainViewModel.onEvent(
            MainEvents.OnClickHitsLink(link, blockName, blockId)
        )
    }
}
