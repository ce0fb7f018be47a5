/*
 * Supplies Moxy with a new ScannerCardsView$$State on each getViewState call, for the scanner
 * cards presenter.
 */
package ru.telbevia.app.presentation.ui.home.scannercards.mvp

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `ScannerCardsPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `ScannerCardsView$$State`()
}
