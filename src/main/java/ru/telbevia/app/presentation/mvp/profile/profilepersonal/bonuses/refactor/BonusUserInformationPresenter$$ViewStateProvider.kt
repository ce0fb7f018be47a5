/*
 * Gives Moxy a new `BonusUserInformationView$$State`, imported from the ui package rather than
 * this one, each time a view state is requested for the bonus user information presenter.
 */
package ru.telbevia.app.presentation.mvp.profile.profilepersonal.bonuses.refactor

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import ru.telbevia.app.presentation.ui.profile.profilepersonal.bonuses.refactor.`BonusUserInformationView$$State`

class `BonusUserInformationPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `BonusUserInformationView$$State`()
}
