/*
 * Reports that the atmosphere block was shown, sending the method string and the main page's name
 * to the fragment's view model.
 */
package ru.telbevia.app.presentation.ui.home.main

import ru.telbevia.domain.models.domain.PageType

internal class AtmosphereBlockSeen(private val fragment: MainFragment) : Function1<String, Unit> {
    override fun invoke(method: String) {
        // If the page name is null, orEmpty sends an empty string instead.
        fragment.mainViewModel.onEvent(
            MainEvents.OnAtmosphereBlockSeen(
                method = method,
                currentScreen = PageType.toName(PageType.Main).orEmpty(),
            ),
        )
    }
}
