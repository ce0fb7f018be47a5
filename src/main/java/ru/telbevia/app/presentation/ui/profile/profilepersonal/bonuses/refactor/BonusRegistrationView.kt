/*
 * Declares the Moxy view contract for the bonus registration screen, adding its own commands to
 * the notification and confirmation code contracts it extends. Methods without their own
 * annotation fall back to AddToEndSingleStrategy, while the toast and consent sheet run only once.
 */
package ru.telbevia.app.presentation.ui.profile.profilepersonal.bonuses.refactor

import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType
import ru.telbevia.app.presentation.mvp.global.notifications.TurnNotificationsView
import ru.telbevia.app.presentation.mvp.profile.auth.delegates.ConfirmationCodeDelegateView

@StateStrategyType(AddToEndSingleStrategy::class)
interface BonusRegistrationView : MvpView, TurnNotificationsView, ConfirmationCodeDelegateView {

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showToast(message: String)
    /**
     * The default of false means callers who omit the flag get no scroll reset, including calls
     * made through the view state.
     */
    fun updateScreen(list: List<Any>, isNeedScrollToTop : Boolean = false)
    override fun hideProgress()
    override fun showProgress()
    fun openLinkInBrowser(link: String)
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showConsentBottomSheetFragment()
    fun updateProfile()
}
