package ru.telbevia.app.presentation.ui.inspiration.feed

import kotlin.Pair

/**
 * [Function2] для клика по тегу в списке Вдохновений
 *
 * @property fragment [InspirationFeedFragment] фрагмент вдохновений
 */
class InspirationTagClick(
    private val fragment: InspirationFeedFragment
) : Function2<Pair<String, Boolean>, Int, Unit> {
    override fun invoke(tag: Pair<String, Boolean>, position: Int) {
        // The event takes position first and tag second, the reverse of invoke.
        fragment.viewModel
            .onEvent(InspirationsFeedEvents.OnClickInspirationTag(position, tag))
    }
}
