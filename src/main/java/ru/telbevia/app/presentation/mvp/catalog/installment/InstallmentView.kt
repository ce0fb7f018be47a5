/*
 * Declares the installment screen's calls: one-off messages and a success signal that are not
 * replayed, and loading toggles that are.
 */
package ru.telbevia.app.presentation.mvp.catalog.installment

import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.SkipStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(AddToEndSingleStrategy::class)
interface InstallmentView : MvpView {

    @StateStrategyType(SkipStrategy::class)
    fun showErrorResource(messageRes: Int)

    @StateStrategyType(SkipStrategy::class)
    fun onSuccessAddToBasket()

    @StateStrategyType(SkipStrategy::class)
    fun showError(message: String)


    /**
     * These two use the interface default strategy and are restored when a view reattaches.
     */
    fun hideLoading()
    fun showLoading()
}
