package ru.telbevia.app.presentation.ui.error.captcha

/**
 * Inputs to the captcha view model.
 */
sealed class CaptchaEvent {
    class OnBackPressed : CaptchaEvent()
}
