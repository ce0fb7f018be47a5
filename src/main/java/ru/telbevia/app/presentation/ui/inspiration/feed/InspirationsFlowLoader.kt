/*
 * Adapter that passes the page number straight to the view model's getInspirations and returns its
 * result.
 */
package ru.telbevia.app.presentation.ui.inspiration.feed

internal class InspirationsFlowLoader(
    private val viewModel: InspirationFeedViewModel
) {
    suspend operator fun invoke(page: Int) =
        viewModel.getInspirations(page)
}
