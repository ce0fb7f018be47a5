/*
 * Pairs the full-screen password presenter, which receives password edits and clicks and reports
 * validity, with the view it drives: error state, locking, subtitle, password text and the
 * verify-by-phone option.
 */
package com.vk.auth.fullscreenpassword

import com.vk.auth.base.AuthPresenter
import com.vk.auth.base.AuthView

interface FullscreenPasswordContract {

    interface Presenter : AuthPresenter<View> {
        fun onPasswordChanged(password: String)
        fun onVerifyByPhoneClick()
        fun onForgotPasswordClick()
        fun onContinueClick()
        fun isPasswordValid(): Boolean
    }

    interface View : AuthView {
        fun hideError()
        fun showError()
        fun setLocked(locked: Boolean)
        fun goBack()
        fun showSubtitle(publicLogin: String, isLoginPhone: Boolean)
        fun setPassword(password: String)
        fun showVerifyByPhoneOption()
    }

}
