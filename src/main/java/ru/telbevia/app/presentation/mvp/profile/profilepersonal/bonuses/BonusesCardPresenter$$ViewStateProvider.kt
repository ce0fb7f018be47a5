/*
 * Supplies a new BonusesCardView$$State whenever Moxy asks this provider for the view state that
 * holds this presenter's view commands.
 */
package ru.telbevia.app.presentation.mvp.profile.profilepersonal.bonuses

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

open class `BonusesCardPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `BonusesCardView$$State`()
    }
}
