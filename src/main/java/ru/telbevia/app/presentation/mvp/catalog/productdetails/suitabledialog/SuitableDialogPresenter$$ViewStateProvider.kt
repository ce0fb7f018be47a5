/*
 * Each call hands Moxy a new SuitableDialogView$$State to hold this presenter's recorded view
 * commands.
 */
package ru.telbevia.app.presentation.mvp.catalog.productdetails.suitabledialog

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `SuitableDialogPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `SuitableDialogView$$State`()
}
