/*
 * Reports a click on the atmosphere block to the view model, tagged with the main page's name, and
 * then calls the fragment's navigation.
 */
package ru.telbevia.app.presentation.ui.home.main

import ru.telbevia.domain.models.domain.PageType

internal class AtmosphereBlockClick(private val fragment: MainFragment) : Function2<String?, String, Unit> {
    /**
     * cmpId may be null and is sent as the event's title.
     */
    override fun invoke(cmpId: String?, method: String) {
        fragment.run {
            mainViewModel.onEvent(
                MainEvents.OnAtmosphereBlockClick(
                    title = cmpId,
                    method = method,
                    currentScreen = PageType.toName(PageType.Main).orEmpty(),
                ),
            )
            // Called only after onEvent returns, so the click event is handed over before
            // navigation begins.
            navigateToTabFor()
        }
    }
}
