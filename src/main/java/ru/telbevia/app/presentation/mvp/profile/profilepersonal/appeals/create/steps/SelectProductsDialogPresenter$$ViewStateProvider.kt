/*
 * Gives Moxy a new `SelectProductsDialogContract$View$$State` each time a view state is requested
 * for the product-selection presenter.
 */
package ru.telbevia.app.presentation.mvp.profile.profilepersonal.appeals.create.steps

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `SelectProductsDialogPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `SelectProductsDialogContract$View$$State`()
}
