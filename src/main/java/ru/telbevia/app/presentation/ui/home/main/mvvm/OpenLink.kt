package ru.telbevia.app.presentation.ui.home.main.mvvm

import ru.telbevia.app.presentation.ui.home.main.MainActions
import ru.telbevia.domain.models.domain.LandingOpenBlock

/**
 * Resolves the link with universalLinkUseCase and passes it to universalLink; a true result sends
 * OpenDeeplink, and false falls back to openLandingBlock.
 */
internal suspend fun MainViewModel.openLink(link: String, block: LandingOpenBlock?) {
    deeplinkService.apply {
        if (universalLink(universalLinkUseCase.getUniversalLink(link), true)) {
            sendAction(MainActions.OpenDeeplink)
        } else openLandingBlock(link, block)
    }
}
