/*
 * Defines what the password-entry screen must offer: showing the minimum-length hint, complexity
 * states and errors, setting both password fields, enabling submit, and exposing a stream of
 * password edits.
 */
package com.vk.auth.enterpassword

import com.vk.auth.base.AuthView
import com.vk.rx.TextViewTextChangeEvent

import io.reactivex.rxjava3.core.Observable

interface EnterPasswordContract {

    interface View : AuthView {
        fun showMinLengthHint()
        fun showNormalComplexity(normalText: String)
        fun showOkComplexity()
        fun showInvalidComplexity(invalidText: String)
        fun showErrorComplexity(errorText: String)
        fun showErrorSnackbar(errorText: String)
        fun showMinLengthError(minLength: Int)
        fun showEqualityError()
        fun setPasswords(password: String, repeatedPassword: String)
        fun setSubmitEnabled(isEnabled: Boolean)

        fun getPasswordChanges(): Observable<TextViewTextChangeEvent>
    }
}
