/*
 * Declares the screen calls a locations presenter makes. The interface-level
 * AddToEndSingleStrategy keeps the latest of each call for replay to a re-attached view, while
 * showError overrides it so an error is delivered only once.
 */
package ru.telbevia.app.presentation.mvp.start

import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

import ru.telbevia.app.data.global.network.model.ShopLocationModel
import ru.telbevia.domain.models.presentation.OrderRegistrationUiModel

@StateStrategyType(AddToEndSingleStrategy::class)
interface LocationsView: MvpView {
    fun showLocations(result: ArrayList<*>)
    fun showProgress(show: Boolean)
    fun saveLocation(location: OrderRegistrationUiModel.Location)
    @StateStrategyType(OneExecutionStateStrategy::class) fun showError(message: String)
    fun showLocationSelectionAlert(shopLocationModel: ShopLocationModel)
}
