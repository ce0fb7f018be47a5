/*
 * Supplies the presenter's view state: a fresh MyAppealsView$$State that records view commands and
 * replays them.
 */
package ru.telbevia.app.presentation.mvp.profile.profilepersonal.appeals

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `MyAppealsPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> = `MyAppealsView$$State`()
}
