/*
 * Each call builds a new LeaveFeedBackViewState for Moxy to record and replay this presenter's
 * view commands.
 */
package ru.telbevia.app.presentation.mvp.catalog.productdetails.reviews.leavefeedback

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `LeaveFeedBackPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = LeaveFeedBackViewState()
}
