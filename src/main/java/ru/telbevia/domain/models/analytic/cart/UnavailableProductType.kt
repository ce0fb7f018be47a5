/*
 * Three cart availability states, each paired with a lowercase snake_case string.
 */
package ru.telbevia.domain.models.analytic.cart

enum class UnavailableProductType(val value: String) {

    FULLY_AVAILABLE("fully_available"),

    MIXED_AVAILABLE("mixed_available"),

    UNAVAILABLE("unavailable")
}
