/*
 * Pairs each of three constants with a fixed string, exposed as placementValue.
 */
package ru.telbevia.domain.models.presentation

enum class PlacementScreenType(val placementValue: String) {
    CATALOG("catalog"),
    VIEW_CATALOG("view catalog"),
    SEARCH("search for item")
}
