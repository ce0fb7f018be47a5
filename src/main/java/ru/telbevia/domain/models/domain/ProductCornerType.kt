/*
 * Lists the two corner sides, each carrying its own name as the typedValue string.
 */
package ru.telbevia.domain.models.domain

enum class ProductCornerType(val typedValue: String) {
    RIGHT("RIGHT"),
    LEFT("LEFT");
}
