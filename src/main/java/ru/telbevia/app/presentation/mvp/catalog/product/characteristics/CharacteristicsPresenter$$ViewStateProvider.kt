/*
 * Gives Moxy a new CharacteristicsView$$State on each call, so each presenter has one command
 * queue.
 */
package ru.telbevia.app.presentation.mvp.catalog.product.characteristics

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `CharacteristicsPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `CharacteristicsView$$State`()
}
