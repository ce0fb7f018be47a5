/*
 * Carries inn, kpp and ogrn values, two address strings and a full name, all non-null.
 */
package ru.telbevia.app.domain.global.models

data class EntitySuggestion(
    val inn: String,
    val kpp: String,
    val ogrn: String,
    val address: String,
    val unrestrictedAddress: String,
    val fullName: String
)
