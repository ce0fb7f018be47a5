/*
 * Each call builds a new ReviewDetailsView$$State for Moxy to record and replay this presenter's
 * view commands.
 */
package ru.telbevia.app.presentation.mvp.catalog.productdetails.reviews.reviewdetail

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `ReviewDetailsPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `ReviewDetailsView$$State`()
}
