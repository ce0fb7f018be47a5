/*
 * Enumerates three card states: active, blocked and on registration.
 */
package ru.telbevia.domain.models.domain

enum class CardStatus {
    ACTIVE, BLOCKED, ON_REGISTER
}
