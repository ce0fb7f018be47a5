/*
 * Gives Moxy a fresh BonusCardViewState each time it asks for the presenter's view state.
 */
package ru.telbevia.app.presentation.mvp.basket.orderregistration.bonuscard

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `BonusCardPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return BonusCardViewState()
    }
}
