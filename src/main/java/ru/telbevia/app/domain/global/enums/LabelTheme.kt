/*
 * Two label themes, each carrying its lowercase string value.
 */
package ru.telbevia.app.domain.global.enums

enum class LabelTheme(val value: String) {
    LIGHT("light"),
    DARK("dark")
}
