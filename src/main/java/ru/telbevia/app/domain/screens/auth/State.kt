/*
 * Models the auth screen steps: entering a phone, entering a code, giving consent, and being
 * verified, each carrying its own inputs and errors.
 */
package ru.telbevia.app.domain.screens.auth

sealed class State {
    data class Anonymous(
        val phone: String = "",
        val error: AuthInteractorContract.VerifyPhoneError? = null,
        val errorMessage: String? = null
    ) : State()

    /**
     * Both an error kind and a free-text message can be held at once.
     */
    data class NeedCode(
        val phone: String = "",
        val timeStart: Long = 0L,
        val timeLeft: Long = 0L,
        val error: AuthInteractorContract.VerifyCodeError? = null,
        val errorMessage: String? = null,
        val isReRequest: Boolean = false
    ) : State()

    data class NeedConsent(
        val phone: String,
        val isPrivacyPolicyChecked: Boolean
    ) : State()

    /**
     * Is a single shared instance, as this step holds no data.
     */
    object UserVerified : State()
}
