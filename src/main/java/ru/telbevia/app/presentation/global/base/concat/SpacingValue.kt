/*
 * Fixed set of spacing steps, each carrying its size as the plain integer in value, from 4 up to
 * 32.
 */
package ru.telbevia.app.presentation.global.base.concat

enum class SpacingValue(val value: Int) {
    SPACE_4(value = 4),
    SPACE_8(value = 8),
    SPACE_10(value = 10),
    SPACE_12(value = 12),
    SPACE_16(value = 16),
    SPACE_20(value = 20),
    SPACE_24(value = 24),
    SPACE_28(value = 28),
    SPACE_32(value = 32),
}
