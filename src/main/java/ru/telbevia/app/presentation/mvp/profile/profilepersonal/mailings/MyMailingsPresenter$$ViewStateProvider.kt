package ru.telbevia.app.presentation.mvp.profile.profilepersonal.mailings

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

// Moxy finds this provider by the presenter's class name plus "$$ViewStateProvider".
class `MyMailingsPresenter$$ViewStateProvider` : ViewStateProvider() {
    /**
     * Builds a new state object on each call, so every presenter gets its own command queue.
     */
    override fun getViewState(): MvpViewState<out MvpView> {
        return `MyMailingsView$$State`()
    }
}
