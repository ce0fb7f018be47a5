/*
 * Presenter for an about-app screen that records analytics events and sends the user to web
 * screens with legal texts, or back. The opening event fires on first view attach; the view itself
 * calls the exit and page-view tracking. Every navigation goes through the router, using screen
 * objects built by screens.
 */
package ru.telbevia.app.presentation.mvp.profile.aboutapp

import com.github.terrakok.cicerone.Router
import moxy.InjectViewState
import ru.telbevia.analytics_api.Analytics
import ru.telbevia.app.R
import ru.telbevia.app.library.coreimpl.common.AndroidResourceManager
import ru.telbevia.app.presentation.global.base.BasePresenter
import ru.telbevia.domain.models.domain.PageType
import ru.telbevia.navigation_api.Screens

@InjectViewState
class AboutAppPresenter(
    private var router: Router,
    private val resourceManager: AndroidResourceManager,
    private val analytics: Analytics,
    private val screens: Screens,
) : BasePresenter<AboutAppView>() {

    fun trackExit() = analytics.trackAboutAppExit()

    /**
     * Moxy calls this once per presenter, so re-attaching the view, for example after rotation,
     * does not log another opening.
     */
    override fun onFirstViewAttach() {
        analytics.trackAboutAppOpened()
    }

    /**
     * The title comes from resources, but the address is a fixed literal.
     */
    fun openPrivacyPolicy() {
        router.navigateTo(
            screens.toUrlWebScreen(
                resourceManager.getString(R.string.privacy_policy),
                "https://store.example/services/privacy_policy/"
            )
        )
    }

    /**
     * Both the title and the address are read from string resources.
     */
    fun openMapkitTerms() {
        router.navigateTo(
            screens.toUrlWebScreen(
                resourceManager.getString(R.string.yandex_mapkit_terms_of_use),
                resourceManager.getString(R.string.yandex_mapkit_terms_of_use_url)
            )
        )
    }

    fun trackAboutAppPage() {
        analytics.trackPageView(
            PageType.AboutApp,
            true
        )
    }

    /**
     * Back closes this screen through the router's exit.
     */
    override fun onBackPressed() = router.exit()

    private companion object

}
