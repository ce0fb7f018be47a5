/*
 * Declares the calls made on the phone-linking screen. By default each call is kept in the view
 * state queue under AddToEndSingleStrategy, while the annotated one-off actions run once and are
 * then dropped.
 */
package ru.telbevia.app.presentation.mvp.profile.auth.linkphone

import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType
import ru.telbevia.app.presentation.mvp.profile.auth.delegates.ConfirmationCodeDelegateView

@StateStrategyType(AddToEndSingleStrategy::class)
interface LinkPhoneView : MvpView, ConfirmationCodeDelegateView {

    fun startSignUpTransition()

    fun reverseSignUpTransition()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showError(message: String)

    /**
     * These are declared with override, so they come from a supertype; here they are queued with
     * AddToEndSingleStrategy.
     */
    override fun hideProgress()

    override fun showProgress()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun openLinkInBrowser(link: String)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showConsentBottomSheetFragment()
}
