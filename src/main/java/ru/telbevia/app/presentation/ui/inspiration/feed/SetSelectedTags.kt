/*
 * State reducer that replaces only the selected tags with the given set and leaves every other
 * field unchanged.
 */
package ru.telbevia.app.presentation.ui.inspiration.feed

internal class SetSelectedTags(
    private val selectedTags: MutableSet<String>
) : ((InspirationsFeedState) -> InspirationsFeedState) {
    override fun invoke(state: InspirationsFeedState): InspirationsFeedState {
        return state.copy(selectedTags = selectedTags)
    }
}
