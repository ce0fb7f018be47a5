/*
 * Each getViewState call returns a new OrderCancellationCauseViewState, which Moxy uses as the
 * command-recording view state for OrderCancellationCausePresenter.
 */
package ru.telbevia.app.presentation.mvp.profile.profilepersonal.myorders.orderdetail.cancellationcause

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `OrderCancellationCausePresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = OrderCancellationCauseViewState()
}
