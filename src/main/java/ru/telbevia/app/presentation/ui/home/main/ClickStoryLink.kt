/*
 * Forwards the link opened from a story to the fragment's view model as a single event.
 */
package ru.telbevia.app.presentation.ui.home.main

internal class ClickStoryLink(private val fragment: MainFragment) : (String) -> Unit {
    override fun invoke(link: String) {
        fragment.mainViewModel.onEvent(
            MainEvents.OnClickStoryLink(link)
        )
    }
}
