/*
 * Declares what the discounts presenter can ask its screen to do. By default the latest call of
 * each method is kept for replay, while showError is delivered only once.
 */
package ru.telbevia.app.presentation.mvp.home.stocks.discounts

import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType
import ru.telbevia.domain.models.data.DiscountsNetModel

@StateStrategyType(AddToEndSingleStrategy::class)
interface DiscountsView : MvpView {

    fun showLoading()

    fun hideLoading()

    fun applyData(data: DiscountsNetModel)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showError(error: String)

}
