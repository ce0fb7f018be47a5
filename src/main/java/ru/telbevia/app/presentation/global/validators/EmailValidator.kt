/*
 * Checks an email against the Android platform's standard address pattern, after trimming, and
 * reports the result through a callback that runs before checkEmail returns.
 */
package ru.telbevia.app.presentation.global.validators

import android.util.Patterns

class EmailValidator {
    fun checkEmail(email: String, block: (Boolean) -> Unit) {
        if (!Patterns.EMAIL_ADDRESS.matcher(email.trim()).matches()) {
            block.invoke(false)
        } else {
            block.invoke(true)
        }
    }
}
