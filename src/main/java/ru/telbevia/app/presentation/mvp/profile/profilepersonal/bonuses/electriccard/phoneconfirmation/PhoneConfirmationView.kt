/*
 * Screen contract for phone confirmation: toggle progress, toggle a phone-field error and show a
 * general error message, which Moxy replays to views that reattach.
 */
package ru.telbevia.app.presentation.mvp.profile.profilepersonal.bonuses.electriccard.phoneconfirmation

import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(AddToEndSingleStrategy::class)
interface PhoneConfirmationView : MvpView {

    fun showError(message: String?)

    fun hideProgress()

    fun showProgress()

    fun showPhoneError()

    fun hidePhoneError()
}
