/*
 * Declares the commands the email sign-in presenter sends to its screen, including those inherited
 * from the confirmation-code delegate view. By default each command type keeps only its latest
 * call, which is replayed to a re-attached view.
 */
package ru.telbevia.app.presentation.mvp.profile.auth.signin

import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType
import ru.telbevia.app.presentation.mvp.profile.auth.delegates.ConfirmationCodeDelegateView

@StateStrategyType(AddToEndSingleStrategy::class)
interface SignInByEmailAndCodeView : MvpView, ConfirmationCodeDelegateView {

    /**
     * Runs once and is not replayed when the view is recreated.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showAccountDoesNotExists(email: String)

    override fun hideProgress()

    override fun showProgress()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun networkError(message: String)

    /**
     * Both transitions share the default strategy, so a restored view replays only the latest of
     * them.
     */
    fun startSignInTransition()
    fun reverseSignInTransition()
}
