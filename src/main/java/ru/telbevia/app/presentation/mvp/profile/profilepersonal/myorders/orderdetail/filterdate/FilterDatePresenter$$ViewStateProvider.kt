/*
 * Supplies this presenter's view state; each getViewState call builds a new FilterDateView$$State,
 * which records and replays view calls.
 */
package ru.telbevia.app.presentation.mvp.profile.profilepersonal.myorders.orderdetail.filterdate

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `FilterDatePresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> =
        `FilterDateView$$State`()
}
