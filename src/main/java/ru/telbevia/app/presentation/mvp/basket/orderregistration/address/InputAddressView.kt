/*
 * Declares what the address input screen can show. Progress calls default to
 * AddToEndSingleStrategy, so the latest state is replayed when a view reattaches, while error and
 * address calls use OneExecutionStateStrategy and run only once.
 */
package ru.telbevia.app.presentation.mvp.basket.orderregistration.address

import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType
import ru.telbevia.domain.models.presentation.AddressNewUi

@StateStrategyType(AddToEndSingleStrategy::class)
interface InputAddressView : MvpView {

    fun showProgress()

    fun hideProgress()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showError(message: String)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showApartmentError()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showAddress(address: AddressNewUi)
}
