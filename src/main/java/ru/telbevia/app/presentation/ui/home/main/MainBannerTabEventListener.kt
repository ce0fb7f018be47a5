/*
 * Passes a banner tab log message to the main view model as an OnBannerTabEvent.
 */
package ru.telbevia.app.presentation.ui.home.main

internal class MainBannerTabEventListener(
    private val fragment: MainFragment
) : (String) -> Unit {

    override fun invoke(log: String) {
        fragment.mainViewModel.onEvent(MainEvents.OnBannerTabEvent(message = log))
    }
}
