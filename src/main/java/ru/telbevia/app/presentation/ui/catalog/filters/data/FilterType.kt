/*
 * Kinds of catalog filter that each filter model reports as its type.
 */
package ru.telbevia.app.presentation.ui.catalog.filters.data

enum class FilterType {
    COLOR_TYPE, LIST_TYPE, RANGE_TYPE
}
