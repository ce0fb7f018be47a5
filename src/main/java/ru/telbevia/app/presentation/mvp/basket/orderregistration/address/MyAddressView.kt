/*
 * Declares what a presenter can tell the address screen to do. Every call is queued for replay to
 * reattached views, except showError.
 */
package ru.telbevia.app.presentation.mvp.basket.orderregistration.address

import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType
import ru.telbevia.domain.models.presentation.AddressNewUi

@StateStrategyType(AddToEndSingleStrategy::class)
interface MyAddressView : MvpView {
    fun showAddresses(addresses: List<AddressNewUi>)
    fun hideProgressBtn()
    fun showProgressBtn()

    /**
     * Overrides the interface strategy so that an error is not shown again when a view reattaches.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showError(error: String)

    fun showProgress()
    fun hideProgress()
}
