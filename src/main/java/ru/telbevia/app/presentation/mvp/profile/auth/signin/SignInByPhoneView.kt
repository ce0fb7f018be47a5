/*
 * Declares the commands a phone sign-in screen accepts, on top of the confirmation code view
 * contract. Commands are kept and replayed to a reattached view with one entry per command type,
 * except network errors, which are delivered once.
 */
package ru.telbevia.app.presentation.mvp.profile.auth.signin

import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType
import ru.telbevia.app.presentation.mvp.profile.auth.delegates.ConfirmationCodeDelegateView

@StateStrategyType(value = AddToEndSingleStrategy::class)
interface SignInByPhoneView : MvpView, ConfirmationCodeDelegateView {

    fun showAuth(email: Boolean, vk: Boolean, otherMethodsDescription: Boolean)

    override fun hideProgress()

    override fun showProgress()

    fun startSignInTransition()

    fun reverseSignInTransition()

    @StateStrategyType(value = OneExecutionStateStrategy::class)
    fun showNetworkError(message: String)
}
