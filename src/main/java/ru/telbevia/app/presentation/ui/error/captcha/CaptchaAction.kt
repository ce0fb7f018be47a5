package ru.telbevia.app.presentation.ui.error.captcha

/**
 * Commands the captcha fragment runs: InitAction loads the captcha page with the JS interface,
 * RestoreTabBarAction puts back the tab bar as it was before the captcha opened.
 */
sealed class CaptchaAction {
    class InitAction(val captchaJsInterface: CaptchaJsInterface, val captchaUrl: String) : CaptchaAction()
    object RestoreTabBarAction : CaptchaAction()
}
