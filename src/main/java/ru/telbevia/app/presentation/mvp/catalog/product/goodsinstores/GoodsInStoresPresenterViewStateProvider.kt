/*
 * Gives Moxy a fresh GoodsInStoresViewState whenever a view state is requested.
 */
package ru.telbevia.app.presentation.mvp.catalog.product.goodsinstores

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `GoodsInStoresPresenter$$ViewStateProvider`: ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return GoodsInStoresViewState()
    }
}
