/*
 * Declares the commands the SMS-code confirmation presenter sends to its view.
 */
package ru.telbevia.app.presentation.mvp.profile.auth.confirmsmscode

import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

/**
 * By default the latest call of each kind is kept and replayed to a reattached view.
 */
@StateStrategyType(value = AddToEndSingleStrategy::class)
interface ConfirmAuthCodeView : MvpView {

    fun hideLoading()

    fun showLoading()

    fun showDescription(description: String)

    fun showTimer()

    fun finishTimer()

    fun setupTime(time: String)

    fun showRetryLoading()

    fun hideRetryLoading()

    /**
     * Errors and the recaptcha prompt are one-shot and are not replayed after the view is
     * recreated.
     */
    @StateStrategyType(value = OneExecutionStateStrategy::class)
    fun networkError(error: String?)

    @StateStrategyType(value = OneExecutionStateStrategy::class)
    fun showRecaptcha(onComplete: () -> Unit)

    fun checkImageProfile()

    fun resetStackProfileTab()

}
