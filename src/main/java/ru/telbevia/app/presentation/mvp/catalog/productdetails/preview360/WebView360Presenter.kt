/*
 * Sends analytics events for a preview screen: a close-button event, a page view, and an open
 * event when the first view attaches, if tracking data was supplied.
 */
package ru.telbevia.app.presentation.mvp.catalog.productdetails.preview360

import moxy.MvpView
import moxy.InjectViewState
import ru.telbevia.analytics_api.Analytics
import ru.telbevia.app.presentation.global.base.BasePresenter
import ru.telbevia.domain.models.analytic.TrackOpenView360
import ru.telbevia.domain.models.domain.PageType

@InjectViewState
class WebView360Presenter(
    private val analytics: Analytics,
    private val trackOpenView360: TrackOpenView360?
) : BasePresenter<MvpView>() {

    fun onCloseClicked() {
        analytics.trackCloseMethod("clicked_close_button")
    }

    fun logItemView360Opened() {
        analytics.trackPageView(PageType.ItemView360, true)
    }
    override fun onFirstViewAttach() {
        // Null tracking data means no open event is sent; the other two events do not depend on
        // it.
        trackOpenView360?.let {
            analytics.trackOpenView360(it)
        }
    }

}
