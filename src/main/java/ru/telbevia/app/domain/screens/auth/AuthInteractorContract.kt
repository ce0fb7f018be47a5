/*
 * Defines the error kinds for phone and code verification, and a code result holding a profile or
 * an error.
 */
package ru.telbevia.app.domain.screens.auth

import ru.telbevia.domain.models.domain.Profile

interface AuthInteractorContract {

    enum class VerifyCodeError {
        WRONG,
        ERROR_REACH_OUT_TRIES,
        ERROR_WITH_MESSAGE,
        NO_CONNECTION
    }

    enum class VerifyPhoneError {
        WRONG_FORMAT,
        ERROR_GENERAL,
        ERROR_REACH_LIMIT
    }

    /**
     * Both fields default to null and nothing stops both being set.
     */
    data class VerifyCodeResult(
        val profile: Profile? = null,
        val error: VerifyCodeError? = null,
    )
}
