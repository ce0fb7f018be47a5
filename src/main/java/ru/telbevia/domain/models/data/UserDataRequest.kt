/*
 * Serializable request body wrapping the user's names, email and phone in one nested userData
 * object.
 */
package ru.telbevia.domain.models.data

import kotlinx.serialization.Serializable

@Serializable
data class UserDataRequest(val userData: UserData) {
    @Serializable
    data class UserData(
        val lastName: String,
        val firstName: String,
        val email: String,
        val phone: String
    )
}
