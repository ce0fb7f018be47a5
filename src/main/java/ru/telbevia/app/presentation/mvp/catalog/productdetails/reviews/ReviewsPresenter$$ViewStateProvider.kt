/*
 * Each call hands Moxy a new ReviewsViewState to hold this presenter's recorded view commands.
 */
package ru.telbevia.app.presentation.mvp.catalog.productdetails.reviews

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `ReviewsPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = ReviewsViewState()
}
