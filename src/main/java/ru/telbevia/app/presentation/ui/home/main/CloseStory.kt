/*
 * Reports that a story was closed, passing its id, name and index to the fragment's view model.
 */
package ru.telbevia.app.presentation.ui.home.main

internal class CloseStory(private val fragment: MainFragment) : Function3<Int, String, Int, Unit> {
    override fun invoke(id: Int, nameStories: String, index: Int) {
        fragment.mainViewModel.onEvent(MainEvents.OnCloseStory(id, nameStories, index))
    }

}
