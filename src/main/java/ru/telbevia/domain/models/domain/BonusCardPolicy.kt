/*
 * Two actions for a bonus card: ADD and DELETE.
 */
package ru.telbevia.domain.models.domain

enum class BonusCardPolicy {
    ADD, DELETE
}
