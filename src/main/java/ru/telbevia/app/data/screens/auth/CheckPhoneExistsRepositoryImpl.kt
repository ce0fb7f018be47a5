/*
 * Checks a phone alone through the contact check and returns its exists flag.
 */
package ru.telbevia.app.data.screens.auth

class CheckPhoneExistsRepositoryImpl(
    private val authRepository: AuthRepository
) {
    suspend fun isUserExists(phone: String): Boolean {
        return authRepository.checkContact(phone = phone, email = null).exists
    }
}
