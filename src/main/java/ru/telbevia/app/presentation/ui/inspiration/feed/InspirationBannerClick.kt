package ru.telbevia.app.presentation.ui.inspiration.feed

/**
 * [Function3] для клика по баннеру в ленте вдохновений
 *
 * @property fragment [InspirationFeedFragment] фрагмент вдохновений
 */
class InspirationBannerClick(
    private val fragment: InspirationFeedFragment
) : Function3<String, String?, String?, Unit> {

    override fun invoke(url: String, slug: String?, wayOfOpening: String?) {
        // slug and wayOfOpening may be null and are passed through unchanged. Only url is
        // required.
        fragment.viewModel.onEvent(
            InspirationsFeedEvents.OnClickBanner(
                url = url,
                name = slug,
                type = wayOfOpening
            )
        )
    }
}
