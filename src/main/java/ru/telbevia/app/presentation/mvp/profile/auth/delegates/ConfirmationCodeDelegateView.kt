package ru.telbevia.app.presentation.mvp.profile.auth.delegates

/**
 * Both callbacks run on the main dispatcher, before and after the code is sent.
 */
interface ConfirmationCodeDelegateView {
    fun onCodeSending()
    fun onCodeSent()
}
