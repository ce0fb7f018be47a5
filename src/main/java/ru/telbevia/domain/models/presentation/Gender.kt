/*
 * Two genders, each carrying the lowercase string value it maps to.
 */
package ru.telbevia.domain.models.presentation

enum class Gender(val value: String) {
    MALE("male"), FEMALE("female")
}
