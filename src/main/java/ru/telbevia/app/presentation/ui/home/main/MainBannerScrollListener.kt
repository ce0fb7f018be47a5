/*
 * Forwards each banner scroll, with its page number and banner name, to the main view model.
 */
package ru.telbevia.app.presentation.ui.home.main

internal class MainBannerScrollListener(
    private val fragment: MainFragment
) : (Int, String) -> Unit {

    override fun invoke(page: Int, name: String) {
        fragment.mainViewModel.onEvent(MainEvents.OnBannerScroll(number = page, name = name))
    }
}
