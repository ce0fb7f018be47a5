/*
 * Gives Moxy a new ProductDescriptionViewState on each call, so each presenter has one command
 * queue.
 */
package ru.telbevia.app.presentation.mvp.catalog.product.description

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `ProductDescriptionPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = ProductDescriptionViewState()
}
