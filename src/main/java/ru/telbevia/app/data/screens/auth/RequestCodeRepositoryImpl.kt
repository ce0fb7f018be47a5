/*
 * Requests an SMS code for a phone through AuthRepository and discards the response.
 */
package ru.telbevia.app.data.screens.auth

class RequestCodeRepositoryImpl(
    private val authRepository: AuthRepository,
) {
    suspend fun requestCode(phone: String) {
        authRepository.sendSmsOrEmailCode(phone = phone, email = null)
    }
}
