/*
 * Hands Moxy a new RefundInfoViewState whenever RefundInfoPresenter needs a view state, linking
 * the presenter to its command queue.
 */
package ru.telbevia.app.presentation.mvp.profile.profilepersonal.myorders.orderdetail.refundinfo

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `RefundInfoPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return RefundInfoViewState()
    }
}
