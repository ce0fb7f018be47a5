/*
 * Reports that a story was shown, passing its id, name and index to the fragment's view model.
 */
package ru.telbevia.app.presentation.ui.home.main

internal class StorySeen(private val fragment: MainFragment) : Function3<Int, String, Int, Unit> {
    override fun invoke(id: Int, storyName: String, index: Int) {
        fragment.mainViewModel.onEvent(MainEvents.OnStorySeen(id, storyName, index))
    }

}
