/*
 * Phone-related result holding code, message, phone and a remain count; every field is nullable
 * and only remain can be reassigned.
 */
package ru.telbevia.domain.models.domain

data class BaseModelPhone(
    var remain: Int?,
    val code: String?,
    val message: String?,
    val phone: String?
)
