/*
 * Declares the confirm-phone screen's commands. By default each command keeps only its latest call
 * for replay, while setupPhoneNumber and showNetworkError run once. It also extends
 * ConfirmationCodeDelegateView, whose progress methods are redeclared here under this interface's
 * default strategy.
 */
package ru.telbevia.app.presentation.mvp.profile.auth

import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType
import ru.telbevia.app.presentation.mvp.profile.auth.delegates.ConfirmationCodeDelegateView

@StateStrategyType(AddToEndSingleStrategy::class)
interface ConfirmPhoneView : MvpView, ConfirmationCodeDelegateView {
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun setupPhoneNumber(phone: String)

    override fun hideProgress()

    override fun showProgress()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showNetworkError(message: String)

    fun startSignInTransition()

    fun reverseSignInTransition()
}
