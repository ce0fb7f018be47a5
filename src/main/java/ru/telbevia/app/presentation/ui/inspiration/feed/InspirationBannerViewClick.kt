package ru.telbevia.app.presentation.ui.inspiration.feed

/**
 * [Function3] для отображения баннера в ленте вдохновений
 *
 * @property fragment [InspirationFeedFragment] фрагмент вдохновений
 */
class InspirationBannerViewClick(
    private val fragment: InspirationFeedFragment
) : Function3<String, String?, String?, Unit> {

    override fun invoke(url: String, slug: String?, wayOfOpening: String?) {
        // Sends a display event, OnViewFeedBanner, with the same arguments InspirationBannerClick
        // sends as a click.
        fragment.viewModel.onEvent(
            InspirationsFeedEvents.OnViewFeedBanner(
                url = url,
                name = slug,
                type = wayOfOpening
            )
        )
    }
}
