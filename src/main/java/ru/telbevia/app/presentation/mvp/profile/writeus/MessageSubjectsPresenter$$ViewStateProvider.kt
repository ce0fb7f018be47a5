package ru.telbevia.app.presentation.mvp.profile.writeus

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

// Moxy finds this provider by the presenter's class name
class `MessageSubjectsPresenter$$ViewStateProvider` : ViewStateProvider() {

    /**
     * Each call builds a new view state with no queued commands.
     */
    override fun getViewState(): MvpViewState<out MvpView> {
        return MessageSubjectsViewState()
    }
}
