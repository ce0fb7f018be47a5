/*
 * Drives the mailings screen: on first view attach it asks the view state to show a technical-work
 * message, logs a Subscriptions page view when asked, and leaves the screen through the router on
 * back.
 */
package ru.telbevia.app.presentation.mvp.profile.profilepersonal.mailings

import com.github.terrakok.cicerone.Router
import moxy.InjectViewState
import ru.telbevia.analytics_api.Analytics
import ru.telbevia.app.presentation.global.base.BasePresenter
import ru.telbevia.domain.models.domain.PageType

@InjectViewState
class MyMailingsPresenter(
    private val router: Router,
    private val analytics: Analytics,
) : BasePresenter<MyMailingsView>() {

    override fun onFirstViewAttach() {
        // The view state queues this with AddToEndSingleStrategy, so a view that attaches later
        // still receives it.
        viewState.showTechnicalWorkMessage()
    }

    fun logSubscriptionsPage() {
        analytics.trackPageView(PageType.Subscriptions, true)
    }

    override fun onBackPressed() {
        router.exit()
    }
}
