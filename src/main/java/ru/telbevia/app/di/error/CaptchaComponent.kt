/*
 * Declares the component for the captcha web fragment; its Factory creates it from a Router.
 */
package ru.telbevia.app.di.error

import com.github.terrakok.cicerone.Router
import ru.telbevia.app.presentation.ui.error.captcha.CaptchaWebFragment

interface CaptchaComponent {

    fun inject(frag: CaptchaWebFragment)

    interface Factory {
        fun create(
            router: Router,
        ) : CaptchaComponent
    }

}
