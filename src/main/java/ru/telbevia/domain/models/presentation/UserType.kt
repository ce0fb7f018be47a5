/*
 * Maps each user kind to its string value.
 */
package ru.telbevia.domain.models.presentation

enum class UserType(val value: String) {
    PHYSICAL("physical"), LEGAL("legal");

    companion object {
        /**
         * Any other value, null included, falls back to PHYSICAL.
         */
        fun toUserType(value: String?) = if (value == LEGAL.value) LEGAL else PHYSICAL
    }
}
