/*
 * Moxy view contract for the question screen. Loading commands use the interface-wide
 * AddToEndSingle strategy, so they are kept for reattached views. Product info, errors and link
 * opening are one-shot, so they are not replayed after the view is recreated.
 */
package ru.telbevia.app.presentation.mvp.catalog.productdetails.questions.leavequestion

import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType
import ru.telbevia.domain.models.domain.Product

@StateStrategyType(value = AddToEndSingleStrategy::class)
interface LeaveQuestionView : MvpView {
    fun showLoading()
    fun hideLoading()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showProductInfo(product: Product?)

    @StateStrategyType(value = OneExecutionStateStrategy::class)
    fun showError(message: String)

    @StateStrategyType(value = OneExecutionStateStrategy::class)
    fun openLinkInBrowser(link: String)

}
