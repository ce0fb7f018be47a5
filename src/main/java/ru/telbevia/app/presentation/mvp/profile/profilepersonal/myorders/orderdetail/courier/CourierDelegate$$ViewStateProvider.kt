/*
 * Hands Moxy a new CourierContract$View$$State each time this delegate's view state is requested.
 */
package ru.telbevia.app.presentation.mvp.profile.profilepersonal.myorders.orderdetail.courier

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `CourierDelegate$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `CourierContract$View$$State`()
}
