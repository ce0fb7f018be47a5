/*
 * Reports that the viewer moved on to a new story, passing the next and previous story names in
 * that order.
 */
package ru.telbevia.app.presentation.ui.home.main

internal class NewStorySeen(private val fragment: MainFragment) :
    (String, String) -> Unit {

    override fun invoke(nextStoryName: String, prevStoryName: String) {
        fragment.mainViewModel.onEvent(
            MainEvents.OnNewStorySeen(nextStoryName, prevStoryName)
        )
    }

}
