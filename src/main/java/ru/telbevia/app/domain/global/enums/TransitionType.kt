/*
 * Transition choices: horizontal, vertical, or none at all.
 */
package ru.telbevia.app.domain.global.enums

enum class TransitionType {
    HORIZONTAL,
    VERTICAL,
    NONE
}
