/*
 * Declares the profile menu's view commands. The interface-wide SkipStrategy means each command
 * reaches only currently attached views and is never replayed.
 */
package ru.telbevia.app.presentation.mvp.profile.profilemenu

import moxy.MvpView
import moxy.viewstate.strategy.SkipStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(value = SkipStrategy::class)
interface ProfileMenuView : MvpView {

    fun openTelegram()

    fun callUs(phone: String)

    fun openPhone(phone: String)

    fun openVk()
}
