/*
 * Forwards the scroll progress of an inspiration's detail to the feed view model as a single
 * event.
 */
package ru.telbevia.app.presentation.ui.inspiration.feed

/**
 * [Function5] для прокрутки детализации вдохновения
 *
 * @property fragment [InspirationFeedFragment] фрагмент вдохновений
 */
class InspirationDetailScrollClick(
    private val fragment: InspirationFeedFragment
) : Function5<String, String, Int, Double, String?, Unit> {
    override fun invoke(
        inspirationId: String,
        name: String,
        position: Int,
        scrollPercent: Double,
        screenName: String?
    ) {
        // Fields are renamed on the way: position becomes countItems, scrollPercent becomes
        // percentCountItems and screenName becomes categoryId.
        fragment.viewModel.onEvent(
            InspirationsFeedEvents.OnScrollItemsDetailedInspiration(
                inspirationId = inspirationId,
                name = name,
                countItems = position,
                percentCountItems = scrollPercent,
                categoryId = screenName
            )
        )
    }
}
