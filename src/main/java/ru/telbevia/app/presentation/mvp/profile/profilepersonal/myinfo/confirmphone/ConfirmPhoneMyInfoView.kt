/*
 * Commands the presenter sends to the phone-confirmation screen for progress, errors, the phone
 * and the countdown; under AddToEndSingleStrategy, each command's latest call is replayed when a
 * view reattaches.
 */
package ru.telbevia.app.presentation.mvp.profile.profilepersonal.myinfo.confirmphone

import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(AddToEndSingleStrategy::class)
interface ConfirmPhoneMyInfoView : MvpView {

    fun hideResendCodeProgress()

    fun showResendCodeProgress()

    fun showError(error: String)

    fun hideProgress()

    fun showProgress()

    fun showPhone(phone: String)

    fun showTimer()

    fun finishTimer()

    fun setupTime(time: String)

}
