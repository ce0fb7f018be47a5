/*
 * Two bonus card screen states: CREATED and EXIST.
 */
package ru.telbevia.domain.models.domain

enum class BonusCardScreenType {
    CREATED, EXIST
}
