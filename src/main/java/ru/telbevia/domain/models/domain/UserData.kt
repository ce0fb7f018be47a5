/*
 * Mutable contact fields, all nullable and null by default, allowing partial filling.
 */
package ru.telbevia.domain.models.domain

data class UserData(
    var lastName: String? = null,
    var firstName: String? = null,
    var email: String? = null,
    var phone: String? = null
)
