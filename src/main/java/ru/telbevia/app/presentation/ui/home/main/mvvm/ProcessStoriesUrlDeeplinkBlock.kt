/*
 * Turns a stories URL into a universal link, then sends it to the deeplink flow or, if the
 * deeplink service rejects it, opens the URL directly.
 */
package ru.telbevia.app.presentation.ui.home.main.mvvm

import ru.telbevia.app.presentation.ui.home.main.MainActions

class ProcessStoriesUrlDeeplinkBlock(
    private val viewModel: MainViewModel,
    private val url: String
) {

    suspend fun run() {
        val universalLink = viewModel.getUniversalLinkUseCase.getUniversalLink(url)
        // A false result falls back to the original, unconverted URL.
        if (viewModel.deeplinkService.universalLink(universalLink, true)) {
            viewModel.dispatchAction(MainActions.OpenDeeplink)
        } else {
            viewModel.openUrl(url)
        }
    }
}
