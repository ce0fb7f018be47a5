/*
 * Gives Moxy the view state for BonusAfterSignPresenter, a new BonusAfterSignView$$State built on
 * each call.
 */
package ru.telbevia.app.presentation.mvp.profile.bonusaftersign

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `BonusAfterSignPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> = `BonusAfterSignView$$State`()
}
