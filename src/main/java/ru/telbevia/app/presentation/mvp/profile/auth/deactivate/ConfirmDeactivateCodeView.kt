/*
 * Declares the commands a Moxy presenter sends to the deactivation-code screen; under the
 * interface-wide strategy, each command's latest call is kept and replayed when a view reattaches.
 */
package ru.telbevia.app.presentation.mvp.profile.auth.deactivate

import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(AddToEndSingleStrategy::class)
interface ConfirmDeactivateCodeView : MvpView {
    fun showDescription(description: String)
    fun showRetryLoading()
    fun resetMainRoot()
    fun hideLoading()
    fun showLoading()

    /**
     * Errors run once and are not replayed on reattach, so one failure is not shown again.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun networkError(error: String)
    fun showTimer()
    fun finishTimer()
    fun hideRetryLoading()
    fun setupTime(time: String)
    fun checkImageProfile()
}
