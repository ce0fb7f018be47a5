/*
 * Presenter for a help screen that turns user actions into router navigation and analytics events.
 * Most public methods push one screen from Screens onto the router. openLink records the title in
 * analytics before opening the web page. The presenter holds no state beyond the injected router,
 * analytics and screens.
 */
package ru.telbevia.app.presentation.mvp.profile.help

import com.github.terrakok.cicerone.Router
import moxy.InjectViewState
import ru.telbevia.analytics_api.Analytics
import ru.telbevia.app.presentation.global.base.BasePresenter
import ru.telbevia.domain.models.domain.PageType
import ru.telbevia.navigation_api.Screens

@InjectViewState
class HelpPresenter(
    private var router: Router,
    private val analytics: Analytics,
    private val screens: Screens
) : BasePresenter<HelpView>() {

    private fun openWebPage(url: String, title: String) {
        // toUrlWebScreen takes the title first and the url second, the reverse of this method's
        // parameter order.
        router.navigateTo(screens.toUrlWebScreen(title, url))
    }

    fun openSecondaryScreen() {
        router.navigateTo(screens.toBuyerScreen())
    }

    fun openMainScreen() {
        router.navigateTo(screens.toShopsMapScreen())
    }

    fun openLink(url: String, title: String) {
        // The title, not the url, is what analytics records for the link.
        analytics.trackTitle(title)
        openWebPage(url, title)
    }

    fun openFeedbackScreen() {
        router.navigateTo(screens.toHomeScreen())
    }

    fun logInformationPageView() {
        analytics.trackPageView(PageType.Information, true)
    }

    /**
     * Back closes the help screen through the router.
     */
    override fun onBackPressed() {
        router.exit()
    }
}
