package ru.telbevia.app.presentation.ui.inspiration.feed

/**
 * [Function0] для закрытия окна с текстом во вдохновениях
 *
 * @property fragment [InspirationFeedFragment] фрагмент вдохновений
 */
class InspirationTextInfoCloseClick(
    private val fragment: InspirationFeedFragment
) : Function0<Unit> {

    override fun invoke() {
        // The event takes no arguments, so every close sends the same object.
        fragment.viewModel
            .onEvent(InspirationsFeedEvents.OnCloseInspirationTextInfo)
    }
}
