/*
 * Declares what a Moxy presenter can ask the bonus user-information screen to do: show a profile,
 * toggle progress and show errors. The class-level strategy governs how calls are kept for replay
 * when a view reattaches.
 */
package ru.telbevia.app.presentation.ui.profile.profilepersonal.bonuses.refactor

import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.StateStrategyType
import ru.telbevia.domain.models.domain.ProfileGlobal

@StateStrategyType(AddToEndSingleStrategy::class)
interface BonusUserInformationView : MvpView {
    fun setupUserInfo(profile: ProfileGlobal)
    fun showErrorMessage(message: String)

    fun hideProgress()
    fun showProgress()

    fun showError(messageId: Int)
}
