/*
 * Gives Moxy a new `OrderDetailView$$State` each time a view state is requested for the order
 * detail presenter.
 */
package ru.telbevia.app.presentation.mvp.profile.profilepersonal.myorders.orderdetail

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `OrderDetailPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `OrderDetailView$$State`()
}
