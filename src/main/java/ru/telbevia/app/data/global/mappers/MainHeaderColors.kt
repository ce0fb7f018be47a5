/*
 * Parses a nullable hex color string into a color Int, using #DA0916 when the string is null or
 * fails isValidHexColor; JvmName sets the class name Java callers see.
 */
@file:JvmName("MainHeaderResponseMapperKt")

package ru.telbevia.app.data.global.mappers

import ru.telbevia.core_ui.isValidHexColor
import ru.telbevia.core_ui.parseHexColor

fun String?.parseColor(): Int = parseColorOrDefault(this)

private fun parseColorOrDefault(hex: String?): Int {
    return if (hex?.isValidHexColor() == true) {
        try {
            hex.parseHexColor()
        } catch (t: IllegalAccessException) {
            "#DA0916".parseHexColor()
        }
    } else {
        "#DA0916".parseHexColor()
    }
}
