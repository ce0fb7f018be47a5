/*
 * Reports a page change of the pinned banner to the main view model, passing the url string as the
 * item id.
 */
package ru.telbevia.app.presentation.ui.home.main

internal class MainBannerPageChangedListener(
    private val fragment: MainFragment
) : (Int, String?) -> Unit {

    override fun invoke(number: Int, url: String?) {
        fragment.mainViewModel.onEvent(event = MainEvents.OnBannerWithPinsChangePage(bannerNumber = number, itemId = url))
    }
}
