/*
 * Error display callback that sends a message to the view model as a ShowError action. Calling it
 * directly and calling showError do the same.
 */
package ru.telbevia.app.presentation.ui.inspiration.feed

internal class ShowErrorAction(
    private val viewModel: InspirationFeedViewModel
) : ((String) -> Unit) {
    fun showError(message: String) {
        viewModel.act(InspirationsFeedActions.ShowError(message))
    }

    override fun invoke(message: String) {
        showError(message)
    }
}
