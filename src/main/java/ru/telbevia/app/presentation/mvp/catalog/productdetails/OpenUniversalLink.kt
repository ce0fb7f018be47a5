/*
 * Resolves the link and tries to launch it as a deeplink; if the launch returns false, it opens
 * the original link instead.
 */
package ru.telbevia.app.presentation.mvp.catalog.productdetails

suspend fun ProductDetailsPresenter.openUniversalLink(link: String) {
    val launchResult = deeplinkService.universalLink(getUniversalLinkUseCase.getUniversalLink(link), openNewAppInstance = true)
    if (launchResult) {
        viewState.openDeeplink()
    }
    else{
        openLink(link)
    }
}
