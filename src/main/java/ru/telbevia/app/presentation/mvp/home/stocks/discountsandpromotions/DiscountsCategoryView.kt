/*
 * Declares the calls the discounts screen accepts. The interface-level AddToEndSingleStrategy is
 * only the default, because each command in the state class names its own strategy.
 */
package ru.telbevia.app.presentation.mvp.home.stocks.discountsandpromotions

import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.StateStrategyType
import ru.telbevia.domain.models.data.StockModel

@StateStrategyType(value = AddToEndSingleStrategy::class)
interface DiscountsCategoryView : MvpView {

    fun showError(message: String)

    fun hideLoading()

    fun showLoading()

    fun openDeeplink()

    fun openAdvertisingBottomSheet(erid: String?)

    fun applyResult(model: StockModel)
}
