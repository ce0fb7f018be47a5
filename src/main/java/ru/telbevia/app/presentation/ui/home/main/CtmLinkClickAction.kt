/*
 * Forwards only the link of a tapped CTM block link to the main view model as a link-click event.
 */
package ru.telbevia.app.presentation.ui.home.main

private class CtmLinkClickAction(
    private val fragment: MainFragment
) : Function3<String, String, String, Unit> {
    override fun invoke(link: String, blockName: String, blockId: String) {
        fragment.mainViewModel.onEvent(
            MainEvents.OnClickCTMLink(link)
        )
    }
}
