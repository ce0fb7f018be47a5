/*
 * Declares the commands the sign-up screen accepts besides the confirmation code view contract.
 * Transitions and progress keep their latest state for reattached views, while errors, browser
 * links and the consent sheet are delivered once.
 */
package ru.telbevia.app.presentation.mvp.profile.auth.signup

import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType
import ru.telbevia.app.presentation.mvp.profile.auth.delegates.ConfirmationCodeDelegateView

@StateStrategyType(AddToEndSingleStrategy::class)
interface SignUpView: MvpView, ConfirmationCodeDelegateView {

    fun startSignUpTransition()

    fun reverseSignUpTransition()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showError(message: String)

    override fun hideProgress()

    override fun showProgress()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun openLinkInBrowser(link: String)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showConsentBottomSheetFragment()
}
