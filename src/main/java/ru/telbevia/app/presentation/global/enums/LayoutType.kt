/*
 * Two layout modes, grid or linear, carrying no extra data.
 */
package ru.telbevia.app.presentation.global.enums

enum class LayoutType {
    GRID,
    LINEAR
}
