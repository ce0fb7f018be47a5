/*
 * Declares the commands the email sign-in presenter sends to its screen. The interface-level
 * strategy makes every unannotated command replayable when a view reattaches, while the
 * annotations mark transient feedback either as skipped or as delivered once.
 */
package ru.telbevia.app.presentation.mvp.profile.auth.signin

import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.SkipStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(value = AddToEndSingleStrategy::class)
interface SignInByEmailView : MvpView {
    @StateStrategyType(value = SkipStrategy::class)
    fun hidePasswordText()

    fun hideLoadingProgress()
    fun checkImageProfile()

    /**
     * A network error is held until a view attaches, shown once, and then dropped, so a recreated
     * screen does not repeat it.
     */
    @StateStrategyType(value = OneExecutionStateStrategy::class)
    fun showNetworkError(message: String)

    fun resetBasketStack()

    @StateStrategyType(value = SkipStrategy::class)
    fun showPasswordText()

    fun showLoadingProgress()

    fun startSignInTransition()

    @StateStrategyType(value = SkipStrategy::class)
    fun showPasswordError(error: String)

    @StateStrategyType(value = SkipStrategy::class)
    fun showEmailError(emailError: String)

    fun reverseSignInTransition()

    fun enableRecoveryPassword(isEnabled:Boolean)
}
