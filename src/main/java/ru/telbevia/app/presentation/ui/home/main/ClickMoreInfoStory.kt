/*
 * Passes a tap on a story's "more info" button to the fragment's view model, together with the
 * story name, button text, image id and position.
 */
package ru.telbevia.app.presentation.ui.home.main

internal class ClickMoreInfoStory(private val fragment: MainFragment) :
    (String, String, Int, Int) -> Unit {

    override fun invoke(nameStories: String, textButton: String, imageId: Int, position: Int) {
        // The arguments are passed by position, so their order must match the event's constructor.
        fragment.mainViewModel.onEvent(
            MainEvents.OnClickMoreInfoStory(
                nameStories,
                textButton,
                imageId,
                position
            )
        )
    }
}
