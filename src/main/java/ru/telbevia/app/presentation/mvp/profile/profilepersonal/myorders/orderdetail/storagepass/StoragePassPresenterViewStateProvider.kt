/*
 * Hands Moxy a new StoragePassContractViewState each time the presenter needs one to queue its
 * view commands.
 */
package ru.telbevia.app.presentation.mvp.profile.profilepersonal.myorders.orderdetail.storagepass

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `StoragePassPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return StoragePassContractViewState()
    }
}
