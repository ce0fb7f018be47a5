/*
 * Gives Moxy the view state for PaymentPresenter, so its view calls are queued and replayed
 * through the state class for PaymentScreenContract.View.
 */
package ru.telbevia.app.presentation.mvp.profile.profilepersonal.myorders.payment

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `PaymentPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `PaymentScreenContract$View$$State`()
    }
}
