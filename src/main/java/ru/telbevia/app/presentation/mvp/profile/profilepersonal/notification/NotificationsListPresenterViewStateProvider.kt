/*
 * Supplies Moxy with this presenter's view state, creating a new
 * NotificationsListContract$View$$State on each call.
 */
package ru.telbevia.app.presentation.mvp.profile.profilepersonal.notification

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `NotificationsListPresenter$$ViewStateProvider` :
    ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return `NotificationsListContract$View$$State`()
    }
}
