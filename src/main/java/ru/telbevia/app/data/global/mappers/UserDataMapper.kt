/*
 * Builds a user data request only when the phone, after normalizePhone, is exactly 11 characters
 * long. Any other length, or a null phone, gives null; for example, a 10-character result is
 * rejected. Null first name, last name and email become empty strings, and the normalized phone is
 * sent in place of the raw one.
 */
package ru.telbevia.app.data.global.mappers

import ru.telbevia.app.presentation.global.validators.normalizePhone
import ru.telbevia.domain.models.data.UserDataRequest
import ru.telbevia.domain.models.domain.UserData

fun mapUserData(userData: UserData): UserDataRequest? {
    val normalizePhone = userData.phone?.normalizePhone()
    return if (normalizePhone?.length == 11) {
        val firstName = userData.firstName.orEmpty()
        val lastName = userData.lastName.orEmpty()
        val email = userData.email.orEmpty()
        val userData = UserDataRequest.UserData(
            lastName = lastName,
            firstName = firstName,
            email = email,
            phone = normalizePhone,
        )
        UserDataRequest(userData = userData)
    } else {
        null
    }
}
