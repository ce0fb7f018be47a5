/*
 * Opens a link inside the app when the deeplink service accepts its resolved form, otherwise as a
 * web link.
 */
package ru.telbevia.app.presentation.ui.home.main.mvvm

import ru.telbevia.app.presentation.ui.home.main.MainActions

internal suspend fun MainViewModel.openUniversalLink(link: String) {
    // The use case resolves the raw link first, and only a true result from the service sends the
    // deeplink action.
    if (deeplinkService().universalLink(getUniversalLinkUseCase().getUniversalLink(link), true)) {
        sendAction(MainActions.OpenDeeplink)
    } else {
        openWebLink(link)
    }
}
