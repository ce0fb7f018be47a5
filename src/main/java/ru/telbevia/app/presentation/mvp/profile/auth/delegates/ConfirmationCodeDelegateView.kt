/*
 * Callbacks a code-sending delegate drives; by default, sending shows progress and sent hides it.
 */
package ru.telbevia.app.presentation.mvp.profile.auth.delegates

interface ConfirmationCodeDelegateView {
    fun showProgress()
    fun hideProgress()
    fun onCodeSending() = showProgress()
    fun onCodeSent() = hideProgress()
}
