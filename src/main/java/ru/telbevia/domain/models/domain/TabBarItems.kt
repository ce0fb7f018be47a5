/*
 * Lists the bottom tab bar entries, each with a string value; HOME uses MAIN.
 */
package ru.telbevia.domain.models.domain

enum class TabBarItems(val value: String) {
    HOME("MAIN"),
    CATALOG("CATALOG"),
    BASKET("BASKET"),
    FAVORITES("FAVORITES"),
    ATMOSPHERE("ATMOSPHERE"),
    PROFILE("PROFILE"),
}
