/*
 * Each call hands Moxy a new QuestionsViewState to hold this presenter's recorded view commands.
 */
package ru.telbevia.app.presentation.mvp.catalog.productdetails.questions

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `QuestionsPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = QuestionsViewState()
}
