/*
 * Receives taps on the terms and policy links that TermsControllerNew routes by href.
 */
package com.vk.auth.terms

interface TermsPresenter {
    fun onTermsClick()

    fun onPolicyClick()
}
