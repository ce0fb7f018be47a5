/*
 * The four screen contexts a filter screen can belong to.
 */
package ru.telbevia.domain.models.presentation

enum class FilterScreenType {
    CATALOG, SEARCH, SIMILAR, FAVORITES
}
