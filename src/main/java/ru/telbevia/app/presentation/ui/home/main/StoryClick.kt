/*
 * Forwards a tap on a story, with its name and index, to the view model.
 */
package ru.telbevia.app.presentation.ui.home.main

internal class StoryClick(private val fragment: MainFragment) : Function2<String, Int, Unit> {
    override fun invoke(storyName: String, index: Int) {
        fragment.mainViewModel.onEvent(MainEvents.OnStoryClick(storyName, index))
    }
}
