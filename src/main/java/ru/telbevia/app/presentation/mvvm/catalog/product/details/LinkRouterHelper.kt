/*
 * Maps link targets to screens from Screens and pushes each onto the Cicerone router. Each method
 * makes exactly one navigateTo call, adding a screen to the back stack.
 */
package ru.telbevia.app.presentation.mvvm.catalog.product.details

import com.github.terrakok.cicerone.Router

import ru.telbevia.analytics_api.Analytics
import ru.telbevia.domain.models.domain.LandingOpenBlock
import ru.telbevia.domain.models.domain.Product
import ru.telbevia.navigation_api.Screens

class LinkRouterHelper(
    private val product: Product,
    private val analytics: Analytics,
    private val router: Router,
    private val screens: Screens,
) {

    fun openLanding(
        landingId: String,
        openBlock: LandingOpenBlock = LandingOpenBlock.DEEPLINK
    ) {
        router.navigateTo(screens.toLandingScreen(landingId, openBlock))
    }


    fun openLink(link: String){
        router.navigateTo(screens.toExternalUrlScreen(link))
    }

    fun openWebPage(link: String) {
        // The first argument and the three flags are fixed, so only the link changes between
        // calls.
        router.navigateTo(screens.toUrlWebOrPdfScreen("", link, true, false, false))
    }

}
