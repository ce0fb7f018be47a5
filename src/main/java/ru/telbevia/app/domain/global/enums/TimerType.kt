/*
 * Three timer phases: before start, after start, and expired.
 */
package ru.telbevia.app.domain.global.enums

enum class TimerType {
    BEFORE_START,
    AFTER_START,
    EXPIRED
}
