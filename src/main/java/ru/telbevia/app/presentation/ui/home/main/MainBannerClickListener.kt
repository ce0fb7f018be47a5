/*
 * Forwards a banner click's position, name and type to the main view model as one OnClickBanner
 * event.
 */
package ru.telbevia.app.presentation.ui.home.main

internal class MainBannerClickListener(
    private val fragment: MainFragment
) : (Int, String, String) -> Unit {

    override fun invoke(position: Int, name: String, type: String) {
        fragment.mainViewModel.onEvent(MainEvents.OnClickBanner(number = position, name = name, type = type))
    }
}
