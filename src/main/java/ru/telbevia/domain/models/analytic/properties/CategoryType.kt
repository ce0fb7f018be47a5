/*
 * Maps each category type to the lowercase string in type.
 */
package ru.telbevia.domain.models.analytic.properties

enum class CategoryType(val type: String) {
    BURGER_MENU("burger_menu"),
    FILTERS("filters"),
    TAGS("tags"),
    DEFAULT("default")
}
