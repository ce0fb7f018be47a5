/*
 * Creates the AboutAppView$$State that Moxy pairs with each about-app presenter to queue its view
 * commands.
 */
package ru.telbevia.app.presentation.mvp.profile.aboutapp

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `AboutAppPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `AboutAppView$$State`()
}
