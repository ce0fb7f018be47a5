/*
 * Gives Moxy the view state for BonusesCardPinPresenter; each getViewState call builds a new
 * BonusesCardPinView$$State instance.
 */
package ru.telbevia.app.presentation.mvp.profile.profilepersonal.bonuses.pin

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

// Moxy looks this class up by name.
class `BonusesCardPinPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return `BonusesCardPinView$$State`()
    }
}
