package ru.telbevia.app.presentation.mvp.catalog.categories

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/**
 * Gives each presenter its own PageCategoriesView$$State to record and replay view commands.
 */
class `PageCategoriesPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `PageCategoriesView$$State`()
}
