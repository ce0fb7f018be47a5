/*
 * Defines the contract between the email-confirmation screen and its presenter: the presenter
 * takes user actions such as code entry, resend and back, and drives the view's progress
 * indicators, timer, email text and errors.
 */
package ru.telbevia.app.presentation.mvp.profile.profilepersonal.myinfo.confirmemail

import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

interface ConfirmEmailMyInfoContract {

    interface Presenter {
        fun onDestroy()
        fun onBackPressed()
        fun confirmCode(smsCode: String)
        fun resendCode()
        fun onResendClick()
    }


    @StateStrategyType(AddToEndSingleStrategy::class)
    interface View: MvpView {
        fun showProgress()
        fun hideProgress()
        fun showResendCodeProgress()
        fun hideResendCodeProgress()
        fun showEmail(email: String)
        fun setupTime(time: String)
        fun showTimer()
        fun finishTimer()
        /**
         * Errors are shown once and not replayed to a re-attached view, unlike every other call
         * here.
         */
        @StateStrategyType(OneExecutionStateStrategy::class)
        fun showError(error: String)
    }

}
