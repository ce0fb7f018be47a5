package ru.telbevia.app.presentation.ui.error.captcha

import android.webkit.JavascriptInterface

/**
 * Reached by the captcha page as "NativeClient". The page hands over the token once the check
 * is passed.
 */
class CaptchaJsInterface(private val onToken: (String) -> Unit) {

    @JavascriptInterface
    fun onGetToken(token: String) {
        onToken(token)
    }
}
