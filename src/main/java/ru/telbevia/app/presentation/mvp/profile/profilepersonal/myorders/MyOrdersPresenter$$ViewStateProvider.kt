/*
 * Gives Moxy a new `MyOrdersView$$State` each time a view state is requested for the orders list
 * presenter.
 */
package ru.telbevia.app.presentation.mvp.profile.profilepersonal.myorders

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `MyOrdersPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `MyOrdersView$$State`()
}
