/*
 * Gives Moxy a new ProfileBonusMoreInfoViewState, imported from the ui package, each time a view
 * state is requested for the bonus details presenter.
 */
package ru.telbevia.app.presentation.mvp.profile.profilepersonal.bonuses.bonus_more_info

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import ru.telbevia.app.presentation.ui.profile.profilepersonal.bonus_more_info.ProfileBonusMoreInfoViewState

class `BonusMoreInfoPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = ProfileBonusMoreInfoViewState()
}
