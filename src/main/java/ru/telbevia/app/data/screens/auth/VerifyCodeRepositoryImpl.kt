/*
 * Confirms a code sent to a phone through AuthRepository and wraps the returned profile in a
 * VerifyCodeResult; it also passes new passwords straight through.
 */
package ru.telbevia.app.data.screens.auth

import ru.telbevia.app.domain.screens.auth.AuthInteractorContract

class VerifyCodeRepositoryImpl(
    private val authRepository: AuthRepository
) {

    suspend fun verifyCode(phone: String, code: String): AuthInteractorContract.VerifyCodeResult {
        // Email is always null here, so the code is checked against the phone number only.
        val profile = authRepository.confirmSmsOrEmailCode(
            phone = phone,
            email = null,
            smsOrEmailCode = code
        )

        return AuthInteractorContract.VerifyCodeResult(profile)
    }

    suspend fun setNewPassword(email: String?, password: String) =
        authRepository.setNewPassword(email = email, password = password)

}
