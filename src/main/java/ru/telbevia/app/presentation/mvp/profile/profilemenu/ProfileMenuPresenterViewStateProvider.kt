/*
 * Supplies Moxy with a fresh ProfileMenuViewState for ProfileMenuPresenter on each call.
 */
package ru.telbevia.app.presentation.mvp.profile.profilemenu

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `ProfileMenuPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = ProfileMenuViewState()
}
