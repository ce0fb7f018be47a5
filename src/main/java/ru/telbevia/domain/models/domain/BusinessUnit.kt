/*
 * Pairs a required name with an optional id that defaults to null.
 */
package ru.telbevia.domain.models.domain

data class BusinessUnit(
    val id: String? = null,
    val name: String
)
